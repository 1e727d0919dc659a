/*
 * Holds one expense line as a mutable bean of mostly string fields, plus a selection flag, a
 * duplicate flag and an enum status that starts at NONE. Callers fill it through setters and read
 * it back through getters. Every getter returns its field unchanged except getAmount, which passes
 * the stored text through ExpenseUtils.formatAmount on each call. No field is parsed or validated
 * here, so dates, identifiers and amounts keep whatever text the caller supplied. Every field type
 * it holds (String, boolean and the enum) is serializable, so a whole instance can be written out.
 */
package com.mivaren.collpay.models;

import com.mivaren.collpay.utility.ExpenseUtils;

import java.io.Serializable;

/**
 * This is the pojo class for line item of approver
 */
public class LineItem implements Serializable
{
    private String budget_code;

    private String main_id;

    /**
     * Separate from Expense_Reason_2 below. Nothing here copies or combines the two, so each
     * setter fills only its own field.
     */
    private String Expense_reason;

    private String cms_manager_name;

    /**
     * Plain status text, not linked to managerExpenseStatusLocal. No code here converts between
     * the string and the enum, so setting one leaves the other unchanged.
     */
    private String manager_status;

    /**
     * Raw amount text exactly as set. getAmount formats it on read, but toString prints this raw
     * value, so the two can show different text for the same line.
     */
    private String amount;

    private String employees_comment;

    /**
     * expense_type, Expense_Type_ID, Expense_Type_Name and expenseTypeLocal are four independent
     * fields, and setting any one leaves the others as they were.
     */
    private String expense_type;

    private String specialPerson_comments;

    /**
     * Expense_Item, Expense_Item_Id and Expense_Item_Name are likewise independent; toString
     * prints only Expense_Item_Id of the three.
     */
    private String Expense_Item;

    private String receipt_attached;

    private String status;

    private String ID;

    /**
     * Separate from selectedDate. Both are unchecked strings, and only this one appears in
     * toString.
     */
    private String date;

    private String paid_by;

    private String main_expense;

    private String Expense_Reason_2;

    private String specialPerson_name;

    private String contact_journal;

    private String expenseAdmin_comments_for_manager;

    private String expenseAdmin_comments_for_flagged;

    private String expenseAdmin_comments_for_employee;

    private String manager_comments;

    private String Expense_Item_Name;

    private String Expense_Item_Id;

    private String Expense_Type_ID;

    private String Expense_Type_Name;

    private String selectedDate;

    private String expenseTypeLocal;

    /**
     * Kept apart from manager_comments. Neither setter touches the other field, and toString
     * prints only manager_comments.
     */
    private String managerCommentLocal;

    /**
     * Returns NONE on a fresh instance because of the field initializer below. It returns null
     * only if null was passed to the setter.
     */
    public ManagerExpenseStatus getManagerExpenseStatusLocal() {
        return managerExpenseStatusLocal;
    }

    public void setManagerExpenseStatusLocal(ManagerExpenseStatus managerExpenseStatusLocal) {
        this.managerExpenseStatusLocal = managerExpenseStatusLocal;
    }

    /**
     * Initialised in every constructor even though it is declared after its accessors, because
     * Java runs field initializers regardless of where the declaration sits among methods.
     */
    private ManagerExpenseStatus managerExpenseStatusLocal = ManagerExpenseStatus.NONE;

    private boolean isChecked;

    //Duplicate line item flag
    private boolean isDuplicate;

    /**
     * Formats on every call instead of storing a formatted copy, so the field keeps the caller's
     * text and later changes to it show on the next read. What comes back for a null field depends
     * entirely on ExpenseUtils.formatAmount.
     */
    public String getAmount()
    {
        return ExpenseUtils.formatAmount(amount);
    }

    public String getBudget_code ()
    {
        return budget_code;
    }

    public String getCms_manager_name ()
    {
        return cms_manager_name;
    }

    public String getContact_journal ()
    {
        return contact_journal;
    }

    public String getDate ()
    {
        return date;
    }

    public String getEmployees_comment ()
    {
        return employees_comment;
    }

    public String getExpenseAdmin_comments_for_employee ()
    {
        return expenseAdmin_comments_for_employee;
    }

    public String getExpenseAdmin_comments_for_flagged ()
    {
        return expenseAdmin_comments_for_flagged;
    }

    public String getExpenseAdmin_comments_for_manager ()
    {
        return expenseAdmin_comments_for_manager;
    }

    public String getExpenseTypeLocal() {
        return expenseTypeLocal;
    }

    public String getExpense_Item ()
    {
        return Expense_Item;
    }

    public String getExpense_Item_Id ()
    {
        return Expense_Item_Id;
    }

    public String getExpense_Item_Name ()
    {
        return Expense_Item_Name;
    }

    public String getExpense_Reason_2 ()
    {
        return Expense_Reason_2;
    }

    public String getExpense_Type_ID ()
    {
        return Expense_Type_ID;
    }

    public String getExpense_Type_Name ()
    {
        return Expense_Type_Name;
    }

    public String getExpense_reason ()
    {
        return Expense_reason;
    }

    public String getExpense_type ()
    {
        return expense_type;
    }

    public String getID ()
    {
        return ID;
    }

    /**
     * With setIsChecked this forms a bean property named isChecked. The flag defaults to false and
     * is not printed by toString.
     */
    public boolean getIsChecked ()
    {
        return isChecked;
    }

    public String getMain_expense()
    {
        return main_expense;
    }

    public String getMain_id ()
    {
        return main_id;
    }

    public String getManagerCommentLocal() {
        return managerCommentLocal;
    }

