/*
 * Carries the context of one expense form between Android components as a Parcelable, and can also
 * print itself as JSON through Gson. The public constructor starts every string at "" and the
 * manager status at PENDING, and setters then fill it in. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order, because a Parcel holds values by
 * position, not by name. CREATOR is how Android reaches that constructor when unpacking.
 */
package com.mivaren.collpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class FormIntentData implements Parcelable {
    private String expenseTypeID;
    private String expenseItemID;
    private String managerName;
    private String mode;
    private String selectedDate;
    private String calendarDate;
    private String expenseReason;
    private String expenseType;
    private String expenseItemName;
    private String expenseTypeName;
    private String mainID;
    private String ID;
    private String expenseID;
    private String stipendType;
    private String groupUserName;
    private String voucherID;
    /**
     * Both flags start false; they cross the Parcel as the strings "true" or "false" rather than
     * as booleans.
     */
    private boolean isLineItemDuplicate, isForManager;
    private String expenseStatus;
    /**
     * Starts as PENDING, so a freshly built object can be parceled without first setting it.
     */
    private ManagerExpenseStatus managerExpenseStatus;

    public FormIntentData() {
        expenseTypeID = "";
        expenseItemID = "";
        managerName = "";
        mode = "";
        selectedDate = "";
        calendarDate = "";
        expenseReason = "";
        expenseType = "";
        expenseItemName = "";
        expenseTypeName = "";
        stipendType = "";
        groupUserName = "";
        voucherID = "";
        mainID = "";
        ID = "";
        expenseID = "";
        expenseStatus = "";
        managerExpenseStatus = ManagerExpenseStatus.PENDING;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. expenseStatus is fourth in both
     * even though it is declared near the end, so moving a read without the matching write shifts
     * every later field into the wrong slot.
     */
    private FormIntentData(Parcel parcel) {
        expenseTypeID = parcel.readString();
        expenseItemID = parcel.readString();
        managerName = parcel.readString();
        expenseStatus = parcel.readString();
        mode = parcel.readString();
        selectedDate = parcel.readString();
        calendarDate = parcel.readString();
        expenseReason = parcel.readString();
        expenseType = parcel.readString();
        expenseItemName = parcel.readString();
        expenseTypeName = parcel.readString();
        mainID = parcel.readString();
        ID = parcel.readString();
        expenseID = parcel.readString();
        stipendType = parcel.readString();
        groupUserName = parcel.readString();
        voucherID = parcel.readString();
        // valueOf needs the exact constant name written by name(); a string that matches no
        // constant, or null, makes it throw instead of falling back to PENDING.
        managerExpenseStatus = ManagerExpenseStatus.valueOf(parcel.readString());
        // parseBoolean returns true only for "true", ignoring case; anything else, including null,
        // gives false.
        isForManager = Boolean.parseBoolean(parcel.readString());
        isLineItemDuplicate = Boolean.parseBoolean(parcel.readString());
    }

    public String getCalendarDate() {
        return calendarDate;
    }

    public String getExpenseID() {
        return expenseID;
    }

    public String getExpenseItemID() {
        return expenseItemID;
    }

    public String getExpenseItemName() {
        return expenseItemName;
    }

    public String getExpenseReason() {
        return expenseReason;
    }

    public String getExpenseStatus() {
        return expenseStatus;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getExpenseTypeID() {
        return expenseTypeID;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public String getID() {
        return ID;
    }

    public String getMainID() {
        return mainID;
    }

    public ManagerExpenseStatus getManagerExpenseStatus() {
        return managerExpenseStatus;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getMode() {
        return mode;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getStipendType() {
        return stipendType;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public boolean isForManager() {
        return isForManager;
    }

    public boolean isLineItemDuplicate() {
        return isLineItemDuplicate;
    }

    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setExpenseID(String expenseID) {
        this.expenseID = expenseID;
    }

    public void setExpenseItemID(String expenseItemID) {
        this.expenseItemID = expenseItemID;
    }

    public void setExpenseItemName(String expenseItemName) {
        this.expenseItemName = expenseItemName;
    }

    public void setExpenseReason(String expenseReason) {
        this.expenseReason = expenseReason;
    }

    public void setExpenseStatus(String expenseStatus) {
        this.expenseStatus = expenseStatus;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public void setExpenseTypeID(String expenseTypeID) {
        this.expenseTypeID = expenseTypeID;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    public void setForManager(boolean forManager) {
        isForManager = forManager;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsLineItemDuplicate(boolean lineItemDuplicate) {
        isLineItemDuplicate = lineItemDuplicate;
    }

    public void setMainID(String mainID) {
        this.mainID = mainID;
    }

    /**
     * Accepts null, but a null here makes a later writeToParcel throw when it calls name().
     */
    public void setManagerExpenseStatus(ManagerExpenseStatus managerExpenseStatus) {
        this.managerExpenseStatus = managerExpenseStatus;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setStipendType(String stipendType) {
        this.stipendType = stipendType;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    @Override
    public String toString() {
        // Gson writes the enum as its constant name and skips null strings; the static CREATOR is
        // excluded because Gson skips static fields by default.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the Parcel carries no file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written as they are, and a null one comes back as null from readString, not
        // as "", so the empty-string defaults hold only for objects that never had a field set to
        // null.
        dest.writeString(expenseTypeID);
        dest.writeString(expenseItemID);
        dest.writeString(managerName);
        dest.writeString(expenseStatus);
        dest.writeString(mode);
        dest.writeString(selectedDate);
        dest.writeString(calendarDate);
        dest.writeString(expenseReason);
        dest.writeString(expenseType);
        dest.writeString(expenseItemName);
        dest.writeString(expenseTypeName);
        dest.writeString(mainID);
        dest.writeString(ID);
        dest.writeString(expenseID);
        dest.writeString(stipendType);
        dest.writeString(groupUserName);
        dest.writeString(voucherID);
        // The enum is stored by its constant name, so reordering the constants has no effect on
        // parceling, but renaming one breaks reading a Parcel written with the old name.
        dest.writeString(managerExpenseStatus.name());
        // Booleans go as "true" or "false" text and are matched by Boolean.parseBoolean on read;
        // they are the last two values, so isForManager must be read before isLineItemDuplicate.
        dest.writeString(String.valueOf(isForManager));
        dest.writeString(String.valueOf(isLineItemDuplicate));
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects: createFromParcel delegates to
     * the private constructor, and newArray only allocates an array of nulls of the given size.
     */
    public final static Parcelable.Creator<FormIntentData> CREATOR = new Creator<FormIntentData>() {
        public FormIntentData createFromParcel(Parcel source) {
            return new FormIntentData(source);
        }

        public FormIntentData[] newArray(int size) {
            return new FormIntentData[size];
        }
    };
}
