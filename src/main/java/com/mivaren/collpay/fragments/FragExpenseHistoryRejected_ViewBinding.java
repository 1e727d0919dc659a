/*
 * Assigns the four bound view fields of FragExpenseHistoryRejected by looking each one up by id in
 * the given root view.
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

public class FragExpenseHistoryRejected_ViewBinding implements Unbinder {

    /**
     * Each field uses a required lookup: a missing id, or a view of the wrong class, fails right
     * here with the field's name in the error instead of leaving null.
     */
    public FragExpenseHistoryRejected_ViewBinding(FragExpenseHistoryRejected target, View source) {
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.fabaddExpStatus = Utils.findRequiredViewAsType(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        target.cardOnBehalf = Utils.findRequiredViewAsType(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
