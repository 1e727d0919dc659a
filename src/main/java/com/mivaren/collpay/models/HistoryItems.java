/*
 * Copies eight fields from one history JSON object into public strings using each element's JSON
 * text, so a string value keeps its quote marks. For example, Status "Open" is stored with the
 * quotes included, Total_Amount 12.5 becomes 12.5, and a missing key becomes the text null.
 */
package com.mivaren.collpay.models;

import android.util.Log;

import com.google.gson.JsonObject;

public class HistoryItems {

    public String vouSrNo;
    public String submitDate;
    public String totalAmount;
    public String status;
    public String managerEmail;
    public String approvalStatus;
    public String expensePeriodFrom;
    public String statusByHA;

    public HistoryItems(JsonObject item) {
        try {
            this.vouSrNo = String.valueOf(item.get("Vou_Sr_No"));
            this.submitDate = String.valueOf(item.get("Submit_Date"));
            this.totalAmount = String.valueOf(item.get("Total_Amount"));
            this.status = String.valueOf(item.get("Status"));
            this.managerEmail = String.valueOf(item.get("Manager_EmailId"));
            this.approvalStatus = String.valueOf(item.get("Approval_Status"));
            this.expensePeriodFrom = String.valueOf(item.get("Expense_period_from"));
            this.statusByHA = String.valueOf(item.get("statusByHA"));
        } catch (Exception e) {
            // Any exception, such as the one thrown for a null item, is only logged, and fields
            // not yet assigned stay null.
            Log.e("Exception History", e.toString());
        }

    }


}
