/*
 * Carries the values for one nudge email: the manager email address, total amount, start and end
 * dates and Vou_Sr_No, all strings. Nothing is parsed or validated, so the amount and dates stay
 * in whatever text form they were set.
 */
package com.mivaren.collpay.models;

/**
 * This is the pojo class for nudge email
 */
public class NudgeEmail
{
    private String Vou_Start_Date;

    private String Manager_EmailId;

    private String Total_Amount;

    private String Vou_End_Date;

    /**
     * Same field name as in ManagerExpenseSubmit, but the two classes share no code, and nothing
     * here copies one into the other.
     */
    private String Vou_Sr_No;

    public String getManager_EmailId ()
    {
        return Manager_EmailId;
    }

    public String getTotal_Amount ()
    {
        return Total_Amount;
    }

    public String getVou_End_Date ()
    {
        return Vou_End_Date;
    }

    public String getVou_Sr_No ()
    {
        return Vou_Sr_No;
    }

    public String getVou_Start_Date ()
    {
        return Vou_Start_Date;
    }

    public void setManager_EmailId (String Manager_EmailId)
    {
        this.Manager_EmailId = Manager_EmailId;
    }

    public void setTotal_Amount (String Total_Amount)
    {
        this.Total_Amount = Total_Amount;
    }

    public void setVou_End_Date (String Vou_End_Date)
    {
        this.Vou_End_Date = Vou_End_Date;
    }

    public void setVou_Sr_No (String Vou_Sr_No)
    {
        this.Vou_Sr_No = Vou_Sr_No;
    }

    public void setVou_Start_Date (String Vou_Start_Date)
    {
        this.Vou_Start_Date = Vou_Start_Date;
    }
}
