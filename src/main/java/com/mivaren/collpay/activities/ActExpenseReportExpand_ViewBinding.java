/*
 * Assigns each view field of ActExpenseReportExpand by finding the view with the matching id under
 * the given root and checking its class. ButterKnife.bind in the activity locates this class by
 * its name, so the fields it writes must stay non-private, and each id must exist in the layout
 * the activity sets before binding. No click handlers are bound here; the activity registers its
 * own listeners in setupViews and setupHeader. The constructor alone does all the work, so the
 * fields are ready as soon as bind returns.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class ActExpenseReportExpand_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws IllegalStateException when an id is absent or the view is of
     * another class. The message names the field from the description string. A layout change that
     * drops or retypes any of these views therefore makes onCreate fail before any setup method
     * runs.
     */
    public ActExpenseReportExpand_ViewBinding(ActExpenseReportExpand ActExpenseReportExpand, View view) {

        ActExpenseReportExpand.btnBack = Utils.findRequiredViewAsType(view, R.id.btnBack, "field 'btnBack'", ImageView.class);

        ActExpenseReportExpand.tvHeader = Utils.findRequiredViewAsType(view, R.id.tvHeader, "field 'tvHeader'", TextView.class);

        ActExpenseReportExpand.ivExpandEmployeeInformation = Utils.findRequiredViewAsType(view, R.id.ivExpandEmployeeInformation, "field 'ivExpandEmployeeInformation'", ImageView.class);

        ActExpenseReportExpand.llEmployeeInformation = Utils.findRequiredViewAsType(view, R.id.llEmployeeInformation, "field 'llEmployeeInformation'", LinearLayout.class);


        ActExpenseReportExpand.tvExpenseType = Utils.findRequiredViewAsType(view, R.id.tvExpenseType, "field 'tvExpenseType'", TextView.class);

        ActExpenseReportExpand.tvLocation = Utils.findRequiredViewAsType(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);


        ActExpenseReportExpand.tvDivision = Utils.findRequiredViewAsType(view, R.id.tvDivision, "field 'tvDivision'", TextView.class);


        ActExpenseReportExpand.tvBugetCode = Utils.findRequiredViewAsType(view, R.id.tvBugetCode, "field 'tvBugetCode'", TextView.class);


        ActExpenseReportExpand.etSolomonDocumentNo = Utils.findRequiredViewAsType(view, R.id.etSolomonDocumentNo, "field 'etSolomonDocumentNo'", TextView.class);


        ActExpenseReportExpand.etMovedSolomonDate = Utils.findRequiredViewAsType(view, R.id.etMovedSolomonDate, "field 'etMovedSolomonDate'", TextView.class);

        ActExpenseReportExpand.tvAuditorNote = Utils.findRequiredViewAsType(view, R.id.tvAuditorNote, "field 'tvAuditorNote'", TextView.class);


        ActExpenseReportExpand.tvMivarenAmount = Utils.findRequiredViewAsType(view, R.id.tvMivarenAmount, "field 'tvMivarenAmount'", TextView.class);


        ActExpenseReportExpand.tvEmployeeAmount = Utils.findRequiredViewAsType(view, R.id.tvEmployeeAmount, "field 'tvEmployeeAmount'", TextView.class);


        ActExpenseReportExpand.tvTotalAmount = Utils.findRequiredViewAsType(view, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);

        ActExpenseReportExpand.ivExpandExpenseInformation = Utils.findRequiredViewAsType(view, R.id.ivExpandExpenseInformation, "field 'ivExpandExpenseInformation'", ImageView.class);

        ActExpenseReportExpand.llExpenseInformation = Utils.findRequiredViewAsType(view, R.id.llExpenseInformation, "field 'llExpenseInformation'", LinearLayout.class);

        ActExpenseReportExpand.ivExpandAuditTrail = Utils.findRequiredViewAsType(view, R.id.ivExpandAuditTrail, "field 'ivExpandAuditTrail'", ImageView.class);

        ActExpenseReportExpand.llAuditTrail = Utils.findRequiredViewAsType(view, R.id.llAuditTrail, "field 'llAuditTrail'", LinearLayout.class);


        ActExpenseReportExpand.ivExpandAttachments = Utils.findRequiredViewAsType(view, R.id.ivExpandAttachments, "field 'ivExpandAttachments'", ImageView.class);


        ActExpenseReportExpand.llExpenseInformation01 = Utils.findRequiredViewAsType(view, R.id.llExpenseInformation01, "field 'llExpenseInformation01'", LinearLayout.class);


        ActExpenseReportExpand.llExpenseInformation02 = Utils.findRequiredViewAsType(view, R.id.llExpenseInformation02, "field 'llExpenseInformation02'", LinearLayout.class);


        ActExpenseReportExpand.llAttachment = Utils.findRequiredViewAsType(view, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);


        ActExpenseReportExpand.llAudit = Utils.findRequiredViewAsType(view, R.id.llAudit, "field 'llAudit'", LinearLayout.class);


        // recycler_view is looked up last, but order here has no effect, because each lookup is
        // independent of the others.
        ActExpenseReportExpand.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    /**
     * Nothing is released here; every bound field keeps its view reference after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}
