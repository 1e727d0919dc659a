package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Connects the views and click handlers of FilterActCalender to the inflated layout. Each id must
 * exist in that layout, and the field and handler names here must match the target's members.
 */
public class FilterActCalender_ViewBinding implements Unbinder {
    public FilterActCalender_ViewBinding(final FilterActCalender target, View source) {
        target.fromCalendarView = c_2.c(source, R.id.fromCalendarView, "field 'fromCalendarView'", MaterialCalendarView.class);
        target.toCalendarView = c_2.c(source, R.id.toCalendarView, "field 'toCalendarView'", MaterialCalendarView.class);
        // One lookup serves both the field and the click listener, which forwards the tap to the
        // named handler.
        View view = c_2.b(source, R.id.btnCancel, "field 'btnCancel' and method 'clickCancel'");
        target.btnCancel = c_2.a(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.clickCancel();
            }
        });
        view = c_2.b(source, R.id.btnSelectDate, "field 'btnSelectDate' and method 'clickSelectDate'");
        target.btnSelectDate = c_2.a(view, R.id.btnSelectDate, "field 'btnSelectDate'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.clickSelectDate();
            }
        });
        view = c_2.b(source, R.id.btnClearFilter, "field 'btnClearFilter' and method 'clickClear'");
        target.btnClearFilter = c_2.a(view, R.id.btnClearFilter, "field 'btnClearFilter'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.clickClear();
            }
        });
        // These four views get no listener. Only the three buttons and the two date rows react to
        // taps.
        target.txtFromDate = c_2.c(source, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
        target.tvBadgeFromDate = c_2.c(source, R.id.tvBadgeFromDate, "field 'tvBadgeFromDate'", TextView.class);
        target.txtToDate = c_2.c(source, R.id.txtToDate, "field 'txtToDate'", TextView.class);
        target.tvBadgeToDate = c_2.c(source, R.id.tvBadgeToDate, "field 'tvBadgeToDate'", TextView.class);
        view = c_2.b(source, R.id.llFromDate, "field 'llFromDate' and method 'onClickFromDateView'");
        target.llFromDate = c_2.a(view, R.id.llFromDate, "field 'llFromDate'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClickFromDateView();
            }
        });
        view = c_2.b(source, R.id.llToDate, "field 'llToDate' and method 'onClickToDateView'");
        target.llToDate = c_2.a(view, R.id.llToDate, "field 'llToDate'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClickToDateView();
            }
        });
    }

    /**
     * Empty, so fields and listeners stay attached after unbinding.
     */
    public void unbind() {
    }
}
