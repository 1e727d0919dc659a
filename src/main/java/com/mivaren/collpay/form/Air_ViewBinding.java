/*
 * Connects the views of an Air screen to that object's fields, and later disconnects them. The
 * constructor looks up each view by resource id under the given root view through ButterKnife's
 * Utils helpers. Where a type is named, it checks the view against that type. It then stores the
 * view on the target. unbind nulls each field the constructor set, in the same order, and it works
 * only once per binding object.
 */
package com.mivaren.collpay.form;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class Air_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. The first unbind sets it to null, and that null is
   * how a second call is detected.
   */
  private Air target;

  /**
   * source is the root of the inflated layout. Every lookup here is a required one: a missing id,
   * or a view of the wrong class, throws with the quoted field description. A layout lacking any
   * of these ids therefore cannot be bound at all.
   */
  public Air_ViewBinding(Air target, View source) {
    this.target = target;
    target.segmentBooking = Utils.findRequiredViewAsType(source, R.id.segmentBooking, "field 'segmentBooking'", RadioGroup.class);
    target.segemntpaid = Utils.findRequiredViewAsType(source, R.id.segemntpaid, "field 'segemntpaid'", RadioGroup.class);
    target.btnaddfromloc = Utils.findRequiredViewAsType(source, R.id.btnaddfromloc, "field 'btnaddfromloc'", ImageView.class);
    target.txtfromloc = Utils.findRequiredViewAsType(source, R.id.txtfromloc, "field 'txtfromloc'", TextView.class);
    target.btnaddtoloc = Utils.findRequiredViewAsType(source, R.id.btnaddtoloc, "field 'btnaddtoloc'", ImageView.class);
    target.txttoloc = Utils.findRequiredViewAsType(source, R.id.txttoloc, "field 'txttoloc'", TextView.class);
    target.editbusiness = Utils.findRequiredViewAsType(source, R.id.editbusiness, "field 'editbusiness'", EditText.class);
    target.editreason = Utils.findRequiredViewAsType(source, R.id.editreason, "field 'editreason'", EditText.class);
    // The field txtdate is filled from the txtFormDate id, not an id of its own name. Renaming
    // either side has to be mirrored here.
    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txtFormDate, "field 'txtdate'", TextView.class);
    target.editamount = Utils.findRequiredViewAsType(source, R.id.editamount, "field 'editamount'", EditText.class);
    target.segementreciept = Utils.findRequiredViewAsType(source, R.id.segementreciept, "field 'segementreciept'", RadioGroup.class);
    // mCmsManagerTV reads the txtCMSmanager id. As with txtdate, the field name and the layout id
    // differ.
    target.mCmsManagerTV = Utils.findRequiredViewAsType(source, R.id.txtCMSmanager, "field 'mCmsManagerTV'", TextView.class);
    // This lookup has no type argument, so the field takes whatever view sits at btnaddmanagerCMS
    // without a cast check.
    target.btnaddmanagerCMS = Utils.findRequiredView(source, R.id.btnaddmanagerCMS, "field 'btnaddmanagerCMS'");
    target.btnaddCLient = Utils.findRequiredViewAsType(source, R.id.btnaddCLient, "field 'btnaddCLient'", ImageView.class);
    target.txtClient = Utils.findRequiredViewAsType(source, R.id.txtClient, "field 'txtClient'", TextView.class);
    target.imglink = Utils.findRequiredViewAsType(source, R.id.imglink, "field 'imglink'", ImageView.class);
    // The view at txtHead must be a MyTextView. A plain TextView there fails the type check and
    // the constructor throws.
    target.txtFormHeader = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtFormHeader'", MyTextView.class);
    target.editempcomment = Utils.findRequiredViewAsType(source, R.id.editempcomment, "field 'editempcomment'", EditText.class);
    // mCmsManagerViewButton comes from btnviewmanagerCMS and is stored as a plain View, so any
    // view class is accepted.
    target.mCmsManagerViewButton = Utils.findRequiredView(source, R.id.btnviewmanagerCMS, "field 'mCmsManagerViewButton'");
    target.linMettingType = Utils.findRequiredViewAsType(source, R.id.linMettingType, "field 'linMettingType'", LinearLayout.class);
    target.linclient = Utils.findRequiredViewAsType(source, R.id.linclient, "field 'linclient'", LinearLayout.class);
    target.linreason = Utils.findRequiredViewAsType(source, R.id.linreason, "field 'linreason'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.txtmeetingtype = Utils.findRequiredViewAsType(source, R.id.txtmeetingtype, "field 'txtmeetingtype'", MyTextView.class);
    target.segmentextrabag = Utils.findRequiredViewAsType(source, R.id.segmentextrabag, "field 'segmentextrabag'", RadioGroup.class);
    target.segemntbulky = Utils.findRequiredViewAsType(source, R.id.segemntbulky, "field 'segemntbulky'", RadioGroup.class);
    target.segementthreeemore = Utils.findRequiredViewAsType(source, R.id.segementthreeemore, "field 'segementthreeemore'", RadioGroup.class);
    target.linextrabag = Utils.findRequiredViewAsType(source, R.id.linextrabag, "field 'linextrabag'", LinearLayout.class);
    target.linmorethanthree = Utils.findRequiredViewAsType(source, R.id.linmorethanthree, "field 'linmorethanthree'", LinearLayout.class);
    target.linbulky = Utils.findRequiredViewAsType(source, R.id.linbulky, "field 'linbulky'", LinearLayout.class);
    target.txtSubTypeForm = Utils.findRequiredViewAsType(source, R.id.txtSubTypeForm, "field 'txtSubTypeForm'", MyTextView.class);
    // The expense-goes-to and default-manager layouts are both bound untyped. Their ids are
    // expenseGoesToLayout and defaultManagerLayout, which differ in form from the field names.
    target.mExpenseGoesToLayout = Utils.findRequiredView(source, R.id.expenseGoesToLayout, "field 'mExpenseGoesToLayout'");
    target.mDefaultManagerLayout = Utils.findRequiredView(source, R.id.defaultManagerLayout, "field 'mDefaultManagerLayout'");
    target.radioEventRelated = Utils.findRequiredViewAsType(source, R.id.radioEventRelated, "field 'radioEventRelated'", RadioGroup.class);
    target.llEventType = Utils.findRequiredViewAsType(source, R.id.llEventType, "field 'llEventType'", LinearLayout.class);
    // tvSelectEvent must be a MyEditText, although its name reads like a text view.
    target.tvSelectEvent = Utils.findRequiredViewAsType(source, R.id.tvSelectEvent, "field 'tvSelectEvent'", MyEditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the stored reference is cleared before any field is
    // touched. A repeated call then fails fast with IllegalStateException instead of re-clearing.
    Air target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the target object no longer holds any of these views, even if it
    // lives on past its layout.
    target.segmentBooking = null;
    target.segemntpaid = null;
    target.btnaddfromloc = null;
    target.txtfromloc = null;
    target.btnaddtoloc = null;
    target.txttoloc = null;
    target.editbusiness = null;
    target.editreason = null;
    target.txtdate = null;
    target.editamount = null;
    target.segementreciept = null;
    target.mCmsManagerTV = null;
    target.btnaddmanagerCMS = null;
    target.btnaddCLient = null;
    target.txtClient = null;
    target.imglink = null;
    target.txtFormHeader = null;
    target.editempcomment = null;
    target.mCmsManagerViewButton = null;
    target.linMettingType = null;
    target.linclient = null;
    target.linreason = null;
    target.mainLayout = null;
    target.txtmeetingtype = null;
    target.segmentextrabag = null;
    target.segemntbulky = null;
    target.segementthreeemore = null;
    target.linextrabag = null;
    target.linmorethanthree = null;
    target.linbulky = null;
    target.txtSubTypeForm = null;
    target.mExpenseGoesToLayout = null;
    target.mDefaultManagerLayout = null;
    target.radioEventRelated = null;
    target.llEventType = null;
    target.tvSelectEvent = null;
  }
}
