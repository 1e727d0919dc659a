/*
 * Shows one expense report so a manager can approve or reject it, then submits the decision.
 * onCreate binds views and calls initViews, which reads the intent and, when a voucher id is
 * given, checks connectivity and the token before fetching the report. onExpenseLoaded fills the
 * header, builds the four-tab pager and keeps the line items and result. The submit button runs
 * submitManagerExpense, which builds the request from each line item's local status, asks for
 * confirmation and sends it, and onSubmitResult then navigates away. Each progress dialog opened
 * before a request is closed by the matching success handler or by handleError.
 */
package com.mivaren.collpay.managerflow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.mivaren.collpay.activities.BaseActivity;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ManagerExpenseStatus;
import com.mivaren.collpay.models.ManagerExpenseSubmit;
import com.mivaren.collpay.models.ManagerLineItemSubmit;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.microsoft.aad.adal.AuthenticationCallback;

import java.util.ArrayList;
import java.util.List;

public class ManagerExpenseDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabStrip)
    PagerStrip pagerStrip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnExpenseSubmit)
    View btnExpenseSubmit;
    @BindView(R.id.tvHeader)
    MyTextView tvHeader;

    @BindView(R.id.txtManagerName)
    MyTextView txtManagerName;
    @BindView(R.id.txtAmount)
    MyTextView txtAmount;
    @BindView(R.id.txtDate)
    MyTextView txtDate;
    @BindView(R.id.txtTotalAttach)
    MyTextView txtTotalAttach;
    @BindView(R.id.tvExpenseReportNo)
    MyTextView tvExpenseReportNo;
    @BindView(R.id.tvSubmitDate)
    MyTextView tvSubmitDate;
    @BindView(R.id.imgStatusBtn)
    AppCompatImageView imgStatusBtn;
    @BindView(R.id.btnBack)
    View btnBack;
    @BindView(R.id.iv_manager_changed)
    View mManagerChangeView;
    /**
     * Read from the intent extra "expenseStatusToSubmit" and copied unchanged into the submitted
     * report's status.
     */
    private String expenseStatusToSubmit = "";
    /**
     * Holds the manager-change note from the loaded report. It stays empty when the report has
     * none, and ManagerChangedDialog shows it.
     */
    private String managerChangeNote = "";
    /**
     * Set from whether the "from_push" extra exists, and passed to launchActivityIfNotRunning on
     * both the submit path and the back path.
     */
    private boolean fromPush = false;
    private static final String TAG = ManagerExpenseDetailsActivity.class.getSimpleName();
    /**
     * Reapplied by setupViewPager after each load so the same tab stays selected; onPageSelected
     * updates it.
     */
    private int currentPage = 0;

    /**
     * Parsed from the "expenseStatus" extra. Only PENDING makes the submit button visible.
     */
    private ManagerExpenseStatus expenseStatus;

    /**
     * Null until the first successful load. submitManagerExpense reads the report-level fields
     * from it.
     */
    private Result expenseResult;

    /**
     * One of "pending", "approved" or "rejected". It is set while a submission is built and read
     * by onSubmitResult to choose the message and the pending tab.
     */
    private String submitStatus = "pending";

    /**
     * Static, so every instance shares it. onCreate resets it to false and onBackPressed checks
     * it.
     */
    public static boolean hasUnsavedChanges = false;
    /**
     * Filled by setupViewPager from the loaded result. getLineItems returns this same list, so any
     * local-status changes made on its items are what submitManagerExpense sends.
     */
    private List<LineItem> lineItems;

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static ManagerExpenseDetailsActivity instance;

    /**
     * OK finishes the activity directly, without the Navigation launch that the normal back path
     * does. Cancel leaves the screen as it is.
     */
    private void showDiscardChangesDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(android.R.drawable.ic_dialog_info);
        alertDialog.setMessage(R.string.your_changes_will_be_discarded);
        alertDialog.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.create().show();
    }

    /**
     * Shared failure handler for both the load request and the submit request. It also hides the
     * submit button, so no further submission is offered after an error.
     */
    private void handleError(Throwable e) {
        Log.d(TAG, "handleError(): " + e.getMessage());
        ExpenseUtils.dismissProgressDialog();
        getExpenseApp().handleError(e);
        btnExpenseSubmit.setVisibility(View.GONE);
    }

    private void fetchExpenseDetails(String voucherId) {
        int agency_type = 2;
        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // onExpenseLoaded and handleError can update views directly.
        ExpenseApi api = RetrofitClient.createApi(ManagerExpenseDetailsActivity.this);
        // Both onExpenseLoaded and handleError dismiss the progress dialog that
        // checkTokenAndFetch showed.
        new io.reactivex.disposables.CompositeDisposable().add(
                api.getExpenseDetailByMode(agency_type, voucherId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::onExpenseLoaded, this::handleError)
        );
    }

    /**
     * The request is sent only if the user presses OK. Cancel drops the prepared
     * ManagerExpenseSubmit.
     */
    private void showSubmitConfirmDialog(String message, ManagerExpenseSubmit expense) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(android.R.drawable.ic_dialog_info);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ManagerExpenseDetailsActivity.this.submitExpense(expense);
                    }
                });
        alertDialog.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.create().show();
    }

    private void checkTokenAndFetch(String voucherId) {
        // With no connection nothing is fetched and no progress dialog is shown.
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }
        // The dialog is shown before the token check, so both the refresh path and the direct path
        // end in a handler that dismisses it.
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
        if (isTokenExpired()) {
            // An expired token is refreshed first, and the fetch runs only from the success
            // callback. A refresh error dismisses the dialog and reports the exception without
            // fetching.
            SessionManager.getInstance(getApplicationContext()).refreshAccessToken(getApplicationContext(), new AuthenticationCallback() {
                @Override
                public void onSuccess(Object o) {
                    ManagerExpenseDetailsActivity.this.fetchExpenseDetails(voucherId);
                }

                @Override
                public void onError(Exception e) {
                    ExpenseUtils.dismissProgressDialog();
                    Log.e(TAG, "checkForTokenExpiry(): " + e.getMessage(), e);
                    getExpenseApp().handleError(e);
                }
            });
        } else {
            fetchExpenseDetails(voucherId);
        }
    }

    /**
     * The progress dialog is dismissed by onSubmitResult or handleError.
     */
    private void submitExpense(ManagerExpenseSubmit expense) {
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
        ExpenseApi api = RetrofitClient.createApi(ManagerExpenseDetailsActivity.this);
        new io.reactivex.disposables.CompositeDisposable().add(
                api.approveLineItems(expense)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::onSubmitResult, this::handleError)
        );
    }

    /**
     * Sets the pager page order. It must match createTabTitles index by index: 0 expenses, 1
     * attachments, 2 details, 3 audit trails.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragmentsList = new ArrayList<>();
        fragmentsList.add(new ManagerExpenseDetailsExpensesFragment());
        fragmentsList.add(new ManagerExpenseDetailsAttachmentsFragment());
        fragmentsList.add(new ManagerExpenseDetailsDetailFragment());
        fragmentsList.add(new ManagerExpenseDetailsAuditTrailsFragment());
        return fragmentsList;
    }

    private void initViews() {
        tvHeader.setText(getString(R.string.title_expense_details));
        // Any "from_push" extra counts, whatever its value.
        if (getIntent().hasExtra("from_push")) {
            fromPush = true;
        } else {
            fromPush = false;
        }

        if (getIntent().hasExtra("VOUCHER_ID")) {
            String voucherId = getIntent().getStringExtra("VOUCHER_ID");
            // The load starts here, before the status extra below is parsed. Its result arrives
            // later on the main thread.
            checkTokenAndFetch(voucherId);
        }
        String expenseStatusString = getIntent().getStringExtra("expenseStatus");
        // valueOf throws if the extra is missing (null) or does not name a ManagerExpenseStatus
        // constant, so the launching intent must always carry it.
        expenseStatus = ManagerExpenseStatus.valueOf(expenseStatusString);
        expenseStatusToSubmit = getIntent().getStringExtra("expenseStatusToSubmit");
        btnExpenseSubmit.setVisibility(expenseStatus == ManagerExpenseStatus.PENDING ? View.VISIBLE : View.GONE);

    }

    /**
     * Titles for the pager tabs, in the same order as createFragments.
     */
    private List<String> createTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.title_expenses));
        tabTitles.add(getString(R.string.title_attachments));
        tabTitles.add(getString(R.string.title_details));
        tabTitles.add(getString(R.string.title_audit_trails));
        return tabTitles;
    }

    private void onExpenseLoaded(ResponseResultObject expenseResponse) {
        ExpenseUtils.dismissProgressDialog();
        // A load succeeds only when getHasError() is the string "false" in any case and a result
        // is present. Otherwise the server message is toasted and the pager is not built.
        if (expenseResponse.getHasError().equalsIgnoreCase("false") && expenseResponse.getResult() != null) {
            bindExpenseDetails(expenseResponse);
            setupViewPager("other", expenseResponse);
            // Stored last, after the pager is built. Until then submitManagerExpense has no report
            // to read.
            expenseResult = expenseResponse.getResult();
        } else {
            CommonUtils.showToast(this, expenseResponse.getMessage());
        }
    }

    private void onSubmitResult(ResponseResultBoolean submitResponse) {
        ExpenseUtils.dismissProgressDialog();
        // On success the app is told a submission happened, and the pending tab is set to the
        // outcome computed in submitManagerExpense, for example "rejected" when any line was
        // rejected.
        if (submitResponse.getHasError().equalsIgnoreCase("false")) {
            getExpenseApp().onExpenseSubmitted();
            getExpenseApp().setPendingTab(submitStatus);
            showMessage(getString(submitStatus.equalsIgnoreCase("rejected") ? R.string.expense_rejected : R.string.expense_approved));
            launchActivityIfNotRunning(Navigation.class, fromPush);
            // The activity is removed from the app's tracked activities before it finishes.
            getExpenseApp().removeActivity(this);
            finish();
        } else {
            CommonUtils.showToast(this, submitResponse.getMessage());
        }
    }

    /**
     * Builds the approval request. Every line item must have a local status of APPROVED or
     * REJECTED. The first item with NONE or any other status stops the loop and shows the
     * check-expenses message. The overall outcome is "rejected" if any item is rejected and
     * "approved" otherwise. For example, with items APPROVED, REJECTED, APPROVED, the second item
     * sets "rejected" and the third leaves it, so the result is "rejected".
     */
    private void submitManagerExpense() {
        // A missing or empty list means no report has been loaded yet.
        if (lineItems == null || lineItems.isEmpty()) {
            showMessage(getString(R.string.something_is_not_working_message));
            return;
        }

        boolean allLineItemsVerified = true;
        // Reset on every attempt, so an earlier attempt that was abandoned does not change this
        // outcome.
        submitStatus = "pending";
        ManagerExpenseSubmit managerExpenseSubmit = new ManagerExpenseSubmit();
        List<ManagerLineItemSubmit> managerLineItemSubmits = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            if (lineItem.getManagerExpenseStatusLocal() != ManagerExpenseStatus.NONE) {
                ManagerLineItemSubmit managerLineItemSubmit = new ManagerLineItemSubmit();
                managerLineItemSubmit.setCommentsforEmployee(lineItem.getExpenseAdmin_comments_for_employee());
                managerLineItemSubmit.setID(lineItem.getID());
                managerLineItemSubmit.setAmount(lineItem.getAmount());
                managerLineItemSubmit.setManagerComments(lineItem.getManager_comments());
                managerLineItemSubmit.setDate(CommonUtils.toIsoDateFromTimestamp(lineItem.getDate()));
                managerLineItemSubmit.setExpense_type(lineItem.getExpense_type());
                managerLineItemSubmit.setMainExpense(lineItem.getMain_expense());

                if (lineItem.getManagerExpenseStatusLocal() == ManagerExpenseStatus.REJECTED) {
                    submitStatus = "rejected";
                    managerLineItemSubmit.setSubStatus("Rejected");
                    managerLineItemSubmits.add(managerLineItemSubmit);
                } else if (lineItem.getManagerExpenseStatusLocal() == ManagerExpenseStatus.APPROVED) {
                    // A later approval must not overwrite an earlier rejection.
                    if (!submitStatus.equalsIgnoreCase("rejected")) {
                        submitStatus = "approved";
                    }
                    managerLineItemSubmit.setSubStatus("Approved");
                    managerLineItemSubmits.add(managerLineItemSubmit);
                } else {
                    allLineItemsVerified = false;
                    break;
                }
            } else {
                allLineItemsVerified = false;
                break;
            }
        }

        if (!allLineItemsVerified) {
            showMessage(getString(R.string.manager_check_expenses_before_submit_message));
            return;
        }

        // The report-level fields come from the loaded result. The expense owner is sent without
        // the email domain.
        managerExpenseSubmit.setVou_Sr_No(expenseResult.getVou_Sr_No());
        managerExpenseSubmit.setExpenseFromDate(CommonUtils.toIsoDateFromTimestamp(expenseResult.getExpense_period_from()));
        managerExpenseSubmit.setExpenseStatus(expenseStatusToSubmit);
        managerExpenseSubmit.setExpenseFor(ExpenseUtils.removeEmailDomain(expenseResult.getEmail_Id()));
        managerExpenseSubmit.setManagerName(expenseResult.getManager_EmailId());
        managerExpenseSubmit.setTotalAmount(expenseResult.getTotal_Amount());
        managerExpenseSubmit.setManagerExpenseLineItems(managerLineItemSubmits);
        Log.d(TAG, "Submitting Manager Expense: " + managerExpenseSubmit.toString());
        // Nothing is sent yet. Submission happens only after OK in the confirmation dialog.
        showSubmitConfirmDialog(getString(R.string.message_sure_to_submit_expense), managerExpenseSubmit);
    }

    /**
     * Fills the header views from the result. Any exception inside is caught and replaced by a
     * generic toast, so views set before the failing step keep their new values and later ones
     * keep their old ones.
     */
    private void bindExpenseDetails(ResponseResultObject expenseResponse) {
        try {
            Result expenseDetails = expenseResponse.getResult();
            int attaCount;
            attaCount = expenseDetails.getAttachmentList().length;
            // Uses the singular for 0 or 1, for example "0 file", "1 file", "3 files".
            if (attaCount == 1 || attaCount == 0) {
                txtTotalAttach.setText(String.valueOf(attaCount) + " file");
            } else {
                txtTotalAttach.setText(String.valueOf(attaCount) + " files");
            }
            tvExpenseReportNo.setText(TextUtils.isEmpty(expenseDetails.getVou_Sr_No())
                    ? getString(R.string.na_text) : expenseDetails.getVou_Sr_No());
            if (TextUtils.isEmpty(expenseDetails.getSubmit_Date())) {
                tvSubmitDate.setText(R.string.not_submitted);
            } else {
                tvSubmitDate.setText(CommonUtils.formatOrdinalDayMonth(expenseDetails.getSubmit_Date()));
            }
            // An empty start date leaves the date view unchanged, and getDateText then returns
            // whatever the view already shows.
            if (!expenseDetails.getVou_Start_Date().isEmpty()) {
                txtDate.setText(CommonUtils.formatTimestampToMonthDate(expenseDetails.getVou_Start_Date()));
            }
            if (!expenseDetails.getEmail_Id().isEmpty()) {
                txtManagerName.setText(ExpenseUtils.removeEmailDomain(expenseDetails.getEmail_Id()));
            } else {
                setNotAvailable(txtManagerName);
            }
            if (!expenseDetails.getTotal_Amount().isEmpty()) {
                // The amount gets a dollar-sign prefix, so "125.50" becomes "$125.50".
                txtAmount.setText("$" + expenseDetails.getTotal_Amount());
            } else {
                txtAmount.setText(getString(R.string.initial_amount));
            }
            imgStatusBtn.setImageResource(ExpenseUtils.getStatusIcon(expenseStatus));
            // The manager-change icon is only ever made visible here. An empty note leaves the
            // visibility the layout gave it.
            if (!TextUtils.isEmpty(expenseDetails.getNote_change_manger())) {
                managerChangeNote = expenseDetails.getNote_change_manger();
                mManagerChangeView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonUtils.showToast(this, "Error occurred, please try again");
        }
    }

    /**
     * Sets the not-available text on a MyTextView or an EditText. Any other object is ignored.
     */
    private void setNotAvailable(Object object) {
        if (object instanceof MyTextView) {
            MyTextView textView = (MyTextView) object;
            textView.setText(R.string.na_text);
        } else if (object instanceof EditText) {
            ((EditText) object).setText(R.string.na_text);
        }
    }

    private void setupViewPager(String expenseType, ResponseResultObject expenseResponse) {
        // A fresh list is built on each load, and every item is tagged with the given expense type
        // before it is kept.
        lineItems = new ArrayList<>();
        for (LineItem lineItem : expenseResponse.getResult().getLineItem()) {
            lineItem.setExpenseTypeLocal(expenseType);
            lineItems.add(lineItem);
        }
        ExpenseDetailsPagerAdapter adapter = new ExpenseDetailsPagerAdapter(getSupportFragmentManager(),
                createFragments(), createTabTitles(), expenseResponse, expenseType);
        viewPager.setAdapter(adapter);
        pagerStrip.setViewPager(viewPager);
        Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.fontsSourceSansProSemibold));
        pagerStrip.setTypeface(font, 0);
        ((TextView) pagerStrip.tabsContainer.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));

        // A limit of 3 keeps all four pages alive at once, so switching tabs does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setEnabled(false);
        // Restores the last selected page after a reload.
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public ManagerExpenseStatus getExpenseStatus() {
        return expenseStatus;
    }

    /**
     * The view binding attaches this to the back button through a debounced listener.
     */
    @OnClick
    void onBack() {
        onBackPressed();
    }

    /**
     * With pending edits, the discard dialog decides what happens. Otherwise the Navigation screen
     * is launched if it is not already running, and then the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges) {
            showDiscardChangesDialog();
        } else {
            launchActivityIfNotRunning(Navigation.class, fromPush);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_manager_expense_details);
        super.onCreate(savedInstanceState);
        // Views are bound before initViews, which uses tvHeader and btnExpenseSubmit.
        ButterKnife.bind(this);
        // Resets the static state shared across instances for this new screen.
        instance = this;
        hasUnsavedChanges = false;
        initViews();
        // Clears the pending tab. onSubmitResult sets it again after a successful submission.
        getExpenseApp().setPendingTab("");
    }

    @OnClick
    void onManagerChangedPressed() {
        new ManagerChangedDialog(this, managerChangeNote).show();
    }

    @OnClick
    void onSubmitButtonClick() {
        // Taps while offline are ignored before any validation happens.
        if (!CommonUtils.checkInternetConnection(this)){
            return;
        }
        submitManagerExpense();
    }

    /**
     * Returns the displayed date text, trimmed, not a parsed date.
     */
    public String getDateText() {
        return txtDate.getText().toString().trim();
    }

}
