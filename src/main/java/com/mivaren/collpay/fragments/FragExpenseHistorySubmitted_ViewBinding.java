package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragExpenseHistorySubmitted_ViewBinding implements Unbinder {

    /**
     * Sets the four bound view fields of target from source by id; ButterKnife.bind in initViews
     * must run before those views are used.
     */
    public FragExpenseHistorySubmitted_ViewBinding(FragExpenseHistorySubmitted target, View source) {
        target.listView = c_2.c(source, R.id.listView, "field 'listView'", ListView.class);
        target.fabaddExpStatus = c_2.c(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        target.cardOnBehalf = c_2.c(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
    }

    /**
     * No field is reset here, so target keeps its view references afterwards.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
