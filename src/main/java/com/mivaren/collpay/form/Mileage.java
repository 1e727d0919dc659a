/*
 * Runs the mileage expense form, which is opened for one of four modes (VIEW, UPDATE, CLONE,
 * INSERT) carried in intentData. onCreate binds views and reads the intent data, and setupFormData
 * copies mode, date and expense reason into fields that later steps read. onSettingsLoaded
 * requests the mileage rate for the form date, and handleMileageConfig stores it in
 * businessMileage. It then either fetches the saved expense into handleExpenseLoaded or opens an
 * empty insert form; both paths request the state list, which handleStates puts into the two state
 * spinners. Two text watchers derive net miles and amount from miles, commute miles and the rate,
 * and submitForm checks every field before it sends an insert or an update, whose replies go to
 * handleInsertResponse or handleUpdateResponse.
 */
package com.mivaren.collpay.form;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.mivaren.collpay.activities.ActExpenseReportUpdateNew;
import com.mivaren.collpay.activities.BaseFormActivity;
import com.mivaren.collpay.activities.activitywebView;
import com.mivaren.collpay.activities.addbudget;
import com.mivaren.collpay.activities.getJournalActivity;
import com.mivaren.collpay.activities.searchManager;
import com.mivaren.collpay.models.ContactJournalList;
import com.mivaren.collpay.models.ContactJournals;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.MileageConfigFromDateModel;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.models.StateResponseModel;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseCategory;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mileage extends BaseFormActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Yes/No choice for event-related expenses; onCheckedChanged shows the event row on Yes, and
     * submitForm reads the checked id to decide whether an event is required.
     */
    @BindView(R.id.radioEventRelated)
    RadioGroup radioEventRelated;
    @BindView(R.id.llEventType)
    LinearLayout llEventType;
    /**
     * The text holds the chosen event name and the view tag holds its id; a null tag with Yes
     * checked makes submitForm stop with a prompt.
     */
    @BindView(R.id.tvSelectEvent)
    MyEditText tvSelectEvent;

    /**
     * Values from a loaded expense, kept so the spinners can be set once their lists exist;
     * handleStates reads fromState and toState, so they must be assigned before the state response
     * arrives.
     */
    private String startingFrom, fromState, toState;
    /**
     * Taken from intentData in setupFormData and converted with toIsoDate when the details screen
     * is opened after an insert.
     */
    String selectedDate = "";
    @BindView(R.id.btnviewmanagerCMS)
    ImageView mCmsManagerViewButton;
    @BindView(R.id.txtCMSmanager)
    TextView mCmsManagerTV;
    /**
     * Commute miles, subtracted from editmiles by both text watchers to give net miles.
     */
    @BindView(R.id.editcomputemiles)
    EditText editcomputemiles;
    @BindView(R.id.editmiles)
    EditText editmiles;
    /**
     * Normally filled by the text watchers with two decimals; a loaded expense overwrites it with
     * the stored value.
     */
    @BindView(R.id.editnetmiles)
    EditText editnetmiles;
    @BindView(R.id.editfromcity)
    EditText editfromcity;
    @BindView(R.id.edittocity)
    EditText edittocity;
    @BindView(R.id.editfromzip)
    EditText editfromzip;
    @BindView(R.id.edittozip)
    EditText edittozip;
    @BindView(R.id.editempcomment)
    EditText editempcomment;
    /**
     * Filled by the watchers as net miles times businessMileage; submitForm rejects empty or
     * non-positive values, and applyAmountFilters is attached in onCreate.
     */
    @BindView(R.id.editamount)
    EditText editamount;
    /**
     * Items come from array_spinnerStart; position 0 counts as nothing chosen in submitForm.
     */
    @BindView(R.id.spinstartingfrom)
    Spinner spinstartingfrom;
    @BindView(R.id.spintostate)
    Spinner spintostate;
    /**
     * Filled by handleStates with a placeholder at position 0, so real states start at position 1.
     */
    @BindView(R.id.spinfromstate)
    Spinner spinfromstate;
    /**
     * Meeting type picker; positions 0, 2 and 5 hide the manager section, both in its listener and
     * in hideManagerLayoutForMeetingType.
     */
    @BindView(R.id.spmeettype)
    Spinner mMeetingTypeSP;
    @BindView(R.id.txtClient)
    TextView txtClient;
    @BindView(R.id.txtFormDate)
    TextView mFormDateTV;
    @BindView(R.id.btnaddCLient)
    ImageView btnaddCLient;
    @BindView(R.id.btnaddmanagerCMS)
    ImageView btnaddmanagerCMS;
    @BindView(R.id.imglink)
    ImageView imglink;
    @BindView(R.id.expenseGoesToLayout)
    View mExpenseGoesToLayout;
    @BindView(R.id.defaultManagerLayout)
    View mDefaultManagerLayout;
    @BindView(R.id.linmanager)
    LinearLayout linmanager;
    @BindView(R.id.linMettingType)
    LinearLayout linMettingType;
    @BindView(R.id.linclient)
    LinearLayout linclient;
    @BindView(R.id.mainLayout)
    View mainLayout;

    @BindView(R.id.txtHead)
    MyTextView mMainExpenseTypeTV;
    @BindView(R.id.txtSubTypeForm)
    MyTextView mExpenseSubTypeTV;
    @BindView(R.id.txtmeetingtype)
    MyTextView txtmeetingtype;

    /**
     * Parallel lists from the event fetch: index i of eventNames is shown in the dialog and index
     * i of eventIds becomes the tag. Both stay null until the first successful fetch, which
     * onClick uses to decide whether to fetch or just show the dialog.
     */
    private ArrayList<String> eventNames, eventIds;

    /**
     * mode is compared against the four mode names; clientCode comes from the loaded expense or
     * the client picker, and the CMS manager picker refuses to open while it is empty.
     */
    String mode, clientCode;
    /**
     * Set from the journal picker result (request code 0); cmsManagerName is also loaded from a
     * saved expense outside CLONE mode and cleared when the meeting type picks position 0, 2 or 5.
     */
    private String cmsManagerName, managerId;
    ImageView btnBack;

    TextView tvHeader;
    /**
     * Starts as the intent's reason; handleExpenseLoaded fills it from the saved expense only when
     * the intent gave an empty one. Many visibility and validation choices compare it with
     * AppConstants.clientRelated.
     */
    String expenseReason;

    /**
     * Name of the Mileage category constant, sent as Main_expense on submit and passed as
     * EXPENSE_TYPE to the journal and manager pickers.
     */
    private String expenseTypeName = ExpenseCategory.Mileage.name();

    /**
     * Without a connection nothing is fetched and the form stays open. On success
     * handleEventList fills the lists and opens the picker.
     */
    private void fetchEventList() {
        // Without a connection the call returns at once and no progress message is shown.
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }

        showMessage(R.string.please_wait);

        // The request runs on the io scheduler and its result is handled on the main thread;
        // adding it to formDisposables ties it to the form's disposables.
        formDisposables.add(formApiService.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> handleEventList(response), this::handleError));
    }

    /**
     * Turns the intent's calendar date into the yyyy-MM-dd form the config request takes. It first
     * parses a month abbreviation, day, comma and year; if that parse fails, ret stays null and
     * the slash-and-time format is tried. The result is null when neither pattern matches.
     */
    private String toYyyyMmDd(String mmmdmy) {
        // No locale is passed here, so month abbreviations are read in the device's default
        // locale.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String ret = null;
        try {
            ret = sdf2.format(sdf1.parse(mmmdmy));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(ret)) {
            return parseSlashDate(mmmdmy);
        }
        return ret;
    }

    /**
     * Reads dates shaped like month/day/year followed by a 12-hour time and AM/PM marker, with
     * English locale so the marker parses on any device; the time part is dropped in the output.
     * Returns null on a parse failure.
     */
    private String parseSlashDate(String mmmdmy) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String ret = null;
        try {
            ret = sdf2.format(sdf1.parse(mmmdmy));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Wires the help link, the meeting type picker and the expense-goes-to radio group; the radio
     * handler reads mode when it fires, so mode must already be set by setupFormData.
     */
    private void setupListeners4() {
        imglink.setOnClickListener(v ->
                startActivity(new Intent(Mileage.this, activitywebView.class)));

        mMeetingTypeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so the CMS manager name is cleared and both its
                // view button and the manager section are hidden.
                if (position == 0) {
                    cmsManagerName = "";
                    mCmsManagerTV.setText(cmsManagerName);
                    mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                    managerLayout.setVisibility(View.GONE);
                } else if (position == 2 || position == 5) {
                    managerLayout.setVisibility(View.GONE);
                    cmsManagerName = "";
                } else {
                    mCmsManagerTV.setText(cmsManagerName);
                    if (TextUtils.isEmpty(cmsManagerName)) {
                        mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        expenseRadioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            // The first option uses the default manager and budget code and
                            // removes the click listener so the manager cannot be picked by hand.
                            case R.id.radioexpenseone:
                                managerView.setVisibility(View.VISIBLE);
                                addBudgetButton.setVisibility(View.GONE);
                                managerView.setText(managerName);
                                budgetCodeView.setText(budgetCode);
                                managerView.setOnClickListener(null);
                                break;

                            // The second option asks the user to pick a manager; in VIEW mode the
                            // add-budget button and click listener are not attached, so the form
                            // stays read-only.
                            case R.id.radioexpensetwo:
                                managerView.setText(getString(R.string.select_expense_manager));
                                if (!mode.equalsIgnoreCase("VIEW")) {
                                    addBudgetButton.setVisibility(View.VISIBLE);
                                    managerView.setOnClickListener(Mileage.this);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * An error flag of "true" shows a toast and stops without opening the dialog. Otherwise prop1
     * of each result becomes a name and prop2 its id, in the same order, so both lists stay
     * aligned.
     */
    private void handleEventList(ResponseResultArray response) {
        if (response.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
            hideProgress();
            return;
        } else {
            eventNames = new ArrayList<String>();
            eventIds = new ArrayList<String>();

            // If reading a result throws, the loop stops and the lists keep the entries added so
            // far; the progress indicator is hidden in either case.
            try {
                for (Result result : response.getResult()) {
                    eventNames.add(result.getProp1());
                    eventIds.add(result.getProp2());
                }
            } catch (Exception e) {
                Log.i("MileageActivity", e.getMessage());
            } finally {
                hideProgress();
            }
        }
        // Reached only on success; showEventDialog itself does nothing when no names were read.
        showEventDialog();
    }

    /**
     * The rate is stored before any form load because the miles watchers multiply by it when
     * loaded values are set. n is 2 normally and 1 for a rejected expense, and it is passed on as
     * the second argument of getMileageDetail. A mode outside the four names leaves modeIndex at -1
     * and falls through to the VIEW path.
     */
    private void handleMileageConfig(MileageConfigFromDateModel response) {
        // Any other error flag just hides the progress indicator; the rate and the form stay
        // unset.
        if (response.getHasError().equalsIgnoreCase("false")) {
            Log.d("MileageConfigFromDate", response.toString());
            businessMileage = response.getResult().getBusinessMileage();
            ((TextView) findViewById(R.id.lbl_amount_miles)).setText("Amount(Net Miles x " + businessMileage + ")*");
            int n = 2;
            if (this.isRejected()) {
                this.hideExpenseLayouts();
                this.resetManagerSelection();
                n = 1;
            }
            // 0 = view, 1 = update, 2 = clone, 3 = insert
            int modeIndex = -1;
            switch (mode) {
                case "VIEW":
                    modeIndex = 0;
                    break;
                case "UPDATE":
                    modeIndex = 1;
                    break;
                case "CLONE":
                    modeIndex = 2;
                    break;
                case "INSERT":
                    modeIndex = 3;
                    break;
            }
            // UPDATE, CLONE and INSERT each return after their own loader; VIEW and any unknown
            // mode fall through to the read-only path.
            switch (modeIndex) {
                case 1:
                    loadForUpdate(n);
                    return;
                case 2:
                    loadCloneExpense(n);
                    return;
                case 3:
                    hideProgress();
                    showInsertForm();
                    return;
            }
            // The VIEW path hides the expense-goes-to and default-manager sections before
            // fetching.
            hideExpenseLayouts();
            loadForView(n);
        } else {
            hideProgress();
        }
    }

    /**
     * Copies a fetched expense into the form. Setting commute miles and then miles fires both
     * watchers, which compute net miles and amount; the stored net miles then overwrite the
     * computed one, and outside CLONE the stored amount does too, so a clone keeps the amount
     * recomputed at the current rate.
     */
    private void handleExpenseLoaded(ResponseResultObject response) {
        if (response.getHasError().equalsIgnoreCase("false")) {
            try {

                Result expenseDetails = response.getResult();

                String id = expenseDetails.getID();
                // An empty id leaves the intent's existing id in place.
                if (!TextUtils.isEmpty(id)) {
                    intentData.setID(id);
                }
                fromState = response.getResult().getFrom_state();
                toState = response.getResult().getTo_state();
                startingFrom = response.getResult().getStarting_from();

                // The state list is requested only after fromState and toState are stored, so
                // handleStates can select them when it arrives.
                formDisposables.add(formApiService.getState()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(model -> handleStates(model), this::handleError));

                editcomputemiles.setText(response.getResult().getCommute_miles());
                editmiles.setText(response.getResult().getMiles());
                editfromcity.setText(response.getResult().getFrom_city());
                edittocity.setText(response.getResult().getTo_city());
                editfromzip.setText(response.getResult().getFrom_Zip());
                edittozip.setText(response.getResult().getTo_Zip());
                editnetmiles.setText(response.getResult().getNet_miles());

                // The saved starting point is selected only when it exactly matches an entry of
                // array_spinnerStart; otherwise the spinner keeps its current position.
                List<String> spstart = Arrays.asList(getResources().getStringArray(R.array.array_spinnerStart));
                if (spstart.contains(startingFrom)) {
                    int indexstart = spstart.indexOf(startingFrom);
                    spinstartingfrom.setSelection(indexstart);
                }

                setupCommentSection(expenseDetails);

                setVoucherIdIfRejected(expenseDetails.getVou_Sr_No());

                showManagerStatusStrip();

                txtClient.setText(expenseDetails.getClient_Name());
                editempcomment.setText(expenseDetails.getEmployees_comment());

                // The displayed manager drops the mail-domain suffix; in CLONE mode the saved
                // manager is not copied, so the intent's default manager stays.
                if (!expenseDetails.getManager_Name().isEmpty() && !mode.equalsIgnoreCase("CLONE")) {
                    String managers = expenseDetails.getManager_Name();
                    defaultManager = managers.replace("@corp.example", "");
                    formManagerNameView.setText(defaultManager);
                }
                restoreDefaultManager();

                budgetCodeView.setText(expenseDetails.getbudget_code());

                clientCode = expenseDetails.getClient_Code();


                // Only VIEW mode reformats the saved date; other modes keep the calendar date set
                // from the intent.
                if (mode.equalsIgnoreCase("VIEW")) {
                    mFormDateTV.setText(expenseDetails.getDate().isEmpty() ? "" : CommonUtils.toMonthDayYear(response.getResult().getDate()));
                }

                String strMeetType = expenseDetails.getExpense_Reason_2();

                // The intent's expense reason wins; the saved one is used only when the intent
                // gave none.
                if (expenseReason.isEmpty()) {
                    setExpenseReasonText(expenseDetails.getExpense_Reason());
                    expenseReason = expenseDetails.getExpense_Reason();
                }

                updateMeetingTypeVisibility(expenseReason);

                // For client-related expenses with a meeting type: editable modes select a known
                // type in the spinner, while an unknown type or VIEW mode shows it as fixed text
                // in place of the spinner. With no meeting type, the CMS manager button and
                // manager section are hidden.
                if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
                    if (strMeetType.isEmpty()) {
                        mCmsManagerViewButton.setVisibility(View.GONE);
                        managerLayout.setVisibility(View.GONE);
                    } else if (!mode.equalsIgnoreCase("VIEW")) {
                        List<String> spmeett = Arrays.asList(getResources().getStringArray(R.array.array_spmeettype));
                        if (spmeett.contains(strMeetType)) {
                            int index = spmeett.indexOf(strMeetType);
                            meetingTypeSpinner.setSelection(index);
                            hideManagerLayoutForMeetingType();
                        } else {
                            txtmeetingtype.setText(strMeetType);
                            meetingTypeSpinner.setVisibility(View.GONE);
                            txtmeetingtype.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txtmeetingtype.setText(strMeetType);
                        meetingTypeSpinner.setVisibility(View.GONE);
                        txtmeetingtype.setVisibility(View.VISIBLE);

                        // In VIEW mode these two meeting types also hide the manager section, the
                        // same rule the spinner applies by position in editable modes.
                        if (strMeetType.equalsIgnoreCase(getString(R.string.consultant_meeting))
                                || strMeetType.equalsIgnoreCase(getString(R.string.others))) {
                            managerLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    managerLayout.setVisibility(View.GONE);
                    linMettingType.setVisibility(View.GONE);
                }

                ContactJournalList[] contactJournalResults = expenseDetails.getContactJournalList();
                // A clone starts without the original's CMS manager name and amount.
                if (!(intentData.getMode().equalsIgnoreCase("CLONE"))) {
                    cmsManagerName = expenseDetails.getCMS_Manager_Name();
                    mCmsManagerTV.setText(cmsManagerName);
                    editamount.setText(expenseDetails.getAmount());
                }

                // Each saved journal is rebuilt as a ContactJournals tied to this expense id and
                // the list is stored as JSON, both in selectedJournalsJson for submitForm and in
                // the selectedJournals preference; an expense without journals removes that
                // preference.
                if (contactJournalResults != null && contactJournalResults.length > 0) {

                    List<ContactJournals> contactJournals = new ArrayList<>();
                    if (!TextUtils.isEmpty(cmsManagerName)) {
                        mCmsManagerViewButton.setVisibility(View.VISIBLE);
                    }

                    for (ContactJournalList contactJournalList : contactJournalResults) {
                        ContactJournals contactJournal = new ContactJournals();
                        contactJournal.setID(contactJournalList.getID());
                        contactJournal.setExp_ID(response.getResult().getID());
                        contactJournal.setExpense_Type(contactJournalList.getExpense_Type());
                        contactJournal.setUserid(contactJournalList.getUserid());
                        contactJournal.setJournalID(contactJournalList.getJournalID());
                        contactJournal.setManagerID(contactJournalList.getManagerID());
                        contactJournal.setSNO(contactJournalList.getSNO());
                        contactJournal.setSubject(contactJournalList.getSubject());
                        contactJournal.setCrtd_Date(contactJournalList.getCrtd_Date());
                        contactJournal.setContact(contactJournalList.getContact());
                        contactJournals.add(contactJournal);
                    }

                    Gson gson = new Gson();
                    selectedJournalsJson = gson.toJson(contactJournals);
                    getExpenseApp().putPreference("selectedJournals", selectedJournalsJson);
                } else {
                    getExpenseApp().removePreference("selectedJournals");
                }

                // Event
                if (expenseDetails.getIsEventRelated().equalsIgnoreCase("True")) {
                    radioEventRelated.check(R.id.radioEventYes);
                    tvSelectEvent.setText(expenseDetails.getEventName());
                    tvSelectEvent.setTag(expenseDetails.getEventTypeID());
                } else {
                    radioEventRelated.check(R.id.radioEventNo);
                }
            } catch (Exception e) {
                Log.e("MileageActivity", "handleInsert(): " + e.getMessage(), e);
                hideProgress();
            }
            // The main layout becomes visible only when the response had no error; the progress
            // indicator is hidden either way.
            mainLayout.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    /**
     * Builds the from and to lists with a placeholder at index 0 followed by every state from the
     * response, so 50 states give 51 entries with the states at positions 1 to 50.
     */
    private void handleStates(StateResponseModel response) {
        if (response.getHasError().equalsIgnoreCase("false")) {

            String[] stateResultArray = response.getResult();
            String[] from_state = new String[stateResultArray.length + 1];
            String[] to_state = new String[stateResultArray.length + 1];

            from_state[0] = "Select from State";
            to_state[0] = "Select to State";
            for (int i = 0; i < stateResultArray.length; i++) {
                from_state[i + 1] = stateResultArray[i];
                to_state[i + 1] = stateResultArray[i];
            }

            ArrayAdapter<String> fromState_adapter = new ArrayAdapter<>(Mileage.this,
                    android.R.layout.simple_spinner_dropdown_item, from_state);
            ArrayAdapter<String> toState_adapter = new ArrayAdapter<>(Mileage.this,
                    android.R.layout.simple_spinner_dropdown_item, to_state);

            Log.d("MileageActivity", "handleState(): State list size: " + stateResultArray.length);

            spinfromstate.setAdapter(fromState_adapter);
            spintostate.setAdapter(toState_adapter);

            // Outside INSERT the saved states are selected by matching names; in INSERT the
            // progress indicator is not touched here because showInsertForm already hid it.
            if (!mode.equalsIgnoreCase("INSERT")) {
                if (fromState != null) {
                    int spinnerPosition = fromState_adapter.getPosition(fromState);
                    spinfromstate.setSelection(spinnerPosition);
                }

                if (toState != null) {
                    int spinnerPosition2 = toState_adapter.getPosition(toState);
                    spintostate.setSelection(spinnerPosition2);
                }
                hideProgress();
            }
        }
    }

    /**
     * A true result shows a saved message and then leaves the form; false shows the server's
     * message and keeps the form open for changes.
     */
    private void handleInsertResponse(ResponseResultBoolean response) {
        hideProgress();

        try {
            Log.i("DataRetro: ", response.getResult() + "");

            if (response.getResult()) {
                showMessage(getString(R.string.expense_saved));
                // A duplicated line item asks for a reload keyed by the full manager address and
                // closes both this form and the CommonForm instance.
                if (intentData.isLineItemDuplicate()) {
                    getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@corp.example"));
                    finish();
                    CommonForm.instance.finish();
                } else {
                    if (mode.equals("CLONE")) {

                        // For a clone this save is marked first; the details screen opens once all
                        // clones are done or the manager was changed, otherwise the amount with a
                        // dollar prefix and the shown date are recorded and the form closes.
                        getExpenseApp().markCloneSaved();

                        if (getExpenseApp().isCloneComplete() || isManagerChanged()) {
                            openExpenseDetails();
                        } else {
                            getExpenseApp().addClonedExpense("$ " + editamount.getText().toString(), mFormDateTV.getText().toString());
                            finish();
                        }
                    } else {
                        openExpenseDetails();
                    }
                }
            } else {
                showMessage(response.getMessage());
            }
        } catch (Exception e) {
            Log.i("MileageActivity", "handleSubmitResponse(): " + e.getMessage(), e);
        }
    }

    /**
     * A true result asks for a reload keyed by the full manager address, then closes this form and
     * the CommonForm instance and shows a short toast; false shows the server's message.
     */
    private void handleUpdateResponse(ResponseResultBoolean response) {
        hideProgress();

        try {
            Log.i("DataRetro: ", response.getResult() + "");

            if (response.getResult()) {
                getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@corp.example"));

                Intent intent;
                String extraIntent = "Vou_Start_Date";
                String vou_Start_Date;
                // The extras depend on the mode: CLONE uses LINE_AMOUNT and LINE_DATE with the
                // date as shown, while other modes use a draft status, the manager address and
                // Vou_Start_Date in ISO form.
                if (mode.equals("CLONE")) {
                    intent = new Intent(Mileage.this, ActExpenseReportUpdateNew.class);
                    intent.putExtra("LINE_AMOUNT", editamount.getText().toString());
                    extraIntent = "LINE_DATE";
                    vou_Start_Date = mFormDateTV.getText().toString();
                } else {
                    intent = new Intent(Mileage.this, ExpenseDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("EXPENSE_STATUS", "draft");
                    intent.putExtra("Manager_EmailId", managerView.getText().toString().concat("@corp.example"));
                    vou_Start_Date = CommonUtils.toIsoDate(mFormDateTV.getText().toString());
                }
                intent.putExtra(extraIntent, vou_Start_Date);
                finish();
                CommonForm.instance.finish();
                Toast.makeText(this, "Expense Updated", Toast.LENGTH_SHORT).show();
            } else {
                showMessage(response.getMessage());
            }
        } catch (Exception e) {
            Log.e("MileageActivity", "handleUpdate(): " + e.getMessage(), e);
        }
    }

    /**
     * The detail is fetched with the given n, and the meeting type and client rows are set from
     * expenseReason straight away, before the response arrives; handleExpenseLoaded may hide them
     * again.
     */
    private void loadCloneExpense(int n) {
        Log.i("EXP_REASON", expenseReason);
        formDisposables.add(formApiService
                .getMileageDetail(intentData.getExpenseID(), n)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> handleExpenseLoaded(response), this::handleError));

        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);

        } else {
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty form at once and fetches the state list; handleStates skips selecting saved
     * states in INSERT mode.
     */
    private void showInsertForm() {
        mainLayout.setVisibility(View.VISIBLE);
        formDisposables.add(formApiService.getState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(model -> handleStates(model), this::handleError));

        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);
        } else {
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }

    }

    private void loadForUpdate(int n) {
        tvHeader.setText(R.string.update_expense);

        formDisposables.add(formApiService
                .getMileageDetail(intentData.getExpenseID(), n)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> handleExpenseLoaded(response), this::handleError));

        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);
        } else {
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }

    }

    /**
     * The bottom button bar is hidden and the fields are locked right away, while the saved values
     * are still loading.
     */
    private void loadForView(int n) {
        tvHeader.setText(getString(R.string.view_expense));

        bottomLayout.setVisibility(View.GONE);

        formDisposables.add(formApiService
                .getMileageDetail(intentData.getExpenseID(), n)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> handleExpenseLoaded(response), this::handleError));

        this.lockFormForView();
    }

    /**
     * Sets the back button, header, mileage icon, the fixed main type label and the sub-type name
     * from intentData, then calls loadSettings.
     */
    private void initViews() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        tvHeader = findViewById(R.id.tvHeader);

        AppCompatImageView ivIcon = findViewById(R.id.ivExpenseTypeIcon);
        ivIcon.setImageResource(R.drawable.ic_car_rent);
        mMainExpenseTypeTV.setText("Business");
        mExpenseSubTypeTV.setText(intentData.getExpenseTypeName());

        loadSettings();
    }

    /**
     * Each entry uses the form_spinner_list_row layout with its text in the standard text1 view.
     */
    private void setupMeetingSpinner(Spinner spinner, String[] values) {
        ArrayAdapter<String> spmettadapter = new ArrayAdapter<>(this,
                R.layout.form_spinner_list_row,
                android.R.id.text1,
                values);
        spinner.setAdapter(spmettadapter);
    }

    /**
     * Does nothing when no events are loaded. The dialog has no title, can be cancelled, and a tap
     * stores the name as text and the id at the same index of eventIds as the tag.
     */
    private void showEventDialog() {
        if (eventNames != null && !eventNames.isEmpty()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_settings_listview);
            dialog.setCancelable(true);
            ListView settLV = dialog.findViewById(R.id.dialoglist);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.tvSpinner, eventNames);
            settLV.setAdapter(adapter);
            dialog.show();
            settLV.setOnItemClickListener((parent, view, position, id) -> {
                String selectedText = parent.getItemAtPosition(position).toString().trim();
                String selectedId = eventIds.get(position).trim();
                tvSelectEvent.setText(selectedText);
                tvSelectEvent.setTag(selectedId);
                dialog.dismiss();
            });
        }
    }

    /**
     * A voucher id that is not empty and not "0" marks a rejected expense: EXPENSE_STATUS is set
     * to rejected and VOUCHER_ID carries the id. Any other value sends EXPENSE_STATUS as draft.
     * finishAffinity then closes this activity together with the ones below it in the same task.
     */
    private void openExpenseDetails() {
        Intent intent = new Intent(Mileage.this, ExpenseDetailsActivity.class);

        String status = "draft";
        String paramName = "EXPENSE_STATUS";
        if (!TextUtils.isEmpty(voucherId) && !voucherId.equalsIgnoreCase("0")) {
            intent.putExtra("EXPENSE_STATUS", "rejected");
            paramName = "VOUCHER_ID";
            status = voucherId;
        }
        intent.putExtra(paramName, status);
        intent.putExtra("Amount", editamount.getText().toString());
        intent.putExtra("Manager_EmailId", managerView.getText().toString().concat("@corp.example"));
        intent.putExtra("Vou_Start_Date", CommonUtils.toIsoDate(selectedDate));
        intent.putExtra("onBhalf", SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? "" : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
        startActivity(intent);
        finishAffinity();
    }

    /**
     * selectedJournalsJson holds the chosen contact journals as a JSON array; journalIds is
     * rebuilt from it on each client-related submit.
     */
    String selectedJournalsJson, journalIds;

    /**
     * Checks run in a fixed order and the first failure shows its message, focuses the field and
     * returns without sending anything: connection, event, client-related fields, route fields,
     * miles fields, then amount and manager.
     */
    private void submitForm() {
        ExpenseUtils.hideKeyboard(this, editamount);

        if (!CommonUtils.checkInternetConnection(this)) return;

        Form form = new Form();

        // Event related
        if (radioEventRelated.getCheckedRadioButtonId() == R.id.radioEventYes) {
            if (tvSelectEvent.getTag() == null) {
                showMessage(getString(R.string.please_select_event));
                return;
            } else {
                form.setIsEventRelated("true");
                form.setEventTypeID(tvSelectEvent.getTag().toString().trim());
                form.setEventName(tvSelectEvent.getText().toString().trim());
            }
        } else {
            form.setIsEventRelated("false");
        }

        // The date sent is the shown form date converted to ISO form.
        String formattedDate = CommonUtils.toIsoDate(mFormDateTV.getText().toString());
        if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
            if (mMeetingTypeSP.getSelectedItemPosition() == 0) {
                showMessage(getString(R.string.select_meeting_type));
                mMeetingTypeSP.requestFocus();
                return;
            } else if (txtClient.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.select_client));
                txtClient.requestFocus();
                return;
            } else {
                // Each element's journalID is joined with commas and the trailing comma removed,
                // so ids a, b and c become "a,b,c". An element without that key throws, the catch
                // is taken and Contact_Journal is left unset.
                if (!TextUtils.isEmpty(selectedJournalsJson)) {
                    try {
                        JSONArray jsonObjectArray = new JSONArray(selectedJournalsJson);
                        journalIds = "";
                        for (int i = 0; i < jsonObjectArray.length(); i++) {
                            JSONObject responseJsonObject = jsonObjectArray.getJSONObject(i);
                            journalIds += responseJsonObject.getString("journalID") + ",";
                        }

                        if (!TextUtils.isEmpty(journalIds)) {
                            form.setContact_Journal(journalIds.substring(0, journalIds.length() - 1).trim());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                form.setCMS_Manager_Name(mCmsManagerTV.getText().toString().trim());
                form.setClient_Name(txtClient.getText().toString().trim().isEmpty() ? "" : txtClient.getText().toString().trim());
                form.setExpense_Reason_2(mMeetingTypeSP.getSelectedItem().toString());
                form.setIsClientRelated(true);
            }
        } else {
            form.setCMS_Manager_Name("");
            form.setClient_Name("");
            form.setExpense_Reason_2("");
        }

        if (editfromcity.getText().toString().trim().isEmpty()) {
            showMessage(getString(R.string.select_from_city));
            editfromcity.requestFocus();
            return;
        } else if (spinfromstate.getSelectedItemPosition() == 0 || spinfromstate.getCount() == 0) {
            showMessage(getString(R.string.select_from_state));
            spinfromstate.requestFocus();
            return;
        } else if (editfromzip.getText().toString().trim().isEmpty()) {
            editfromzip.requestFocus();
            showMessage(getString(R.string.select_from_zip));
            return;
        } else if (edittocity.getText().toString().trim().isEmpty()) {
            edittocity.requestFocus();
            showMessage(getString(R.string.select_to_city));
            return;
        } else if (spintostate.getSelectedItemPosition() == 0 || spintostate.getCount() == 0) {
            showMessage(getString(R.string.select_to_state));
            spintostate.requestFocus();
            return;
        } else if (edittozip.getText().toString().trim().isEmpty()) {
            edittozip.requestFocus();
            showMessage(getString(R.string.select_to_zip));
            return;
        } else if (spinstartingfrom.getSelectedItemPosition() == 0) {
            showMessage(getString(R.string.select_starting_from));
            spinstartingfrom.requestFocus();
            return;
        } else if (editmiles.getText().toString().trim().isEmpty()) {
            editmiles.requestFocus();
            showMessage(getString(R.string.select_miles));
            return;
        } else if (editcomputemiles.getText().toString().trim().isEmpty()) {
            editcomputemiles.requestFocus();
            showMessage(getString(R.string.select_compute_miles));
            return;
        } else if (editnetmiles.getText().toString().trim().isEmpty()) {
            editnetmiles.requestFocus();
            showMessage(getString(R.string.select_net_miles));
            return;
        } else if (editamount.getText().toString().trim().isEmpty()) {
            editamount.requestFocus();
            showMessage(getString(R.string.valid_amount));
            return;
        }

        String strAmount = editamount.getText().toString().trim();
        String strManagerName = managerView.getText().toString().trim();

        // A zero or negative amount marks the field with an error and shows a toast; the form is
        // not sent.
        if (Double.parseDouble(strAmount) <= 0) {
            editamount.setError(getString(R.string.valid_amount));
            editamount.requestFocus();
            CommonUtils.showToast(this, getString(R.string.valid_amount));
        } else if (strManagerName.isEmpty() || strManagerName.equals(getString(R.string.select_expense_manager))) {
            showMessage(getString(R.string.select_expense_goes_to_manager));
        } else {
            // The manager is sent as a full address by adding the mail-domain suffix back to the
            // displayed name.
            form.setManager_Name(strManagerName
                    .concat("@corp.example"));
            form.setDate(formattedDate);
            form.setFrom_city(editfromcity.getText().toString().trim());
            form.setTo_city(edittocity.getText().toString().trim());
            form.setTo_state(spintostate.getSelectedItem().toString());
            form.setFrom_state(spinfromstate.getSelectedItem().toString());
            form.setFrom_Zip(editfromzip.getText().toString().trim());
            form.setTo_Zip(edittozip.getText().toString().trim());
            form.setNet_miles(editnetmiles.getText().toString().trim());
            form.setCommute_miles(editcomputemiles.getText().toString().trim());
            form.setMiles(editmiles.getText().toString().trim());
            form.setStarting_from(spinstartingfrom.getSelectedItem().toString());
            form.setAmount(strAmount);
            form.setBudget_code(budgetCodeView.getText().toString().trim().isEmpty() ? "" : budgetCodeView.getText().toString().trim());
            // When acting on behalf of another user, that user's id is sent; otherwise the
            // signed-in user's id.
            form.setUserid(SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? SessionManager.getInstance(getApplicationContext()).getUserId() : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
            form.setManager_status("");
            form.setEmployees_comment(editempcomment.getText().toString().trim());
            form.setStatus("");
            form.setMain_id("");
            form.setSpecialPerson_comments("");
            form.setExpense_Reason(expenseReason);
            form.setEX_For_Category("");
            form.setDevice(getString(R.string.device_type));
            form.setEX_For_Comments("");
            form.setClient_Code(clientCode);
            form.setExpenseAdmin_comments_for_manager("");
            form.setExpenseAdmin_comments_for_employee("");
            form.setVou_Sr_No(voucherId);
            form.setExpense_Item_ID(intentData.getExpenseItemID());
            form.setExpense_Type_ID(intentData.getExpenseTypeID());
            form.setExpense_type("Business");
            form.setExpense_Type_Id(intentData.getExpenseTypeID());

            // INSERT and CLONE both create a new expense; UPDATE sends the expense id and voucher
            // id to the update call. VIEW mode sends nothing.
            if (mode.equals("INSERT") || mode.equals("CLONE")) {
                showMessage(R.string.please_wait);
                form.setMain_expense(expenseTypeName);
                Log.e("MileageActivity", "Submitting Mileage form: " + form.toString());
                formDisposables.add(formApiService
                        .insertMileage(form)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(response -> handleInsertResponse(response), this::handleError));
            }

            if (mode.equals("UPDATE")) {
                showMessage(R.string.please_wait);
                form.setMain_expense(expenseTypeName);
                form.setID(intentData.getExpenseID());
                Log.e("MileageActivity", "Submitting Mileage form: " + form.toString());
                formDisposables.add(formApiService
                        .updateMileage(form, voucherId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(response -> handleUpdateResponse(response), this::handleError));
            }
        }
    }

    /**
     * Puts the form in read-only mode: pickers are disabled, text fields lose focus or are
     * disabled, add buttons are hidden and click listeners are removed so no picker can open.
     */
    public void lockFormForView() {
        mMeetingTypeSP.setEnabled(false);
        spinstartingfrom.setEnabled(false);
        spinfromstate.setEnabled(false);
        spintostate.setEnabled(false);
        txtClient.setFocusable(false);
        mFormDateTV.setFocusable(false);
        budgetCodeView.setFocusable(false);
        editempcomment.setFocusable(false);
        editamount.setFocusable(false);
        editmiles.setFocusable(false);
        editcomputemiles.setFocusable(false);
        btnaddCLient.setVisibility(View.INVISIBLE);
        btnaddmanagerCMS.setVisibility(View.INVISIBLE);
        addBudgetButton.setVisibility(View.INVISIBLE);
        expenseRadioGroup.setClickable(false);
        mMeetingTypeSP.setEnabled(false);
        txtClient.setFocusable(false);
        txtClient.setOnClickListener(null);
        btnaddCLient.setOnClickListener(null);
        budgetCodeView.setFocusable(false);
        editempcomment.setFocusable(false);
        edittocity.setFocusable(false);
        editfromcity.setEnabled(false);
        editfromzip.setEnabled(false);
        edittozip.setEnabled(false);
        btnaddCLient.setVisibility(View.INVISIBLE);
        btnaddmanagerCMS.setVisibility(View.INVISIBLE);
        addBudgetButton.setVisibility(View.INVISIBLE);

        mCmsManagerTV.setOnClickListener(null);
        btnaddmanagerCMS.setOnClickListener(null);
        // Both radio groups are disabled through disableRadioButtons so their choices cannot be
        // changed.
        disableRadioButtons(expenseRadioGroup);
        // Event
        disableRadioButtons(radioEventRelated);
        tvSelectEvent.setOnClickListener(null);
    }


    /**
     * Copies mode, date, expense reason and default manager from intentData into the form and
     * attaches click and radio listeners. It also installs the two miles watchers, which read
     * businessMileage whenever miles change.
     */
    public void setupFormData() {
        tvHeader = findViewById(R.id.tvHeader);
        defaultManager = intentData.getManagerName();
        formManagerNameView.setText(defaultManager);
        Bundle bundle = getIntent().getExtras();
        mode = intentData.getMode();
        selectedDate = intentData.getSelectedDate();
        mFormDateTV.setText(intentData.getCalendarDate());
        expenseReason = intentData.getExpenseReason();
        setExpenseReasonText(expenseReason);
        btnaddCLient.setOnClickListener(this);
        txtClient.setOnClickListener(this);
        addBudgetButton.setOnClickListener(this);
        mCmsManagerViewButton.setOnClickListener(this);
        btnaddmanagerCMS.setOnClickListener(this);
        mCmsManagerTV.setOnClickListener(this);
        radioEventRelated.setOnCheckedChangeListener(this);
        tvSelectEvent.setOnClickListener(this);
        // Net miles and amount are shown with two decimals: 120 miles minus 20 commute miles at a
        // rate of 0.5 gives "100.00" and "50.00".
        DecimalFormat format = new DecimalFormat("0.00");
        editmiles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field clears both derived values.
                if (s.length() == 0) {
                    editnetmiles.setText("");
                    editamount.setText("");
                }

                // Partial inputs such as ".", "0." or ".0" in either miles field clear the outputs
                // and skip the math, which keeps "." away from parseDouble.
                if (editmiles.getText().toString().trim().equalsIgnoreCase(".0") ||
                        editmiles.getText().toString().trim().equalsIgnoreCase("0.0") ||
                        editmiles.getText().toString().trim().equalsIgnoreCase("0.") ||
                        editmiles.getText().toString().trim().equalsIgnoreCase(".") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase(".0") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase("0.0") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase("0.") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase(".")) {
                    editnetmiles.setText("");
                    editamount.setText("");
                } else {
                    // Both miles fields must be filled before computing; the outputs are cleared
                    // first so a rejected case leaves them empty.
                    if (s.length() != 0 && !editcomputemiles.getText().toString().isEmpty() && !editmiles.getText().toString().isEmpty() && !editcomputemiles.getText().toString().equals("") && !editmiles.getText().toString().equals("")) {
                        editnetmiles.setText("");
                        editamount.setText("");
                        double Piles = Double.parseDouble(editmiles.getText().toString());
                        double Cmmachine = Double.parseDouble(editcomputemiles.getText().toString());
                        double Total = (Piles - Cmmachine);
                        // businessMileage is a Double and is unboxed here, so it must already be
                        // set by handleMileageConfig when this runs.
                        double Tot = (businessMileage * Total);

                        // Miles below commute miles show a warning and leave both outputs empty.
                        if (Piles < Cmmachine) {
                            showMessage(getString(R.string.miles_should_greater));

                        } else {
                            Log.i("TOTALCHECK", "" + Tot);
                            editnetmiles.setText(format.format(Total));
                            editamount.setText(format.format(Tot));
                        }
                    }
                }
            }
        });

        // Same rules and math as the miles watcher, run when commute miles change.
        editcomputemiles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    editnetmiles.setText("");
                    editamount.setText("");
                }
                if (editmiles.getText().toString().trim().equalsIgnoreCase(".0") ||
                        editmiles.getText().toString().trim().equalsIgnoreCase("0.0") ||
                        editmiles.getText().toString().trim().equalsIgnoreCase("0.") ||
                        editmiles.getText().toString().trim().equalsIgnoreCase(".") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase(".0") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase("0.0") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase("0.") ||
                        editcomputemiles.getText().toString().trim().equalsIgnoreCase(".")) {
                    editnetmiles.setText("");
                    editamount.setText("");
                } else {
                    if (s.length() != 0 && !editcomputemiles.getText().toString().isEmpty() && !editmiles.getText().toString().isEmpty() && !editcomputemiles.getText().toString().equals("") && !editmiles.getText().toString().equals("")) {
                        editnetmiles.setText("");
                        editamount.setText("");
                        double Piles = Double.parseDouble(editmiles.getText().toString());
                        double Cmmachine = Double.parseDouble(editcomputemiles.getText().toString());
                        double Total = (Piles - Cmmachine);
                        double Tot = (businessMileage * Total);
                        if (Piles < Cmmachine) {
                            showMessage(getString(R.string.miles_should_greater));
                        } else {
                            Log.i("TOTALCHECK", "" + Tot);
                            editnetmiles.setText(format.format(Total));
                            editamount.setText(format.format(Tot));
                        }
                    }
                }
            }
        });
    }


    /**
     * Hides the expense-goes-to and default-manager sections for VIEW mode and rejected expenses.
     */
    public void hideExpenseLayouts() {
        mExpenseGoesToLayout.setVisibility(View.GONE);
        mDefaultManagerLayout.setVisibility(View.GONE);
    }

    /**
     * Only OK results are read. Code 0 is the journal or CMS manager picker, 1 the client picker,
     * and 2 and 3 the budget code picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent extras) {
        super.onActivityResult(requestCode, resultCode, extras);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                Log.i("JSONVALUE", extras.getStringExtra("JSONVALUE"));
                // An empty journal array clears the shown CMS manager and hides its view button,
                // though cmsManagerName keeps the returned value.
                selectedJournalsJson = extras.getStringExtra("JSONVALUE");
                managerId = extras.getStringExtra("managerID");
                cmsManagerName = extras.getStringExtra("VALUE");
                try {
                    JSONArray jsonObjectArray = new JSONArray(selectedJournalsJson);
                    if (jsonObjectArray.length() != 0) {
                        mCmsManagerTV.setText(cmsManagerName);
                        mCmsManagerViewButton.setVisibility(View.VISIBLE);
                    } else {
                        mCmsManagerTV.setText("");
                        mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                txtClient.setText(extras.getStringExtra("VALUE"));
                clientCode = extras.getStringExtra("ID");
                // A new client re-applies the meeting type rule for hiding the manager section.
                hideManagerLayoutForMeetingType();
            } else if (requestCode == 2) {
                budgetCodeView.setText(extras.getStringExtra("VALUE"));
            } else if (requestCode == 3) {
                budgetCodeView.setText(extras.getStringExtra("VALUE"));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioEventYes) {
            llEventType.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.radioEventNo) {
            llEventType.setVisibility(View.GONE);
        }
    }

    /**
     * Routes clicks to pickers with request codes that onActivityResult matches, or to back and
     * submit.
     */
    @Override
    public void onClick(View clickedView) {
        Intent intent;

        switch (clickedView.getId()) {
            case R.id.btnaddBudget:
                intent = new Intent(Mileage.this, addbudget.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.btnaddCLient:
            case R.id.txtClient:
                intent = new Intent(Mileage.this, searchManager.class);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.btnviewmanagerCMS:
                intent = new Intent(Mileage.this, getJournalActivity.class);
                intent.putExtra("Manager_ID", managerId);
                intent.putExtra("Manager_Name", cmsManagerName);
                intent.putExtra("EXPENSE_TYPE", expenseTypeName);
                intent.putExtra("JSONVALUE", selectedJournalsJson);
                intent.putExtra("mode", intentData.getMode());
                intent.putExtra("mainID", intentData.getMainID());
                startActivityForResult(intent, 0);
                break;
            case R.id.btnaddmanagerCMS:
            // The CMS manager picker needs a client first, because it is given the client code and
            // name.
            case R.id.txtCMSmanager:
                if (!TextUtils.isEmpty(clientCode)) {
                    intent = new Intent(Mileage.this, searchManager.class);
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

            case R.id.txtdefaultmnger:
                showManagerSelection();
                break;

            case R.id.ll_feedback_back:
            case R.id.btnBack:
                this.finish();
                break;
            case R.id.ll_feedback_next:
                submitForm();
                break;

            case R.id.tvSelectEvent:
                // Events are fetched once; later taps reuse the cached lists.
                if (eventNames == null || eventNames.isEmpty())
                    fetchEventList();
                else
                    showEventDialog();
                break;
        }
    }

    /**
     * Views are bound before any method touches them, and intentData is replaced only when the
     * intent carries formIntentData. initViews, setupFormData and setupListeners4 run in that
     * order, and the meeting type adapter is set last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mileage);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("formIntentData")) {
            intentData = getIntent().getParcelableExtra("formIntentData");
            Log.e("MileageActivity", "Got values from Intent: " + intentData.toString());
        }

        setupFeedbackButtons(this, this);
        applyAmountFilters(editamount);
        initViews();
        setupFormData();
        setupListeners4();

        setupMeetingSpinner(mMeetingTypeSP, getResources().getStringArray(R.array.array_spmeettype));
    }

    /**
     * The config call gets the calendar date converted by toYyyyMmDd; its result goes to
     * handleMileageConfig on the main thread.
     */
    @Override
    protected void onSettingsLoaded() {
        formDisposables
                .add(formApiService.getMileageConfig(toYyyyMmDd(intentData.getCalendarDate()))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(response -> {
                            handleMileageConfig(response);
                        }, this::handleError));
    }

    /**
     * Positions 0, 2 and 5 hide the manager row; other positions leave its visibility as it was.
     */
    @Override
    protected void hideManagerLayoutForMeetingType() {
        int selected = mMeetingTypeSP.getSelectedItemPosition();
        if (selected == 0 || selected == 2 || selected == 5) {
            linmanager.setVisibility(View.GONE);
        }
    }

    /**
     * Rate per net mile from the config response; null until handleMileageConfig succeeds.
     */
    private Double businessMileage;
}
