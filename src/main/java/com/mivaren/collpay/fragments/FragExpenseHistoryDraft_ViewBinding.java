/*
 * Fills the fragment's annotated view fields from an inflated layout and empties them again. The
 * constructor looks up each id in source and checks its type, throwing if a required view is
 * missing or has a different type. unbind nulls the same fields and drops its target, so it can
 * succeed only once.
 */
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
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private FragExpenseHistoryDraft target;

  public FragExpenseHistoryDraft_ViewBinding(FragExpenseHistoryDraft target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.fabaddExpStatus = Utils.findRequiredViewAsType(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.SegBtnExpenseFor = Utils.findRequiredViewAsType(source, R.id.SegBtnExpenseFor, "field 'SegBtnExpenseFor'", SegmentedButtonGroup.class);
    target.layoutOnBehalf = Utils.findRequiredViewAsType(source, R.id.layoutOnBehalf, "field 'layoutOnBehalf'", LinearLayout.class);
    target.tvSelectOnBehalf = Utils.findRequiredViewAsType(source, R.id.tvSelectOnBehalf, "field 'tvSelectOnBehalf'", TextView.class);
  }

  @Override
  public void unbind() {
    FragExpenseHistoryDraft target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fabaddExpStatus = null;
    target.rlEmpty = null;
    target.SegBtnExpenseFor = null;
    target.layoutOnBehalf = null;
    target.tvSelectOnBehalf = null;
  }
}
