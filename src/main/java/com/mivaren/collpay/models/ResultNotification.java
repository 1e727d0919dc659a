/*
 * Carries a notification list response: String status flags, a message, a record count and an
 * array of NormalNotification, with plain getters and setters, plus a separate public
 * NormalNotification instance in data.
 */
package com.mivaren.collpay.models;

public class ResultNotification {

    private String HasError;
    private String HasMoreRecords;
    private String Message;

    /**
     * Created eagerly and never touched by the accessors, so it is independent of the array that
     * getNormalNotification returns.
     */
    public NormalNotification data = new NormalNotification();


    private String RecordCount;
    private com.mivaren.collpay.models.NormalNotification[] NormalNotification;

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

    public NormalNotification[] getNormalNotification ()
    {
        return NormalNotification;
    }

    public void setNormalNotification (NormalNotification[] Result)
    {
        this.NormalNotification = Result;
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
        // The array is concatenated directly, so it prints its type and identity hash, not its
        // elements, under the label Result.
        return "ClassPojo [Result = "+ NormalNotification +", RecordCount = "+RecordCount+", HasMoreRecords = "+HasMoreRecords+", Message = "+Message+", HasError = "+HasError+"]";
    }
}
