/*
 * Holds one new cell phone record as Gson reads it: each field binds to the key in its
 * @SerializedName. Dates stay as raw Strings with no parsing, and the accessors only store and
 * return values.
 */
package com.mivaren.collpay.models.byod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ByodNewCellPhone {

    /**
     * Double, so a JSON number such as 120 arrives as 120.0, and a missing key leaves it null.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * approved_by and approved_date appear only in this class, not in ByodStipendIndividual.
     */
    @Expose
    @SerializedName("approved_by")
    private String approvedBy;
    @Expose
    @SerializedName("approved_date")
    private String approvedDate;
    @Expose
    @SerializedName("crtd_by")
    private String crtdBy;
    /**
     * The @SerializedName string is "crtd_Date" with a capital D, unlike the lower-case strings around it, and
     * the field name does not follow it.
     */
    @Expose
    @SerializedName("crtd_Date")
    private String crtdDate;
    /**
     * The only camelCase key in the class, matched exactly as dateOfPurchase, unlike the
     * snake_case keys around it.
     */
    @Expose
    @SerializedName("dateOfPurchase")
    private String dateOfPurchase;
    /**
     * Integer rather than int, so an absent id stays null and unboxing it throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * user_id is held as a String here, while id is an Integer.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getCrtdBy() {
        return crtdBy;
    }

    public void setCrtdBy(String crtdBy) {
        this.crtdBy = crtdBy;
    }

    public String getCrtdDate() {
        return crtdDate;
    }

    public void setCrtdDate(String crtdDate) {
        this.crtdDate = crtdDate;
    }

    public String getDateOfPurchase() {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(String dateOfPurchase) {
        this.dateOfPurchase = dateOfPurchase;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
