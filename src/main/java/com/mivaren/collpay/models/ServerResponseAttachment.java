package com.mivaren.collpay.models;

import c.b.b.x.a_2;
import c.b.b.x.c_2;

/**
 * Unlike the String-typed models, flags and count here are boxed Boolean and Integer, and Result
 * is a Boolean. Each stays null when unset, so unboxing one into boolean or int throws
 * NullPointerException.
 */
public class ServerResponseAttachment {

    @a_2
    @c_2("HasError")
    private Boolean hasError;
    @a_2
    @c_2("HasMoreRecords")
    private Boolean hasMoreRecords;
    @a_2
    @c_2("Message")
    private String message;
    @a_2
    @c_2("RecordCount")
    private Integer recordCount;
    @a_2
    @c_2("Result")
    private Boolean result;

    public Boolean getHasError() {
        return hasError;
    }

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    public Boolean getHasMoreRecords() {
        return hasMoreRecords;
    }

    public void setHasMoreRecords(Boolean hasMoreRecords) {
        this.hasMoreRecords = hasMoreRecords;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

}
