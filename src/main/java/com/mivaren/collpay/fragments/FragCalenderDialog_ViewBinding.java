/*
 * Binds the single calendar and the two buttons of the one-day picker layout to a
 * FragCalenderDialog and sends button taps to its clickCancel and clickSelectDate handlers.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class FragCalenderDialog_ViewBinding implements Unbinder {
    /**
     * Each required lookup fails with the quoted description if the id is missing from the layout.
     */
    public FragCalenderDialog_ViewBinding(final FragCalenderDialog target, View source) {
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'clickCancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectDate, "field 'btnSelectDate' and method 'clickSelectDate'");
        target.btnSelectDate = Utils.castView(view, R.id.btnSelectDate, "field 'btnSelectDate'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSelectDate();
            }
        });
    }

    public void unbind() {
    }
}
