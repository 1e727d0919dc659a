/*
 * Bundles five values as plain strings: ExpenseDate, OnBehalf, manager, CheckDraftToo and
 * relocationId. No parsing happens, so flags and dates travel as text, and any field never set
 * stays null. The accessors for manager and relocationId use lowercase names (getmanager,
 * setrelocationId), unlike the others.
 */
package com.mivaren.collpay.models;

public class ExpenseExist {
    private String ExpenseDate, OnBehalf, manager, CheckDraftToo, relocationId;

    public String getCheckDraftToo() {
        return CheckDraftToo;
    }

    public String getExpenseDate() {
        return ExpenseDate;
    }

    public String getOnBehalf() {
        return OnBehalf;
    }

    public String getmanager() {
        return manager;
    }

    public String getrelocationId() {
        return relocationId;
    }

    public void setCheckDraftToo(String checkDraftToo) {
        CheckDraftToo = checkDraftToo;
    }

    public void setExpenseDate(String expenseDate) {
        ExpenseDate = expenseDate;
    }

    public void setOnBehalf(String onBehalf) {
        OnBehalf = onBehalf;
    }

    public void setmanager(String manager) {
        this.manager = manager;
    }

    public void setrelocationId(String relocationId) {
        this.relocationId = relocationId;
    }
}
