package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragExpenseHistoryInProcess_ViewBinding implements Unbinder {
  public FragExpenseHistoryInProcess_ViewBinding(FragExpenseHistoryInProcess target,
      View source) {
    target.listView = Utils.c(source, R.id.listView, "field 'listView'", ListView.class);
    target.fabaddExpStatus = Utils.c(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
    target.rlEmpty = Utils.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.cardOnBehalf = Utils.c(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
  }
}
