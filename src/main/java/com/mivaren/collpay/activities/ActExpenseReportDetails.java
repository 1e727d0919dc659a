/*
 * Shows one expense report or draft. It reads the launching Intent to choose between two backend
 * calls, fetches the report off the main thread with RxJava, then fills summary views, a status
 * icon and a line-item list from the response. onCreate binds views and creates the progress
 * dialog and disposable container before it reads the Intent, because both fetch methods use them.
 * A successful response is kept in responseObject and handed to the attachment and expanded-report
 * screens. A fetch failure or an error flag ends with the empty-state layout shown and the
 * progress dialog hidden.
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
import com.mivaren.collpay.adapters.ExpenseReportAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.RippleView;
import com.mivaren.collpay.utility.SessionManager;
import com.github.clans.fab.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Implements RippleView's completion listener so ripAdd can call onComplete; the annotated view
 * fields below are filled by the generated binding class when ButterKnife.bind runs.
 */
public class ActExpenseReportDetails extends Activity implements RippleView.OnRippleCompleteListener {

    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.fabAddNewExpense)
    FloatingActionButton fabAddNewExpense;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.btnAttachments)
    Button btnAttachments;
    @BindView(R.id.tvForWeekDate)
    TextView tvForWeekDate;
    @BindView(R.id.tvSubmissionDate)
    TextView tvSubmissionDate;
    @BindView(R.id.tvManagerName)
    TextView tvManagerName;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvExpenseFor)
    TextView tvExpenseFor;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvBadge)
    TextView tvBadge;
    @BindView(R.id.linsubmit)
    LinearLayout linsubmit;
    @BindView(R.id.lincoll)
    LinearLayout lincoll;
    @BindView(R.id.linemp)
    LinearLayout linemp;
    @BindView(R.id.SegBtnExpenseFor)
    SegmentedButtonGroup SegBtnExpenseFor;
    @BindView(R.id.layoutOnBehalf)
    LinearLayout layoutOnBehalf;
    @BindView(R.id.txtcollabera)
    TextView txtcollabera;
    @BindView(R.id.txtemp)
    TextView txtemp;
    @BindView(R.id.cardOnBehalf)
    CardView cardOnBehalf;
    @BindView(R.id.ripAdd)
    RippleView ripAdd;


    /**
     * Holds every fetch subscription so onDestroy can dispose them all, and no response handler
     * touches views after the screen is gone.
     */
    private CompositeDisposable disposables;
    /**
     * Made non-cancelable in initComponents, so the back key cannot dismiss it while a fetch runs;
     * only hideProgress removes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until a response whose hasError is "false" arrives; the attachments and more buttons
     * pass whatever it holds, null included, to the next screen.
     */
    private ResponseResultObject responseObject;
    /**
     * Running sums of the whole-number amounts of line items whose paid-by code is E and C
     * respectively; each handled response adds to them and nothing here resets them.
     */
    private int employeeTotal = 0;
    private int companyTotal = 0;

    /**
     * Fetches only when CommonUtils reports a connection; offline it does nothing, so no progress
     * dialog, message or empty view appears.
     */
    private void loadReportIfOnline(String voucherId) {
        if (CommonUtils.checkInternetConnection(this)) {
            fetchExpenseDetails(voucherId);
        }
    }

    /**
     * Loads a draft keyed by the start date and manager email taken from the Intent; the result
     * goes to handleDetailsResponse and failures to handleError.
     */
    private void fetchDraftDetails(String voucherId, String managerMail) {
        progressDialog.setMessage("Getting Draft Details...");
        showProgress();
        Log.i("datecheck", voucherId);
        ExpenseApi expenseApi = RetrofitClient.createApi(this);
        // subscribeOn runs the network call on the IO scheduler and observeOn brings the result
        // back to the main thread, which the handlers need because they update views; adding to
        // disposables ties the call to this screen's lifetime.
        disposables.add(expenseApi.getDraftDetail(voucherId, managerMail)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleDetailsResponse, this::handleError));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expense_report_details);
        // Must come before initComponents, which calls methods on ripAdd, a field that only this
        // bind fills.
        ButterKnife.bind(this);
        initComponents();
        bindViews();
        // Runs last because both fetch paths use the progress dialog and disposables created in
        // initComponents.
        populateFromIntent();
    }

    private void populateFromIntent() {
        // The two status extras are checked independently; if both are present both blocks run,
        // and the second one hides lincoll and linemp again.
        if (getIntent().hasExtra("EXPENSE_STATUS_FORM")) {
            tvHeader.setText("Expense Draft Details");
            String status = getIntent().getStringExtra("EXPENSE_STATUS_FORM").toLowerCase();
            // Draft is matched by substring on the lowercased value, so "Draft" and "saved draft"
            // both take this branch.
            if (status.contains("draft")) {
                String Vou_Start_date = getIntent().getStringExtra("Vou_Start_Date").toString().trim();
                String Manager_EmailId = getIntent().getStringExtra("Manager_EmailId").toString().trim();
                fetchDraftDetails(Vou_Start_date, Manager_EmailId);
                fabAddNewExpense.setVisibility(View.VISIBLE);
                ripAdd.setVisibility(View.VISIBLE);
                linsubmit.setVisibility(View.GONE);
                lincoll.setVisibility(View.VISIBLE);
                // A placeholder set right away; the fetch is asynchronous, and bindSummary later
                // replaces this text only when the response carries a non-empty submit date.
                tvSubmissionDate.setText("yet not submitted");
                linemp.setVisibility(View.VISIBLE);
                // An empty onBhalf extra shows "Self"; any other value is shown as given.
                tvExpenseFor.setText(getIntent().getStringExtra("onBhalf").equals("") ? "Self" : getIntent().getStringExtra("onBhalf"));
                if (getIntent().hasExtra("onBhalf") && !getIntent().getStringExtra("onBhalf").isEmpty()) {
                    getIntent().getStringExtra("onBhalf");
                }
            }
        }
        if (getIntent().hasExtra("EXPENSE_STATUS")) {
            String status = getIntent().getStringExtra("EXPENSE_STATUS").toLowerCase();
            lincoll.setVisibility(View.GONE);
            linemp.setVisibility(View.GONE);
            if (status.contains("draft")) {
                tvHeader.setText("Expense Draft Details");
                String Vou_Start_date = getIntent().getStringExtra("Vou_Start_Date").toString().trim();
                String Manager_EmailId = getIntent().getStringExtra("Manager_EmailId").toString().trim();
                fetchDraftDetails(Vou_Start_date, Manager_EmailId);
                fabAddNewExpense.setVisibility(View.VISIBLE);
                ripAdd.setVisibility(View.VISIBLE);
                tvSubmissionDate.setText("Not submitted");
            } else {
                tvHeader.setText("Expense Report Details");
                // Non-draft reports are fetched by voucher id; without that extra only a toast
                // appears and nothing is loaded.
                if (getIntent().hasExtra("VOUCHER_ID")) {
                    loadReportIfOnline(getIntent().getStringExtra("VOUCHER_ID"));
                } else {
                    CommonUtils.showToast(this, "No Report ID found !");
                }
                // Only rejected reports keep the add button; every other non-draft status hides
                // it.
                if (status.contains("rejected")) {
                    fabAddNewExpense.setVisibility(View.VISIBLE);
                } else {
                    fabAddNewExpense.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Creates the state the fetch methods depend on; ripAdd starts hidden and only the draft
     * branches of populateFromIntent show it.
     */
    private void initComponents() {
        disposables = new CompositeDisposable();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        ripAdd.setOnRippleCompleteListener(this);
        ripAdd.setVisibility(View.GONE);
    }

    private void bindViews() {
        ImageView backButton = findViewById(R.id.btnBack);
        tvHeader = findViewById(R.id.tvHeader);
    }

    /**
     * Both helpers check the dialog's state first, so repeated calls from the handlers and from
     * onDestroy are harmless.
     */
    private void showProgress() {
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Writes "NA" into the view when it is a text view; any other object is left untouched.
     */
    private void showNotAvailable(Object element) {
        if (element instanceof TextView) ((TextView) element).setText("NA");
        else if (element instanceof EditText) ((EditText) element).setText("NA");
    }

    /**
     * Handles the draft response with the same body as handleExpenseResponse. It runs on the main
     * thread, and the finally block hides the progress dialog however parsing ends.
     */
    private void handleDetailsResponse(ResponseResultObject response) {
        try {
            // hasError arrives as a string; only "false" in any case counts as success, and any
            // other value shows the empty layout.
            if (response.getHasError().equalsIgnoreCase("false")) {
                responseObject = response;
                bindSummary(response);
                ArrayList<LineItem> dataList = new ArrayList<>();
                // Every item is listed whatever its paid-by code; only E and C items feed the
                // totals. Amounts must parse as int: "120" adds 120, while "12.50" throws
                // NumberFormatException, which is caught per item, so that item is left out of the
                // sums but still listed.
                for (LineItem data : response.getResult().getLineItem()) {
                    dataList.add(data);
                    try {
                        if (data.getPaid_by().equalsIgnoreCase("E")) {
                            employeeTotal = employeeTotal + Integer.parseInt(data.getAmount());
                        } else if (data.getPaid_by().equalsIgnoreCase("C")) {
                            companyTotal = companyTotal + Integer.parseInt(data.getAmount());
                        }
                    } catch (Exception e) {
                        Log.e("Exception: ", e.toString().trim());
                    }
                }
                // An empty line-item array shows rlEmpty instead of setting an adapter.
                if (!dataList.isEmpty()) {

                    listView.setAdapter(new ExpenseReportAdapter(ActExpenseReportDetails.this, dataList, responseObject));
                } else {
                    CommonUtils.showView(rlEmpty);
                }
            } else {
                CommonUtils.showView(rlEmpty);
                System.out.println("HasError: YES");
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            CommonUtils.showView(rlEmpty);
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            hideProgress();
        }
    }

    /**
     * Same handling as handleDetailsResponse, used for submitted reports fetched by voucher id.
     */
    private void handleExpenseResponse(ResponseResultObject response) {
        try {
            if (response.getHasError().equalsIgnoreCase("false")) {
                responseObject = response;
                bindSummary(response);
                ArrayList<LineItem> dataList = new ArrayList<>();
                for (LineItem data : response.getResult().getLineItem()) {
                    dataList.add(data);
                    try {
                        if (data.getPaid_by().equalsIgnoreCase("E")) {
                            employeeTotal = employeeTotal + Integer.parseInt(data.getAmount());
                        } else if (data.getPaid_by().equalsIgnoreCase("C")) {
                            companyTotal = companyTotal + Integer.parseInt(data.getAmount());
                        }
                    } catch (Exception e) {
                        Log.e("Exception: ", e.toString().trim());
                    }
                }
                if (!dataList.isEmpty()) {
                    listView.setAdapter(new ExpenseReportAdapter(ActExpenseReportDetails.this, dataList, responseObject));
                } else {
                    CommonUtils.showView(rlEmpty);
                }
            } else {
                CommonUtils.showView(rlEmpty);
                System.out.println("HasError: YES");
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            CommonUtils.showView(rlEmpty);
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            hideProgress();
        }
    }

    /**
     * The cast assumes an HTTP error; any other Throwable, such as a connection failure, throws
     * ClassCastException, which the last catch takes. Either way the finally block shows the empty
     * layout and hides the progress dialog.
     */
    private void handleError(Throwable ex) {
        try {
            Log.i("exception", "" + ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) ex).code());
            // A 401 status logs the user out through SessionManager and shows a token-expired
            // toast.
            if (((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) ex).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionManager.getInstance(getApplicationContext()).logout(getApplicationContext());
                CommonUtils.showToast(getApplicationContext(), "Token Expired");
            }
            if (!ex.getMessage().toString().isEmpty()) {
                Log.i("exce11", ex.getMessage().toString());
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            Log.i("Exception ex ", e.getMessage().toString());
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            CommonUtils.showView(rlEmpty);
            hideProgress();
        }
    }

    /**
     * Fills the summary views from the response result. An empty field shows "NA", except the
     * submit date, which keeps the text populateFromIntent set, and the status, which shows
     * "Pending".
     */
    private void bindSummary(ResponseResultObject rObject) {
        /*setting attachment badge from attachmentList of response obj*/
        tvBadge.setText(String.valueOf(rObject.getResult().getAttachmentList().length));

        /*setting for week date*/
        if (!rObject.getResult().getVou_Start_Date().isEmpty()) {
            tvForWeekDate.setText(CommonUtils.formatTimestampToMonthDate(rObject.getResult().getVou_Start_Date()));
        } else {
            showNotAvailable(tvForWeekDate);
        }

        /*setting submission date*/
        if (!rObject.getResult().getSubmit_Date().isEmpty()) {
            tvSubmissionDate.setText(CommonUtils.formatTimestampToMonthDate(rObject.getResult().getSubmit_Date()));
        }
        /*setting manager emailid*/
        if (!rObject.getResult().getManager_EmailId().isEmpty()) {
            // Removes the fixed mail-domain suffix so only the part of the address before it is
            // shown.
            tvManagerName.setText(rObject.getResult().getManager_EmailId().replace("@mail.example",""));
        } else {
            showNotAvailable(tvManagerName);
        }

        /*setting total amount*/
        if (!rObject.getResult().getTotal_Amount().isEmpty()) {
            tvTotalAmount.setText(rObject.getResult().getTotal_Amount());
        } else {
            showNotAvailable(tvTotalAmount);
        }
        // A non-empty status is shown as is; the else-if is true for every empty status, which
        // shows "Pending".
        if (!rObject.getResult().getStatus().isEmpty()) {
            tvStatus.setText(rObject.getResult().getStatus());
        } else if (rObject.getResult().getStatus().equalsIgnoreCase("")) {
            tvStatus.setText("Pending");
        }

        /*setting status icon*/
        String status = rObject.getResult().getStatus();
        // Icons match whole statuses ignoring case, e.g. "approved by expense admin" picks the
        // expense-admin approved icon. "Paid" reuses the Approved icon, and a status matching none
        // of these leaves ivStatus unchanged.
        if (status.equalsIgnoreCase("Approved by Approving Manager")) {
            ivStatus.setImageResource(R.drawable.ic_approvedam_status);
        } else if (status.equalsIgnoreCase("Approved by Expense Admin") || status.equalsIgnoreCase("Approved by Exception Approver")) {
            ivStatus.setImageResource(R.drawable.ic_approved_expense_admin_status);
        } else if (status.equalsIgnoreCase("Approved")) {
            ivStatus.setImageResource(R.drawable.ic_approved_status);
        } else if (status.equalsIgnoreCase("Rejected by Approving Manager")) {
            ivStatus.setImageResource(R.drawable.ic_rejectedam_status);
        } else if (status.equalsIgnoreCase("Rejected by Expense Admin") || status.equalsIgnoreCase("Rejected by Exception Approver")) {
            ivStatus.setImageResource(R.drawable.ic_rejected_expense_admin_status);
        } else if (status.equalsIgnoreCase("Submitted")) {
            ivStatus.setImageResource(R.drawable.ic_submitted_status);
        } else if (status.equalsIgnoreCase("Rejected")) {
            ivStatus.setImageResource(R.drawable.ic_rejected_status);
        } else if (status.equalsIgnoreCase("Completed")) {
            ivStatus.setImageResource(R.drawable.ic_completed_status);
        } else if (status.equalsIgnoreCase("Paid")) {
            ivStatus.setImageResource(R.drawable.ic_approved_status);
        } else if (status.equalsIgnoreCase("draft")) {
            ivStatus.setImageResource(R.drawable.ic_draft);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending handlers from running on a destroyed screen; the dialog is
        // dismissed so it does not outlive the activity's window.
        disposables.dispose();
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView == ripAdd && getIntent().getStringExtra("EXPENSE_STATUS") != null) {
            getIntent().getStringExtra("EXPENSE_STATUS").toLowerCase();
        }
    }

    @OnClick(R.id.fabAddNewExpense)
    void addClick() {
        // Opens the add-expense screen with no extras.
        Intent addexpense = new Intent(ActExpenseReportDetails.this, ActAddExpense.class);
        startActivity(addexpense);
    }

    @OnClick(R.id.btnAttachments)
    void attachmentsClick() {
        Intent imgAct = new Intent(ActExpenseReportDetails.this, ActImageAttachments.class);
        // Passes the status extra as received and the last successful response, which is null if
        // no load has succeeded yet.
        imgAct.putExtra("EXPENSE_STATUS", getIntent().getStringExtra("EXPENSE_STATUS"));
        imgAct.putExtra("RESPONSE_OBJECT", responseObject);
        startActivity(imgAct);
    }

    /**
     * Loads a submitted report: it passes the fixed value 2 along with the voucher id, and sends
     * results to handleExpenseResponse or handleError.
     */
    public void fetchExpenseDetails(String voucherId) {
        progressDialog.setMessage("Getting Expense Details...");
        showProgress();
        ExpenseApi expenseApi = RetrofitClient.createApi(this);
        disposables.add(expenseApi.getExpenseDetail(2, voucherId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleExpenseResponse, this::handleError));
    }

    @OnClick(R.id.btnBack)
    void backClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivMore)
    void moreClick() {
        // Hands the loaded response to the expanded view; it is null if nothing has loaded yet.
        Intent i = new Intent(ActExpenseReportDetails.this, ActExpenseReportExpand.class);
        i.putExtra("RESPONSE_OBJECT", responseObject);
        startActivity(i);
    }
}
