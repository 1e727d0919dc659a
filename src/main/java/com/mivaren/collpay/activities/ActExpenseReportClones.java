/*
 * Shows an expense report whose line items the user can tick and carry over into a cloned report.
 * onCreate builds the progress dialog and header, then reads intent extras to choose a load path:
 * a draft is fetched by its start date and manager email, and any other status by voucher ID. Both
 * requests run on an IO thread and deliver to the main thread, where the success handler stores
 * the response, fills the summary views and builds the list, and the error handler logs the user
 * out on HTTP 401. The stored response is what the attachment, detail and clone buttons hand to
 * other screens, and goUpdate returns early until a load has stored it.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.LineItemAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.RippleView;
import com.mivaren.collpay.utility.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class ActExpenseReportClones extends Activity implements RippleView.OnRippleCompleteListener {

    /**
     * Filled by ButterKnife.bind in onCreate through ActExpenseReportClones_ViewBinding; these
     * fields are null before that call and after unbind.
     */
    @BindView(R.id.btnBack) ImageView btnBack;
    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.rlEmpty) RelativeLayout rlEmpty;
    @BindView(R.id.ivMore) ImageView ivMore;
    @BindView(R.id.btnAttachments) Button btnAttachments;
    @BindView(R.id.ivStatus) ImageView ivStatus;
    @BindView(R.id.tvForWeekDate) TextView tvForWeekDate;
    @BindView(R.id.tvSubmissionDate) TextView tvSubmissionDate;
    @BindView(R.id.tvManagerName) TextView tvManagerName;
    @BindView(R.id.tvTotalAmount) TextView tvTotalAmount;
    @BindView(R.id.tvExpenseFor) TextView tvExpenseFor;
    @BindView(R.id.tvStatus) TextView tvStatus;
    @BindView(R.id.tvBadge) TextView tvBadge;
    @BindView(R.id.ripAdd) RippleView ripAdd;
    @BindView(R.id.btnAdd) ImageView btnAdd;
    @BindView(R.id.linsubmit) LinearLayout linsubmit;
    @BindView(R.id.lincoll) LinearLayout lincoll;
    @BindView(R.id.linemp) LinearLayout linemp;
    @BindView(R.id.SegBtnExpenseFor) SegmentedButtonGroup SegBtnExpenseFor;
    @BindView(R.id.layoutOnBehalf) LinearLayout layoutOnBehalf;
    @BindView(R.id.txtcollabera) TextView txtcollabera;
    @BindView(R.id.txtemp) TextView txtemp;
    @BindView(R.id.cardOnBehalf) CardView cardOnBehalf;


    /**
     * Shared by both load paths; showProgress and dismissProgress check isShowing, so repeated
     * calls neither stack dialogs nor dismiss one that is already closed.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds every API subscription so onDestroy can cancel pending calls before their callbacks
     * touch views of a destroyed activity.
     */
    private CompositeDisposable disposables;

    /**
     * Last successful response, null until a load succeeds; the click handlers read it, and
     * goUpdate reads the checked flags on its line items.
     */
    private ResponseResultObject response;
    LineItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expense_clone);
        // Binding has to come first because loadFromIntent sets visibility on bound views such as
        // ripAdd and lincoll.
        ButterKnife.bind(this);

        // Creates disposables, so it must run before loadFromIntent, whose load calls add
        // subscriptions to it.
        initProgressDialog();
        initHeader();
        loadFromIntent();

    }

    /**
     * The two extras are checked independently, not as if/else, so an intent carrying both runs
     * both blocks.
     */
    private void loadFromIntent() {
        if (getIntent().hasExtra("EXPENSE_STATUS_FORM")) {
            // Matching is a lowercase substring test, so a value such as "Draft" or "Saved draft"
            // takes this path; Vou_Start_Date, Manager_EmailId and onBhalf must then be present,
            // because toString, trim and equals are called on them directly.
            if(getIntent().getStringExtra("EXPENSE_STATUS_FORM").toLowerCase().contains("draft")){
                String voucherStartDate = "";
                String voucherManagerEmail = "";
                voucherStartDate = getIntent().getStringExtra("Vou_Start_Date").toString().trim();
                voucherManagerEmail = getIntent().getStringExtra("Manager_EmailId").toString().trim();

                loadDraftReport(voucherStartDate,voucherManagerEmail);
                ripAdd.setVisibility(View.VISIBLE);
                linsubmit.setVisibility(View.GONE);
                lincoll.setVisibility(View.VISIBLE);
                linemp.setVisibility(View.VISIBLE);
                // An empty onBhalf value shows "Self"; any other value is shown as given.
                if(getIntent().getStringExtra("onBhalf").equals("")){
                    tvExpenseFor.setText("Self");
                }else{
                    tvExpenseFor.setText(getIntent().getStringExtra("onBhalf"));
                }
                if(getIntent().hasExtra("onBhalf") && !getIntent().getStringExtra("onBhalf").isEmpty()){
                    String scope =  getIntent().getStringExtra("onBhalf");
                }
            }
        }
        // lincoll and linemp are shown for every status here; only draft status also reveals the
        // ripAdd control.
        if (getIntent().hasExtra("EXPENSE_STATUS")){
            String expenseStatus = getIntent().getStringExtra("EXPENSE_STATUS").toLowerCase();
            lincoll.setVisibility(View.VISIBLE);
            linemp.setVisibility(View.VISIBLE);
            if (expenseStatus.contains("draft")) {
                String voucherStartDate = "";
                String voucherManagerEmail = "";
                voucherStartDate = getIntent().getStringExtra("Vou_Start_Date").toString().trim();
                voucherManagerEmail = getIntent().getStringExtra("Manager_EmailId").toString().trim();
                loadDraftReport(voucherStartDate,voucherManagerEmail);
                ripAdd.setVisibility(View.VISIBLE);
            }  else {
                // Non-draft reports need VOUCHER_ID; without it no request is made and only a
                // toast appears.
                if (getIntent().hasExtra("VOUCHER_ID")) {
                    String voucherId = getIntent().getStringExtra("VOUCHER_ID");
                    loadReportIfConnected(voucherId);
                } else {
                    CommonUtils.showToast(this, "No Report ID found !");
                }
            }
        }
    }

    /**
     * When the connectivity check fails, no request is sent, the progress dialog is never shown,
     * and the screen stays empty.
     */
    private void loadReportIfConnected(String voucherId) {
        if (CommonUtils.checkInternetConnection(this)) {
            loadReport(voucherId);
        }
    }

    private void initProgressDialog() {
        /* Collects the subscriptions of the API calls */
        disposables = new CompositeDisposable();

        /* Init Progress Dialog */
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot close the dialog while a request runs; only
        // dismissProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting Expense Details...");
    }

    private void initHeader() {
        ImageView backButton = findViewById(R.id.btnBack);
        tvHeader = findViewById(R.id.tvHeader);
        tvHeader.setText("Expense Report Clone");
    }

    /**
     * Called only for non-draft reports; the result goes to onVoucherLoaded and any error to
     * onLoadError.
     */
    public void loadReport(String voucherId) {
        showProgress();
        ExpenseApi expenseApi = RetrofitClient.createApi(this);

        // subscribeOn moves the network call to the IO scheduler and observeOn returns results to
        // the main thread, so both handlers may update views directly.
        disposables.add(expenseApi.getExpenseDetail(2, voucherId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        this::onVoucherLoaded,
                        this::onLoadError));
    }

    private void loadDraftReport(String voucherStartDate,String voucherManagerEmail) {
        showProgress();
        ExpenseApi expenseApi = RetrofitClient.createApi(this);

        disposables.add(expenseApi.getDraftDetail(voucherStartDate,voucherManagerEmail)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        this::onDraftLoaded,
                        this::onLoadError));
    }


    /**
     * A hasError value equal to "false" in any case, such as "False", counts as success; any other
     * value shows the empty view. Every checked flag is reset to false, and the list passed to the
     * adapter holds the same LineItem objects as the stored response, so flags changed through the
     * list are the ones goUpdate later reads.
     */
    private void onDraftLoaded(ResponseResultObject response) {
        try {
            if (response.getHasError().equalsIgnoreCase("false")) {
                this.response = response;
                bindReport(response);

                ArrayList<LineItem> lineItems = new ArrayList<>();
                for (LineItem item : response.getResult().getLineItem()) {
                    item.setIsChecked(false);
                    lineItems.add(item);
                }

                if (!lineItems.isEmpty()) {
                    adapter = new LineItemAdapter(ActExpenseReportClones.this, lineItems);
                    listView.setAdapter(adapter);
                } else {
                    CommonUtils.showView(rlEmpty);
                    System.out.println("HasError: YES");
                }
            } else {
                CommonUtils.showView(rlEmpty);
                System.out.println("HasError: YES");
            }
        } catch (NumberFormatException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (NullPointerException ex) {
            CommonUtils.showView(rlEmpty);
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            dismissProgress();
        }
    }

    /**
     * The throwable is cast to the Retrofit HttpException; a failure of any other type makes the
     * cast throw ClassCastException, which falls into the generic Exception branch. Either way,
     * the finally block shows the empty view and closes the dialog.
     */
    private void onLoadError(Throwable throwable) {
        try {
            Log.i("exception",""+((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) throwable).code());
            // HTTP 401 ends the session through SessionManager and tells the user the token has
            // expired.
            if (((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) throwable).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionManager.getInstance(getApplicationContext())
                        .logout(getApplicationContext());
                CommonUtils.showToast(getApplicationContext(), "Token Expired");
            }
            if (!throwable.getMessage().toString().isEmpty()) {
                Log.i("exce11",throwable.getMessage().toString());
            }
        } catch (NumberFormatException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (NullPointerException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            CommonUtils.showView(rlEmpty);
            dismissProgress();
        }
    }

    /**
     * Same handling as onDraftLoaded, but for a report loaded by voucher ID: the response is
     * stored and bound, the checked flags are reset, and the list is shown only when it has items.
     */
    private void onVoucherLoaded(ResponseResultObject response) {
        try {
            if (response.getHasError().equalsIgnoreCase("false")) {
                this.response = response;
                bindReport(response);

                ArrayList<LineItem> lineItems = new ArrayList<>();
                for (LineItem item : response.getResult().getLineItem()) {
                    item.setIsChecked(false);
                    lineItems.add(item);
                }

                if (!lineItems.isEmpty()) {
                    adapter = new LineItemAdapter(ActExpenseReportClones.this, lineItems);
                    listView.setAdapter(adapter);
                } else {
                    CommonUtils.showView(rlEmpty);
                }
            } else {
                CommonUtils.showView(rlEmpty);
                System.out.println("HasError: YES");
            }
        } catch (NumberFormatException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (NullPointerException ex) {
            CommonUtils.showView(rlEmpty);
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            dismissProgress();
        }
    }

    private void showProgress() {
        /* Show Progress Dialog */
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void dismissProgress() {
        /* Hide Progress Dialog */
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Writes "NA" into a TextView; any other type of argument is left as it is.
     */
    private void setNaIfEmpty(Object view) {
        if (view instanceof TextView)
            ((TextView) view).setText("NA");
        else if (view instanceof EditText)
            ((EditText) view).setText("NA");
    }

    /**
     * The badge shows the length of the attachment array; for example, three attachments show "3".
     * An empty status is displayed as "Pending".
     */
    private void bindReport(ResponseResultObject response) {
        int attachments = response.getResult().getAttachmentList().length;
        tvBadge.setText(String.valueOf(attachments));
        if (!response.getResult().getStatus().isEmpty()) {
            tvStatus.setText(response.getResult().getStatus());
        }else if(response.getResult().getStatus().equalsIgnoreCase("")){
            tvStatus.setText("Pending");
        }

        // Each date field is formatted through CommonUtils only when non-empty; otherwise
        // setNaIfEmpty shows "NA".
        if (!response.getResult().getVou_Start_Date().isEmpty())
            tvForWeekDate.setText(CommonUtils.formatTimestampToMonthDate(response.getResult().getVou_Start_Date()));
        else
            setNaIfEmpty(tvForWeekDate);

        if (!response.getResult().getSubmit_Date().isEmpty())
            tvSubmissionDate.setText(CommonUtils.formatTimestampToMonthDate(response.getResult().getSubmit_Date()));
        else
            setNaIfEmpty(tvSubmissionDate);

        // The manager is shown as the email address with that domain suffix removed.
        if (!response.getResult().getManager_EmailId().isEmpty())
            tvManagerName.setText(response.getResult().getManager_EmailId().replace("@company.example", ""));
        else
            setNaIfEmpty(tvManagerName);

        if (!response.getResult().getTotal_Amount().isEmpty())
            tvTotalAmount.setText(response.getResult().getTotal_Amount());
        else
            setNaIfEmpty(tvTotalAmount);

        // Exact, case-insensitive matches choose the icon; "Paid" reuses the approved icon, and a
        // status matching no branch, including an empty one, leaves ivStatus unchanged.
        String status = response.getResult().getStatus();
        if (status.equalsIgnoreCase("Approved by Approving Manager"))
        {
            ivStatus.setImageResource(R.drawable.ic_approvedam_status);
        }
        else if (status.equalsIgnoreCase("Approved by Expense Admin")
                || status.equalsIgnoreCase("Approved by Exception Approver")) {
            ivStatus.setImageResource(R.drawable.ic_approved_expense_admin_status);
        }
        else if (status.equalsIgnoreCase("Approved")) {
            ivStatus.setImageResource(R.drawable.ic_approved_status);
        }
        else if (status.equalsIgnoreCase("Rejected by Approving Manager")) {
            ivStatus.setImageResource(R.drawable.ic_rejectedam_status);
        }
        else if (status.equalsIgnoreCase("Rejected by Expense Admin")
                || status.equalsIgnoreCase("Rejected by Exception Approver")) {
            ivStatus.setImageResource(R.drawable.ic_rejected_expense_admin_status);
        }
        else if (status.equalsIgnoreCase("Submitted")) {
            ivStatus.setImageResource(R.drawable.ic_submitted_status);
        }
        else if (status.equalsIgnoreCase("Rejected")) {
            ivStatus.setImageResource(R.drawable.ic_rejected_status);
        }
        else if (status.equalsIgnoreCase("Completed")) {
            ivStatus.setImageResource(R.drawable.ic_completed_status);
        }
        else if (status.equalsIgnoreCase("Paid")) {
            ivStatus.setImageResource(R.drawable.ic_approved_status); // same as approved
        }
        else if (status.equalsIgnoreCase("draft")){
            ivStatus.setImageResource(R.drawable.ic_draft);
        }
    }

    /**
     * Disposing first stops pending callbacks from binding into a destroyed activity, and the
     * dialog is dismissed so its window is not left attached.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView == ripAdd) {
            getIntent().getStringExtra("EXPENSE_STATUS").toLowerCase().contains("draft");
        }
    }

    @OnClick void backClick(){
        onBackPressed();
    }

    /**
     * Hands the stored response to the attachment screen with status "CLONE"; before any
     * successful load that response is null.
     */
    @OnClick void attachmentsClick(){
        Intent i = new Intent(ActExpenseReportClones.this, ActImageAttachments.class);
        i.putExtra("EXPENSE_STATUS", "CLONE");
        i.putExtra("RESPONSE_OBJECT", response);
        startActivity(i);
    }

    /**
     * Collects the line items whose checked flag is set on the stored response. If none are
     * checked, it shows a toast; otherwise it opens the update screen with the full response and
     * the selected items under "ITEM_POSITION".
     */
    @OnClick void goUpdate(){
        // Get the new List
        ArrayList<LineItem> LineItemList = new ArrayList<>();
        if (response == null)
            return;
        for (LineItem item : response.getResult().getLineItem()) {
            if (item.getIsChecked())
                LineItemList.add(item);
        }

        if (!LineItemList.isEmpty()) {
            Intent intent = new Intent(getApplicationContext(), ActExpenseReportUpdate.class);
            intent.putExtra("OBJECT", response);
            intent.putExtra("ITEM_POSITION", LineItemList);
            startActivity(intent);
        } else {
            CommonUtils.showToast(getApplicationContext(), "Please select any item to clone");
        }
    }

    /**
     * Opens the detail screen with the stored response, which is null before any successful load.
     */
    @OnClick
    void moreClick(){
        Intent i = new Intent(ActExpenseReportClones.this, ActExpenseReportExpand.class);
        i.putExtra("RESPONSE_OBJECT", response);
        startActivity(i);
    }
}
