/*
 * Shows the details of one expense report that an earlier screen passes in as the serialized extra
 * "RESPONSE_OBJECT". onCreate inflates the layout and lets ButterKnife fill the view fields. It
 * then runs setupViews, setupHeader and populateFromIntent in that order, so every view is bound
 * and the recycler has its layout manager before any data arrives. populateFromIntent copies
 * report values into the text views and builds the audit rows shown in recycler_view. onClick
 * opens and closes three collapsible sections, each tracked by its own boolean flag.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.AuditListAdapter;
import com.mivaren.collpay.models.AuditList;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ActExpenseReportExpand extends Activity implements View.OnClickListener {

    /**
     * The three collapse flags start false, so each section begins expanded and the first tap on
     * its header collapses it. Each flag must stay in step with its section's visibility and arrow
     * icon, since onClick decides the next state from the flag alone.
     */
    boolean employeeInfoCollapsed;

    boolean expenseInfoCollapsed;

    boolean auditTrailCollapsed;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.ivExpandEmployeeInformation)
    ImageView ivExpandEmployeeInformation;

    @BindView(R.id.llEmployeeInformation)
    LinearLayout llEmployeeInformation;

    @BindView(R.id.tvExpenseType)
    TextView tvExpenseType;

    @BindView(R.id.tvLocation)
    TextView tvLocation;


    @BindView(R.id.tvDivision)
    TextView tvDivision;


    @BindView(R.id.tvBugetCode)
    TextView tvBugetCode;


    @BindView(R.id.etSolomonDocumentNo)
    TextView etSolomonDocumentNo;


    @BindView(R.id.etMovedSolomonDate)
    TextView etMovedSolomonDate;

    @BindView(R.id.tvAuditorNote)
    TextView tvAuditorNote;


    @BindView(R.id.tvMivarenAmount)
    TextView tvMivarenAmount;


    @BindView(R.id.tvEmployeeAmount)
    TextView tvEmployeeAmount;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.ivExpandExpenseInformation)
    ImageView ivExpandExpenseInformation;

    @BindView(R.id.llExpenseInformation)
    LinearLayout llExpenseInformation;

    @BindView(R.id.ivExpandAuditTrail)
    ImageView ivExpandAuditTrail;

    @BindView(R.id.llAuditTrail)
    LinearLayout llAuditTrail;

    @BindView(R.id.ivExpandAttachments)
    ImageView ivExpandAttachments;


    @BindView(R.id.llExpenseInformation01)
    LinearLayout llExpenseInformation01;


    @BindView(R.id.llExpenseInformation02)
    LinearLayout llExpenseInformation02;


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    @BindView(R.id.llAttachment)
    LinearLayout llAttachment;


    @BindView(R.id.llAudit)
    LinearLayout llAudit;

    /**
     * Rebuilt in populateFromIntent from the report's audit entries; it holds new copies, not the
     * report's own AuditList objects.
     */
    ArrayList<AuditList> auditList;
    AuditListAdapter auditAdapter;
    /**
     * Set only when the intent carries RESPONSE_OBJECT; serializedResponse holds the same object
     * before the cast.
     */
    private ResponseResultObject responseObject;
    private Serializable serializedResponse;


    /**
     * This adapter is never attached to recycler_view; only populateFromIntent sets an adapter, so
     * the list stays blank until audit rows are built there.
     */
    private void setupViews() {
        auditAdapter = new AuditListAdapter(auditList, this);
        auditList = new ArrayList<>();

        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The header rows act as toggles; onClick tells them apart by comparing the clicked view's
        // reference.
        llExpenseInformation01.setOnClickListener(this);
        llExpenseInformation02.setOnClickListener(this);
        llAuditTrail.setOnClickListener(this);
        llAudit.setOnClickListener(this);
    }


    private void setupHeader() {
        tvHeader.setText("Employee Report Details");
        btnBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Without the extra, every view keeps its layout default. The cast assumes the extra is a
     * ResponseResultObject and throws ClassCastException for any other Serializable.
     */
    private void populateFromIntent() {
        if (getIntent().hasExtra("RESPONSE_OBJECT")) {
            serializedResponse = getIntent().getSerializableExtra("RESPONSE_OBJECT");
            responseObject = (ResponseResultObject) serializedResponse;

            tvExpenseType.setText(responseObject.getResult().getUser_Type());
            tvLocation.setText(responseObject.getResult().getLocation());
            tvDivision.setText(responseObject.getResult().getDivision());
            tvBugetCode.setText(responseObject.getResult().getBudget_code());

            // Each entry is copied keeping only status, creation date and creating user; other
            // values of the source entry are not carried into the rows.
            auditList = new ArrayList<>();
            for (AuditList audit : responseObject.getResult().getAuditList()) {
                Log.i("TRACKING", audit.getStatus());
                AuditList auditList1 = new AuditList();
                auditList1.setStatus(audit.getStatus());
                auditList1.setCrtd_date(audit.getCrtd_date());
                auditList1.setCrtd_user(audit.getCrtd_user());

                auditList.add(auditList1);
                // The adapter is recreated and reattached on every pass, so after the loop it
                // covers the full list; with an empty audit list no adapter is ever set.
                auditAdapter = new AuditListAdapter(auditList, ActExpenseReportExpand.this);
                recycler_view.setAdapter(auditAdapter);
                auditAdapter.notifyDataSetChanged();
            }
            etSolomonDocumentNo.setText(responseObject.getResult().getSolomon_Voucher_No());
            etMovedSolomonDate.setText(CommonUtils.formatTimestampToMonthDate(responseObject.getResult().getMoved_to_solomon_on()));
            tvAuditorNote.setText(responseObject.getResult().getAuditor_Note());
            // Each amount shows the currency-sign string, one space, then the value as returned,
            // so a total of 250 appears as the sign followed by " 250".
            tvMivarenAmount.setText(getResources().getString(R.string.currencySign) + " " +
                    responseObject.getResult().getPaid_by_Mivaren());
            tvEmployeeAmount.setText(getResources().getString(R.string.currencySign) + " " +
                    responseObject.getResult().getPaid_by_Employee());
            tvTotalAmount.setText(getResources().getString(R.string.currencySign) + " " +
                    responseObject.getResult().getTotal_Amount());

        }

    }


    @Override
    public void onClick(View v) {

        // Each branch changes arrow and visibility together: collapsing sets the dropdown icon and
        // GONE, expanding sets the dropup icon and VISIBLE. For the audit trail the tap target is
        // llAudit, while llAuditTrail is the body that is hidden.
        if (v == llExpenseInformation01) {

            if (!employeeInfoCollapsed) {
                ivExpandEmployeeInformation.setImageResource(R.drawable.ic_dropdown);
                llEmployeeInformation.setVisibility(View.GONE);
                employeeInfoCollapsed = true;
            } else {
                ivExpandEmployeeInformation.setImageResource(R.drawable.ic_dropup);
                llEmployeeInformation.setVisibility(View.VISIBLE);
                employeeInfoCollapsed = false;
            }
        } else if (v == llExpenseInformation02) {

            if (!expenseInfoCollapsed) {
                ivExpandExpenseInformation.setImageResource(R.drawable.ic_dropdown);
                llExpenseInformation.setVisibility(View.GONE);
                expenseInfoCollapsed = true;
            } else {
                ivExpandExpenseInformation.setImageResource(R.drawable.ic_dropup);
                llExpenseInformation.setVisibility(View.VISIBLE);
                expenseInfoCollapsed = false;
            }

        } else if (v == llAudit) {

            if (!auditTrailCollapsed) {
                ivExpandAuditTrail.setImageResource(R.drawable.ic_dropdown);
                llAuditTrail.setVisibility(View.GONE);
                auditTrailCollapsed = true;
            } else {
                ivExpandAuditTrail.setImageResource(R.drawable.ic_dropup);
                llAuditTrail.setVisibility(View.VISIBLE);
                auditTrailCollapsed = false;
            }

        } else if (v == btnBack) {

            onBackPressed();

        }
    }


    /**
     * setContentView must come before ButterKnife.bind, which looks the views up in the inflated
     * layout; the three setup methods then rely on the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expense_detail_expand);
        ButterKnife.bind(this);

        setupViews();
        setupHeader();
        populateFromIntent();
    }
}
