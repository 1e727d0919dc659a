/*
 * Carries one manager decision on an expense: user, amount, date, main and sub type, an icon
 * value, the last comment and the chosen action. Every string field starts as an empty string
 * rather than null, so reading before any set returns empty text. expenseIcon and action start at
 * 0.
 */
package com.mivaren.collpay.models;

/**
 * This is the pojo class for manager actionModel
 */
public class ManagerActionModel {

    /**
     * action is meant to hold one of these codes. Because the int field defaults to 0, an instance
     * whose action was never set reads as ACTION_APPROVE.
     */
    public static final int ACTION_APPROVE = 0;
    public static final int ACTION_REJECT = 1;

    private String userID = "";

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private String amount = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String expenseDate = "";

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    private String expenseMainType = "";

    public String getExpenseMainType() {
        return expenseMainType;
    }

    public void setExpenseMainType(String expenseMainType) {
        this.expenseMainType = expenseMainType;
    }

    private String expenseSubType = "";

    public String getExpenseSubType() {
        return expenseSubType;
    }

    public void setExpenseSubType(String expenseSubType) {
        this.expenseSubType = expenseSubType;
    }

    private int expenseIcon;

    public int getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(int expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    private String lastComment = "";

    public String getLastComment() {
        return lastComment;
    }

    public void setLastComment(String lastComment) {
        this.lastComment = lastComment;
    }

    private int action;

    public int getAction() {
        return action;
    }

    /**
     * Stores any int as given; nothing here checks it against ACTION_APPROVE or ACTION_REJECT.
     */
    public void setAction(int action) {
        this.action = action;
    }
}
