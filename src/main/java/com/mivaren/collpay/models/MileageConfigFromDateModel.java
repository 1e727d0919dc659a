/*
 * Wraps a mileage configuration response: a nested Result object plus message, record-count, error
 * and more-records values, all of them strings. The nested MileageConfigFromDateModelInner holds
 * two Double mileage values and two date strings. Its fields carry @SerializedName, so Gson maps
 * the JSON keys Business_Mileage, effective_from, effective_to and Relocation_Mileage onto
 * camel-case Java names. The outer fields rely on their own names as keys.
 */
package com.mivaren.collpay.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MileageConfigFromDateModel implements Serializable {

    /**
     * Null until set, so callers must check it before reading the inner values.
     */
    private MileageConfigFromDateModelInner Result;

    private String Message;

    private String RecordCount;

    /**
     * HasError and HasMoreRecords are strings here, not booleans, so callers compare text rather
     * than test a flag.
     */
    private String HasError;

    private String HasMoreRecords;

    public MileageConfigFromDateModelInner getResult() {
        return Result;
    }

    public void setResult(MileageConfigFromDateModelInner result) {
        this.Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(String RecordCount) {
        this.RecordCount = RecordCount;
    }

    public String getHasError() {
        return HasError;
    }

    public void setHasError(String HasError) {
        this.HasError = HasError;
    }

    public String getHasMoreRecords() {
        return HasMoreRecords;
    }

    public void setHasMoreRecords(String HasMoreRecords) {
        this.HasMoreRecords = HasMoreRecords;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * MileageConfigFromDateModel. Its fields are public as well as having accessors.
     */
    public class MileageConfigFromDateModelInner implements Serializable {

        /**
         * Double rather than double, so a missing value stays null, and unboxing it into a double
         * without a check throws NullPointerException.
         */
        @SerializedName("Business_Mileage")
        public Double businessMileage;

        @SerializedName("effective_from")
        public String effectiveFrom;

        /**
         * Dates stay as text; nothing here parses effective_from or effective_to or compares them.
         */
        @SerializedName("effective_to")
        public String effectiveTo;

        @SerializedName("Relocation_Mileage")
        public Double relocationMileage;

        public Double getBusinessMileage() {
            return businessMileage;
        }

        public void setBusinessMileage(Double businessMileage) {
            this.businessMileage = businessMileage;
        }

        public String getEffectiveFrom() {
            return effectiveFrom;
        }

        public void setEffectiveFrom(String effectiveFrom) {
            this.effectiveFrom = effectiveFrom;
        }

        public String getEffectiveTo() {
            return effectiveTo;
        }

        public void setEffectiveTo(String effectiveTo) {
            this.effectiveTo = effectiveTo;
        }

        public Double getRelocationMileage() {
            return relocationMileage;
        }

        public void setRelocationMileage(Double relocationMileage) {
            this.relocationMileage = relocationMileage;
        }
    }

}
