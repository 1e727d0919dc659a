/*
 * Runs an Android form screen for one expense item. onCreate reads the parcelable form data from
 * the intent and wires listeners and views, and onSettingsLoaded then picks a path by the mode
 * string: VIEW, CLONE, UPDATE or INSERT. VIEW, CLONE and UPDATE fetch the saved expense with
 * RxJava on an IO thread and fill the widgets in populateForm on the main thread, while INSERT
 * shows the empty form at once. Both paths end in checkByodDetailsNeeded, which for item IDs 42
 * and 43 outside VIEW mode loads approved amounts and start dates. submitForm later checks the
 * entered amount and period against those values, builds a Form model and posts it as an insert or
 * an update, and the response handlers close the form or open the expense details screen.
 */
package com.mivaren.collpay.form;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.Toast;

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
import com.mivaren.collpay.models.byod.BYODResponse;
import com.mivaren.collpay.models.byod.BYODResult;
import com.mivaren.collpay.models.byod.ByodNewCellPhone;
import com.mivaren.collpay.models.byod.ByodStipendIndividual;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.ExpenseCategory;
import com.mivaren.collpay.utility.DateSelectionDialog;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.stacktips.view.CustomCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements both listener interfaces itself, so onClick receives every view that was given this
 * as its click listener (the back button, client, event picker and date rows), and
 * onCheckedChanged receives the event-related radio group.
 */
