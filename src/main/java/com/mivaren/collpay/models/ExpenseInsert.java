/*
 * Carries an expense submission as strings, each tied to a JSON key by @SerializedName. The fields
 * cover creator, expense-for, location, division, budget code, email, reason, status, two paid-by
 * values, period start, business unit head, Vou_Start_Date, Vou_Sr_No, submit date, total, user
 * type and manager email. Every field except device is marked @Expose. A Gson set to honour
 * @Expose therefore leaves device out, while the default Gson used in toString includes it. The
 * class does no validation: callers fill it through setters and read it back through getters.
 */
package com.mivaren.collpay.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseInsert {

    /**
     * Crtd_User is stored as given and is not related to emailId or managerEmailId.
     */
    @Expose
    @SerializedName("Crtd_User")
    private String crtdUser;
    @Expose
    @SerializedName("Expense_for")
    private String expenseFor;
    @Expose
    @SerializedName("Location")
    private String location;
    @Expose
    @SerializedName("Division")
    private String division;
    /**
     * Gson matches keys exactly, so this lowercase budget_code must stay as written even though
     * the keys around it are capitalised.
     */
    @Expose
    @SerializedName("budget_code")
    private String budgetCode;
    @Expose
    @SerializedName("Email_Id")
    private String emailId;
    @Expose
    @SerializedName("Expense_Reason")
    private String expenseReason;
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * The two paid-by values are independent strings; nothing checks that they add up to
     * totalAmount.
     */
    @Expose
    @SerializedName("paid_by_Mivaren")
    private String paidByMivaren;
    @Expose
    @SerializedName("paid_by_Employee")
    private String paidByEmployee;
    @Expose
    @SerializedName("Expense_period_from")
    private String expensePeriodFrom;
    @Expose
    @SerializedName("BusinessUnitHead")
    private String BusinessUnitHead;
    @Expose
    @SerializedName("Vou_Start_Date")
    private String vouStartDate;
    /**
     * Vou_Sr_No uses the same name in Java as in JSON; getVou_Sr_No and setVou_Sr_No keep the
     * underscores.
     */
    @Expose
    @SerializedName("Vou_Sr_No")
    private String Vou_Sr_No;
    @Expose
    @SerializedName("Submit_Date")
    private String submitDate;
    /**
     * Total_Amount is sent exactly as the caller set it, with no rounding or number formatting.
     */
    @Expose
    @SerializedName("Total_Amount")
    private String totalAmount;
    /**
     * User_Type is free text; no set of allowed values is enforced.
     */
    @Expose
    @SerializedName("User_Type")
    private String userType;
    @Expose
    @SerializedName("Manager_EmailId")
    private String managerEmailId;
    private String device;

    public String getBudgetCode() {
        return budgetCode;
    }

    public String getBusinessUnitHead() {
        return BusinessUnitHead;
    }


    public String getCrtdUser() {
        return crtdUser;
    }

    public String getDevice() {
        return device;
    }

    public String getDivision() {
        return division;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getExpenseFor() {
        return expenseFor;
    }

    public String getExpensePeriodFrom() {
        return expensePeriodFrom;
    }

    public String getExpenseReason() {
        return expenseReason;
    }

    public String getLocation() {
        return location;
    }

    public String getManagerEmailId() {
        return managerEmailId;
    }

    public String getPaidByMivaren() {
        return paidByMivaren;
    }

    public String getPaidByEmployee() {
        return paidByEmployee;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserType() {
        return userType;
    }

    public String getVouStartDate() {
        return vouStartDate;
    }

    public String getVou_Sr_No() {
        return Vou_Sr_No;
    }

    public void setBudgetCode(String budgetCode) {
        this.budgetCode = budgetCode;
    }

    public void setBusinessUnitHead(String businessUnitHead) {
        BusinessUnitHead = businessUnitHead;
    }

    public void setCrtdUser(String crtdUser) {
        this.crtdUser = crtdUser;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setExpenseFor(String expenseFor) {
        this.expenseFor = expenseFor;
    }

    public void setExpensePeriodFrom(String expensePeriodFrom) {
        this.expensePeriodFrom = expensePeriodFrom;
    }

    public void setExpenseReason(String expenseReason) {
        this.expenseReason = expenseReason;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setManagerEmailId(String managerEmailId) {
        this.managerEmailId = managerEmailId;
    }

    public void setPaidByMivaren(String paidByMivaren) {
        this.paidByMivaren = paidByMivaren;
    }

    public void setPaidByEmployee(String paidByEmployee) {
        this.paidByEmployee = paidByEmployee;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVouStartDate(String vouStartDate) {
        this.vouStartDate = vouStartDate;
    }

    public void setVou_Sr_No(String vou_Sr_No) {
        Vou_Sr_No = vou_Sr_No;
    }

    /**
     * Builds a new Gson on every call and returns whatever its toJson produces for this object,
     * rather than a hand-written field list.
     */
    @Override
    public String toString() {
        // A default Gson omits null fields. For example, if only status is set, the output is an
        // object with the single key Status.
        return (new Gson().toJson(this));
    }
}
