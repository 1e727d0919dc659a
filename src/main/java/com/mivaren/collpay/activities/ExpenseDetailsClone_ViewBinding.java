/*
 * Connects ExpenseDetailsClone's view fields to the layout by id, and sends clicks on btnBack and
 * btnClone to clickBack and clickClone. unbind removes those click listeners and clears every
 * field. The required lookups throw at bind time if a view is missing or has the wrong type.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ExpenseDetailsClone_ViewBinding implements Unbinder {
    private ExpenseDetailsClone target;

    public ExpenseDetailsClone_ViewBinding(final ExpenseDetailsClone target, View source) {
        this.target = target;
        // The view is fetched once and used for both the field assignment and the click listener,
        // so both refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", AppCompatImageView.class);
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread post, so a fast double tap calls clickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txtManagerName, "field 'txtManagerName'", MyTextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", MyTextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", MyTextView.class);
        target.imgStatusBtn = Utils.findRequiredViewAsType(source, R.id.imgStatusBtn, "field 'imgStatusBtn'", AppCompatImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", MyTextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", MyTextView.class);
        target.tvTotalSelected = Utils.findRequiredViewAsType(source, R.id.tvTotalSelected, "field 'tvTotalSelected'", MyTextView.class);
        target.listViewExpenses = Utils.findRequiredViewAsType(source, R.id.listViewExpenses, "field 'listViewExpenses'", ListView.class);
        View view2 = Utils.findRequiredView(source, R.id.btnClone, "field 'btnClone' and method 'clickClone'");
        target.btnClone = Utils.castView(view2, R.id.btnClone, "field 'btnClone'", MyButton.class);
        // The same debouncing applies here, so one quick double tap on clone starts
        // ActExpenseReportUpdateNew only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.clickClone();
            }
        });
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExpenseDetailsClone target = this.target;
        // Clearing target first means a repeated unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listeners are removed before the fields are nulled, while the views can still be
        // reached through those fields.
        target.btnBack.setOnClickListener(null);
        target.btnBack = null;
        target.txtManagerName = null;
        target.txtAmount = null;
        target.txtDate = null;
        target.imgStatusBtn = null;
        target.tvHeader = null;
        target.tvTotalCount = null;
        target.tvTotalSelected = null;
        target.listViewExpenses = null;
        target.btnClone.setOnClickListener(null);
        target.btnClone = null;
        target.rlEmpty = null;
    }
}
