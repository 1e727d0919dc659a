/*
 * Runs a meals expense form screen that inserts, updates, clones or only shows one expense; when
 * the expense item ID is "8" it also shows alcohol and client-manager fields and calls the
 * entertainment endpoints instead of the meals ones. onCreate reads the parcelled form data and
 * wires the views, then onSettingsLoaded picks a path by mode, fetching the stored expense for
 * every mode except INSERT. onExpenseLoaded fills the views, and picker screens report back
 * through onActivityResult into shared fields such as clientCode, cmsManagerName and journalsJson.
 * submitForm checks these values, copies them into a Form and sends it, and the response handlers
 * close the form or open expense details.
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
import com.mivaren.collpay.activities.ActivityAddAttendees;
import com.mivaren.collpay.activities.activitywebView;
import com.mivaren.collpay.activities.getJournalActivity;
import com.mivaren.collpay.activities.searchManager;
import com.mivaren.collpay.activities.BaseFormActivity;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ContactJournalList;
import com.mivaren.collpay.models.ContactJournals;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.ExpenseCategory;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for its own views and is the checked-change listener only for the event-related
 * radio group; the alcohol group gets its own lambda in setupListeners3.
 */
public class Meals extends BaseFormActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "MealsFormActivity";

    @BindView(R.id.mainLayout)
    View mainLayout;

    @BindView(R.id.txtClient)
    TextView txtClient;

    @BindView(R.id.editbusiness)
    EditText editbusiness;

    @BindView(R.id.editclientmanager)
    EditText editclientmanager;

    @BindView(R.id.txtdate)
    TextView txtdate;

    @BindView(R.id.editempcomment)
    EditText editempcomment;

    @BindView(R.id.btnaddCLient)
    ImageView btnaddCLient;

    @BindView(R.id.btnaddmanagerCMS)
    View btnaddmanagerCMS;

    @BindView(R.id.txtCMSmanager)
    TextView mCmsManagerTV;

    @BindView(R.id.btnviewmanagerCMS)
    View mCmsManagerViewButton;

    @BindView(R.id.btnaddattandee)
    ImageView btnaddattandee;

    @BindView(R.id.segmentpaid)
    RadioGroup segemntpaid;

    @BindView(R.id.segmentreciept)
    RadioGroup segementreciept;

    @BindView(R.id.editamount)
    EditText editamount;

    @BindView(R.id.editattende)
    EditText editattende;

    @BindView(R.id.editlocation)
    EditText editlocation;

    @BindView(R.id.linreason)
    LinearLayout linreason;

    @BindView(R.id.linalcholamount)
    LinearLayout linalcholamount;

    @BindView(R.id.linalcholbusiness)
    LinearLayout linalcholbusiness;

    @BindView(R.id.linclient_manager_name)
    LinearLayout linclient_manager_name;

    @BindView(R.id.linalcholcharges)
    LinearLayout linalcholcharges;

    @BindView(R.id.linmanager)
    LinearLayout linmanager;

    @BindView(R.id.linclient)
    LinearLayout linclient;

    @BindView(R.id.linMettingType)
    LinearLayout linMettingType;

    @BindView(R.id.txtmeetingtype)
    MyTextView txtmeetingtype;

    @BindView(R.id.segmentalcohol)
    RadioGroup segmentalcohol;

    @BindView(R.id.segmentalcholbusiness)
    RadioGroup segementalcholbusiness;

    @BindView(R.id.editalcholamount)
    EditText editalcholamount;

    @BindView(R.id.radioEventRelated)
    RadioGroup radioEventRelated;

    @BindView(R.id.tvSelectEvent)
    MyEditText tvSelectEvent;

    @BindView(R.id.llEventType)
    LinearLayout llEventType;

    @BindView(R.id.txtFormHeader)
    MyTextView txtFormHeader;
    @BindView(R.id.txtSubTypeForm)
    MyTextView txtSubTypeForm;

    @BindView(R.id.txtEmployeeName)
    MyTextView txtEmployeeName;

    @BindView(R.id.llAttendeesRow)
    View mAttendeesLayout;

    @BindView(R.id.sp_manager_gs_id)
    Spinner mExpenseManagerSP;

    @BindView(R.id.ll_expenses_goes_to_main)
    View mExpenseGoesToLayout;

    @BindView(R.id.ll_default_manager)
    View mDefaultManagerLayout;

    private TextView headerText;

    /**
     * mode comes from intentData in initViews and holds INSERT, UPDATE, VIEW or CLONE; managerId
     * is set only by a request-0 result and is passed on to the journal screen.
     */
    private String mode, managerId;

    /**
     * Starts as the intent's reason, is compared with AppConstants.clientRelated to show or hide
     * the client fields, and is replaced by the stored reason in onExpenseLoaded only when it is
     * empty.
     */
    private String expenseReason;
    /**
     * Set by the client picker (request 1) or the loaded expense; the CMS manager picker will not
     * open while it is empty, and submitForm sends it as Client_Code.
     */
    private String clientCode;
    /**
     * Passed to the attendees screen so it can start from the current names, and replaced by that
     * screen's result under request code 320.
     */
    private String attendeesName;
    /**
     * Name picked on the CMS manager screen or loaded with the expense; cleared when the meeting
     * type spinner moves to position 0, 2 or 5, and sent as CMS_Manager_Name for item "8".
     */
    private String cmsManagerName;
    /**
     * Sent as EXPENSE_TYPE to the manager search and journal screens; it keeps the Entertainment
     * name for both meals and entertainment items.
     */
    private String expenseTypeName = ExpenseCategory.Entertainment.name();
    /**
     * Parallel lists filled by onEventsLoaded: the name at index n and the type ID at index n
     * belong to the same event, and showEventDialog depends on that pairing.
     */
    private ArrayList<String> eventNames, eventTypeIds;

    private ExpenseApi mealsApiService;
    /**
     * Holds every request started here so that onDestroy can drop the pending callbacks; it stays
     * null when the intent had no form data.
     */
    private io.reactivex.disposables.CompositeDisposable mealsDisposables;

    /**
     * JSON array of the selected contact journals, set from a request-0 result or built from the
     * loaded expense; submitForm reads each element's journalID key from it.
     */
    private String journalsJson;

    /**
     * Comma-joined journal IDs rebuilt on every client-related submit from journalsJson.
     */
    private String journalIds;

    @BindView(R.id.imglink)
    ImageView imglink;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_meals);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Without formIntentData no API client, disposables, filters or listeners are set up and
        // only a message is shown, which is why onDestroy checks mealsDisposables for null.
        if (getIntent().hasExtra("formIntentData")) {

            intentData = getIntent().getParcelableExtra("formIntentData");

            Log.e(TAG, "Got values from Intent: " + intentData.toString());

            mealsDisposables = new io.reactivex.disposables.CompositeDisposable();
            mealsApiService = RetrofitClient.createApi(this);

            setupFeedbackButtons(this, this);

            // Both the total amount and the alcohol amount get the same input filters.
            applyAmountFilters(editamount);
            applyAmountFilters(editalcholamount);

            loadSettings();

            initViews();

            setupListeners3();

            // The adapter uses the same string array that onExpenseLoaded searches to turn a
            // stored meeting type back into a spinner position, so the two stay aligned.
            setupSpinner(meetingTypeSpinner, getResources().getStringArray(R.array.array_spmeettype));

        } else {
            Log.e(TAG, "Required form data not found. Returning...");
            showMessage(getString(R.string.required_data_not_found));
        }

    }

    @Override
    protected void onSettingsLoaded() {

        // Integer vouStatus = 2 means the Voucher is not in Rejected stage, integer 1 means the Voucher is in Rejected stage
        int vouStatus = intentData.getExpenseStatus().equalsIgnoreCase("rejected") ? 1 : 2;

        // A rejected form forces status 1 even if the status text said otherwise, and hides the
        // manager pickers while clearing their selection.
        if (isRejected()) {

            hideManagerLayouts();

            resetManagerSelection();

            vouStatus = 1;
        }

        // INSERT has nothing to fetch, so progress is hidden at once; UPDATE, VIEW and CLONE hide
        // it in onExpenseLoaded, and any unknown mode is handled like VIEW.
        switch (mode) {

            case "INSERT":
                hideProgress();
                prepareInsertForm();
                break;

            case "UPDATE":
                prepareUpdateForm(vouStatus);
                break;

            case "VIEW":
                hideManagerLayouts();
                prepareViewForm(vouStatus);
                break;

            case "CLONE":
                fetchExpenseForClone(vouStatus);
                break;

            default:
                hideManagerLayouts();
                prepareViewForm(vouStatus);
                break;
        }

    }

    /**
     * Fetches the stored expense in the same way as an update, but onExpenseLoaded skips the
     * manager name, CMS manager name and amount in CLONE mode, so the copy starts without them.
     */
    private void fetchExpenseForClone(final int tempT) {

        if (intentData.getExpenseItemID().equals("8")) {

            // in case of entertainment id, we get the arguments from a separate call
            linalcholcharges.setVisibility(View.VISIBLE);
            linclient_manager_name.setVisibility(View.VISIBLE);

            // For item "8" the meeting type row is shown only for client-related reasons, and the
            // manager row is hidden otherwise.
            if (expenseReason.equals(AppConstants.clientRelated)) {
                linMettingType.setVisibility(View.VISIBLE);
            } else {
                linmanager.setVisibility(View.GONE);
                linMettingType.setVisibility(View.GONE);
            }

            mealsDisposables.add(mealsApiService.getEntertainmentDetail(
                    intentData.getExpenseID(),
                    tempT)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            (result) -> onExpenseLoaded(result), this::handleError));

        } else {

            mealsDisposables.add(mealsApiService.getMealsDetail(
                    intentData.getExpenseID(),
                    tempT,
                    intentData.getExpenseItemID())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            (result) -> onExpenseLoaded(result), this::handleError));

        }

        // These visibility changes run right after the request is queued, before its response
        // arrives and fills the fields.
        if (!expenseReason.equals(AppConstants.clientRelated)) {
            linmanager.setVisibility(View.GONE);
            linMettingType.setVisibility(View.GONE);
        } else {
            linclient.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the expense read-only: the bottom button bar is hidden and disableEditing locks the
     * inputs, while the fetch started here fills in the values.
     */
    private void prepareViewForm(int temp) {
        headerText.setText(getString(R.string.view_expense));
        bottomLayout.setVisibility(View.GONE);

        if (intentData.getExpenseItemID().equals("8")) {

            // in case of entertainment id, we get the arguments from a separate call
            linalcholcharges.setVisibility(View.VISIBLE);
            linclient_manager_name.setVisibility(View.VISIBLE);

            if (!expenseReason.equals(AppConstants.clientRelated)) {
                managerLayout.setVisibility(View.GONE);
            }

            mealsDisposables.add(mealsApiService.getEntertainmentDetail(
                    intentData.getExpenseID(),
                    temp)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            (result) -> onExpenseLoaded(result), this::handleError));

        } else {

            mealsDisposables.add(mealsApiService.getMealsDetail(
                    intentData.getExpenseID(),
                    temp,
                    intentData.getExpenseItemID())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            (result) -> onExpenseLoaded(result), this::handleError));

        }

        // Runs as soon as the request is queued rather than when the response arrives;
        // onExpenseLoaded only sets values and visibility, so the locked inputs stay locked.
        disableEditing();
    }

    /**
     * Shows the same fields as insert but first loads the stored expense, using status 1 or 2 as
     * decided in onSettingsLoaded.
     */
    private void prepareUpdateForm(final int temp) {

        headerText.setText(R.string.update_expense);

        if (intentData.getExpenseItemID().equals("8")) {

            // in case of entertainment id, we get the arguments from a separate call
            linalcholcharges.setVisibility(View.VISIBLE);
            linclient_manager_name.setVisibility(View.VISIBLE);

            if (expenseReason.equals(AppConstants.clientRelated)) {
                linMettingType.setVisibility(View.VISIBLE);
            } else {
                managerLayout.setVisibility(View.GONE);
                linmanager.setVisibility(View.GONE);
                linMettingType.setVisibility(View.GONE);
            }

            mealsDisposables.add(mealsApiService.getEntertainmentDetail(
                    intentData.getExpenseID(),
                    temp)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            (result) -> onExpenseLoaded(result), this::handleError));

        } else {

            mealsDisposables.add(mealsApiService.getMealsDetail(
                    intentData.getExpenseID(),
                    temp,
                    intentData.getExpenseItemID())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            (result) -> onExpenseLoaded(result), this::handleError));

        }

        // Client row visibility follows the reason: for example, with expenseReason equal to
        // AppConstants.clientRelated the row is shown, and for any other reason it is hidden.
        if (expenseReason.equals(AppConstants.clientRelated)) {
            linclient.setVisibility(View.VISIBLE);

        } else {
            linclient.setVisibility(View.GONE);
        }

    }

    /**
     * Only sets visibility for a blank form; the alcohol and client-manager rows appear only for
     * item "8", and the client row only for a client-related reason.
     */
    private void prepareInsertForm() {
        mainLayout.setVisibility(View.VISIBLE);

        if (intentData.getExpenseItemID().equals("8")) {
            linalcholcharges.setVisibility(View.VISIBLE);
            linclient_manager_name.setVisibility(View.VISIBLE);

            if (expenseReason.equals(AppConstants.clientRelated)) {

                linMettingType.setVisibility(View.VISIBLE);

            } else {

                linMettingType.setVisibility(View.GONE);
            }
        }

        if (expenseReason.equals(AppConstants.clientRelated)) {
            linclient.setVisibility(View.VISIBLE);
        } else {
            linclient.setVisibility(View.GONE);
        }
    }

    /**
     * Copies a fetched expense into the views. Each text field takes the server value directly,
     * and each yes/no value selects a radio button by comparing with fixed strings. Any exception
     * ends the copy early, but the main layout is still shown and progress hidden after the catch.
     */
    private void onExpenseLoaded(ResponseResultObject responseResultObject) {

        try {

            Result result = responseResultObject.getResult();

            setupCommentSection(result);

            // The local ID is replaced only when the server sent a non-empty one.
            if (!TextUtils.isEmpty(result.getID())) {
                intentData.setID(result.getID());
            }

            // For rejected expenses this sets the voucher number that submitForm later sends as
            // Vou_Sr_No and that openExpenseDetails checks.
            setVoucherIdIfRejected(result.getVou_Sr_No());

            showManagerStatusStrip();

            txtClient.setText(result.getClient_Name().isEmpty() ? "" : result.getClient_Name());

            editempcomment.setText(result.getEmployees_comment().isEmpty() ? "" : result.getEmployees_comment());

            editbusiness.setText(result.getBusiness_purpose().isEmpty() ? "" : result.getBusiness_purpose());

            editlocation.setText(result.getlocation().isEmpty() ? "" : result.getlocation());

            editattende.setText(result.getattendees().isEmpty() ? "" : result.getattendees());

            txtEmployeeName.setText(result.getattendees_name().isEmpty() ? "" : result.getattendees_name());

            // The stored reason is used only when the intent supplied none, so a reason passed in
            // by the caller takes precedence.
            if (expenseReason.isEmpty()) {
                setExpenseReasonText(result.getExpense_Reason());
                expenseReason = result.getExpense_Reason();
            }

            if (intentData.getExpenseItemID().equals("8")) {

                updateMeetingTypeVisibility(expenseReason);

                editclientmanager.setText(result.getclient_manager_name().isEmpty() ? "" : result.getclient_manager_name());

                // Anything other than "Yes", compared ignoring case, selects the "no" button; the
                // business-hours row is then shown only for "Yes".
                segmentalcohol.check(result.getalchoholic_charges().equalsIgnoreCase("Yes") ? R.id.radioalcholyes : R.id.radioalcholno);

                if (result.getalchoholic_charges().equalsIgnoreCase("Yes")) {
                    linalcholbusiness.setVisibility(View.VISIBLE);
                }

                segementalcholbusiness.check(result.getalcohol_during_business_hours().equalsIgnoreCase("Yes") ? R.id.radioalcholbuisnessyes : R.id.radioalcholbusinessno);

                editalcholamount.setText(result.getalcohol_amount().isEmpty() ? "" : String.valueOf(result.getalcohol_amount()));

            }
            // The fixed mail-domain suffix is stripped so only the user part is shown; submitForm
            // and the response handlers add it back. A cloned expense keeps the default manager
            // from the intent.
            if (!(result.getManager_Name().isEmpty()) && !mode.equalsIgnoreCase("CLONE")) {
                defaultManager = result.getManager_Name().replace("@corp.example", "");
                formManagerNameView.setText(defaultManager);
            }

            restoreDefaultManager();

            budgetCodeView.setText(result.getbudget_code().isEmpty() ? "" : String.valueOf(result.getbudget_code()));

            clientCode = result.getClient_Code();

            // Paid_by "E" selects the first button and any other value the second, which matches
            // submitForm's mapping of child index 0 to "E" and the rest to "C".
            segemntpaid.check(result.getPaid_by().equals("E") ? R.id.radiopaidyes : R.id.radiopaidno);

            segementreciept.check(result.getReceipt_attached().equals("Yes") ? R.id.radiorecieptyes : R.id.radiorecieptno);

            if (mode.equalsIgnoreCase("VIEW")) {

                String strFormattedDate = "";

                if (!result.getDate().isEmpty()) {

                    strFormattedDate = CommonUtils.toMonthDayYear(responseResultObject.getResult().getDate());
                }

                txtdate.setText(strFormattedDate);

                if (expenseReason.equals(AppConstants.clientRelated)) {

                    if (intentData.getExpenseItemID().equals("8")) {
                        linMettingType.setVisibility(View.VISIBLE);
                    }

                } else {
                    linmanager.setVisibility(View.GONE);
                    linMettingType.setVisibility(View.GONE);
                }
            }

            // Holds the stored meeting type for entertainment items; a null value means none was
            // saved.
            String expensemeetingtype = null;

            expensemeetingtype = result.getExpense_reason_2();

            if (intentData.getExpenseItemID().equals("8")) {

                if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {

                    // Without a stored meeting type, the journal view button and the manager row
                    // are both hidden.
                    if (expensemeetingtype == null) {
                        mCmsManagerViewButton.setVisibility(View.GONE);
                        linmanager.setVisibility(View.GONE);
                    } else {

                        if (mode.equalsIgnoreCase("VIEW")) {

                            if (intentData.getExpenseItemID().equals("8")) {

                                txtmeetingtype.setText(expensemeetingtype);
                                meetingTypeSpinner.setVisibility(View.GONE);
                                txtmeetingtype.setVisibility(View.VISIBLE);
                            }

                            // In view mode the meeting type is shown as plain text, and the
                            // consultant-meeting and others values also hide the manager row.
                            if (expensemeetingtype.equalsIgnoreCase(getString(R.string.consultant_meeting)) || expensemeetingtype.equalsIgnoreCase(getString(R.string.others))) {
                                linmanager.setVisibility(View.GONE);
                            }

                        } else {

                            // For editable modes the stored text is matched exactly against the
                            // spinner's array; for example, a value equal to the array's third
                            // entry selects position 2. A value not in the array is shown as text
                            // in place of the spinner.
                            String[] compArray = getResources().getStringArray(R.array.array_spmeettype);
                            List<String> meetingList = Arrays.asList(compArray);

                            if (meetingList.contains(expensemeetingtype)) {

                                meetingTypeSpinner.setSelection(meetingList.indexOf(expensemeetingtype));

                                hideManagerLayoutForMeetingType();

                            } else {

                                meetingTypeSpinner.setVisibility(View.GONE);

                                if (intentData.getExpenseItemID().equals("8")) {

                                    linMettingType.setVisibility(View.VISIBLE);
                                    txtmeetingtype.setText(expensemeetingtype);
                                    meetingTypeSpinner.setVisibility(View.GONE);
                                    txtmeetingtype.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    linmanager.setVisibility(View.GONE);
                    linMettingType.setVisibility(View.GONE);
                }

                // Journals linked to the stored expense; they are rebuilt below as the JSON that
                // the journal screen and submitForm use.
                ContactJournalList[] contactJournalList = result.getContactJournalList();

                // A clone keeps neither the CMS manager name nor the amount from the original
                // expense.
                if (!intentData.getMode().equalsIgnoreCase("CLONE")) {
                    cmsManagerName = result.getCMS_Manager_Name();

                    mCmsManagerTV.setText(cmsManagerName);

                    editamount.setText(result.getAmount());

                }

                // Each journal is copied into a ContactJournals object with Exp_ID set to the
                // loaded expense ID, then serialised into journalsJson and stored in the
                // selectedJournals preference. A null or empty list removes that preference, so
                // older selections are not carried over.
                if (contactJournalList != null && contactJournalList.length > 0) {

                    List<ContactJournals> contactJournals = new ArrayList<>();

                    // The view button is shown only if there is also a CMS manager name to go with
                    // the journals.
                    if (!TextUtils.isEmpty(cmsManagerName)) {

                        mCmsManagerViewButton.setVisibility(View.VISIBLE);
                    }

                    for (ContactJournalList contactJournalList1 : contactJournalList) {

                        ContactJournals contactJournals1 = new ContactJournals();

                        contactJournals1.setID(contactJournalList1.getID());
                        contactJournals1.setExp_ID(responseResultObject.getResult().getID());
                        contactJournals1.setExpense_Type(contactJournalList1.getExpense_Type());
                        contactJournals1.setUserid(contactJournalList1.getUserid());
                        contactJournals1.setJournalID(contactJournalList1.getJournalID());
                        contactJournals1.setManagerID(contactJournalList1.getManagerID());
                        contactJournals1.setSNO(contactJournalList1.getSNO());
                        contactJournals1.setSubject(contactJournalList1.getSubject());
                        contactJournals1.setCrtd_Date(contactJournalList1.getCrtd_Date());
                        contactJournals1.setContact(contactJournalList1.getContact());

                        contactJournals.add(contactJournals1);
                    }

                    com.google.gson.Gson gson = new com.google.gson.Gson();

                    journalsJson = gson.toJson(contactJournals);

                    getExpenseApp().putPreference("selectedJournals", journalsJson);

                } else {

                    getExpenseApp().removePreference("selectedJournals");
                }
            }

            if (!intentData.getMode().equalsIgnoreCase("CLONE")) {

                editamount.setText(result.getAmount());
            }

            segemntpaid.check(result.getPaid_by().equals("E") ? R.id.radiopaidyes : R.id.radiopaidno);

            segementreciept.check(result.getReceipt_attached().equals("Yes") ? R.id.radiorecieptyes : R.id.radiorecieptno);

            // The event type ID is kept in the view's tag, because submitForm reads the tag, not
            // the text, to decide whether an event was chosen.
            if (result.getIsEventRelated().equalsIgnoreCase("True")) {

                radioEventRelated.check(R.id.radioEventYes);

                tvSelectEvent.setText(result.getEventName());
                tvSelectEvent.setTag(result.getEventTypeID());

            } else {
                radioEventRelated.check(R.id.radioEventNo);
            }

        } catch (Exception e) {

            Log.e(TAG, "handleInsert(): " + e.getMessage(), e);
        }

        // Runs even when the copy above failed, so the form is never left hidden behind the
        // progress indicator.
        mainLayout.setVisibility(View.VISIBLE);

        hideProgress();
    }

    /**
     * Binds click handlers and copies mode, date, reason and default manager from intentData;
     * onSettingsLoaded and the prepare methods read mode and expenseReason later.
     */
    public void initViews() {

        findViewById(R.id.btnBack).setOnClickListener(this);
        headerText = findViewById(R.id.tvHeader);

        btnaddCLient.setOnClickListener(this);
        txtClient.setOnClickListener(this);

        mCmsManagerTV.setOnClickListener(this);

        btnaddmanagerCMS.setOnClickListener(this);

        mCmsManagerViewButton.setOnClickListener(this);

        defaultManager = intentData.getManagerName();
        formManagerNameView.setText(defaultManager);

        mode = intentData.getMode();

        txtdate.setText(intentData.getCalendarDate());

        expenseReason = intentData.getExpenseReason();

        setExpenseReasonText(expenseReason);

        AppCompatImageView categoryIcon = findViewById(R.id.ivExpenseTypeIcon);
        categoryIcon.setImageResource(R.drawable.ic_green_meals_updated);

        txtFormHeader.setText(intentData.getExpenseItemName());
        txtSubTypeForm.setText(intentData.getExpenseTypeName());

        radioEventRelated.setOnCheckedChangeListener(this);

        tvSelectEvent.setOnClickListener(this);

        // While the comment box has focus, the parent is asked not to intercept touches so the box
        // scrolls its own text inside a scrolling layout. A scroll action gives interception back
        // and is consumed; every other event returns false, so the box still handles it normally.
        editempcomment.setOnTouchListener(new View.OnTouchListener() {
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

        // Applies the same scrolling rule to the business purpose box.
        editbusiness.setOnTouchListener(new View.OnTouchListener() {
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
     * Wires the alcohol toggle, the attendees and link rows and the meeting type spinner. For the
     * alcohol group it uses the child's position instead of its ID: the first child shows the
     * business-hours and amount rows, and the second hides them.
     */
    public void setupListeners3() {

        segmentalcohol.setOnCheckedChangeListener((group, checkedId) -> {

            int index = segmentalcohol.indexOfChild(findViewById(checkedId));

            switch (index) {

                case 0:
                    linalcholbusiness.setVisibility(View.VISIBLE);
                    linalcholamount.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    linalcholbusiness.setVisibility(View.GONE);
                    linalcholamount.setVisibility(View.GONE);
                    break;
            }
        });

        // Request code 320 is matched in onActivityResult, which reads the attendeesName extra
        // back.
        mAttendeesLayout.setOnClickListener(v -> {

            Intent addAttendeesIntent = new Intent(Meals.this, ActivityAddAttendees.class);

            addAttendeesIntent.putExtra("attendeesName", attendeesName);

            startActivityForResult(addAttendeesIntent, 320);
        });

        imglink.setOnClickListener(view -> {

            Intent int_search = new Intent(Meals.this, activitywebView.class);
            startActivity(int_search);
        });

        // Positions 2 and 5 hide the manager layout and clear the CMS manager name. Position 0,
        // which submitForm treats as no choice for item "8", clears the name and its text and
        // hides the view button. Any other position shows the current name, and the view button is
        // hidden when that name is empty.
        meetingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 2 || i == 5) {
                    managerLayout.setVisibility(View.GONE);
                    cmsManagerName = "";

                } else if (i == 0) {

                    cmsManagerName = "";
                    mCmsManagerTV.setText(cmsManagerName);

                    mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                    managerLayout.setVisibility(View.GONE);

                } else {
                    mCmsManagerTV.setText(cmsManagerName);
                    if (TextUtils.isEmpty(cmsManagerName)) {
                        mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    public void hideManagerLayouts() {
        mExpenseGoesToLayout.setVisibility(View.GONE);
        mDefaultManagerLayout.setVisibility(View.GONE);
    }

    private void setupSpinner(Spinner spinner, String[] items) {
        spinner.setAdapter(new ArrayAdapter<>(this, R.layout.form_spinner_list_row, android.R.id.text1, items));
    }

    /**
     * Results from the CMS manager search and the journal screen both arrive as request 0, the
     * client search as request 1, and requests 2 and 3 both fill the budget code. The attendees
     * result under 320 is handled outside the RESULT_OK check and needs only non-null data with
     * the extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // Stores the journals JSON, manager ID and manager name. An empty JSON array, for
            // example "[]", clears the shown name and hides the view button even though
            // cmsManagerName still holds the returned value.
            if (requestCode == 0) {

                Log.i("JSONVALUE", data.getStringExtra("JSONVALUE"));

                journalsJson = data.getStringExtra("JSONVALUE");
                managerId = data.getStringExtra("managerID");

                cmsManagerName = data.getStringExtra("VALUE");

                try {
                    JSONArray jsonArray = new JSONArray(journalsJson);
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

            // A new client is shown by name and its ID kept as clientCode; for item "8" the
            // manager rows are then re-evaluated against the chosen meeting type.
            if (requestCode == 1) {

                txtClient.setText(data.getStringExtra("VALUE"));

                clientCode = data.getStringExtra("ID");

                if (intentData.getExpenseItemID().equals("8")) {
                    hideManagerLayoutForMeetingType();
                }

            }

            if (requestCode == 2) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }

            if (requestCode == 3) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }

        }

        if (requestCode == 320 && data != null && data.hasExtra("attendeesName")) {

            attendeesName = data.getStringExtra("attendeesName");

            if (!TextUtils.isEmpty(attendeesName)) {

            }

            txtEmployeeName.setText(attendeesName);
        }

    }

    /**
     * Only the event-related group reports here: yes shows the event type row and no hides it.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        switch (i) {

            case R.id.radioEventYes:
                llEventType.setVisibility(View.VISIBLE);
                break;

            case R.id.radioEventNo:
                llEventType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The base class handles the click first, and the cases below then act on the views this form
     * owns.
     */
    @Override
    public void onClick(View view) {

        super.onClick(view);

        switch (view.getId()) {

            // The first tap loads events from the server; later taps reuse the cached list while
            // it is non-empty.
            case R.id.tvSelectEvent:

                if (eventNames != null && !eventNames.isEmpty()) {

                    showEventDialog();

                } else {

                    loadEvents();
                }

                break;

            case R.id.ll_feedback_next:

                submitForm();

                break;

            // The name text and the add button open the same search. It needs a chosen client,
            // whose code and name are passed along, and it returns as request 0.
            case R.id.txtCMSmanager:

            case R.id.btnaddmanagerCMS:

                if (!TextUtils.isEmpty(clientCode)) {

                    Intent intent = new Intent(this, searchManager.class);
                    intent.putExtra("TYPE", 0);
                    intent.putExtra("mFormIntentData", intentData);
                    intent.putExtra("CName", txtClient.getText().toString());
                    intent.putExtra("EXPENSE_TYPE", expenseTypeName);
                    intent.putExtra("CLIENT_ID", clientCode);
                    startActivityForResult(intent, 0);
                } else {
                    CommonUtils.showToast(this, getString(R.string.client_cannot_empty));
                }
                break;

            case R.id.btnaddCLient:

            case R.id.txtClient:

                // Opens the search in client mode; the pick comes back as request 1 with VALUE as
                // the name and ID as the code.
                Intent intent = new Intent(this, searchManager.class);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 1);
                break;

            case R.id.btnBack:

            case R.id.ll_feedback_back:

                onBackPressed();
                break;

            // Opens the journal screen with the current manager, journals JSON and mode; its
            // result also uses request 0 and so updates the same fields as the manager search.
            case R.id.btnviewmanagerCMS:

                Intent intent1 = new Intent(this, getJournalActivity.class);
                intent1.putExtra("Manager_ID", managerId);
                intent1.putExtra("Manager_Name", cmsManagerName);
                intent1.putExtra("EXPENSE_TYPE", expenseTypeName);
                intent1.putExtra("JSONVALUE", journalsJson);
                intent1.putExtra("mode", intentData.getMode());
                intent1.putExtra("mainID", intentData.getMainID());
                startActivityForResult(intent1, 0);
                break;

        }
    }

    private void loadEvents() {

        // Without a connection nothing is fetched and the form stays open.
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }

        // The wait message stays until onEventsLoaded calls hideProgress on either its error or
        // its success path.
        showMessage(R.string.please_wait);

        mealsDisposables.add(mealsApiService.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        (result) -> {

                            onEventsLoaded(result);

                        }, this::handleError));

    }

    /**
     * Rebuilds both event lists from the response and then opens the picker. A hasError value of
     * "true", ignoring case, ends early with a toast and leaves the lists as they were.
     */
    private void onEventsLoaded(ResponseResultArray result) {

        if (result.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
            hideProgress();
            return;
        }

        eventNames = new ArrayList<>();
        eventTypeIds = new ArrayList<>();

        // If an element fails partway, the lists keep the pairs added so far; progress is still
        // hidden in finally and the dialog opens with whatever was loaded.
        try {

            // Add values to array list
            for (Result event : result.getResult()) {
                eventNames.add(event.getProp1());
                eventTypeIds.add(event.getProp2());
            }

        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        } finally {
            hideProgress();
        }

        showEventDialog();
    }

    /**
     * Does nothing while the list is null or empty, so a failed load shows no dialog.
     */
    private void showEventDialog() {

        if (eventNames != null && !eventNames.isEmpty()) {

            final Dialog dialog = new Dialog(this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_settings_listview);
            dialog.setCancelable(true);

            ListView listView = dialog.findViewById(R.id.dialoglist);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.tvSpinner, eventNames);

            listView.setAdapter(adapter);

            dialog.show();

            // The tapped position indexes both lists; for example, position 1 shows eventNames[1]
            // and stores eventTypeIds[1] in the tag that submitForm checks.
            listView.setOnItemClickListener((adapterView, view, position, l) -> {

                String mEventName = adapterView.getItemAtPosition(position).toString().trim();
                String mEventTypeId = eventTypeIds.get(position).trim();

                tvSelectEvent.setText(mEventName);
                tvSelectEvent.setTag(mEventTypeId);

                dialog.dismiss();
            });

        }

    }

    /**
     * Validates in a fixed order and stops at the first failing rule with a message: event choice,
     * client-related fields, required text fields, amounts and manager. Only when every rule
     * passes is the Form sent, to insert for INSERT and CLONE or update for UPDATE.
     */
    private void submitForm() {

        ExpenseUtils.hideKeyboard(this, editamount);

        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }

        // The shown date is converted back to ISO form for the request.
        String convertedDate = CommonUtils.toIsoDate(txtdate.getText().toString().trim());

        Log.e(TAG, "--------------------------Submitting Meals Form-----------------------------");
        Log.d(TAG, "Converted date: " + convertedDate);
        Log.d(TAG, "Expense Type ID: " + intentData.getExpenseTypeID());
        Log.d(TAG, "Expense Item ID: " + intentData.getExpenseItemID());

        Form mealsForm = new Form();

        // Wrap all form data validation in a single if-else block
        // so that, if any rule fails, the code inside else block will not execute

        if (radioEventRelated.getCheckedRadioButtonId() == R.id.radioEventYes) {

            // Choosing yes without picking an event leaves the tag null, so the submit stops here.
            if (tvSelectEvent.getTag() == null) {

                showMessage(getString(R.string.please_select_event));

                return;
            }

            mealsForm.setIsEventRelated("true");
            mealsForm.setEventTypeID(tvSelectEvent.getTag().toString().trim());
            mealsForm.setEventName(tvSelectEvent.getText().toString().trim());

        } else {
            mealsForm.setIsEventRelated("false");
        }

        // Exp_Reason_2 takes the value selected in the meeting type spinner
        if (expenseReason.equals(AppConstants.clientRelated)) {

            // For item "8", spinner position 0 counts as no meeting type chosen.
            if (intentData.getExpenseItemID().equals("8") && meetingTypeSpinner.getSelectedItemPosition() == 0) {

                showMessage(getString(R.string.select_meeting_type));

                return;
            }

            if (txtClient.getText().toString().trim().isEmpty()) {

                showMessage(getString(R.string.select_client));
                return;
            }

            if (intentData.getExpenseItemID().equals("8")) {
                mealsForm.setCMS_Manager_Name(TextUtils.isEmpty(cmsManagerName) ? "" : cmsManagerName);
            }

            // Joins the journalID of each JSON element with commas and drops the last comma; for
            // example, two elements with journalID "11" and "42" give "11,42," and then "11,42". A
            // parse failure is logged and Contact_Journal is left unset.
            if (!TextUtils.isEmpty(journalsJson)) {

                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(journalsJson);

                    journalIds = "";

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        journalIds += jsonObject.getString("journalID") + ",";
                    }

                    if (!TextUtils.isEmpty(journalIds)) {

                        mealsForm.setContact_Journal(journalIds.substring(0, journalIds.length() - 1).trim());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            mealsForm.setClient_Name(txtClient.getText().toString().trim().isEmpty() ? "" : txtClient.getText().toString().trim());

            mealsForm.setExpense_reason_2(meetingTypeSpinner.getSelectedItem().toString().isEmpty() ? "" : meetingTypeSpinner.getSelectedItem().toString());

            mealsForm.setIsClientRelated(true);

        } else {
            // Reasons that are not client-related send empty client, CMS manager and meeting type
            // values.
            mealsForm.setCMS_Manager_Name("");
            mealsForm.setClient_Name("");
            mealsForm.setExpense_reason_2("");
        }

        // Only the first empty required field is reported and focused; the client-manager field is
        // required only for item "8".
        if (editlocation.getText().toString().trim().isEmpty()) {
            editlocation.requestFocus();
            showMessage(getString(R.string.enter_location));

        } else if (editattende.getText().toString().trim().isEmpty()) {
            editattende.requestFocus();
            showMessage(getString(R.string.add_attadee_num));

        } else if ((intentData.getExpenseItemID().equals("8")) && editclientmanager.getText().toString().trim().isEmpty()) {
            editclientmanager.requestFocus();
            showMessage(getString(R.string.add_client_manager));

        } else if (txtEmployeeName.getText().toString().trim().isEmpty()) {
            txtEmployeeName.requestFocus();
            showMessage(getString(R.string.add_attadee_name));

        } else if (editbusiness.getText().toString().trim().isEmpty()) {
            editbusiness.requestFocus();
            showMessage(getString(R.string.enter_business_purpose));

        } else if (editamount.getText().toString().trim().isEmpty()) {
            editamount.requestFocus();
            showMessage(getString(R.string.enter_amount));

        } else {

            final String strAmount = editamount.getText().toString().trim();
            final String strAlchamount = editalcholamount.getText().toString().trim();

            double dblAmount;

            // dblAmount is assigned only when the text is neither empty nor a lone "." and is then
            // checked to be above zero; the later branches run only after that assignment. For
            // example, "12.50" gives 12.5, which is sent as "12.5".
            if (strAmount.isEmpty() || strAmount.equals(".") || (dblAmount = Double.parseDouble(strAmount)) <= 0) {
                editamount.requestFocus();
                showMessage(getString(R.string.enter_amount_valid));

            } else if (segmentalcohol.getCheckedRadioButtonId() == R.id.radioalcholyes
                    && editalcholamount.getText().toString().trim().isEmpty()) {
                // The alcohol amount is checked only when the first alcohol button is checked,
                // first for being present and then for being above zero.
                editalcholamount.requestFocus();
                showMessage(getString(R.string.enter_alchol_amount));

            } else if (segmentalcohol.getCheckedRadioButtonId() == R.id.radioalcholyes
                    && (strAlchamount.isEmpty() || strAlchamount.equals(".") || Double.parseDouble(strAlchamount) <= 0)) {
                editalcholamount.requestFocus();
                showMessage(getString(R.string.enter_alchol_amount_valid));

            } else if (segmentalcohol.getCheckedRadioButtonId() == R.id.radioalcholyes
                    && Double.parseDouble(strAmount) < Double.parseDouble(strAlchamount)) {
                // The alcohol share cannot exceed the total; for example, a total of 50 with an
                // alcohol amount of 60 is rejected.
                editalcholamount.requestFocus();
                showMessage(getString(R.string.amount_greater_than_alchol));

            } else {

                String strExpenseManager = managerView.getText().toString().trim();

                // The manager view showing its placeholder text counts as no manager chosen.
                if (strExpenseManager.isEmpty() || strExpenseManager.equals(getString(R.string.select_expense_manager))) {

                    showMessage(getString(R.string.select_expense_goes_to_manager));

                } else {

                    // The manager user name is sent with the fixed mail-domain suffix added back.
                    mealsForm.setManager_Name(strExpenseManager + "@corp.example");
                    // Child index 0 of the paid-by group maps to "E" and any other to "C"; for
                    // receipts, index 0 maps to "Yes".
                    mealsForm.setPaid_by(segemntpaid.indexOfChild(findViewById(segemntpaid.getCheckedRadioButtonId())) == 0 ? "E" : "C");
                    mealsForm.setReceipt_attached(segementreciept.indexOfChild(findViewById(segementreciept.getCheckedRadioButtonId())) == 0 ? "Yes" : "No");
                    mealsForm.setDate(convertedDate);
                    mealsForm.setAmount(String.valueOf(dblAmount));
                    mealsForm.setBudget_code(budgetCodeView.getText().toString().trim().isEmpty() ? "" : budgetCodeView.getText().toString().trim());
                    mealsForm.setBusiness_purpose(editbusiness.getText().toString().trim().isEmpty() ? "" : editbusiness.getText().toString().trim());
                    mealsForm.setExpense_Reason(expenseReason);
                    // Submits for the on-behalf user when that ID is non-empty, and otherwise for
                    // the signed-in user.
                    mealsForm.setUserid(SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? SessionManager.getInstance(getApplicationContext()).getUserId() : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
                    mealsForm.setManager_status("");
                    mealsForm.setEmployees_comment(editempcomment.getText().toString().trim().isEmpty() ? "" : editempcomment.getText().toString().trim());
                    mealsForm.setMain_id("");
                    mealsForm.setSpecialPerson_comments("");
                    mealsForm.setEX_For_Category("");
                    mealsForm.setDevice(getString(R.string.device_type));
                    mealsForm.setEX_For_Comments("");
                    mealsForm.setClient_Code(clientCode);
                    mealsForm.setExpenseAdmin_comments_for_manager("");
                    mealsForm.setExpenseAdmin_comments_for_employee("");
                    mealsForm.setVou_Sr_No(voucherId);
                    mealsForm.setStatus("");
                    mealsForm.setExpense_Item_ID(intentData.getExpenseItemID());
                    mealsForm.setExpense_type(txtFormHeader.getText().toString().trim());
                    mealsForm.setExpense_Type_Id(intentData.getExpenseTypeID());
                    mealsForm.setlocation(editlocation.getText().toString().trim().isEmpty() ? "" : editlocation.getText().toString().trim());
                    mealsForm.setattendees(editattende.getText().toString().trim());
                    mealsForm.setattendees_name(txtEmployeeName.getText().toString().trim());

                    // Insert and clone share one path; entertainment items also send the client
                    // manager and alcohol fields, and the alcohol amount and business-hours flag
                    // only when the first alcohol button is checked.
                    if (mode.equals("INSERT") || mode.equals("CLONE")) {

                        showMessage(R.string.please_wait);

                        Log.e(TAG, "Submitting Form Data: " + mealsForm.toString());

                        if (intentData.getExpenseItemID().equals("8")) {

                            mealsForm.setclient_manager_name(editclientmanager.getText().toString().trim());
                            mealsForm.setMain_expense(AppConstants.entertainment);
                            mealsForm.setalchoholic_charges(segmentalcohol.indexOfChild(findViewById(segmentalcohol.getCheckedRadioButtonId())) == 0 ? "Yes" : "No");

                            if (segmentalcohol.indexOfChild(findViewById(segmentalcohol.getCheckedRadioButtonId())) == 0) {
                                mealsForm.setalcohol_amount(editalcholamount.getText().toString().trim().isEmpty() ? "" : editalcholamount.getText().toString().trim());
                                mealsForm.setalcohol_during_business_hours(segementalcholbusiness.indexOfChild(findViewById(segementalcholbusiness.getCheckedRadioButtonId())) == 0 ? "Yes" : "No");
                            }

                            mealsDisposables.add(mealsApiService.insertEntertainment(mealsForm)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(
                                            (result) -> {

                                                onInsertResponse(result);

                                            }, this::handleError));

                        } else {

                            mealsForm.setMain_expense(AppConstants.meals);

                            mealsDisposables.add(mealsApiService.insertMeals(mealsForm)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(
                                            (result) -> {

                                                onInsertResponse(result);

                                            }, this::handleError));
                        }

                    }

                    // Updates carry the stored expense ID and the voucher number, and their
                    // response is handled by onUpdateResponse instead of onInsertResponse.
                    if (mode.equals("UPDATE")) {

                        showMessage(R.string.please_wait);

                        mealsForm.setID(intentData.getExpenseID());

                        Log.e(TAG, "Submitting Form Data: " + mealsForm.toString());

                        if (intentData.getExpenseItemID().equals("8")) {

                            mealsForm.setclient_manager_name(editclientmanager.getText().toString().trim());
                            mealsForm.setMain_expense(AppConstants.entertainment);
                            mealsForm.setalchoholic_charges(segmentalcohol.indexOfChild(findViewById(segmentalcohol.getCheckedRadioButtonId())) == 0 ? "Yes" : "No");

                            if (segmentalcohol.indexOfChild(findViewById(segmentalcohol.getCheckedRadioButtonId())) == 0) {
                                mealsForm.setalcohol_amount(editalcholamount.getText().toString().trim().isEmpty() ? "" : editalcholamount.getText().toString().trim());
                                mealsForm.setalcohol_during_business_hours(segementalcholbusiness.indexOfChild(findViewById(segementalcholbusiness.getCheckedRadioButtonId())) == 0 ? "Yes" : "No");
                            }

                            mealsDisposables.add(mealsApiService.updateEntertainment(mealsForm, voucherId)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(
                                            (result) -> {

                                                onUpdateResponse(result);

                                            }, this::handleError));

                        } else {

                            mealsForm.setMain_expense(AppConstants.meals);

                            mealsDisposables.add(mealsApiService.updateMeals(mealsForm, voucherId)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(
                                            (result) -> {

                                                onUpdateResponse(result);

                                            }, this::handleError));
                        }

                    }

                }

            }
        }

    }

    /**
     * Hides progress, then branches on the boolean result. A true result saves and moves on: a
     * duplicated line item flags a reload and closes this form and CommonForm; a clone may return
     * to the list or open details; a plain insert opens details. A false result shows the server
     * message.
     */
    private void onInsertResponse(ResponseResultBoolean result) {

        hideProgress();

        try {

            Log.i("DataRetro: ", "" + result.getResult());

            if (result.getResult()) {

                showMessage(getString(R.string.expense_saved));

                if (intentData.isLineItemDuplicate()) {

                    getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@corp.example"));

                    finish();

                    CommonForm.instance.finish();

                    return;
                }

                // Each saved clone is marked; details open once the clone set is complete or the
                // manager changed, and otherwise the amount and date are recorded and this screen
                // closes.
                if (mode.equals("CLONE")) {

                    getExpenseApp().markCloneSaved();

                    if (getExpenseApp().isCloneComplete() || isManagerChanged()) {

                        openExpenseDetails();

                        return;
                    }

                    // The recorded amount gets a "$" prefix; for example, "25" is stored as "$25".
                    getExpenseApp().addClonedExpense("$" + editamount.getText().toString(), txtdate.getText().toString());

                    finish();

                } else {

                    openExpenseDetails();
                }

            } else {

                showMessage(result.getMessage());
            }

        } catch (Exception e) {

            Log.e(TAG, "handleResponse(): " + e.getMessage(), e);
        }

    }

    /**
     * A successful update flags a reload for the manager's address, closes this form and
     * CommonForm, and shows a toast; a failure shows the server message and leaves the form open.
     */
    private void onUpdateResponse(ResponseResultBoolean result) {

        hideProgress();

        try {

            Log.i("DataRetro: ", "" + result.getResult());

            if (result.getResult()) {

                getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@corp.example"));

                finish();

                CommonForm.instance.finish();

                Toast.makeText(this, "Expense Updated", Toast.LENGTH_SHORT).show();

            } else {

                showMessage(result.getMessage());
            }

        } catch (Exception e) {

            Log.e(TAG, "handleUpdate(): " + e.getMessage(), e);
        }

    }

    /**
     * Opens the expense details for the saved voucher and clears this task's activities with
     * finishAffinity, so going back does not return to the form.
     */
    private void openExpenseDetails() {

        Intent expenseDetailsIntent = new Intent(this, ExpenseDetailsActivity.class);

        // No voucher number, or "0", opens the draft view; any other value opens the rejected
        // voucher with its ID.
        if (TextUtils.isEmpty(voucherId) || voucherId.equalsIgnoreCase("0")) {

            expenseDetailsIntent.putExtra("EXPENSE_STATUS", "draft");

        } else {
            // receiving voucherId means the expense is in Rejected stage
            expenseDetailsIntent.putExtra("EXPENSE_STATUS", "rejected");
            expenseDetailsIntent.putExtra("VOUCHER_ID", voucherId);
        }
        expenseDetailsIntent.putExtra("Amount", editamount.getText().toString());

        expenseDetailsIntent.putExtra("Amount_Type", (segemntpaid.indexOfChild(findViewById(segemntpaid.getCheckedRadioButtonId())) == 0 ? "E" : "C"));

        String managerMailAddress = managerView.getText().toString().concat("@corp.example");

        expenseDetailsIntent.putExtra("Manager_EmailId", managerMailAddress);
        expenseDetailsIntent.putExtra("Vou_Start_Date", CommonUtils.toIsoDate(intentData.getSelectedDate()));
        expenseDetailsIntent.putExtra("onBhalf", SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? "" : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());

        startActivity(expenseDetailsIntent);

        finishAffinity();
    }

    /**
     * Makes the form read-only by removing focusability and click handlers and disabling every
     * radio group; the add buttons become invisible rather than gone, so the layout does not
     * shift.
     */
    public void disableEditing() {

        meetingTypeSpinner.setEnabled(false);

        txtClient.setFocusable(false);

        txtClient.setOnClickListener(null);

        btnaddCLient.setOnClickListener(null);

        disableRadioButtons(expenseRadioGroup);

        editbusiness.setFocusable(false);
        txtdate.setFocusable(false);
        budgetCodeView.setFocusable(false);
        editempcomment.setFocusable(false);
        editattende.setFocusable(false);
        editalcholamount.setFocusable(false);
        editamount.setFocusable(false);
        editlocation.setFocusable(false);
        editclientmanager.setFocusable(false);

        disableRadioButtons(segemntpaid);
        disableRadioButtons(segementreciept);
        disableRadioButtons(segmentalcohol);
        disableRadioButtons(segementalcholbusiness);

        disableRadioButtons(radioEventRelated);

        mAttendeesLayout.setClickable(false);
        btnaddCLient.setVisibility(View.INVISIBLE);
        btnaddmanagerCMS.setVisibility(View.INVISIBLE);
        addBudgetButton.setVisibility(View.INVISIBLE);
        tvSelectEvent.setOnClickListener(null);

    }

    /**
     * Clearing the disposables drops pending callbacks so no response updates views after the
     * screen is gone; it is skipped when setup never created them.
     */
    @Override
    protected void onDestroy() {
        if (mealsDisposables != null) {
            mealsDisposables.clear();
        }
        super.onDestroy();
    }


}
