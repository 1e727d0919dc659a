/*
 * Runs the screen that creates, edits, clones or views an air-fare or luggage expense, with the
 * mode taken from the parcelable form data in the launching intent. onCreate reads that data and
 * wires the listeners. onSettingsLoaded then sets up the screen for the mode and, in every mode
 * but INSERT, asks formApiService for the saved expense so that handleFormLoaded can fill the
 * fields. Airport, client and journal pickers return through onActivityResult, keyed by request
 * code. submitForm checks the fields in a fixed order, builds a Form and sends an insert or an
 * update, and the response handler decides which screen comes next.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.BaseFormActivity;
import com.mivaren.collpay.activities.activitywebView;
import com.mivaren.collpay.activities.getJournalActivity;
import com.mivaren.collpay.activities.searchAirport;
import com.mivaren.collpay.activities.searchManager;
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
import com.mivaren.collpay.utility.ExpenseCategory;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Air extends BaseFormActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * managerId and cmsManagerName are set by the journal picker result and passed back to
     * getJournalActivity. journalsJson holds the chosen journals as a JSON array, either returned
     * by the picker or serialized in handleFormLoaded. contactJournalIds is rebuilt from it on
     * each submit. mode and expenseReason are first set in setupClickListeners, so they are null
     * before that runs.
     */
    private String managerId, cmsManagerName, clientCode, expenseReason, mode, contactJournalIds, journalsJson;
    /**
     * Both lists are filled together from one response, so the same index names and identifies the
     * same event. They stay null until the first fetch, and onClick uses that to choose between
     * fetching the list and showing the dialog.
     */
    private ArrayList<String> eventNames, eventIds;
    @BindView(R.id.editreason)
    EditText editreason;

    @BindView(R.id.linmorethanthree)
    LinearLayout linmorethanthree;

    @BindView(R.id.segementthreeemore)
    RadioGroup segementthreeemore;

    @BindView(R.id.linbulky)
    LinearLayout linbulky;

    @BindView(R.id.segemntbulky)
    RadioGroup segemntbulky;

    @BindView(R.id.linextrabag)
    LinearLayout linextrabag;

    @BindView(R.id.segmentextrabag)
    RadioGroup segmentextrabag;

    @BindView(R.id.txtSubTypeForm)
    MyTextView txtSubTypeForm;

    @BindView(R.id.txtFormHeader)
    MyTextView txtFormHeader;

    @BindView(R.id.linclient)
    LinearLayout linclient;

    @BindView(R.id.linreason)
    LinearLayout linreason;

    @BindView(R.id.segmentBooking)
    RadioGroup segmentBooking;

    @BindView(R.id.editbusiness)
    EditText editbusiness;

    @BindView(R.id.txttoloc)
    TextView txttoloc;

    @BindView(R.id.btnaddtoloc)
    ImageView btnaddtoloc;

    @BindView(R.id.txtfromloc)
    TextView txtfromloc;

    @BindView(R.id.btnaddfromloc)
    ImageView btnaddfromloc;

    @BindView(R.id.txtCMSmanager)
    TextView mCmsManagerTV;

    @BindView(R.id.llexpensegoesto)
    View mExpenseGoesToLayout;

    @BindView(R.id.lldefaultmanager)
    View mDefaultManagerLayout;

    @BindView(R.id.btnaddmanagerCMS)
    View btnaddmanagerCMS;

    @BindView(R.id.txtdate)
    TextView txtdate;

    @BindView(R.id.editemployee)
    EditText editempcomment;

    @BindView(R.id.editamount)
    EditText editamount;

    @BindView(R.id.segemntpaid)
    RadioGroup segemntpaid;

    @BindView(R.id.segementreciept)
    RadioGroup segementreciept;

    @BindView(R.id.btnviewmanagerCMS)
    View mCmsManagerViewButton;

    @BindView(R.id.tvSelectEvent)
    MyEditText tvSelectEvent;

    @BindView(R.id.txtClient)
    TextView txtClient;

    @BindView(R.id.btnaddCLient)
    ImageView btnaddCLient;

    @BindView(R.id.imgLink)
    ImageView imglink;

    @BindView(R.id.mainlayout)
    View mainLayout;

    @BindView(R.id.llEventType)
    LinearLayout llEventType;

    @BindView(R.id.radioEventRelated)
    RadioGroup radioEventRelated;

    @BindView(R.id.linMettingType)
    LinearLayout linMettingType;

    @BindView(R.id.txtmeetingtype)
    MyTextView txtmeetingtype;

    /**
     * Sent as EXPENSE_TYPE to both the CMS manager picker and the journal viewer started from
     * onClick.
     */
    private String expenseTypeKey = ExpenseCategory.AirFare.name();
    /**
     * Bound by findViewById in setupClickListeners rather than by ButterKnife. The setupUpdateMode
     * and setupViewMode methods write to it, so they depend on setupClickListeners having run
     * first.
     */
    private TextView headerTV;

    /**
     * The request runs on an IO thread and its result is handled on the main thread.
     * handleEventList fills the lists and opens the picker. The subscription is kept in
     * formDisposables.
     */
    private void fetchEventList() {
        // With no connection nothing is fetched and the form stays open.
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }
        showMessage(R.string.please_wait);

        formDisposables.add(formApiService.getEvents().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::handleEventList, this::handleError));
    }

    private void handleEventList(ResponseResultArray eventLists) {
        // hasError is a string compared case-insensitively with "true", so any other value, such
        // as "false" or empty, is handled as a successful response.
        if (eventLists.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(Air.this, getString(R.string.something_is_not_working_message));
            hideProgress();
            return;
        }
        // Fresh lists replace any earlier ones, so fetching again never appends duplicate events.
        eventNames = new ArrayList<>();
        eventIds = new ArrayList<>();
        // If reading a result throws, the lists keep the entries added before the failure and the
        // error is only logged. The dialog is still offered with those entries.
        try {
            for (Result status : eventLists.getResult()) {
                eventNames.add(status.getProp1());
                eventIds.add(status.getProp2());
            }
        } catch (Exception e) {
            Log.i("AirFormActivity", e.getMessage());
        } finally {
            hideProgress();
        }
        // showEventDialog returns without a dialog when no names were collected.
        showEventDialog();
    }

    /**
     * Copies the saved expense into the form for UPDATE, CLONE and VIEW, and decides which
     * manager, meeting-type and reason widgets stay visible. It also stores the selected contact
     * journals for the journal viewer and for submitForm.
     */
    private void handleFormLoaded(ResponseResultObject response) {
        // All steps share one try, so an exception from any getter stops the filling at that
        // point. The layout is still made visible and progress hidden afterward.
        try {
            Result result = response.getResult();
            setupCommentSection(result);
            setVoucherIdIfRejected(result.getVou_Sr_No());
            showManagerStatusStrip();

            if (!TextUtils.isEmpty(result.getID())) {
                intentData.setID(result.getID());
            }

            txtClient.setText(result.getClient_Name());
            editempcomment.setText(result.getEmployees_comment());
            editbusiness.setText(result.getBusiness_purpose());
            txttoloc.setText(result.getLocation_to());
            txtfromloc.setText(result.getLocation_from());

            // The stored manager name carries the mail domain suffix that submitForm appends, and
            // the suffix is stripped here for display. In CLONE mode the manager set from the
            // intent in setupClickListeners is kept instead.
            if (!result.getManager_Name().isEmpty()) {
                if (!mode.equalsIgnoreCase("CLONE")) {
                    defaultManager = result.getManager_Name().replace("@corp.example", "");
                    formManagerNameView.setText(defaultManager);
                }
            }

            // Runs after defaultManager may have been replaced from the response, so in every mode
            // but CLONE it works with the saved manager.
            restoreDefaultManager();

            budgetCodeView.setText(result.getbudget_code());
            clientCode = result.getClient_Code();

            // Each group maps a stored value onto one of two buttons. Paid_by "E" selects the yes
            // button and any other value the no button. The other groups compare with "Yes", so
            // "No" or an empty value selects the second button.
            segemntpaid.check(result.getPaid_by().equals("E") ? R.id.radiopaidyes : R.id.radiopaidno);
            segementreciept.check(result.getReceipt_attached().equals("Yes") ? R.id.radiorecieptyes : R.id.radiorecieptno);
            segementthreeemore.check(result.getMoreThan6Days().equals("Yes") ? R.id.radiomoreone : R.id.radiomoretwo);
            segmentBooking.check(result.getBooking_axion().equals("Yes") ? R.id.radiobookyes : R.id.radiobookno);
            segemntbulky.check(result.getHeavyMaterials().equals("Yes") ? R.id.radiobulkyone : R.id.radiobulkytwo);
            segmentextrabag.check(result.getIncludesCompanyRecords().equals("Yes") ? R.id.radioextraone : R.id.radioextratwo);
            editreason.setText(result.getBusiness_purpose_axion());

            if (mode.equalsIgnoreCase("VIEW")) {
                // Only VIEW shows the stored date. Other modes keep the calendar date placed from
                // the intent, and an empty stored date shows as empty text.
                txtdate.setText(!result.getDate().isEmpty() ? CommonUtils.toMonthDayYear(response.getResult().getDate()) : "");
            }

            String expense_Reason2 = result.getExpense_Reason_2();

            // The reason from the intent wins. The saved reason is shown and adopted only when the
            // intent gave an empty one.
            if (expenseReason.isEmpty()) {
                setExpenseReasonText(result.getExpense_Reason());
                expenseReason = result.getExpense_Reason();
            }

            updateMeetingTypeVisibility(expenseReason);

            // For a client-related expense, the secondary reason drives the meeting-type widgets.
            // An empty value hides the CMS manager controls. Outside VIEW, a value found in
            // array_spmeettype selects that spinner entry (a value at index 3 selects position 3),
            // while an unknown value replaces the spinner with plain text. In VIEW the plain text
            // is always used, and the manager layout hides for the consultant_meeting and others
            // strings.
            if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
                if (expense_Reason2.isEmpty()) {
                    mCmsManagerViewButton.setVisibility(View.GONE);
                    managerLayout.setVisibility(View.GONE);
                } else if (!mode.equalsIgnoreCase("VIEW")) {
                    List<String> meetingTypes = Arrays.asList(getResources().getStringArray(R.array.array_spmeettype));
                    if (meetingTypes.contains(expense_Reason2)) {
                        int position = meetingTypes.indexOf(expense_Reason2);
                        meetingTypeSpinner.setSelection(position);
                        hideManagerLayoutForMeetingType();
                    } else {
                        txtmeetingtype.setText(expense_Reason2);
                        meetingTypeSpinner.setVisibility(View.GONE);
                        txtmeetingtype.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtmeetingtype.setText(expense_Reason2);
                    meetingTypeSpinner.setVisibility(View.GONE);
                    txtmeetingtype.setVisibility(View.VISIBLE);
                    if (expense_Reason2.equalsIgnoreCase(getString(R.string.consultant_meeting)) || expense_Reason2.equalsIgnoreCase(getString(R.string.others))) {
                        managerLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                managerLayout.setVisibility(View.GONE);
                linMettingType.setVisibility(View.GONE);
            }

            ContactJournalList[] contactJournalList = result.getContactJournalList();

            // In CLONE mode the CMS manager name and the amount of the source expense are not
            // copied, so those fields keep whatever the form already had.
            if (!intentData.getMode().equalsIgnoreCase("CLONE")) {
                cmsManagerName = result.getCMS_Manager_Name();
                mCmsManagerTV.setText(cmsManagerName);
                editamount.setText(result.getAmount());
            }

            // Each journal is rebuilt as a ContactJournals tagged with this expense ID. The list
            // is then serialized to journalsJson for submitForm and getJournalActivity and stored
            // in the "selectedJournals" preference. With no journals that preference is removed,
            // so no earlier selection stays stored.
            if (contactJournalList != null && contactJournalList.length > 0) {
                List<ContactJournals> selectedJournals = new ArrayList<>();

                // The view button appears only when a CMS manager name is known at this point.
                if (!TextUtils.isEmpty(cmsManagerName)) {
                    mCmsManagerViewButton.setVisibility(View.VISIBLE);
                }

                for (ContactJournalList journalList : contactJournalList) {
                    ContactJournals journal = new ContactJournals();
                    journal.setID(journalList.getID());
                    journal.setExp_ID(response.getResult().getID());
                    journal.setExpense_Type(journalList.getExpense_Type());
                    journal.setUserid(journalList.getUserid());
                    journal.setJournalID(journalList.getJournalID());
                    journal.setManagerID(journalList.getManagerID());
                    journal.setSNO(journalList.getSNO());
                    journal.setSubject(journalList.getSubject());
                    journal.setCrtd_Date(journalList.getCrtd_Date());
                    journal.setContact(journalList.getContact());

                    selectedJournals.add(journal);
                }

                com.google.gson.Gson gson = new com.google.gson.Gson();
                journalsJson = gson.toJson(selectedJournals);
                getExpenseApp().putPreference("selectedJournals", journalsJson);
            } else {
                getExpenseApp().removePreference("selectedJournals");
            }

            segemntpaid.check(result.getPaid_by().equals("E") ? R.id.radiopaidyes : R.id.radiopaidno);
            segementreciept.check(result.getReceipt_attached().equals("Yes") ? R.id.radiorecieptyes : R.id.radiorecieptno);

            // Index 1 is the second button of segmentBooking, the one that shows the reason row in
            // the segmentBooking listener as well.
            if (segmentBooking.indexOfChild(findViewById(segmentBooking.getCheckedRadioButtonId())) == 1) {
                linreason.setVisibility(View.VISIBLE);
            }

            // The flag is compared case-insensitively with "True". The event ID goes into the tag
            // because submitForm reads the tag as EventTypeID and treats a null tag as no event
            // chosen.
            if (result.getIsEventRelated().equalsIgnoreCase("True")) {
                radioEventRelated.check(R.id.radioEventYes);
                tvSelectEvent.setText(result.getEventName());
                tvSelectEvent.setTag(result.getEventTypeID());
            } else {
                radioEventRelated.check(R.id.radioEventNo);
            }

        } catch (Exception e) {
            Log.e("AirFormActivity", "handleInsert(): " + e.getMessage(), e);
        }

        // Reached after a caught exception too, so a partly filled form is still shown and
        // progress is hidden.
        mainLayout.setVisibility(View.VISIBLE);
        hideProgress();
    }

    /**
     * Handles insert results from INSERT and CLONE. On success, a duplicated line item requests a
     * reload for the manager's address and closes this form and CommonForm.instance. A clone is
     * counted as saved and opens the details screen once all clones are saved or the manager
     * changed; otherwise it records its amount and date and just finishes. Any other insert opens
     * the details screen. On failure the server's message is shown.
     */
    private void handleSaveResponse(ResponseResultBoolean response) {
        hideProgress();
        try {
            Log.d("AirFormActivity", "handleUpdate(): " + response.toString());

            if (response.getResult()) {
                showMessage(getString(R.string.expense_saved));
                if (intentData.isLineItemDuplicate()) {
                    getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@corp.example"));
                    finish();
                    CommonForm.instance.finish();
                } else if (mode.equals("CLONE")) {
                    getExpenseApp().markCloneSaved();
                    if (getExpenseApp().isCloneComplete() || isManagerChanged()) {
                        openExpenseDetails();
                    } else {
                        // The amount gets a dollar prefix, so "120.50" is recorded as "$120.50".
                        getExpenseApp().addClonedExpense("$" + editamount.getText().toString(), txtdate.getText().toString());
                        finish();
                    }
                } else {
                    openExpenseDetails();
                }
            } else {
                showMessage(response.getMessage());
            }
        } catch (Exception e) {
            Log.e("AirFormActivity", "handleResponse(): " + e.getMessage(), e);
        }
    }

    /**
     * Only UPDATE submissions arrive here. On success it requests a reload keyed by the manager's
     * full address, closes this form and CommonForm.instance, and shows a toast. On failure the
     * server's message is shown.
     */
    private void handleUpdateResponse(ResponseResultBoolean response) {
        hideProgress();
        try {
            Log.d("AirFormActivity", "handleUpdate(): " + response.toString());

            if (response.getResult()) {
                getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@corp.example"));
                finish();
                CommonForm.instance.finish();
                Toast.makeText(this, "Expense Updated", Toast.LENGTH_SHORT).show();
            } else {
                showMessage(response.getMessage());
            }
        } catch (Exception e) {
            Log.e("AirFormActivity", "handleUpdate(): " + e.getMessage(), e);
        }
    }

    /**
     * These visibilities depend only on the intent's item and reason. handleFormLoaded may change
     * them again once the response is handled.
     */
    private void loadCloneForm(int isRejected) {
        // Item ID "10" shows three extra question rows. submitForm sends their answers only while
        // linmorethanthree is visible, so this check decides whether those fields are sent at all.
        if (intentData.getExpenseItemID().equals("10")) {
            linextrabag.setVisibility(View.VISIBLE);
            linmorethanthree.setVisibility(View.VISIBLE);
            linbulky.setVisibility(View.VISIBLE);
        }

        // The source expense is loaded as in UPDATE. Its response arrives after the visibility
        // lines below have already run, so handleFormLoaded has the last word on these rows.
        formDisposables.add(formApiService.getAirFareDetail(intentData.getExpenseID(), isRejected)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleFormLoaded, this::handleError));

        // The test here is case-sensitive, while handleFormLoaded compares the reason
        // case-insensitively.
        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);
        } else {
            managerLayout.setVisibility(View.GONE);
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is fetched in INSERT, so the layout is shown at once and only the item ID and reason
     * decide which rows appear.
     */
    private void setupInsertMode() {
        mainLayout.setVisibility(View.VISIBLE);
        if (intentData.getExpenseItemID().equals("10")) {
            linextrabag.setVisibility(View.VISIBLE);
            linmorethanthree.setVisibility(View.VISIBLE);
            linbulky.setVisibility(View.VISIBLE);
        }

        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);
        } else {
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header, then loads the saved expense. mainLayout is made visible by
     * handleFormLoaded when the response is handled.
     */
    private void setupUpdateMode(int isRejected) {
        headerTV.setText(R.string.update_expense);

        if (intentData.getExpenseItemID().equals("10")) {
            linextrabag.setVisibility(View.VISIBLE);
            linmorethanthree.setVisibility(View.VISIBLE);
            linbulky.setVisibility(View.VISIBLE);
        }

        formDisposables.add(formApiService.getAirFareDetail(intentData.getExpenseID(), isRejected)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleFormLoaded, this::handleError));
    }

    /**
     * The bottom bar is hidden and the fields are disabled right away, before the response
     * arrives. handleFormLoaded still fills them, because setText works on views that are not
     * focusable.
     */
    private void setupViewMode(int isRejected) {
        headerTV.setText(getString(R.string.view_expense));
        if (intentData.getExpenseItemID().equals("10")) {
            linextrabag.setVisibility(View.VISIBLE);
            linmorethanthree.setVisibility(View.VISIBLE);
            linbulky.setVisibility(View.VISIBLE);
        }

        bottomLayout.setVisibility(View.GONE);

        formDisposables.add(formApiService.getAirFareDetail(intentData.getExpenseID(), isRejected)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleFormLoaded, this::handleError));

        disableFields();
    }

    private void setSpinnerItems(Spinner spinner, String[] items) {
        // Each entry uses form_spinner_list_row with its text in android.R.id.text1. Adapter
        // positions match the indexes of the given array, which handleFormLoaded relies on when it
        // selects a meeting type.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Air.this, R.layout.form_spinner_list_row, android.R.id.text1, items);
        spinner.setAdapter(adapter);
    }

    private void showEventDialog() {
        // Returns without a dialog when there are no events, which also covers a fetch that
        // returned nothing.
        if (eventNames == null || eventNames.isEmpty()) return;

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_settings_listview);
        dialog.setCancelable(true);
        ListView lv = dialog.findViewById(R.id.dialoglist);
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, R.id.tvSpinner, eventNames));

        dialog.show();

        // The clicked position indexes both lists. The trimmed name is shown and the matching ID
        // is stored as the tag that submitForm sends as EventTypeID.
        lv.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            String text = arg0.getItemAtPosition(position).toString().trim();
            String id = eventIds.get(position).trim();
            tvSelectEvent.setText(text);
            tvSelectEvent.setTag(id);
            dialog.dismiss();
        });
    }

    private void openExpenseDetails() {
        Intent i = new Intent(this, ExpenseDetailsActivity.class);
        // A voucher ID that is non-empty and not "0" marks the expense as rejected and is passed
        // on. Otherwise the details screen opens it as a draft.
        if (!TextUtils.isEmpty(voucherId) && !voucherId.equalsIgnoreCase("0")) {
            i.putExtra("EXPENSE_STATUS", "rejected");
            i.putExtra("VOUCHER_ID", voucherId);
        } else {
            i.putExtra("EXPENSE_STATUS", "draft");
        }

        i.putExtra("Amount", editamount.getText().toString());
        String Amount_Type;
        // The first button of segemntpaid gives "E" and any other checked state gives "C".
        Amount_Type = segemntpaid.indexOfChild(findViewById(segemntpaid.getCheckedRadioButtonId())) == 0 ? "E" : "C";
        i.putExtra("Amount_Type", Amount_Type);
        i.putExtra("Manager_EmailId", managerView.getText().toString().concat("@corp.example"));
        i.putExtra("Vou_Start_Date", CommonUtils.toIsoDate(intentData.getSelectedDate()));
        i.putExtra("onBhalf", SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? "" : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
        startActivity(i);
        // finishAffinity closes this activity and those below it in the task, so going back from
        // the details screen does not return to the form.
        finishAffinity();
    }

    /**
     * Fails fast on the event and client-related checks. The remaining checks pick the first
     * failing message in order: from location, to location, reason when booking is "no", business
     * purpose, amount, then manager. The Form is completed and sent only when all of them pass.
     */
    private void submitForm() {
        ExpenseUtils.hideKeyboard(Air.this, editamount);
        if (!CommonUtils.checkInternetConnection(Air.this)) return;

        String convertedDate, message = null;
        // The displayed date text is converted for the request. Any message chosen below stops the
        // send.
        convertedDate = CommonUtils.toIsoDate(txtdate.getText().toString().trim());

        Log.d("AirFormActivity", "--------------------------Submitting AirFare Form-----------------------------");
        Log.d("AirFormActivity", "Converted date: " + convertedDate);
        Log.d("AirFormActivity", "Expense Type ID: " + intentData.getExpenseTypeID());
        Log.d("AirFormActivity", "Expense Item ID: " + intentData.getExpenseItemID());

        Form form = new Form();

        if (radioEventRelated.getCheckedRadioButtonId() == R.id.radioEventYes) {
            // Choosing "yes" for event-related requires an event picked from the dialog, which is
            // what sets the tag.
            if (tvSelectEvent.getTag() == null) {
                message = getString(R.string.please_select_event);
                showMessage(message);
                return;
            }
            form.setIsEventRelated("true");
            form.setEventTypeID(tvSelectEvent.getTag().toString().trim());
            form.setEventName(tvSelectEvent.getText().toString().trim());
        } else {
            form.setIsEventRelated("false");
        }

        if (expenseReason.equals(AppConstants.clientRelated)) {

            // Position 0 of the meeting-type spinner counts as no meeting type chosen.
            if (meetingTypeSpinner.getSelectedItemPosition() == 0) {
                message = getString(R.string.select_meeting_type);
                showMessage(message);
                return;
            }

            if (txtClient.getText().toString().trim().isEmpty()) {
                message = getString(R.string.select_client);
                showMessage(message);
                return;
            }

            // Joins each journalID from journalsJson with commas and drops the trailing one, so
            // IDs 12 and 15 give "12,15," and then "12,15". A JSON parse error is only printed,
            // and Contact_Journal is then left unset.
            if (!TextUtils.isEmpty(journalsJson)) {
                try {
                    JSONArray array = new JSONArray(journalsJson);
                    // Reset on every submit, so IDs from an earlier attempt are not repeated.
                    contactJournalIds = "";
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        contactJournalIds += obj.getString("journalID") + ",";
                    }
                    if (!TextUtils.isEmpty(contactJournalIds)) {
                        form.setContact_Journal(contactJournalIds.substring(0, contactJournalIds.length() - 1).trim());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            form.setCMS_Manager_Name(mCmsManagerTV.getText().toString().trim().isEmpty() ? "" : mCmsManagerTV.getText().toString().trim());
            form.setClient_Name(txtClient.getText().toString().trim().isEmpty() ? "" : txtClient.getText().toString().trim());
            form.setExpense_Reason_2(meetingTypeSpinner.getSelectedItem().toString().isEmpty() ? "" : meetingTypeSpinner.getSelectedItem().toString());
            form.setIsClientRelated(true);
        } else {
            form.setCMS_Manager_Name("");
            form.setClient_Name("");
            form.setExpense_Reason_2("");
        }
        if (txtfromloc.getText().toString().trim().isEmpty()) {
            txtfromloc.requestFocus();
            message = getString(R.string.select_from_location);
        } else if (txttoloc.getText().toString().trim().isEmpty()) {
            txttoloc.requestFocus();
            message = getString(R.string.select_to_location);
        } else if ((segmentBooking.getCheckedRadioButtonId() == R.id.radiobookno) && editreason.getText().toString().trim().isEmpty()) {

            editreason.requestFocus();
            message = getString(R.string.enter_reason);
        } else if (editbusiness.getText().toString().trim().isEmpty()) {
            editbusiness.requestFocus();
            message = getString(R.string.enter_business_purpose);
        } else if (editamount.getText().toString().trim().isEmpty()
                || editamount.getText().toString().trim().equals(".")
                || Double.parseDouble(editamount.getText().toString().trim()) <= 0) {
            editamount.requestFocus();
            message = getString(R.string.enter_amount);
        } else if (managerView.getText().toString().trim().isEmpty()
                || managerView.getText().toString().trim().equals(getString(R.string.select_expense_manager))) {
            message = getString(R.string.select_expense_goes_to_manager);
        } else {

            // The manager is sent with the mail domain suffix that handleFormLoaded strips for
            // display.
            form.setManager_Name(managerView.getText().toString().trim() + "@corp.example");
            form.setPaid_by(segemntpaid.getCheckedRadioButtonId() == R.id.radiopaidyes ? "E" : "C");
            form.setReceipt_attached(segementreciept.getCheckedRadioButtonId() == R.id.radiorecieptyes ? "Yes" : "No");
            form.setDate(convertedDate);
            // The amount is normalized through Double, so "12" is sent as "12.0".
            form.setAmount(String.valueOf(Double.parseDouble(editamount.getText().toString().trim())));
            form.setLocation_from(txtfromloc.getText().toString().trim().isEmpty() ? "" : txtfromloc.getText().toString().trim());
            form.setBudget_code(budgetCodeView.getText().toString().trim().isEmpty() ? "" : budgetCodeView.getText().toString().trim());
            form.setBusiness_purpose(editbusiness.getText().toString().trim().isEmpty() ? "" : editbusiness.getText().toString().trim());
            form.setLocation_to(txttoloc.getText().toString().trim().isEmpty() ? "" : txttoloc.getText().toString().trim());
            form.setBooking_axion(segmentBooking.getCheckedRadioButtonId() == R.id.radiobookyes ? "Yes" : "No");
            form.setExpense_Reason(expenseReason);
            // The on-behalf user ID is used when set, and the session's own user ID otherwise.
            form.setUserid(SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? SessionManager.getInstance(getApplicationContext()).getUserId() : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
            form.setManager_status("");
            form.setEmployees_comment(editempcomment.getText().toString().trim().isEmpty() ? "" : editempcomment.getText().toString().trim());
            form.setMain_id("");
            form.setSpecialPerson_comments("");
            form.setEX_For_Category("");
            form.setDevice(getString(R.string.device_type));
            form.setEX_For_Comments("");
            form.setBusiness_purpose_axion(editreason.getText().toString().trim().isEmpty() ? "" : editreason.getText().toString().trim());
            form.setClient_Code(clientCode);
            form.setExpenseAdmin_comments_for_manager("");
            form.setExpenseAdmin_comments_for_employee("");
            form.setVou_Sr_No(voucherId);
            form.setStatus("");
            form.setExpense_Item_ID(intentData.getExpenseItemID());
            form.setExpense_Type_ID(intentData.getExpenseTypeID());
            form.setExpense_Type_Id(intentData.getExpenseTypeID());

            // The three item-specific answers are sent only when their rows are visible, that is,
            // for item ID "10" as set up by the mode methods. Otherwise these Form fields stay
            // unset.
            if (linmorethanthree.getVisibility() == View.VISIBLE) {
                form.setMoreThan6Days(segementthreeemore.getCheckedRadioButtonId() == R.id.radiomoreone ? "Yes" : "No");
                form.setHeavyMaterials(segemntbulky.getCheckedRadioButtonId() == R.id.radiobulkyone ? "Yes" : "No");
                form.setIncludesCompanyRecords(segmentextrabag.getCheckedRadioButtonId() == R.id.radioextraone ? "Yes" : "No");
            }

            // Item ID "9" is filed as air fare, and every other item as luggage.
            if (intentData.getExpenseItemID().equals("9")) {
                form.setMain_expense(AppConstants.airfare);
                form.setExpense_type(AppConstants.airfare);
            } else {
                form.setMain_expense(AppConstants.luggage);
                form.setExpense_type(AppConstants.luggage);
            }

            // INSERT and CLONE both insert, and their result goes to handleSaveResponse. UPDATE
            // also sends the expense ID and the voucher ID and goes to handleUpdateResponse. In
            // VIEW nothing is sent.
            if (mode.equals("INSERT") || mode.equals("CLONE")) {
                showMessage(R.string.please_wait);
                Log.d("AirFormActivity", "Submitting Airfare Form: " + form.toString());
                formDisposables.add(formApiService.insertAirFare(form)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleSaveResponse, this::handleError));
            }
            if (mode.equals("UPDATE")) {
                showMessage(R.string.please_wait);
                form.setID(intentData.getExpenseID());
                Log.d("AirFormActivity", "Submitting Airfare Form: " + form.toString());
                formDisposables.add(formApiService.updateAirFare(form, voucherId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleUpdateResponse, this::handleError));
            }
            // Returns after a successful validation so that the null message is not shown.
            return;
        }
        showMessage(message);
    }

    /**
     * Makes the form read-only for VIEW by removing focus and click listeners, hiding the add
     * buttons and disabling each radio group. The stored event tag and texts are left in place.
     */
    public void disableFields() {
        meetingTypeSpinner.setEnabled(false);
        txtClient.setFocusable(false);
        txtClient.setOnClickListener(null);
        btnaddCLient.setOnClickListener(null);
        editbusiness.setFocusable(false);
        txttoloc.setFocusable(false);
        txtfromloc.setFocusable(false);
        txtdate.setFocusable(false);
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
        disableRadioButtons(segmentextrabag);
        disableRadioButtons(segemntbulky);
        disableRadioButtons(segementthreeemore);
        editreason.setFocusable(false);
        disableRadioButtons(radioEventRelated);
        tvSelectEvent.setOnClickListener(null);
    }

    /**
     * Besides wiring the click listeners, it copies the manager, mode, calendar date, reason and
     * titles from intentData. Setting mode here is what the switch in onSettingsLoaded and every
     * later mode test read.
     */
    public void setupClickListeners() {
        findViewById(R.id.btnBack).setOnClickListener(this);
        headerTV = findViewById(R.id.tvHeader);
        btnaddCLient.setOnClickListener(this);
        txtClient.setOnClickListener(this);
        btnaddfromloc.setOnClickListener(this);
        txtfromloc.setOnClickListener(this);
        btnaddtoloc.setOnClickListener(this);
        txttoloc.setOnClickListener(this);
        mCmsManagerTV.setOnClickListener(this);
        btnaddmanagerCMS.setOnClickListener(this);
        mCmsManagerViewButton.setOnClickListener(this);

        defaultManager = intentData.getManagerName();
        formManagerNameView.setText(defaultManager);

        mode = intentData.getMode();
        txtdate.setText(intentData.getCalendarDate());

        expenseReason = intentData.getExpenseReason();
        setExpenseReasonText(expenseReason);

        txtFormHeader.setText(intentData.getExpenseItemName());
        txtSubTypeForm.setText(intentData.getExpenseTypeName());

        radioEventRelated.setOnCheckedChangeListener(this);
        tvSelectEvent.setOnClickListener(this);

        // While the comment box has focus, the parent is asked not to intercept touches so the
        // text itself scrolls. On a scroll action interception is handed back and the event
        // consumed. Returning false lets the EditText handle the touch normally.
        editempcomment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editempcomment.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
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
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setupOtherListeners() {
        // The link icon opens activitywebView.
        imglink.setOnClickListener(view -> startActivity(new Intent(Air.this, activitywebView.class)));

        meetingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 clears the CMS manager name and hides all manager controls. Positions
                // 2 and 5 of array_spmeettype hide the manager layout and clear the stored name
                // but leave the shown text. Any other position shows the stored name again, and
                // the view button hides when that name is empty.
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
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // The first booking button hides the reason row and the second shows it. submitForm
        // requires the reason only when radiobookno is checked.
        segmentBooking.setOnCheckedChangeListener((group, checkedId) -> {
            switch (segmentBooking.indexOfChild(findViewById(checkedId))) {
                case 0:
                    linreason.setVisibility(View.GONE);
                    break;
                case 1:
                    linreason.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    public void hideManagerLayouts() {
        mExpenseGoesToLayout.setVisibility(View.GONE);
        mDefaultManagerLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ExpenseUtils.hideKeyboard(Air.this, txtfromloc);
        if (resultCode == RESULT_OK) {

            if (requestCode == 0) {
                Log.d("JSONVALUE", data.getStringExtra("JSONVALUE"));
                journalsJson = data.getStringExtra("JSONVALUE");
                managerId = data.getStringExtra("managerID");
                cmsManagerName = data.getStringExtra("VALUE");

                try {
                    // An empty journal array clears the shown manager name and hides the view
                    // button, while cmsManagerName keeps the returned value. A parse error is only
                    // printed.
                    if (new JSONArray(journalsJson).length() != 0) {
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
                // The new client code is what the CMS manager picker in onClick requires before it
                // opens.
                clientCode = data.getStringExtra("ID");
                hideManagerLayoutForMeetingType();
            }
            if (requestCode == 2) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }

            if (requestCode == 3) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }

            if (requestCode == 4) {
                txtfromloc.setText(data.getStringExtra("VALUE"));
            }

            if (requestCode == 5) {
                txttoloc.setText(data.getStringExtra("VALUE"));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioEventYes:
                llEventType.setVisibility(View.VISIBLE);
                break;
            case R.id.radioEventNo:
                llEventType.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first. Each picker gets a TYPE extra equal to its
        // request code, so onActivityResult can route the returned VALUE.
        super.onClick(view);
        Intent i;
        int requestCode;

        switch (view.getId()) {
            case R.id.ll_feedback_back:
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.btnaddfromloc:
            case R.id.txtfromloc:
                i = new Intent(Air.this, searchAirport.class);
                requestCode = 4;
                i.putExtra("TYPE", requestCode);
                startActivityForResult(i, requestCode);
                break;

            case R.id.btnaddtoloc:
            case R.id.txttoloc:
                i = new Intent(Air.this, searchAirport.class);
                requestCode = 5;
                i.putExtra("TYPE", requestCode);
                startActivityForResult(i, requestCode);
                break;

            case R.id.txtClient:
            case R.id.btnaddCLient:
                i = new Intent(Air.this, searchManager.class);
                requestCode = 1;
                i.putExtra("TYPE", requestCode);
                startActivityForResult(i, requestCode);
                break;

            case R.id.btnaddmanagerCMS:
            case R.id.txtCMSmanager:

                // Without a client code, the CMS manager picker is not opened and a toast asks for
                // a client.
                if (!TextUtils.isEmpty(clientCode)) {
                    i = new Intent(Air.this, searchManager.class);
                    i.putExtra("mFormIntentData", intentData);
                    i.putExtra("TYPE", 0);
                    i.putExtra("CName", txtClient.getText().toString());
                    i.putExtra("EXPENSE_TYPE", expenseTypeKey);
                    i.putExtra("CLIENT_ID", clientCode);
                    startActivityForResult(i, 0);

                } else {
                    CommonUtils.showToast(Air.this, getString(R.string.client_cannot_empty));
                }

                break;

            case R.id.btnviewmanagerCMS:
                i = new Intent(Air.this, getJournalActivity.class);
                i.putExtra("Manager_ID", managerId);
                i.putExtra("Manager_Name", cmsManagerName);
                i.putExtra("EXPENSE_TYPE", expenseTypeKey);
                i.putExtra("JSONVALUE", journalsJson);
                i.putExtra("mode", intentData.getMode());
                i.putExtra("mainID", intentData.getMainID());
                // Uses request code 0 like the CMS manager picker, so edits made in the journal
                // viewer update the same state.
                startActivityForResult(i, 0);
                break;

            case R.id.ll_feedback_next:
                submitForm();
                break;

            case R.id.tvSelectEvent:
                // Events are fetched once and reused on later taps.
                if (eventNames != null && !eventNames.isEmpty()) {
                    showEventDialog();
                } else {
                    fetchEventList();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views exist while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_air);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Without formIntentData, the screen shows a message and stops here, with no listeners or
        // spinner set up.
        if (getIntent().hasExtra("formIntentData")) {
            intentData = getIntent().getParcelableExtra("formIntentData");
            Log.d("AirFormActivity", "Got values from Intent: " + intentData.toString());
        } else {
            Log.e("AirFormActivity", "Required form data not found. Returning...");
            showMessage(getString(R.string.required_data_not_found));
            return;
        }

        setupFeedbackButtons(this, this);
        applyAmountFilters(editamount);
        loadSettings();
        setupClickListeners();
        setupOtherListeners();
        // The spinner uses the same array that handleFormLoaded searches, so a stored meeting type
        // maps to the same position.
        setSpinnerItems(meetingTypeSpinner, getResources().getStringArray(R.array.array_spmeettype));
    }

    @Override
    protected void onSettingsLoaded() {
        // The flag sent with every getAirFareDetail call is 1 for a rejected expense and 2 otherwise.
        int isRejected = 2;

        // A rejected expense hides both manager rows and resets the manager selection before the
        // mode is set up. In INSERT, progress is hidden at once because nothing is loaded; in the
        // other modes handleFormLoaded hides it.
        if (isRejected()) {
            hideManagerLayouts();
            resetManagerSelection();
            isRejected = 1; // We'll need this value for API calls
        }

        switch (mode) {
            case "INSERT":
                hideProgress();
                setupInsertMode();
                break;

            case "UPDATE":
                setupUpdateMode(isRejected);
                break;

            case "CLONE":
                loadCloneForm(isRejected);
                break;

            case "VIEW":
            // Any mode other than INSERT, UPDATE or CLONE is handled as VIEW.
            default:
                hideManagerLayouts();
                setupViewMode(isRejected);
                break;
        }
    }
}
