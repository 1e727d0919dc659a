/*
 * Runs the transportation expense form screen. onCreate reads a FormIntentData parcel and wires
 * the views and listeners. Once onSettingsLoaded fires, the mode string picks a path: INSERT shows
 * an empty form, VIEW loads the saved expense read-only, and UPDATE and CLONE load it for editing.
 * Loaded data flows through handleExpenseLoaded into the views, and submitForm checks the views in
 * a fixed order, builds a Form and sends it to the insert or update call, whose reply decides
 * whether to close or open the expense details screen. State such as mode, expenseReason,
 * clientCode and the selected journals JSON lives in fields that initViews, the load handler, the
 * pickers in onActivityResult and submitForm all read and write.
 */
package com.mivaren.collpay.form;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mivaren.collpay.activities.activitywebView;
import com.mivaren.collpay.activities.getJournalActivity;
import com.mivaren.collpay.activities.searchManager;
import com.mivaren.collpay.activities.BaseFormActivity;
import com.mivaren.collpay.callbacks.StringCallback;
import com.mivaren.collpay.models.ContactJournalList;
import com.mivaren.collpay.models.ContactJournals;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.ExpenseCategory;
import com.mivaren.collpay.utility.DateSelectionDialog;
import com.mivaren.collpay.utility.ExpenseUtils;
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

/**
 * Acts as click listener for its own buttons and as listener for the event-related radio group.
 * The bound views exist only after the ButterKnife bind call in onCreate, so no bound field may be
 * used before it.
 */
