/*
 * Shows the audit trail of one expense report from a serialized ResponseResultObject. newInstance
 * packs the response into the fragment arguments, and onCreate reads it back into the response
 * field. onCreateView then inflates the layout and hands it to setupAuditTrail, which binds the
 * views and either fills the list through an AuditTrailAdapter or shows the empty-state layout.
 * The framework calls onCreate before onCreateView, so when arguments were supplied, response is
 * already set by the time the list is built.
 */
package com.mivaren.collpay.managerflow;

import android.os.Bundle;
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
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;

import java.util.Arrays;
import java.util.List;

public class ManagerExpenseDetailsAuditTrailsFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the response and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.listViewAuditTrail)
    ListView listViewAuditTrail;

    @BindView(R.id.rlEmpty) RelativeLayout rlEmpty;

    private ResponseResultObject response;

    public ManagerExpenseDetailsAuditTrailsFragment() {

    }

    /**
     * Binding must come first, because listViewAuditTrail and rlEmpty stay null until ButterKnife
     * fills them from the inflated view. An empty audit array gives an empty list, so only the
     * empty-state layout is shown.
     */
    private void setupAuditTrail(View view) {
        ButterKnife.bind(this, view);
        List auditList = Arrays.asList(response.getResult().getAuditList());
        if (!auditList.isEmpty()) {
            AuditTrailAdapter auditTrailAdapter = new AuditTrailAdapter(getActivity(), auditList);
            listViewAuditTrail.setAdapter(auditTrailAdapter);
            CommonUtils.hideView(rlEmpty);
        } else {
            CommonUtils.showView(rlEmpty);
        }
    }

    public static ManagerExpenseDetailsAuditTrailsFragment newInstance(ResponseResultObject response) {
        ManagerExpenseDetailsAuditTrailsFragment fragment = new ManagerExpenseDetailsAuditTrailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, response);
        fragment.setArguments(args);
        return fragment;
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expense_details_audit_trails, container, false);

        setupAuditTrail(view);

        return view;
    }
}
