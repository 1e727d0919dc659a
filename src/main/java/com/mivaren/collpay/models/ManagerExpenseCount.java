/*
 * Holds a count response: a message, an error flag, a record count, a more-records flag and an
 * integer result.
 */
package com.mivaren.collpay.models;

/**
 * This is the pojo class for manager expense count
 */
public class ManagerExpenseCount
{
    private String Message;

    /**
     * The boolean getters add the is prefix to the field name, giving isHasError and
     * isHasMoreRecords.
     */
    private boolean HasError;

    private int RecordCount;

    private boolean HasMoreRecords;

    /**
     * Like RecordCount, this is a primitive int, so an unset value reads 0 and cannot be told
     * apart from a real zero.
     */
    private int Result;

    public String getMessage ()
    {
        return Message;
    }

    public int getRecordCount ()
    {
        return RecordCount;
    }

    public int getResult ()
    {
        return Result;
    }

    public boolean isHasError() {
        return HasError;
    }

    public boolean isHasMoreRecords() {
        return HasMoreRecords;
    }

    public void setHasError(boolean hasError) {
        HasError = hasError;
    }

    public void setHasMoreRecords(boolean hasMoreRecords) {
        HasMoreRecords = hasMoreRecords;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public void setRecordCount (int RecordCount)
    {
        this.RecordCount = RecordCount;
    }

    public void setResult (int Result)
    {
        this.Result = Result;
    }
}
