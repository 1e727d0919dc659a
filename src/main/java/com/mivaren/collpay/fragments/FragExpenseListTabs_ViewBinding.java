package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FragExpenseListTabs_ViewBinding implements Unbinder {
    /**
     * Fields are filled from the views whose resource ids share their names, so renaming a field
     * or an id in FragExpenseListTabs needs the same change here.
     */
    public FragExpenseListTabs_ViewBinding(final FragExpenseListTabs target, View source) {
        target.viewPager = c_2.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabStrip = c_2.c(source, R.id.tabStrip, "field 'tabStrip'", PagerStrip.class);
        View view;
        view = c_2.b(source, R.id.exp_history_sort, "field 'exp_history_sort' and method 'clickExpenseSort'");
        target.exp_history_sort = c_2.a(view, R.id.exp_history_sort, "field 'exp_history_sort'", LinearLayout.class);
        // Tapping the sort layout calls clickExpenseSort; the filter layout below calls
        // clickExpenseFilter.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.clickExpenseSort();
            }
        });
        view = c_2.b(source, R.id.exp_history_filer, "field 'exp_history_filer' and method 'clickExpenseFilter'");
        target.exp_history_filer = c_2.a(view, R.id.exp_history_filer, "field 'exp_history_filer'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.clickExpenseFilter();
            }
        });
        target.textSort = c_2.c(source, R.id.textSort, "field 'textSort'", MyTextView.class);
        target.txtFilterDate = c_2.c(source, R.id.txtFilterDate, "field 'txtFilterDate'", MyTextView.class);
    }
}
