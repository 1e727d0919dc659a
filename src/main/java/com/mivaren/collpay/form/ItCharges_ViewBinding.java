/*
 * Wires the widgets of an inflated form layout into the fields of an ItCharges instance by
 * resource id, with all of the work done in the constructor and nothing done in unbind. Every
 * lookup is required, so the root view passed in must contain each id with a widget of a
 * compatible class, or binding throws partway through and leaves only the earlier fields set.
 */
package com.mivaren.collpay.form;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

/**
 * Direct assignment to the ItCharges fields requires them to be non-private.
 */
public class ItCharges_ViewBinding implements Unbinder {
    public ItCharges_ViewBinding(ItCharges itCharges, View view) {
        // Field and id spellings differ here (segmentPaid comes from segemntpaid, and later
        // segmentReceipt from segementreciept). The id must match the layout's resource name
        // exactly, while the quoted description follows the field name.
        itCharges.segmentPaid = Utils.findRequiredViewAsType(view, R.id.segemntpaid, "field 'segmentPaid'", RadioGroup.class);
        itCharges.editBusiness = Utils.findRequiredViewAsType(view, R.id.editbusiness, "field 'editBusiness'", EditText.class);
        itCharges.editTextExpDesc = Utils.findRequiredViewAsType(view, R.id.editexDesc, "field 'editTextExpDesc'", EditText.class);
        itCharges.editReason = Utils.findRequiredViewAsType(view, R.id.editreason, "field 'editReason'", EditText.class);
        itCharges.editAmount = Utils.findRequiredViewAsType(view, R.id.editamount, "field 'editAmount'", EditText.class);
        itCharges.segmentReceipt = Utils.findRequiredViewAsType(view, R.id.segementreciept, "field 'segmentReceipt'", RadioGroup.class);
        itCharges.txtClient = Utils.findRequiredViewAsType(view, R.id.txtClient, "field 'txtClient'", TextView.class);
        itCharges.imgLink = Utils.findRequiredViewAsType(view, R.id.imglink, "field 'imgLink'", ImageView.class);
        itCharges.editTempComment = Utils.findRequiredViewAsType(view, R.id.editempcomment, "field 'editTempComment'", EditText.class);
        itCharges.linClient = Utils.findRequiredViewAsType(view, R.id.linclient, "field 'linClient'", LinearLayout.class);
        // mainLayout is bound with a RelativeLayout cast here, while the other forms take the same
        // id as a plain View. The view with id mainLayout in this form's layout must therefore be
        // a RelativeLayout or a subclass, or the class check throws an IllegalStateException.
        itCharges.mainLayout = Utils.findRequiredViewAsType(view, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
        itCharges.mFormDateTV = Utils.findRequiredViewAsType(view, R.id.txtFormDate, "field 'mFormDateTV'", TextView.class);
        // The widget found under ivExpenseTypeIcon must be an AppCompatImageView or a subclass of
        // it to pass the class check.
        itCharges.ivExpenseTypeIcon = Utils.findRequiredViewAsType(view, R.id.ivExpenseTypeIcon, "field 'ivExpenseTypeIcon'", AppCompatImageView.class);
        itCharges.txtSubTypeForm = Utils.findRequiredViewAsType(view, R.id.txtSubTypeForm, "field 'txtSubTypeForm'", MyTextView.class);
        itCharges.mCheckInDateTV = Utils.findRequiredViewAsType(view, R.id.txtdatefrom, "field 'mCheckInDateTV'", MyTextView.class);
        itCharges.mCheckOutDateTV = Utils.findRequiredViewAsType(view, R.id.txtdateto, "field 'mCheckOutDateTV'", MyTextView.class);
        itCharges.llStipendMainLayout = Utils.findRequiredViewAsType(view, R.id.llStipendMainLayout, "field 'llStipendMainLayout'", LinearLayout.class);
        itCharges.tvStipendType = Utils.findRequiredViewAsType(view, R.id.tvStipendType, "field 'tvStipendType'", MyTextView.class);
        itCharges.tvStipendGroupName = Utils.findRequiredViewAsType(view, R.id.tvStipendGroupName, "field 'tvStipendGroupName'", MyTextView.class);
        // The check-in and check-out containers are bound uncast, so their layout types can change
        // freely, while the date text views above them must be MyTextView.
        itCharges.mCheckInDateLayout = Utils.findRequiredView(view, R.id.ll_check_in_date_layout, "field 'mCheckInDateLayout'");
        itCharges.mCheckOutDateLayout = Utils.findRequiredView(view, R.id.ll_check_out_date_layout, "field 'mCheckOutDateLayout'");
        itCharges.txtFormHeader = Utils.findRequiredViewAsType(view, R.id.txtHead, "field 'txtFormHeader'", MyTextView.class);
        itCharges.mExpenseGoesToLayout = Utils.findRequiredView(view, R.id.expenseGoesToLayout, "field 'mExpenseGoesToLayout'");
        itCharges.mDefaultManagerLayout = Utils.findRequiredView(view, R.id.defaultManagerLayout, "field 'mDefaultManagerLayout'");
        itCharges.radioEventRelated = Utils.findRequiredViewAsType(view, R.id.radioEventRelated, "field 'radioEventRelated'", RadioGroup.class);
        itCharges.llEventType = Utils.findRequiredViewAsType(view, R.id.llEventType, "field 'llEventType'", LinearLayout.class);
        itCharges.tvSelectEvent = Utils.findRequiredViewAsType(view, R.id.tvSelectEvent, "field 'tvSelectEvent'", MyEditText.class);
    }

    /**
     * unbind performs no work, so the ItCharges fields keep their view references after it is
     * called.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
