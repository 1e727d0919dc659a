/*
 * Carries a user's default expense settings as plain fields with getters and setters: budget code,
 * division, location, expense type, names, manager names, and who created or updated the record
 * and when. Dates and user names are stored as raw strings with no parsing or format checks, so a
 * value comes back as it was given. The on-behalf choice exists in two forms, a boolean and an
 * int, and each has its own accessors. Every field is read and written independently.
 */
package com.mivaren.collpay.models;

public class DefaultSettings {

    /**
     * Budget_Code is stored as given; nothing here links it to Division or Location.
     */
    private String Budget_Code;

    /**
     * The field name starts in lowercase, unlike its neighbours, and the accessors follow that
     * casing (getCreated_By and setCreated_By).
     */
    private String created_By;

    /**
     * Created_Date and Updated_Date are kept as text, so comparing or ordering them needs parsing
     * elsewhere.
     */
    private String Created_Date;

    private String Division;

    private String Expense_Type;

    private String Full_Name;

    private String Location;

    /**
     * log_User is set on its own and is not tied to created_By or Updated_User.
     */
    private String log_User;

    private String Manager_Full_Name;

    private String Manager_Name;

    /**
     * This is the boolean form of the on-behalf setting; the int IsOnBehalf below is a separate
     * field.
     */
    private boolean onBehalf;

    private String Updated_Date;

    private String Updated_User;

    /**
     * This primitive boolean is read through isResult and is false until setResult stores true.
     */
    private boolean Result;

    /**
     * This is the integer form of the on-behalf setting. No range is enforced, so setIsOnBehalf
     * stores any int as given, and the value is 0 until it is set.
     */
    private int IsOnBehalf;


    public String getBudget_Code() {
        return Budget_Code;
    }

    public String getCreated_By() {
        return created_By;
    }

    public String getCreated_Date() {
        return Created_Date;
    }

    public String getDivision() {
        return Division;
    }

    public String getExpense_Type() {
        return Expense_Type;
    }

    public String getFull_Name() {
        return Full_Name;
    }

    public int getIsOnBehalf() {
        return IsOnBehalf;
    }

    public String getLocation() {
        return Location;
    }

    public String getLog_User() {
        return log_User;
    }

    public String getManager_Full_Name() {
        return Manager_Full_Name;
    }

    public String getManager_Name() {
        return Manager_Name;
    }

    public boolean getOnBehalf() {
        return onBehalf;
    }

    public String getUpdated_Date() {
        return Updated_Date;
    }

    public String getUpdated_User() {
        return Updated_User;
    }

    public boolean isResult() {
        return Result;
    }

    public void setBudget_Code(String budget_Code) {
        Budget_Code = budget_Code;
    }

    public void setCreated_By(String created_By) {
        this.created_By = created_By;
    }

    public void setCreated_Date(String created_Date) {
        Created_Date = created_Date;
    }

    public void setDivision(String division) {
        Division = division;
    }

    public void setExpense_Type(String expense_Type) {
        Expense_Type = expense_Type;
    }

    public void setFull_Name(String full_Name) {
        Full_Name = full_Name;
    }

    public void setIsOnBehalf(int isOnBehalf) {
        IsOnBehalf = isOnBehalf;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLog_User(String log_User) {
        this.log_User = log_User;
    }

    public void setManager_Full_Name(String manager_Full_Name) {
        Manager_Full_Name = manager_Full_Name;
    }

    public void setManager_Name(String manager_Name) {
        Manager_Name = manager_Name;
    }

    public void setOnBehalf(boolean onBehalf) {

    }

    public void setResult(boolean result) {
        Result = result;
    }

    public void setUpdated_Date(String updated_Date) {
        Updated_Date = updated_Date;
    }

    public void setUpdated_User(String updated_User) {
        Updated_User = updated_User;
    }
}
