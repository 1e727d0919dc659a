/*
 * Two-step date-range picker shown as a dialog: the user picks a start day on one calendar,
 * confirms it, then picks an end day on a second calendar and confirms again. onDateSelected
 * records each tap and previews it in the matching header, and clickSelectDate acts on whichever
 * calendar is visible. After the from confirmation it swaps to the to calendar; after a valid to
 * confirmation it formats both days as dd/MM/yyyy and passes them to dateRangeListener.onPair.
 * clickClear passes two empty strings instead. The fragment's arguments must hold "fromDate" and
 * "toDate" strings, which fill the headers when the view is created.
 */
package com.mivaren.collpay.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.callbacks.StringPairCallback;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;

public class FilterFragCalender extends DialogFragment implements OnDateSelectedListener, DatePickerDialog.OnDateSetListener {
    /**
     * fromDate is set on each from confirmation; toDate is set on each to confirmation, including
     * one that is rejected as earlier than fromDate.
     */
    Date fromDate;
    Date toDate;
    /**
     * Set by any calendar tap; clickSelectDate only shows a toast while it is false.
     */
    boolean datePicked;
    /**
     * Last day tapped on each calendar, read again when the user confirms that step.
     */
    private CalendarDay fromSelection;
    private CalendarDay toSelection;

    /**
     * Receives the finished range; while it is null, confirming or clearing only dismisses the
     * dialog and the flags keep their values.
     */
    private StringPairCallback dateRangeListener;
    @BindView(R.id.fromCalendarView)
    MaterialCalendarView fromCalendarView;
    @BindView(R.id.toCalendarView)
    MaterialCalendarView toCalendarView;
    @BindView(R.id.btnCancel)
    MyTextView btnCancel;
    @BindView(R.id.btnSelectDate)
    MyTextView btnSelectDate;
    @BindView(R.id.btnClearFilter)
    MyTextView btnClearFilter;
    /**
     * Day, month and year of each confirmed date as separate strings, for example "07" and "11"
     * for day 7 of November, joined later as "07/11/" plus the four-digit year.
     */
    private String fromMonth, fromDay, fromYear, toMonth, toDay, toYear;
    @BindView(R.id.txtFromDate)
    MyTextView txtFromDate;
    @BindView(R.id.tvBadgeFromDate)
    TextView tvBadgeFromDate;
    @BindView(R.id.txtToDate)
    MyTextView txtToDate;
    @BindView(R.id.tvBadgeToDate)
    TextView tvBadgeToDate;
    @BindView(R.id.llFromDate)
    LinearLayout llFromDate;
    @BindView(R.id.llToDate)
    LinearLayout llToDate;
    /**
     * The confirmation flags are reset only on cancel, on clear with a listener, or after a sent
     * callback. toDatePicked is reset on each from confirmation.
     */
    boolean fromDateConfirmed;
    boolean toDateConfirmed;
    /**
     * Set only by a tap on the to calendar, so it proves a to day was chosen in the current to
     * step.
     */
    boolean toDatePicked;

    /**
     * Must be set before the user confirms a range or clears, or neither result is delivered.
     */
    public void setDateRangeListener(StringPairCallback dateRangeListener) {
        this.dateRangeListener = dateRangeListener;
    }

    @OnClick(R.id.btnCancel)
    void clickCancel() {
        // Cancel delivers nothing; it only resets the flags, while the headers keep whatever text
        // they show.
        getDialog().dismiss();
        datePicked = false;
        fromDateConfirmed = false;
        toDateConfirmed = false;
    }

    @OnClick(R.id.btnClearFilter)
    void clickClear() {
        // An empty pair is what tells the listener to drop the date filter.
        getDialog().dismiss();
        if (dateRangeListener != null) {
            dateRangeListener.onPair("", "");
            datePicked = false;
            fromDateConfirmed = false;
            toDateConfirmed = false;
        }
    }

