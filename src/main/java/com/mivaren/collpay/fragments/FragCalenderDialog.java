/*
 * Single-calendar dialog that lets the user pick one day between 70 days ago and today. Taps are
 * stored in selection, and the Select button checks that the calendar has a day selected before
 * closing and handing selection to the host. With no day selected it shows a toast and stays open.
 * It extends the framework android.app.DialogFragment, so the framework fragment manager shows it.
 */
package com.mivaren.collpay.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.activities.ActExpenseReportNew;
import com.mivaren.collpay.activities.ActExpenseReportUpdateNew;
import com.mivaren.collpay.utility.CommonUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Picks one day and hands it to ActExpenseReportUpdateNew.onWeekSelected or
 * ActExpenseReportNew.onDateSelected. With ActAddNewExpense or any other host, the dialog just
 * closes.
 */
public class FragCalenderDialog extends DialogFragment implements OnDateSelectedListener, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    /**
     * Updated on every tap through onDateSelected; this, not the calendar's getSelectedDate, is
     * what the host receives.
     */
    CalendarDay selection;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnSelectDate)
    TextView btnSelectDate;

    @OnClick(R.id.btnCancel)
    void clickCancel() {
        getDialog().dismiss();
    }

    @OnClick(R.id.btnSelectDate)
    void clickSelectDate() {
        // The check reads the calendar's own selected date, while the value passed on is the
        // stored selection.
        if (this.calendarView.getSelectedDate() != null) {
            getDialog().dismiss();
            // Host types are tested in this order and each branch returns, so the first match
            // decides.
            Activity mContext = getActivity();
            if (mContext instanceof ActAddNewExpense) {
                return;
            }
            if (mContext instanceof ActExpenseReportUpdateNew) {
                ((ActExpenseReportUpdateNew) getActivity()).onWeekSelected(this.selection);
                return;
            }
            if (mContext instanceof ActExpenseReportNew) {
                ((ActExpenseReportNew) mContext).onDateSelected(this.selection);
                return;
            }
            return;
        }
        // The toast uses the dialog's context, and the dialog stays open for another try.
        CommonUtils.showToast(getDialog().getContext(), "Please select week");
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        this.selection = date;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_calender_dialog, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, v);
        calendarView.setOnDateChangedListener(this);
        // The earliest day comes from the current time, so the window moves with the day the
        // dialog is opened.
        Calendar minDateCalendar = GregorianCalendar.getInstance();
        minDateCalendar.setTime(new Date());
        // 70 days before today
        minDateCalendar.add(Calendar.DAY_OF_YEAR, -70);
        Calendar todayDate = Calendar.getInstance();
        CalendarDay cd = CalendarDay.from(todayDate);
        MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
        // Today is the latest day, so future days cannot be picked.
        builder.setMaximumDate(cd);
        builder.setMinimumDate(minDateCalendar);
        builder.commit();
        return v;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }
}
