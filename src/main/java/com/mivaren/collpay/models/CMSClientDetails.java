/*
 * Parcelable pair of an organisation id string and an int client id. writeToParcel writes orgID
 * and then clientID, and the Parcel constructor reads them in that same order.
 */
package com.mivaren.collpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CMSClientDetails implements Parcelable {
    private String orgID;
    private int clientID;

    public CMSClientDetails() {

    }

    /**
     * This constructor is protected, so outside its package and subclasses an instance is rebuilt
     * from a Parcel only through CREATOR.
     */
    protected CMSClientDetails(Parcel in) {
        this.orgID   = in.readString();
        this.clientID = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getClientID() {
        return clientID;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    //PARCEL IMPLEMENTATION
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orgID);
        dest.writeInt(this.clientID);
    }

    /**
     * Android finds this field by name when unparcelling, and createFromParcel hands the Parcel to
     * the protected constructor.
     */
    public static final Creator<CMSClientDetails> CREATOR = new Creator<CMSClientDetails>() {
        @Override
        public CMSClientDetails createFromParcel(Parcel in) {
            return new CMSClientDetails(in);
        }

        @Override
        public CMSClientDetails[] newArray(int size) {
            return new CMSClientDetails[size];
        }
    };

}
