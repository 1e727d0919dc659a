/*
 * Holds one expense form entry: an int image with an expense type id and name set by the
 * three-argument constructor, plus expense item fields with getters and setters.
 */
package com.mivaren.collpay.models;

public class formArraylist {
    /**
     * Package-private and without a setter, so outside the package it is set only by the
     * three-argument constructor; the no-argument constructor leaves it 0.
     */
    int  image ;

    private String Expanse_Items_ID;
    private String Expense_Item_Name;
    private String Expense_Item;
    private String Created_User;
    private String Created_date;
    /**
     * Both are declared in one statement with package-private access, unlike the private fields
     * above, so other classes in this package can read and write them directly.
     */
    String Expense_Type_ID,Expense_Type_Name;

    public String getExpanse_Items_ID() {
        return Expanse_Items_ID;
    }

    public formArraylist(){
        super();
    }

    /**
     * Stores its arguments as they are; all five item fields stay null after this constructor.
     */
    public formArraylist(int image, String expense_Type_ID, String expense_Type_Name) {
        super();
        this.Expense_Type_ID = expense_Type_ID;
        this.image = image;
        this.Expense_Type_Name = expense_Type_Name;
    }

    public void setExpanse_Items_ID(String expanse_Items_ID) {
        Expanse_Items_ID = expanse_Items_ID;
    }

    public String getExpense_Item_Name() {
        return Expense_Item_Name;
    }

    public void setExpense_Item_Name(String expense_Item_Name) {
        Expense_Item_Name = expense_Item_Name;
    }

    public String getExpense_Item() {
        return Expense_Item;
    }

    public void setExpense_Item(String expense_Item) {
        Expense_Item = expense_Item;
    }

    public String getCreated_User() {
        return Created_User;
    }

    public void setCreated_User(String created_User) {
        Created_User = created_User;
    }

    public String getCreated_date() {
        return Created_date;
    }

    public void setCreated_date(String created_date) {
        Created_date = created_date;
    }



    public int getImage() {
        return image;
    }

    public String getExpense_Type_ID() {
        return Expense_Type_ID;
    }

    public void setExpense_Type_ID(String Expense_Type_ID) { this.Expense_Type_ID=Expense_Type_ID; }

    public String getExpense_Type_Name() {
        return Expense_Type_Name;
    }

    public void setExpense_Type_Name(String Expense_Type_Name) { this.Expense_Type_Name=Expense_Type_Name; }

}
