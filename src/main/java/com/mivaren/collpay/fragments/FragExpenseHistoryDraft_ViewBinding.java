package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragExpenseHistoryDraft_ViewBinding implements Unbinder {
  public FragExpenseHistoryDraft_ViewBinding(FragExpenseHistoryDraft target, View source) {
    target.listView = Utils.c(source, R.id.listView, "field 'listView'", ListView.class);
    target.fabaddExpStatus = Utils.c(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
    target.rlEmpty = Utils.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.SegBtnExpenseFor = Utils.c(source, R.id.SegBtnExpenseFor, "field 'SegBtnExpenseFor'", SegmentedButtonGroup.class);
    target.layoutOnBehalf = Utils.c(source, R.id.layoutOnBehalf, "field 'layoutOnBehalf'", LinearLayout.class);
    target.tvSelectOnBehalf = Utils.c(source, R.id.tvSelectOnBehalf, "field 'tvSelectOnBehalf'", TextView.class);
  }
}
