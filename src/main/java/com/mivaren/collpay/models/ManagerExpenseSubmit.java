/*
 * Gathers a manager's submission for one expense. It holds header strings (expense-for value,
 * total amount, manager name, start date, voucher number and status) plus a list of
 * ManagerLineItemSubmit lines. Callers set the fields and the list, and toString renders the whole
 * object as JSON with Gson, nesting each line item's fields in the output.
 */
package com.mivaren.collpay.models;

import com.google.gson.Gson;

import java.util.List;

/**
 * This is the pojo class for manager expense submit
 */
public class ManagerExpenseSubmit
{
    /**
     * Gson uses these field names verbatim as JSON keys, so the capitalised spellings appear
     * exactly as written in the output.
     */
    private String ExpenseFor;

    private String TotalAmount;

    private String ManagerName;

    /**
     * Gson names the JSON key after this field, lstExpenseLineApprovalDTO, not after the
     * getManagerExpenseLineItems accessor, so renaming the field changes the output key. The
     * setter stores the list reference it is given.
     */
    private List<ManagerLineItemSubmit> lstExpenseLineApprovalDTO;

    private String ExpenseFromDate;

    private String Vou_Sr_No;

    private String ExpenseStatus;

    /**
     * Getter for expenseFor
     */
    public String getExpenseFor () {
        return ExpenseFor;
    }

    /**
     * Getter for expenseFromDate
     */
    public String getExpenseFromDate() {
        return ExpenseFromDate;
    }

    /**
     * Getter for status
     */
    public String getExpenseStatus() {
        return ExpenseStatus;
    }

    /**
     * Getter for manager expense line items
     */
    public List<ManagerLineItemSubmit> getManagerExpenseLineItems () {
        return lstExpenseLineApprovalDTO;
    }

    /**
     * Getter for ManagerName
     */
    public String getManagerName () {
        return ManagerName;
    }

    /**
     * Getter for totalAmount
     */
    public String getTotalAmount () {
        return TotalAmount;
    }

    public String getVou_Sr_No() {
        return Vou_Sr_No;
    }

    public void setExpenseFor (String ExpenseFor) {
        this.ExpenseFor = ExpenseFor;
    }

    public void setExpenseFromDate(String ExpenseFromDate) {
        this.ExpenseFromDate = ExpenseFromDate;
    }

    public void setExpenseStatus(String ExpenseStatus) {
        this.ExpenseStatus = ExpenseStatus;
    }

    public void setManagerExpenseLineItems (List<ManagerLineItemSubmit> lstExpenseLineApprovalDTO) {
        this.lstExpenseLineApprovalDTO = lstExpenseLineApprovalDTO;
    }

    public void setManagerName (String ManagerName) {
        this.ManagerName = ManagerName;
    }

    public void setTotalAmount (String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public void setVou_Sr_No(String vou_Sr_No) {
        this.Vou_Sr_No = vou_Sr_No;
    }

    /**
     * Creates a new Gson on each call and serialises every field by reflection. By default Gson
     * omits null fields, so unset header values or a null list do not appear in the output.
     */
    @Override
    public String toString() {

        return new Gson().toJson(this);
    }
}
