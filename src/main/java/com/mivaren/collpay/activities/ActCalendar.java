/*
 * Shows a calendar under a "Select Week" header. Selecting a day only prints its parts to standard
 * output, and the back button closes the screen. onCreate sets the layout before bindHeader and
 * bindCalendar, which both look up views in it.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class ActCalendar extends Activity implements View.OnClickListener, OnDateSelectedListener {

    MaterialCalendarView calendarView;
    private ImageView backButton;
    private MyTextView headerText;

    private void bindCalendar() {
        calendarView = findViewById(R.id.calendarView);
        calendarView.setOnClickListener(this);
        calendarView.setOnDateChangedListener(this);
    }

    private void bindHeader() {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);
        headerText.setText("Select Week");
        backButton.setOnClickListener(this);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The listener is also called on deselection, but only the selected case is printed. The
        // month is printed plus one, treating getMonth as zero-based.
        if (selected) {

            System.out.println("Calendar.onDateSelected>> " + date);
            System.out.println("Date>> " + date.getDate());
            System.out.println("Month>> " + (date.getMonth() + 1));
            System.out.println("Year>> " + date.getYear());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, so clicks on the calendar view itself match no branch.
        if (v == this.backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_calendar);

        bindHeader();
        bindCalendar();
    }
}