public class ItCharges extends BaseFormActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView mBackView;
    private TextView mHeaderView;
    /**
     * Expense reason from the intent, replaced by the server's value in populateForm. It is
     * compared with AppConstants.clientRelated to decide whether the client row is shown and
     * whether client fields are sent.
     */
    private String mExpenseReason;
    /**
     * Code of the chosen client, sent when the reason is client-related. It is set from the saved
     * record in populateForm or from the client search result (request code 1) in
     * onActivityResult.
     */
    private String clientCode;
    /**
     * Event names shown in the picker dialog, index-aligned with eventId so that position n here
     * maps to eventId.get(n). The list stays null until the first event load, and onClick uses
     * that to decide whether to fetch.
     */
    private ArrayList<String> eventList;
    /**
     * Event IDs in the same order as eventList; the chosen one is stored as the tag of
     * tvSelectEvent and sent as the event type ID.
     */
    private ArrayList<String> eventId;


    @BindView(R.id.rl_mod_design)
    RelativeLayout mainLayout;
    @BindView(R.id.ll_client)
    LinearLayout linClient;
    @BindView(R.id.edt_temp_comment)
    EditText editTempComment;
    @BindView(R.id.edt_business)
    EditText editBusiness;
    @BindView(R.id.edt_reason)
    EditText editReason;
    @BindView(R.id.edt_expense_description)
    EditText editTextExpDesc;
    @BindView(R.id.edt_amount)
    EditText editAmount;
    @BindView(R.id.txtClient)
    TextView txtClient;
    /**
     * Shows the chosen event name, and its tag carries the event ID; submitForm treats a null tag
     * as no event chosen.
     */
    @BindView(R.id.tvSelectEvent)
    MyEditText tvSelectEvent;
    @BindView(R.id.rg_paid)
    RadioGroup segmentPaid;
    @BindView(R.id.rg_receipt)
    RadioGroup segmentReceipt;
    @BindView(R.id.rgEvent)
    RadioGroup radioEventRelated;

    /**
     * Tapping either date row goes to onClick, which picks the calendar by item ID; makeReadOnly
     * clears both listeners in VIEW mode.
     */
    @BindView(R.id.ll_check_in_date_layout)
    View mCheckInDateLayout;
    @BindView(R.id.ll_check_in_tv)
    MyTextView mCheckInDateTV;
    @BindView(R.id.ll_check_out_date_layout)
    View mCheckOutDateLayout;
    @BindView(R.id.ll_check_out_date_tv)
    MyTextView mCheckOutDateTV;
    @BindView(R.id.llEventType)
    LinearLayout llEventType;
    /**
     * Block that shows the stipend type and group name; it is made visible only for item ID 42.
     */
    @BindView(R.id.ll_it_telephone_type)
    LinearLayout llStipendMainLayout;

    @BindView(R.id.tv_form_date)
    TextView mFormDateTV;
    @BindView(R.id.iv_it_telephone_type)
    AppCompatImageView ivExpenseTypeIcon;

    @BindView(R.id.tvStipendType)
    MyTextView tvStipendType;
    @BindView(R.id.tvStipendGroupName)
    MyTextView tvStipendGroupName;

    @BindView(R.id.im_link)
    ImageView imgLink;

    @BindView(R.id.tv_form_header)
    MyTextView txtFormHeader;
    @BindView(R.id.tv_form_subtype)
    MyTextView txtSubTypeForm;
    @BindView(R.id.ll_default_manger)
    View mDefaultManagerLayout;
    @BindView(R.id.ll_expense_goes_to)
    View mExpenseGoesToLayout;

    /**
     * Stipend type for item 42. When it equals "Individual" (case ignored), the approved-amount
     * and effective-date checks run. It starts as an empty string and is replaced from the saved
     * record or, in INSERT mode, from the intent.
     */
    private String stipendType = "";
    private String groupUserName = "";
    /**
     * Approved limits and start dates stored by the BYOD detail handlers. They stay null until
     * that load succeeds, and the two validate methods read them, so those methods rely on the
     * load having finished.
     */
    private Double stipendIndividualApprovedAmt;
    private Double byodNewCellPhoneApprovedAmt;
    private Date byodStipendIndiviEffectiveDate;
    private Date byodNewCellPhonePurchaseDate;
    /**
     * Form mode copied from the intent in setupViews; both mode switches and the submit branch
     * compare it with VIEW, UPDATE, CLONE and INSERT.
     */
    private String mMode;
    private String mainExpenseType = ExpenseCategory.ITCharges.name();
    /**
     * Date from the intent, passed to DateSelectionDialog as its first argument for item IDs other
     * than 42 and 43.
     */
    private String selectedDate = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_it_telephone);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Without the formIntentData extra none of the listeners or views are set up, and the
        // screen only shows a message.
        if (getIntent().hasExtra("formIntentData")) {
            intentData = getIntent().getParcelableExtra("formIntentData");
            Log.e("ItChargesFormActivity", "Got values from Intent: " + intentData.toString());
            // The link icon and date rows get their listeners first. setupViews then copies the
            // mode and expense reason that onSettingsLoaded and the load methods read.
            setupListeners2();
            loadSettings();
            bindHeaderAndBack();
            setupFeedbackButtons(this, this);
            applyAmountFilters(editAmount);
            setupViews();
        } else {
            Log.e("ItChargesFormActivity", "Required form data not found. Returning...");
            showMessage("Required data not found");
        }
    }



    /**
     * When offline, the form closes instead of staying open without the limits that the validators
     * need. Otherwise the response goes to handleByodResponse and any error goes to handleError.
     */
    private void loadByodDetails() {
        if (!CommonUtils.checkInternetConnection(this)) {
            ExpenseUtils.dismissProgressDialog();
            finish();
            return;
        }
        formDisposables.add(formApiService.getByodDetail().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::handleByodResponse, this::handleError));
    }

    /**
     * Fetches the event list the first time the picker is tapped. When offline it returns quietly
     * and the picker stays empty; on success handleEventList fills the lists and opens the dialog.
     */
    private void loadEventTypes() {
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }
        showMessage(R.string.please_wait);
        formDisposables.add(formApiService.getEvents().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::handleEventList, this::handleError));
    }

    /**
     * Returns the result of Date.compareTo: negative when dateBeingChecked is before
     * referenceDate, zero when equal and positive when after. The validators test for -1, the
     * value Date.compareTo returns for an earlier date.
     */
    private int compareDates(Date dateBeingChecked, Date referenceDate) {
        int iCompareToDateResult = dateBeingChecked.compareTo(referenceDate);
        Log.d("ItChargesFormActivity", "compareFromDateWithEffectiveDate() comparisionResult : " + iCompareToDateResult);
        return iCompareToDateResult;
    }

    /**
     * Parses the on-screen "MMM dd, yyyy" text that the calendars write, using the device locale.
     * Returns null when the text does not match; the exception is only printed.
     */
    private Date parseDisplayDate(String date) {
        Date temp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        try {
            temp = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    private Date parseTimestamp(String date) {
        Date temp = null;
        // The server sends timestamps on a 12-hour clock with an English AM/PM marker. Returns
        // null when parsing fails; the error is only printed.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        try {
            temp = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Checks the response in steps. A null response, a null or true error flag, or a null result
     * each fall to the shared tail below, which logs the reason, shows a generic toast and closes
     * the form. With a result, item 42 with an Individual stipend reads the first item and item 43
     * reads the second, and each handler hides the progress itself on success. Any other case
     * returns here without further action.
     */
    private void handleByodResponse(BYODResponse byodResponse) {
        String exceptionMsg;

        if (byodResponse == null) {
            exceptionMsg = "byodResponse is NULL";
            ExpenseUtils.dismissProgressDialog();
        } else if (byodResponse.getHasError() == null) {
            exceptionMsg = "hasError is NULL";
            ExpenseUtils.dismissProgressDialog();
        } else if (byodResponse.getHasError()) {
            exceptionMsg = "hasError is TRUE";
            ExpenseUtils.dismissProgressDialog();
        } else {
            BYODResult byodResult = byodResponse.getResult();

            if (byodResult != null) {
                // The item ID from the intent decides which part of the result applies.
                switch (intentData.getExpenseItemID()) {
                    case "42":
                        if (stipendType.equalsIgnoreCase("Individual")) {
                            handleStipendIndividual(byodResult.getMItem1());
                        }
                        break;
                    case "43":
                        handleNewCellPhone(byodResult.getMItem2());
                        break;
                }
                return;
            } else {
                exceptionMsg = "byodResult is NULL";
                ExpenseUtils.dismissProgressDialog();
            }
        }

        // Reached only after one of the failures above; finishing the activity keeps the user from
        // submitting without the loaded limits.
        Log.d("ItChargesFormActivity", exceptionMsg);
        CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
        finish();
    }

    /**
     * Stores the approved amount and the parsed purchase date for item 43. A missing amount, an
     * empty date string or a date that parseTimestamp cannot read all fall through to the tail,
     * which closes the form. Only a record that parses fully hides the progress and leaves the
     * form open.
     */
    private void handleNewCellPhone(ByodNewCellPhone byodNewCellPhone) {
        String exceptionMsg;

        if (byodNewCellPhone == null) {
            exceptionMsg = "byodNewCellPhone is NULL";
            ExpenseUtils.dismissProgressDialog();
        } else {
            byodNewCellPhoneApprovedAmt = byodNewCellPhone.getAmount();

            if (byodNewCellPhoneApprovedAmt == null) {
                exceptionMsg = "byodNewCellPhoneApprovedAmt is NULL";
                ExpenseUtils.dismissProgressDialog();
            } else {
                String byodNewCellPhonePurchaseDateStr = byodNewCellPhone.getDateOfPurchase();

                if (TextUtils.isEmpty(byodNewCellPhonePurchaseDateStr)) {
                    exceptionMsg = "byodNewCellPhonePurchaseDateStr is NULL";
                    ExpenseUtils.dismissProgressDialog();
                } else {
                    byodNewCellPhonePurchaseDate = parseTimestamp(byodNewCellPhonePurchaseDateStr);

                    if (byodNewCellPhonePurchaseDate != null) {
                        hideProgress();
                        return;
                    }

                    exceptionMsg = "byodStipendIndiviEffectiveDate is NULL";
                    ExpenseUtils.dismissProgressDialog();
                }
            }
        }

        Log.d("ItChargesFormActivity", exceptionMsg);
        CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
        finish();
    }

    /**
     * Follows the same pattern for the individual stipend. Both the amount and the effective date
     * are required, and the date must parse in the server timestamp format before the form is left
     * open for editing.
     */
    private void handleStipendIndividual(ByodStipendIndividual byodStipendIndividual) {
        String exceptionMsg;

        if (byodStipendIndividual == null) {
            exceptionMsg = "byodStipendIndividual is NULL";
            ExpenseUtils.dismissProgressDialog();
        } else {
            stipendIndividualApprovedAmt = byodStipendIndividual.getAmount();

            if (stipendIndividualApprovedAmt == null) {
                exceptionMsg = "byodStipendIndiviApprovedAmt is NULL";
                ExpenseUtils.dismissProgressDialog();
            } else {
                Log.d("ItChargesFormActivity", "byodStipendIndiviApprovedAmt : " + stipendIndividualApprovedAmt);

                String effectiveDateStr = byodStipendIndividual.getEffectiveDate();

                if (TextUtils.isEmpty(effectiveDateStr)) {
                    exceptionMsg = "effectiveDateStr is NULL";
                    ExpenseUtils.dismissProgressDialog();
                } else {
                    byodStipendIndiviEffectiveDate = parseTimestamp(effectiveDateStr);

                    if (byodStipendIndiviEffectiveDate != null) {
                        Log.d("ItChargesFormActivity", "byodStipendIndiviEffectiveDate : " + byodStipendIndiviEffectiveDate);
                        hideProgress();
                        return;
                    }

                    exceptionMsg = "byodStipendIndiviEffectiveDate is NULL";
                    ExpenseUtils.dismissProgressDialog();
                }
            }
        }

        Log.d("ItChargesFormActivity", exceptionMsg);
        CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
        finish();
    }

    /**
     * The error flag here is a string. A value of "true" (case ignored) stops with a toast, and
     * the event lists keep their earlier contents.
     */
    private void handleEventList(ResponseResultArray responseResultArray) {
        if (responseResultArray.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(this, getString(R.string.something_is_not_working_message));
            hideProgress();
            return;
        }
        // Fresh lists replace any earlier ones, so a reload does not append duplicates.
        eventList = new ArrayList<>();
        eventId = new ArrayList<>();

        try {
            // Each result gives prop1 as the shown name and prop2 as the ID, added together so
            // that positions stay aligned.
            for (Result userList : responseResultArray.getResult()) {
                eventList.add(userList.getProp1());
                eventId.add(userList.getProp2());
            }
        } catch (Exception e) {
            Log.i("ItChargesFormActivity", e.getMessage());
        } finally {
            hideProgress();
        }
        showEventDialog();
    }

    /**
     * Copies a saved expense into the widgets for VIEW, CLONE and UPDATE. The whole copy sits in
     * one try block, so the first exception, such as a null field from the server, skips the rest
     * of the fields. After the block the layout is still shown, the progress hidden and the BYOD
     * check run.
     */
    private void populateForm(ResponseResultObject responseResultObject) {
        Log.i("ItChargesFormActivity", "-------" + responseResultObject.toString());
        try {
            Result result = responseResultObject.getResult();

            // Server values replace the stipend type and group name only when they are present, so
            // an empty server field keeps the current value.
            if (!TextUtils.isEmpty(result.getByOdStipendType())) {
                stipendType = result.getByOdStipendType();
            }

            if (!TextUtils.isEmpty(result.getGroupUserName())) {
                groupUserName = result.getGroupUserName();
            }

            setupCommentSection(result);
            setVoucherIdIfRejected(result.getVou_Sr_No());
            showManagerStatusStrip();
            txtFormHeader.setText(result.getExpense_type());
            budgetCodeView.setText(result.getbudget_code());
            txtSubTypeForm.setText(result.getExpense_type());


            // The reason label is taken from the server only when the intent gave no reason. The
            // field is then replaced by the server's reason, which decides the client row below.
            if (mExpenseReason.isEmpty()) setExpenseReasonText(result.getExpense_Reason());

            mExpenseReason = result.getExpense_Reason();

            if (mExpenseReason.equals(AppConstants.clientRelated)) {
                linClient.setVisibility(View.VISIBLE);
                clientCode = result.getClient_Code();
                txtClient.setText(result.getClient_Name());
            } else {
                linClient.setVisibility(View.GONE);
            }

            editTempComment.setText(result.getEmployees_comment());
            editBusiness.setText(result.getBusiness_purpose());
            editTextExpDesc.setText(result.getexpense_description());

            // A clone starts with an empty amount so the user enters a new one; the other modes
            // show the saved amount.
            if (!intentData.getMode().equalsIgnoreCase("CLONE"))
                editAmount.setText(result.getAmount());

            // Only VIEW mode puts the saved period date in the header date; the other modes keep
            // the calendar date that setupViews set from the intent.
            if (mMode.equalsIgnoreCase("VIEW"))
                mFormDateTV.setText(result.getPeriod_from_date().isEmpty() ? "" : CommonUtils.toMonthDayYear(result.getPeriod_from_date()));

            mCheckInDateTV.setText(AppConstants.formatTimestampToDate(responseResultObject.getResult().getPeriod_from_date()));
            mCheckOutDateTV.setText(AppConstants.formatTimestampToDate(result.getPeriod_to_date()));

            clientCode = result.getClient_Code();
            // A paid-by code of "E" checks the yes button and anything else checks no. A receipt
            // value of exactly "Yes" (case sensitive) checks yes.
            segmentPaid.check(result.getPaid_by().equals("E") ? R.id.radiopaidyes : R.id.radiopaidno);
            segmentReceipt.check(result.getReceipt_attached().equals("Yes") ? R.id.radiorecieptyes : R.id.radiorecieptno);
            // The fixed domain suffix is removed from the manager's address for display, and the
            // submit paths add the same suffix back. A clone keeps the manager given by the
            // intent.
            if (!(result.getManager_Name().isEmpty()) && !mMode.equalsIgnoreCase("CLONE")) {
                defaultManager = result.getManager_Name().replace("@company.example", "");
                formManagerNameView.setText(defaultManager);
            }


            // Item 42 shows the stipend block, and the group line appears only when the server
            // gives a group user name.
            if (intentData.getExpenseItemID().equals("42")) {
                llStipendMainLayout.setVisibility(View.VISIBLE);
                if (!(result.getByOdStipendType().isEmpty())) {
                    tvStipendType.setText(result.getByOdStipendType());
                }

                if (!(result.getGroupUserName().isEmpty())) {
                    tvStipendGroupName.setVisibility(View.VISIBLE);
                    tvStipendGroupName.setText(result.getGroupUserName());
                } else {
                    tvStipendGroupName.setVisibility(View.GONE);
                }
            } else {
                llStipendMainLayout.setVisibility(View.GONE);
            }


            restoreDefaultManager();

            // The event name goes to the text and the event type ID to the tag, the same pairing
            // the event dialog uses, so submitForm sends them back unchanged.
            if (result.getIsEventRelated().equalsIgnoreCase("True")) {
                radioEventRelated.check(R.id.radioEventYes);
                tvSelectEvent.setText(result.getEventName());
                tvSelectEvent.setTag(result.getEventTypeID());
            } else {
                radioEventRelated.check(R.id.radioEventNo);
            }
        } catch (Exception ex) {
            Log.e("ItChargesFormActivity", ex.getMessage());
        }

        // Runs after the try block even when copying stopped early. checkByodDetailsNeeded may
        // then start the limit load for UPDATE and CLONE.
        mainLayout.setVisibility(View.VISIBLE);
        hideProgress();

        checkByodDetailsNeeded();
    }

    /**
     * Handles the answer to an insert or clone. A true result shows the saved message and then
     * takes one of three exits. A duplicated line item flags the list for reload under the
     * manager's full address and closes both this form and CommonForm. A clone records its
     * progress, and any other insert opens the details screen. A false result shows the server's
     * message and leaves the form open.
     */
    private void handleInsertResponse(ResponseResultBoolean rrb) {
        hideProgress();

        try {
            Log.i("DataRetro: ", "" + rrb.getResult());

            if (rrb.getResult()) {
                showMessage(getString(R.string.expense_saved));
                if (intentData.isLineItemDuplicate()) {
                    getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@company.example"));
                    finish();
                    CommonForm.instance.finish();
                    return;
                }
                // When the clone set is complete or the manager changed, the details screen opens.
                // Otherwise the raw amount text with a "$" prefix (for example "$12.50") and the
                // header date are passed to addClonedExpense, and only this form closes.
                if (mMode.equals("CLONE")) {
                    getExpenseApp().markCloneSaved();
                    if (getExpenseApp().isCloneComplete() || isManagerChanged()) {
                        openExpenseDetails();
                    } else {
                        getExpenseApp().addClonedExpense(("$" + editAmount.getText().toString()), mFormDateTV.getText().toString());
                        finish();
                    }
                    return;
                }
                openExpenseDetails();
            } else {
                showMessage(rrb.getMessage());
            }
        } catch (Exception ex) {
            Log.e("ItChargesFormActivity", "handleResponse(): " + ex.getMessage(), ex);
        }
    }

    /**
     * On success, flags the list for reload under the manager's display name plus the domain
     * suffix, closes this form and CommonForm, and then shows a toast. On failure it shows the
     * server's message and the form stays open.
     */
    private void handleUpdateResponse(ResponseResultBoolean rrb) {
        hideProgress();
        try {
            Log.i("DataRetro: ", "" + rrb.getResult());

            if (rrb.getResult()) {
                getExpenseApp().setReloadRequired(true, managerView.getText().toString().concat("@company.example"));
                finish();
                CommonForm.instance.finish();
                Toast.makeText(this, "Expense Updated", Toast.LENGTH_SHORT).show();
            } else {
                showMessage(rrb.getMessage());
            }
        } catch (Exception ex) {
            Log.e("ItChargesFormActivity", "handleUpdate(): " + ex.getMessage(), ex);
        }
    }

    /**
     * Called only for item 43. Rejects a period-from date before the purchase date, then an amount
     * above the approved limit. For example, with a limit of 50.0 an entry of 60 fails, and the
     * message ends in "50.0". It reads the fields stored by handleNewCellPhone, shows its own
     * message and returns false on either failure.
     */
    private boolean validateCellPhoneAmount() {
        String message;

        Date checkInDate = parseDisplayDate(mCheckInDateTV.getText().toString().trim());
        if (-1 == compareDates(checkInDate, byodNewCellPhonePurchaseDate)) {
            mCheckInDateTV.requestFocus();
            message = "Period From date cannot be less than  date of purchase :  " + new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(byodNewCellPhonePurchaseDate);
        } else {
            // A from date on or after the purchase date passes, because only a strictly earlier
            // date gives -1 above. submitForm has already checked that the amount is a positive
            // number before this runs.
            if (Double.parseDouble(editAmount.getText().toString().trim()) > byodNewCellPhoneApprovedAmt) {
                editAmount.requestFocus();
                message = getString(R.string.byod_tier_amt_exceeded) + " " + byodNewCellPhoneApprovedAmt;
            } else {
                return true;
            }
        }

        showMessage(message);
        return false;
    }

    /**
     * Makes the same two checks against the effective date and the individual limit. Only
     * Individual stipends on item 42 get the amount limit; every other case passes once the date
     * check passes.
     */
    private boolean validateStipendAmount() {
        String message;

        Date checkInDate = parseDisplayDate(mCheckInDateTV.getText().toString().trim());
        if (-1 == compareDates(checkInDate, byodStipendIndiviEffectiveDate)) {
            mCheckInDateTV.requestFocus();
            message = "Period From date cannot be less than Effective date :  " + new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(byodStipendIndiviEffectiveDate);
        } else {
            if (intentData.getExpenseItemID().equals("42")) {
                if (stipendType.equalsIgnoreCase("Individual")) {
                    if (Double.parseDouble(editAmount.getText().toString().trim()) > stipendIndividualApprovedAmt) {
                        editAmount.requestFocus();
                        message = getString(R.string.byod_tier_amt_exceeded) + " " + stipendIndividualApprovedAmt;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        showMessage(message);
        return false;
    }

    /**
     * The isReject value from onSettingsLoaded (1 for a rejected expense, otherwise 2) goes to the
     * API unchanged. The subscription returns at once, so the client row below is first set from
     * the intent's reason, and populateForm may set it again when the response arrives.
     */
    private void loadCloneData(int isReject) {
        formDisposables.add(formApiService.getItChargesDetail(intentData.getExpenseID(), isReject)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::populateForm, this::handleError));

        int visibility;
        if (mExpenseReason.equals(AppConstants.clientRelated)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        linClient.setVisibility(visibility);
    }

    /**
     * INSERT has nothing to fetch, so the form appears at once. The stipend block shows for item
     * 42 and the client row for a client-related reason, and then the limit check runs.
     */
    private void showInsertMode() {
        mainLayout.setVisibility(View.VISIBLE);
        if (intentData.getExpenseItemID().equals("42")) {
            llStipendMainLayout.setVisibility(View.VISIBLE);
        } else {
            llStipendMainLayout.setVisibility(View.GONE);
        }

        if (mExpenseReason.equals(AppConstants.clientRelated)) {
            linClient.setVisibility(View.VISIBLE);
        } else {
            linClient.setVisibility(View.GONE);
        }

        checkByodDetailsNeeded();
    }

    /**
     * Sends the same request as a clone under the update header; for UPDATE, submitForm later
     * sends the expense ID with the model.
     */
    private void loadUpdateData(int isReject) {
        mHeaderView.setText(R.string.update_expense);
        formDisposables.add(formApiService.getItChargesDetail(intentData.getExpenseID(), isReject)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::populateForm, this::handleError));

        int visibility;
        if (mExpenseReason.equals(AppConstants.clientRelated)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        linClient.setVisibility(visibility);
    }

    /**
     * Hides the bottom layout and locks the inputs straight away while the record loads;
     * populateForm then fills the locked widgets.
     */
    private void loadViewData(int isReject) {
        mHeaderView.setText(getString(R.string.view_expense));
        bottomLayout.setVisibility(View.GONE);
        formDisposables.add(formApiService.getItChargesDetail(intentData.getExpenseID(), isReject)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::populateForm, this::handleError));
        makeReadOnly();
    }

    /**
     * The header view is looked up here so the load methods can set its title.
     */
    private void bindHeaderAndBack() {
        mBackView = findViewById(R.id.btnBack);
        mBackView.setOnClickListener(this);
        mHeaderView = findViewById(R.id.tvHeader);
    }

    /**
     * If BYOD Details API Call is needed, shows the loader & calls it.
     * Else, only logs why it is not needed.
     */
    private void checkByodDetailsNeeded() {
        // Maps the mode string to a number first. VIEW never loads limits because the form is
        // read-only, and UPDATE, CLONE and INSERT load them only when needsByodDetails is true. An
        // unknown mode falls to the default branch and loads nothing.
        int viewMode = -1;

        switch (mMode) {
            case "VIEW":
                viewMode = 0;
                break;
            case "UPDATE":
                viewMode = 1;
                break;
            case "CLONE":
                viewMode = 2;
                break;
            case "INSERT":
                viewMode = 3;
                break;
        }

        switch (viewMode) {
            case 0:
                Log.d("ItChargesFormActivity", "VIEW MODE : No need to call BYOD Details API. Opening form in View Mode");
                break;
            case 1:
            case 2:
            case 3:
                Log.d("ItChargesFormActivity", "OTHER MODE toBeCalledBYODDetailsAPI ? : " + needsByodDetails());
                if (needsByodDetails()) {
                    Log.d("ItChargesFormActivity", "OTHER MODE : Need to call BYOD Details API.");
                    showMessage(R.string.please_wait);
                    loadByodDetails();
                    return;
                } else {
                    Log.d("ItChargesFormActivity", "OTHER MODE : No need to call BYOD Details API. Opening form NOT in View Mode");
                }
                break;
            default:
                Log.d("ItChargesFormActivity", "VIEW MODE default case: No need to call BYOD Tier API. Opening form in View Mode");
                break;
        }
    }

    /**
     * Custom calendar used for items 42 and 43. Tapping a day writes it at once in "MMM dd, yyyy"
     * format and resets the period-to text to the select-date placeholder, so a to date picked
     * earlier is not left against the new from date. OK and Cancel both only close the dialog, and
     * neither undoes a pick.
     */
    private void showCheckInCalendar() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_dialog_calendar);
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Semibold.otf");
        Typeface normalTypeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Regular.otf");

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvSltExpwkLbl = dialog.findViewById(R.id.tvSltExpwkLbl);
        tvOk.setTypeface(boldTypeface);
        tvCancel.setTypeface(boldTypeface);
        tvSltExpwkLbl.setTypeface(boldTypeface);

        CustomCalendarView calendarView = dialog.findViewById(R.id.calendarView);

        calendarView.setDaysFont(boldTypeface);
        calendarView.setDaysNameFont(normalTypeface);
        calendarView.setMonthFont(boldTypeface);
        calendarView.setWeekSelection(false);
        calendarView.setCalendarListener(new com.stacktips.view.CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                Log.e("ItChargesFormActivity", "" + date);
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                String formDate = sdf.format(date);
                mCheckInDateTV.setText(formDate);
                mCheckOutDateTV.setText(getString(R.string.select_date));
            }

            @Override
            public void onMonthChanged(Date date) {
                Log.e("ItChargesFormActivity", "" + date);
            }
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        tvOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The picked day is formatted and parsed back so that both dates lose their time of day. Only
     * a strictly earlier day is then refused, and the to field goes back to the placeholder; the
     * same day as fromDate is accepted. If fromDate does not parse, the exception is printed and
     * the pick is accepted without the check.
     */
    private void showCheckOutCalendar(final String fromDate) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_dialog_calendar);
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Semibold.otf");
        Typeface normalTypeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Regular.otf");

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvSltExpwkLbl = dialog.findViewById(R.id.tvSltExpwkLbl);
        tvOk.setTypeface(boldTypeface);
        tvCancel.setTypeface(boldTypeface);
        tvSltExpwkLbl.setTypeface(boldTypeface);

        CustomCalendarView calendarView = dialog.findViewById(R.id.calendarView);

        calendarView.setDaysFont(boldTypeface);
        calendarView.setDaysNameFont(normalTypeface);
        calendarView.setMonthFont(boldTypeface);
        calendarView.setWeekSelection(false);
        calendarView.setCalendarListener(new com.stacktips.view.CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                Log.e("ItChargesFormActivity", "" + date);
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                Date fromDateObj = null;
                try {
                    fromDateObj = sdf.parse(fromDate);
                    Date toDateObj = sdf.parse(sdf.format(date));
                    if (toDateObj.before(fromDateObj)) {
                        showMessage(getString(R.string.period_from_date_must_be_less_than_period_to_date));
                        mCheckOutDateTV.setText(getString(R.string.select_date));
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String formDate = sdf.format(date);
                mCheckOutDateTV.setText(formDate);
            }

            @Override
            public void onMonthChanged(Date date) {
                Log.e("ItChargesFormActivity", "" + date);
            }
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        tvOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Returns quietly when there are no events, so an empty or failed load shows no dialog. A tap
     * writes the trimmed name to the text and the matching trimmed eventId entry to the tag.
     */
    private void showEventDialog() {
        if (eventList == null || eventList.isEmpty()) return;

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_settings_listview);
        dialog.setCancelable(true);

        ListView listView = dialog.findViewById(R.id.dialoglist);

        listView.setAdapter(new ArrayAdapter<>(
                this,
                R.layout.spinner_item,
                R.id.tvSpinner,
                eventList));
        dialog.show();

        listView.setOnItemClickListener((arg0, arg1, pos, id) -> {
            String selectedValue = arg0.getItemAtPosition(pos).toString().trim();
            String selectedId = eventId.get(pos).trim();

            tvSelectEvent.setText(selectedValue);
            tvSelectEvent.setTag(selectedId);
            dialog.dismiss();
        });
    }

    /**
     * A voucher ID that is empty or "0" marks the expense as a draft. Any other value opens it as
     * rejected and passes the ID along.
     */
    private void openExpenseDetails() {
        Intent i = new Intent(this, ExpenseDetailsActivity.class);

        if (TextUtils.isEmpty(voucherId) || voucherId.equalsIgnoreCase("0")) {
            i.putExtra("EXPENSE_STATUS", "draft");
        } else {
            i.putExtra("EXPENSE_STATUS", "rejected");
            i.putExtra("VOUCHER_ID", voucherId);
        }

        i.putExtra("Amount", editAmount.getText().toString());
        // The paid-by choice is sent by its position in the radio group: index 0 becomes "E" and
        // any other index becomes "C".
        i.putExtra("Amount_Type", segmentPaid.indexOfChild(findViewById(segmentPaid.getCheckedRadioButtonId())) == 0 ? "E" : "C");
        i.putExtra("Manager_EmailId", managerView.getText().toString().concat("@company.example"));
        i.putExtra("Vou_Start_Date", CommonUtils.toIsoDate(intentData.getSelectedDate()));
        // An empty on-behalf ID is sent as an empty string; otherwise that user's ID is sent.
        i.putExtra("onBhalf", SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty() ? "" :SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
        startActivity(i);
        // finishAffinity closes this activity and those below it in the task, so pressing back
        // from the details screen does not return to the form.
        finishAffinity();
    }

    /**
     * Validates in a fixed order and stops at the first failure with a message, usually focusing
     * the failing field. The order is event choice, client, period from and to, description,
     * business purpose, amount, the BYOD limits and then the manager. Nothing is sent until every
     * check passes. The model is then posted as an insert for INSERT and CLONE or as an update for
     * UPDATE; any other mode sends nothing.
     */
    private void submitForm() {
        ExpenseUtils.hideKeyboard(this, editAmount);

        // When offline, it stops before any validation runs.
        if (!CommonUtils.checkInternetConnection(this)) return;

        int msgResourceId;
        final Form model = new Form();

        // With the event radio on yes, the tag set by the event dialog or populateForm must exist,
        // and its ID and name go into the model.
        if (radioEventRelated.getCheckedRadioButtonId() == R.id.radioEventYes) {
            if (tvSelectEvent.getTag() == null) {
                msgResourceId = R.string.please_select_event;
                showMessage(getString(msgResourceId));
                return;
            } else {
                model.setIsEventRelated("true");
                model.setEventTypeID(tvSelectEvent.getTag().toString().trim());
                model.setEventName(tvSelectEvent.getText().toString().trim());
            }
        } else {
            model.setIsEventRelated("false");
        }

        // For item 42, the stipend type and, for non-Individual types, the group user name are set
        // here from the fields; the block further down replaces both with the on-screen text.
        if (intentData.getExpenseItemID().equals("42")) {
            model.setByodstipendtype(stipendType);
            if (!(stipendType.equalsIgnoreCase("Individual"))) {
                model.setGroupUserName(groupUserName);
            }
        }

        // A client-related reason needs a client name on screen; otherwise the client fields are
        // sent as empty strings.
        if (mExpenseReason.equalsIgnoreCase(AppConstants.clientRelated)) {
            if (txtClient.getText().toString().trim().isEmpty()) {
                msgResourceId = R.string.select_client;
                showMessage(getString(msgResourceId));
                return;
            }

            model.setClient_Name(txtClient.getText().toString().isEmpty() ? "" : txtClient.getText().toString());
            model.setIsClientRelated(true);
            model.setClient_Code(clientCode);
        } else {
            model.setIsClientRelated(false);
            model.setClient_Name("");
            model.setClient_Code("");
        }


        // Each period field must hold a real date, not empty text and not the select-date
        // placeholder that the date pickers reset it to. Each date is converted to ISO format for
        // the model.
        String periodFromDateStr = mCheckInDateTV.getText().toString().trim();

        if (periodFromDateStr.isEmpty() || periodFromDateStr.equalsIgnoreCase(getString(R.string.select_date))) {
            msgResourceId = R.string.select_period_from_date;
            mCheckInDateTV.requestFocus();
            showMessage(getString(msgResourceId));
            return;
        }

        String periodFromDate = CommonUtils.toIsoDate(periodFromDateStr);

        String periodToDateStr = mCheckOutDateTV.getText().toString().trim();

        if (periodToDateStr.isEmpty() || periodToDateStr.equalsIgnoreCase(getString(R.string.select_date))) {
            msgResourceId = R.string.select_checkout_date;
            mCheckOutDateTV.requestFocus();
            showMessage(getString(msgResourceId));
            return;
        }

        String periodToDate = CommonUtils.toIsoDate(periodToDateStr);

        if (editTextExpDesc.getText().toString().trim().isEmpty()) {
            msgResourceId = R.string.enter_expense_description;
            editTextExpDesc.requestFocus();
            showMessage(getString(msgResourceId));
            return;
        }

        if (editBusiness.getText().toString().trim().isEmpty()) {
            msgResourceId = R.string.enter_business_purpose;
            editBusiness.requestFocus();
            showMessage(getString(msgResourceId));
            return;
        }

        final String amount = editAmount.getText().toString().trim();

        // The "." test runs before parseDouble, which would throw on a lone dot, and zero or
        // negative values are refused. For example, "0.00" parses to 0.0 and fails, while "12.50"
        // passes and is later sent as "12.5".
        if (amount.isEmpty() || amount.equals(".") || Double.parseDouble(amount) <= 0) {
            msgResourceId = R.string.enter_amount;
            editAmount.requestFocus();
            showMessage(getString(msgResourceId));
            return;
        }

        if (intentData.getExpenseItemID().equals("42") && stipendType.equalsIgnoreCase("Individual")) {
            // Check only for STIPEND type. For other types, no comparision with Effective Date
            if (!validateStipendAmount()) return; // the validation shows its own message
        }

        // Item 43 always checks the purchase date and the cell-phone limit.
        if (intentData.getExpenseItemID().equals("43")) {
            if (!validateCellPhoneAmount())
                return; // the validation shows its own message
        }

        final String defaultManagerName = managerView.getText().toString().trim();

        // A manager is required, and the placeholder text counts as no manager.
        if (defaultManagerName.isEmpty() || defaultManagerName.equals(getString(R.string.select_expense_manager))) {
            msgResourceId = R.string.select_expense_goes_to_manager;
            showMessage(getString(msgResourceId));
            return;
        }

        // These values replace the ones set above. The type comes from the on-screen label, and
        // the group user name is cleared for non-Individual types and taken from the group label
        // for Individual ones. Other items send an empty stipend type.
        if (intentData.getExpenseItemID().equals("42")) {
            model.setByodstipendtype(tvStipendType.getText().toString());
            if (!(tvStipendType.getText().toString().trim().equalsIgnoreCase("Individual"))) {
                model.setGroupUserName("");
            } else {
                model.setGroupUserName(tvStipendGroupName.getText().toString());

            }

        } else {
            model.setByodstipendtype("");
        }

        model.setManager_Name(defaultManagerName);
        // The header date is sent as the period date; in INSERT mode it is the calendar date from
        // the intent.
        model.setPeriodDate(CommonUtils.toIsoDate(mFormDateTV.getText().toString().trim()));
        // Paid-by yes sends "E" and no sends "C", which matches how populateForm reads the value
        // back.
        model.setPaid_by(segmentPaid.getCheckedRadioButtonId() == R.id.radiopaidyes ? "E" : "C");
        model.setReceipt_attached(segmentReceipt.getCheckedRadioButtonId() == R.id.radiorecieptyes ? "Yes" : "No");
        model.setPeriod_from_date(periodFromDate);
        model.setPeriod_to_date(periodToDate);
        model.setAmount(String.valueOf(Double.parseDouble(amount)));
        model.setBudget_code(budgetCodeView.getText().toString().isEmpty() ? "" : budgetCodeView.getText().toString());
        model.setBusiness_purpose(editBusiness.getText().toString().isEmpty() ? "" : editBusiness.getText().toString());
        model.setexpense_description(editTextExpDesc.getText().toString().isEmpty() ? "" : editTextExpDesc.getText().toString());
        model.setExpense_Reason(mExpenseReason);
        // The expense is filed for the on-behalf user when one is set, otherwise for the signed-in
        // user.
        model.setUserid(SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId().isEmpty()?SessionManager.getInstance(getApplicationContext()).getUserId():SessionManager.getInstance(getApplicationContext()).getOnBehalfUserId());
        model.setEmployees_comment(editTempComment.getText().toString());
        model.setDevice(getString(R.string.device_type));
        model.setVou_Sr_No(voucherId);
        model.setExpense_Item_ID(intentData.getExpenseItemID());
        model.setExpense_Type_ID(intentData.getExpenseTypeID());
        model.setExpense_type(txtFormHeader.getText().toString().trim());
        model.setExpense_Type_Id(intentData.getExpenseTypeID());

        // INSERT and CLONE both create a new record, and this path does not set the ID of the
        // expense being cloned.
        if (mMode.equals("INSERT") || mMode.equals("CLONE")) {
            showMessage(R.string.please_wait);
            model.setMain_expense(mainExpenseType);
            Log.e("ItChargesFormActivity", "Submitting ItCharges form: " + model.toString());
            formDisposables.add(formApiService.insertItCharges(model)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::handleInsertResponse, this::handleError));
        }

        // UPDATE adds the expense ID to the model and sends the voucher ID beside it.
        if (mMode.equals("UPDATE")) {
            showMessage(R.string.please_wait);
            model.setMain_expense(mainExpenseType);
            model.setID(intentData.getExpenseID());
            Log.e("ItChargesFormActivity", "Updating ItCharges form: " + model.toString());
            formDisposables.add(formApiService.updateItCharges(model, voucherId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::handleUpdateResponse, this::handleError));
        }
    }

    /**
     * True for item 42 with an Individual stipend and for item 43, the cases whose validators need
     * the loaded limits. For example, item 42 with any other stipend type gives false.
     */
    private boolean needsByodDetails() {
        return (intentData.getExpenseItemID().equals("42") && stipendType.equalsIgnoreCase("Individual"))
                || (intentData.getExpenseItemID().equals("43"));
    }

    /**
     * Makes the form read-only for VIEW mode by clearing click listeners, making fields
     * unfocusable and disabling each radio group. The client row becomes invisible but keeps its
     * space; populateForm may show it again for a client-related expense, with its listeners
     * already removed.
     */
    public void makeReadOnly() {
        txtClient.setOnClickListener(null);
        linClient.setOnClickListener(null);
        linClient.setVisibility(View.INVISIBLE);
        txtClient.setFocusable(false);
        editBusiness.setFocusable(false);
        editTextExpDesc.setFocusable(false);
        mFormDateTV.setFocusable(false);
        budgetCodeView.setFocusable(false);
        editTempComment.setFocusable(false);
        segmentReceipt.setFocusable(false);
        editAmount.setFocusable(false);
        addBudgetButton.setVisibility(View.INVISIBLE);
        editReason.setFocusable(false);
        mFormDateTV.setFocusable(false);
        mCheckInDateLayout.setOnClickListener(null);
        mCheckOutDateLayout.setOnClickListener(null);
        disableRadioButtons(expenseRadioGroup);
        disableRadioButtons(segmentPaid);
        disableRadioButtons(segmentReceipt);
        disableRadioButtons(radioEventRelated);
        tvSelectEvent.setOnClickListener(null);
    }

    /**
     * Copies the intent's mode, manager, dates, reason and names into fields and views;
     * onSettingsLoaded and the load methods read the mMode and mExpenseReason values set here.
     */
    public void setupViews() {
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.v_sub_divider).setVisibility(View.VISIBLE);
        mHeaderView = findViewById(R.id.tvHeader);
        txtClient.setOnClickListener(this);
        defaultManager = intentData.getManagerName();
        formManagerNameView.setText(defaultManager);
        mMode = intentData.getMode();
        selectedDate = intentData.getSelectedDate();
        mFormDateTV.setText(intentData.getCalendarDate());
        mExpenseReason = intentData.getExpenseReason();
        setExpenseReasonText(mExpenseReason);
        txtFormHeader.setText(intentData.getExpenseItemName());
        txtSubTypeForm.setText(intentData.getExpenseTypeName());
        ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_ittelephone_updated);
        ((TextView) findViewById(R.id.tv_start_date)).setText(R.string.period_from);
        ((TextView) findViewById(R.id.tv_end_date)).setText(R.string.period_to);
        radioEventRelated.setOnCheckedChangeListener(this);
        tvSelectEvent.setOnClickListener(this);
        editTextExpDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                if (editTextExpDesc.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // This applies only while the description has focus. The parent is told not to
                    // intercept touches, so drags scroll the text rather than the page, and a
                    // scroll event hands control back and is consumed. Returning false otherwise
                    // lets the field handle the touch as usual.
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
     * The link icon opens the web view screen, and the two date rows route to onClick.
     */
    public void setupListeners2() {
        imgLink.setOnClickListener(view -> startActivity(new Intent(ItCharges.this, activitywebView.class)));

        mCheckInDateLayout.setOnClickListener(this);
        mCheckOutDateLayout.setOnClickListener(this);
    }


    /**
     * Used for rejected expenses and for VIEW or unknown modes, where no manager is chosen on this
     * screen.
     */
    public void hideManagerLayouts() {
        mExpenseGoesToLayout.setVisibility(View.GONE);
        mDefaultManagerLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are applied. Request 1 is the client search started from onClick
        // and supplies both the name and the code, while requests 2 and 3 both fill only the
        // budget code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                txtClient.setText(data.getStringExtra("VALUE"));
                clientCode = data.getStringExtra("ID");
            }
            if (requestCode == 2) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }
            if (requestCode == 3) {
                budgetCodeView.setText(data.getStringExtra("VALUE"));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows the event picker row only while yes is checked; submitForm reads the same group to
        // decide whether an event is required.
        switch (checkedId) {
            case R.id.radioEventYes:
                llEventType.setVisibility(View.VISIBLE);
                break;
            case R.id.radioEventNo:
                llEventType.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, and this switch then handles the views
        // registered in this class.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.ll_feedback_back:
                onBackPressed();
                break;
            // The first tap loads the events, and handleEventList opens the dialog when they
            // arrive; later taps reuse the cached lists.
            case R.id.tvSelectEvent:
                if (eventList == null || eventList.isEmpty()) {
                    loadEventTypes();
                } else {
                    showEventDialog();
                }
                break;
            case R.id.ll_feedback_next:
                submitForm();
                break;
            case R.id.txtClient:
                Intent clientIntent = new Intent(this, searchManager.class);
                clientIntent.putExtra("TYPE", 1);
                startActivityForResult(clientIntent, 1);
                break;
            case R.id.ll_check_in_date_layout:
                // Items 42 and 43 use the custom calendar, and other items use DateSelectionDialog
                // with the form's selected date. Both paths reset the to date after a from date is
                // picked.
                if (intentData.getExpenseItemID().equals("42") || intentData.getExpenseItemID().equals("43")) {
                    showCheckInCalendar();
                } else {
                    DateSelectionDialog dateSelectionDialog = new DateSelectionDialog(this, (datevalue) -> {
                        mCheckInDateTV.setText(datevalue);
                        mCheckOutDateTV.setText(getString(R.string.select_date));
                    });
                    dateSelectionDialog.setTitle(R.string.check_in_date);
                    dateSelectionDialog.showCalendar(selectedDate, mCheckInDateTV.getText().toString());
                }
                break;
            case R.id.ll_check_out_date_layout:
                String fromDate = mCheckInDateTV.getText().toString().trim();
                // The to date needs a from date first because it is compared with it; without one,
                // only a message is shown.
                if (!fromDate.isEmpty() && !fromDate.equalsIgnoreCase(getString(R.string.select_date))) {
                    if (intentData.getExpenseItemID().equals("42") || intentData.getExpenseItemID().equals("43")) {
                        showCheckOutCalendar(fromDate);
                    } else {
                        DateSelectionDialog dateSelectionDialog = new DateSelectionDialog(this, (datevalue) -> {
                            // Compares the two texts the same way showCheckOutCalendar does and
                            // accepts the pick without the check if either text fails to parse.
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                            Date fromDateObj = null;
                            try {
                                fromDateObj = sdf.parse(fromDate);
                                Date toDateObj = sdf.parse(datevalue);
                                if (toDateObj.before(fromDateObj)) {
                                    showMessage(getString(R.string.period_from_date_must_be_less_than_period_to_date));
                                    mCheckOutDateTV.setText(getString(R.string.select_date));
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            mCheckOutDateTV.setText(datevalue);
                        });
                        dateSelectionDialog.setTitle(R.string.select_period_to_date);
                        dateSelectionDialog.showCalendar(selectedDate, mCheckOutDateTV.getText().toString());
                    }
                } else {
                    showMessage(getString(R.string.select_period_from_date));
                }
                break;
        }
    }

    @Override
    protected void onSettingsLoaded() {
        // The numbers in this switch are its own and do not match those in checkByodDetailsNeeded.
        final int viewMode;

        // This value is passed as isReject to getItChargesDetail: 1 for a rejected expense,
        // otherwise 2. A rejected expense also hides the manager selection.
        if (isRejected()) {
            viewMode = 1;
            hideManagerLayouts();
            resetManagerSelection();
        } else {
            viewMode = 2;
        }

        int mainViewMode = -1;

        switch (mMode) {
            case "VIEW":
                mainViewMode = 0;
                break;
            case "CLONE":
                mainViewMode = 1;
                break;
            case "UPDATE":
                mainViewMode = 2;
                break;
            case "INSERT":
                mainViewMode = 3;
                break;
        }

        switch (mainViewMode) {
            case 1:
                loadCloneData(viewMode);
                break;
            case 2:
                loadUpdateData(viewMode);
                break;
            case 3:
                // INSERT has no saved record, so for item 42 the stipend type and group user name
                // come from the intent. A non-Individual type shows the group line with the prefix
                // "Group user:-".
                if (intentData.getExpenseItemID().equals("42")) {
                    stipendType = intentData.getStipendType();
                    if (!stipendType.equalsIgnoreCase("Individual")) {
                        tvStipendGroupName.setVisibility(View.VISIBLE);
                        tvStipendType.setText(stipendType);

                        groupUserName = intentData.getGroupUserName();
                        tvStipendGroupName.setText("Group user:-" + groupUserName);
                    } else {
                        tvStipendGroupName.setVisibility(View.GONE);
                        tvStipendType.setText(stipendType);
                    }

                }
                // The progress is hidden before showInsertMode, which may start the BYOD load with
                // its own wait message.
                hideProgress();
                showInsertMode();
                break;
            // VIEW and any unrecognized mode both open read-only, with the manager layouts hidden.
            case 0:
            default:
                hideManagerLayouts();
                loadViewData(viewMode);
                break;
        }
    }
}
