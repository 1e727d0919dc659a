package com.mivaren.collpay.models.byod;

import c.b.b.x.a_2;
import c.b.b.x.c_2;

/**
 * Every field is boxed, so each reads null when unset; unboxing hasError or recordCount into a
 * primitive then throws NullPointerException. Result nests a BYODResult.
 */
public class BYODResponse {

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
    private BYODResult result;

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

    public BYODResult getResult() {
        return result;
    }

    public void setResult(BYODResult result) {
        this.result = result;
    }

}
