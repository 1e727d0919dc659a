/*
 * Maps one expense history row from JSON using the keys in @SerializedName: Vou_Sr_No,
 * Submit_Date, Total_Amount, Status, Approval_Status and Manager_EmailId. All six are strings. No
 * arithmetic or date handling happens here, so a caller that sums amounts or sorts by date must
 * parse the text first.
 */
package com.mivaren.collpay.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseHistoryResponse {

    @Expose
    @SerializedName("Vou_Sr_No")
    private String vouSrNo;
    @Expose
    @SerializedName("Submit_Date")
    private String submitDate;
    /**
     * Total_Amount is held as text exactly as received, so no rounding or number formatting is
     * applied here.
     */
    @Expose
    @SerializedName("Total_Amount")
    private String totalAmount;
    /**
     * Status and Approval_Status come from separate JSON keys, and neither field is derived from
     * the other.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Approval_Status")
    private String approvalStatus;
    /**
     * Manager_EmailId is stored as given, with no format check on the address.
     */
    @Expose
    @SerializedName("Manager_EmailId")
    private String managerEmailId;
    ArrayList<ExpenseHistoryResponse> supplyPrice;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getManagerEmailId() {
        return managerEmailId;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getVouSrNo() {
        return vouSrNo;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setManagerEmailId(String managerEmailId) {
        this.managerEmailId = managerEmailId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVouSrNo(String vouSrNo) {
        this.vouSrNo = vouSrNo;
    }
}
