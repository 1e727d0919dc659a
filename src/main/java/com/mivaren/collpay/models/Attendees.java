/*
 * Mutable holder for an attendee's id, name and selection flag.
 */
package com.mivaren.collpay.models;

public class Attendees {
    private String attendeesId;
    private String attendeesName;
    /**
     * Primitive boolean, so a new instance starts unselected (false) until setSelected is called.
     */
    private boolean isSelected;

    public String getAttendeesId() {
        return attendeesId;
    }

    public void setAttendeesId(String attendeesId) {
        this.attendeesId = attendeesId;
    }

    public String getAttendeesName() {
        return attendeesName;
    }

    public void setAttendeesName(String attendeesName) {
        this.attendeesName = attendeesName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
