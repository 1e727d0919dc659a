/*
 * Holds one feedback submission and turns it into JSON through Gson, using each field's
 * @SerializedName key, such as StarRatingCount or DeviceOSVersion, instead of the Java field name.
 * Callers fill it through setters after the constructor's defaults are in place, then call
 * toString to get the JSON text.
 */
package com.mivaren.collpay.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackModel {

    @Expose
    @SerializedName("Mivaren_AppID")
    private int mivarenAppID;
    @Expose
    @SerializedName("App_Version_Number")
    private String versionNumber;
    @Expose
    @SerializedName("StarRatingCount")
    private int rating;
    @Expose
    @SerializedName("UserComments")
    private String userComment;
    @Expose
    @SerializedName("DeviceName")
    private String deviceName;
    /**
     * Written under the key sIMEI, so renaming the Java field changes nothing in the JSON, but
     * changing the annotation does.
     */
    @Expose
    @SerializedName("sIMEI")
    private String IMEI;
    @Expose
    @SerializedName("DeviceType")
    private String deviceType;
    /**
     * The JSON key is DevicePlatform, while the field and its getter and setter keep the spelling
     * plateform.
     */
    @Expose
    @SerializedName("DevicePlatform")
    private String plateform;
    @Expose
    @SerializedName("DeviceOSVersion")
    private String osVersion;

    /**
     * Every string starts as "" rather than null, and device type and platform start as "Android".
     * mivarenAppID and rating start at 0 until set. The setters accept null and any int, and
     * rating has no range check here.
     */
    public FeedbackModel() {
        this.versionNumber = "";
        this.userComment = "";
        this.deviceName = "";
        this.IMEI = "";
        this.deviceType = "Android";
        this.plateform = "Android";
        this.osVersion = "";
    }

    public int getMivarenAppID() {
        return mivarenAppID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlateform() {
        return plateform;
    }

    public int getRating() {
        return rating;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setMivarenAppID(int mivarenAppID) {
        this.mivarenAppID = mivarenAppID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlateform(String plateform) {
        this.plateform = plateform;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public String toString() {
        // A default Gson omits null fields, so a string set to null through a setter disappears
        // from the output, while the int fields are always written; for example, a rating of 0
        // still appears as "StarRatingCount":0.
        return new Gson().toJson(this);
    }
}
