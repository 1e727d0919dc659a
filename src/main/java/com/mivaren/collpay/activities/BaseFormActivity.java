/*
 * Base class for expense form screens. It holds the manager and budget-code widgets, the Retrofit
 * API and an RxJava CompositeDisposable. onCreate creates the API and disposables and binds the
 * shared views. Subclasses set intentData and defaultManager, then call loadSettings. That call
 * fetches the user's default settings, stores managerName and budgetCode, switches the radio group
 * to match, and always ends in onSettingsLoaded, on error too. Choosing a different manager loads
 * the manager list once, shows a picker, and for a new manager asks the server whether an expense
 * already exists for the selected date. A server error flag there resets the manager text.
 */
package com.mivaren.collpay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ExpenseExist;
import com.mivaren.collpay.models.ExpenseManager;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.ManagerExpenseStatus;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.comments.CommentsActivity;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.DecimalDigitInputFilter;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFormActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BaseFormActivity";

    /**
     * Collects every subscription these forms start; each network call below adds to it, so it
     * must exist before any of them runs.
     */
    protected io.reactivex.disposables.CompositeDisposable formDisposables;  // composite disposable
    protected ExpenseApi formApiService;

    public RadioGroup expenseRadioGroup;
    public TextView managerView;
    public TextView budgetCodeView;
    public View addBudgetButton;
    public Spinner meetingTypeSpinner;
    public View managerLayout;
    protected TextView formManagerNameView;
    protected View bottomLayout;

    /**
     * Cached picker entries, filled by handleExpenseManagers; while it is null or empty,
     * showManagerSelection fetches the list again.
     */
    private List<ExpenseManager> managers;
    protected String defaultManager;
    /**
     * Stays "0" unless loadSettings takes a voucher ID from the intent or setVoucherIdIfRejected
     * replaces it.
     */
    protected String voucherId = "0";
    protected String managerName; // Set from API
    protected String budgetCode;  // Set from API
    protected FormIntentData intentData;

    private void onCheckExistResult(ResponseResultObject response) {

        // The progress dialog is dismissed first, so on a duplicate any dialog appears without the
        // spinner behind it.
        ExpenseUtils.dismissProgressDialog();

        try {

            // The error flag is a string compared case-insensitively with "true"; a null flag
            // throws, and the catch below logs it.
            if (response.getHasError().equalsIgnoreCase("true")) {
                showConfirmDialog(getString(R.string.ok),
                        getString(R.string.report_already_submitted_message),
                        ((dialogInterface, i) -> managerView.setText(getString(R.string.select_expense_manager))));
            }
        } catch (Exception e) {
            Log.e(TAG, "handleCheckIfExist(): " + e.getMessage(), e);
        }
    }

    private void handleExpenseManagers(ResponseResultArray array) {
        // A server-side error hides the progress and shows a toast, and the cached list is left as
        // it was.
        if (array.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
            hideProgress();
            return;
        }

        // The list is replaced before parsing, so an exception partway through leaves a partial
        // list; the next showManagerSelection reuses it unless it is empty.
        managers = new ArrayList<>(0);
        try {

            Log.i(TAG, array.data.toString());
            for (Result item : array.getResult()) {
                // Each entry is built as (prop2, prop1) from the result item, in that order.
                managers.add(new ExpenseManager(item.getProp2(), item.getProp1()));
            }
            Log.d(TAG, "============================================");
            Log.d(TAG, "Manager list size: " + managers.size());
            showManagerPicker();

        } catch (Exception e) {
            Log.e(TAG, "handleExpenseManager(): " + e.getMessage(), e);
        }

        // Runs on both the success and the exception path, so the spinner never stays up after
        // this handler.
        hideProgress();
    }

    /**
     * Called once settings handling ends, whether the fetch succeeded, threw inside
     * handleSettings, or failed outright.
     */
    protected abstract void onSettingsLoaded();

    private void setupListeners() {
        if (addBudgetButton != null) {
            addBudgetButton.setOnClickListener(this);
        }

        if (expenseRadioGroup != null) {
            expenseRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                switch (i) {
                    // First option: shows the user's own manager and budget code from settings,
                    // hides add-budget and makes the manager text non-clickable.
                    case R.id.radioexpenseone:
                        managerView.setVisibility(View.VISIBLE);
                        addBudgetButton.setVisibility(View.GONE);
                        managerView.setText(managerName);
                        budgetCodeView.setText(budgetCode);
                        managerView.setOnClickListener(null);
                        break;
                    case R.id.radioexpensetwo:
                        // Second option: shows the selection prompt; outside VIEW mode it also
                        // reveals add-budget and makes the manager text open the picker.
                        managerView.setText(getString(R.string.select_expense_manager));

                        if (!intentData.getMode().equalsIgnoreCase("VIEW")) {
                            addBudgetButton.setVisibility(View.VISIBLE);
                            managerView.setOnClickListener(this);
                        }

                        break;
                }
            });
        }
    }

    private void handleSettings(ResponseResultObject response) {

        try {
            Log.i(TAG, "handleSettings() : " + response.getResult().getBudget_code());
            // A fixed mail-domain suffix is stripped so the name can be compared with the manager
            // IDs used by restoreDefaultManager and the picker.
            managerName = response.getResult().getManager_Name().replace("@corp.example", "");
            Log.e(TAG, "New Manager Name: " + managerName);

            // At the beginning, it should set default manager name
            restoreDefaultManager();

            budgetCode = response.getResult().getBudget_code();
            // The budget code is only prefilled for new forms (INSERT mode) with a non-empty code;
            // other modes keep what the subclass shows.
            if (intentData.getMode().equals("INSERT") && !budgetCode.isEmpty()) {
                budgetCodeView.setText(budgetCode);
            }

        } catch (Exception e) {
            Log.e(TAG, "handleSettings(): " + e.getMessage(), e);
        }

        onSettingsLoaded();
    }


    protected void setExpenseReasonText(String expenseReason) {
        ((TextView) findViewById(R.id.tv_expense_reason)).setText(expenseReason.equals(AppConstants.clientRelated) ? R.string.client_based : R.string.internal_work);
    }

    protected void applyAmountFilters(EditText editText) {
        // Two filters apply in turn: the decimal-digit filter plus a hard 10-character cap.
        editText.setFilters(new InputFilter[]{new DecimalDigitInputFilter(10, 2), new InputFilter.LengthFilter(10)});
    }

    protected void setVoucherIdIfRejected(String voucherId) {
        // Overwrites voucherId only when a non-empty ID is given and the status contains
        // "rejected" in any case; otherwise the earlier value stays.
        if (!TextUtils.isEmpty(voucherId)) {
            if (isRejected()) {
                this.voucherId = voucherId;
            }
        }
    }

    protected void setupCommentSection(Result gbfExpense) {
        // No comment strip for cloned expenses
        if (intentData.getMode().equalsIgnoreCase("CLONE")) {
            return;
        }

        // Comments are built from the expense, and whether they are for the manager view changes
        // what buildComments receives.
        final ArrayList comments = ExpenseUtils.buildComments(gbfExpense, intentData.isForManager());
        int commentSize = comments.size();
        if (commentSize > 0) {
            View commentView = findViewById(R.id.ll_form_comment_section);
            if (commentView == null) {
                Log.e(TAG, "setupCommentSection(): Comment layout is not added in the form. Cannot show comment strip");
                return;
            }
            commentView.setVisibility(View.VISIBLE);
            TextView commentCountView = commentView.findViewById(R.id.tv_comment_count);
            // Picks the singular or plural format, e.g. 1 gives the singular string, 3 gives the
            // plural one.
            commentCountView.setText(commentSize == 1 ?
                    String.format(getString(R.string.comment_count_format), commentSize) :
                    String.format(getString(R.string.comments_count_format), commentSize));
            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BaseFormActivity.this, CommentsActivity.class);
                    // The same list built above is passed to CommentsActivity under this key when
                    // the strip is tapped.
                    intent.putParcelableArrayListExtra("ipc_key_expense_comments", comments);
                    startActivity(intent);
                }
            });
        }
    }

    protected void showManagerStatusStrip() {
        // Strips are only for the manager's view; an employee's form shows neither.
        if (!intentData.isForManager()) {
            return;
        }
        // Statuses other than APPROVED or REJECTED show no strip, and a layout without the strip
        // view is skipped quietly.
        if (intentData.getManagerExpenseStatus() == ManagerExpenseStatus.APPROVED) {
            View stripView = findViewById(R.id.ll_expense_manager_approved_strip);
            if (stripView != null) {
                stripView.setVisibility(View.VISIBLE);
            }
        } else if (intentData.getManagerExpenseStatus() == ManagerExpenseStatus.REJECTED) {
            View stripView = findViewById(R.id.ll_expense_manager_rejected_strip);
            if (stripView != null) {
                stripView.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void updateMeetingTypeVisibility(String reason) {
        View meetingView = findViewById(R.id.linMettingType);
        if (meetingView != null) {
            // Meeting type and client rows are both shown only for client-related expenses and
            // hidden for any other reason.
            meetingView.setVisibility(reason.equals(AppConstants.clientRelated) ? View.VISIBLE : View.GONE);
        }

        View clientView = findViewById(R.id.linclient);
        if (clientView != null) {
            clientView.setVisibility(reason.equals(AppConstants.clientRelated) ? View.VISIBLE : View.GONE);
        }
    }

    protected void updateFeedbackIndicators(int i) {
        // Always hides the back button and first indicator; only i == 1 also grays indicator 2 and
        // marks indicator 3 green.
        findViewById(R.id.ll_feedback_back).setVisibility(View.GONE);
        findViewById(R.id.feedbackIndicator1).setVisibility(View.GONE);
        if (i == 1) {
            findViewById(R.id.feedbackIndicator2).setBackgroundResource(R.drawable.bottom_circle_gray);
            findViewById(R.id.feedbackIndicator3).setBackgroundResource(R.drawable.bottom_circle_green);
        }
    }

    protected void showManagerPicker() {

        // MANAGER SELECTION
        CommonUtils.showExpenseManagerDialog(BaseFormActivity.this,
                R.style.ActivityDialogTheme,
                managers,
                (selected) -> {

                    // Picking the user's own manager (case-sensitive match) switches to the first
                    // radio option and skips the existence check.
                    if (selected.getManagerID().equals(managerName)) {
                        expenseRadioGroup.check(R.id.radioexpenseone);
                    } else if (!defaultManager.equalsIgnoreCase(selected.getManagerID())) {
                        String date = CommonUtils.toIsoDate(intentData.getSelectedDate());
                        checkExpenseExists(date, selected.getManagerID());
                    }
                    // Runs after any radio switch, so the picked ID is what stays in the text,
                    // overriding whatever the radio listener just set.
                    managerView.setText(selected.getManagerID());
                });
    }

    protected void showMessage(int messageResource) {
        ExpenseUtils.showProgressDialog(this, getString(messageResource));
    }

    public void handleError(Throwable error) {
        ExpenseUtils.dismissProgressDialog();
        Log.e(TAG, "handleError(): " + error.getMessage());
        // After the dialog is closed and the error logged, the app-level handler decides how to
        // report the failure.
        getExpenseApp().handleError(error);
    }

    protected void checkExpenseExists(String selectedDate, String manager) {
        showMessage(R.string.checkDate);


        ExpenseExist expenseExistModel = new ExpenseExist();
        // Asks the server to count drafts too; relocation and on-behalf fields are sent empty.
        expenseExistModel.setCheckDraftToo("1");
        expenseExistModel.setExpenseDate(selectedDate);
        expenseExistModel.setmanager(manager);
        expenseExistModel.setrelocationId("");
        expenseExistModel.setOnBehalf("");

        // Builds its own API instance here instead of reusing formApiService.
        ExpenseApi expenseApi = RetrofitClient.createApi(getApplicationContext());

        formDisposables.add(expenseApi
                .checkExpenseExists(expenseExistModel)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((response) -> {
                    onCheckExistResult(response);
                }, (error) -> handleError(error)));
    }

    protected void restoreDefaultManager() {
        // If the default manager is not the user's own, the second radio option is checked, and
        // its listener puts the selection prompt in the text.
        if (!managerName.equals(defaultManager)) {
            expenseRadioGroup.check(R.id.radioexpensetwo);
        }
        // Must follow the check above, or the listener's prompt text would replace the default
        // manager name.
        managerView.setText(defaultManager);
    }

    protected void disableRadioButtons(RadioGroup radioGroup) {
        // Expects the group to have at least two children; only the first two are made
        // non-clickable.
        radioGroup.getChildAt(0).setClickable(false);
        radioGroup.getChildAt(1).setClickable(false);
    }

    protected void loadSettings() {

        // An empty or missing voucher ID in the intent leaves the current voucherId unchanged.
        if (intentData != null && !TextUtils.isEmpty(intentData.getVoucherID())) {
            voucherId = intentData.getVoucherID();
        }

        if (!CommonUtils.checkInternetConnection(this)) {
            // With no connection the screen closes at once and no settings request is made.
            finish();
            return;
        }

        showMessage(R.string.please_wait);

        SessionManager session = SessionManager.getInstance(this);
        // The session's user ID is the key for the default-settings request.
        final String resumeKey = session.getUserId();

        formDisposables.add(formApiService.getDefaultSettings(resumeKey)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((response) -> {
                    handleSettings(response);
                }, (error) -> handleSettingsError(error)));
    }

    protected void setupFeedbackButtons(View.OnClickListener backButtonClick,
                                        View.OnClickListener nextButtonClick) {

        // Hides the back button as a side effect, so backView is made visible again just below.
        updateFeedbackIndicators(1);
        bottomLayout = findViewById(R.id.ll_bottom_layout);
        View backView = findViewById(R.id.ll_feedback_back);
        View finishView = findViewById(R.id.ll_feedback_next);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(backButtonClick);
        finishView.setOnClickListener(nextButtonClick);
        ((TextView) finishView.findViewById(R.id.feedbackNext))
                .setText(R.string.finish);
    }


    protected void handleSettingsError(Throwable error) {
        Log.e(TAG, "handleSettingsError(): " + error.getMessage());
        getExpenseApp().handleError(error);
        // Subclasses still get onSettingsLoaded without settings, so managerName and budgetCode
        // may still be unset.
        onSettingsLoaded();
    }


    protected void hideProgress() {
        ExpenseUtils.dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnaddBudget:
                Intent intent1 = new Intent(BaseFormActivity.this, addbudget.class);
                // Request code 2 marks this launch when its result returns to onActivityResult.
                startActivityForResult(intent1, 2);
                break;

            case R.id.txtdefaultmnger: {
                // Reuses the cached manager list if present, otherwise loads it first.
                showManagerSelection();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any view is bound, so loadSettings and the manager calls can add
        // subscriptions from then on.
        formDisposables = new io.reactivex.disposables.CompositeDisposable();
        formApiService = RetrofitClient.createApi(this);

        expenseRadioGroup = findViewById(R.id.segementExpense);
        managerView = findViewById(R.id.txtdefaultmnger);
        formManagerNameView = findViewById(R.id.txtFormManagerName);
        budgetCodeView = findViewById(R.id.txtbudgetcode);
        addBudgetButton = findViewById(R.id.btnaddBudget);
        meetingTypeSpinner = findViewById(R.id.spmeettype);
        managerLayout = findViewById(R.id.linmanager);

        // Attaches listeners only to views found in the layout; the add-budget and radio listeners
        // are skipped when those views are missing.
        setupListeners();
    }

    protected boolean isManagerChanged() {
        // Case-insensitive text comparison: "Alex" and "alex" count as unchanged.
        return !formManagerNameView.getText()
                .toString()
                .equalsIgnoreCase(managerView.getText().toString());
    }

    protected boolean isRejected() {
        // Matches any status containing "rejected" in any case, so a non-null status is required.
        return intentData.getExpenseStatus().toLowerCase().contains("rejected");
    }

    protected void showManagerSelection() {
        // A non-empty cache opens the picker at once without a network call.
        if (managers != null && !managers.isEmpty()) {
            showManagerPicker();
            return;
        }
        showMessage(R.string.loading);
        formDisposables.add(formApiService.getManagers()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((array) -> handleExpenseManagers(array), (error) -> handleError(error)));
    }

    protected void resetManagerSelection() {
        // Locks both radio options, keeps add-budget visible and stops the manager text from
        // opening the picker.
        disableRadioButtons(expenseRadioGroup);
        addBudgetButton.setVisibility(View.VISIBLE);
        managerView.setOnClickListener(null);
    }

    protected void hideManagerLayoutForMeetingType() {
        int position = meetingTypeSpinner.getSelectedItemPosition();

        // Spinner positions 0, 2 and 5 hide the manager row; this method never shows it again for
        // other positions.
        if (position == 0 ||
                position == 2 ||
                position == 5) {
            managerLayout.setVisibility(View.GONE);
        }
    }
}
