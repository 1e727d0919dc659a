/*
 * Wires the six @BindView fields of ActExpenseReportUpdateNew to views found in a given root, and
 * clears them again on unbind. Each lookup is required, and the message names the field whose view
 * is missing or of the wrong type.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ActExpenseReportUpdateNew_ViewBinding implements Unbinder {
  private ActExpenseReportUpdateNew target;

  /**
   * The target is kept only so that unbind can later null the same fields.
   */
  public ActExpenseReportUpdateNew_ViewBinding(ActExpenseReportUpdateNew target, View source) {
    this.target = target;
    target.btnAttachmentsTab = Utils.findRequiredViewAsType(source, R.id.btnAttachmentsTab, "field 'btnAttachmentsTab'", Button.class);
    target.viewExpensesTab = Utils.findRequiredView(source, R.id.viewExpensesTab, "field 'viewExpensesTab'");
    target.tvAmountClone = Utils.findRequiredViewAsType(source, R.id.tvAmountClone, "field 'tvAmountClone'", MyTextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", MyTextView.class);
    target.listViewExpenses = Utils.findRequiredViewAsType(source, R.id.listViewExpenses, "field 'listViewExpenses'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActExpenseReportUpdateNew target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAttachmentsTab = null;
    target.viewExpensesTab = null;
    target.tvAmountClone = null;
    target.tvTotalCount = null;
    target.listViewExpenses = null;
    target.rlEmpty = null;
  }
}