    @OnClick(R.id.btnSelectDate)
    void clickSelectDate() {
        // Both strings are assigned only on the delivery path.
        String from;
        String to;
        if (datePicked) {
            // The visible calendar decides the step: from while fromCalendarView shows, otherwise
            // to.
            if (fromCalendarView.getVisibility() == View.VISIBLE) {
                Date date = fromSelection.getCalendar().getTime();
                // The patterns give a two-digit day, the short month name and a two-digit month,
                // so 7 November yields "07", "Nov" and "11" in English.
                String fromDay = (String) DateFormat.format("dd", date);
                String fromMonthName = (String) DateFormat.format("MMM", date);
                String fromMonth = (String) DateFormat.format("MM", date);
                String fromYear = (String) DateFormat.format("yyyy", date);
                this.txtFromDate.setText(fromDay + " " + fromMonthName);
                // The to header goes back to its label, since any earlier to choice no longer
                // counts once the start changes.
                this.txtToDate.setText(getString(R.string.to_date));
                this.fromMonth = fromMonth;
                this.fromDay = fromDay;
                this.fromYear = fromYear;
                fromDateConfirmed = true;
                fromDate = date;
                // Clearing this forces a fresh tap on the to calendar before the next confirmation
                // can succeed.
                toDatePicked = false;
                // Swapping the calendars here makes the next Select press run the to branch.
                toCalendarView.setVisibility(View.VISIBLE);
                fromCalendarView.setVisibility(View.GONE);
                txtFromDate.setTextColor(getResources().getColor(R.color.darker_gray));
                txtToDate.setTextColor(getResources().getColor(R.color.black));
            } else {
                // toDatePicked is cleared on each from confirmation, so a to date must be tapped
                // again after it.
                if (toDatePicked) {
                    Date date = toSelection.getCalendar().getTime();
                    String toDay = (String) DateFormat.format("dd", date);
                    String toDate = (String) DateFormat.format("MMM", date);
                    String toMonth = (String) DateFormat.format("MM", date);
                    String toYear = (String) DateFormat.format("yyyy", date);
                    this.toDate = date;
                    // Date.compareTo returns 1 only when fromDate is later, so an end equal to the
                    // start is accepted as a one-day range.
                    if (fromDate.compareTo(date) == 1) {
                        CommonUtils.showToast(getActivity(), "Please select valid Date");
                    } else {
                        this.txtToDate.setText(toDay + " " + toDate);
                        this.toMonth = toMonth;
                        this.toDay = toDay;
                        this.toYear = toYear;
                        toDateConfirmed = true;
                    }
                } else {
                    CommonUtils.showToast(getActivity(), "Please select 'To' Date");
                }

            }
            // Checked after either branch; delivery happens only once toDateConfirmed is true.
            if (toDateConfirmed) {
                // The dialog closes even with no listener, but the flags are reset only after a
                // delivered result.
                getDialog().dismiss();
                if (this.dateRangeListener != null) {
                    // For example, from 07/11 to 09/11 of the same year reaches onPair as
                    // "07/11/yyyy" and "09/11/yyyy" with the four-digit year filled in.
                    from = fromDay + "/" + fromMonth + "/" + fromYear;
                    to = toDay + "/" + toMonth + "/" + toYear;
                    this.dateRangeListener.onPair(from, to);
                    datePicked = false;
                    fromDateConfirmed = false;
                    toDateConfirmed = false;
                }
            }
        } else {
            CommonUtils.showToast(getActivity(), "Please select Date");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.filter_calander, container, false);
        // A tap outside the dialog dismisses it, the same as Cancel but without resetting the
        // flags.
        getDialog().setCanceledOnTouchOutside(true);
        // Binding fills the @BindView fields, so it must run before any of them are used below.
        ButterKnife.bind(this, v);

        //region FromCalendarView

        fromCalendarView.setOnDateChangedListener(this);
        Calendar todayDate2 = Calendar.getInstance();

        CalendarDay cd2 = CalendarDay.from(todayDate2);
        MaterialCalendarView.StateBuilder fromCalBuilder = fromCalendarView.state().edit();
        // The latest day that can be picked is today as of view creation; there is no earliest
        // day.
        fromCalBuilder.setMaximumDate(cd2);
        fromCalBuilder.commit();
        //endregion

        //region ToCalendarView

        toCalendarView.setOnDateChangedListener(this);
        Calendar todayDate = Calendar.getInstance();
        CalendarDay cd = CalendarDay.from(todayDate);
        MaterialCalendarView.StateBuilder toCalBuilder = toCalendarView.state().edit();
        toCalBuilder.setMaximumDate(cd);
        toCalBuilder.commit();
        //endregion

        toCalendarView.setVisibility(View.GONE);
        fromCalendarView.setVisibility(View.VISIBLE);
        // getArguments must be non-null and hold both keys; these texts show until a day is
        // tapped.
        txtFromDate.setText(getArguments().getString("fromDate"));
        txtToDate.setText(getArguments().getString("toDate"));
        return v;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is not read, so every tap is recorded as a choice for the visible
        // calendar.
        if (this.fromCalendarView.getVisibility() == View.VISIBLE) {
            this.fromSelection = date;
            Date fromDate = this.fromSelection.getCalendar().getTime();

            // Only the header changes here; the from fields are filled in on confirmation.
            this.txtFromDate.setText(DateFormat.format("dd", fromDate) + " " + DateFormat.format("MMM", fromDate));
        } else {
            this.toSelection = date;
            Date toDate = this.toSelection.getCalendar().getTime();
            txtToDate.setText(DateFormat.format("dd", toDate) + " " + DateFormat.format("MMM", toDate));
            toDatePicked = true;
        }
        // Set for taps on either calendar, so it does not show which step the tap belonged to.
        datePicked = true;
    }

    @OnClick(R.id.llFromDate)
    void onClickFromDateView() {
        // Going back to the from step withdraws the from confirmation, so the to header stays
        // locked until Select is pressed again.
        fromDateConfirmed = false;
        toCalendarView.setVisibility(View.GONE);
        fromCalendarView.setVisibility(View.VISIBLE);
        txtFromDate.setTextColor(getResources().getColor(R.color.black));
        txtToDate.setTextColor(getResources().getColor(R.color.darker_gray));
    }

    @OnClick(R.id.llToDate)
    void onClickToDateView() {
        // The to calendar can be opened only after a from confirmation; otherwise the user gets a
        // toast.
        if (fromDateConfirmed) {
            toCalendarView.setVisibility(View.VISIBLE);
            fromCalendarView.setVisibility(View.GONE);
            txtFromDate.setTextColor(getResources().getColor(R.color.darker_gray));
            txtToDate.setTextColor(getResources().getColor(R.color.black));
        } else {
            CommonUtils.showToast(getActivity(), "Please select 'From Date' first");
        }
    }
}
