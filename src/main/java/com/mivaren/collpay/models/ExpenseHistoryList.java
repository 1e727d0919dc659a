/*
 * Maps two groups of values to JSON keys through @SerializedName. The @Expose fields (Vou_Sr_No,
 * Status, FromDate, ToDate, LoggedUser and PageSettings) are set by the constructor or the
 * setters. The other four (HasError, Message, Result and HasMoreRecords) have getters only, so
 * Gson must fill them. A Gson built to honour @Expose handles only the first group, while a
 * default Gson handles both.
 */
package com.mivaren.collpay.models;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseHistoryList {

    /**
     * HasError is a boxed Boolean, so it reads as null rather than false when the key is missing
     * from the JSON.
     */
    @SerializedName("HasError")
    Boolean hasError;
    @SerializedName("Message")
    String message;
    /**
     * The Result array is kept as a raw Gson JsonArray with its items unconverted; getJsonArray
     * returns this same reference.
     */
    @SerializedName("Result")
    JsonArray arrayResult;
    /**
     * HasMoreRecords is also boxed, so it is null when the key is absent.
     */
    @SerializedName("HasMoreRecords")
    Boolean hasMoreRecords;

    @Expose
    @SerializedName("Vou_Sr_No")
    private String vouSrNo;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("FromDate")
    private String fromDate;
    @Expose
    @SerializedName("ToDate")
    private String toDate;
    @Expose
    @SerializedName("LoggedUser")
    private Boolean loggedUser;
    @Expose
    @SerializedName("PageSettings")
    private PageSettings pageSettings;

    /**
     * The signature takes pageSettings before loggedUser, unlike the field order, so positional
     * calls must follow this signature. The four response fields stay null until Gson fills them.
     */
    public ExpenseHistoryList(String vouSrNo, String status, String fromDate, String toDate, PageSettings pageSettings, Boolean loggedUser) {
        this.vouSrNo = vouSrNo;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.loggedUser = loggedUser;
        this.pageSettings = pageSettings;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Boolean getHasError() {
        return hasError;
    }

    public Boolean getHasMoreRecords() {
        return hasMoreRecords;
    }

    public JsonArray getJsonArray() {
        return arrayResult;
    }

    public Boolean getLoggedUser() {
        return loggedUser;
    }

    public String getMessage() {
        return message;
    }

    public PageSettings getPageSettings() {
        return pageSettings;
    }

    public String getStatus() {
        return status;
    }

    public String getToDate() {
        return toDate;
    }

    public String getVouSrNo() {
        return vouSrNo;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setLoggedUser(Boolean loggedUser) {
        this.loggedUser = loggedUser;
    }

    public void setPageSettings(PageSettings pageSettings) {
        this.pageSettings = pageSettings;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVouSrNo(String vouSrNo) {
        this.vouSrNo = vouSrNo;
    }
}
