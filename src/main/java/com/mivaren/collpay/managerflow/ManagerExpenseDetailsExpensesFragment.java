/*
 * Shows the expense line items of a report under review. onCreate reads the response from the
 * arguments, and onCreateView inflates the layout and calls setupView. setupView binds the views,
 * asks the hosting ManagerExpenseDetailsActivity for the report status and the line items, and
 * writes the item count. It then either shows the empty-state view or fills the list through a
 * ManagerExpenseLineItemAdapter. For a pending report, every item is first marked approved locally
 * and its manager comment is cleared.
 */
package com.mivaren.collpay.managerflow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ManagerExpenseStatus;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class ManagerExpenseDetailsExpensesFragment extends Fragment {

    private final String logTag = ManagerExpenseDetailsExpensesFragment.class.getCanonicalName();
    @BindView(R.id.tvTotalCount) TextView tvTotalCount;
    @BindView(R.id.listViewExpenses) ListView listViewExpenses;
    @BindView(R.id.rlEmpty) View rlEmpty;
    @BindView(R.id.fabAddExp) FloatingActionButton fabAddExp;

    private ResponseResultObject response;

    private void setupView(View view) {
        ButterKnife.bind(this, view);

        // The host must be a ManagerExpenseDetailsActivity, because the cast requires it.
        ManagerExpenseStatus expenseStatus =
                ((ManagerExpenseDetailsActivity) getActivity()).getExpenseStatus();
        Log.d("reportStatus", "" + expenseStatus);

        /* hide the add expense button */
        fabAddExp.setVisibility(View.GONE);

        /* check to see if this activity is null or finished */
        ManagerExpenseDetailsActivity activity = ((ManagerExpenseDetailsActivity) getActivity());
        // When the activity is gone or finishing, setup stops here and leaves the count, list and
        // empty view untouched; the add button has already been hidden by then.
        if (activity == null || activity.isFinishing()) {
            Log.e(logTag, "Activity is finished. Returning...");
            return;
        }

        /* get the line items to show */
        List<LineItem> lineItems = activity.getLineItems();
        int size = 0;
        // A null list is counted as zero items.
        if (lineItems != null) {
            size = lineItems.size();
        }

        /* set the expense number */
        if (size <= 1) {
            tvTotalCount.setText(size + " item");
        } else {
            tvTotalCount.setText(size + " items");
        }

        /* show the list */
        if (size <= 0) {
            CommonUtils.showView(rlEmpty);
        } else {
            showExpenses(lineItems, expenseStatus);
        }
    }

    /**
     * Bundle keys under which newInstance stores the response and the status text.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ManagerExpenseDetailsExpensesFragment() {
    }

    public static ManagerExpenseDetailsExpensesFragment newInstance(ResponseResultObject response, String mExpenseStatus) {
        ManagerExpenseDetailsExpensesFragment fragment = new ManagerExpenseDetailsExpensesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, response);
        args.putString(ARG_PARAM2, mExpenseStatus);
        fragment.setArguments(args);
        return fragment;
    }

    private void showExpenses(List<LineItem> lineItems, ManagerExpenseStatus expenseStatus) {
        ManagerExpenseLineItemAdapter lineItemAdapter;
        // Only PENDING reports pass through approveAll. In both branches the adapter receives the
        // original status and the response field.
        if (ManagerExpenseStatus.PENDING == expenseStatus){
            approveAll(lineItems,expenseStatus);
        } else {
            lineItemAdapter = new ManagerExpenseLineItemAdapter(getActivity(), lineItems, response, expenseStatus);
            listViewExpenses.setAdapter(lineItemAdapter);
        }

        CommonUtils.hideView(rlEmpty);
    }
    /**
     * Sets each item's local status to APPROVED and its manager comment to an empty string before
     * the adapter is built, so the adapter receives items already marked approved. The changes are
     * made on the LineItem objects in the list the activity returned.
     */
    private void approveAll(List <LineItem> lineItems,ManagerExpenseStatus expensesStatus){
        for (int i = 0; i <  lineItems.size(); i++ ) {
            lineItems.get(i).setManagerExpenseStatusLocal(ManagerExpenseStatus.APPROVED);
            lineItems.get(i).setManager_comments("");
        }
        ManagerExpenseLineItemAdapter lineItemAdapter;
        lineItemAdapter = new ManagerExpenseLineItemAdapter(getActivity(), lineItems, response, expensesStatus);
        listViewExpenses.setAdapter(lineItemAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            response = (ResponseResultObject) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate the layout for the fragment
        View view = inflater.inflate(R.layout.fragment_expense_details_expenses, container, false);

        setupView(view);

        return view;
    }

}
