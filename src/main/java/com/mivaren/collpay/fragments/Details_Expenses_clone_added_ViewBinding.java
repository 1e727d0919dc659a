/*
 * Binds the five annotated fields of Details_Expenses_clone_added from an inflated view and nulls
 * them on unbind. It repeats the Details_Expenses_clone binding id for id, because each target
 * class needs its own binding type.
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

public class Details_Expenses_clone_added_ViewBinding implements Unbinder {
    private Details_Expenses_clone_added target;

    public Details_Expenses_clone_added_ViewBinding(Details_Expenses_clone_added details_Expenses_clone_added, View view) {
        this.target = details_Expenses_clone_added;
        // A missing id, or a view that is not the listed class, throws IllegalStateException and
        // names the quoted field. tvTotalCount must be a MyTextView and fabAddExp a material
        // FloatingActionButton.
        details_Expenses_clone_added.tvTotalCount = Utils.findRequiredViewAsType(view, R.id.tvTotalCount, "field 'tvTotalCount'", MyTextView.class);
        details_Expenses_clone_added.listViewExpenses = Utils.findRequiredViewAsType(view, R.id.listViewExpenses, "field 'listViewExpenses'", ListView.class);
        details_Expenses_clone_added.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        details_Expenses_clone_added.rlEmpty = Utils.findRequiredViewAsType(view, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        details_Expenses_clone_added.fabAddExp = Utils.findRequiredViewAsType(view, R.id.fabAddExp, "field 'fabAddExp'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // The local copy and the null check make unbind single-use: a second call throws instead
        // of nulling the fields again.
        Details_Expenses_clone_added target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalCount = null;
        target.listViewExpenses = null;
        target.btnSubmit = null;
        target.rlEmpty = null;
        target.fabAddExp = null;
    }
}
