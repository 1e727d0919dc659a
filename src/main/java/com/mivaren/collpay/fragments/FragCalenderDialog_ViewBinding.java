package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Connects calendarView and the two buttons of FragCalenderDialog. Each button lookup is reused
 * for the field and for the listener that forwards the tap.
 */
public class FragCalenderDialog_ViewBinding implements Unbinder {
    public FragCalenderDialog_ViewBinding(final FragCalenderDialog target, View source) {
        target.calendarView = c_2.c(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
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
    }

    /**
     * Empty, so nothing is detached on unbind.
     */
    public void unbind() {
    }
}
