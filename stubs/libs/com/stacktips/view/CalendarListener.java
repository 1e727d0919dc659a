/* Stand-in for com.stacktips' calendar listener (see CustomCalendarView). */
package com.stacktips.view;

import java.util.Date;

public interface CalendarListener {
    void onDateSelected(Date date);

    void onMonthChanged(Date date);
}
