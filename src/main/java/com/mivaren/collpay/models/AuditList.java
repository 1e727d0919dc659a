/*
 * Serializable record of one audit entry: a status, the creating user, the creation date and a
 * Vou_Sr_No value, all strings with plain accessors.
 */
package com.mivaren.collpay.models;

import java.io.Serializable;

/**
 * Without a declared constructor, every field starts null.
 */
public class AuditList implements Serializable {
    private String Status;

    private String crtd_user;

    private String crtd_date;

    private String Vou_Sr_No;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getCrtd_user ()
    {
        return crtd_user;
    }

    public void setCrtd_user (String crtd_user)
    {
        this.crtd_user = crtd_user;
    }

    public String getCrtd_date ()
    {
        return crtd_date;
    }

    public void setCrtd_date (String crtd_date)
    {
        this.crtd_date = crtd_date;
    }

    public String getVou_Sr_No ()
    {
        return Vou_Sr_No;
    }

    public void setVou_Sr_No (String Vou_Sr_No)
    {
        this.Vou_Sr_No = Vou_Sr_No;
    }

    /**
     * Prints the four fields behind a fixed "ClassPojo" label, and unset fields appear as "null".
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", crtd_user = "+crtd_user+", crtd_date = "+crtd_date+", Vou_Sr_No = "+Vou_Sr_No+"]";
    }
}
