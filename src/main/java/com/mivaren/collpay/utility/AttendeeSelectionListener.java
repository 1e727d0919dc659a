package com.mivaren.collpay.utility;

/**
 * Told when the attendee list has changed on the server and must be loaded again.
 */
public interface AttendeeSelectionListener {
    void refreshAttendees();
}
