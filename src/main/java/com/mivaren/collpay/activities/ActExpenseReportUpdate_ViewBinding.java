/*
 * Wires three required TextView fields of ActExpenseReportUpdate (manager name, expense-for and
 * total amount) from a root view. unbind nulls them and forgets the target, and throws if it is
 * called a second time.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class ActExpenseReportUpdate_ViewBinding implements Unbinder {
  private ActExpenseReportUpdate target;

  public ActExpenseReportUpdate_ViewBinding(ActExpenseReportUpdate target, View source) {
    this.target = target;
    // Each lookup fails with a message naming the field when the id is missing or its view is not
    // a TextView.
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
    target.tvExpenseFor = Utils.findRequiredViewAsType(source, R.id.tvExpenseFor, "field 'tvExpenseFor'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActExpenseReportUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagerName = null;
    target.tvExpenseFor = null;
    target.tvTotalAmount = null;
  }
}
