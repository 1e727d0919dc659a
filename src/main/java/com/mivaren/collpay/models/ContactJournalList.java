/*
 * Mutable record of a contact journal entry: an expense type, a creation date, several
 * identifiers, a manager name, a subject and a nested Result. There is no constructor logic, so
 * every field stays null until its setter runs.
 */
package com.mivaren.collpay.models;

public class ContactJournalList {
    private String Expense_Type;

    private String Crtd_Date;

    private String SNO;

    private String ID;
    private String Contact,ContactJournalList;

    private String Exp_ID;
    private String userid;

    private String managerID;
    private String journalID;

    private String manager_name;

    /**
     * Holds a whole Result object, and getresult returns that stored reference.
     */
    private Result result;

    public String getContact() {
        return Contact;
    }

    /**
     * The parameter's name differs from the capitalised field, so the assignment needs no this
     * qualifier; the other capitalised setters follow the same pattern.
     */
    public void setContact(String contact) {
        Contact = contact;
    }

    public String getExpense_Type() {
        return Expense_Type;
    }

    public void setExpense_Type(String expense_Type) {
        Expense_Type = expense_Type;
    }

    public String getCrtd_Date() {
        return Crtd_Date;
    }

    public void setCrtd_Date(String crtd_Date) {
        Crtd_Date = crtd_Date;
    }

    public String getSNO() {
        return SNO;
    }

    public void setSNO(String SNO) {
        this.SNO = SNO;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getJournalID() {
        return journalID;
    }

    public void setJournalID(String journalID) {
        this.journalID = journalID;
    }

    public String getExp_ID() {
        return Exp_ID;
    }

    public void setExp_ID(String exp_ID) {
        Exp_ID = exp_ID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    /**
     * These accessors keep the field's lower-case spelling, getmanager_name and setmanager_name,
     * as do getresult and setresult, and callers must use them as written.
     */
    public String getmanager_name() {
        return manager_name;
    }

    public void setmanager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public Result getresult() {
        return result;
    }

    public void setresult(Result result) {
        this.result = result;
    }

    /**
     * Subject is declared after the other accessors but is an ordinary string field like the rest.
     */
    private String Subject;

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
