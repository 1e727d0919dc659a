/*
 * Shows a horizontal strip of numDays consecutive days starting at a parsed start date, with a
 * month/year header above it. The constructor inflates the layout, builds the dates list and fills
 * the header and day labels. A tap on a day, or a call to setAlreadySelectedDate, recolours every
 * day cell and passes the chosen Date to the listener. Day cells are found by the tags tvDay1 to
 * tvDayN, so the inflated layout must hold one such TextView for each index up to numDays.
 */
package com.mivaren.collpay.viewCustoms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivaren.collpay.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarStrip extends RelativeLayout {

    private OnDateSelectedListener listener;
    /**
     * Zero-based list of the strip's days: entry i-1 backs the view tagged tvDay i. It is filled
     * by buildDates and read by the header, the click handler and setAlreadySelectedDate.
     */
    private ArrayList<Date> dates;

    /**
     * Uses the default locale and time zone, so the month abbreviation in startDate must be in the
     * device language.
     */
    private final SimpleDateFormat fullDateFormat = new SimpleDateFormat("MMM dd, yyyy");
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
    private final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("d");

    private TextView monthYearView;
    /**
     * Set to null again if startDate cannot be parsed.
     */
    private View stripView = null;
    private int numDays;

    private int selectedBgColor;
    private int selectedTextColor;

    private int unselectedBgColor;
    private int unselectedTextColor;

    private View.OnClickListener dayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String tag = (String) v.getTag();
            // The prefix tvDay is five characters long, so for tag tvDay3 the substring is "3" and
            // idx is 3.
            String dayStr = tag.substring(5, tag.length());
            int idx = Integer.parseInt(dayStr);

            //Reset backgrounds/texts
            for (int i = 1; i <= numDays; i++) {
                TextView tvDay = (TextView) stripView.findViewWithTag("tvDay"+i);
                if(idx == i) {
                    tvDay.setTextColor(selectedTextColor);
                    tvDay.setBackgroundColor(selectedBgColor);
                } else {
                    tvDay.setTextColor(unselectedTextColor);
                    tvDay.setBackgroundColor(unselectedBgColor);
                }
            }

            //Find the date for the chosen day
            Date date = dates.get(idx-1);
            listener.onDateSelected(date);
        }
    };

    //Constructor
    public CalendarStrip(Context context, String startDate, int numDays, OnDateSelectedListener listener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added to this strip and the strip
        // itself is returned, so later tag lookups search these children.
        this.stripView = inflater.inflate(R.layout.layout_calendar_strip, this, true);

        this.numDays = numDays;
        this.listener = listener;
        this.selectedTextColor = ContextCompat.getColor(context, R.color.color_selected_day);
        this.selectedBgColor = ContextCompat.getColor(context, R.color.color_green);
        this.unselectedTextColor = ContextCompat.getColor(context, R.color.color_grey);
        this.unselectedBgColor = ContextCompat.getColor(context, R.color.color_un_selected_day_bg);

        try {
            Date firstDate = fullDateFormat.parse(startDate);

            // Runs before initHeader because the header and day labels both read dates.
            buildDates(firstDate);
            initHeader(firstDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure, neither dates nor the labels are built.
            this.stripView = null;
        }
    }

    //Build array of dates
    private void buildDates(Date firstDate) {
        this.dates = new ArrayList<>();
        dates.add(firstDate);
        // Adds numDays minus one further days after firstDate, so a numDays of 1 gives only
        // firstDate.
        for(int i = 1; i <= numDays - 1; i++) {
            //Create next day and add it to array
            Calendar cal = Calendar.getInstance();
            cal.setTime(firstDate);
            // Each day is offset from firstDate rather than from the previous day, and Calendar
            // rolls over month and year boundaries.
            cal.add(Calendar.DATE, i);
            Date nextDate = cal.getTime();
            dates.add(nextDate);
        }
    }

    //Compute extremities and update UI element
    private void initHeader(Date firstDate) {
        //Populate header
        this.monthYearView = this.stripView.findViewById(R.id.tvMntYr);
        updateMonthYearLabel();
        populateDayViews();
    }

    //Populate day views based on first date and number of days
    private void populateDayViews() {

        for (int i = 1; i <= numDays; i++) {
            TextView tvDay = (TextView) this.stripView.findViewWithTag("tvDay"+i);
            Date myDate = dates.get(i-1);
            // Shows only the day of month without padding, e.g. 5 rather than 05.
            tvDay.setText(""+dayFormat.format(myDate));
            tvDay.setOnClickListener(dayClickListener);
        }
    }

    private void updateMonthYearLabel() {
        String fMo = monthFormat.format(dates.get(0));
        String lMo = monthFormat.format(dates.get(numDays -1));
        // The first and last months are joined only when they differ, so a five-day strip starting
        // on Dec 30 shows Dec-Jan.
        String fullMo = (fMo.equalsIgnoreCase(lMo)) ? fMo : String.format("%s%s%s", fMo, "-", lMo);

        String fYr = yearFormat.format(dates.get(0));
        String lYr = yearFormat.format(dates.get(numDays -1));
        // A span across years keeps the first year in full and only the last two digits of the
        // second, joined by a hyphen.
        String fullYr = (fYr.equalsIgnoreCase(lYr)) ? fYr : String.format("%s%s%s", fYr, "-", lYr.substring(2,4));

        String monthYr = String.format("%s%s%s", fullMo, ", ", fullYr);
        this.monthYearView.setText(monthYr);
    }

    //Call to set an already selected date
    public void setAlreadySelectedDate(Date alreadySelectedDate) {
        Date setDate = null;
        // Every cell is either highlighted or cleared, so any earlier selection is removed.
        for (int i = 1; i <= numDays; i++) {
            TextView tvDay = (TextView) this.stripView.findViewWithTag("tvDay" + i);
            Date myDate = this.dates.get(i-1);

            // A match is the same calendar day in the default time zone, whatever the time of day.
            boolean sameDay = fullDateFormat.format(myDate).equals(fullDateFormat.format(alreadySelectedDate));
            if(sameDay) {
                //Set this
                tvDay.setTextColor(this.selectedTextColor);
                tvDay.setBackgroundColor(this.selectedBgColor);

                //Save so that listener fires after loop
                setDate = alreadySelectedDate;
            } else {
                //Clear all others
                tvDay.setTextColor(this.unselectedTextColor);
                tvDay.setBackgroundColor(this.unselectedBgColor);
            }
        }
        // The listener fires at most once, and only if some day in the strip matched.
        if(setDate != null) {
            this.listener.onDateSelected(setDate);
        }
    }

    public interface OnDateSelectedListener {
        public void onDateSelected(Date date);
    }
}
