package com.mivaren.collpay.models;

import android.util.Log;

import c.b.b.o;

public class HistoryItems {

    public String vouSrNo;
    public String submitDate;
    public String totalAmount;
    public String status;
    public String managerEmail;
    public String approvalStatus;
    public String expensePeriodFrom;
    public String statusByHA;

    /**
     * Any exception from the reads is logged and swallowed, and the object is still built. Fields
     * assigned before the failure keep their values and the later ones stay null.
     */
    public HistoryItems(o item) {
        try {
            this.vouSrNo = String.valueOf(item.s(this.vouSrNo));
            this.submitDate = String.valueOf(item.s(this.submitDate));
            this.totalAmount = String.valueOf(item.s(this.totalAmount));
            this.status = String.valueOf(item.s(this.status));
            this.managerEmail = String.valueOf(item.s(this.managerEmail));
            this.approvalStatus = String.valueOf(item.s(this.approvalStatus));
            this.expensePeriodFrom = String.valueOf(item.s(this.expensePeriodFrom));
            this.statusByHA = String.valueOf(item.s(this.statusByHA));
        } catch (Exception e) {
            Log.e("Exception History", e.toString());
        }

    }


}
