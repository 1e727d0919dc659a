/*
 * Holds a response status with no result value: a message, a boolean error flag, an int error
 * code, and record-count and more-records strings. toString prints every field except ErrorCode.
 */
package com.mivaren.collpay.models;

/**
 * This is the response class for all boolean
 */
public class ResponseResultBooleanAll
{
    private String Message;

    /**
     * A boolean here, unlike the string HasError in ResponseResultArray and ResponseResultBoolean,
     * so callers test it directly.
     */
    private boolean HasError;

    /**
     * A primitive int that reads 0 until set, so 0 cannot show whether a code was ever set.
     */
    private int ErrorCode;

    private String RecordCount;

    private String HasMoreRecords;

    public String getMessage ()
    {
        return Message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }
    public String getHasMoreRecords() {
        return HasMoreRecords;
    }


    public String getRecordCount ()
    {
        return RecordCount;
    }

    public boolean getHasError ()
    {
        return HasError;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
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

    public void setHasError (boolean HasError)
    {
        this.HasError = HasError;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [RecordCount = "+RecordCount+", HasMoreRecords = "+HasMoreRecords+", Message = "+Message+", HasError = "+HasError+"]";
    }
}
