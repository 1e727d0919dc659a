package com.mivaren.collpay.models.byod;

import c.b.b.x.a_2;
import c.b.b.x.c_2;

public class ByodNewCellPhone {

    /**
     * Double, so amounts carry binary rounding: 0.1 plus 0.2 gives 0.30000000000000004. An unset
     * amount is null, not 0.
     */
    @a_2
    @c_2("amount")
    private Double amount;
    @a_2
    @c_2("approved_by")
    private String approvedBy;
    /**
     * Dates stay as raw strings; this class neither parses nor checks their format.
     */
    @a_2
    @c_2("approved_date")
    private String approvedDate;
    @a_2
    @c_2("crtd_by")
    private String crtdBy;
    /**
     * The c_2 string is "crtd_Date" with a capital D, unlike the lower-case strings around it, and
     * the field name does not follow it.
     */
    @a_2
    @c_2("crtd_Date")
    private String crtdDate;
    @a_2
    @c_2("dateOfPurchase")
    private String dateOfPurchase;
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("notes")
    private String notes;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("user_id")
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
