/*
 * Shows the first step of entering an expense. It reads a parcelable formIntentData from the
 * launching intent, fills the header, icon, date and manager views, and adds a calendar strip for
 * choosing the expense date. onCreate keeps the data in the intentData field from
 * BaseFormActivity. onDateSelected keeps calendarDate and isDateValid current. The Next listener
 * checks both, then startTargetActivity writes the date and the chosen reason into intentData. It
 * then opens the form class that ExpenseUtils picks for the expense item id. A static instance
 * field points at the live activity until that activity is destroyed.
 */
package com.mivaren.collpay.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.BaseFormActivity;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.CalendarStrip;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Common form is a first stage of expense feeding. It validates user passed expense details & send user to detailed form according to the expense type.
 */
public class CommonForm extends BaseFormActivity implements CalendarStrip.OnDateSelectedListener {
    /**
     * Reference to the next feedback button.
     */
    @BindView(R.id.ll_feedback_next)
    View mNextButton;
    /**
     * Reference to the header title textview.
     */
    @BindView(R.id.tvHeader)
    TextView mPageTitleTV;
    /**
     * Reference to the expense type icon. Icons are different for different expense types.
     */
    @BindView(R.id.ivExpenseTypeIcon)
    ImageView ivExpenseTypeIcon;

    /**
     * Placeholder for the horizontal calendar strip.
     */
    @BindView(R.id.linlayExpenseDetailsPlaceHolder)
    LinearLayout linlayExpenseDetailsPlaceHolder;
    @BindView(R.id.txtHead)
    MyTextView txtHead;
    @BindView(R.id.txtSubTypeForm)
    MyTextView txtSubTypeForm;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    /**
     * A checked radioclient sends the client-related reason. Anything else, including neither
     * button checked, is sent as internal work by populateFormIntent.
     */
    @BindView(R.id.radioclient)
    RadioButton radioclient;
    @BindView(R.id.radiointernal)
    RadioButton radiointernal;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.txtFormDate)
    MyTextView txtFormDate;
    @BindView(R.id.txtFormManagerName)
    MyTextView txtFormManagerName;
    /**
     * Set in onCreate. onDestroy clears it only if it still refers to this activity, so an older
     * instance's teardown cannot wipe a newer one.
     */
    public static CommonForm instance;
    /**
     * Every target form is started with request code 0.
     */
    int requestCode = 0;
    /**
     * Holds the OBJECT extra passed through to the target form; it is written only in
     * startTargetActivity.
     */
    Object serializedObject;
    /**
     * Calender date selected by user, passed on to the target form.
     */
    String calendarDate = "";

    /**
     * Both stay null when onCreate returns early for missing data. In that case the Next listener
     * is never attached, so startTargetActivity cannot run with them null.
     */
    private String expenseItemId, mode;
    /**
     * True until a date is picked from the strip; a pick later than the current moment makes it
     * false.
     */
    private boolean isDateValid = true;

    /**
     * Start the corresponding form activity according to the Expense Form Type.
     */
    private void startTargetActivity() {
        // The activity class comes from the expense item id that onCreate read from intentData.
        Class targetForm = ExpenseUtils.getFormClass(expenseItemId);
        Intent targetIntent = new Intent(this, targetForm);
        // Only when intentData exists are the date and reason written into it and attached.
        // Otherwise the target receives no formIntentData extra.
        if (intentData != null) {

            populateFormIntent();
            targetIntent.putExtra("formIntentData", intentData);
            Log.d("CommonForm", "Sending data: " + intentData.toString());
        }
        // Forwarded as a flag: the target always sees YES, whatever value the incoming extra held.
        if (getIntent().hasExtra("isDUPLICATE"))
            targetIntent.putExtra("isDUPLICATE", "YES");

        // The OBJECT extra is passed on unchanged. If reading or casting it throws, the error is
        // logged and the target starts without it.
        if (getIntent().hasExtra("OBJECT")) {
            try {
                serializedObject = getIntent().getSerializableExtra("OBJECT");
                targetIntent.putExtra("OBJECT", (Serializable) serializedObject);
            } catch (Exception e) {
                Log.e("CommonForm", e.toString());
            }
        }
        // In CLONE mode this screen finishes right after launching, so leaving the target form
        // does not return here. Other modes keep this screen on the back stack.
        if (mode.equalsIgnoreCase("CLONE")) {
            startActivityForResult(targetIntent, requestCode);
            finish();
        } else {
            startActivityForResult(targetIntent, requestCode);
        }
    }

    /**
     * This method assigns common values to corresponding form items.
     */
    private void populateFormIntent() {
        // Overwrites whatever date and reason intentData carried in, so the values the user last
        // chose are the ones sent on.
        intentData.setCalendarDate(calendarDate);
        intentData.setExpenseReason(radioclient.isChecked() ? AppConstants.clientRelated : AppConstants.internalWork);
    }

    @Override
    public void onDateSelected(Date date) {
        // Valid means not after now. For example, a moment an hour ago passes, while one a day
        // ahead sets false. The flag is only acted on when Next is pressed.
        isDateValid = !date.after(new Date());
        // Picked dates are stored in the MMM dd, yyyy pattern with the device locale. That is not
        // the MM/dd/yyyy hh:mm:ss aa pattern onCreate parses from intentData.
        calendarDate = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date);
        Log.d("CommonForm", "Selected CalDate: " + calendarDate);
        mNextButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception from the base class while handling a result is caught and ignored, so a
        // returning form cannot crash this screen.
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    /**
     * CommonForm_ViewBinding ties this to btnBack. It closes the screen without forwarding
     * anything.
     */
    @OnClick
    void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonform);
        ButterKnife.bind(this);
        instance = this;
        updateFeedbackIndicators(0);

        /**
         * Verify intent data is in as required format. If not return from here as user can not use this form.
         */
        if(!getIntent().hasExtra("formIntentData")) {
            Log.e("CommonForm", "Required form data not found. Returning...");
            showMessage(getString(R.string.required_data_not_found));
            // Returning here leaves the views unfilled and no Next listener attached, so the user
            // can only go back.
            return;
        }
        intentData = getIntent().getParcelableExtra("formIntentData");

        Log.e("CommonForm", "Got values from Intent: " + intentData.toString());

        // Only UPDATE changes the title; every other mode keeps the layout's default header text.
        if (intentData.getMode().equalsIgnoreCase("UPDATE")) {
            mPageTitleTV.setText(R.string.update_expense);
        }

        int expenseDrawableId;
        // These two views are hidden on every entry into this screen, whatever the mode.
        findViewById(R.id.v_sub_divider).setVisibility(View.GONE);
        findViewById(R.id.tv_expense_reason).setVisibility(View.GONE);

        // defaultManager is an inherited field; it is shown in the manager label below.
        defaultManager = intentData.getManagerName();
        mode = intentData.getMode();
        String selectedDate = intentData.getSelectedDate();
        txtFormDate.setText(selectedDate);
        txtFormManagerName.setText(defaultManager);

        // Map the expense type id to an icon index.
        switch (intentData.getExpenseTypeID()) {
            case "2":
                expenseDrawableId = 1;
                break;

            case "3":
                expenseDrawableId = 2;
                break;

            case "4":
                expenseDrawableId = 3;
                break;

            case "5":
                expenseDrawableId = 4;
                break;

            case "6":
                expenseDrawableId = 5;
                break;

            case "1":
                expenseDrawableId = 0;
                break;

            default:
                expenseDrawableId = -1;
                break;
        }
        // The icon index picks a drawable. For example, type id 4 gives index 3 and the misc
        // transport icon. Type id 5 gives index 4, which has no case here and falls to the others
        // icon, the same as an unknown id mapped to -1.
        switch (expenseDrawableId) {
            case 1:
                ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_airfare_updated);
                break;

            case 2:
                ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_hotel_updated);
                break;

            case 5:
                ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_ittelephone_updated);
                break;

            case 0:
                ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_meals_updated);
                break;

            case 3:
                ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_misctransport_updated);
                break;

            default:
                ivExpenseTypeIcon.setImageResource(R.drawable.ic_green_others_updated);
                break;
        }
        txtSubTypeForm.setText(intentData.getExpenseTypeName());
        txtHead.setText(intentData.getExpenseItemName());

        /**
         * Adding calender date strip to the UI for easy date selection.
         */
        CalendarStrip mCalendarStrip = new CalendarStrip(this, selectedDate, 7, this);
        // The strip was given this activity as its listener, so each tap on it arrives in
        // onDateSelected.
        linlayExpenseDetailsPlaceHolder.addView(mCalendarStrip);

        calendarDate = intentData.getCalendarDate();
        String expenseReason = intentData.getExpenseReason();

        expenseItemId = intentData.getExpenseItemID();
        // An empty reason leaves the radio group as laid out. Any non-empty reason other than the
        // client-related constant, ignoring case, checks the internal button.
        if(!TextUtils.isEmpty(expenseReason))
            radiogroup.check(expenseReason.equalsIgnoreCase((AppConstants.clientRelated)) ? R.id.radioclient : R.id.radiointernal);

        // A new expense starts with no date, so the user must pick one on the strip before Next
        // will proceed.
        if (mode.equalsIgnoreCase("INSERT"))
            calendarDate = "";

        /**
         * If already any date selected show that.
         */
        if (!TextUtils.isEmpty((calendarDate))) {
            SimpleDateFormat mDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            try {
                mCalendarStrip.setAlreadySelectedDate(mDateFormat.parse(calendarDate));
            } catch (ParseException e) {
                // Text that does not match the pattern is discarded, so Next will again ask the
                // user to select a date.
                calendarDate = "";
                e.printStackTrace();
            }
        }
        /**
         * Linking next button event and acting according to expense type.
         */
        mNextButton.setOnClickListener(v -> {
            // The empty date is checked before the future-date flag, so a missing date is reported
            // even while isDateValid still holds its initial true.
            Log.d("CommonForm", "Selected Date: " + calendarDate + ", isValid: " + isDateValid);
            if (TextUtils.isEmpty(calendarDate))
                showMessage(getString(R.string.please_select_date));
            else if (!isDateValid)
                showMessage(getString(R.string.expense_date_should_not_greater_than_current_date));
            else
                startTargetActivity();
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    protected void onSettingsLoaded() {

    }
}
