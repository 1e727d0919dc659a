/*
 * Carries a single-result response: String status flags, a message, a record count and one Result,
 * each exposed through a getter and setter.
 */
package com.mivaren.collpay.models;

public class Resultobject {




    private String HasError;
    private String HasMoreRecords;


    private String Message;
    /**
     * A non-null Result built at construction and left alone by getResult and setResult, which
     * work only on the private Result field, so the two can differ.
     */
    public Result data = new Result();


    private String RecordCount;
    private Result Result;


    public String getHasError ()
    {
        return HasError;
    }

    public void setHasError (String HasError)
    {
        this.HasError = HasError;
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

    public Result getResult ()
    {
        return Result;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what stores it.
     */
    public void setResult (Result Result)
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

    @Override
    public String toString()
    {
        return "ClassPojo [Result = "+ Result +", RecordCount = "+RecordCount+", HasMoreRecords = "+HasMoreRecords+", Message = "+Message+", HasError = "+HasError+"]";
    }

}
