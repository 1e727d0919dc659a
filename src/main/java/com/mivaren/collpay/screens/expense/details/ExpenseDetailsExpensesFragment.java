/*
 * Lists the line items of one expense report and offers an add-expense button while the report is
 * still open for editing. newInstance stores the report and an expense type in the arguments, and
 * onCreate reads them back. onCreateView inflates the layout and calls setupViews, which binds the
 * views, tags each item with the expense type, sets the button visibility and the item count, and
 * either fills ExpenseReportAdapter or shows the empty layout. A tap on the button, wired in the
 * ViewBinding class, runs clickAddExp, which opens ActAddExpense with values taken from the
 * report.
 */
package com.mivaren.collpay.screens.expense.details;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddExpense;
import com.mivaren.collpay.adapters.ExpenseReportAdapter;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ExpenseDetailsExpensesFragment extends Fragment {

    @BindView(R.id.tvTotalCount)
    MyTextView tvTotalCount;
    @BindView(R.id.listViewExpenses)
    ListView listViewExpenses;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.fabAddExp)
    FloatingActionButton fabAddExp;

    private final String tag = ExpenseDetailsExpensesFragment.class.getCanonicalName();

    private ResponseResultObject responseObject, boundResponse;
    private List<LineItem> lineItems;
    /**
     * Set from the "param2" argument. Each line item is tagged with it, and it is also used in the
     * add-button rule.
     */
    private String expenseType;

    public ExpenseDetailsExpensesFragment() {
        // Required empty public constructor
    }

    private void setupViews(View view) {
        Log.e(tag, "STARTED");
        ButterKnife.bind(this, view);

        boundResponse = responseObject;

        // Lowercasing and trimming lets contains("rejected") match the word in any case or
        // position. The approval status must be non-null here.
        String row = boundResponse.getResult().getApproval_Status().toLowerCase().trim();

        lineItems = new ArrayList<>();
        for (LineItem item : boundResponse.getResult().getLineItem()) {
            // Each item gets the expense type before it is listed, so the adapter can read it from
            // the item.
            item.setExpenseTypeLocal(expenseType);
            lineItems.add(item);
        }

        // Adding expenses is only allowed for rejected or draft reports that are not submitted
        if (boundResponse.getResult().getStatus().equalsIgnoreCase("submitted") ||
                !(row.contains("rejected") || expenseType.equalsIgnoreCase("draft"))) {
            fabAddExp.setVisibility(View.GONE);
        } else fabAddExp.setVisibility(View.VISIBLE);

        int size = lineItems.size();
        // A size of 0 or 1 uses the singular, so an empty report reads "0 item".
        if (size <= 1) tvTotalCount.setText(size + " item");
        else tvTotalCount.setText(size + " items");

        // The adapter is built only when there is at least one item. It is given the ListView
        // before being set on it.
        if (!lineItems.isEmpty()) {
            ExpenseReportAdapter adapter = new ExpenseReportAdapter(getActivity(), lineItems, boundResponse);
            adapter.setListView(listViewExpenses);
            listViewExpenses.setAdapter(adapter);
            CommonUtils.hideView(rlEmpty);
        } else {
            CommonUtils.showView(rlEmpty);
        }
    }

    public static ExpenseDetailsExpensesFragment newInstance(ResponseResultObject res, String expenseType) {
        ExpenseDetailsExpensesFragment fragment = new ExpenseDetailsExpensesFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", res);
        args.putString("param2", expenseType);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    void clickAddExp() {
        // serverDate and selectedDate both receive the same formatted week start date. The manager
        // email must be non-null here, since it is trimmed after the domain suffix is removed.
        Intent i = new Intent(getActivity(), ActAddExpense.class);
        i.putExtra("serverDate", CommonUtils.formatTimestampToMonthDate(boundResponse.getResult().getVou_Start_Date().trim()));
        i.putExtra("selectedDate", CommonUtils.formatTimestampToMonthDate(boundResponse.getResult().getVou_Start_Date().trim()));
        i.putExtra("managerName", boundResponse.getResult().getManager_EmailId().replace("@corp.example", "").trim());
        i.putExtra("VOUCHER_ID", boundResponse.getResult().getVou_Sr_No());
        i.putExtra("expenseStatus", boundResponse.getResult().getApproval_Status());
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, responseObject and expenseType stay null, and setupViews then cannot
        // read the report.
        if (getArguments() != null) {
            responseObject = (ResponseResultObject) getArguments().getSerializable("param1");
            expenseType = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expense_details_expenses, container, false);
        setupViews(view);
        return view;
    }
}
