/*
 * Shows the summary tab of one expense report: totals split by payer, manager, budget code, week,
 * submit date, expense type, division, location, and cheque details for finished reports.
 * newInstance puts the report into the arguments, onCreate reads it back, and onCreateView
 * inflates the layout and calls setupViews, which binds the view fields and then calls
 * populateDetails. populateDetails calls bindCheckDetails only when the approval status is
 * completed or paid. Blank report fields fall back to values held by SessionManager or to the
 * na_text string.
 */
package com.mivaren.collpay.screens.expense.details;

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

import java.math.BigDecimal;

public class ExpenseDetailsDetailFragment extends Fragment {

    @BindView(R.id.txtAmountPaidByEmp)
    MyTextView txtAmountPaidByEmp;
    @BindView(R.id.txtAmountPaidByColl)
    MyTextView txtAmountPaidByColl;
    @BindView(R.id.txtManagerName)
    MyTextView txtManagerName;
    @BindView(R.id.txtBudgetCode)
    MyTextView txtBudgetCode;
    @BindView(R.id.txtForWeek)
    MyTextView txtForWeek;
    @BindView(R.id.txtSubmitDate)
    MyTextView txtSubmitDate;
    @BindView(R.id.txtExpenseType)
    MyTextView txtExpenseType;
    @BindView(R.id.txtDivision)
    MyTextView txtDivision;
    @BindView(R.id.txtLocation)
    MyTextView txtLocation;

    @BindView(R.id.cvCheckDetails)
    CardView cvCheckDetails;
    @BindView(R.id.tvCheckNo)
    MyTextView tvCheckNo;
    @BindView(R.id.tvCheckType)
    MyTextView tvCheckType;
    @BindView(R.id.tvAmtPaid)
    MyTextView tvAmtPaid;
    @BindView(R.id.tvCheckDate)
    MyTextView tvCheckDate;

    @BindView(R.id.tvAdditionalDetailsLbl)
    MyTextView tvAdditionalDetailsLbl;
    @BindView(R.id.tvCheckDetailsLbl)
    MyTextView tvCheckDetailsLbl;

    private final String tag = ExpenseDetailsDetailFragment.class.getCanonicalName();
    /**
     * Running totals for the line items; populateDetails sets both back to zero first, so a second
     * onCreateView on the same fragment does not add the items twice.
     */
    private float amountPaidByEmployee = 0f, amountPaidByCompany = 0f;

    /**
     * responseObject is filled from the arguments in onCreate; boundResponse is the copy that
     * setupViews hands to populateDetails once the views exist.
     */
    private ResponseResultObject responseObject, boundResponse;

    public ExpenseDetailsDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Binding must come before populateDetails, because populateDetails writes into the view
     * fields that the bind call assigns.
     */
    private void setupViews(View view) {
        Log.d(tag + "findView():", "STARTED");
        ButterKnife.bind(this, view);

        boundResponse = responseObject;
        populateDetails(boundResponse);
    }

