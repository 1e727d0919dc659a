/*
 * Runs a hotel expense form screen that inserts, views, updates or clones one expense, choosing
 * the path from the mode in the intent data when onSettingsLoaded runs. onCreate binds views,
 * reads the intent data, wires listeners and starts loadSettings through initViews. Saved expenses
 * are fetched by ID and copied into the fields by handleExpenseResponse. Picker screens return
 * client, journal and budget choices through onActivityResult, and the date dialogs keep the
 * check-out date from falling before check-in. submitForm validates the fields in a fixed order,
 * builds a Form and posts it as an insert or update, whose responses either open the expense
 * details screen or finish the form.
 */
package com.mivaren.collpay.form;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.BaseFormActivity;
import com.mivaren.collpay.activities.activitywebView;
import com.mivaren.collpay.activities.getJournalActivity;
import com.mivaren.collpay.activities.searchManager;
import com.mivaren.collpay.callbacks.StringCallback;
import com.mivaren.collpay.models.ContactJournalList;
import com.mivaren.collpay.models.ContactJournals;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.DateSelectionDialog;
import com.mivaren.collpay.utility.ExpenseCategory;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces so that one onClick switch serves most tappable views and
 * one onCheckedChanged serves the event-related radio group; the booking and expense-manager
 * groups get their own anonymous listeners instead, and the paid and receipt groups have none.
 */
