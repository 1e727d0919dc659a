/*
 * Carries client and contact details between Android components as a Parcelable. writeToParcel
 * writes the six fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The two sequences must stay in step.
 */
package com.mivaren.collpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CMSBundleData implements Parcelable {

    private String clientName;
    private String clientCode;
    private String orgID;
    private int clientID;
    private String contactName;
    private String contactID;

    /**
     * Leaves every string null and clientID at 0.
     */
    public CMSBundleData() {

    }

    /**
     * Read order is clientName, clientCode, clientID, contactName, contactID, orgID. orgID is
     * declared third but is parceled last, and only this sequence has to match writeToParcel.
     * Swapping two adjacent string reads, such as contactName and contactID, would put values into
     * the wrong fields with no error.
     */
    public CMSBundleData(Parcel in) {
        this.clientName         = in.readString();
        this.clientCode         = in.readString();
        // clientID is the only int, so readInt must stay third to match writeInt's position on the
        // write side.
        this.clientID           = in.readInt();
        this.contactName        = in.readString();
        this.contactID          = in.readString();
        this.orgID              = in.readString();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getClientCode() {
        return clientCode;
    }

    public int getClientID() {
        return clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContactID() {
        return contactID;
    }

    public String getContactName() {
        return contactName;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    //FOR PARCELABLE

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clientName);
        dest.writeString(this.clientCode);
        dest.writeInt(this.clientID);
        dest.writeString(this.contactName);
        dest.writeString(this.contactID);
        dest.writeString(this.orgID);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel. newArray provides typed arrays when an array of these is unparceled.
     */
    public static final Creator<CMSBundleData> CREATOR = new Creator<CMSBundleData>() {
        @Override
        public CMSBundleData createFromParcel(Parcel in) {
            return new CMSBundleData(in);
        }

        @Override
        public CMSBundleData[] newArray(int size) {
            return new CMSBundleData[size];
        }
    };
}
