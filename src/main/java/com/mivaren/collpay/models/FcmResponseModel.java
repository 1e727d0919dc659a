/*
 * Holds a response envelope with plain accessors: Message, RecordCount, HasError, an int Result
 * and HasMoreRecords. The numbers and flags are primitives that default to 0 or false. As a
 * result, a value that was never set looks the same as an explicit zero or false.
 */
package com.mivaren.collpay.models;

public class FcmResponseModel {

    private String Message;
    private int RecordCount;
    private boolean HasError;
    private int Result;
    private boolean HasMoreRecords;

    public String getMessage() {
        return Message;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    /**
     * Result is a plain int here, not a Result object, and no range or meaning is checked.
     */
    public int getResult() {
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

    public void setMessage(String message) {
        Message = message;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public void setResult(int result) {
        Result = result;
    }
}
