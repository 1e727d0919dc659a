/*
 * Sets out an abstract date-range filter dialog with bound views for from and to calendars, date
 * labels, badge texts and three action buttons, plus five click handlers left to subclasses. It
 * extends the framework android.app.DialogFragment. It declares the calendar date-selected and
 * date-picker listener interfaces without implementing their methods, so a concrete subclass must
 * supply those as well.
 */
package com.mivaren.collpay.fragments;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public abstract class FilterActCalender extends DialogFragment implements OnDateSelectedListener, DatePickerDialog.OnDateSetListener {
    @BindView(com.mivaren.collpay.R.id.btnSelectDate)
    TextView btnSelectDate;

    @BindView(com.mivaren.collpay.R.id.btnCancel)
    TextView btnCancel;

    @BindView(com.mivaren.collpay.R.id.btnClearFilter)
    TextView btnClearFilter;

    /**
     * fromCalendarView and toCalendarView are MaterialCalendarView widgets from the
     * prolificinteractive library, separate from the DatePickerDialog whose listener this class
     * also declares.
     */
    @BindView(com.mivaren.collpay.R.id.fromCalendarView)
    MaterialCalendarView fromCalendarView;

    @BindView(com.mivaren.collpay.R.id.toCalendarView)
    MaterialCalendarView toCalendarView;

    @BindView(com.mivaren.collpay.R.id.txtFromDate)
    TextView txtFromDate;

    @BindView(com.mivaren.collpay.R.id.txtToDate)
    TextView txtToDate;

    @BindView(com.mivaren.collpay.R.id.llFromDate)
    LinearLayout llFromDate;

    @BindView(com.mivaren.collpay.R.id.llToDate)
    LinearLayout llToDate;

    @BindView(com.mivaren.collpay.R.id.tvBadgeFromDate)
    TextView tvBadgeFromDate;

    @BindView(com.mivaren.collpay.R.id.tvBadgeToDate)
    TextView tvBadgeToDate;

    /**
     * The five handlers are abstract and package-private, so only a subclass in this package can
     * override them and become concrete.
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
