/*
 * Shows the audit entries of one expense in a list, or an empty view when there are none.
 * newInstance puts the response object into the arguments as a serializable, onCreate reads it
 * back, and setupViews uses it when onCreateView builds the view. Nothing in this class modifies
 * the response object.
 */
package com.mivaren.collpay.screens.expense.details;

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

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.AuditTrailAdapter;
import com.mivaren.collpay.models.AuditList;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;

import java.util.ArrayList;

public class ExpenseDetailsAuditTrailsFragment extends Fragment {
    private final String TAG = ExpenseDetailsAuditTrailsFragment.class.getCanonicalName();
    @BindView(R.id.listViewAuditTrail)
    ListView listViewAuditTrail;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    private ResponseResultObject responseObject;

    public ExpenseDetailsAuditTrailsFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ExpenseDetailsAuditTrailsFragment.
     */
    public static ExpenseDetailsAuditTrailsFragment newInstance(ResponseResultObject param1) {
        ExpenseDetailsAuditTrailsFragment fragment = new ExpenseDetailsAuditTrailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews(View view) {
        Log.d(TAG + "findView():", "STARTED");
        // Binding comes first, since the list and empty-view fields stay null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this, view);
        ArrayList<AuditList> myList = new ArrayList<>();
        AuditList[] theArray = responseObject.getResult().getAuditList();
        for (AuditList item : theArray) {
            myList.add(item);
        }

        // An empty list shows rlEmpty and attaches no adapter; otherwise AuditTrailAdapter
        // displays the entries and rlEmpty is hidden.
        if (!myList.isEmpty()) {
            AuditTrailAdapter auditAdapter = new AuditTrailAdapter(getActivity(), myList);
            listViewAuditTrail.setAdapter(auditAdapter);
            CommonUtils.hideView(rlEmpty);
        } else {
            CommonUtils.showView(rlEmpty);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            responseObject = (ResponseResultObject) getArguments().getSerializable("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expense_details_audit_trails, container, false);
        setupViews(view);
        return view;
    }
}
