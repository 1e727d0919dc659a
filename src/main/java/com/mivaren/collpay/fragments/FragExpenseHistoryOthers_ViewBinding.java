/*
 * Fills the fragment's annotated view fields from an inflated layout and empties them again. Each
 * lookup checks the id and the type and throws if a required view is missing or has another type.
 * unbind nulls the same fields and drops its target, so it works only once.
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

public class FragExpenseHistoryOthers_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which it marks the bindings as already released.
   */
  private FragExpenseHistoryOthers target;

  public FragExpenseHistoryOthers_ViewBinding(FragExpenseHistoryOthers target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.fabaddExpStatus = Utils.findRequiredViewAsType(source, R.id.fabaddExpStatus, "field 'fabaddExpStatus'", FloatingActionButton.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.cardOnBehalf = Utils.findRequiredViewAsType(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
  }

  @Override
  public void unbind() {
    FragExpenseHistoryOthers target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fabaddExpStatus = null;
    target.rlEmpty = null;
    target.cardOnBehalf = null;
  }
}
