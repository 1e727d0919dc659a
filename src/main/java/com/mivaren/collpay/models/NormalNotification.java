/*
 * Holds one notification record: four Integer identifiers, a creation date string and a message.
 * The numeric fields are boxed, so each reads null until set instead of 0, and unboxing an unset
 * one into an int throws NullPointerException.
 */
package com.mivaren.collpay.models;

/**
 * This is the pojo class for normal notifications
 */
public class NormalNotification
{
    private Integer notificationTypeID;

    private Integer objectId;

    private Integer typeID;

    /**
     * Kept as text with no parsing, so its format is whatever the caller set.
     */
    private String crtDate;

    private Integer notificationID;

    private String message;

    //Getters
    public String getCrtDate() {
        return crtDate;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNotificationID() {
        return notificationID;
    }

    public Integer getNotificationTypeID() {
        return notificationTypeID;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public Integer getTypeID() {
        return typeID;
    }

    //Setters
    public void setCrtDate(String crtDate) {
        this.crtDate = crtDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationID(Integer notificationID) {
        this.notificationID = notificationID;
    }

    public void setNotificationTypeID(Integer notificationTypeID) {
        this.notificationTypeID = notificationTypeID;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }
}
