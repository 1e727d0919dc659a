/*
 * Describes one line of a manager's submission: a sub-status, amount, date, expense type, main
 * expense, two comment texts and an ID, all strings. toString emits the object as JSON through
 * Gson, with the same field layout Gson produces for each line nested inside a
 * ManagerExpenseSubmit.
 */
package com.mivaren.collpay.models;

import com.google.gson.Gson;

/**
 *  This is the pojo class for line item for manager
 */
public class ManagerLineItemSubmit
{
    private String subStatus;

    private String amount;

    private String date;

    private String expense_type;

    private String mainExpense;

    /**
     * ManagerComments and CommentsforEmployee keep their capitalised spellings as JSON keys, while
     * the other fields start lower case, because each key follows its field name exactly.
     */
    private String ManagerComments;

    private String CommentsforEmployee;

    private String ID;

    public String getAmount() {
        return amount;
    }

    public String getCommentsforEmployee() {
        return CommentsforEmployee;
    }

    public String getDate() {
        return date;
    }

    public String getExpense_type() {
        return expense_type;
    }

    public String getID() {
        return ID;
    }

    public String getMainExpense() {
        return mainExpense;
    }

    public String getManagerComments() {
        return ManagerComments;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommentsforEmployee(String commentsforEmployee) {
        CommentsforEmployee = commentsforEmployee;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpense_type(String expense_type) {
        this.expense_type = expense_type;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMainExpense(String mainExpense) {
        this.mainExpense = mainExpense;
    }

    public void setManagerComments(String managerComments) {
        ManagerComments = managerComments;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * Builds a fresh Gson on each call, and fields left null are dropped from the JSON under
     * Gson's default settings.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