public class Hotel extends BaseFormActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.btnaddCLient)
    ImageView btnaddCLient;

    @BindView(R.id.txtClient)
    TextView txtClient;

    @BindView(R.id.editbusiness)
    EditText editbusiness;

    @BindView(R.id.editempcomment)
    EditText editempcomment;

    @BindView(R.id.editreason)
    EditText editreason;

    @BindView(R.id.segemntpaid)
    RadioGroup segemntpaid;

    @BindView(R.id.segmentBooking)
    RadioGroup segmentBooking;

    @BindView(R.id.segementreciept)
    RadioGroup segementreciept;

    @BindView(R.id.editamount)
    EditText editamount;

    @BindView(R.id.linreason)
    LinearLayout linreason;

    @BindView(R.id.linMettingType)
    LinearLayout linMettingType;

    @BindView(R.id.linclient)
    LinearLayout linclient;

    @BindView(R.id.txtmeetingtype)
    MyTextView txtmeetingtype;

    @BindView(R.id.radioEventRelated)
    RadioGroup radioEventRelated;

    @BindView(R.id.tvSelectEvent)
    MyEditText tvSelectEvent;

    @BindView(R.id.mainLayout)
    View mainLayout;

    @BindView(R.id.imglink)
    ImageView imglink;

    @BindView(R.id.llEventType)
    LinearLayout llEventType;

    @BindView(R.id.btnviewmanagerCMS)
    ImageView mCmsManagerViewButton;

    @BindView(R.id.btnaddmanagerCMS)
    ImageView btnaddmanagerCMS;

    @BindView(R.id.ll_default_manager_layout)
    View mDefaultManagerLayout;

    @BindView(R.id.ll_expense_goes_to_layout)
    View mExpenseGoesToLayout;

    @BindView(R.id.tv_date)
    TextView mFormDateTV;

    @BindView(R.id.tv_main_expense_type)
    MyTextView mMainExpenseTypeTV;

    @BindView(R.id.tv_expense_sub_type)
    MyTextView mExpenseSubTypeTV;

    @BindView(R.id.txtCMSmanager)
    TextView mCmsManagerTV;

    @BindView(R.id.ll_check_in_date_layout)
    View mCheckInDateLayout;

    @BindView(R.id.ll_check_out_date_layout)
    View mCheckOutDateLayout;

    @BindView(R.id.tv_check_in_date)
    MyTextView mCheckInDateTV;

    @BindView(R.id.tv_check_out_date)
    MyTextView mCheckOutDateTV;

    TextView tvHeader;
    ImageView btnBack;
    /**
     * Reason category taken from the intent; when it is empty, handleExpenseResponse fills it from
     * the saved expense. Its match against AppConstants.clientRelated decides whether the client,
     * meeting type and journal parts are shown, validated and sent.
     */
    String expenseReason;
    /**
     * Set by the client picker (request 1) or by the saved expense; the journal picker refuses to
     * open while it is empty, and it is sent as the form's client code.
     */
    String clientCode;
    /**
     * JSON array text of the chosen contact journals, either returned by the journal screens or
     * serialized with Gson from the saved expense; submitForm reads each element's journalID from
     * it.
     */
    String selectedJournals;
    /**
     * Comma-joined journal IDs, reset to empty at the start of each submit so IDs from earlier
     * attempts don't pile up.
     */
    String journalIds;

    /**
     * Manager ID returned by the journal picker and passed back to the journal viewer.
     */
    private String managerId;
    /**
     * Name of the journal manager shown in mCmsManagerTV; an empty value keeps the view button
     * hidden when the meeting type changes.
     */
    private String cmsManagerName;

    /**
     * One of INSERT, VIEW, UPDATE or CLONE from the intent data; any other value is loaded like
     * VIEW by onSettingsLoaded, and submitForm sends nothing for it.
     */
    String mode;
    /**
     * Date carried in from the intent; it seeds both date dialogs and, once converted, becomes
     * Vou_Start_Date for the details screen.
     */
    String selectedDate = "";

    /**
     * eventNames and eventIds are filled in the same loop, so index i of one pairs with index i of
     * the other; both stay null until events are first fetched, which is how onClick decides
     * whether to fetch.
     */
    private ArrayList<String> eventNames;
    private ArrayList<String> eventIds;
    /**
     * Expense category name sent with the form and passed to the journal screens as EXPENSE_TYPE.
     */
    private String mainExpense = ExpenseCategory.Hotel.name();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotel);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initViews and initFormData both read intentData, so it is taken from the intent first;
        // without the extra it keeps its prior value.
        if (getIntent().hasExtra("formIntentData")) {
            intentData = getIntent().getParcelableExtra("formIntentData");
            Log.d("HotelActivity", "Got values from Intent: " + intentData.toString());
        }
        setupFeedbackButtons(this, this);
        applyAmountFilters(editamount);
        initViews();
        initFormData();
        setupFeedbackButtons2();
        // Meeting types come from a string array whose first entry acts as the unselected choice,
        // since submitForm rejects position 0 for client-related expenses.
        setSpinnerItems(meetingTypeSpinner, getResources().getStringArray(R.array.array_spmeettype));
    }

    /**
     * expenseState is 2 by default and 1 for a rejected expense, and every detail fetch passes it
     * on. A rejected expense also has its manager layouts hidden and its manager selection reset
     * before anything loads.
     */
    @Override
    protected void onSettingsLoaded() {
        int expenseState = 2;
        if (isRejected()) {
            hideManagerLayouts();
            resetManagerSelection();
            expenseState = 1;
        }
        // INSERT only reveals the empty form; VIEW and unknown modes hide the manager layouts and
        // load read-only; UPDATE and CLONE load the saved expense into editable fields.
        switch (mode) {
            case "INSERT":
                hideProgress();
                showMainLayout();
                break;
            case "VIEW":
                hideManagerLayouts();
                loadViewExpense(expenseState);
                break;
            case "UPDATE":
                loadUpdateExpense(expenseState);
                break;
            case "CLONE":
                loadCloneExpense(expenseState);
                break;
            default:
                hideManagerLayouts();
                loadViewExpense(expenseState);
                break;
        }
    }

    /**
     * Uses the form row layout with text1 as the label so the spinner items share the form
     * styling.
     */
    private void setSpinnerItems(Spinner spinner, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.form_spinner_list_row, android.R.id.text1, items);
        spinner.setAdapter(adapter);
    }

    /**
     * Ties field visibility to selections: the meeting type drives the journal manager row, the
     * booking choice drives the reason row, and the expense-goes-to choice drives the manager and
     * budget views.
     */
    private void setupFeedbackButtons2() {

        imglink.setOnClickListener(v -> startActivity(new Intent(this, activitywebView.class)));

        meetingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of array_spmeettype. Position 0 clears the journal
                // manager name and hides its row and view button; positions 2 and 5 hide the row
                // and clear the stored name but leave the text view untouched; every other
                // position shows the stored name and hides the view button when that name is
                // empty.
                switch (position) {
                    case 0:
                        cmsManagerName = "";
                        mCmsManagerTV.setText(cmsManagerName);
                        mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                        managerLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 5:
                        managerLayout.setVisibility(View.GONE);
                        cmsManagerName = "";
                        break;
                    default:
                        mCmsManagerTV.setText(cmsManagerName);
                        if (TextUtils.isEmpty(cmsManagerName))
                            mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        segmentBooking.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radiobookno reveals the reason row, which submitForm then requires to be filled;
                // radiobookyes hides it again.
                switch (checkedId) {
                    case R.id.radiobookno:
                        linreason.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobookyes:
                        linreason.setVisibility(View.GONE);
                        break;
                }
            }
        });

        expenseRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radioexpenseone restores the default manager and budget code and makes the
                // manager view inert; radioexpensetwo shows a prompt and, outside VIEW mode, shows
                // the add-budget button and routes manager-view taps to onClick.
                switch (checkedId) {
                    case R.id.radioexpenseone:
                        managerView.setVisibility(View.VISIBLE);
                        addBudgetButton.setVisibility(View.GONE);
                        managerView.setText(managerName);
                        budgetCodeView.setText(budgetCode);
                        managerView.setOnClickListener(null);
                        break;
                    case R.id.radioexpensetwo:
                        managerView.setText(getString(R.string.select_expense_manager));
                        if (!mode.equalsIgnoreCase("VIEW")) {
                            addBudgetButton.setVisibility(View.VISIBLE);
                            managerView.setOnClickListener(Hotel.this);
                        }
                        break;
                }
            }
        });
        // Date rows route to onClick; disableFields removes these listeners when the form is
        // read-only.
        mCheckInDateLayout.setOnClickListener(this);
        mCheckOutDateLayout.setOnClickListener(this);
    }

    /**
     * Copies header values from intentData into fields, including mode, which onSettingsLoaded and
     * submitForm switch on, then routes the client, journal manager and event views to onClick.
     */
    public void initFormData() {
        tvHeader = findViewById(R.id.tvHeader);
        defaultManager = intentData.getManagerName();
        formManagerNameView.setText(defaultManager);
        mode = intentData.getMode();
        selectedDate = intentData.getSelectedDate();
        mFormDateTV.setText(intentData.getCalendarDate());
        expenseReason = intentData.getExpenseReason();
        setExpenseReasonText(expenseReason);
        btnaddCLient.setOnClickListener(this);
        txtClient.setOnClickListener(this);
        mCmsManagerViewButton.setOnClickListener(this);
        btnaddmanagerCMS.setOnClickListener(this);
        mCmsManagerTV.setOnClickListener(this);
        radioEventRelated.setOnCheckedChangeListener(this);
        tvSelectEvent.setOnClickListener(this);
        // Let the multi-line fields scroll inside the scrolling parent while focused
        editempcomment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the field has focus, the parent is asked not to intercept touches, so a
                // drag scrolls the text rather than the page; a generic scroll event hands
                // interception back and is consumed. Returning false otherwise lets the EditText
                // handle the touch as usual.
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
                // Same focus-based scrolling rule as the comment field, applied to the business
                // purpose field.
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
     * Sets the hotel icon and the expense type and subtype labels from intentData, then starts
     * loading settings, which ends in onSettingsLoaded.
     */
    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        tvHeader = findViewById(R.id.tvHeader);
        AppCompatImageView iconImg = findViewById(R.id.ivExpenseTypeIcon);
        iconImg.setImageResource(R.drawable.ic_green_hotel_updated);
        mMainExpenseTypeTV.setText(intentData.getExpenseItemName());
        mExpenseSubTypeTV.setText(intentData.getExpenseTypeName());
        loadSettings();
    }

    /**
     * Hides both the expense-goes-to and default manager rows; used for VIEW mode and for rejected
     * expenses.
     */
    public void hideManagerLayouts() {
        mExpenseGoesToLayout.setVisibility(View.GONE);
        mDefaultManagerLayout.setVisibility(View.GONE);
    }

    /**
     * Only RESULT_OK results are used; request 0 comes from the journal screens, 1 from the client
     * picker, and 2 and 3 both carry a budget code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Both the journal picker and the journal viewer return here. An empty journals array
            // clears the name text and hides the view button, while cmsManagerName still keeps the
            // returned value.
            if (requestCode == 0) {
                Log.d("JSONVALUE", data.getStringExtra("JSONVALUE"));
                selectedJournals = data.getStringExtra("JSONVALUE");
                managerId = data.getStringExtra("managerID");
                cmsManagerName = data.getStringExtra("VALUE");

                try {
                    // Malformed JSON is logged and leaves the name and button as they were.
                    JSONArray jsonArray = new JSONArray(selectedJournals);
                    if (jsonArray.length() != 0) {
                        mCmsManagerTV.setText(cmsManagerName);
                        mCmsManagerViewButton.setVisibility(View.VISIBLE);
                    } else {
                        mCmsManagerTV.setText("");
                        mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 1) {
                txtClient.setText(data.getStringExtra("VALUE"));
                clientCode = data.getStringExtra("ID");
                // The manager layouts are re-evaluated for the current meeting type once a new
                // client is chosen.
                hideManagerLayoutForMeetingType();
            }
            if (requestCode == 2) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }
            if (requestCode == 3) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }
        }
    }

    /**
     * Only the event-related group reaches this method. Yes reveals the event row and No hides it;
     * a previously chosen event stays on tvSelectEvent, but submitForm ignores it while No is
     * checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radioEventYes:
                llEventType.setVisibility(View.VISIBLE);
                break;
            case R.id.radioEventNo:
                llEventType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Without a network connection nothing is fetched and the form stays open.
     */
    private void loadEvents() {
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }
        // The request is subscribed on the io scheduler and observed on the main thread, so
        // handleEventList can update views; the disposable joins formDisposables with the other
        // calls.
        showMessage(R.string.please_wait);
        formDisposables.add(formApiService.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(res -> handleEventList(res), this::handleError));
    }

    private void handleEventList(ResponseResultArray res) {
        // hasError is compared as text, so any value other than "true" in any letter case counts
        // as success. Names and IDs are appended together to keep them index-aligned; if reading
        // an item throws, the lists keep what was read so far, progress is still hidden, and the
        // dialog opens with those entries.
        if (!res.getHasError().equalsIgnoreCase("true")) {
            eventNames = new ArrayList<>();
            eventIds = new ArrayList<>();
            try {
                for (Result item : res.getResult()) {
                    eventNames.add(item.getProp1());
                    eventIds.add(item.getProp2());
                }
            } catch (Exception e) {
                Log.i("HotelActivity", e.getMessage());
            } finally {
                hideProgress();
            }
            showEventDialog();
        } else {
            CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
            hideProgress();
        }
    }

    private void showEventDialog() {
        // No dialog appears when no events were loaded, so an empty result leaves the field
        // unchanged.
        if (eventNames == null || eventNames.isEmpty())
            return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_settings_listview);
        dialog.setCancelable(true);
        ListView listView = dialog.findViewById(R.id.dialoglist);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.tvSpinner, eventNames);
        listView.setAdapter(adapter);
        dialog.show();
        // The tapped position indexes eventIds directly, relying on the paired lists; the event
        // name becomes the field text and its ID the field tag, which submitForm sends as
        // EventTypeID.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String option = parent.getItemAtPosition(position).toString().trim();
            String eventId = eventIds.get(position).trim();
            tvSelectEvent.setText(option);
            tvSelectEvent.setTag(eventId);
            dialog.dismiss();
        });
    }

    @Override
    public void onClick(View view) {
        // super.onClick gets the view first; this switch then handles the form's own IDs. Request
        // codes match onActivityResult: 1 for the client picker and 0 for both journal screens.
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.ll_feedback_back:
                finish();
                break;
            case R.id.btnaddCLient:
            case R.id.txtClient:
                intent = new Intent(this, searchManager.class);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.btnaddmanagerCMS:
            case R.id.txtCMSmanager:
                // The journal picker needs a client, so it opens only once clientCode is set, and
                // it receives the client name, ID, expense type and intent data.
                if (!TextUtils.isEmpty(clientCode)) {
                    intent = new Intent(this, searchManager.class);
                    intent.putExtra("TYPE", 0);
                    intent.putExtra("mFormIntentData", intentData);
                    intent.putExtra("CName", txtClient.getText().toString());
                    intent.putExtra("EXPENSE_TYPE", mainExpense);
                    intent.putExtra("CLIENT_ID", clientCode);
                    startActivityForResult(intent, 0);
                } else {
                    CommonUtils.showToast(this, getString(R.string.client_cannot_empty));
                }
                break;
            // Opens the journal viewer with the current selection and mode; it returns through
            // request 0 like the picker, so its result replaces the stored journals and manager.
            case R.id.btnviewmanagerCMS:
                intent = new Intent(this, getJournalActivity.class);
                intent.putExtra("Manager_ID", managerId);
                intent.putExtra("Manager_Name", cmsManagerName);
                intent.putExtra("EXPENSE_TYPE", mainExpense);
                intent.putExtra("JSONVALUE", selectedJournals);
                intent.putExtra("mode", intentData.getMode());
                intent.putExtra("mainID", intentData.getMainID());
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_feedback_next:
                submitForm();
                break;
            case R.id.ll_check_in_date_layout:
                // Picking a check-in date also copies it to the form date and resets check-out to
                // the prompt text, so any check-out chosen earlier has to be picked again.
                DateSelectionDialog dateSelectionDialog = new DateSelectionDialog(this, new StringCallback() {
                    @Override
                    public void onValue(String value) {
                        mCheckInDateTV.setText(value);
                        mCheckOutDateTV.setText(getString(R.string.select_date));
                        mFormDateTV.setText(value);
                    }
                });
                dateSelectionDialog.setTitle(R.string.check_in_date);
                dateSelectionDialog.showCalendar(selectedDate, mCheckInDateTV.getText().toString());
                break;
            case R.id.ll_check_out_date_layout:
                // Check-out can only be picked after check-in; the check-in text is captured now
                // and compared when the dialog returns its value.
                String checkInDate = mCheckInDateTV.getText().toString().trim();
                if (!checkInDate.isEmpty() && !checkInDate.equalsIgnoreCase(getString(R.string.select_date))) {
                    DateSelectionDialog checkOutDateSelectionDialog = new DateSelectionDialog(this, new StringCallback() {
                        @Override
                        public void onValue(String checkOutDate) {
                            // Both dates are parsed with the MMM dd, yyyy pattern in the default
                            // locale. A check-out one day before check-in is rejected and reset to
                            // the prompt, while the same day passes because before() is false for
                            // equal dates.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                            try {
                                Date checkInDate2 = simpleDateFormat.parse(checkInDate);
                                Date checkOutDate2 = simpleDateFormat.parse(checkOutDate);
                                if (checkOutDate2.before(checkInDate2)) {
                                    showMessage(getString(R.string.checkout_date_should_greater_than_checkin_date));
                                    mCheckOutDateTV.setText(getString(R.string.select_date));
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            mCheckOutDateTV.setText(checkOutDate);
                        }
                    });
                    checkOutDateSelectionDialog.setTitle(R.string.check_out_date);
                    checkOutDateSelectionDialog.showCalendar(selectedDate, mCheckOutDateTV.getText().toString());
                } else {
                    showMessage(getString(R.string.select_check_in_date));
                }
                break;
            case R.id.tvSelectEvent:
                // The first tap fetches events and their handler opens the dialog; later taps
                // reuse the cached lists without another request.
                if (eventNames == null || eventNames.isEmpty()) {
                    loadEvents();
                    return;
                }
                showEventDialog();
                break;
        }
    }

    /**
     * Sets the view title, hides the submit bar and fetches the saved hotel detail for the given
     * state; fields are disabled right away, before the response arrives and fills them.
     */
    private void loadViewExpense(int mExpenseState) {
        tvHeader.setText(getString(R.string.view_expense));
        bottomLayout.setVisibility(View.GONE);
        formDisposables.add(formApiService
                .getHotelDetail(intentData.getExpenseID(), mExpenseState)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(res -> handleExpenseResponse(res), this::handleError));
        disableFields();
    }

    /**
     * Locks the form for reading by removing focusability, click listeners and add buttons; each
     * radio group is also passed to disableRadioButtons so its child buttons can't be toggled.
     */
    public void disableFields() {
        meetingTypeSpinner.setEnabled(false);
        txtClient.setFocusable(false);
        editbusiness.setFocusable(false);
        mFormDateTV.setFocusable(false);
        budgetCodeView.setFocusable(false);
        editempcomment.setFocusable(false);
        segementreciept.setFocusable(false);
        editamount.setFocusable(false);
        btnaddCLient.setVisibility(View.INVISIBLE);
        btnaddmanagerCMS.setVisibility(View.INVISIBLE);
        addBudgetButton.setVisibility(View.INVISIBLE);
        segmentBooking.setClickable(false);
        segementreciept.setClickable(false);
        expenseRadioGroup.setClickable(false);
        segemntpaid.setClickable(false);
        editreason.setFocusable(false);
        mCheckInDateLayout.setOnClickListener(null);
        mCheckOutDateLayout.setOnClickListener(null);
        txtClient.setFocusable(false);
        txtClient.setOnClickListener(null);
        btnaddCLient.setOnClickListener(null);
        editbusiness.setFocusable(false);
        budgetCodeView.setFocusable(false);
        editempcomment.setFocusable(false);
        editamount.setFocusable(false);
        btnaddCLient.setVisibility(View.INVISIBLE);
        btnaddmanagerCMS.setVisibility(View.INVISIBLE);
        addBudgetButton.setVisibility(View.INVISIBLE);
        mCmsManagerTV.setOnClickListener(null);
        btnaddmanagerCMS.setOnClickListener(null);
        disableRadioButtons(expenseRadioGroup);
        disableRadioButtons(segmentBooking);
        disableRadioButtons(segemntpaid);
        disableRadioButtons(segementreciept);
        editreason.setFocusable(false);
        disableRadioButtons(radioEventRelated);
        tvSelectEvent.setOnClickListener(null);
    }

    /**
     * Fills the fields from the saved expense for VIEW, UPDATE and CLONE. Any exception is logged
     * and stops the remaining filling, but the main layout is still shown and progress hidden
     * after the catch.
     */
    private void handleExpenseResponse(ResponseResultObject res) {
        try {
            Result responseResult = res.getResult();
            setupCommentSection(responseResult);
            setVoucherIdIfRejected(responseResult.getVou_Sr_No());

            // An ID from the response replaces the one in intentData only when it is non-empty.
            if (!TextUtils.isEmpty(responseResult.getID()))
                intentData.setID(responseResult.getID());
            showManagerStatusStrip();
            // Check-in shares the from-date, so the form date and check-in show the same formatted
            // value.
            String date = AppConstants.formatTimestampToDate(res.getResult().getPeriod_from_date());
            mFormDateTV.setText(date);
            txtClient.setText(res.getResult().getClient_Name());
            editempcomment.setText(responseResult.getEmployees_comment());
            editbusiness.setText(responseResult.getBusiness_purpose());
            // A clone keeps the manager from the intent; in other modes a non-empty saved manager
            // is shown with the mail domain suffix stripped.
            if (!responseResult.getManager_Name().isEmpty() && !mode.equalsIgnoreCase("CLONE")) {
                defaultManager = responseResult.getManager_Name().replace("@mail.example", "");
                formManagerNameView.setText(defaultManager);
            }
            budgetCodeView.setText(responseResult.getbudget_code());
            mCheckInDateTV.setText(date);
            mCheckOutDateTV.setText(AppConstants.formatTimestampToDate(responseResult.getPeriod_to_date()));

            clientCode = responseResult.getClient_Code();

            // Saved codes map onto the radio buttons: paid_by E checks radiopaidyes and any other
            // value radiopaidno, while receipt and booking check their yes buttons only for the
            // exact text Yes.
            segemntpaid.check(responseResult.getPaid_by().equals("E") ?
                    R.id.radiopaidyes : R.id.radiopaidno);
            segementreciept.check(responseResult.getReceipt_attached().equals("Yes") ?
                    R.id.radiorecieptyes : R.id.radiorecieptno);
            segmentBooking.check(responseResult.getBooking_axion().equals("Yes") ?
                    R.id.radiobookyes : R.id.radiobookno);
            editreason.setText(responseResult.getBusiness_purpose_axion());
            String expense_Reason_2 = responseResult.getExpense_Reason_2();
            // A reason passed in the intent takes priority; the saved reason is used only when the
            // intent gave an empty one.
            if (expenseReason.isEmpty()) {
                expenseReason = responseResult.getExpense_Reason();
                setExpenseReasonText(expenseReason);
            }
            updateMeetingTypeVisibility(expenseReason);
            // For client-related expenses, an empty saved meeting type hides the journal manager
            // controls. In editable modes a meeting type found in the spinner array is selected by
            // its index, and an unknown one is shown as fixed text instead. VIEW mode always shows
            // fixed text and hides the manager row for consultant meetings or others.
            if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
                if (expense_Reason_2.isEmpty()) {
                    mCmsManagerViewButton.setVisibility(View.GONE);
                    managerLayout.setVisibility(View.GONE);
                } else {
                    if (!mode.equalsIgnoreCase("VIEW")) {
                        List<String> arrayList = Arrays.asList(getResources().getStringArray(R.array.array_spmeettype));
                        if (arrayList.contains(expense_Reason_2)) {
                            meetingTypeSpinner.setSelection(arrayList.indexOf(expense_Reason_2));
                            hideManagerLayoutForMeetingType();
                        } else {
                            txtmeetingtype.setText(expense_Reason_2);
                            meetingTypeSpinner.setVisibility(View.GONE);
                            txtmeetingtype.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txtmeetingtype.setText(expense_Reason_2);
                        meetingTypeSpinner.setVisibility(View.GONE);
                        txtmeetingtype.setVisibility(View.VISIBLE);
                        if (expense_Reason_2.equalsIgnoreCase(getString(R.string.consultant_meeting)) ||
                                expense_Reason_2.equalsIgnoreCase(getString(R.string.others)))
                            managerLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                managerLayout.setVisibility(View.GONE);
                linMettingType.setVisibility(View.GONE);
            }

            ContactJournalList[] contactJournalList = responseResult.getContactJournalList();

            // A clone does not copy the journal manager name or the amount; other modes take both
            // from the saved expense.
            if (!intentData.getMode().equalsIgnoreCase("CLONE")) {
                cmsManagerName = responseResult.getCMS_Manager_Name();
                mCmsManagerTV.setText(cmsManagerName);
                editamount.setText(responseResult.getAmount());
            }

            // Saved journals are copied into ContactJournals, each tagged with this expense's ID,
            // and serialized with Gson into selectedJournals. The same text is stored as a
            // preference, and that preference is removed when the expense has no journals.
            if (contactJournalList != null && contactJournalList.length > 0) {
                List<ContactJournals> ContactListLocal = new ArrayList<>();
                if (!TextUtils.isEmpty(cmsManagerName))
                    mCmsManagerViewButton.setVisibility(View.VISIBLE);
                for (ContactJournalList contactJournal : contactJournalList) {
                    ContactJournals journals = new ContactJournals();
                    journals.setID(contactJournal.getID());
                    journals.setExp_ID(res.getResult().getID());
                    journals.setExpense_Type(contactJournal.getExpense_Type());
                    journals.setUserid(contactJournal.getUserid());
                    journals.setJournalID(contactJournal.getJournalID());
                    journals.setManagerID(contactJournal.getManagerID());
                    journals.setSNO(contactJournal.getSNO());
                    journals.setSubject(contactJournal.getSubject());
                    journals.setCrtd_Date(contactJournal.getCrtd_Date());
                    journals.setContact(contactJournal.getContact());
                    ContactListLocal.add(journals);
                }
                com.google.gson.Gson gson = new com.google.gson.Gson();
                selectedJournals = gson.toJson(ContactListLocal);
                getExpenseApp().putPreference("selectedJournals", selectedJournals);
            } else getExpenseApp().removePreference("selectedJournals");

            // indexOfChild gives the checked booking button's position among the group's children,
            // so the reason row shows when the second child is checked.
            int checkedRadioButtonId = segmentBooking.indexOfChild(findViewById(segmentBooking.getCheckedRadioButtonId()));
            if (checkedRadioButtonId == 1) linreason.setVisibility(View.VISIBLE);
            // IsEventRelated True, in any letter case, checks Yes and restores the event name and
            // type ID onto tvSelectEvent, so a resubmit sends the same event without reopening the
            // dialog.
            if (responseResult.getIsEventRelated().equalsIgnoreCase("True")) {
                radioEventRelated.check(R.id.radioEventYes);
                tvSelectEvent.setText(responseResult.getEventName());
                tvSelectEvent.setTag(responseResult.getEventTypeID());
            } else
                radioEventRelated.check(R.id.radioEventNo);
        } catch (Exception e) {
            Log.e("HotelActivity", "handleInsert(): " + e.getMessage(), e);
        }
        mainLayout.setVisibility(View.VISIBLE);
        hideProgress();
    }

    private void openExpenseDetails() {
        Intent intent = new Intent(this, ExpenseDetailsActivity.class);
        // An empty or 0 voucher ID means a draft; any other ID marks the expense as rejected and
        // is passed along with it.
        if (TextUtils.isEmpty(voucherId) || voucherId.equalsIgnoreCase("0")) {
            intent.putExtra("EXPENSE_STATUS", "draft");
        } else {
            intent.putExtra("EXPENSE_STATUS", "rejected");
            intent.putExtra("VOUCHER_ID", voucherId);
        }
        intent.putExtra("Amount", editamount.getText().toString());
        intent.putExtra("Amount_Type", segemntpaid.getCheckedRadioButtonId() == R.id.radiopaidyes ? "E" : "C");
        // The manager name gets the mail domain suffix appended, the same form submitForm sends.
        intent.putExtra("Manager_EmailId", managerView.getText().toString().concat("@mail.example"));
        intent.putExtra("Vou_Start_Date", CommonUtils.toIsoDate(selectedDate));
        // The on-behalf user ID is sent as it is, so it is an empty string when none is set.
        intent.putExtra("onBhalf", SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ?
                "" : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
        startActivity(intent);
        // finishAffinity closes this activity and those beneath it with the same affinity, so the
        // details screen is left on its own.
        finishAffinity();
    }

    private void handleSubmitResponse(ResponseResultBoolean res) {
        // Success has three outcomes: a duplicated line item marks a reload for the manager and
        // closes this form and CommonForm; a clone that is not yet complete and has the same
        // manager records an amount and date and just finishes; anything else opens the expense
        // details. A false result shows the server's message.
        hideProgress();
        try {
            Log.d("HotelActivity", "handleSubmitResponse(): " + res.getResult());
            if (res.getResult()) {
                showMessage(getString(R.string.expense_saved));
                if (intentData.isLineItemDuplicate()) {
                    getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@mail.example"));
                    finish();
                    CommonForm.instance.finish();
                } else {
                    if (mode.equals("CLONE")) {
                        getExpenseApp().markCloneSaved();
                        if (!getExpenseApp().isCloneComplete() && !isManagerChanged()) {
                            // The recorded amount prefixes the raw field text with a dollar sign,
                            // so 120.5 is stored as $120.5.
                            getExpenseApp().addClonedExpense("$" + editamount.getText().toString(), mFormDateTV.getText().toString());
                            finish();
                        } else {
                            openExpenseDetails();
                        }
                    } else {
                        openExpenseDetails();
                    }
                }
            } else showMessage(res.getMessage());
        } catch (Exception e) {
            Log.e("HotelActivity", "handleSubmitResponse(): " + e.getMessage(), e);
        }
    }

    /**
     * On success the list is flagged for reload under the manager, and both this form and
     * CommonForm are closed before the toast is shown; a false result shows the server's message.
     */
    private void handleUpdateResponse(ResponseResultBoolean res) {
        hideProgress();
        try {
            Log.d("HotelActivity", "handleUpdate(): " + res.getResult());
            if (res.getResult()) {
                getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@mail.example"));
                finish();
                CommonForm.instance.finish();
                Toast.makeText(this, "Expense Updated", Toast.LENGTH_SHORT).show();
            } else showMessage(res.getMessage());
        } catch (Exception e) {
            Log.e("HotelActivity", "handleUpdate(): " + e.getMessage(), e);
        }
    }

    /**
     * Same detail fetch as for an update but with the header left alone; the client and meeting
     * type rows are set from the intent's reason now, before the response arrives.
     */
    private void loadCloneExpense(int mExpenseState) {
        Log.d("EXP_REASON", expenseReason);
        formDisposables.add(formApiService
                .getHotelDetail(intentData.getExpenseID(), mExpenseState)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(res -> handleExpenseResponse(res), this::handleError));
        int visibility = expenseReason.equals(AppConstants.clientRelated) ? View.VISIBLE : View.GONE;
        linMettingType.setVisibility(visibility);
        linclient.setVisibility(visibility);
    }

    /**
     * Sets the update title and fetches the saved detail; as with a clone, the client and meeting
     * type rows follow the intent's reason immediately.
     */
    private void loadUpdateExpense(int mExpenseState) {
        tvHeader.setText(R.string.update_expense);
        formDisposables.add(formApiService
                .getHotelDetail(intentData.getExpenseID(), mExpenseState)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(res -> handleExpenseResponse(res), this::handleError));
        int visibility = expenseReason.equals(AppConstants.clientRelated) ? View.VISIBLE : View.GONE;
        linMettingType.setVisibility(visibility);
        linclient.setVisibility(visibility);
    }

    /**
     * Used for INSERT: the form is shown empty, with the client and meeting type rows only for
     * client-related reasons.
     */
    private void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        int visibility = expenseReason.equals(AppConstants.clientRelated) ? View.VISIBLE : View.GONE;
        linMettingType.setVisibility(visibility);
        linclient.setVisibility(visibility);
    }

    /**
     * Checks in a fixed order and stops at the first failure with a message: event, meeting type
     * and client (client-related only), check-in, check-out, reason when radiobookno is checked,
     * business purpose, amount, then manager. Only when every check passes is a Form posted;
     * without a network connection it returns silently.
     */
    private void submitForm() {
        String date;
        String checkOutDate;
        ExpenseUtils.hideKeyboard(this, editamount);
        if (!CommonUtils.checkInternetConnection(this))
            return;
        Form form = new Form();
        // A chosen event keeps its ID in the view tag, so Yes without a tag blocks submission.
        if (radioEventRelated.getCheckedRadioButtonId() == R.id.radioEventYes) {
            if (tvSelectEvent.getTag() == null) {
                showMessage(getString(R.string.please_select_event));
                return;
            }
            form.setIsEventRelated("true");
            form.setEventTypeID(tvSelectEvent.getTag().toString().trim());
            form.setEventName(tvSelectEvent.getText().toString().trim());
        } else form.setIsEventRelated("false");
        if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
            if (meetingTypeSpinner.getSelectedItemPosition() == 0) {
                showMessage(getString(R.string.select_meeting_type));
                return;
            } else {
                if (txtClient.getText().toString().trim().isEmpty()) {
                    showMessage(getString(R.string.select_client));
                    return;
                } else {
                    // Journal IDs are joined with commas and the trailing comma dropped, so IDs 11
                    // and 42 give 11,42; an empty array sets no contact journal, and a parse error
                    // skips the journals but the submit still goes on.
                    if (!TextUtils.isEmpty(selectedJournals)) {
                        try {
                            JSONArray jsonArray = new JSONArray(selectedJournals);
                            journalIds = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                journalIds = journalIds + jsonObject.getString("journalID") + ',';
                            }
                            if (!TextUtils.isEmpty(journalIds))
                                form.setContact_Journal(journalIds.substring(0, journalIds.length() - 1).trim());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    form.setCMS_Manager_Name(mCmsManagerTV.getText().toString().trim());
                    form.setClient_Name(txtClient.getText().toString().trim().isEmpty() ? "" : txtClient.getText()
                            .toString().trim());
                    form.setExpense_Reason_2(meetingTypeSpinner.getSelectedItem().toString());
                    form.setIsClientRelated(true);
                }
            }
        } else {
            form.setCMS_Manager_Name("");
            form.setClient_Name("");
            form.setExpense_Reason_2("");
        }
        // checkInAndOutDate is reused for each text checked in turn (check-in, check-out, amount,
        // manager), and date later holds the message shown at the end when a check fails.
        String checkInAndOutDate = mCheckInDateTV.getText().toString().trim();
        if (checkInAndOutDate.isEmpty() || checkInAndOutDate.equalsIgnoreCase(getString(R.string.select_date))) {
            mCheckInDateTV.requestFocus();
            date = getString(R.string.select_check_in_date);
            showMessage(date);
            return;
        }
        // The displayed check-in text is converted with CommonUtils.toIsoDate and sent as the
        // date, the from-date and, through its variable, the first error-free value.
        date = CommonUtils.toIsoDate(checkInAndOutDate);
        checkInAndOutDate = mCheckOutDateTV.getText().toString().trim();
        if (!checkInAndOutDate.isEmpty() && !checkInAndOutDate.equalsIgnoreCase(getString(R.string.select_date))) {
            checkOutDate = CommonUtils.toIsoDate(checkInAndOutDate);
            if (segmentBooking.getCheckedRadioButtonId() == R.id.radiobookno &&
                    editreason.getText().toString().trim().isEmpty()) {
                date = getString(R.string.enter_reason);
                editreason.requestFocus();
            } else if (editbusiness.getText().toString().trim().isEmpty()) {
                date = getString(R.string.enter_business_purpose);
                editbusiness.requestFocus();
            } else {
                checkInAndOutDate = editamount.getText().toString().trim();
                // The amount must be positive; a lone dot is rejected before parsing. It is resent
                // via Double.toString, so 50 becomes 50.0.
                if (checkInAndOutDate.isEmpty() || checkInAndOutDate.equals(".")
                        || Double.parseDouble(checkInAndOutDate) <= 0) {
                    date = getString(R.string.enter_amount);
                    editamount.requestFocus();
                } else {
                    String amount = checkInAndOutDate;
                    checkInAndOutDate = managerView.getText().toString().trim();
                    // The manager view still showing its prompt counts as no manager chosen.
                    if (checkInAndOutDate.isEmpty() || checkInAndOutDate.equals(getString(R.string.select_expense_manager))) {
                        date = getString(R.string.select_expense_goes_to_manager);
                    } else {
                        // The manager name is sent with the mail domain suffix added.
                        form.setManager_Name(checkInAndOutDate + "@mail.example");
                        form.setPaid_by(segemntpaid.getCheckedRadioButtonId() == R.id.radiopaidyes ? "E" : "C");
                        form.setReceipt_attached(segementreciept.getCheckedRadioButtonId() ==
                                R.id.radiorecieptyes ? "Yes" : "No");
                        form.setDate(date);
                        form.setPeriod_from_date(date);
                        form.setPeriod_to_date(checkOutDate);
                        form.setAmount(String.valueOf(Double.parseDouble(amount)));
                        form.setBudget_code(budgetCodeView.getText().toString().trim().isEmpty() ? "" : budgetCodeView.getText()
                                .toString().trim());
                        form.setBusiness_purpose(editbusiness.getText().toString().trim().isEmpty() ? "" : editbusiness.getText()
                                .toString().trim());
                        form.setBooking_axion(segmentBooking.getCheckedRadioButtonId() == R.id.radiobookyes ?
                                "Yes" : "No");
                        form.setExpense_Reason(expenseReason);
                        // The on-behalf user ID is used when set, otherwise the session's own user
                        // ID.
                        form.setUserid(SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ?
                                SessionManager.getInstance(getApplicationContext()).getUserId() :
                                SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
                        form.setManager_status("");
                        form.setEmployees_comment(editempcomment.getText().toString().trim());
                        form.setStatus("");
                        form.setMain_id("");
                        form.setSpecialPerson_comments("");
                        form.setEX_For_Category("");
                        form.setDevice(getString(R.string.device_type));
                        form.setEX_For_Comments("");
                        form.setBusiness_purpose_axion(editreason.getText().toString().trim());
                        form.setClient_Code(clientCode);
                        form.setExpenseAdmin_comments_for_manager("");
                        form.setExpenseAdmin_comments_for_employee("");
                        form.setVou_Sr_No(voucherId);
                        form.setExpense_Item_ID(intentData.getExpenseItemID());
                        form.setExpense_Type_ID(intentData.getExpenseTypeID());
                        form.setExpense_type(mMainExpenseTypeTV.getText().toString().trim());
                        form.setExpense_Type_Id(intentData.getExpenseTypeID());
                        // CLONE is posted as a new insert, so it gets no ID; UPDATE adds the
                        // expense ID and passes the voucher ID to updateHotel. Other modes send
                        // nothing.
                        if (mode.equals("INSERT") || mode.equals("CLONE")) {
                            showMessage(R.string.please_wait);
                            form.setMain_expense(mainExpense);
                            Log.d("HotelActivity", "Submitting hotel form: " + form.toString());
                            formDisposables.add(formApiService
                                    .insertHotel(form)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(res -> handleSubmitResponse(res), this::handleError));
                        }
                        if (mode.equals("UPDATE")) {
                            showMessage(R.string.please_wait);
                            form.setMain_expense(mainExpense);
                            form.setID(intentData.getExpenseID());
                            Log.d("HotelActivity", "Submitting hotel form: " + form.toString());
                            formDisposables.add(formApiService
                                    .updateHotel(form, voucherId)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(res -> handleUpdateResponse(res), this::handleError));
                        }
                        // Returning here skips the final showMessage, which is reached only when a
                        // check failed and date holds its message.
                        return;
                    }
                }
            }
        } else {
            // A missing check-out date is reported last, after the nested checks above are
            // skipped.
            mCheckOutDateTV.requestFocus();
            date = getString(R.string.select_checkout_date);
        }
        showMessage(date);
    }
}
