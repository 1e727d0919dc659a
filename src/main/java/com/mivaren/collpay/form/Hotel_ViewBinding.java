/*
 * Looks up each widget of an already-inflated form layout by resource id and stores it straight
 * into the matching field of a Hotel instance, so the Hotel code can use the widgets without doing
 * its own lookups. All of the work happens in the constructor, which must be given the root view
 * that contains every listed id, and unbind adds nothing. Every lookup is required, so a missing
 * id or a widget of the wrong class stops binding at that line, leaving earlier fields set and
 * later ones unassigned.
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

/**
 * The constructor writes to Hotel's fields directly, so every field bound here must be visible
 * from this package and cannot be private.
 */
public class Hotel_ViewBinding implements Unbinder {
    public Hotel_ViewBinding(Hotel hotel, View view) {
        // findRequiredViewAsType searches the given root for the id and casts the match to the
        // class passed last. If no view has that id, or the view is of an unrelated class,
        // ButterKnife throws an IllegalStateException whose message includes the quoted field
        // description, so that text should keep naming the field it fills.
        hotel.segmentBooking = Utils.findRequiredViewAsType(view, R.id.segmentBooking, "field 'segmentBooking'", RadioGroup.class);
        hotel.segemntpaid = Utils.findRequiredViewAsType(view, R.id.segemntpaid, "field 'segemntpaid'", RadioGroup.class);
        hotel.editbusiness = Utils.findRequiredViewAsType(view, R.id.editbusiness, "field 'editbusiness'", EditText.class);
        hotel.mCmsManagerViewButton = Utils.findRequiredViewAsType(view, R.id.btnviewmanagerCMS, "field 'mCmsManagerViewButton'", ImageView.class);
        hotel.editreason = Utils.findRequiredViewAsType(view, R.id.editreason, "field 'editreason'", EditText.class);
        hotel.mFormDateTV = Utils.findRequiredViewAsType(view, R.id.txtFormDate, "field 'mFormDateTV'", TextView.class);
        hotel.editamount = Utils.findRequiredViewAsType(view, R.id.editamount, "field 'editamount'", EditText.class);
        hotel.segementreciept = Utils.findRequiredViewAsType(view, R.id.segementreciept, "field 'segementreciept'", RadioGroup.class);
        hotel.mCmsManagerTV = Utils.findRequiredViewAsType(view, R.id.txtCMSmanager, "field 'mCmsManagerTV'", TextView.class);
        hotel.btnaddmanagerCMS = Utils.findRequiredViewAsType(view, R.id.btnaddmanagerCMS, "field 'btnaddmanagerCMS'", ImageView.class);
        hotel.btnaddCLient = Utils.findRequiredViewAsType(view, R.id.btnaddCLient, "field 'btnaddCLient'", ImageView.class);
        hotel.txtClient = Utils.findRequiredViewAsType(view, R.id.txtClient, "field 'txtClient'", TextView.class);
        hotel.txtmeetingtype = Utils.findRequiredViewAsType(view, R.id.txtmeetingtype, "field 'txtmeetingtype'", MyTextView.class);
        hotel.imglink = Utils.findRequiredViewAsType(view, R.id.imglink, "field 'imglink'", ImageView.class);
        // Field names here differ from the ids (mMainExpenseTypeTV comes from txtHead,
        // mExpenseSubTypeTV from txtSubTypeForm), so renaming an id in the layout means editing
        // this line as well.
        hotel.mMainExpenseTypeTV = Utils.findRequiredViewAsType(view, R.id.txtHead, "field 'mMainExpenseTypeTV'", MyTextView.class);
        hotel.mExpenseSubTypeTV = Utils.findRequiredViewAsType(view, R.id.txtSubTypeForm, "field 'mExpenseSubTypeTV'", MyTextView.class);
        hotel.editempcomment = Utils.findRequiredViewAsType(view, R.id.editempcomment, "field 'editempcomment'", EditText.class);
        hotel.linMettingType = Utils.findRequiredViewAsType(view, R.id.linMettingType, "field 'linMettingType'", LinearLayout.class);
        hotel.linclient = Utils.findRequiredViewAsType(view, R.id.linclient, "field 'linclient'", LinearLayout.class);
        hotel.linreason = Utils.findRequiredViewAsType(view, R.id.linreason, "field 'linreason'", LinearLayout.class);
        // findRequiredView checks only that the id exists and returns a plain View with no cast,
        // so mainLayout may be backed by any layout type.
        hotel.mainLayout = Utils.findRequiredView(view, R.id.mainLayout, "field 'mainLayout'");
        hotel.mCheckInDateTV = Utils.findRequiredViewAsType(view, R.id.txtdatefrom, "field 'mCheckInDateTV'", MyTextView.class);
        hotel.mCheckOutDateTV = Utils.findRequiredViewAsType(view, R.id.txtdateto, "field 'mCheckOutDateTV'", MyTextView.class);
        hotel.mCheckInDateLayout = Utils.findRequiredView(view, R.id.ll_check_in_date_layout, "field 'mCheckInDateLayout'");
        hotel.mCheckOutDateLayout = Utils.findRequiredView(view, R.id.ll_check_out_date_layout, "field 'mCheckOutDateLayout'");
        hotel.mExpenseGoesToLayout = Utils.findRequiredView(view, R.id.expenseGoesToLayout, "field 'mExpenseGoesToLayout'");
        hotel.mDefaultManagerLayout = Utils.findRequiredView(view, R.id.defaultManagerLayout, "field 'mDefaultManagerLayout'");
        hotel.radioEventRelated = Utils.findRequiredViewAsType(view, R.id.radioEventRelated, "field 'radioEventRelated'", RadioGroup.class);
        hotel.llEventType = Utils.findRequiredViewAsType(view, R.id.llEventType, "field 'llEventType'", LinearLayout.class);
        hotel.tvSelectEvent = Utils.findRequiredViewAsType(view, R.id.tvSelectEvent, "field 'tvSelectEvent'", MyEditText.class);
    }

    /**
     * unbind is empty, so after it is called the Hotel fields still refer to the views bound
     * above.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
