/*
 * Binds the seventeen views of the details tab. The constructor looks up each id in the inflated
 * layout and assigns the view, cast to MyTextView or CardView, to the matching fragment field;
 * unbind releases them. ButterKnife.bind in the fragment's onCreateView is what constructs this
 * binder.
 */
package com.mivaren.collpay.managerflow;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ManagerExpenseDetailsDetailFragment_ViewBinding implements Unbinder {
  private ManagerExpenseDetailsDetailFragment target;

  public ManagerExpenseDetailsDetailFragment_ViewBinding(
      ManagerExpenseDetailsDetailFragment target, View source) {
    // The target is kept so that unbind can reach the fragment later; it is the only state this
    // binder holds.
    this.target = target;
    // Every lookup is required: if the layout lacks an id, ButterKnife's Utils throws with the
    // quoted field description in its message. Adding a field to the fragment therefore means
    // adding the matching view to the layout as well.
    target.txtAmountPaidByEmp = Utils.findRequiredViewAsType(source, R.id.txtAmountPaidByEmp, "field 'txtAmountPaidByEmp'", MyTextView.class);
    target.txtAmountPaidByColl = Utils.findRequiredViewAsType(source, R.id.txtAmountPaidByColl, "field 'txtAmountPaidByColl'", MyTextView.class);
    target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txtManagerName, "field 'txtManagerName'", MyTextView.class);
    target.txtBudgetCode = Utils.findRequiredViewAsType(source, R.id.txtBudgetCode, "field 'txtBudgetCode'", MyTextView.class);
    target.txtForWeek = Utils.findRequiredViewAsType(source, R.id.txtForWeek, "field 'txtForWeek'", MyTextView.class);
    target.txtSubmitDate = Utils.findRequiredViewAsType(source, R.id.txtSubmitDate, "field 'txtSubmitDate'", MyTextView.class);
    target.txtExpenseType = Utils.findRequiredViewAsType(source, R.id.txtExpenseType, "field 'txtExpenseType'", MyTextView.class);
    target.txtDivision = Utils.findRequiredViewAsType(source, R.id.txtDivision, "field 'txtDivision'", MyTextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", MyTextView.class);
    target.cvCheckDetails = Utils.findRequiredViewAsType(source, R.id.cvCheckDetails, "field 'cvCheckDetails'", CardView.class);
    target.tvCheckNo = Utils.findRequiredViewAsType(source, R.id.tvCheckNo, "field 'tvCheckNo'", MyTextView.class);
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tvCheckType, "field 'tvCheckType'", MyTextView.class);
    target.tvAmtPaid = Utils.findRequiredViewAsType(source, R.id.tvAmtPaid, "field 'tvAmtPaid'", MyTextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", MyTextView.class);
    target.tvAdditionalDetailsLbl = Utils.findRequiredViewAsType(source, R.id.tvAdditionalDetailsLbl, "field 'tvAdditionalDetailsLbl'", MyTextView.class);
    target.tvCheckDetailsLbl = Utils.findRequiredViewAsType(source, R.id.tvCheckDetailsLbl, "field 'tvCheckDetailsLbl'", MyTextView.class);
    target.labelManagerName = Utils.findRequiredViewAsType(source, R.id.labelManagerName, "field 'labelManagerName'", MyTextView.class);
  }

  @Override
  public void unbind() {
    ManagerExpenseDetailsDetailFragment target = this.target;
    // this.target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the released view hierarchy; code
    // that reads these fields after unbind gets null.
    target.txtAmountPaidByEmp = null;
    target.txtAmountPaidByColl = null;
    target.txtManagerName = null;
    target.txtBudgetCode = null;
    target.txtForWeek = null;
    target.txtSubmitDate = null;
    target.txtExpenseType = null;
    target.txtDivision = null;
    target.txtLocation = null;
    target.cvCheckDetails = null;
    target.tvCheckNo = null;
    target.tvCheckType = null;
    target.tvAmtPaid = null;
    target.tvCheckDate = null;
    target.tvAdditionalDetailsLbl = null;
    target.tvCheckDetailsLbl = null;
    target.labelManagerName = null;
  }
}
