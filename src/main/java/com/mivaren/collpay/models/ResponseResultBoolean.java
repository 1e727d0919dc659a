/*
 * Wraps a response whose Result is a single boolean, with message, error, record-count and
 * more-records values kept as strings. The primitive Result reads false when unset. The public
 * data field holds a separate Result object.
 */
package com.mivaren.collpay.models;

/**
 *  This is the response class for getting boolean
 */
public class ResponseResultBoolean
{
    private String Message;

    private boolean Result;

    private String HasError;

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

    /**
     * Named getResult rather than isResult, so the accessor does not follow the JavaBeans
     * is-prefix rule for booleans.
     */
    public boolean getResult ()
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

    public void setResult (boolean Result)
    {
        this.Result = Result;
    }

    /**
     * Created at construction and not tied to the boolean Result field. No method in this class
     * reads or writes it, and toString leaves it out.
     */
    public Result data = new Result();


    @Override
    public String toString()
    {
        return "ClassPojo [Result = "+Result+", RecordCount = "+RecordCount+", HasMoreRecords = "+HasMoreRecords+", Message = "+Message+", HasError = "+HasError+"]";
    }
}
