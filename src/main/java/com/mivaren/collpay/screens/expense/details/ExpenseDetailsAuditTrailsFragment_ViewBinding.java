/*
 * Binds the audit trail fragment's list view and its empty-state layout from the inflated root,
 * checking the type of each, and nulls both on unbind. A second unbind throws because the target
 * has already been cleared.
 */
package com.mivaren.collpay.screens.expense.details;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class ExpenseDetailsAuditTrailsFragment_ViewBinding implements Unbinder {
  private ExpenseDetailsAuditTrailsFragment target;

  public ExpenseDetailsAuditTrailsFragment_ViewBinding(
      ExpenseDetailsAuditTrailsFragment target, View source) {
    this.target = target;
    target.listViewAuditTrail = Utils.findRequiredViewAsType(source, R.id.listViewAuditTrail, "field 'listViewAuditTrail'", ListView.class);
    // rlEmpty must be a RelativeLayout here, matching the fragment field's declared type.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExpenseDetailsAuditTrailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewAuditTrail = null;
    target.rlEmpty = null;
  }
}
