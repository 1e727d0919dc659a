/*
 * Binds the views of a two-calendar date-range layout to the fields of a FilterActCalender and
 * sends taps on five of them to its handler methods. The constructor does all the lookups and
 * wiring in one pass, and unbind undoes them. The binding keeps the target until unbind runs, so
 * one binding serves one bind/unbind cycle.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class FilterActCalender_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards, which marks the binding as already
     * released.
     */
    private FilterActCalender target;

    /**
     * Each required lookup fails with the quoted description if the layout lacks that id, so the
     * layout must contain all eleven ids before this runs.
     */
    public FilterActCalender_ViewBinding(final FilterActCalender target, View source) {
        this.target = target;
        target.fromCalendarView = Utils.findRequiredViewAsType(source, R.id.fromCalendarView, "field 'fromCalendarView'", MaterialCalendarView.class);
        target.toCalendarView = Utils.findRequiredViewAsType(source, R.id.toCalendarView, "field 'toCalendarView'", MaterialCalendarView.class);
        // The view is looked up untyped first so the same reference can both be cast into the
        // field and get the click listener.
        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'clickCancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a double tap calls clickCancel once.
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
        view = Utils.findRequiredView(source, R.id.btnClearFilter, "field 'btnClearFilter' and method 'clickClear'");
        target.btnClearFilter = Utils.castView(view, R.id.btnClearFilter, "field 'btnClearFilter'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClear();
            }
        });
        // These four views only get fields, not click handlers, so they display state and do not
        // react to taps.
        target.txtFromDate = Utils.findRequiredViewAsType(source, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
        target.tvBadgeFromDate = Utils.findRequiredViewAsType(source, R.id.tvBadgeFromDate, "field 'tvBadgeFromDate'", TextView.class);
        target.txtToDate = Utils.findRequiredViewAsType(source, R.id.txtToDate, "field 'txtToDate'", TextView.class);
        target.tvBadgeToDate = Utils.findRequiredViewAsType(source, R.id.tvBadgeToDate, "field 'tvBadgeToDate'", TextView.class);
        // The two header rows are LinearLayouts, not text views, so the tap area is the whole row.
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

    /**
     * Detaches the click listeners and clears the bound fields of the target.
     */
    public void unbind() {
        // The field is copied into a local so it can be nulled before the clearing steps that
        // follow.
        FilterActCalender target = this.target;
        // A second unbind finds the field already null and returns at once, so repeated calls are
        // harmless.
        if (target == null) {
            return;
        }
        this.target = null;
        // Listeners are removed while the button fields still hold their views; nulling the fields
        // first would leave no reference to reach them.
        target.btnCancel.setOnClickListener(null);
        target.btnSelectDate.setOnClickListener(null);
        target.btnClearFilter.setOnClickListener(null);
        target.llFromDate.setOnClickListener(null);
        target.llToDate.setOnClickListener(null);
        // Clearing every bound field leaves the target holding no views from this layout.
        target.fromCalendarView = null;
        target.toCalendarView = null;
        target.btnCancel = null;
        target.btnSelectDate = null;
        target.btnClearFilter = null;
        target.txtFromDate = null;
        target.tvBadgeFromDate = null;
        target.txtToDate = null;
        target.tvBadgeToDate = null;
        target.llFromDate = null;
        target.llToDate = null;
    }
}
