/*
 * Wraps a response whose Result is an array of Result objects, alongside message, error,
 * record-count and more-records values kept as strings. It also has a public data field, created
 * as a new Result at construction and separate from the array.
 */
package com.mivaren.collpay.models;

public class ResponseResultArray
{
    private String Message;

    private String HasError;

    private Result[] Result;

    private String RecordCount;

    private String HasMoreRecords;

    public String getMessage ()
    {
        return Message;
    }

    public String getHasError() {
        return HasError;
    }
    public String getHasMoreRecords() {
        return HasMoreRecords;
    }


    public String getRecordCount ()
    {
        return RecordCount;
    }

    public Result[] getResult ()
    {
        return Result;
    }

    public void setHasError(String HasError) {
        this.HasError = HasError;
    }

    public void setHasMoreRecords(String HasMoreRecords) {
        this.HasMoreRecords = HasMoreRecords;
    }


    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public void setRecordCount (String RecordCount)
    {
        this.RecordCount = RecordCount;
    }

    public void setResult (Result[] Result)
    {
        this.Result = Result;
    }

    /**
     * Independent of the Result array: setResult does not change it, and toString does not print
     * it.
     */
    public Result data = new Result();


    /**
     * Concatenating the array prints its type and hash code rather than its elements, because
     * arrays inherit Object.toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Result = "+Result+", RecordCount = "+RecordCount+", HasMoreRecords = "+HasMoreRecords+", Message = "+Message+", HasError = "+HasError+"]";
    }
}
