/*
 * Activity screen for one kind of expense entry, used to view, edit, clone or create it. onCreate
 * binds the views, reads the intent data and wires the listeners in initViews. onSettingsLoaded
 * then picks a path by mode: view, update and clone fetch the saved expense into
 * handleExpenseDetails, and insert just shows the empty form. Submitting runs submitForm, which
 * validates the fields and builds a Form. That Form goes to the insert or update call, whose
 * handlers decide which screen comes next. The fields mode, expenseReason, clientCode and the two
 * event lists are shared by these steps, along with voucherId and the manager and budget views
 * from BaseFormActivity.
 */
package com.mivaren.collpay.form;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.activitywebView;
import com.mivaren.collpay.activities.searchManager;
import com.mivaren.collpay.activities.BaseFormActivity;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;

/**
 * Listens to its own radio groups and clicks, so one onCheckedChanged and one onClick handle every
 * control wired with this.
 */
public class Other extends BaseFormActivity implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = "Other Form";

    /**
     * One of "VIEW", "UPDATE", "CLONE" or "INSERT", copied from the intent in initViews;
     * onSettingsLoaded and submitForm switch on it.
     */
    String mode;
    /**
     * Set from a client search result or from the loaded expense, and sent only when the reason is
     * client related.
     */
    private String clientCode;
    /**
     * Starts as the intent's reason; when that is empty, handleExpenseDetails replaces it with the
     * saved expense's reason.
     */
    String expenseReason;
    TextView headerText;

    /**
     * Names and IDs are parallel lists, matched by position in the event dialog; both stay null
     * until the first successful event fetch.
     */
    private ArrayList<String> eventTypeNames;
    private ArrayList<String> eventTypeIds;

    @BindView(R.id.btnaddCLient)            ImageView     btnaddCLient;
    @BindView(R.id.amount1)                 MyEditText    editamount;
    @BindView(R.id.business)                MyEditText    editbusiness;
    @BindView(R.id.empcomment1)             MyEditText    editempcomment;
    @BindView(R.id.exdesc1)                 MyEditText    editexdesc;
    @BindView(R.id.reason1)                 EditText      editreason;
    @BindView(R.id.nameOfRecipients)        MyEditText    etNameOfRecipients;
    @BindView(R.id.imglink)                 ImageView     imgLink;
    @BindView(R.id.ivExpenseTypeIcon)       AppCompatImageView ivExpenseTypeIcon;
    @BindView(R.id.labelEmployeeComments)   MyTextView    labelEmployeeComments;
    @BindView(R.id.manageraction)           View          mDefaultManagerLayout;
    @BindView(R.id.expense_upto)            View          mExpenseGoesToLayout;
    @BindView(R.id.mainLayout)              RelativeLayout mainLayout;
    @BindView(R.id.radioEventRelated)       RadioGroup    radioEventRelated;
    @BindView(R.id.segementreciept)         RadioGroup   segementreciept;
    @BindView(R.id.segementpaid)            RadioGroup   segemntpaid;
    @BindView(R.id.tvSelectEvent)           MyEditText    tvSelectEvent;
    @BindView(R.id.txtClient)               MyTextView    txtClient;
    @BindView(R.id.txtFormHeader)           MyTextView    txtFormHeader;
    @BindView(R.id.txtSubTypeForm)          MyTextView    txtSubTypeForm;
    @BindView(R.id.txtdate)                 TextView      txtdate;
    @BindView(R.id.client)                  LinearLayout  linclient;
    @BindView(R.id.llEventType)             LinearLayout  llEventType;
    @BindView(R.id.llNameOfAttendees)       LinearLayout  llNameOfAttendees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class can already find its shared
        // views, such as the feedback buttons and manager fields, when it runs.
        setContentView(R.layout.activity_other);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Without this extra, intentData is not assigned here, and initViews dereferences it at
        // once.
        if (getIntent().hasExtra("formIntentData")) {
            this.intentData = getIntent().getParcelableExtra("formIntentData");
            Log.e(TAG, "Values from Intent: " + intentData.toString());
        }

        // Wires the shared back and next buttons to this activity's onClick, where
        // ll_feedback_next leads to submitForm.
        setupFeedbackButtons(this,this);

        applyAmountFilters(editamount);

        // loadSettings comes before initViews here, while onSettingsLoaded reads mode, which
        // initViews fills from the intent.
        loadSettings();
        initViews();
    }

    @Override
    protected void onSettingsLoaded() {
        // The second argument to getOthersDetail is 1 for a rejected expense and 2 otherwise.
        int mValue = 2;

        if (isRejected()) {
            hideManagerLayouts();
            resetManagerSelection();
            mValue = 1;
        }

        // Runs before any server data arrives, so the client row first follows the reason from the
        // intent; handleExpenseDetails repeats it if the reason is replaced.
        updateClientVisibility();

        switch (mode) {
            case "VIEW":
            // Any unknown mode is treated like VIEW: the manager rows are hidden and the expense
            // is loaded read only.
            default:
                hideManagerLayouts();
                loadExpenseForView(mValue);
                break;

            // UPDATE keeps the manager rows and the bottom buttons, so the loaded values can be
            // edited and resubmitted.
            case "UPDATE":
                loadExpenseForUpdate(mValue);
                break;

            case "CLONE":
                loadExpenseForClone(mValue);
                break;

            // A new expense needs no server load, so the progress indicator is dropped at once and
            // the empty form is shown.
            case "INSERT":
                hideProgress();
                showViewMode();
                break;
        }
    }

    /**
     * Wires listeners and fills the header, date, reason and manager from intentData, which must
     * already be set by onCreate.
     */
    public void initViews() {
        // back button for all modes
        findViewById(R.id.btnBack).setOnClickListener(this);

        headerText = findViewById(R.id.tvHeader);

        labelEmployeeComments.setText(getString(R.string.employee_comments_mandatory));

        txtClient.setOnClickListener(this);
        btnaddCLient.setOnClickListener(this);
        imgLink.setOnClickListener(this);

        // The intent's manager is the default; handleExpenseDetails overrides it with the saved
        // manager except when cloning.
        defaultManager = intentData.getManagerName();
        formManagerNameView.setText(defaultManager);

        mode = intentData.getMode();

        txtdate.setText(intentData.getCalendarDate());

        // Assigns the field and shows the reason in one step, so later checks such as
        // updateClientVisibility see the same value.
        setExpenseReasonText(expenseReason = intentData.getExpenseReason());

        // expense type icon and name
        ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_others_updated);
        txtFormHeader.setText(intentData.getExpenseItemName());
        txtSubTypeForm.setText(intentData.getExpenseTypeName());

        // Checking Yes shows the event picker row and No hides it, through onCheckedChanged.
        radioEventRelated.setOnCheckedChangeListener(this);

        tvSelectEvent.setOnClickListener(this);


        // Same handler as the two below: while the field has focus, the parent is asked not to
        // steal touch events, so the multi-line text can scroll inside the page.
        editexdesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editexdesc.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // A generic scroll event hands control back to the parent and is consumed;
                    // every other event returns false, so the text field still handles it
                    // normally.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });
        editempcomment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editempcomment.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });
        editbusiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editbusiness.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Hides both manager rows; used for read-only views and for rejected expenses.
     */
    public void hideManagerLayouts() {
        mExpenseGoesToLayout.setVisibility(View.GONE);
        mDefaultManagerLayout.setVisibility(View.GONE);
    }

    /**
     * Request 1 comes back from the client search started in onClick with VALUE as the name and ID
     * as the code; a cancelled result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                txtClient.setText(data.getStringExtra("VALUE"));
                clientCode = data.getStringExtra("ID");
            }

            // Requests 2 and 3 both write the returned VALUE into the budget code field, so they
            // differ only in who started them.
            if (requestCode == 2) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }

            if (requestCode == 3) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }
        } else if (resultCode == RESULT_CANCELED) {
            Log.d(TAG, "Activity.RESULT_CANCELED");
        }
    }

    /**
     * Only the two event radio buttons change visibility; the event choice itself is kept in
     * tvSelectEvent's text and tag.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
            case R.id.radioEventNo:
                llEventType.setVisibility(View.GONE);
                break;
            case R.id.radioEventYes:
                llEventType.setVisibility(View.VISIBLE);
                break;
            default:
                // Nothing to do
        }
    }

    /**
     * The base onClick runs first, and then this switch handles this form's own controls.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent i;

        switch (v.getId()) {

            case R.id.btnBack:
            case R.id.ll_feedback_back:
                onBackPressed();
                break;
            // Event types are fetched only once; later taps reuse the cached lists. When a fetch
            // returns no items, the dialog stays closed and the next tap fetches again.
            case R.id.tvSelectEvent:
                if(eventTypeNames != null && !eventTypeNames.isEmpty()) {
                    showEventTypeDialog();
                }else{
                    loadEventTypes();
                }
                break;
            // Both the add button and the client text open the same search with request code 1,
            // whose answer is handled in onActivityResult.
            case R.id.btnaddCLient:
                i = new Intent(Other.this, searchManager.class);
                i.putExtra("TYPE", 1);
                startActivityForResult(i, 1);
                break;

            case R.id.txtClient:
                i = new Intent(Other.this, searchManager.class);
                i.putExtra("TYPE", 1);
                startActivityForResult(i, 1);
                break;
            case R.id.imglink:
                Intent inte = new Intent(Other.this, activitywebView.class);
                startActivity(inte);
                break;

            // The shared next button is the only path to submitForm.
            case R.id.ll_feedback_next:
                submitForm();
                break;
        }
    }

    /**
     * Shows the cached event names in a cancelable list dialog; with no names it does nothing.
     */
    private void showEventTypeDialog(){
        if (eventTypeNames != null && !eventTypeNames.isEmpty()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_settings_listview);
            dialog.setCancelable(true);

            ListView listView = dialog.findViewById(R.id.dialoglist);
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(
                    this,
                    R.layout.spinner_item,
                    R.id.tvSpinner,
                    eventTypeNames);

            listView.setAdapter(stringArrayAdapter);

            dialog.show();

            // The list position indexes both lists, so the shown name and the ID stored in the tag
            // always come from the same fetched item.
            listView.setOnItemClickListener((parent, view, position, l) -> {
                String selectedEventTypeName = parent.getItemAtPosition(position).toString().trim();
                // The ID goes into the view's tag, not its text; submitForm treats a null tag as
                // no event chosen.
                String eventTypeId = eventTypeIds.get(position).trim();

                tvSelectEvent.setText(selectedEventTypeName);
                tvSelectEvent.setTag(eventTypeId);

                dialog.dismiss();
            });
        }
    }

    private void loadEventTypes() {
        // When offline, the fetch is skipped and the form stays open.
        if(!CommonUtils.checkInternetConnection(this)) {
            return;
        }

        // The please-wait message is cleared by hideProgress in handleEventTypes, or by the shared
        // handleError on failure.
        showMessage(R.string.please_wait);

        // The network call runs on the io scheduler and results come back on the main thread, so
        // the handlers can touch views. The subscription is kept in formDisposables with the
        // form's other requests.
        formDisposables.add(formApiService.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        this::handleEventTypes,
                        this::handleError
                )
        );
    }

    /**
     * Turns the event response into the two parallel lists and opens the picker right away, so one
     * tap both fetches and shows.
     */
    private void handleEventTypes(ResponseResultArray response) {
        // The error flag is compared as text, so only the string "true" in any case counts as
        // failure; the lists are then left untouched.
        if(response.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));

            hideProgress();
        }else {
            // New lists replace any old ones, so a refetch never mixes two responses.
            eventTypeNames = new ArrayList<>();
            eventTypeIds = new ArrayList<>();
            try {
                for(Result mResult : response.getResult()) {
                    eventTypeNames.add(mResult.getProp1());
                    eventTypeIds.add(mResult.getProp2());
                }
            }catch(Exception e) {
                Log.i(TAG, e.getMessage());
            }finally {
                hideProgress();
            }

            // Runs even if filling the lists threw part way, showing whatever items were added
            // before the exception.
            showEventTypeDialog();
        }
    }

    /**
     * Copies a fetched expense into the form. The whole fill is in one try, so a failing getter
     * stops the remaining fields but the layout is still shown and progress hidden below.
     */
    private void handleExpenseDetails(ResponseResultObject response) {
        try {
            Result resources = response.getResult();

            setupCommentSection(resources);
            // A rejected expense keeps its voucher number, which submitForm sends and
            // openExpenseDetails uses to choose the rejected or draft status.
            setVoucherIdIfRejected(resources.getVou_Sr_No());

            showManagerStatusStrip();

            txtFormHeader.setText(resources.getExpense_type());
            txtClient.setText(resources.getClient_Name().isEmpty() ? "" : resources.getClient_Name());

            editexdesc.setText(resources.getexpense_description().isEmpty() ? "" : resources.getexpense_description());
            editempcomment.setText(resources.getEmployees_comment().isEmpty() ? "" : resources.getEmployees_comment());
            editbusiness.setText(resources.getBusiness_purpose().isEmpty() ? "" : resources.getBusiness_purpose());

            // A payer of "E" checks the first option and anything else checks the second;
            // submitForm reverses this by child index.
            segemntpaid.check(resources.getPaid_by().equals("E") ? R.id.radiopaidyes: R.id.radiopaidno);
            // Only the exact text "Yes" checks the receipt-yes button, so "yes" in lowercase would
            // show as No.
            segementreciept.check(resources.getReceipt_attached().equals("Yes") ? R.id.radiorecieptyes: R.id.radiorecieptno);

            budgetCodeView.setText(resources.getbudget_code().isEmpty() ? "" : resources.getbudget_code());

            clientCode = resources.getClient_Code();

            // A clone keeps the original's fields but leaves the amount blank, so the user enters
            // a new one.
            if (!intentData.getMode().equalsIgnoreCase("CLONE")) {
                editamount.setText(resources.getAmount());
            }

            // Only view mode shows the saved date, converted from the server format; edit and
            // clone keep the date from the intent, which submitForm sends.
            if (mode.equalsIgnoreCase("VIEW")) {
                txtdate.setText(resources.getDate().isEmpty()
                        ? ""
                        : CommonUtils.toMonthDayYear(resources.getDate())
                );
            }

            // show the manager name without the email domain
            if (!resources.getManager_Name().isEmpty() && !mode.equalsIgnoreCase("CLONE")) {
                // The server stores the manager with a fixed email domain; stripping it here
                // matches submitForm, which appends the same suffix again.
                defaultManager = resources.getManager_Name().replace("@corp.example", "");
                formManagerNameView.setText(defaultManager);
            }

            // restore default expense goes too manager selection
            restoreDefaultManager();

            // Expense Reason check
            if (expenseReason.isEmpty()){
                // The reason from the intent takes priority; the saved reason is used only when
                // the intent gave an empty one, and the client row is then reset to match it.
                setExpenseReasonText(resources.getExpense_Reason());
                this.expenseReason = resources.getExpense_Reason();

                updateClientVisibility();
            }

            // The attendee names row is tied to expense item ID "19", the same check submitForm
            // uses to send and require attendee names.
            if (intentData.getExpenseItemID().equalsIgnoreCase("19")) {
                llNameOfAttendees.setVisibility(View.VISIBLE);
                etNameOfRecipients.setText(resources.getattendees_name());
            }else{
                llNameOfAttendees.setVisibility(View.GONE);
            }

            // The event flag is compared as text, case-insensitively; checking Yes also fires
            // onCheckedChanged, which shows the event row.
            if(resources.getIsEventRelated().equalsIgnoreCase("True")){
                radioEventRelated.check(R.id.radioEventYes);
                tvSelectEvent.setText(resources.getEventName());
                tvSelectEvent.setTag(resources.getEventTypeID());
            }else{
                radioEventRelated.check(R.id.radioEventNo);
            }
        } catch (Exception e) {
            Log.e(TAG, "handleInsert(): " + e.getMessage(), e);
        }

        // Runs after the try, so the form becomes visible even when filling failed.
        mainLayout.setVisibility(View.VISIBLE);
        hideProgress();
    }

    /**
     * Success first clears progress. A duplicated line item closes this form and CommonForm and
     * flags a reload. A clone may return to keep cloning, and every other insert opens the expense
     * details.
     */
    private void handleInsertResponse(ResponseResultBoolean response) {
        hideProgress();

        try {
            if (response.getResult()) {
                showMessage(getString(R.string.expense_saved));
                // The reload flag carries the manager's full email, rebuilt by appending the same
                // domain suffix that handleExpenseDetails removes.
                if (intentData.isLineItemDuplicate()){
                    getExpenseApp().setReloadRequired(true,managerView.getText().toString().concat("@corp.example"));
                    finish();
                    CommonForm.instance.finish();
                }else {
                    // Each saved clone is recorded first, so isCloneComplete can see it before the
                    // next step is chosen.
                    if (mode.equals("CLONE")) {
                        getExpenseApp().markCloneSaved();

                        // When cloning is finished or the manager was changed, the flow moves on
                        // to the details screen; otherwise this clone is added to a list and the
                        // form closes.
                        if (getExpenseApp().isCloneComplete() || isManagerChanged()) {
                            openExpenseDetails();
                        } else {
                            // The amount is stored as shown text with a dollar prefix, for example
                            // "$ 12.50" for an entry of 12.50.
                            String amount = "$ " + editamount.getText().toString();
                            getExpenseApp().addClonedExpense(amount, txtdate.getText().toString());
                            finish();
                        }
                    } else {
                        openExpenseDetails();
                    }
                }
            } else {
                // A false result keeps the form open and shows the server's message, so the user
                // can correct and resubmit.
                showMessage(response.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "handleResponse(): " + e.getMessage(), e);
        }
    }

    /**
     * On success the reload flag is set and both this form and CommonForm close before the message
     * shows; on failure only the server's message shows.
     */
    private void handleUpdateResponse(ResponseResultBoolean response) {
        hideProgress();

        try {
            Log.i("DataRetro: ", response.getResult() + "");

            String message = response.getResult()
                    ? getString(R.string.expense_updated)
                    : response.getMessage();

            if (response.getResult()) {
                getExpenseApp().setReloadRequired(true,managerView.getText().toString().concat("@corp.example"));
                finish();
                CommonForm.instance.finish();
            }

            showMessage(message);
        } catch (Exception e) {
            Log.e(TAG, "handleUpdate(): " + e.getMessage(), e);
        }
    }

    /**
     * Loads the saved expense read only: the bottom buttons are hidden and every input is locked.
     */
    private void loadExpenseForView(int mValue) {
        headerText.setText(getString(R.string.view_expense));
        // Hiding the bottom layout removes the shared next button, so view mode can never reach
        // submitForm.
        bottomLayout.setVisibility(View.GONE);

        formDisposables.add(formApiService.getOthersDetail(intentData.getExpenseID(), mValue)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        this::handleExpenseDetails,
                        this::handleError
                )
        );

        // Runs right after the request starts, so the fields are already locked when
        // handleExpenseDetails fills them.
        this.disableFields();
    }

    /**
     * Same fetch as view mode but leaves the fields editable; mValue picks the rejected or normal
     * record, as set in onSettingsLoaded.
     */
    private void loadExpenseForUpdate(int mValue) {
        headerText.setText(R.string.update_expense);

        formDisposables.add(formApiService.getOthersDetail(intentData.getExpenseID(), mValue)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        this::handleExpenseDetails,
                        this::handleError
                )
        );
    }

    /**
     * Same fetch and header as update; the differences for a clone are applied in
     * handleExpenseDetails and submitForm by checking mode.
     */
    private void loadExpenseForClone(int mValue) {
        headerText.setText(R.string.update_expense);

        formDisposables.add(formApiService.getOthersDetail(intentData.getExpenseID(), mValue)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        this::handleExpenseDetails,
                        this::handleError
                )
        );
    }

    /**
     * The client row is shown only when the reason exactly equals AppConstants.clientRelated.
     */
    private void updateClientVisibility() {
        linclient.setVisibility(
                expenseReason.equals(AppConstants.clientRelated)
                        ? View.VISIBLE
                        : View.GONE
        );
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure, with an error and a toast
     * on that field. It then builds a Form and sends it as an insert or an update, depending on
     * mode.
     */
    private void submitForm() {

        // The keyboard is hidden before the connection check, so it closes even when the submit
        // stops for being offline.
        ExpenseUtils.hideKeyboard(this, editamount);

        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }

        // The shown date is converted back to the ISO format expected by the server.
        String date = CommonUtils.toIsoDate(txtdate.getText().toString().trim());

        Log.e(TAG, "---------------------- Log for Submitting Other's Form -----------------------------");
        Log.d(TAG, "Converted Date: " + date);
        Log.d(TAG, "Expense Type ID: " + intentData.getExpenseTypeID());
        Log.d(TAG, "Expense Item ID: " + intentData.getExpenseItemID());

        Form data = new Form();
        // With Yes checked, an event must have been picked: its ID comes from the tag and its name
        // from the text. With No, only the false flag is sent.
        if(radioEventRelated.getCheckedRadioButtonId() == R.id.radioEventYes){
            if(tvSelectEvent.getTag() == null){
                showMessage(getString(R.string.please_select_event));
                return;
            }
            data.setIsEventRelated("true");
            data.setEventTypeID(tvSelectEvent.getTag().toString().trim());
            data.setEventName(tvSelectEvent.getText().toString().trim());
        }else{
            data.setIsEventRelated("false");
        }

        // The client name is required only for a client-related reason; for other reasons empty
        // name and code are sent, whatever the row shows.
        if(expenseReason.equals(AppConstants.clientRelated)){
            if(txtClient.getText().toString().trim().isEmpty()) {
                txtClient.setError(getString(R.string.enter_client_name));
                txtClient.requestFocus();
                CommonUtils.showToast(this, getString(R.string.enter_client_name));
                return;
            }
            data.setClient_Name(txtClient.getText().toString().trim());
            data.setClient_Code(clientCode);
        }else{
            data.setClient_Name("");
            data.setClient_Code("");
        }

        // The attendee value is set here but checked further down, after the amount, manager and
        // budget code.
        if(intentData.getExpenseItemID().equalsIgnoreCase("19")) {
            data.setattendees_name(etNameOfRecipients.getText().toString().trim());
        }else{
            data.setattendees_name("");
        }

        if(editexdesc.getText().toString().trim().isEmpty()){
            editexdesc.setError(getString(R.string.enter_expense_description));
            editexdesc.requestFocus();
            CommonUtils.showToast(this,getString(R.string.enter_expense_description));
            return;
        }



        if(editempcomment.getText().toString().trim().isEmpty()){
            editempcomment.setError(getString(R.string.enter_employee_comment));
            editempcomment.requestFocus();
            CommonUtils.showToast(this,getString(R.string.enter_employee_comment));
            return;
        }

        if(editbusiness.getText().toString().trim().isEmpty()){
            editbusiness.setError(getString(R.string.enter_business_purpose));
            editbusiness.requestFocus();
            CommonUtils.showToast(this,getString(R.string.enter_business_purpose));
            return;
        }

        String amount = editamount.getText().toString().trim();
        // "." is rejected before parsing, which would throw on it; zero and negative values are
        // rejected after. For example, "0.00" parses to 0.0 and fails.
        if(amount.isEmpty() || amount.equals(".") || Double.parseDouble(amount) <= 0) {
            editamount.setError(getString(R.string.enter_amount));
            editamount.requestFocus();
            CommonUtils.showToast(this, getString(R.string.enter_amount));
            return;
        }

        String manager = managerView.getText().toString().trim();
        // The manager view's placeholder text counts as no choice, the same as an empty field.
        if(manager.isEmpty() || manager.equals(getString(R.string.select_expense_manager))) {
            showMessage(getString(R.string.select_expense_goes_to_manager));
            return;
        }

        if(budgetCodeView.getText().toString().trim().isEmpty()) {
            budgetCodeView.setError(getString(R.string.add_budget_code));
            budgetCodeView.requestFocus();
            CommonUtils.showToast(this, getString(R.string.add_budget_code));
            return;
        }

        if(intentData.getExpenseItemID().equalsIgnoreCase("19")){
            if(etNameOfRecipients.getText().toString().trim().isEmpty()) {
                etNameOfRecipients.setError(getString(R.string.enter_attendee));
                etNameOfRecipients.requestFocus();
                CommonUtils.showToast(this, getString(R.string.enter_attendee));
                return;
            }
        }




        // The manager is sent as a full email, made by appending the fixed domain that
        // handleExpenseDetails strips.
        data.setManager_Name(manager + "@corp.example");
        data.setExpense_Reason(expenseReason);
        data.setVou_Sr_No(voucherId);
        // Round-tripping through a double normalizes the text: "12.50" is sent as "12.5" and "007"
        // as "7.0".
        data.setAmount(String.valueOf(Double.parseDouble(amount)));

        data.setBudget_code(
                budgetCodeView.getText().toString().trim().isEmpty()
                        ? ""
                        : budgetCodeView.getText().toString().trim()
        );

        data.setBusiness_purpose(
                editbusiness.getText().toString().trim().isEmpty()
                        ? ""
                        : editbusiness.getText().toString().trim()
        );

        data.setDate(date);
        data.setDevice(getString(R.string.device_type));

        data.setEmployees_comment(
                editempcomment.getText().toString().trim().isEmpty()
                        ? ""
                        : editempcomment.getText().toString().trim()
        );

        data.setexpense_description(editexdesc.getText().toString().trim());
        data.setExpense_type(txtFormHeader.getText().toString().trim());

        data.setExpense_Item_ID(intentData.getExpenseItemID());
        data.setExpense_Type_ID(intentData.getExpenseTypeID());
        data.setExpense_Type_Id(intentData.getExpenseTypeID());

        // The first radio option means "E" and any other index means "C", matching how
        // handleExpenseDetails checks the buttons.
        data.setPaid_by(
                segemntpaid.indexOfChild(findViewById(segemntpaid.getCheckedRadioButtonId())) == 0
                        ? "E"
                        : "C"
        );

        // The first receipt option sends "Yes" and any other sends "No", the same spelling
        // handleExpenseDetails compares against.
        data.setReceipt_attached(
                segementreciept.indexOfChild(findViewById(segementreciept.getCheckedRadioButtonId())) == 0
                        ? "Yes"
                        : "No"
        );

        data.setUserid(SessionManager.getInstance(getApplicationContext()).getUserId());

        // INSERT and CLONE both create a new record, so a clone never overwrites the expense it
        // was copied from.
        if (mode.equals("INSERT") || mode.equals("CLONE")) {
            showMessage(R.string.please_wait);

            data.setMain_expense(AppConstants.others);
            Log.e(TAG, "Inserting Other Form: " + data.toString());

            formDisposables.add(formApiService.insertOthers(data)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            this::handleInsertResponse,
                            this::handleError
                    )
            );
        }

        // In VIEW mode neither branch runs; that mode cannot get here anyway, because its bottom
        // buttons are hidden.
        if (mode.equals("UPDATE")) {
            showMessage(R.string.please_wait);

            data.setMain_expense(AppConstants.others);
            // An update sends the existing expense ID in the body and the voucher number as a
            // separate argument.
            data.setID(intentData.getExpenseID());
            Log.e(TAG, "Updating Other Form: " + data.toString());

            formDisposables.add(formApiService.updateOthersExpense(data, voucherId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            this::handleUpdateResponse,
                            this::handleError
                    )
            );
        }
    }

    /**
     * Locks the form for viewing: it removes the click listeners, blocks focus on every text
     * field, hides the add buttons and disables the radio groups.
     */
    public void disableFields() {
        txtClient.setOnClickListener(null);
        btnaddCLient.setOnClickListener(null);

        // Focus is turned off rather than disabling the views, so the text stays readable but
        // cannot be edited.
        txtClient.setFocusable(false);
        editbusiness.setFocusable(false);
        txtdate.setFocusable(false);
        budgetCodeView.setFocusable(false);
        editempcomment.setFocusable(false);
        editamount.setFocusable(false);
        editreason.setFocusable(false);
        etNameOfRecipients.setFocusable(false);

        editexdesc.setFocusable(false);

        btnaddCLient.setVisibility(View.INVISIBLE);
        addBudgetButton.setVisibility(View.INVISIBLE);

        // expenseRadioGroup and addBudgetButton come from the base class, so the shared controls
        // are locked too.
        disableRadioButtons(expenseRadioGroup);
        disableRadioButtons(segemntpaid);
        disableRadioButtons(segementreciept);
        disableRadioButtons(radioEventRelated);

        tvSelectEvent.setOnClickListener(null);
    }

    /**
     * Shows the empty form for a new expense; the attendee names row appears only for expense item
     * ID "19".
     */
    private void showViewMode() {
        headerText.setText(getString(R.string.view_expense));
        mainLayout.setVisibility(View.VISIBLE);

        llNameOfAttendees.setVisibility(
                intentData.getExpenseItemID().equalsIgnoreCase("19")
                        ? View.VISIBLE
                        : View.GONE
        );
    }

    /**
     * Opens the expense details screen with the amount, payer, manager and start date. It then
     * finishes every activity below this one in the task.
     */
    private void openExpenseDetails() {
        Intent i = new Intent(this, ExpenseDetailsActivity.class);

        // A voucher number that is present and not "0" marks the expense as rejected; otherwise it
        // is opened as a draft.
        if(!TextUtils.isEmpty(voucherId) && !voucherId.equalsIgnoreCase("0")) {
            i.putExtra("EXPENSE_STATUS", "rejected");
            i.putExtra("VOUCHER_ID", voucherId);
        } else {
            i.putExtra("EXPENSE_STATUS", "draft");
        }

        i.putExtra("Amount", editamount.getText().toString());

        // The payer code is read again from the radio group, with the same first-option rule as
        // submitForm.
        i.putExtra("Amount_Type", segemntpaid.indexOfChild(findViewById(segemntpaid.getCheckedRadioButtonId())) == 0 ? "E": "C");
        i.putExtra("Manager_EmailId", managerView.getText().toString().concat("@corp.example"));
        i.putExtra("Vou_Start_Date", CommonUtils.toIsoDate(intentData.getSelectedDate()));

        startActivity(i);
        // finishAffinity closes this form and the earlier screens under it, so back from the
        // details screen does not return to the form.
        finishAffinity();
    }
}
