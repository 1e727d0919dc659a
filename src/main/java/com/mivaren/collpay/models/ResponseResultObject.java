/*
 * Holds one server response as plain mutable state: status fields kept as Strings, a nested
 * Result, a nudge email, audit and contact journal arrays, and user and expense details. Values go
 * in through setters or, for the two arrays, through public fields, and come out through getters.
 * Nothing is validated or derived, and every field is null until set.
 */
package com.mivaren.collpay.models;

import java.io.Serializable;

/**
 * Java serialization throws NotSerializableException when a non-null field holds an object whose
 * class is not Serializable, so the nested model types here must stay serializable.
 */
public class ResponseResultObject implements Serializable{
    private com.mivaren.collpay.models.Result Result;
    private String RecordCount;
    private NudgeEmail nudgeEmail;

    private String HasMoreRecords;
    private String Message;
    private String HasError;
    private String Manager_Full_Name;
    private String Budget_Code;

    /**
     * Inside this setter the bare name AuditList resolves to the field rather than the type,
     * because Java picks a variable over a type of the same name; the same holds in
     * setContactJournalList.
     */
    public void setAuditList(AuditList[] auditList) {
        AuditList = auditList;
    }

    /**
     * Public and also settable, so callers may write it directly; getAuditList returns this same
     * array, not a copy.
     */
    public AuditList[] AuditList;

    public void setContactJournalList(ContactJournalList[] contactJournalList) {
        ContactJournalList = contactJournalList;
    }

    public ContactJournalList[] ContactJournalList;
    public String getManager_Name() {
        return Manager_Name;
    }

    private String Manager_Name;
    private String IsOnBehalf;
    private String log_User;
    private String Full_Name;
    private String created_By;
    private String Expense_Type;
    private String Updated_User;

    public String getManager_Full_Name() {
        return Manager_Full_Name;
    }

    public String getBudget_Code() {
        return Budget_Code;
    }

    public String getIsOnBehalf() {
        return IsOnBehalf;
    }

    public AuditList[] getAuditList() {
        return AuditList;
    }

    public ContactJournalList[] getContactJournalList() {
        return ContactJournalList;
    }

    private String Expense_Limit;

    public String getExpense_Limit() {
        return Expense_Limit;
    }

    private String Updated_Date;
    private String Created_Date;

    public String getUpdated_Date() {
        return Updated_Date;
    }

    public String getCreated_Date() {
        return Created_Date;
    }

    public String getUpdated_User() {
        return Updated_User;
    }

    public void setIsOnBehalf(String isOnBehalf) {
        IsOnBehalf = isOnBehalf;
    }

    public void setExpense_Limit(String expense_Limit) {
        Expense_Limit = expense_Limit;
    }

    private ContactJournals ContactJournals;

    public void setUpdated_User(String updated_User) {
        Updated_User = updated_User;
    }

    public void setUpdated_Date(String updated_Date) {
        Updated_Date = updated_Date;
    }

    public void setCreated_Date(String created_Date) {
        Created_Date = created_Date;
    }

    public void setBudget_Code(String budget_Code) {
        Budget_Code = budget_Code;
    }

    public void setManager_Name(String manager_Name) {
        Manager_Name = manager_Name;
    }

    public NudgeEmail getNudgeEmail() {
        return nudgeEmail;
    }

    public void setNudgeEmail(NudgeEmail nudgeEmail) {
        this.nudgeEmail = nudgeEmail;
    }

    public com.mivaren.collpay.models.Result getResult ()
    {
        return Result;
    }

    /**
     * The parameter shadows the field, so this.Result is needed; a bare Result = Result would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setResult (com.mivaren.collpay.models.Result Result)
    {
        this.Result = Result;

    }

    public String getRecordCount ()
    {
        return RecordCount;
    }

    public void setRecordCount (String RecordCount)
    {
        this.RecordCount = RecordCount;
    }

    public String getHasMoreRecords ()
    {
        return HasMoreRecords;
    }

    public void setHasMoreRecords (String HasMoreRecords)
    {
        this.HasMoreRecords = HasMoreRecords;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getHasError ()
    {
        return HasError;
    }

    public void setHasError (String HasError)
    {
        this.HasError = HasError;
    }

    @Override
    public String toString()
    {
        // Shows only Result, RecordCount, HasMoreRecords, Message and HasError, with Result
        // rendered by its own toString and a null field printed as "null", e.g. "ClassPojo [Result
        // = null, RecordCount = 3, ...]".
        return "ClassPojo [Result = "+Result+", RecordCount = "+RecordCount+", HasMoreRecords = "+HasMoreRecords+", Message = "+Message+", HasError = "+HasError+"]";
    }


}
