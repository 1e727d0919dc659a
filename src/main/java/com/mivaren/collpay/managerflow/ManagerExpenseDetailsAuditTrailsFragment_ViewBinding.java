/*
 * ButterKnife binder whose constructor looks up the list and the empty-state view in the inflated
 * layout and writes them into the fragment's fields; unbind clears them again.
 */
package com.mivaren.collpay.managerflow;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class ManagerExpenseDetailsAuditTrailsFragment_ViewBinding implements Unbinder {
  private ManagerExpenseDetailsAuditTrailsFragment target;

  public ManagerExpenseDetailsAuditTrailsFragment_ViewBinding(
      ManagerExpenseDetailsAuditTrailsFragment target, View source) {
    this.target = target;
    target.listViewAuditTrail = Utils.findRequiredViewAsType(source, R.id.listViewAuditTrail, "field 'listViewAuditTrail'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManagerExpenseDetailsAuditTrailsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binder can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewAuditTrail = null;
    target.rlEmpty = null;
  }
}
