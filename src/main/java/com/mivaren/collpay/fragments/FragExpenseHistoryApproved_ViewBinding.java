/*
 * Binds the list, add button, empty-state layout and on-behalf card of the expense history layout
 * to the fields of a FragExpenseHistoryApproved, with no click handlers.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragExpenseHistoryApproved_ViewBinding implements Unbinder {
    /**
     * Each lookup fails with the quoted description if the id is missing, so the layout must hold
     * all four ids.
     */
    public FragExpenseHistoryApproved_ViewBinding(FragExpenseHistoryApproved target, View source) {
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.fabaddExpStatus = Utils.findRequiredViewAsType(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        target.cardOnBehalf = Utils.findRequiredViewAsType(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
    }

    public void unbind() {
    }
}
