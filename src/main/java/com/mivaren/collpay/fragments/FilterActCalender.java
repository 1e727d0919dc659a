package com.mivaren.collpay.fragments;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.p;

/**
 * Date-range filter dialog built on the platform android.app.DialogFragment, with from and to
 * calendars and their badges. Concrete subclasses must implement onDateSet and the click handlers
 * below.
 */
public abstract class FilterActCalender extends DialogFragment implements p, DatePickerDialog.OnDateSetListener {
    @BindView
    TextView btnSelectDate;

    @BindView
    TextView btnCancel;

    @BindView
    TextView btnClearFilter;

    @BindView
    MaterialCalendarView fromCalendarView;

    @BindView
    MaterialCalendarView toCalendarView;

    @BindView
    TextView txtFromDate;

    @BindView
    TextView txtToDate;

    @BindView
    LinearLayout llFromDate;

    @BindView
    LinearLayout llToDate;

    @BindView
    TextView tvBadgeFromDate;

    @BindView
    TextView tvBadgeToDate;

    /**
     * These abstract methods are package-private, so only subclasses in this package can implement
     * them.
     */
    @OnClick
    abstract void clickCancel();

    @OnClick
    abstract void clickClear();

    @OnClick
    abstract void clickSelectDate();

    @OnClick
    abstract void onClickFromDateView();

    @OnClick
    abstract void onClickToDateView();
}
