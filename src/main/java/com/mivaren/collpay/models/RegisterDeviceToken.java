/*
 * Bundles the values for registering a device token: sIMEI, sDeviceType, Mivaren_User_GUID,
 * Mivaren_TenantID, sCloudRegID, the int Mivaren_AppID and App_Version_Number. Each value is set
 * and read independently, and nothing is validated.
 */
package com.mivaren.collpay.models;

/**
 * This is the pojo class for register device token
 */
public class RegisterDeviceToken
{
    private String sIMEI;

    private String sDeviceType;

    private String Mivaren_User_GUID;

    private String Mivaren_TenantID;

    private String sCloudRegID;

    /**
     * The only primitive field. It reads 0 until setMivaren_AppID is called, while every string
     * field reads null until set.
     */
    private int Mivaren_AppID;

    /**
     * Stored as text, so nothing here compares or orders version numbers.
     */
    private String App_Version_Number;

    public String getApp_Version_Number ()
    {
        return App_Version_Number;
    }

    public int getMivaren_AppID ()
    {
        return Mivaren_AppID;
    }

    public String getMivaren_TenantID ()
    {
        return Mivaren_TenantID;
    }

    public String getMivaren_User_GUID ()
    {
        return Mivaren_User_GUID;
    }

    /**
     * The accessors keep the lower-case s after get or set, so sCloudRegID is reached through
     * getsCloudRegID and setsCloudRegID, and sIMEI and sDeviceType follow the same pattern.
     */
    public String getsCloudRegID ()
    {
        return sCloudRegID;
    }

    public String getsDeviceType ()
    {
        return sDeviceType;
    }

    public String getsIMEI ()
    {
        return sIMEI;
    }

    public void setApp_Version_Number (String App_Version_Number)
    {
        this.App_Version_Number = App_Version_Number;
    }

    public void setMivaren_AppID (int Mivaren_AppID)
    {
        this.Mivaren_AppID = Mivaren_AppID;
    }

    public void setMivaren_TenantID (String Mivaren_TenantID)
    {
        this.Mivaren_TenantID = Mivaren_TenantID;
    }

    public void setMivaren_User_GUID (String Mivaren_User_GUID)
    {
        this.Mivaren_User_GUID = Mivaren_User_GUID;
    }

    public void setsCloudRegID (String sCloudRegID)
    {
        this.sCloudRegID = sCloudRegID;
    }

    public void setsDeviceType (String sDeviceType)
    {
        this.sDeviceType = sDeviceType;
    }

    public void setsIMEI (String sIMEI) {
        this.sIMEI = sIMEI;
    }
}