    /**
     * The report travels in the arguments bundle rather than a constructor parameter, so Android
     * can rebuild the fragment with the empty constructor and still find the report in onCreate.
     */
    public static ExpenseDetailsDetailFragment newInstance(ResponseResultObject res) {
        ExpenseDetailsDetailFragment fragment = new ExpenseDetailsDetailFragment();
        Bundle args = new Bundle();
        // The "param1" key must stay in step with the key read back in onCreate.
        args.putSerializable("param1", res);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each cheque field falls back to "NA" on its own, so a report with a cheque number but no
     * amount shows the number and "NA" for the amount. A null result turns all four fields into
     * "NA". The check type shows the check string only when a cheque number is present.
     */
    private void bindCheckDetails(ResponseResultObject object) {
        String checkNo, amtPaid, checkDate, checkType;
        Result result = object.getResult();

        if (result != null) {
            if (result.getCheque_No() != null && !TextUtils.isEmpty(result.getCheque_No())) {
                checkNo = (object.getResult().getCheque_No());
                checkType = getString(R.string.check);
            } else {
                checkType = checkNo = "NA";
            }

            if (result.getCheque_Amt() != null && !TextUtils.isEmpty(result.getCheque_Amt())) {
                // Example: "125.5" parses to 125.5 and is formatted as "125.50". A non-numeric
                // amount throws NumberFormatException, and this method does not catch it.
                double value = Double.parseDouble(result.getCheque_Amt());
                amtPaid = String.format("%.2f", new BigDecimal(value));
            } else amtPaid = "NA";

            if (result.getCheque_Issue_Date() != null && !TextUtils.isEmpty(result.getCheque_Issue_Date())) {
                checkDate = CommonUtils.toDayMonthYear(result.getCheque_Issue_Date());
            } else checkDate = "NA";
        } else {
            checkType = checkNo = amtPaid = checkDate = "NA";
        }

        tvCheckNo.setText(checkNo);
        tvCheckType.setText(checkType);
        tvAmtPaid.setText(amtPaid);
        tvCheckDate.setText(checkDate);
    }

    /**
     * For manager and budget code, a null value falls back to the session value and an empty value
     * shows na_text. For submit date, type, division and location, TextUtils.isEmpty treats null
     * and empty alike.
     */
    private void populateDetails(ResponseResultObject object) {
        // When the manager email is non-empty, it is shown with its fixed domain suffix removed,
        // leaving only the part before it.
        if (object.getResult().getManager_EmailId() == null)
            txtManagerName.setText(SessionManager.getInstance(getActivity()).getManagerName());
        else if (object.getResult().getManager_EmailId().isEmpty())
            txtManagerName.setText(R.string.na_text);
        else
            txtManagerName.setText((object.getResult().getManager_EmailId()).replace("@corp.example", ""));

        if (object.getResult().getBudget_Code() == null)
            txtBudgetCode.setText(SessionManager.getInstance(getActivity()).getBudgetCode());
        else if (object.getResult().getBudget_Code().isEmpty())
            txtBudgetCode.setText(R.string.na_text);
        else
            txtBudgetCode.setText(object.getResult().getBudget_Code());

        // The totals are cleared before the loop so the sums reflect only this report's items.
        amountPaidByEmployee = 0f;
        amountPaidByCompany = 0f;
        // Items paid by "C" count towards the company total, all others towards the employee total
        for (LineItem item : object.getResult().getLineItem()) {
            try {
                // If an item's payer or amount is null or cannot be parsed, the item is logged and
                // left out of both totals. Example: items (C, 10.00), (E, 5.50) and (c, 2.25) give
                // a company total of 12.25 and an employee total of 5.5.
                if (item.getPaid_by().equalsIgnoreCase("C"))
                    amountPaidByCompany += Float.parseFloat(item.getAmount());
                else amountPaidByEmployee += Float.parseFloat(item.getAmount());
            } catch (Exception e) {
                Log.e(tag + "setData(): ", e.toString().trim());
            }
        }

        // The float total is turned into a string such as "12.25", passed to
        // ExpenseUtils.formatAmount, and prefixed with "$ ".
        txtAmountPaidByEmp.setText("$ " + ExpenseUtils.formatAmount("" + amountPaidByEmployee));
        txtAmountPaidByColl.setText("$ " + ExpenseUtils.formatAmount("" + amountPaidByCompany));
        txtForWeek.setText(CommonUtils.toDayMonthYear(object.getResult().getVou_Start_Date()));

        if (TextUtils.isEmpty(object.getResult().getSubmit_Date()))
            txtSubmitDate.setText(R.string.na_text);
        else
            txtSubmitDate.setText(CommonUtils.toDayMonthYear(object.getResult().getSubmit_Date()));

        if (TextUtils.isEmpty(object.getResult().getUser_Type()))
            txtExpenseType.setText(SessionManager.getInstance(getActivity()).getExpenseType());
        else
            txtExpenseType.setText(object.getResult().getUser_Type());

        if (TextUtils.isEmpty(object.getResult().getDivision()))
            txtDivision.setText(SessionManager.getInstance(getActivity()).getDivision());
        else
            txtDivision.setText(object.getResult().getDivision());

        if (TextUtils.isEmpty(object.getResult().getLocation()))
            txtLocation.setText(SessionManager.getInstance(getActivity()).getLocation());
        else
            txtLocation.setText(object.getResult().getLocation());

        // The status is compared ignoring case, so "Paid" and "COMPLETED" both show the cheque
        // card and its label. Any other status, or a null or empty one, hides both with GONE so
        // they take no layout space.
        String status = object.getResult().getApproval_Status();
        if (status != null && !TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase("completed") || status.equalsIgnoreCase("paid")) {
                cvCheckDetails.setVisibility(View.VISIBLE);
                tvCheckDetailsLbl.setVisibility(View.VISIBLE);
                bindCheckDetails(object);
            } else {
                tvCheckDetailsLbl.setVisibility(View.GONE);
                cvCheckDetails.setVisibility(View.GONE);
            }
        } else {
            tvCheckDetailsLbl.setVisibility(View.GONE);
            cvCheckDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, responseObject stays null and populateDetails has no report to read.
        if (getArguments() != null) {
            responseObject = (ResponseResultObject) getArguments().getSerializable("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_expense_details_detail, container, false);
        setupViews(view);
        return view;
    }
}
