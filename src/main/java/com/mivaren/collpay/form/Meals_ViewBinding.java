/*
 * Fills the widget fields of a Meals instance from an inflated layout, looking each one up by
 * resource id inside the constructor, while unbind performs no work. This form binds more ids than
 * the others in this package, including a manager spinner, an attendee button and a set of
 * alcohol-related radio groups, fields and containers. Each lookup is required, so the layout must
 * carry every id with a widget of the listed class, or binding throws at the first failure.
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
 * The constructor assigns to Meals fields directly, so they must be accessible from this package
 * and cannot be private.
 */
public class Meals_ViewBinding implements Unbinder {
    public Meals_ViewBinding(Meals meals, View view) {
        meals.segemntpaid = Utils.findRequiredViewAsType(view, R.id.segemntpaid, "field 'segemntpaid'", RadioGroup.class);
        // The txtFormDate id is stored in txtdate here, whereas the other forms store it in
        // mFormDateTV, so the same id maps to different field names depending on the host class.
        meals.txtdate = Utils.findRequiredViewAsType(view, R.id.txtFormDate, "field 'txtdate'", TextView.class);
        meals.txtmeetingtype = Utils.findRequiredViewAsType(view, R.id.txtmeetingtype, "field 'txtmeetingtype'", MyTextView.class);
        meals.editbusiness = Utils.findRequiredViewAsType(view, R.id.editbusiness, "field 'editbusiness'", EditText.class);
        meals.editattende = Utils.findRequiredViewAsType(view, R.id.editattende, "field 'editattende'", EditText.class);
        meals.editamount = Utils.findRequiredViewAsType(view, R.id.editamount, "field 'editamount'", EditText.class);
        meals.segementreciept = Utils.findRequiredViewAsType(view, R.id.segementreciept, "field 'segementreciept'", RadioGroup.class);
        meals.btnaddCLient = Utils.findRequiredViewAsType(view, R.id.btnaddCLient, "field 'btnaddCLient'", ImageView.class);
        meals.txtClient = Utils.findRequiredViewAsType(view, R.id.txtClient, "field 'txtClient'", TextView.class);
        // The view under spinaddmanager must be a Spinner or a subclass, because
        // findRequiredViewAsType casts it and throws if it is some other widget.
        meals.mExpenseManagerSP = Utils.findRequiredViewAsType(view, R.id.spinaddmanager, "field 'mExpenseManagerSP'", Spinner.class);
        meals.imglink = Utils.findRequiredViewAsType(view, R.id.imglink, "field 'imglink'", ImageView.class);
        meals.txtFormHeader = Utils.findRequiredViewAsType(view, R.id.txtHead, "field 'txtFormHeader'", MyTextView.class);
        meals.txtEmployeeName = Utils.findRequiredViewAsType(view, R.id.txtEmployeeName, "field 'txtEmployeeName'", MyTextView.class);
        meals.editempcomment = Utils.findRequiredViewAsType(view, R.id.editempcomment, "field 'editempcomment'", EditText.class);
        meals.editlocation = Utils.findRequiredViewAsType(view, R.id.editlocation, "field 'editlocation'", EditText.class);
        meals.linclient = Utils.findRequiredViewAsType(view, R.id.linclient, "field 'linclient'", LinearLayout.class);
        meals.linreason = Utils.findRequiredViewAsType(view, R.id.linreason, "field 'linreason'", LinearLayout.class);
        meals.mainLayout = Utils.findRequiredView(view, R.id.mainLayout, "field 'mainLayout'");
        // The id btnAddAttandee is camel-cased, unlike the field name btnaddattandee. Resource
        // names are case-sensitive, so the id must match the layout exactly.
        meals.btnaddattandee = Utils.findRequiredViewAsType(view, R.id.btnAddAttandee, "field 'btnaddattandee'", ImageView.class);
        // The bindings from segmentalcohol through linalcholbusiness cover two radio groups, an
        // amount field and three containers. All of them are required, so removing any of them
        // from the layout breaks binding for this form even if the screen never shows them.
        meals.segmentalcohol = Utils.findRequiredViewAsType(view, R.id.segmentalcohol, "field 'segmentalcohol'", RadioGroup.class);
        meals.segementalcholbusiness = Utils.findRequiredViewAsType(view, R.id.segementalcholbusiness, "field 'segementalcholbusiness'", RadioGroup.class);
        meals.editalcholamount = Utils.findRequiredViewAsType(view, R.id.editalcholamount, "field 'editalcholamount'", EditText.class);
        meals.linalcholcharges = Utils.findRequiredViewAsType(view, R.id.linalcholcharges, "field 'linalcholcharges'", LinearLayout.class);
        meals.linalcholamount = Utils.findRequiredViewAsType(view, R.id.linalcholamount, "field 'linalcholamount'", LinearLayout.class);
        meals.linalcholbusiness = Utils.findRequiredViewAsType(view, R.id.linalcholbusiness, "field 'linalcholbusiness'", LinearLayout.class);
        meals.mAttendeesLayout = Utils.findRequiredView(view, R.id.rl_attendees_layout, "field 'mAttendeesLayout'");
        meals.txtSubTypeForm = Utils.findRequiredViewAsType(view, R.id.txtSubTypeForm, "field 'txtSubTypeForm'", MyTextView.class);
        // mCmsManagerViewButton and btnaddmanagerCMS are looked up as plain Views here, while
        // Hotel and Mileage cast the same ids to ImageView, so only this form accepts any view
        // class for them.
        meals.mCmsManagerViewButton = Utils.findRequiredView(view, R.id.btnviewmanagerCMS, "field 'mCmsManagerViewButton'");
        meals.linmanager = Utils.findRequiredViewAsType(view, R.id.linmanager, "field 'linmanager'", LinearLayout.class);
        meals.linMettingType = Utils.findRequiredViewAsType(view, R.id.linMettingType, "field 'linMettingType'", LinearLayout.class);
        meals.linclient_manager_name = Utils.findRequiredViewAsType(view, R.id.linclient_manager_name, "field 'linclient_manager_name'", LinearLayout.class);
        meals.editclientmanager = Utils.findRequiredViewAsType(view, R.id.editclientmanager, "field 'editclientmanager'", EditText.class);
        meals.mCmsManagerTV = Utils.findRequiredViewAsType(view, R.id.txtCMSmanager, "field 'mCmsManagerTV'", TextView.class);
        meals.btnaddmanagerCMS = Utils.findRequiredView(view, R.id.btnaddmanagerCMS, "field 'btnaddmanagerCMS'");
        meals.mExpenseGoesToLayout = Utils.findRequiredView(view, R.id.expenseGoesToLayout, "field 'mExpenseGoesToLayout'");
        meals.mDefaultManagerLayout = Utils.findRequiredView(view, R.id.defaultManagerLayout, "field 'mDefaultManagerLayout'");
        meals.radioEventRelated = Utils.findRequiredViewAsType(view, R.id.radioEventRelated, "field 'radioEventRelated'", RadioGroup.class);
        meals.llEventType = Utils.findRequiredViewAsType(view, R.id.llEventType, "field 'llEventType'", LinearLayout.class);
        meals.tvSelectEvent = Utils.findRequiredViewAsType(view, R.id.tvSelectEvent, "field 'tvSelectEvent'", MyEditText.class);
    }

    /**
     * unbind is empty, so the Meals fields still point at the bound views afterwards.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
