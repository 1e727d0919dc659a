/*
 * Fills the details tab of an expense report. newInstance stores the ResponseResultObject in the
 * arguments, and onCreateView inflates the layout and binds every view. onViewCreated, which the
 * framework calls afterwards, reads the response back and passes it to populateDetails. That
 * method sums the line item amounts into employee and company totals and shows them as dollar
 * strings. It fills the other text views from the Result, falling back to SessionManager values or
 * the N/A string when a field is blank, and hides the check details card and its label.
 */
package com.mivaren.collpay.managerflow;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ManagerExpenseDetailsDetailFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onViewCreated.
     */
    private static final String ARG_PARAM1 = "param1";

    private final String logTag = ManagerExpenseDetailsDetailFragment.class.getCanonicalName();

    /* text vars */
    @BindView(R.id.txtAmountPaidByEmp) MyTextView txtAmountPaidByEmp;
    @BindView(R.id.txtAmountPaidByColl) MyTextView txtAmountPaidByColl;
    @BindView(R.id.txtManagerName) MyTextView txtManagerName;
    @BindView(R.id.txtBudgetCode) MyTextView txtBudgetCode;
    @BindView(R.id.txtForWeek) MyTextView txtForWeek;
    @BindView(R.id.txtSubmitDate) MyTextView txtSubmitDate;
    @BindView(R.id.txtExpenseType) MyTextView txtExpenseType;
    @BindView(R.id.txtDivision) MyTextView txtDivision;
    @BindView(R.id.txtLocation) MyTextView txtLocation;

    @BindView(R.id.cvCheckDetails) CardView cvCheckDetails;
    @BindView(R.id.tvCheckNo) MyTextView tvCheckNo;
    @BindView(R.id.tvCheckType) MyTextView tvCheckType;
    @BindView(R.id.tvAmtPaid) MyTextView tvAmtPaid;
    @BindView(R.id.tvCheckDate) MyTextView tvCheckDate;
    @BindView(R.id.tvAdditionalDetailsLbl) MyTextView tvAdditionalDetailsLbl;
    @BindView(R.id.tvCheckDetailsLbl) MyTextView tvCheckDetailsLbl;
    @BindView(R.id.labelManagerName) MyTextView labelManagerName;

    private ResponseResultObject response;

    /**
     * Running sums that populateDetails rebuilds on every call; it resets them to zero first, so a
     * repeated call does not add the items twice.
     */
    private float paidByEmployeeTotal = 0.0F;

    /* company total */
    private float paidByCompanyTotal = 0.0F;

    public ManagerExpenseDetailsDetailFragment() {
    }

    public static ManagerExpenseDetailsDetailFragment newInstance(ResponseResultObject response) {
        ManagerExpenseDetailsDetailFragment fragment = new ManagerExpenseDetailsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, response);
        fragment.setArguments(args);
        return fragment;
    }

    private void populateDetails(ResponseResultObject responseResultObject) {
        Result result = responseResultObject.getResult();

        labelManagerName.setText(R.string.label_user);
        // The e-mail address is shown with its domain removed by ExpenseUtils.removeEmailDomain; a
        // null or empty address shows N/A instead.
        if (!TextUtils.isEmpty(result.getEmail_Id())) {
            txtManagerName.setText(ExpenseUtils.removeEmailDomain(result.getEmail_Id()));
        } else {
            txtManagerName.setText(R.string.na);
        }

        /* add the values of line items */
        paidByEmployeeTotal = 0.0F;
        paidByCompanyTotal = 0.0F;
        LineItem lineItem;

        // Items whose paid_by is "C", in either case, go to the company total, and every other
        // value goes to the employee total. For amounts C 10.00, E 5.5 and c 2.25, the company
        // total is 12.25 and the employee total is 5.5.
        for (LineItem lineItem1 : result.getLineItem()) {
            lineItem = lineItem1;
            try {
                if (lineItem.getPaid_by().equalsIgnoreCase("C")) {
                    paidByCompanyTotal += Float.parseFloat(lineItem.getAmount());
                } else {
                    paidByEmployeeTotal += Float.parseFloat(lineItem.getAmount());
                }
            } catch (Exception e) {
                // A null paid_by, or an amount that Float.parseFloat rejects, throws inside the
                // try, so that item is logged and left out of both totals while the loop goes on.
                Log.d(logTag, "Exception: " + e.getMessage(), e);
            }
        }

        // Null and empty are handled differently: a missing budget code falls back to the one kept
        // in SessionManager, while an empty one is shown as N/A.
        if (result.getBudget_Code() == null) {
            txtBudgetCode.setText(SessionManager.getInstance(getActivity()).getBudgetCode());
        } else if (result.getBudget_Code().isEmpty()) {
            txtBudgetCode.setText(R.string.na);
        } else {
            txtBudgetCode.setText(result.getBudget_Code());
        }

        /* set the total amount paid by employee */
        txtAmountPaidByEmp.setText("$ " + ExpenseUtils.formatAmount("" + paidByEmployeeTotal));

        /* set the total amount paid by company */
        txtAmountPaidByColl.setText("$ " + ExpenseUtils.formatAmount("" + paidByCompanyTotal));

        /* set the week date */
        txtForWeek.setText(CommonUtils.toDayMonthYear(result.getVou_Start_Date()));

        /* set the submit date */
        if (TextUtils.isEmpty(result.getSubmit_Date())) {
            txtSubmitDate.setText(R.string.na);
        } else {
            txtSubmitDate.setText(CommonUtils.toDayMonthYear(result.getSubmit_Date()));
        }

        // A null or empty user type falls back to the expense type kept in SessionManager;
        // division and location below follow the same rule.
        if (TextUtils.isEmpty(result.getUser_Type())) {
            txtExpenseType.setText(SessionManager.getInstance(getActivity()).getExpenseType());
        } else {
            txtExpenseType.setText(result.getUser_Type());
        }

        /* division */
        if (TextUtils.isEmpty(result.getDivision())) {
            txtDivision.setText(SessionManager.getInstance(getActivity()).getDivision());
        } else {
            txtDivision.setText(result.getDivision());
        }

        /* location */
        if (TextUtils.isEmpty(result.getLocation())) {
            txtLocation.setText(SessionManager.getInstance(getActivity()).getLocation());
        } else {
            txtLocation.setText(result.getLocation());
        }

        // Hide check details card
        cvCheckDetails.setVisibility(View.GONE);
        tvCheckDetailsLbl.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Population runs only when arguments exist, so a fragment created without newInstance
        // keeps whatever text the layout itself defines.
        if (getArguments() != null) {
            response = (ResponseResultObject) getArguments().getSerializable(ARG_PARAM1);

            /* populate details */
            populateDetails(response);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_details_detail, container, false);
        // Views are bound here rather than in onViewCreated, so every field is filled before
        // populateDetails reads them there.
        ButterKnife.bind(this, view);

        return view;
    }
}
