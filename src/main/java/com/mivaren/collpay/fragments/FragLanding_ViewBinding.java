/*
 * Binds FragLanding's views by id and connects its click methods. The constructor looks up each
 * required view, stores it in the matching fragment field and, for four views, attaches a
 * debounced listener that calls clickAddExpense, clickViewAll, clickEmptyAddExpense or
 * clickViewExpense. unbind then removes those listeners and nulls every field, and it works only
 * once per binding.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FragLanding_ViewBinding implements Unbinder {
    private FragLanding target;
    /**
     * Kept here because the fragment has no field for viewExpLayout, yet unbind still needs it to
     * remove its listener.
     */
    private View viewViewExpLayout;

    public FragLanding_ViewBinding(final FragLanding target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with an exception carrying this description if the id is missing
        // from the inflated layout.
        target.btnAddExpense = Utils.findRequiredView(source, R.id.addExpLayout, "field 'btnAddExpense' and method 'clickAddExpense'");
        view = target.btnAddExpense;
        // The debouncing listener drops rapid repeat taps, so one press does not start two
        // activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickAddExpense();
            }
        });
        target.btnViewExpense = Utils.findRequiredViewAsType(source, R.id.btnViewExpense, "field 'btnViewExpense'", AppCompatImageView.class);
        target.mApproveExpensesLayout = Utils.findRequiredView(source, R.id.ll_approve_expenses, "field 'mApproveExpensesLayout'");
        target.mApproveExpensesLayoutDivider = Utils.findRequiredView(source, R.id.view3, "field 'mApproveExpensesLayoutDivider'");
        view = Utils.findRequiredView(source, R.id.btnViewAll, "field 'btnViewAll' and method 'clickViewAll'");
        // castView checks the found view is a Button and reports the same field name if it is not.
        target.btnViewAll = Utils.castView(view, R.id.btnViewAll, "field 'btnViewAll'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickViewAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.emptyAddExpense, "field 'emptyAddExpense' and method 'clickEmptyAddExpense'");
        target.emptyAddExpense = Utils.castView(view, R.id.emptyAddExpense, "field 'emptyAddExpense'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickEmptyAddExpense();
            }
        });
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.txt_viewExp = Utils.findRequiredViewAsType(source, R.id.txt_viewExp, "field 'txt_viewExp'", MyTextView.class);
        (viewViewExpLayout = Utils.findRequiredView(source, R.id.viewExpLayout, "method 'clickViewExpense'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickViewExpense();
            }
        });
    }

    @Override
    public void unbind() {
        FragLanding target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the fields are nulled, since the fields are the only
        // references to those views.
        target.btnAddExpense.setOnClickListener(null);
        target.btnAddExpense = null;
        target.btnViewExpense = null;
        target.mApproveExpensesLayout = null;
        target.mApproveExpensesLayoutDivider = null;
        target.btnViewAll.setOnClickListener(null);
        target.btnViewAll = null;
        target.emptyAddExpense.setOnClickListener(null);
        target.emptyAddExpense = null;
        target.rlEmpty = null;
        target.listView = null;
        target.txt_viewExp = null;
        viewViewExpLayout.setOnClickListener(null);
        viewViewExpLayout = null;
    }
}
