/*
 * Binds the calendar-range layout to a FilterFragCalender: the two calendars, three buttons, four
 * text views and two header rows go into its fields, and taps are routed to its handlers. The
 * buttons and date headers are cast to MyTextView, matching the fragment's field types, and the
 * badges to plain TextView. FilterFragCalender.onCreateView reaches this through ButterKnife.bind,
 * after which every field used by the fragment is set.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class FilterFragCalender_ViewBinding implements Unbinder {
    /**
     * A required id missing from the layout makes the lookup fail with the quoted description, so
     * the layout must hold all eleven ids.
     */
    public FilterFragCalender_ViewBinding(final FilterFragCalender target, View source) {
        target.fromCalendarView = Utils.findRequiredViewAsType(source, R.id.fromCalendarView, "field 'fromCalendarView'", MaterialCalendarView.class);
        target.toCalendarView = Utils.findRequiredViewAsType(source, R.id.toCalendarView, "field 'toCalendarView'", MaterialCalendarView.class);
        // Each clickable view is found once, then cast into the field and given a listener through
        // the same reference.
        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'clickCancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", MyTextView.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a double tap on Cancel runs clickCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectDate, "field 'btnSelectDate' and method 'clickSelectDate'");
        target.btnSelectDate = Utils.castView(view, R.id.btnSelectDate, "field 'btnSelectDate'", MyTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSelectDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClearFilter, "field 'btnClearFilter' and method 'clickClear'");
        target.btnClearFilter = Utils.castView(view, R.id.btnClearFilter, "field 'btnClearFilter'", MyTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClear();
            }
        });
        // The badges and date texts get no click handler; taps on a date header reach
        // onClickFromDateView or onClickToDateView through the enclosing row instead.
        target.txtFromDate = Utils.findRequiredViewAsType(source, R.id.txtFromDate, "field 'txtFromDate'", MyTextView.class);
        target.tvBadgeFromDate = Utils.findRequiredViewAsType(source, R.id.tvBadgeFromDate, "field 'tvBadgeFromDate'", TextView.class);
        target.txtToDate = Utils.findRequiredViewAsType(source, R.id.txtToDate, "field 'txtToDate'", MyTextView.class);
        target.tvBadgeToDate = Utils.findRequiredViewAsType(source, R.id.tvBadgeToDate, "field 'tvBadgeToDate'", TextView.class);
        // The whole LinearLayout row is the tap target, so a tap anywhere on it switches the
        // visible calendar.
        view = Utils.findRequiredView(source, R.id.llFromDate, "field 'llFromDate' and method 'onClickFromDateView'");
        target.llFromDate = Utils.castView(view, R.id.llFromDate, "field 'llFromDate'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFromDateView();
            }
        });
        view = Utils.findRequiredView(source, R.id.llToDate, "field 'llToDate' and method 'onClickToDateView'");
        target.llToDate = Utils.castView(view, R.id.llToDate, "field 'llToDate'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickToDateView();
            }
        });
    }

    public void unbind() {
    }
}
