package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Connects the four views of FragExpenseHistoryApproved. No listeners are set here; the add
 * button's tap is wired in initViews.
 */
public class FragExpenseHistoryApproved_ViewBinding implements Unbinder {
    public FragExpenseHistoryApproved_ViewBinding(FragExpenseHistoryApproved target, View source) {
        target.listView = c_2.c(source, R.id.listView, "field 'listView'", ListView.class);
        target.fabaddExpStatus = c_2.c(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        target.cardOnBehalf = c_2.c(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
    }

    /**
     * Empty, so fields stay set after unbinding.
     */
    public void unbind() {
    }
}
