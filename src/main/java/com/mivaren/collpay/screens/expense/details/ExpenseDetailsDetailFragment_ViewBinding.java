/*
 * Finds each view of ExpenseDetailsDetailFragment in the inflated layout by its id and stores it
 * in the matching fragment field. ButterKnife.bind, called from the fragment's setupViews with the
 * fragment and its root view, constructs this class. findRequiredViewAsType throws if an id is
 * missing from the layout or the view has a different type, and the message names the field.
 */
package com.mivaren.collpay.screens.expense.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ExpenseDetailsDetailFragment_ViewBinding implements Unbinder {

  /**
   * Every field is assigned here before populateDetails runs. A layout without cvCheckDetails or
   * any of the text views therefore fails at bind time and never reaches the display code.
   */
  public ExpenseDetailsDetailFragment_ViewBinding(ExpenseDetailsDetailFragment target, View source) {
    target.txtAmountPaidByEmp = Utils.findRequiredViewAsType(source, R.id.txtAmountPaidByEmp, "field 'txtAmountPaidByEmp'", MyTextView.class);
    target.txtAmountPaidByColl = Utils.findRequiredViewAsType(source, R.id.txtAmountPaidByColl, "field 'txtAmountPaidByColl'", MyTextView.class);
    target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txtManagerName, "field 'txtManagerName'", MyTextView.class);
    target.txtBudgetCode = Utils.findRequiredViewAsType(source, R.id.txtBudgetCode, "field 'txtBudgetCode'", MyTextView.class);
    target.txtForWeek = Utils.findRequiredViewAsType(source, R.id.txtForWeek, "field 'txtForWeek'", MyTextView.class);
    target.txtSubmitDate = Utils.findRequiredViewAsType(source, R.id.txtSubmitDate, "field 'txtSubmitDate'", MyTextView.class);
    target.txtExpenseType = Utils.findRequiredViewAsType(source, R.id.txtExpenseType, "field 'txtExpenseType'", MyTextView.class);
    target.txtDivision = Utils.findRequiredViewAsType(source, R.id.txtDivision, "field 'txtDivision'", MyTextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", MyTextView.class);
    // This is the only lookup cast to CardView; all the other fields are expected to be
    // MyTextView.
    target.cvCheckDetails = Utils.findRequiredViewAsType(source, R.id.cvCheckDetails, "field 'cvCheckDetails'", CardView.class);
    target.tvCheckNo = Utils.findRequiredViewAsType(source, R.id.tvCheckNo, "field 'tvCheckNo'", MyTextView.class);
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tvCheckType, "field 'tvCheckType'", MyTextView.class);
    target.tvAmtPaid = Utils.findRequiredViewAsType(source, R.id.tvAmtPaid, "field 'tvAmtPaid'", MyTextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", MyTextView.class);
    target.tvAdditionalDetailsLbl = Utils.findRequiredViewAsType(source, R.id.tvAdditionalDetailsLbl, "field 'tvAdditionalDetailsLbl'", MyTextView.class);
    target.tvCheckDetailsLbl = Utils.findRequiredViewAsType(source, R.id.tvCheckDetailsLbl, "field 'tvCheckDetailsLbl'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

  }
}
