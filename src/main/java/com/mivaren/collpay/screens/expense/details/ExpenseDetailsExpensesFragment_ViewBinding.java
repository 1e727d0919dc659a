/*
 * Binds the four views of ExpenseDetailsExpensesFragment by id and attaches the add-expense click.
 * The floating button is looked up once as a plain View, so the same instance can be cast into
 * fabAddExp and given the listener.
 */
package com.mivaren.collpay.screens.expense.details;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ExpenseDetailsExpensesFragment_ViewBinding implements Unbinder {

  public ExpenseDetailsExpensesFragment_ViewBinding(final ExpenseDetailsExpensesFragment target, View source) {
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", MyTextView.class);
    target.listViewExpenses = Utils.findRequiredViewAsType(source, R.id.listViewExpenses, "field 'listViewExpenses'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    View addExpenseView = Utils.findRequiredView(source, R.id.fabAddExp, "field 'fabAddExp' and method 'clickAddExp'");
    target.fabAddExp = Utils.castView(addExpenseView, R.id.fabAddExp, "field 'fabAddExp'", FloatingActionButton.class);
    // DebouncingOnClickListener filters out rapid repeat taps, so clickAddExp runs once rather
    // than opening several add screens.
    addExpenseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickAddExp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
