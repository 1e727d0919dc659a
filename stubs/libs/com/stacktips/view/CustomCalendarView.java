/*
 * Stand-in for com.stacktips' CustomCalendarView, which is not served: a month grid of day cells (weeks
 * start on Monday) under a title with previous/next month buttons. A tapped day goes to the listener's
 * onDateSelected, a month change to its onMonthChanged; a week of the shown month can be marked in
 * given colours. Day cells are tagged "day" + day of month, the buttons "previous" and "next".
 */
package com.stacktips.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    public static int FIRST_DAY_OF_WEEK = Calendar.MONDAY;

    private static final int WEEKS = 6;

    private final TextView previousButton;
    private final TextView nextButton;
    private final TextView monthTitle;
    private final LinearLayout dayNames;
    private final LinearLayout[] weekRows = new LinearLayout[WEEKS];
    private Calendar currentCalendar;
    private CalendarListener calendarListener;
    private boolean weekSelection;
    private Typeface daysFont;
    private int monthsFromToday;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        previousButton = cell("<");
        previousButton.setTag("previous");
        previousButton.setOnClickListener(v -> changeMonth(-1));
        monthTitle = cell("");
        nextButton = cell(">");
        nextButton.setTag("next");
        nextButton.setOnClickListener(v -> changeMonth(1));
        header.addView(previousButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f));
        header.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(header);
        dayNames = new LinearLayout(context);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            int day = (FIRST_DAY_OF_WEEK - 1 + i) % 7 + 1;
            dayNames.addView(cell(names[day]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(dayNames);
        for (int w = 0; w < WEEKS; w++) {
            weekRows[w] = new LinearLayout(context);
            addView(weekRows[w]);
        }
        currentCalendar = Calendar.getInstance(Locale.getDefault());
        refreshCalendar(currentCalendar);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(4, 12, 4, 12);
        return view;
    }

    /**
     * Counts months from today and reports today's day and time moved by that many months, so the
     * current month reports (about) now: the callers hide "next" when the reported date is not past.
     */
    private void changeMonth(int months) {
        monthsFromToday += months;
        Calendar shown = Calendar.getInstance(Locale.getDefault());
        shown.add(Calendar.MONTH, monthsFromToday);
        refreshCalendar(shown);
        if (calendarListener != null) {
            calendarListener.onMonthChanged(shown.getTime());
        }
    }

    /** Shows the month of the given calendar, the given number of months away from today. */
    public void showMonth(Calendar calendar, int monthsFromToday) {
        this.monthsFromToday = monthsFromToday;
        refreshCalendar(calendar);
    }

    /** Draws the grid for the month of the given calendar, with no week marked. */
    public void refreshCalendar(Calendar calendar) {
        Calendar month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar = month;
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        int lead = (month.get(Calendar.DAY_OF_WEEK) - FIRST_DAY_OF_WEEK + 7) % 7;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int w = 0; w < WEEKS; w++) {
            weekRows[w].removeAllViews();
            weekRows[w].setBackgroundColor(Color.TRANSPARENT);
            for (int d = 0; d < 7; d++) {
                int day = w * 7 + d - lead + 1;
                TextView dayView = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
                if (day >= 1 && day <= days) {
                    final int dayOfMonth = day;
                    dayView.setTag("day" + day);
                    dayView.setTypeface(daysFont);
                    dayView.setOnClickListener(v -> selectDay(dayOfMonth, (TextView) v));
                }
                weekRows[w].addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    private void selectDay(int dayOfMonth, TextView dayView) {
        if (!weekSelection) {
            refreshCalendar(currentCalendar);
            ((TextView) findViewWithTag("day" + dayOfMonth)).setBackgroundColor(Color.parseColor("#04a339"));
        }
        if (calendarListener != null) {
            Calendar selected = (Calendar) currentCalendar.clone();
            selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendarListener.onDateSelected(selected.getTime());
        }
    }

    /** Marks a week of the shown month (1 = the week holding the 1st) in the given colours. */
    public void markWeek(int week, String backgroundColor, String textColor) {
        if (week < 1 || week > WEEKS) {
            return;
        }
        LinearLayout row = weekRows[week - 1];
        row.setBackgroundColor(Color.parseColor(backgroundColor));
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(Color.parseColor(textColor));
        }
    }

    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    public void setWeekSelection(boolean weekSelection) {
        this.weekSelection = weekSelection;
    }

    public void setDaysFont(Typeface typeface) {
        this.daysFont = typeface;
        for (LinearLayout row : weekRows) {
            for (int i = 0; i < row.getChildCount(); i++) {
                ((TextView) row.getChildAt(i)).setTypeface(typeface);
            }
        }
    }

    public void setDaysNameFont(Typeface typeface) {
        for (int i = 0; i < dayNames.getChildCount(); i++) {
            ((TextView) dayNames.getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setMonthFont(Typeface typeface) {
        monthTitle.setTypeface(typeface);
    }

    public void setCustomTypeface(Typeface typeface) {
        setMonthFont(typeface);
        setDaysNameFont(typeface);
        setDaysFont(typeface);
    }

    public void setNextMonthButtonVisibility(int visibility) {
        nextButton.setVisibility(visibility);
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }
}
