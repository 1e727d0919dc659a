/*
 * Assigns every widget of an inflated form layout to the matching field of a Mileage instance by
 * resource id, with the lookups done in order in the constructor and nothing done in unbind. The
 * layout must hold the route inputs (cities, zips, state spinners, mile counts) as well as the
 * shared client, manager and event widgets. Each lookup is required, so a missing or wrongly typed
 * widget throws an IllegalStateException at that line.
 */
package com.mivaren.collpay.form;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

/**
 * Because the constructor writes to Mileage's fields directly, those fields must not be private.
 */
public class Mileage_ViewBinding implements Unbinder {
    public Mileage_ViewBinding(Mileage mileage, View view) {
        // The spinner spmeettype and the text view txtmeetingtype are separate ids bound to
        // separate fields, and both must exist in the layout.
        mileage.mMeetingTypeSP = Utils.findRequiredViewAsType(view, R.id.spmeettype, "field 'mMeetingTypeSP'", Spinner.class);
        mileage.mCmsManagerViewButton = Utils.findRequiredViewAsType(view, R.id.btnviewmanagerCMS, "field 'mCmsManagerViewButton'", ImageView.class);
        // The from and to city and zip inputs are four EditText ids bound to four EditText fields.
        // Swapping two ids here would silently swap the fields, since the class check would still
        // pass.
        mileage.editfromcity = Utils.findRequiredViewAsType(view, R.id.editfromcity, "field 'editfromcity'", EditText.class);
        mileage.edittocity = Utils.findRequiredViewAsType(view, R.id.edittocity, "field 'edittocity'", EditText.class);
        mileage.edittozip = Utils.findRequiredViewAsType(view, R.id.edittozip, "field 'edittozip'", EditText.class);
        mileage.editfromzip = Utils.findRequiredViewAsType(view, R.id.editfromzip, "field 'editfromzip'", EditText.class);
        mileage.editmiles = Utils.findRequiredViewAsType(view, R.id.editmiles, "field 'editmiles'", EditText.class);
        mileage.editcomputemiles = Utils.findRequiredViewAsType(view, R.id.editcomputemiles, "field 'editcomputemiles'", EditText.class);
        mileage.editnetmiles = Utils.findRequiredViewAsType(view, R.id.editnetmiles, "field 'editnetmiles'", EditText.class);
        // The three state and starting-point spinners are all cast to Spinner, so none of them can
        // be replaced in the layout by a different widget without changing the matching line.
        mileage.spintostate = Utils.findRequiredViewAsType(view, R.id.spintostate, "field 'spintostate'", Spinner.class);
        mileage.spinfromstate = Utils.findRequiredViewAsType(view, R.id.spinfromstate, "field 'spinfromstate'", Spinner.class);
        mileage.spinstartingfrom = Utils.findRequiredViewAsType(view, R.id.spinstartingfrom, "field 'spinstartingfrom'", Spinner.class);
        mileage.editamount = Utils.findRequiredViewAsType(view, R.id.editamount, "field 'editamount'", EditText.class);
        mileage.mCmsManagerTV = Utils.findRequiredViewAsType(view, R.id.txtCMSmanager, "field 'mCmsManagerTV'", TextView.class);
        mileage.btnaddmanagerCMS = Utils.findRequiredViewAsType(view, R.id.btnaddmanagerCMS, "field 'btnaddmanagerCMS'", ImageView.class);
        mileage.btnaddCLient = Utils.findRequiredViewAsType(view, R.id.btnaddCLient, "field 'btnaddCLient'", ImageView.class);
        mileage.txtClient = Utils.findRequiredViewAsType(view, R.id.txtClient, "field 'txtClient'", TextView.class);
        mileage.txtmeetingtype = Utils.findRequiredViewAsType(view, R.id.txtmeetingtype, "field 'txtmeetingtype'", MyTextView.class);
        mileage.mFormDateTV = Utils.findRequiredViewAsType(view, R.id.txtFormDate, "field 'mFormDateTV'", TextView.class);
        mileage.imglink = Utils.findRequiredViewAsType(view, R.id.imglink, "field 'imglink'", ImageView.class);
        // Field names differ from ids here (mMainExpenseTypeTV comes from txtHead,
        // mExpenseSubTypeTV from txtSubTypeForm), so a search by field name will not find the
        // layout id.
        mileage.mMainExpenseTypeTV = Utils.findRequiredViewAsType(view, R.id.txtHead, "field 'mMainExpenseTypeTV'", MyTextView.class);
        mileage.mExpenseSubTypeTV = Utils.findRequiredViewAsType(view, R.id.txtSubTypeForm, "field 'mExpenseSubTypeTV'", MyTextView.class);
        mileage.editempcomment = Utils.findRequiredViewAsType(view, R.id.editempcomment, "field 'editempcomment'", EditText.class);
        mileage.linMettingType = Utils.findRequiredViewAsType(view, R.id.linMettingType, "field 'linMettingType'", LinearLayout.class);
        mileage.linclient = Utils.findRequiredViewAsType(view, R.id.linclient, "field 'linclient'", LinearLayout.class);
        mileage.linmanager = Utils.findRequiredViewAsType(view, R.id.linmanager, "field 'linmanager'", LinearLayout.class);
        // These three lookups return an uncast View, so only the presence of the ids is checked,
        // not the container type.
        mileage.mainLayout = Utils.findRequiredView(view, R.id.mainLayout, "field 'mainLayout'");
        mileage.mExpenseGoesToLayout = Utils.findRequiredView(view, R.id.expenseGoesToLayout, "field 'mExpenseGoesToLayout'");
        mileage.mDefaultManagerLayout = Utils.findRequiredView(view, R.id.defaultManagerLayout, "field 'mDefaultManagerLayout'");
        mileage.radioEventRelated = Utils.findRequiredViewAsType(view, R.id.radioEventRelated, "field 'radioEventRelated'", RadioGroup.class);
        mileage.llEventType = Utils.findRequiredViewAsType(view, R.id.llEventType, "field 'llEventType'", LinearLayout.class);
        mileage.tvSelectEvent = Utils.findRequiredViewAsType(view, R.id.tvSelectEvent, "field 'tvSelectEvent'", MyEditText.class);
    }

    /**
     * unbind does nothing, so the Mileage fields keep their view references after it is called.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
