/*
 * Shows one expense report and lets a draft or rejected report be submitted. onCreate reads the
 * status and tab from the intent extras, then loadExpense fetches either a draft (by start date
 * and manager email) or a report (by voucher id) through Retrofit and RxJava. Each success handler
 * runs bindExpenseData, then applyExpenseState, then setupPager, which fills the header views and
 * builds a four-tab pager around the response. Submitting runs clickSubmit, validateAndSubmit, an
 * optional business-unit dialog, confirmSubmit, insertExpenseReport and finally onSubmitResponse.
 * The payer totals, limit fields and business-unit selection are stored on the activity between
 * the load and the submit.
 */
package com.mivaren.collpay.screens.expense.details;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActExpenseListTabs;
import com.mivaren.collpay.activities.BaseActivity;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.BuHeadList;
import com.mivaren.collpay.models.ExpenseInsert;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultBooleanAll;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.microsoft.aad.adal.AuthenticationCallback;

import java.util.ArrayList;
import java.util.List;

public class ExpenseDetailsActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    View btnBack;

    @BindView(R.id.tvHeader)
    MyTextView tvHeader;

    @BindView(R.id.btnSubmit)
    MyButton btnSubmit;

    @BindView(R.id.tabStrip)
    PagerStrip pagerStrip;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds the start date as formatted by bindExpenseData. getDateText and insertExpenseReport
     * read it back, and insertExpenseReport converts it to an ISO date.
     */
    @BindView(R.id.txtDate)
    MyTextView txtDate;

    @BindView(R.id.txtDoneBy)
    MyTextView txtDoneBy;

    /**
     * Shows the manager email with its domain suffix stripped by bindExpenseData.
     * insertExpenseReport appends a suffix resource to this text to rebuild the manager email.
     */
    @BindView(R.id.txtManagerName)
    MyTextView txtManagerName;

    @BindView(R.id.txtAmount)
    MyTextView txtAmount;

    @BindView(R.id.txtTotalAttach)
    MyTextView txtTotalAttach;

    /**
     * Icon chosen by bindExpenseData from the status and approval status.
     */
    @BindView(R.id.imgStatusBtn)
    AppCompatImageView imgStatusBtn;

    @BindView(R.id.tvSubmitDate)
    MyTextView tvSubmitDate;

    /**
     * Shows the voucher serial number, or the not-available text. On rejected resubmission
     * insertExpenseReport reads this text back as the serial number.
     */
    @BindView(R.id.tvExpenseReportNo)
    MyTextView tvExpenseReportNo;

    private final String logTag = ExpenseDetailsActivity.class.getCanonicalName();
    /**
     * Holds every API subscription started here. onDestroy disposes them so no response is
     * delivered to a destroyed screen.
     */
    private io.reactivex.disposables.CompositeDisposable detailsDisposables;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this object. A newer
     * instance is therefore not wiped when an older one is destroyed.
     */
    public static ExpenseDetailsActivity instance;
    /**
     * When false, the next onResume skips the reload check and sets it back to true, so it
     * suppresses exactly one resume.
     */
    public boolean refreshOnResume = true;
    /**
     * Tab index to show. It is seeded from the Screen_Tab extra, updated by the page listener and
     * applied in setupPager, so a reload keeps the user on the same tab.
     */
    private int viewPagerPosition = 0;
    /**
     * Both totals are reset in loadExpense, summed per line item in bindExpenseData and sent by
     * insertExpenseReport.
     */
    private float paidByEmployeeTotal = 0f;
    private float paidByMivarenTotal = 0f;
    /**
     * Copied from the response only when the limit is exhausted. confirmSubmit uses them only
     * while limitExhausted is true, so stale values are never shown.
     */
    private String limitMessage, remainingLimit;
    private boolean limitExhausted;

    /**
     * Same object as expenseResponse, stored again by applyExpenseState.
     */
    private ResponseResultObject expenseResult;
    /**
     * Null until a response has been applied. clickSubmit reads its first element.
     */
    private List<LineItem> lineItems;
    /**
     * Either "draft" or "other", depending on which response handler ran.
     */
    private String expenseType;
    /**
     * Normalised by readStatusExtra to "rejected", "draft" or "other". It is assigned only when
     * the EXPENSE_STATUS extra is present.
     */
    private String expenseStatus;

    /**
     * Last successful response. bindExpenseData reads the limit, line items and business-unit
     * heads from this field rather than from its parameter, so both handlers assign it before
     * binding.
     */
    private ResponseResultObject expenseResponse;
    /**
     * Parallel lists: the name at an index belongs to the id at the same index. They are built
     * only for drafts that have several business-unit heads.
     */
    private List<String> buHeadNames,buHeadIds;
    int selectedBuIndex = -1; // -1 means no selection yet
    /**
     * Prefilled from the response when the response has a non-empty head, otherwise set by the
     * selection dialog. A draft submit falls back to a default id resource when it is empty.
     */
    private String selectedBuHeadId;
    private boolean multipleBuHeads;
    /**
     * Set after the dialog's OK succeeds, so later submits skip the dialog.
     */
    private boolean buSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_details);
        instance = this;
        // Created before any fetch can add a subscription to it.
        detailsDisposables = new io.reactivex.disposables.CompositeDisposable();

        // Views must be bound before the pager listener is attached and before the header title is
        // set.
        ButterKnife.bind(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Remembers the visible tab so that a reload on resume rebuilds the pager on this
                // page.
                viewPagerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // get status value (draft or others)
        readStatusExtra();

        if (getIntent().hasExtra("Amount")) {
            // When an Amount extra is present, the parsed status is pushed to the shared app
            // state.
            getExpenseApp().setExpenseStatus(expenseStatus);
            Log.d(logTag, "onCreate(): setting view mode to draft detail status: " + expenseStatus);
        }

        // select which tab to load
        if (getIntent().hasExtra("Screen_Tab")) {
            // Tab indices follow createFragments: 0 expenses, 1 attachments, 2 details, 3 audit
            // trails.
            viewPagerPosition = getIntent().getIntExtra("Screen_Tab", 0);
        }

        // Relies on expenseStatus, which readStatusExtra has just set.
        updateHeaderTitle();
        // The progress dialog is dismissed by the fetch methods' early returns or by the response
        // and error handlers.
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));

        // loading the expense data
        loadExpense();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (refreshOnResume) {
            // Reloads only when other code has flagged a reload. loadExpense clears that flag
            // again.
            if (getExpenseApp().isReloadRequired()) {

                // rebuild the view mode status
                getExpenseApp().setExpenseStatus(expenseStatus);

                // load expense data from API here
                ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
                loadExpense();
            }

        } else {
            refreshOnResume = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes before super so that pending responses do not touch released views.
        detailsDisposables.dispose();
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    private void updateHeaderTitle() {
        // header
        String headerText;

        // whether to title it as draft
        if (expenseStatus.equalsIgnoreCase("draft"))
            headerText = "Draft Details";
        else
            headerText = "Expense Details";

        // Drafts get one title; every other status gets "Expense Details".
        tvHeader.setText(headerText);
    }

    // one fragment per tab
    private List<Fragment> createFragments() {
        // The order must match createTabTitles, because the adapter pairs fragments and titles by
        // index.
        final List<Fragment> list = new ArrayList<>();
        list.add(new ExpenseDetailsExpensesFragment());
        list.add(new ExpenseDetailsAttachmentsFragment());
        list.add(new ExpenseDetailsDetailFragment());
        list.add(new ExpenseDetailsAuditTrailsFragment());

        return list;
    }

    private List<String> createTabTitles() {
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.title_expenses));
        list.add(getString(R.string.title_attachments));
        list.add(getString(R.string.title_details));
        list.add(getString(R.string.title_audit_trails));

        return list;
    }

    // read the status extra value from the intent
    private void readStatusExtra() {
        // The extra is lower-cased and mapped to one of three values. For example "REJECTED"
        // becomes "rejected", while "Submitted" or "Approved" becomes "other".
        if (getIntent().hasExtra("EXPENSE_STATUS")) {

            final String status = getIntent().getStringExtra("EXPENSE_STATUS").toLowerCase();
            if ("rejected".equalsIgnoreCase(status)) {
                expenseStatus = "rejected";
            } else if ("draft".equalsIgnoreCase(status)) {
                expenseStatus = "draft";
            } else {
                expenseStatus = "other";
            }
        }

        Log.d(logTag, "Expense status: " + expenseStatus);
    }

    /**
     * Returns the start date text shown in the header, which is empty or stale before a load
     * completes.
     */
    public String getDateText() {
        return txtDate.getText().toString().trim();
    }

    // load expense data from API here
    public void loadExpense() {

        // bindExpenseData adds to these totals. Without the reset, items of 10 and 5 would give 15
        // on the first load and 30 after one reload.
        paidByEmployeeTotal = 0f;
        paidByMivarenTotal = 0f;

        if (expenseStatus.equalsIgnoreCase("draft")) {

            // load draft here
            final String dateString = getIntent().getStringExtra("Vou_Start_Date").trim();
            final String managerEmailId = getIntent().getStringExtra("Manager_EmailId").trim();

            // choose proper email id
            final String emailText = (getExpenseApp().isReloadRequired() && !getExpenseApp().getReloadManagerEmail().isEmpty()) ? getExpenseApp().getReloadManagerEmail() : managerEmailId;


            fetchDraftDetails(dateString, emailText);
        } else {
            // load other supported status report data
            final String voucherId = getIntent().getStringExtra("VOUCHER_ID");
            // A report without a voucher id cannot be fetched, so the dialog is closed and a toast
            // is shown.
            if (voucherId == null || TextUtils.isEmpty(voucherId)) {

                ExpenseUtils.dismissProgressDialog();
                CommonUtils.showToast(this, getString(R.string.no_report_id));
            } else
                fetchByVoucherId(voucherId);
        }

        // Clears the reload flag as soon as the fetch is started, before the asynchronous result
        // arrives.
        getExpenseApp().setReloadRequired(false, "");
    }

    // restart the screen on the given tab
    public void restartWithTab(int tabPos) {

        // Pushes the status to app state so that the restarted screen sees the same mode.
        final String statusValue = expenseStatus;
        getExpenseApp().setExpenseStatus(statusValue);

        final Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Only the draft branch writes Screen_Tab. A non-draft restart keeps whatever tab extra
        // the intent already carries.
        if (statusValue.equalsIgnoreCase("draft")) {
            intent.putExtra("EXPENSE_STATUS", "draft");
            intent.putExtra("Manager_EmailId", getIntent().getStringExtra("Manager_EmailId"));
            intent.putExtra("Vou_Start_Date", getIntent().getStringExtra("Vou_Start_Date"));
            intent.putExtra("Screen_Tab", tabPos);
        } else {
            intent.putExtra("VOUCHER_ID", getIntent().getStringExtra("VOUCHER_ID"));
            intent.putExtra("EXPENSE_STATUS", getIntent().getStringExtra("EXPENSE_STATUS"));
        }

        // restart with new tab position
        finish();
        startActivity(intent);
    }

    private void onOtherResponse(ResponseResultObject responseResultObject) {
        ExpenseUtils.dismissProgressDialog();

        if (responseResultObject != null) {
            // hasError is a string, so only the text "false" counts as success. A null value is
            // treated as an error.
            if (responseResultObject.getHasError() != null && responseResultObject.getHasError().equalsIgnoreCase("false")) {

                // Stored before bindExpenseData, which reads this field. Binding, then state, then
                // pager is the order both handlers use.
                expenseResponse = responseResultObject;
                bindExpenseData(expenseResponse);

                // sets up line items, submit button etc...
                applyExpenseState(expenseResponse, "other");

                Log.i("SampleTest2", "other " + expenseResponse);
                // create the fragment, viewpager, tabs etc...
                setupPager(viewPager, pagerStrip, "other", expenseResponse);

            } else {
                CommonUtils.showToast(this, getString(R.string.error_occurred));
            }
        } else {

            CommonUtils.showToast(this, getString(R.string.error_occurred));
        }
    }

    private void handleError(Throwable ex) {

        ExpenseUtils.dismissProgressDialog();
        Log.e(logTag + "handleError():", ex.toString());
        getExpenseApp().handleError(ex);
    }

    private void setupPager(ViewPager viewPager, PagerStrip strip, String string,
                            ResponseResultObject result) {
        // A new adapter is built on each load, so fragments receive the fresh response and the
        // "draft" or "other" type.
        final ExpenseDetailsPagerAdapter adapter = new ExpenseDetailsPagerAdapter(getSupportFragmentManager(),
                createFragments(), createTabTitles(), result, string);
        viewPager.setAdapter(adapter);
        strip.setViewPager(viewPager);

        final Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.fontsSourceSansProSemibold));
        strip.setTypeface(typeface, 0);
        // Colours only the first tab label, which is taken directly from the strip's tab
        // container.
        TextView textStrip = (TextView) strip.tabsContainer.getChildAt(0);
        textStrip.setTextColor(getResources().getColor(R.color.black));

        // With four tabs, a limit of three keeps every other page alive.
        viewPager.setOffscreenPageLimit(3);
        // Stops the pager from saving and restoring its view state with its parent, so state is
        // not restored over the freshly built adapter.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setEnabled(false);
        // Applies the remembered or requested tab after the adapter is set.
        viewPager.setCurrentItem(viewPagerPosition);
    }

    // store the line items and decide whether the submit button is shown
    private void applyExpenseState(ResponseResultObject resultObject, String string) {

        // set expense type for later
        expenseType = string;
        // Kept for later use together with the line items tagged below.
        expenseResult = resultObject;

        // check whether to show submit button according to approval status
        final String approvalStatus = resultObject.getResult().getApproval_Status().toLowerCase().trim();

        lineItems = new ArrayList<>();
        // Each line item is tagged with the local type and copied into lineItems.
        for (final LineItem item : expenseResult.getResult().getLineItem()) {
            // pass the expense type here for further use
            item.setExpenseTypeLocal(expenseType);
            lineItems.add(item);
        }

        // Submit is hidden when the status is submitted, or when the approval status lacks
        // "rejected" and the type is not draft. For example, type "other" with "Approved" hides
        // it, "Rejected by manager" shows it, and a draft that is not yet submitted shows it.
        if (expenseResult.getResult().getStatus().equalsIgnoreCase("submitted") ||
                ((!approvalStatus.contains("rejected") && !expenseType.equalsIgnoreCase("draft")))) {
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as onOtherResponse, but it passes the "draft" type to the state and the pager.
     */
    private void onDraftResponse(ResponseResultObject responseResultObject) {
        ExpenseUtils.dismissProgressDialog();

        if (responseResultObject != null) {
            if (responseResultObject.getHasError() != null && responseResultObject.getHasError().equalsIgnoreCase("false")) {

                expenseResponse = responseResultObject;
                bindExpenseData(expenseResponse);

                // sets up line items, submit button etc...
                applyExpenseState(expenseResponse, "draft");

                Log.i("SampleTest1", "other " + expenseResponse);
                // create the fragment, viewpager, tabs etc...
                setupPager(viewPager, pagerStrip, "draft", expenseResponse);

            } else {
                CommonUtils.showToast(this, getString(R.string.error_occurred));
            }
        } else {

            CommonUtils.showToast(this, getString(R.string.error_occurred));
        }
    }

    private void fetchDraftDetails(final String date, final String managerEmailId) {

        // Without a connection the dialog is closed and nothing is fetched. Unlike
        // fetchByVoucherId, this path does not check token expiry.
        if (!CommonUtils.checkInternetConnection(this)) {
            ExpenseUtils.dismissProgressDialog();
            return;
        }

        Log.d(logTag, date);

        ExpenseApi api = RetrofitClient.createApi(this);
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where views are updated.
        detailsDisposables.add(api.getDraftDetail(date, managerEmailId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onDraftResponse, this::handleError));


    }

    @Override
    public void onBackPressed() {
        // Opens the list tabs screen before super finishes this activity.
        launchActivity(ActExpenseListTabs.class);
        super.onBackPressed();
    }

    private void insertExpenseReport() {

        // Builds the request from the displayed views, the stored totals and session data.
        ExpenseUtils.showProgressDialog(this, "Submitting Expense Details...");

        // populate expense report data from views here
        final ExpenseInsert reportInsert = new ExpenseInsert();

        reportInsert.setSubmitDate(CommonUtils.getCurrentDate());
        reportInsert.setStatus(expenseStatus);
        // The same displayed date is sent as both the period start and the voucher start date.
        reportInsert.setExpensePeriodFrom(CommonUtils.toIsoDate(txtDate.getText().toString().trim()));

        reportInsert.setVouStartDate(CommonUtils.toIsoDate(txtDate.getText().toString().trim()));

        // The total is the sum of the two payer totals. For example, employee 12.5 plus company
        // 7.5 gives 20.0 before formatting.
        reportInsert.setPaidByEmployee(ExpenseUtils.formatAmount(String.valueOf(paidByEmployeeTotal)));
        reportInsert.setPaidByMivaren(ExpenseUtils.formatAmount(String.valueOf(paidByMivarenTotal)));
        reportInsert.setTotalAmount(ExpenseUtils.formatAmount(String.valueOf(paidByEmployeeTotal + paidByMivarenTotal)));

        reportInsert.setDevice(getString(R.string.device_type));
        reportInsert.setExpenseFor("self");
        reportInsert.setExpenseReason("Other");

        reportInsert.setCrtdUser(SessionManager.getInstance(getApplicationContext()).getUserName());
        reportInsert.setUserType(SessionManager.getInstance(getApplicationContext()).getExpenseType());

        // email id fields
        reportInsert.setEmailId(SessionManager.getInstance(getApplicationContext()).getUserName()
                + getString(R.string.gci_com));

        reportInsert.setManagerEmailId(txtManagerName.getText().toString().trim()
                + getString(R.string.gci_com));

        reportInsert.setLocation(SessionManager.getInstance(getApplicationContext()).getLocation());
        reportInsert.setDivision(SessionManager.getInstance(getApplicationContext()).getDivision());
        reportInsert.setBudgetCode(SessionManager.getInstance(getApplicationContext()).getBudgetCode());

        Log.d(logTag, "Submitting expense Report: " + reportInsert.toString());
        ExpenseApi expenseApi = RetrofitClient.createApi(this);

        // Drafts are inserted as new reports, and their business-unit head falls back to a default
        // id when none is chosen.
        if (this.expenseStatus.equalsIgnoreCase("draft")) {
            String buHeadId = TextUtils.isEmpty(selectedBuHeadId) ? getString(R.string.default_bu_id) : selectedBuHeadId;
            reportInsert.setBusinessUnitHead(buHeadId);
            // submit a new draft report
            detailsDisposables.add(expenseApi.insertExpense(reportInsert)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::onSubmitResponse, this::onSubmitError));
        }
        else if (expenseStatus.equalsIgnoreCase("rejected")){
            // set the voucher serial number and submit a rejected report
            reportInsert.setVou_Sr_No(tvExpenseReportNo.getText().toString().replace("# ", ""));
            detailsDisposables.add(expenseApi.updateExpense(reportInsert)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::onSubmitResponse, this::onSubmitError));
        }
        else {
            // Any other status sends nothing and only closes the progress dialog.
            ExpenseUtils.dismissProgressDialog();
        }

        Log.d(logTag, "Expense Report Data: " + reportInsert.toString());
    }

    private void onSubmitError(Throwable throwable) {

        ExpenseUtils.dismissProgressDialog();
        getExpenseApp().handleError(throwable);

    }

    private void onSubmitResponse(ResponseResultBooleanAll result) {

        ExpenseUtils.dismissProgressDialog();

        // Exceptions while handling the result are only logged.
        try {
            // On success the cache is cleared, the status is marked submitted, the list is asked
            // to reload and the screen leaves.
            if (!result.getHasError()) {
                // clear cache
                getExpenseApp().clearCache();
                getExpenseApp().setExpenseStatus("submitted");

                CommonUtils.showToast(getApplicationContext(), getString(R.string.expense_report_creation_done));

                getExpenseApp().reloadExpenseList(this);
                this.onBackPressed();
            }
            else if (result.getErrorCode() == 1) {
                // Error code 1 shows the server message. OK marks the status submitted and leaves.
                // This is the three-argument showConfirmDialog, not the one-argument version below
                // that calls insertExpenseReport.
                showConfirmDialog("OK", result.getMessage().toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getExpenseApp().setExpenseStatus("submitted");
                        onBackPressed();
                    }
                });


            } else {
                // Any other error only shows the trimmed server message.
                CommonUtils.showToast(getApplicationContext(), result.getMessage().trim());
            }

        } catch (Exception ex) {
            Log.e(logTag, "handleSubmitResponse();", ex);
        }

    }

    @OnClick
    void clickBack() {
        onBackPressed();
    }

    @OnClick
    void clickSubmit() {
        // Validity is judged only from the first line item's amount, which must be non-empty and
        // differ from the empty-amount resource.
        final String totalAmount = lineItems.get(0).getAmount();
        validateAndSubmit(!TextUtils.isEmpty(totalAmount) && !totalAmount.equalsIgnoreCase(getString(R.string.empty_amount)));
    }

    public void fetchByVoucherId(final String voucherId) {
        if (!CommonUtils.checkInternetConnection(this)) {
            ExpenseUtils.dismissProgressDialog();
            return;
        }

        // An expired token is refreshed first, and the fetch runs in the success callback. A
        // refresh error closes the dialog and reports the error.
        if (isTokenExpired()) {
            SessionManager.getInstance(getApplicationContext()).refreshAccessToken(getApplicationContext(), new AuthenticationCallback() {
                @Override
                public void onError(Exception e) {
                    ExpenseUtils.dismissProgressDialog();
                    Log.e(logTag, "checkForTokenExpiry(): " + e.getMessage(), e);
                    getExpenseApp().handleError(e);
                }

                @Override
                public void onSuccess(Object result) {
                    fetchExpenseDetails(voucherId);
                }
            });
        } else
            fetchExpenseDetails(voucherId);
    }

    private void fetchExpenseDetails(String voucherId) {
        ExpenseApi api = RetrofitClient.createApi(this);
        int mode;

        // choose proper mode as needed
        if (expenseStatus.equalsIgnoreCase("rejected"))
            mode = 1;
        else if (expenseStatus.equalsIgnoreCase("draft"))
            mode = 3;
        else
            mode = 2;

        detailsDisposables.add(api.getExpenseDetail(mode, voucherId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onOtherResponse, this::handleError));
    }

    private void bindExpenseData(ResponseResultObject object) {
        try {
            // attachments count
            int numOfAttachments = object.getResult().getAttachmentList().length;
            txtTotalAttach.setText(((numOfAttachments != 1) && (numOfAttachments != 0))
                    ? (String.valueOf(numOfAttachments)
                    + " files") : String.valueOf(numOfAttachments) + " file");

            // Vou_Sr_No
            if (object.getResult().getVou_Sr_No() == null)
            {
                tvExpenseReportNo.setText(R.string.na_text);
            }
            else if (!object.getResult().getVou_Sr_No().isEmpty()) {
                tvExpenseReportNo.setText(object.getResult().getVou_Sr_No());
            } else {
                tvExpenseReportNo.setText(R.string.na_text);
            }

            // show submit date
            if (TextUtils.isEmpty(object.getResult().getSubmit_Date()))
                tvSubmitDate.setText(R.string.not_submitted);
            else
                tvSubmitDate.setText(CommonUtils.formatOrdinalDayMonth(object.getResult().getSubmit_Date()));

            // show pay start date
            if (!object.getResult().getVou_Start_Date().isEmpty()) {
                txtDate.setText(CommonUtils.formatTimestampToMonthDate(object.getResult().getVou_Start_Date()));
            }

            // manager name
            if (!object.getResult().getManager_EmailId().isEmpty()) {
                String mailId = object.getResult().getManager_EmailId();
                // Only the domain suffix is removed, leaving the mailbox name that
                // insertExpenseReport later extends again.
                txtManagerName.setText(mailId.replace("@company.example", ""));
            } else {
                showNotAvailable(txtManagerName);
            }

            // total amount
            String amount = !object.getResult().getTotal_Amount().isEmpty() ?
                    "$" + object.getResult().getTotal_Amount() : "$0";

            txtAmount.setText(amount);

            // status text and icon
            if (object.getResult().getStatus().toLowerCase().trim().equalsIgnoreCase("submitted")) {
                txtDoneBy.setText("(Submitted at " + CommonUtils.formatOrdinalDate(object.getResult().getSubmit_Date()) + ")");
                imgStatusBtn.setImageResource(R.drawable.ic_submitted_updated);
            } else {
                String approval_status = object.getResult().getApproval_Status().toLowerCase().trim();


                if (approval_status.equalsIgnoreCase("rejected")) {

                    txtDoneBy.setText("(" + object.getResult().getStatus().trim() + ")");
                    imgStatusBtn.setImageResource(R.drawable.ic_rejected_updated);
                }
                else if (approval_status.equalsIgnoreCase("approved")) {
                    txtDoneBy.setText("(" + object.getResult().getStatus().trim() + ")");
                    imgStatusBtn.setImageResource(R.drawable.ic_in_progress_updated);

                }
                else if (approval_status.equalsIgnoreCase("completed")) {
                    txtDoneBy.setText("(" + object.getResult().getStatus().trim() + ")");
                    imgStatusBtn.setImageResource(R.drawable.ic_approved_updated);
                }
                else if (approval_status.equalsIgnoreCase("submitted")) {
                    // Submitted and paid labels use the date of the first line item, not a submit
                    // date.
                    txtDoneBy.setText("(Submitted on " + CommonUtils.formatOrdinalDate(object.getResult().getLineItem()[0].getDate()) + ")");
                    imgStatusBtn.setImageResource(R.drawable.ic_submitted_updated);
                } else if (approval_status.isEmpty()) {
                    // With no approval status, drafts show their last update date and anything
                    // else is shown as submitted.
                    if (object.getResult().getStatus().toLowerCase().trim().equalsIgnoreCase("draft")) {
                        txtDoneBy.setText("( Last updated on " + CommonUtils.formatOrdinalDate(object.getResult().getUpdt_Date()) + ")");
                        imgStatusBtn.setImageResource(R.drawable.ic_drafts_updated);
                    } else {
                        txtDoneBy.setText("(Submitted on " + CommonUtils.formatOrdinalDate(object.getResult().getLineItem()[0].getDate()) + ")");
                        imgStatusBtn.setImageResource(R.drawable.ic_submitted_updated);
                    }
                } else if (approval_status.equalsIgnoreCase("paid")) {
                    txtDoneBy.setText("(Paid on " + CommonUtils.formatOrdinalDate(object.getResult().getLineItem()[0].getDate()) + ")");
                    imgStatusBtn.setImageResource(R.drawable.ic_paid_updated);
                } else if (approval_status.equalsIgnoreCase("draft")) {
                    txtDoneBy.setText("( Last updated on " + CommonUtils.formatOrdinalDate(object.getResult().getUpdt_Date()) + ")");
                    imgStatusBtn.setImageResource(R.drawable.ic_drafts_updated);
                } else if (approval_status.isEmpty()) {
                    txtDoneBy.setText("");
                }


            }
            // get limit details of exhausted
            if (expenseResponse.getResult().getIsLimitExhausted()) {
                limitExhausted = expenseResponse.getResult().getIsLimitExhausted();
                limitMessage = expenseResponse.getResult().getLimit_Message();
                remainingLimit = expenseResponse.getResult().getRemaining_Expense_Limit();
            } else
                limitExhausted = false;

            // totals paid by the company and by the employee
            for (LineItem item : expenseResponse.getResult().getLineItem()) {

                try {

                    if (item.getPaid_by().equalsIgnoreCase("C")) {
                        paidByMivarenTotal += Float.parseFloat(item.getAmount());
                    } else {
                        paidByEmployeeTotal += Float.parseFloat(item.getAmount());
                    }
                } catch (Exception ex) {

                    // An unparseable amount is logged and skipped, and the remaining items are
                    // still summed.
                    Log.e(logTag, "setExpenseData();", ex);
                }
            }

            /*
              Save the buheadid extractd from the expense object.
              Using the id , the request is submitted.
              */
            if (!TextUtils.isEmpty(expenseResponse.getResult().getBusinessUnitHead()))
                selectedBuHeadId = expenseResponse.getResult().getBusinessUnitHead();

            // The flag is read for every report, but the name and id lists are filled only for
            // drafts.
            multipleBuHeads = expenseResponse.getResult().getIsMultipleBuHead();

            if (multipleBuHeads && expenseStatus.equalsIgnoreCase("draft") &&
                    expenseResponse.getResult().getBuHeadList() != null) {
                // fill up entries here

                buHeadNames = new ArrayList<>();
                buHeadIds = new ArrayList<>();

                // Ids and names are added in the same step, so dialog index i maps to
                // buHeadIds.get(i).
                for (final BuHeadList head : expenseResponse.getResult().getBuHeadList()) {

                    buHeadIds.add(head.getBuHeadID()); // note selection index and item at index must match here
                    buHeadNames.add(head.getBuHeadName());
                }
            }
        } catch (Exception e) {
            // Any exception stops the remaining binding, and views already set keep their new
            // text.
            CommonUtils.showToast(this, getString(R.string.error_occurred));
            Log.d(logTag, e.getMessage());
        }
    }

    /**
     * Only MyTextView and EditText get the not-available text. Any other object is ignored.
     */
    private void showNotAvailable(Object textView) {
        if (textView instanceof MyTextView)
            ((TextView) textView).setText(R.string.na_text);
        else if (textView instanceof EditText)
            ((EditText) textView).setText(R.string.na_text);
    }

    public void validateAndSubmit(boolean isValidAmount) {

        // Without a connection the submit stops here.
        if (!CommonUtils.checkInternetConnection(this))
            return;

        if (!isValidAmount)
            CommonUtils.showToast(getApplicationContext(), getString(R.string.message_please_update_expense_item));
        else {
            // check if multiple bu found
            if (multipleBuHeads && expenseStatus.equalsIgnoreCase("draft") && !buSelected)
                showBuSelectionDialog();
            else
                confirmSubmit();
        }
    }

    private void showBuSelectionDialog() {
        // With no names available the submit stops after a toast.
        if (buHeadNames == null || buHeadNames.isEmpty()) {
            CommonUtils.showToast(getApplicationContext(), getString(R.string.message_no_bu_found));
            return;
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.please_select_bu));

        // Not cancelable, so the dialog closes only through OK or Cancel.
        builder.setCancelable(false);

        // Pre-checks the last chosen index, or none when the index is -1.
        builder.setSingleChoiceItems(buHeadNames.toArray(new String[0]), selectedBuIndex,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // item selected - selection changed here
                        selectedBuHeadId = buHeadIds.get(which);
                        selectedBuIndex = which;
                        Log.d(logTag, selectedBuHeadId);
                    }
                });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finally check selection
                if (selectedBuHeadId == null) {
                    CommonUtils.showToast(ExpenseDetailsActivity.this, getString(R.string.please_select_any_bu));
                    return;
                }

                // Marks the choice so that later validations go straight to confirmSubmit.
                buSelected = true;
                confirmSubmit();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });

        // show dialog
        builder.show();
    }

    private void confirmSubmit() {
        // now check for limit exhaust case here, format the string from server
        showConfirmDialog(limitExhausted ? highlightLimitMessage(limitMessage, remainingLimit) :
                getString(R.string.message_sure_to_submit_expense));
    }

    /**
     * Wraps the remaining limit in red bold HTML. For example, "Remaining limit is 50.00" with
     * "50.00" gives "Remaining limit is <b><font color=#F00606> $50.00 </font></b>". An empty
     * limit, or one not found in the message, returns the message unchanged.
     */
    public String highlightLimitMessage(String msg, String limitStr) {
        // if null supplied or if the substring is not found
        if (TextUtils.isEmpty(limitStr) || !msg.contains(limitStr))
            return msg;

        return msg.replace(limitStr, "<b><font color=#F00606> $" + limitStr + " </font></b>");
    }

    private void showConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // The message is parsed as HTML so that the highlighted limit renders.
        builder.setMessage(toHtml(message));

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming is the only path in this class that sends the report.
                        insertExpenseReport();
                    }
                });
        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public static Spanned toHtml(String text) {
        // From Android N onward the flag-taking overload is used. Older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }
}
