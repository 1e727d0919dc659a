/*
 * Attaches the views of an inflated form layout to a Transportation instance by resource id, and
 * detaches them again on unbind. The constructor writes each found view straight into the target's
 * fields, so those fields need package access. unbind nulls the same fields in turn. Several ids
 * here are the same ones Other_ViewBinding binds, sometimes under other field names or with
 * different type checks.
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

public class Transportation_ViewBinding implements Unbinder {
    private Transportation target;

    /**
     * Lookups run top to bottom. The first absent id, or a view of the wrong class where a class
     * is given, throws IllegalStateException naming the quoted field. The layout inflated for
     * Transportation must therefore contain every id listed below.
     */
    public Transportation_ViewBinding(Transportation transportation, View view) {
        this.target = transportation;
        transportation.segmentBooking = Utils.findRequiredViewAsType(view, R.id.segmentBooking, "field 'segmentBooking'", RadioGroup.class);
        transportation.segemntpaid = Utils.findRequiredViewAsType(view, R.id.segemntpaid, "field 'segemntpaid'", RadioGroup.class);
        transportation.editbusiness = Utils.findRequiredViewAsType(view, R.id.editbusiness, "field 'editbusiness'", EditText.class);
        transportation.editreason = Utils.findRequiredViewAsType(view, R.id.editreason, "field 'editreason'", EditText.class);
        // txtFormDate fills mFormDateTV here, while Other binds the same id to txtdate.
        transportation.mFormDateTV = Utils.findRequiredViewAsType(view, R.id.txtFormDate, "field 'mFormDateTV'", TextView.class);
        transportation.editamount = Utils.findRequiredViewAsType(view, R.id.editamount, "field 'editamount'", EditText.class);
        transportation.segementreciept = Utils.findRequiredViewAsType(view, R.id.segementreciept, "field 'segementreciept'", RadioGroup.class);
        // txtCMSmanager fills mCmsManagerTV. The next line takes btnaddmanagerCMS as an untyped
        // View, so only its presence is checked.
        transportation.mCmsManagerTV = Utils.findRequiredViewAsType(view, R.id.txtCMSmanager, "field 'mCmsManagerTV'", TextView.class);
        transportation.btnaddmanagerCMS = Utils.findRequiredView(view, R.id.btnaddmanagerCMS, "field 'btnaddmanagerCMS'");
        transportation.btnaddCLient = Utils.findRequiredViewAsType(view, R.id.btnaddCLient, "field 'btnaddCLient'", ImageView.class);
        transportation.txtClient = Utils.findRequiredViewAsType(view, R.id.txtClient, "field 'txtClient'", TextView.class);
        // The imglink id lands in mAmountHintView rather than a field named after the id. Other
        // requires an ImageView under this id, but here any view class is accepted.
        transportation.mAmountHintView = Utils.findRequiredView(view, R.id.imglink, "field 'mAmountHintView'");
        transportation.editempcomment = Utils.findRequiredViewAsType(view, R.id.editempcomment, "field 'editempcomment'", EditText.class);
        transportation.linMettingType = Utils.findRequiredViewAsType(view, R.id.linMettingType, "field 'linMettingType'", LinearLayout.class);
        transportation.linclient = Utils.findRequiredViewAsType(view, R.id.linclient, "field 'linclient'", LinearLayout.class);
        transportation.linreason = Utils.findRequiredViewAsType(view, R.id.linreason, "field 'linreason'", LinearLayout.class);
        // mainLayout is fetched untyped here, whereas Other requires a RelativeLayout under the
        // same id.
        transportation.mainLayout = Utils.findRequiredView(view, R.id.mainLayout, "field 'mainLayout'");
        // txtdatefrom and txtdateto feed mDateFromTV and mDateToTV, and each must be a TextView or
        // a subclass.
        transportation.mDateFromTV = Utils.findRequiredViewAsType(view, R.id.txtdatefrom, "field 'mDateFromTV'", TextView.class);
        transportation.mDateToTV = Utils.findRequiredViewAsType(view, R.id.txtdateto, "field 'mDateToTV'", TextView.class);
        // The check-in and check-out date layouts, like the CMS view button below, are fetched
        // untyped, so only their presence is checked.
        transportation.mCheckInDateLayout = Utils.findRequiredView(view, R.id.ll_check_in_date_layout, "field 'mCheckInDateLayout'");
        transportation.mCheckOutDateLayout = Utils.findRequiredView(view, R.id.ll_check_out_date_layout, "field 'mCheckOutDateLayout'");
        transportation.mCmsManagerViewButton = Utils.findRequiredView(view, R.id.btnviewmanagerCMS, "field 'mCmsManagerViewButton'");
        transportation.txtmeetingtype = Utils.findRequiredViewAsType(view, R.id.txtmeetingtype, "field 'txtmeetingtype'", MyTextView.class);
        // txtHead and txtSubTypeForm are the ids Other binds as txtFormHeader and txtSubTypeForm;
        // both files require MyTextView.
        transportation.mMainExpenseTypeTV = Utils.findRequiredViewAsType(view, R.id.txtHead, "field 'mMainExpenseTypeTV'", MyTextView.class);
        transportation.mExpenseSubTypeTV = Utils.findRequiredViewAsType(view, R.id.txtSubTypeForm, "field 'mExpenseSubTypeTV'", MyTextView.class);
        transportation.mExpenseGoesToLayout = Utils.findRequiredView(view, R.id.expenseGoesToLayout, "field 'mExpenseGoesToLayout'");
        transportation.mDefaultManagerLayout = Utils.findRequiredView(view, R.id.defaultManagerLayout, "field 'mDefaultManagerLayout'");
        transportation.radioEventRelated = Utils.findRequiredViewAsType(view, R.id.radioEventRelated, "field 'radioEventRelated'", RadioGroup.class);
        transportation.llEventType = Utils.findRequiredViewAsType(view, R.id.llEventType, "field 'llEventType'", LinearLayout.class);
        transportation.tvSelectEvent = Utils.findRequiredViewAsType(view, R.id.tvSelectEvent, "field 'tvSelectEvent'", MyEditText.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a repeated unbind finds null and throws
        // IllegalStateException.
        Transportation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so after unbind the target holds no
        // view references and any later read of these fields returns null.
        target.segmentBooking = null;
        target.segemntpaid = null;
        target.editbusiness = null;
        target.editreason = null;
        target.mFormDateTV = null;
        target.editamount = null;
        target.segementreciept = null;
        target.mCmsManagerTV = null;
        target.btnaddmanagerCMS = null;
        target.btnaddCLient = null;
        target.txtClient = null;
        target.mAmountHintView = null;
        target.editempcomment = null;
        target.linMettingType = null;
        target.linclient = null;
        target.linreason = null;
        target.mainLayout = null;
        target.mDateFromTV = null;
        target.mDateToTV = null;
        target.mCheckInDateLayout = null;
        target.mCheckOutDateLayout = null;
        target.mCmsManagerViewButton = null;
        target.txtmeetingtype = null;
        target.mMainExpenseTypeTV = null;
        target.mExpenseSubTypeTV = null;
        target.mExpenseGoesToLayout = null;
        target.mDefaultManagerLayout = null;
        target.radioEventRelated = null;
        target.llEventType = null;
        target.tvSelectEvent = null;
    }
}
