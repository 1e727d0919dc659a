/*
 * Connects the views of an inflated form layout to the fields of an Other instance, and later
 * detaches them. The constructor looks up each view by resource id under the given root view and
 * writes it straight into the target's fields, so those fields must be reachable from this
 * package. unbind undoes this by nulling the same fields. A binding object serves one bind and one
 * unbind.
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

public class Other_ViewBinding implements Unbinder {
    private Other target;

    /**
     * Each lookup throws IllegalStateException if the id is absent or the view is not of the
     * listed class, and the quoted field text goes into the message. A layout missing any of these
     * ids therefore fails here instead of leaving a null field. Lookups run top to bottom and stop
     * at the first failure, so fields set before that point stay assigned on other.
     */
    public Other_ViewBinding(Other other, View view) {
        this.target = other;
        other.segemntpaid = Utils.findRequiredViewAsType(view, R.id.segemntpaid, "field 'segemntpaid'", RadioGroup.class);
        other.labelEmployeeComments = Utils.findRequiredViewAsType(view, R.id.labelEmployeeComments, "field 'labelEmployeeComments'", MyTextView.class);
        other.editbusiness = Utils.findRequiredViewAsType(view, R.id.editbusiness, "field 'editbusiness'", MyEditText.class);
        // The layout id and the field name differ: txtFormDate fills txtdate.
        other.txtdate = Utils.findRequiredViewAsType(view, R.id.txtFormDate, "field 'txtdate'", TextView.class);
        other.ivExpenseTypeIcon = Utils.findRequiredViewAsType(view, R.id.ivExpenseTypeIcon, "field 'ivExpenseTypeIcon'", AppCompatImageView.class);
        other.txtFormHeader = Utils.findRequiredViewAsType(view, R.id.txtHead, "field 'txtFormHeader'", MyTextView.class);
        other.txtSubTypeForm = Utils.findRequiredViewAsType(view, R.id.txtSubTypeForm, "field 'txtSubTypeForm'", MyTextView.class);
        other.editamount = Utils.findRequiredViewAsType(view, R.id.editamount, "field 'editamount'", MyEditText.class);
        other.segementreciept = Utils.findRequiredViewAsType(view, R.id.segementreciept, "field 'segementreciept'", RadioGroup.class);
        other.btnaddCLient = Utils.findRequiredViewAsType(view, R.id.btnaddCLient, "field 'btnaddCLient'", ImageView.class);
        other.txtClient = Utils.findRequiredViewAsType(view, R.id.txtClient, "field 'txtClient'", MyTextView.class);
        other.editempcomment = Utils.findRequiredViewAsType(view, R.id.editempcomment, "field 'editempcomment'", MyEditText.class);
        // Resource ids are case sensitive, so editexDesc fills editexdesc and, two lines down,
        // imglink fills imgLink only with these exact spellings.
        other.editexdesc = Utils.findRequiredViewAsType(view, R.id.editexDesc, "field 'editexdesc'", MyEditText.class);
        // editreason is checked against plain EditText, not MyEditText like its neighbours, so any
        // EditText subclass under that id passes.
        other.editreason = Utils.findRequiredViewAsType(view, R.id.editreason, "field 'editreason'", EditText.class);
        other.imgLink = Utils.findRequiredViewAsType(view, R.id.imglink, "field 'imgLink'", ImageView.class);
        other.linclient = Utils.findRequiredViewAsType(view, R.id.linclient, "field 'linclient'", LinearLayout.class);
        other.llNameOfAttendees = Utils.findRequiredViewAsType(view, R.id.llNameOfAttendees, "field 'llNameOfAttendees'", LinearLayout.class);
        other.etNameOfRecipients = Utils.findRequiredViewAsType(view, R.id.etNameOfRecipients, "field 'etNameOfRecipients'", MyEditText.class);
        other.mainLayout = Utils.findRequiredViewAsType(view, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
        // findRequiredView only checks that the view exists and returns it as a View without any
        // type check, here and on the next line.
        other.mExpenseGoesToLayout = Utils.findRequiredView(view, R.id.expenseGoesToLayout, "field 'mExpenseGoesToLayout'");
        other.mDefaultManagerLayout = Utils.findRequiredView(view, R.id.defaultManagerLayout, "field 'mDefaultManagerLayout'");
        other.radioEventRelated = Utils.findRequiredViewAsType(view, R.id.radioEventRelated, "field 'radioEventRelated'", RadioGroup.class);
        other.llEventType = Utils.findRequiredViewAsType(view, R.id.llEventType, "field 'llEventType'", LinearLayout.class);
        other.tvSelectEvent = Utils.findRequiredViewAsType(view, R.id.tvSelectEvent, "field 'tvSelectEvent'", MyEditText.class);
    }

    @Override
    public void unbind() {
        // this.target is copied to a local and cleared before the fields are touched, so a second
        // call sees null and throws instead of running again.
        Other target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, which drops the target's references to
        // the view hierarchy. After this, those fields read null, so the target's code must not
        // use them.
        target.segemntpaid = null;
        target.labelEmployeeComments = null;
        target.editbusiness = null;
        target.txtdate = null;
        target.ivExpenseTypeIcon = null;
        target.txtFormHeader = null;
        target.txtSubTypeForm = null;
        target.editamount = null;
        target.segementreciept = null;
        target.btnaddCLient = null;
        target.txtClient = null;
        target.editempcomment = null;
        target.editexdesc = null;
        target.editreason = null;
        target.imgLink = null;
        target.linclient = null;
        target.llNameOfAttendees = null;
        target.etNameOfRecipients = null;
        target.mainLayout = null;
        target.mExpenseGoesToLayout = null;
        target.mDefaultManagerLayout = null;
        target.radioEventRelated = null;
        target.llEventType = null;
        target.tvSelectEvent = null;
    }
}
