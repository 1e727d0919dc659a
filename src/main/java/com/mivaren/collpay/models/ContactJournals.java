/*
 * Holds one contact-journal record as eleven string fields and a nested Result object. Each field
 * has a plain getter and setter, with no checks and no derived values, so a value comes back
 * exactly as it was stored. Any field that was never set returns null.
 */
package com.mivaren.collpay.models;

public class ContactJournals {

    /**
     * All eleven strings are declared together and start as null until their setters run; the
     * names keep their mixed casing.
     */
    private String
            Exp_ID,
            managerID,
            journalID,
            userid,
            ID,
            SNO,
            Subject,
            Expense_Type,
            Contact,
            ContactJournalList,
            Crtd_Date;
    /**
     * This is the only field that is not a String; its accessors use the lowercase names getresult
     * and setresult.
     */
    private Result
            result;


    public String getContact() {
        return Contact;
    }

    public String getContactJournalList() {
        return ContactJournalList;
    }

    public String getCrtd_Date() {
        return Crtd_Date;
    }

    public String getExp_ID() {
        return Exp_ID;
    }

    public String getExpense_Type() {
        return Expense_Type;
    }

    public String getID() {
        return ID;
    }

    public String getJournalID() {
        return journalID;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getSNO() {
        return SNO;
    }

    public String getSubject() {
        return Subject;
    }

    public String getUserid() {
        return userid;
    }

    public Result getresult() {
        return result;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setContactJournalList(String contactJournalList) {
        ContactJournalList = contactJournalList;
    }

    public void setCrtd_Date(String crtd_Date) {
        Crtd_Date = crtd_Date;
    }

    public void setExp_ID(String exp_ID) {
        Exp_ID = exp_ID;
    }

    public void setExpense_Type(String expense_Type) {
        Expense_Type = expense_Type;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setJournalID(String journalID) {
        this.journalID = journalID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public void setSNO(String SNO) {
        this.SNO = SNO;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setresult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The summary prints Exp_ID, managerID, journalID, userid, ID and Expense_Type only.
        // String concatenation prints any unset field as the text null.
        return "[Exp_ID = " + Exp_ID + ", managerID = " + managerID + ", journalID = " + journalID + ", userid = " + userid + ", ID = " + ID + ", Expense_Type = " + Expense_Type + "]";
    }
}
