/*
 * Holds the filters for an expense list: a list of Status values, PageSettings for paging, a
 * FromDate/ToDate pair, Vou_Sr_No and OnBehalf. Status is the only multi-valued filter, and the
 * dates are kept as text. Each field has a plain getter and setter, and any unset field stays
 * null.
 */
package com.mivaren.collpay.models;

import java.util.ArrayList;

public class ExpenseList {

    private ArrayList<String> Status;
    /**
     * This field shares its name with its type. Java still resolves PageSettings as the type
     * wherever a type is expected, so both uses compile.
     */
    private PageSettings PageSettings;
    private String ToDate, FromDate, Vou_Sr_No,
            OnBehalf;
    public String getFromDate() {
        return FromDate;
    }

    public String getOnBehalf() {
        return OnBehalf;
    }

    public PageSettings getPageSettings() {
        return PageSettings;
    }

    /**
     * The return type is the raw ArrayList, so callers get no element type; the list itself holds
     * Strings, as setStatus requires.
     */
    public ArrayList getStatus() {
        return Status;
    }

    public String getToDate() {
        return ToDate;
    }

    public String getVou_Sr_No() {
        return Vou_Sr_No;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setOnBehalf(String onBehalf) {
        OnBehalf = onBehalf;
    }

    public void setPageSettings(PageSettings pageSettings) {
        PageSettings = pageSettings;
    }

    public void setStatus(ArrayList<String> status) {
        Status = status;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setVou_Sr_No(String vou_Sr_No) {
        Vou_Sr_No = vou_Sr_No;
    }

    @Override
    public String toString() {
        // The list and PageSettings print through their own toString methods, and OnBehalf is not
        // part of this summary.
        return "ClassPojo [Status = " + Status + ", PageSettings = " + PageSettings + ", ToDate = " + ToDate + ", FromDate = " + FromDate + ", Vou_Sr_No = " + Vou_Sr_No + "]";
    }
}
