/*
 * Generated ButterKnife binder for FragExpenseListTabs: the constructor looks up each bound view
 * by id in the inflated layout, stores it in the fragment's fields and routes clicks on the sort
 * and filter rows to clickExpenseSort and clickExpenseFilter, and unbind reverses this once.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FragExpenseListTabs_ViewBinding implements Unbinder {
    private FragExpenseListTabs target;

    public FragExpenseListTabs_ViewBinding(final FragExpenseListTabs target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so a layout change fails at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerStrip.class);
        View view;
        view = Utils.findRequiredView(source, R.id.exp_history_sort, "field 'exp_history_sort' and method 'clickExpenseSort'");
        target.exp_history_sort = Utils.castView(view, R.id.exp_history_sort, "field 'exp_history_sort'", LinearLayout.class);
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable, so a
        // fast double tap calls clickExpenseSort once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExpenseSort();
            }
        });
        view = Utils.findRequiredView(source, R.id.exp_history_filer, "field 'exp_history_filer' and method 'clickExpenseFilter'");
        target.exp_history_filer = Utils.castView(view, R.id.exp_history_filer, "field 'exp_history_filer'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExpenseFilter();
            }
        });
        target.textSort = Utils.findRequiredViewAsType(source, R.id.textSort, "field 'textSort'", MyTextView.class);
        target.txtFilterDate = Utils.findRequiredViewAsType(source, R.id.txtFilterDate, "field 'txtFilterDate'", MyTextView.class);
    }

    @Override
    public void unbind() {
        FragExpenseListTabs target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabStrip = null;
        // Click listeners are removed before the fields are cleared, so the views no longer hold a
        // reference back to the fragment.
        target.exp_history_sort.setOnClickListener(null);
        target.exp_history_sort = null;
        target.exp_history_filer.setOnClickListener(null);
        target.exp_history_filer = null;
        target.textSort = null;
        target.txtFilterDate = null;
    }
}
