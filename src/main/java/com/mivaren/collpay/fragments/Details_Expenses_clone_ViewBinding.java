/*
 * Binds the five annotated fields of Details_Expenses_clone from an inflated view and clears them
 * on unbind. Each lookup throws IllegalStateException when the id is missing or the view has
 * another class, so a layout that matches only in part fails here rather than leaving nulls.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Details_Expenses_clone_ViewBinding implements Unbinder {
    private Details_Expenses_clone target;

    public Details_Expenses_clone_ViewBinding(Details_Expenses_clone details_Expenses_clone, View view) {
        this.target = details_Expenses_clone;
        // The lookups are independent, so their order does not change the result. It only decides
        // which missing id is reported first.
        details_Expenses_clone.tvTotalCount = Utils.findRequiredViewAsType(view, R.id.tvTotalCount, "field 'tvTotalCount'", MyTextView.class);
        details_Expenses_clone.listViewExpenses = Utils.findRequiredViewAsType(view, R.id.listViewExpenses, "field 'listViewExpenses'", ListView.class);
        details_Expenses_clone.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        details_Expenses_clone.rlEmpty = Utils.findRequiredViewAsType(view, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        details_Expenses_clone.fabAddExp = Utils.findRequiredViewAsType(view, R.id.fabAddExp, "field 'fabAddExp'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // unbind can run once per binding. this.target is cleared before the fields, so a repeat
        // call throws.
        Details_Expenses_clone target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalCount = null;
        target.listViewExpenses = null;
        target.btnSubmit = null;
        target.rlEmpty = null;
        target.fabAddExp = null;
    }
}