public class Transportation extends BaseFormActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.llEventType) LinearLayout llEventType;
    @BindView(R.id.mDefaultManagerLayout) View mDefaultManagerLayout;
    @BindView(R.id.mExpenseGoesToLayout) View mExpenseGoesToLayout;
    @BindView(R.id.btnviewmanagerCMS) View mCmsManagerViewButton;
    @BindView(R.id.txtClient) TextView txtClient;
    @BindView(R.id.radioEventRelated) RadioGroup radioEventRelated;
    @BindView(R.id.ll_check_in_date_layout) View mCheckInDateLayout;
    @BindView(R.id.ll_check_out_date_layout) View mCheckOutDateLayout;
    @BindView(R.id.editreason) EditText editreason;
    @BindView(R.id.editamount) EditText editamount;
    @BindView(R.id.linMettingType) LinearLayout linMettingType;
    @BindView(R.id.segementreciept) RadioGroup segementreciept;
    @BindView(R.id.editempcomment) EditText editempcomment;
    @BindView(R.id.txtCMSmanager) TextView mCmsManagerTV;
    @BindView(R.id.tv_start_date) TextView mDateFromTV;
    @BindView(R.id.tv_end_date) TextView mDateToTV;
    @BindView(R.id.mamount_hint) View mAmountHintView;
    @BindView(R.id.linclient) LinearLayout linclient;
    @BindView(R.id.linreason) LinearLayout linreason;
    @BindView(R.id.editbusiness) EditText editbusiness;
    @BindView(R.id.txtmeetingtype) MyTextView txtmeetingtype;
    @BindView(R.id.segmentBooking) RadioGroup segmentBooking;
    @BindView(R.id.btnaddmanagerCMS) View btnaddmanagerCMS;
    @BindView(R.id.btnaddCLient) ImageView btnaddCLient;
    @BindView(R.id.linearLayout)View mainLayout;
    @BindView(R.id.snpPaidBy) RadioGroup segemntpaid;
    @BindView(R.id.tvExpenseTypeName) MyTextView mExpenseSubTypeTV;
    @BindView(R.id.tvSelectEvent) MyEditText tvSelectEvent;
    @BindView(R.id.tvExpenseTypeCategoryName) MyTextView mMainExpenseTypeTV;
    @BindView(R.id.tv_header_date) TextView mFormDateTV;
    ImageView backButton;
    TextView headerTitle;
    /**
     * handleEventList fills the event names and their type IDs together, so index i in one list
     * matches index i in the other. The event dialog relies on this when it maps a clicked row
     * position to an ID.
     */
    private ArrayList<String> eventTypeIds;
    private ArrayList<String> eventNames;
    /**
     * Mode string from the intent data. onSettingsLoaded matches it against VIEW, UPDATE, CLONE
     * and INSERT, and submitForm sends a request only for INSERT, CLONE or UPDATE.
     */
    String mode;
    /**
     * Compared with AppConstants.clientRelated to decide whether the meeting type, client and CMS
     * manager fields apply. handleExpenseLoaded overwrites it only when the intent gave an empty
     * one.
     */
    String expenseReason;
    /**
     * JSON array of the chosen contact journals, each object carrying a journalID key. It is set
     * from the picker result or rebuilt from loaded data, then joined into a comma list in
     * submitForm.
     */
    String selectedJournals;
    /**
     * Date from the intent, passed to both date dialogs as their reference date and converted to
     * ISO form for the details screen.
     */
    String selectedDate = "";
    private String cmsManagerName;
    private String managerId;
    /**
     * Code of the chosen client. While it is empty or null, onClick refuses to open the CMS
     * manager picker.
     */
    String clientCode;

    /**
     * Enum constant name, sent as Main_expense and passed to the pickers as EXPENSE_TYPE.
     */
    private String expenseType = ExpenseCategory.Transportation.name();

    /**
     * Fetches the event list only when online and shows the wait message first. handleEventList
     * receives the reply, hides the progress and opens the chooser.
     */
    private void loadEventList() {
        // Without a connection nothing is fetched and the form stays open.
        if (!CommonUtils.checkInternetConnection(Transportation.this)) {
            return;
        }
        showMessage(R.string.please_wait);
        formDisposables.add(formApiService.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleEventList, this::handleError));
    }

    /**
     * Turns the event response into the two parallel lists, then shows the chooser. An error flag
     * of true (case ignored) shows a toast and leaves any earlier lists untouched. If reading a
     * row throws, the rows read so far are kept, the error is logged and the dialog still opens
     * with those rows; with no rows, showEventDialog shows nothing.
     */
    private void handleEventList(ResponseResultArray response) {
        if (response.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(Transportation.this,getString(R.string.something_is_not_working_message));
            hideProgress();
            return;
        }
        // Each successful reply builds new lists, so a repeated load replaces the old ones instead
        // of appending to them.
        eventNames = new ArrayList<>();
        eventTypeIds = new ArrayList<>();
        try {
            for (Result result : response.getResult()) {
                eventNames.add(result.getProp1());
                eventTypeIds.add(result.getProp2());
            }
        } catch (Exception e) {
            Log.i("TransportationForm",e.getMessage());
        } finally {
            hideProgress();
        }
        showEventDialog();
    }

    /**
     * Copies a loaded expense into the form for VIEW, UPDATE and CLONE. Order matters:
     * expenseReason must be settled before the meeting type branch, and cmsManagerName before the
     * journals block decides whether the view button shows. Any exception stops the filling midway
     * and is only logged. The form is still made visible and the progress hidden, so a partly
     * filled form can appear.
     */
    private void handleExpenseLoaded(ResponseResultObject response) {
        try {
            Result result = response.getResult();
            // Keeps the ID from the intent when the server returns an empty one.
            if (!TextUtils.isEmpty(result.getID()))
                intentData.setID(result.getID());

            setupCommentSection(result);
            setVoucherIdIfRejected(result.getVou_Sr_No());
            showManagerStatusStrip();

            String fromDate = AppConstants.formatTimestampToDate(response.getResult().getPeriod_from_date());
            mFormDateTV.setText(fromDate);
            txtClient.setText(result.getClient_Name());
            editempcomment.setText(result.getEmployees_comment());
            editbusiness.setText(result.getBusiness_purpose());

            // In CLONE mode the default manager from the intent stays. In other modes the saved
            // manager's name is shown with the mail domain suffix cut off, which reverses the
            // suffix that submitForm appends.
            if(!result.getManager_Name().isEmpty() && !mode.equalsIgnoreCase("CLONE")){
                defaultManager = result.getManager_Name().replace("@company.example","");
                formManagerNameView.setText(defaultManager);
            }

            budgetCodeView.setText(result.getbudget_code());
            mDateFromTV.setText(fromDate);
            mDateToTV.setText(AppConstants.formatTimestampToDate(result.getPeriod_to_date()));
            clientCode = result.getClient_Code();

            // Paid_by E checks the yes radio and any other value checks the no radio. submitForm
            // maps the choice back the same way.
            segemntpaid.check(result.getPaid_by().equals("E") ? R.id.radiopaidyes : R.id.radiopaidno);
            // Receipt
            segementreciept.check(result.getReceipt_attached().equals("Yes") ? R.id.radiorecieptyes : R.id.radiorecieptno);
            // The booking answer and its reason belong to the items that show the booking section.
            if (isBookingByCompany()) {
                segmentBooking.check(result.getBooking_axion().equals("Yes") ? R.id.radiobookyes : R.id.radiobookno);
                editreason.setText(result.getBusiness_purpose_axion());
            }

            // The second reason field holds the meeting type text for client-related expenses.
            String meetingType = result.getExpense_Reason_2();
            // A reason from the intent wins. Only an empty one is replaced by the saved reason,
            // which is then also shown on screen.
            if (expenseReason.isEmpty()) {
                setExpenseReasonText(result.getExpense_Reason());
                expenseReason = result.getExpense_Reason();
            }
            updateMeetingTypeVisibility(expenseReason);
            // For client-related expenses with no meeting type, the CMS manager parts are hidden.
            // With a meeting type, VIEW mode shows it as plain text. The edit modes select it in
            // the spinner when it is in the array, and otherwise replace the spinner with text
            // because the spinner cannot show it.
            if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
                if (meetingType.isEmpty()) {
                    mCmsManagerViewButton.setVisibility(View.GONE);
                    managerLayout.setVisibility(View.GONE);
                }else {
                    if (mode.equalsIgnoreCase("VIEW")) {
                        txtmeetingtype.setText(meetingType);
                        meetingTypeSpinner.setVisibility(View.GONE);
                        txtmeetingtype.setVisibility(View.VISIBLE);
                        if (meetingType.equalsIgnoreCase(getString(R.string.consultant_meeting))
                        || meetingType.equalsIgnoreCase(getString(R.string.others))){
                            managerLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Built from the same resource array that onCreate gave the spinner, so
                        // indexOf yields the matching spinner position.
                        List<String> meetingTypes = Arrays.asList(getResources().getStringArray(R.array.array_spmeettype));
                        if (meetingTypes.contains(meetingType)) {
                            meetingTypeSpinner.setSelection(meetingTypes.indexOf(meetingType));
                            hideManagerLayoutForMeetingType();
                        } else {
                            txtmeetingtype.setText(meetingType);
                            meetingTypeSpinner.setVisibility(View.GONE);
                            txtmeetingtype.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else {
                managerLayout.setVisibility(View.GONE);
                linMettingType.setVisibility(View.GONE);
            }

            ContactJournalList[] journals = result.getContactJournalList();
            // CLONE leaves the CMS manager and the amount empty, so the copy starts without them.
            // cmsManagerName keeps its earlier value here.
            if(!intentData.getMode().equalsIgnoreCase("CLONE")) {
                cmsManagerName = result.getCMS_Manager_Name();
                mCmsManagerTV.setText(cmsManagerName);
                editamount.setText(result.getAmount());
            }

            // Rebuilds the journal list as ContactJournals tied to this expense's ID. The list is
            // stored as JSON in selectedJournals for submitForm and in the app preference
            // selectedJournals. With no journals the preference is removed, so no earlier list
            // stays under that key.
            if (journals != null && journals.length > 0) {
                List<ContactJournals> selectedManagersList = new ArrayList<>();
                if (!TextUtils.isEmpty(cmsManagerName)) {
                    mCmsManagerViewButton.setVisibility(View.VISIBLE);
                }
                for (ContactJournalList data1 : journals) {
                    ContactJournals model = new ContactJournals();
                    model.setID(data1.getID());
                    model.setExp_ID(response.getResult().getID());
                    model.setExpense_Type(data1.getExpense_Type());
                    model.setUserid(data1.getUserid());
                    model.setJournalID(data1.getJournalID());
                    model.setManagerID(data1.getManagerID());
                    model.setSNO(data1.getSNO());
                    model.setSubject(data1.getSubject());
                    model.setCrtd_Date(data1.getCrtd_Date());
                    model.setContact(data1.getContact());
                    selectedManagersList.add(model);
                }
                selectedJournals = new com.google.gson.Gson().toJson(selectedManagersList);
                getExpenseApp().putPreference("selectedJournals", selectedJournals);
            }
            else {
                getExpenseApp().removePreference("selectedJournals");
            }

            // indexOfChild returns 1 when the checked button is the group's second child, and that
            // shows the reason row. With nothing checked, findViewById(-1) finds no view and
            // indexOfChild returns -1, so the row stays as it was.
            if (segmentBooking.indexOfChild(findViewById(segmentBooking.getCheckedRadioButtonId())) == 1) {
                linreason.setVisibility(View.VISIBLE);
            }

            // IsEventRelated is compared with True, ignoring case. The event ID goes into the
            // view's tag, which submitForm reads back.
            if (result.getIsEventRelated().equalsIgnoreCase("True")) {
                radioEventRelated.check(R.id.radioEventYes);
                tvSelectEvent.setText(result.getEventName());
                tvSelectEvent.setTag(result.getEventTypeID());
            } else {
                radioEventRelated.check(R.id.radioEventNo);
            }

        } catch (Exception e) {
            Log.e("TransportationForm", "handleInsert(): " + e.getMessage(), e);
        }
        // Runs even after an exception above, so the layout becomes visible whenever this handler
        // runs.
        mainLayout.setVisibility(View.VISIBLE);
        hideProgress();
    }

    /**
     * Handles the insert reply. A duplicated line item asks for a reload keyed by the manager's
     * mail address and closes this screen and CommonForm's instance. CLONE records the save, then
     * opens the details screen if all clones are saved or the manager changed; otherwise it stores
     * an amount and date summary and just closes. Any other mode opens the details screen. A false
     * result shows the server message and keeps the form open.
     */
    private void handleInsertResponse(ResponseResultBoolean rrb) {
        hideProgress();
        try {
            Log.d("TransportationForm", "handleResponse(): " + rrb.getResult());
            if (rrb.getResult()) {
                showMessage(getString(R.string.expense_saved));

                if (intentData.isLineItemDuplicate()) {
                    getExpenseApp().setReloadRequired(true,managerView.getText().toString().concat("@company.example"));
                    finish();
                    // Closes CommonForm's instance as well, so both form screens leave the stack.
                    CommonForm.instance.finish();
                    return;
                }

                if (mode.equals("CLONE")) {
                    getExpenseApp().markCloneSaved();
                    if (getExpenseApp().isCloneComplete() || isManagerChanged()) {
                        navigateToExpenseDetails();
                    } else {
                        // For an amount of 25.50 the stored label is "$ 25.50", paired with the
                        // header date text.
                        getExpenseApp().addClonedExpense("$ " + editamount.getText().toString(), mFormDateTV.getText().toString());
                        finish();
                    }
                } else {
                    navigateToExpenseDetails();
                }
            } else {
                showMessage(rrb.getMessage());
            }
        } catch (Exception e) {
            Log.e("TransportationForm", "handleResponse(): " + e.getMessage(), e);
        }
    }

    /**
     * On success, flags a reload for the manager's mail address, closes this screen and
     * CommonForm's instance, then shows the toast. On failure it shows the server message and
     * keeps the form open. Exceptions are only logged and leave the form as it is.
     */
    private void handleUpdateResponse(ResponseResultBoolean rrb) {
        hideProgress();
        try {
            Log.d("TransportationForm", "handleUpdate(): " + rrb.toString());
            if (rrb.getResult()) {
                getExpenseApp().setReloadRequired(true,managerView.getText().toString().concat("@company.example"));
                finish();
                CommonForm.instance.finish();
                Toast.makeText(Transportation.this, "Expense Updated", Toast.LENGTH_SHORT).show();
            } else {
                showMessage(rrb.getMessage());
            }
        } catch (Exception e) {
            Log.e("TransportationForm", "handleUpdate(): " + e.getMessage(), e);
        }
    }

    /**
     * True only when the intent's expense item ID is the string 13. This gates the booking section
     * in onCreate, the restore of the booking fields and the reason check in submitForm.
     */
    private boolean isBookingByCompany() {
        return intentData.getExpenseItemID().equals("13");
    }

    /**
     * Loads the expense to copy, and the detail request carries isRejected (1 or 2) from
     * onSettingsLoaded. The visibility lines run right after subscribing, before the reply
     * arrives, so they use the reason from the intent.
     */
    private void openCloneMode(int isRejected) {
        Log.d("TransportationForm", "Opening CLONE mode.");
        formDisposables.add(formApiService
                .getTransportationDetail(intentData.getExpenseID(),isRejected)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleExpenseLoaded, this::handleError));
        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);
        } else {
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }
    }

    /**
     * Has nothing to load, so it shows the form at once. For client-related expenses it shows the
     * meeting type and client rows and hides the CMS manager layout.
     */
    private void openInsertMode() {
        Log.d("TransportationForm", "Opening INSERT mode.");
        mainLayout.setVisibility(View.VISIBLE);
        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);
            managerLayout.setVisibility(View.GONE);
        } else {
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the update header and starts loading the saved expense. handleExpenseLoaded fills the
     * views when a reply arrives, while the visibility lines below run at once from the reason in
     * the intent.
     */
    private void openUpdateMode(int isRejected) {
        Log.d("TransportationForm", "Opening UPDATE mode.");
        headerTitle.setText(R.string.update_expense);
        formDisposables.add(formApiService
                .getTransportationDetail(intentData.getExpenseID(),isRejected)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleExpenseLoaded, this::handleError));
        formDisposables.add(formApiService
                .getTransportationDetail(intentData.getExpenseID(),isRejected)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleExpenseLoaded, this::handleError));
        if (expenseReason.equals(AppConstants.clientRelated)) {
            linMettingType.setVisibility(View.VISIBLE);
            linclient.setVisibility(View.VISIBLE);
        } else {
            linMettingType.setVisibility(View.GONE);
            linclient.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bottom action area, starts the load and locks the inputs at once. makeReadOnly
     * does not wait for the reply, and handleExpenseLoaded only sets values, so the locks stay in
     * place.
     */
    private void openViewMode(int isRejected) {
        Log.d("TransportationForm", "Opening VIEW mode.");
        headerTitle.setText(getString(R.string.view_expense));
        bottomLayout.setVisibility(View.GONE);
        formDisposables.add(formApiService
                .getTransportationDetail(intentData.getExpenseID(),isRejected)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleExpenseLoaded, this::handleError));
        makeReadOnly();
    }

    /**
     * Sets up the header. The text put into mMainExpenseTypeTV later becomes Expense_type in
     * submitForm.
     */
    private void initToolbar() {
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(Transportation.this);
        headerTitle = findViewById(R.id.tvHeader);
        ImageView icon = findViewById(R.id.ivExpenseTypeIcon);
        icon.setImageResource(R.drawable.ic_green_misctransport_updated);
        mMainExpenseTypeTV.setText(intentData.getExpenseItemName());
        mExpenseSubTypeTV.setText(intentData.getExpenseTypeName());
    }

    /**
     * Each row comes from form_spinner_list_row, with its text in android.R.id.text1.
     */
    private void setupSpinner(Spinner spinner, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.form_spinner_list_row, android.R.id.text1, items);
        spinner.setAdapter(adapter);
    }

    /**
     * Shows a cancelable list of event names with no title. Picking a row puts the trimmed name in
     * tvSelectEvent's text and the matching trimmed ID in its tag, then closes the dialog. With no
     * names nothing is shown.
     */
    private void showEventDialog() {
        if(eventNames != null && !eventNames.isEmpty()) {
            final Dialog dialog = new Dialog(Transportation.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_settings_listview);
            dialog.setCancelable(true);
            ListView modeList = dialog.findViewById(R.id.dialoglist);
            ArrayAdapter<String> list = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.tvSpinner, eventNames);
            modeList.setAdapter(list);
            dialog.show();
            modeList.setOnItemClickListener((arg0, arg1, position, arg3) -> {
                String name = arg0.getItemAtPosition(position).toString().trim();
                String id = eventTypeIds.get(position).trim();
                tvSelectEvent.setText(name);
                tvSelectEvent.setTag(id);
                dialog.dismiss();
            });
        }
    }

    /**
     * Opens the details screen and finishes this task's activities with finishAffinity. A voucher
     * ID that is set and not 0 marks a rejected voucher: for voucherId 457 the extras are
     * VOUCHER_ID=457 and EXPENSE_STATUS=rejected. Otherwise the screen gets EXPENSE_STATUS=draft.
     */
    private void navigateToExpenseDetails() {
        Intent intent = new Intent(Transportation.this, ExpenseDetailsActivity.class);

        String status = "draft";
        String statusKey = "EXPENSE_STATUS";
        if (!TextUtils.isEmpty(voucherId) && !voucherId.equalsIgnoreCase("0")) {
            status = voucherId;
            statusKey = "VOUCHER_ID";
            intent.putExtra("EXPENSE_STATUS", "rejected");
        }
        intent.putExtra(statusKey, status);
        intent.putExtra("Amount", editamount.getText().toString());
        intent.putExtra("Amount_Type", segemntpaid.getCheckedRadioButtonId() == R.id.radiopaidyes ? "E" : "C");
        intent.putExtra("Manager_EmailId", managerView.getText().toString().concat("@company.example"));
        intent.putExtra("Vou_Start_Date", CommonUtils.toIsoDate(selectedDate));
        intent.putExtra("onBhalf", SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? "" : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a message, sometimes
     * focusing the field. The order is: event, meeting type and client (client-related only), from
     * date, to date, booking reason, business purpose, amount, manager. Only then does it fill the
     * Form and send it: INSERT and CLONE insert, UPDATE updates, and any other mode sends nothing.
     */
    private void submitForm() {
        ExpenseUtils.hideKeyboard(Transportation.this, editamount);
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }
        Form parent = new Form();

        // An event-related expense needs a chosen event. The tag proves the choice, since only a
        // dialog pick or a loaded expense sets it.
        if (radioEventRelated.getCheckedRadioButtonId() == R.id.radioEventYes) {
            if (tvSelectEvent.getTag() == null) {
                showMessage(getString(R.string.please_select_event));
                return;
            }
            parent.setIsEventRelated("true");
            parent.setEventTypeID(tvSelectEvent.getTag().toString().trim());
            parent.setEventName(tvSelectEvent.getText().toString().trim());
        } else {
            parent.setIsEventRelated("false");
        }

        if (expenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
            // Position 0 is the spinner's placeholder row, so it counts as no choice.
            if (meetingTypeSpinner.getSelectedItemPosition() == 0) {
                showMessage(getString(R.string.select_meeting_type));
                return;
            }
            if (txtClient.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.select_client));
                return;
            }

            // Joins the journalID values with commas and drops the trailing comma: journals with
            // IDs 7 and 9 give "7,9," and then "7,9". An empty array or a JSON error leaves
            // Contact_Journal unset; the error is only printed.
            if (!TextUtils.isEmpty(selectedJournals)) {
                try {
                    JSONArray jsonArray = new JSONArray(selectedJournals);
                    String journals = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        journals = journals + jsonArray.getJSONObject(i).getString("journalID") + ",";
                    }

                    if (!TextUtils.isEmpty(journals)) {
                        journals = journals.substring(0, journals.length() - 1).trim();
                        parent.setContact_Journal(journals);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            parent.setCMS_Manager_Name(mCmsManagerTV.getText().toString().trim());
            parent.setClient_Name(txtClient.getText().toString().trim().isEmpty() ? "" : txtClient.getText().toString().trim());
            parent.setExpense_Reason_2(meetingTypeSpinner.getSelectedItem().toString());
            parent.setIsClientRelated(true);
        } else {
            // Expenses that are not client-related send blanks for the client fields.
            parent.setCMS_Manager_Name("");
            parent.setClient_Name("");
            parent.setExpense_Reason_2("");
        }

        String dateFromStr = mDateFromTV.getText().toString().trim();
        // The placeholder text counts as empty, because the to-date is reset to it whenever a new
        // from-date is picked.
        if (dateFromStr.isEmpty() || dateFromStr.equalsIgnoreCase(getString(R.string.select_date))) {
            mDateFromTV.requestFocus();
            showMessage(getString(R.string.select_date_from));
            return;
        }

        // The displayed dates are converted to ISO form before being sent.
        String dateFrom = CommonUtils.toIsoDate(dateFromStr);
        String dateToStr = mDateToTV.getText().toString().trim();
        if (dateToStr.isEmpty() || dateToStr.equalsIgnoreCase(getString(R.string.select_date))) {
            mDateToTV.requestFocus();
            showMessage(getString(R.string.select_date_to));
            return;
        }
        String dateTo = CommonUtils.toIsoDate(dateToStr);

        // Only for the booking item: answering no requires a reason.
        if (isBookingByCompany() && segmentBooking.getCheckedRadioButtonId() == R.id.radiobookno && editreason.getText().toString().trim().isEmpty()) {
            editreason.requestFocus();
            showMessage(getString(R.string.enter_reason));
            return;
        }

        if (editbusiness.getText().toString().trim().isEmpty()) {
            editbusiness.requestFocus();
            showMessage(getString(R.string.enter_business_purpose));
            return;
        }

        String amountStr = editamount.getText().toString().trim();
        // A lone dot is rejected before parsing, since Double.parseDouble would throw on it. Zero
        // and negative values are rejected as well, so 0.00 fails.
        if (amountStr.isEmpty() || amountStr.equals(".") || Double.parseDouble(amountStr) <= 0d) {
            editamount.requestFocus();
            showMessage(getString(R.string.enter_amount));
            return;
        }

        Double amount = Double.parseDouble(amountStr);
        String managerName = managerView.getText().toString().trim();
        // The manager placeholder text counts as no manager chosen.
        if (managerName.isEmpty() || managerName.equals(getString(R.string.select_expense_manager))) {
            showMessage(getString(R.string.select_expense_goes_to_manager));
            return;
        }

        // The short name gets the mail domain suffix, which handleExpenseLoaded strips off again
        // when loading.
        parent.setManager_Name(managerName+"@company.example");
        parent.setDate(dateFrom);
        parent.setPeriod_from_date(dateFrom);
        parent.setPeriod_to_date(dateTo);
        parent.setPaid_by(segemntpaid.getCheckedRadioButtonId() == R.id.radiopaidyes ? "E" : "C");
        parent.setReceipt_attached(segementreciept.getCheckedRadioButtonId() == R.id.radiorecieptyes ? "Yes" : "No");
        parent.setAmount(String.valueOf(amount));
        parent.setBudget_code(budgetCodeView.getText().toString().trim());
        parent.setBusiness_purpose(editbusiness.getText().toString().trim());
        parent.setBooking_axion(segmentBooking.getCheckedRadioButtonId() == R.id.radiobookyes?"Yes":"No");
        parent.setExpense_Reason(expenseReason);
        // The on-behalf user is sent when set, otherwise the signed-in user.
        parent.setUserid(SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? SessionManager.getInstance(getApplicationContext()).getUserId() : SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
        parent.setManager_status("");
        parent.setEmployees_comment(editempcomment.getText().toString().trim());
        parent.setStatus("");
        parent.setMain_id("");
        parent.setSpecialPerson_comments("");
        parent.setEX_For_Category("");
        parent.setDevice(getString(R.string.device_type));
        parent.setEX_For_Comments("");
        parent.setBusiness_purpose_axion(editreason.getText().toString().trim());
        parent.setClient_Code(clientCode);
        parent.setExpenseAdmin_comments_for_manager("");
        parent.setExpenseAdmin_comments_for_employee("");
        parent.setVou_Sr_No(voucherId);
        parent.setStatus("");
        parent.setExpense_Item_ID(intentData.getExpenseItemID());
        parent.setExpense_type(mMainExpenseTypeTV.getText().toString().trim());
        parent.setExpense_Type_Id(intentData.getExpenseTypeID());
        parent.setExpense_Type_ID(intentData.getExpenseTypeID());
        // Main_expense is set only on the two paths that send a request.
        if (mode.equals("INSERT") || mode.equals("CLONE")) {
            showMessage(R.string.please_wait);
            parent.setMain_expense(expenseType);
            Log.e("TransportationForm", "Submitting Transport form: " + parent.toString());
            formDisposables.add(formApiService
                    .insertTransportation(parent)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::handleInsertResponse, this::handleError));
        }

        // UPDATE also sends the existing expense ID and the voucher ID.
        if (mode.equals("UPDATE")) {
            showMessage(R.string.please_wait);
            parent.setMain_expense(expenseType);
            parent.setID(intentData.getExpenseID());
            Log.e("TransportationForm", "Submitting Transport form: " + parent.toString());
            formDisposables.add(formApiService.
                    updateTransportation(parent,voucherId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::handleUpdateResponse, this::handleError));
        }
    }

    /**
     * Locks the inputs for VIEW mode by removing focus, click listeners and the add buttons. The
     * radio groups are also passed to disableRadioButtons, because a group's own clickable flag
     * does not reach its child buttons.
     */
    public void makeReadOnly() {
        meetingTypeSpinner.setEnabled(false);
        txtClient.setFocusable(false);
        txtClient.setOnClickListener(null);
        editbusiness.setFocusable(false);
        mFormDateTV.setFocusable(false);
        budgetCodeView.setFocusable(false);
        editempcomment.setFocusable(false);
        segementreciept.setFocusable(false);
        editamount.setFocusable(false);

        mCmsManagerViewButton.setVisibility(View.GONE);
        mCmsManagerTV.setOnClickListener(null);
        btnaddCLient.setVisibility(View.INVISIBLE);
        btnaddmanagerCMS.setVisibility(View.INVISIBLE);
        addBudgetButton.setVisibility(View.INVISIBLE);
        segmentBooking.setClickable(false);
        segementreciept.setClickable(false);
        editreason.setFocusable(false);

        mCheckInDateLayout.setOnClickListener(null);
        mCheckOutDateLayout.setOnClickListener(null);

        disableRadioButtons(expenseRadioGroup);
        disableRadioButtons(segmentBooking);
        disableRadioButtons(segemntpaid);
        disableRadioButtons(segementreciept);
        disableRadioButtons(radioEventRelated);
        tvSelectEvent.setOnClickListener(null);
    }

    /**
     * Reads the mode, selected date, header date, default manager and expense reason from the
     * intent data. onSettingsLoaded, the load handler and submitForm depend on these fields being
     * set here. The two date labels start with their prompt strings.
     */
    public void initViews() {
        findViewById(R.id.btnBack).setOnClickListener(this);
        headerTitle = findViewById(R.id.tvHeader);
        btnaddCLient.setOnClickListener(this);
        txtClient.setOnClickListener(this);
        mCmsManagerTV.setOnClickListener(this);
        btnaddmanagerCMS.setOnClickListener(this);
        mCmsManagerViewButton.setOnClickListener(this);
        mode = intentData.getMode();
        selectedDate = intentData.getSelectedDate();
        mFormDateTV.setText(intentData.getCalendarDate());
        defaultManager = intentData.getManagerName();
        formManagerNameView.setText(defaultManager);

        mode = intentData.getMode();
        expenseReason = intentData.getExpenseReason();
        setExpenseReasonText(expenseReason);

        ((TextView) findViewById(R.id.tv_start_date)).setText(R.string.date_from);
        ((TextView) findViewById(R.id.tv_end_date)).setText(R.string.date_to);

        radioEventRelated.setOnCheckedChangeListener(this);
        tvSelectEvent.setOnClickListener(this);
    }

    /**
     * Hooks up the amount hint, which opens the web view screen, and the meeting type, booking
     * answer and date row listeners.
     */
    public void setupListeners5() {
        mAmountHintView.setOnClickListener((v) -> {
            startActivity(new Intent(this, activitywebView.class));
        });

        meetingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int pos, long id) {
                // The placeholder row clears the CMS manager name and hides the manager parts.
                // Positions 2 and 5 of the meeting type array hide the manager layout and clear
                // the name but leave the label text. Other positions show the stored name and hide
                // the view button when that name is empty.
                if (pos == 0) {
                    cmsManagerName = "";
                    mCmsManagerTV.setText(cmsManagerName);
                    mCmsManagerViewButton.setVisibility(View.INVISIBLE);
                    managerLayout.setVisibility(View.GONE);
                }
                else {
                    switch (pos) {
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
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });

        // Yes hides the reason row and no shows it, which matches the reason rule in submitForm.
        segmentBooking.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {

                case R.id.radiobookyes: {

                    linreason.setVisibility(View.GONE);
                    break;
                }
                case R.id.radiobookno: {
                    linreason.setVisibility(View.VISIBLE);
                    break;
                }
                default:
                    break;
            }
        });

        mCheckInDateLayout.setOnClickListener(this);
        mCheckOutDateLayout.setOnClickListener(this);
    }

    /**
     * Hides both manager sections. It is used for rejected expenses and for VIEW mode.
     */
    public void hideManagerLayouts() {
        mExpenseGoesToLayout.setVisibility(View.GONE);
        mDefaultManagerLayout.setVisibility(View.GONE);
    }

    /**
     * Receives the picker results started in onClick. Request 0 is the journal and CMS manager
     * choice, 1 is the client, and 2 and 3 set the budget code. Results that are not RESULT_OK
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The journals JSON, manager ID and manager name are kept as returned. A non-empty
                // array shows the name and the view button, and an empty one clears both.
                Log.i("JSONVALUE", data.getStringExtra("JSONVALUE"));
                selectedJournals = data.getStringExtra("JSONVALUE");
                managerId = data.getStringExtra("managerID");
                cmsManagerName = data.getStringExtra("VALUE");
                try {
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
     * Shows the event chooser row only while the yes button is checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
     * Base handling runs first, then the screen's own buttons. The client and CMS manager pickers
     * both use searchManager, with TYPE 1 and 0 and the matching request codes read in
     * onActivityResult. The journals viewer also returns on request code 0, so its edits take the
     * same path.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnaddCLient:
            case R.id.txtClient: {
                Intent intent = new Intent(Transportation.this, searchManager.class);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 1);
                break;
            }

            case R.id.txtCMSmanager:
            case R.id.btnaddmanagerCMS: {
                // Searching for a CMS manager needs a client code, which the client picker or the
                // loaded expense supplies.
                if (!TextUtils.isEmpty(clientCode)) {
                    Intent intent = new Intent(Transportation.this, searchManager.class);
                    intent.putExtra("TYPE", 0);
                    intent.putExtra("mFormIntentData", intentData);
                    intent.putExtra("CName", txtClient.getText().toString());
                    intent.putExtra("EXPENSE_TYPE", expenseType);
                    intent.putExtra("CLIENT_ID", clientCode);
                    startActivityForResult(intent, 0);
                }
                else
                    CommonUtils.showToast(Transportation.this,getString(R.string.client_cannot_empty));
                break;
            }

            case R.id.btnBack:
            case R.id.ll_feedback_back:
                onBackPressed();
                break;

            case R.id.btnviewmanagerCMS: {
                Intent intent = new Intent(Transportation.this, getJournalActivity.class);
                intent.putExtra("Manager_ID", managerId);
                intent.putExtra("Manager_Name", cmsManagerName);
                intent.putExtra("EXPENSE_TYPE", expenseType);
                intent.putExtra("JSONVALUE", selectedJournals);
                intent.putExtra("mode", intentData.getMode());
                intent.putExtra("mainID", intentData.getMainID());
                startActivityForResult(intent, 0);
                break;
            }

            // Picking a check-in date also sets the header date and resets check-out to the
            // placeholder, so an old check-out cannot sit before a new check-in.
            case R.id.ll_check_in_date_layout:
                DateSelectionDialog dateDialog = new DateSelectionDialog(Transportation.this, new StringCallback() {
                    @Override
                    public void onValue(String value) {
                        mDateFromTV.setText(value);
                        mDateToTV.setText(getString(R.string.select_date));
                        mFormDateTV.setText(value);
                    }
                });
                dateDialog.setTitle(R.string.check_in_date);
                dateDialog.showCalendar(selectedDate, mDateFromTV.getText().toString());
                break;

            case R.id.ll_check_out_date_layout:
                String checkInDate = mDateFromTV.getText().toString().trim();
                // A check-out date can be picked only after a check-in date.
                if (checkInDate.isEmpty() || checkInDate.equalsIgnoreCase(getString(R.string.select_date))) {
                    showMessage(getString(R.string.select_check_in_date));
                    return;
                }

                final DateSelectionDialog checkOutDialog = new DateSelectionDialog(Transportation.this,new StringCallback() {
                            @Override
                            public void onValue(String value) {
                                // Both texts are parsed with the MMM dd, yyyy pattern in the
                                // default locale. A check-out one day before check-in is refused
                                // and reset, while the same day is accepted because before is
                                // strict. If either text fails to parse, the value is accepted
                                // without the check.
                                SimpleDateFormat curFormater = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                                try {
                                    Date dateObj1 = curFormater.parse(checkInDate);
                                    Date dateObj2 = curFormater.parse(value);
                                    if (dateObj2.before(dateObj1)) {
                                        showMessage(getString(
                                                R.string.checkout_date_should_greater_than_checkin_date));
                                        mDateToTV.setText(getString(R.string.select_date));
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mDateToTV.setText(value);
                            }
                        });
                checkOutDialog.setTitle(R.string.check_out_date);
                checkOutDialog.showCalendar(selectedDate, mDateToTV.getText().toString());
                break;

            case R.id.ll_feedback_next:
                submitForm();
                break;

            // Events are loaded on first use, and later taps reuse the cached lists.
            case R.id.tvSelectEvent:
                if(eventNames == null || eventNames.isEmpty()) {
                    loadEventList();
                } else {
                    showEventDialog();
                }
                break;
        }
    }

    /**
     * Without the formIntentData extra, only a message shows and nothing is wired. With it, setup
     * runs in the order shown. The meeting type spinner gets its adapter after its listener is
     * set, and the booking section is shown only for the booking item.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transportation);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if(getIntent().hasExtra("formIntentData")) {
            intentData = (FormIntentData) getIntent().getParcelableExtra("formIntentData");
            Log.e("TransportationForm", "Got values from Intent: " + intentData.toString());

            setupFeedbackButtons(this, this);
            applyAmountFilters(editamount);
            loadSettings();
            initToolbar();
            initViews();
            setupListeners5();
            setupSpinner(meetingTypeSpinner, getResources().getStringArray(R.array.array_spmeettype));
            if (isBookingByCompany())
                findViewById(R.id.ll_booking_by_mivaren).setVisibility(View.VISIBLE);
        } else {
            Log.e("TransportationForm", "Required form data not found. Returning...");
            showMessage("Required data not found");
        }
    }

    /**
     * Picks the load path from mode. A rejected expense hides the manager sections, resets the
     * manager choice and asks the detail call for 1. The mode string is mapped to 0 to 3, and an
     * unknown mode falls to the default branch and opens VIEW. INSERT hides the progress here
     * because it starts no request.
     */
    @Override
    protected void onSettingsLoaded() {
        // 1 when the expense is loaded as rejected, 2 otherwise
        int isRejected = 2;
        if (isRejected()) {
            hideManagerLayouts();
            resetManagerSelection();
            isRejected = 1;
        }

        int mod = -1;
        switch (mode) {
            case "VIEW":
                mod = 0;
                break;
            case "UPDATE":
                mod = 1;
                break;
            case "CLONE":
                mod = 2;
                break;
            case "INSERT":
                mod = 3;
                break;
        }

        switch (mod) {
            case 3:
                hideProgress();
                openInsertMode();
                break;
            case 2:
                openCloneMode(isRejected);
                break;
            case 1:
                openUpdateMode(isRejected);
                break;
            case 0:
            default:
                hideManagerLayouts();
                openViewMode(isRejected);
                break;
        }
    }
}
