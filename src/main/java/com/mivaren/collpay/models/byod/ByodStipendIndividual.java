/*
 * Holds one individual stipend record as Gson reads it, with boxed amount and id and every other
 * value, dates included, kept as a raw String. Gson fills the fields from the keys in their
 * @SerializedName, and the getters and setters only store and return them, with no checks or
 * conversion.
 */
package com.mivaren.collpay.models.byod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares amount, crtd_by, crtd_Date, id, status and user_id with ByodNewCellPhone under the same
 * @SerializedName strings, but the two classes have no common type, so code handling both must read each
 * separately.
 */
public class ByodStipendIndividual {

    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("crtd_by")
    private String crtdBy;
    /**
     * The blank line between the annotations and the field does not detach them; both still apply
     * to crtdDate, and the same holds for department below.
     */
    @Expose
    @SerializedName("crtd_Date")

    private String crtdDate;
    @Expose
    @SerializedName("department")

    private String department;
    /**
     * Kept as the raw text from the response, with no date parsing in this class.
     */
    @Expose
    @SerializedName("effective_date")
    private String effectiveDate;
    /**
     * The @SerializedName string, field, getter and setter all spell "frequncy"; renaming the field alone
     * leaves the @SerializedName string spelled as before.
     */
    @Expose
    @SerializedName("frequncy")
    private String frequncy;
    @Expose
    @SerializedName("groupusername")
    private String groupusername;
    /**
     * Integer, so null when the key is absent, and unboxing it then throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("jobtitle")
    private String jobtitle;
    /**
     * The key is snake_case manager_name, while groupusername and jobtitle are single run-together
     * words; each must match its key exactly, since Gson compares names case-sensitively.
     */
    @Expose
    @SerializedName("manager_name")
    private String managerName;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Two distinct keys, tier_type and type, fill tierType and type; both are free text with no
     * checked set of values here.
     */
    @Expose
    @SerializedName("tier_type")
    private String tierType;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("user_id")
    private String userId;

    /**
     * Returns the stored Double as is, which is null when the response lacked amount, so callers
     * doing arithmetic must check first.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getFrequncy() {
        return frequncy;
    }

    public void setFrequncy(String frequncy) {
        this.frequncy = frequncy;
    }

    public String getGroupusername() {
        return groupusername;
    }

    public void setGroupusername(String groupusername) {
        this.groupusername = groupusername;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTierType() {
        return tierType;
    }

    public void setTierType(String tierType) {
        this.tierType = tierType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
