/*
 * Wraps a BYOD response for Gson: the capitalised keys map to boxed status fields, and Result maps
 * to a BYODResult holding the stipend and new phone records.
 */
package com.mivaren.collpay.models.byod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BYODResponse {

    @Expose
    @SerializedName("HasError")
    private Boolean hasError;
    @Expose
    @SerializedName("HasMoreRecords")
    private Boolean hasMoreRecords;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("RecordCount")
    private Integer recordCount;
    /**
     * Null when the response has no Result key or sends null, so callers must check it before
     * reaching mItem1 or mItem2.
     */
    @Expose
    @SerializedName("Result")
    private BYODResult result;

    /**
     * Boxed Boolean, so a missing HasError key yields null rather than false.
     */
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
