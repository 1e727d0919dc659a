/*
 * Groups four string values, exp_id, main_expense, vou_sr_no and userid, with plain getters and
 * setters. Nothing is checked, so any key that was never set stays null.
 */
package com.mivaren.collpay.models;

public class DeleteLine {

    private String exp_id, main_expense,
            vou_sr_no, userid;

    public String getExp_id() {
        return exp_id;
    }

    public String getMain_expense() {
        return main_expense;
    }

    public String getUserid() {
        return userid;
    }

    public String getVou_sr_no() {
        return vou_sr_no;
    }

    public void setExp_id(String exp_id) {
        this.exp_id = exp_id;
    }

    public void setMain_expense(String main_expense) {
        this.main_expense = main_expense;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVou_sr_no(String vou_sr_no) {
        this.vou_sr_no = vou_sr_no;
    }
}
