/*
 * Gson envelope of an app-info reply: a message, the AppInfo payload under "Result", a record
 * count, and error and more-records flags, each mapped to its key by @SerializedName.
 */
package com.mivaren.collpay.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfoResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Gson builds the nested AppInfo using that class's own annotations, and leaves this null when
     * the key is missing.
     */
    @SerializedName("Result")
    @Expose
    private AppInfo result;
    /**
     * This Integer and the two Boolean wrappers below stay null when their keys are absent, so
     * callers must check before unboxing.
     */
    @SerializedName("RecordCount")
    @Expose
    private Integer recordCount;
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("HasMoreRecords")
    @Expose
    private Boolean hasMoreRecords;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AppInfo getResult() {
        return result;
    }

    public void setResult(AppInfo result) {
        this.result = result;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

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

}