    public String getManager_comments ()
    {
        return manager_comments;
    }

    public String getManager_status ()
    {
        return manager_status;
    }

    public String getPaid_by ()
    {
        return paid_by;
    }

    public String getReceipt_attached ()
    {
        return receipt_attached;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getSpecialPerson_comments ()
    {
        return specialPerson_comments;
    }

    public String getSpecialPerson_name ()
    {
        return specialPerson_name;
    }

    public String getStatus ()
    {
        return status;
    }

    /**
     * With setDuplicate this forms a bean property named duplicate under the JavaBeans naming
     * rule, while the backing field is named isDuplicate.
     */
    public boolean isDuplicate() {
        return isDuplicate;
    }

    /**
     * Stores the text unformatted. Formatting happens only when getAmount reads it, so a value
     * that was already formatted is passed through formatAmount again on read.
     */
    public void setAmount (String amount)
    {
        this.amount = amount;
    }
    public void setBudget_code (String budget_code)
    {
        this.budget_code = budget_code;
    }
    public void setCms_manager_name(String cms_manager_name)
    {
        this.cms_manager_name = cms_manager_name;
    }
    public void setContact_journal (String contact_journal)
    {
        this.contact_journal = contact_journal;
    }
    public void setDate (String date)
    {
        this.date = date;
    }
    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }
    public void setEmployees_comment (String employees_comment)
    {
        this.employees_comment = employees_comment;
    }
    public void setExpenseAdmin_comments_for_employee (String expenseAdmin_comments_for_employee)
    {
        this.expenseAdmin_comments_for_employee = expenseAdmin_comments_for_employee;
    }
    public void setExpenseAdmin_comments_for_flagged (String expenseAdmin_comments_for_flagged)
    {
        this.expenseAdmin_comments_for_flagged = expenseAdmin_comments_for_flagged;
    }
    public void setExpenseAdmin_comments_for_manager (String expenseAdmin_comments_for_manager)
    {
        this.expenseAdmin_comments_for_manager = expenseAdmin_comments_for_manager;
    }

    public void setExpenseTypeLocal(String expenseTypeLocal) {
        this.expenseTypeLocal = expenseTypeLocal;
    }

    public void setExpense_Item (String expense_Item)
    {
        Expense_Item = expense_Item;
    }
    public void setExpense_Item_Id (String expense_Item_Id)
    {
        Expense_Item_Id = expense_Item_Id;
    }
    public void setExpense_Item_Name (String expense_Item_Name)
    {
        Expense_Item_Name = expense_Item_Name;
    }
    public void setExpense_Reason_2 (String expense_Reason_2)
    {
        Expense_Reason_2 = expense_Reason_2;
    }
    public void setExpense_Type_ID (String expense_Type_ID)
    {
        Expense_Type_ID = expense_Type_ID;
    }
    public void setExpense_Type_Name (String expense_Type_Name)
    {
        Expense_Type_Name = expense_Type_Name;
    }
    public void setExpense_reason (String expense_reason)
    {
        Expense_reason = expense_reason;
    }
    public void setExpense_type (String expense_type)
    {
        this.expense_type = expense_type;
    }
    public void setID (String ID)
    {
        this.ID = ID;
    }
    public void setIsChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }
    public void setMain_expense(String main_expense)
    {
        this.main_expense = main_expense;
    }
    public void setMain_id (String main_id)
    {
        this.main_id = main_id;
    }

    public void setManagerCommentLocal(String managerCommentLocal) {
        this.managerCommentLocal = managerCommentLocal;
    }

    public void setManager_comments (String manager_comments)
    {
        this.manager_comments = manager_comments;
    }
    public void setManager_status(String manager_status)
    {
        this.manager_status = manager_status;
    }
    public void setPaid_by (String paid_by)
    {
        this.paid_by = paid_by;
    }
    public void setReceipt_attached (String receipt_attached)
    {
        this.receipt_attached = receipt_attached;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSpecialPerson_comments (String specialPerson_comments)
    {
        this.specialPerson_comments = specialPerson_comments;
    }
    public void setSpecialPerson_name (String specialPerson_name)
    {
        this.specialPerson_name = specialPerson_name;
    }
    public void setStatus (String status)
    {
        this.status = status;
    }
    /**
     * Builds a fixed text of 23 of the 33 fields under the ClassPojo label, and string
     * concatenation prints unset fields as the word null. It leaves out Expense_Item,
     * Expense_Item_Name, Expense_Type_ID, Expense_Type_Name, selectedDate, expenseTypeLocal,
     * managerCommentLocal, managerExpenseStatusLocal, isChecked and isDuplicate.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [manager_status = "+manager_status+", employees_comment = "+employees_comment+", manager_comments = "+manager_comments+", cms_manager_name = "+cms_manager_name+", paid_by = "+paid_by+", expense_type = "+expense_type+", contact_journal = "+contact_journal+", status = "+status+", receipt_attached = "+receipt_attached+", Expense_Item_Id = "+Expense_Item_Id+", date = "+date+", main_id = "+main_id+", specialPerson_comments = "+specialPerson_comments+", Expense_reason = "+Expense_reason+", Expense_Reason_2 = "+Expense_Reason_2+", amount = "+amount+", expenseAdmin_comments_for_flagged = "+expenseAdmin_comments_for_flagged+", budget_code = "+budget_code+", main_expense = "+main_expense+", ID = "+ID+", expenseAdmin_comments_for_manager = "+expenseAdmin_comments_for_manager+", specialPerson_name = "+specialPerson_name+", expenseAdmin_comments_for_employee = "+expenseAdmin_comments_for_employee+"]";
    }
}
