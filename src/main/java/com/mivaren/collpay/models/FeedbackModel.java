package com.mivaren.collpay.models;

import c.b.b.f_2;
import c.b.b.x.a_2;
import c.b.b.x.c_2;

/**
 * Several annotation strings differ from their field names, for example plateform carries
 * "DevicePlatform" and IMEI carries "sIMEI". Renaming a field leaves its annotation string
 * unchanged, and changing the string leaves the field name unchanged.
 */
public class FeedbackModel {

    @a_2
    @c_2("Mivaren_AppID")
    private int mivarenAppID;
    @a_2
    @c_2("App_Version_Number")
    private String versionNumber;
    @a_2
    @c_2("StarRatingCount")
    private int rating;
    @a_2
    @c_2("UserComments")
    private String userComment;
    @a_2
    @c_2("DeviceName")
    private String deviceName;
    @a_2
    @c_2("sIMEI")
    private String IMEI;
    @a_2
    @c_2("DeviceType")
    private String deviceType;
    @a_2
    @c_2("DevicePlatform")
    private String plateform;
    @a_2
    @c_2("DeviceOSVersion")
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
        return new f_2().r(this);
    }
}
