/*
 * Maps a JSON response with Gson: each annotated field binds to the capitalised key in its
 * @SerializedName, and here Result is a plain Boolean.
 */
package com.mivaren.collpay.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerResponseAttachment {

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
    @Expose
    @SerializedName("Result")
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
