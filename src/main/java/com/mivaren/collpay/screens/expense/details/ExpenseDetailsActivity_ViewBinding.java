/*
 * Binds the expense details screen by looking up each required view under the root and storing it
 * on the activity's fields. Taps on the back and submit buttons are routed to the activity's
 * clickBack and clickSubmit. unbind reverses this, detaching both click listeners before nulling
 * the fields so the views no longer reach the activity. Unbinding twice throws.
 */
package com.mivaren.collpay.screens.expense.details;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ExpenseDetailsActivity_ViewBinding implements Unbinder {
  private ExpenseDetailsActivity target;

  /**
   * target is final so the anonymous listeners can call back into this same activity instance.
   */
  public ExpenseDetailsActivity_ViewBinding(final ExpenseDetailsActivity target, View source) {
    this.target = target;
    View view;
    // The back button is stored as a plain View, so no cast is needed, and the same lookup result
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickBack'");
    target.btnBack = view;
    // DebouncingOnClickListener ignores further taps until its re-enable step has run on the main
    // thread, so a fast double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", MyTextView.class);
    target.imgStatusBtn = Utils.findRequiredViewAsType(source, R.id.imgStatusBtn, "field 'imgStatusBtn'", AppCompatImageView.class);
    target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txtManagerName, "field 'txtManagerName'", MyTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", MyTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", MyTextView.class);
    target.tvExpenseReportNo = Utils.findRequiredViewAsType(source, R.id.tvExpenseReportNo, "field 'tvExpenseReportNo'", MyTextView.class);
    target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tvSubmitDate, "field 'tvSubmitDate'", MyTextView.class);
    target.txtTotalAttach = Utils.findRequiredViewAsType(source, R.id.txtTotalAttach, "field 'txtTotalAttach'", MyTextView.class);
    target.txtDoneBy = Utils.findRequiredViewAsType(source, R.id.txtDoneBy, "field 'txtDoneBy'", MyTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The pagerStrip field is bound to the view whose id is tabStrip; the field name and the id
    // differ.
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerStrip'", PagerStrip.class);
    // The button is fetched as a plain View first so the same reference can receive the listener,
    // then cast to MyButton for the field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MyButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ExpenseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are nulled, because afterwards the view references
    // are gone.
    target.btnBack.setOnClickListener(null);
    target.btnBack = null;
    target.tvHeader = null;
    target.imgStatusBtn = null;
    target.txtManagerName = null;
    target.txtAmount = null;
    target.txtDate = null;
    target.tvExpenseReportNo = null;
    target.tvSubmitDate = null;
    target.txtTotalAttach = null;
    target.txtDoneBy = null;
    target.viewPager = null;
    target.pagerStrip = null;
    target.btnSubmit.setOnClickListener(null);
    target.btnSubmit = null;
  }
}
