/*
 * Lists the attachments of one expense report, taken from a serialized response in the fragment
 * arguments. onCreate restores the response. onCreateView then binds the views, derives an
 * attachment mode from the report status, and either fills the list or shows the empty view. The
 * two add-attachment buttons are always hidden here.
 */
package com.mivaren.collpay.managerflow;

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
import com.mivaren.collpay.adapters.AttachmentListAdapter;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;
import java.util.List;

public class ManagerExpenseDetailsAttachmentsFragment extends Fragment{
    @BindView(R.id.listViewAttachments)
    ListView listViewAttachments;
    @BindView(R.id.rlEmptyViewMode)
    RelativeLayout rlEmptyViewMode;
    @BindView(R.id.fabTakePicture)
    FloatingActionButton fabTakePicture;
    @BindView(R.id.fabTakeFile)
    FloatingActionButton fabTakeFile;
    private ResponseResultObject expenseResponse;
    private String managerEmail;
    private boolean isDraft;
    private int attachmentMode;
    private final String TAG = ManagerExpenseDetailsAttachmentsFragment.class.getCanonicalName();

    /**
     * Maps the report status, ignoring case, to a mode for the adapter: "draft" gives 3 and sets
     * isDraft, "rejected" gives 1, and anything else gives 2. It must run before
     * populateAttachments, which passes attachmentMode on to the adapter.
     */
    private void updateModeFromStatus() {
        String status = expenseResponse.getResult().getStatus();
        if (status.equalsIgnoreCase("draft")){
            attachmentMode = 3;
            isDraft = true;
        } else if (status.equalsIgnoreCase("rejected")){
            attachmentMode = 1;
        } else {
            attachmentMode = 2;
        }
    }

    /**
     * The response is stored under "param1", which onCreate reads back. It must be serializable along
     * with its nested result.
     */
    public static ManagerExpenseDetailsAttachmentsFragment newInstance(ResponseResultObject response) {
        ManagerExpenseDetailsAttachmentsFragment fragment = new ManagerExpenseDetailsAttachmentsFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", response);
        fragment.setArguments(args);
        return fragment;
    }

    private void populateAttachments(){
        fabTakePicture.setVisibility(View.GONE);
        fabTakeFile.setVisibility(View.GONE);
        // isDraft is forced to false here, so the adapter always receives false, even for a draft.
        isDraft = false;
        List attachmentList = Arrays.asList(expenseResponse.getResult().getAttachmentList());
        // An empty array shows the empty view and leaves the list without an adapter.
        if (!attachmentList.isEmpty()) {
            listViewAttachments.setAdapter(new AttachmentListAdapter(getActivity(),
                    attachmentList, isDraft, attachmentMode, expenseResponse.getResult().getVou_Sr_No()));
            CommonUtils.hideView(rlEmptyViewMode);
        } else {
            CommonUtils.showView(rlEmptyViewMode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, expenseResponse stays null, and onCreateView then cannot read the
        // status. Create instances with newInstance.
        if (getArguments() != null) {
            expenseResponse = (ResponseResultObject) getArguments().getSerializable("param1");
            managerEmail = expenseResponse.getResult().getManager_EmailId();
            Log.d(TAG, "onCreate(): " + managerEmail);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_details_attachments, container, false);
        ButterKnife.bind(this, view);
        updateModeFromStatus();
        populateAttachments();
        return view;
    }
}
