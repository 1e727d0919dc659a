/*
 * Pairs a notification date with its message as two plain strings, both null until set.
 */
package com.mivaren.collpay.models;

/**
 * This is the pojo class for notifications
 */
public class ListNotifications
{
    /**
     * Kept as text, so any date format the caller supplies is stored and returned unchanged.
     */
    private String notificationDate;
    private String notificationMessage;

    public String getNotificationDate ()
    {
        return notificationDate;
    }

    public String getNotificationMessage ()
    {
        return notificationMessage;
    }

    public void setNotificationDate (String notificationDate)
    {
        this.notificationDate = notificationDate;
    }

    public void setNotificationMessage (String notificationMessage)
    {
        this.notificationMessage = notificationMessage;
    }

}
