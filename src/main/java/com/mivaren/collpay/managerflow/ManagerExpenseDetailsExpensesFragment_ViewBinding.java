/*
 * Binds the count label, list, empty-state view and add button of the expenses tab into the
 * fragment; unbind clears them. ButterKnife.bind in setupView constructs this binder.
 */
package com.mivaren.collpay.managerflow;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ManagerExpenseDetailsExpensesFragment_ViewBinding implements Unbinder {
  private ManagerExpenseDetailsExpensesFragment target;

  public ManagerExpenseDetailsExpensesFragment_ViewBinding(
      ManagerExpenseDetailsExpensesFragment target, View source) {
    this.target = target;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.listViewExpenses = Utils.findRequiredViewAsType(source, R.id.listViewExpenses, "field 'listViewExpenses'", ListView.class);
    // rlEmpty is declared as a plain View in the fragment, so it is looked up without a type cast.
    target.rlEmpty = Utils.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
    target.fabAddExp = Utils.findRequiredViewAsType(source, R.id.fabAddExp, "field 'fabAddExp'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ManagerExpenseDetailsExpensesFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.listViewExpenses = null;
    target.rlEmpty = null;
    target.fabAddExp = null;
  }
}
