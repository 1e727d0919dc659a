/*
 * Collects one expense entry on a single form and validates it before closing. onCreate binds
 * every view, routes clicks to the single onClick dispatcher, then seeds the date from a Calendar
 * and sets default radio choices. onClick matches each view by identity: the reason radios and the
 * "goes to" radios show or hide form sections, some fields open a date picker, a pick-list dialog
 * or another screen, and the add button runs submitExpense. The Calendar, the chosen expense item
 * text and the Client Related radio are state that several handlers read, so which sections are
 * visible depends on the order in which the user picks them.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The activity is the click listener for every registered view. Making a new view clickable needs
 * both a setOnClickListener call and a matching branch in onClick.
 */
public class ActAddNewExpenseForm extends Activity implements View.OnClickListener {

    private ImageView backButton;
    private MyTextView headerText;
    private MyEditText dateField;
    private MyTextView expenseTypeField;
    private MyEditText expenseItemField;
    private MyEditText meetingTypeField;

    private RadioGroup reasonGroup;
    private RadioButton clientRelatedRadio;
    private RadioButton internalWorkRadio;

    private MyEditText searchClientField;
    private MyEditText locationField;
    private MyEditText attendeesField;
    private MyEditText employeeNameField;
    private MyEditText purposeField;
    private MyEditText commentsField;
    private MyEditText paidByField;
    private MyEditText amountField;

    private RadioGroup goesGroup;
    private RadioButton defaultRadio;
    private RadioButton otherRadio;

    private MyEditText managerField;
    private MyEditText budgetCodeField;

    private MyButton addButton;
    private Animation fadeInAnim;
    private Animation fadeOutAnim;

    private LinearLayout expenseGoesLayout;
    private LinearLayout defaultLayout;
    private LinearLayout clientRelatedLayout;
    private LinearLayout meetingTypeLayout;

    /**
     * Holds the chosen expense date. initDatePicker creates it, the picker callback writes it, and
     * updateDateField and showDatePicker read it, so it must exist before either of those runs.
     */
    private Calendar calendar;
    /**
     * typeOptions, expenseTypes and meetingTypes are each rebuilt from fixed strings every time
     * their dialog opens, so changes made to them between openings are replaced.
     */
    private ArrayList<String> typeOptions;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private ArrayList<String> expenseTypes;
    private ArrayList<String> meetingTypes;
    private Switch alcoholSwitch;


    /**
     * Creates the shared Calendar at the current time and the listener that copies a picked day
     * into it. This must run before setupDefaults, because its updateDateField call reads
     * calendar.
     */
    private void initDatePicker() {
        calendar = Calendar.getInstance();
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker and Calendar both count months from zero, so monthOfYear is stored
                // unchanged. For example, a picked month index 2 is later printed as "03" by the
                // MM pattern.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();
            }
        };
    }

    /**
     * Registers this activity on every interactive view and hides the optional sections. It is
     * called from bindViews after all the bind methods, because each field it uses is null until
     * bound. The back button is wired separately in initHeader.
     */
    private void setListeners() {
        internalWorkRadio.setOnClickListener(this);
        clientRelatedRadio.setOnClickListener(this);
        defaultRadio.setOnClickListener(this);
        otherRadio.setOnClickListener(this);
        addButton.setOnClickListener(this);
        dateField.setOnClickListener(this);
        paidByField.setOnClickListener(this);
        meetingTypeField.setOnClickListener(this);
        expenseGoesLayout.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        clientRelatedLayout.setOnClickListener(this);
        meetingTypeLayout.setOnClickListener(this);
        expenseItemField.setOnClickListener(this);

        // All four optional layouts and the alcohol switch start hidden. setupDefaults then
        // reveals defaultLayout, and the radio and expense item handlers reveal the others.
        expenseGoesLayout.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.GONE);
        clientRelatedLayout.setVisibility(View.GONE);
        meetingTypeLayout.setVisibility(View.GONE);
        alcoholSwitch.setVisibility(View.GONE);

        employeeNameField.setOnClickListener(this);
    }

    /**
     * Writes the initial date text and checks Internal Work and Default, so both radio groups
     * start with a selection. The two "Please Select" checks in submitExpense therefore pass
     * unless a selection is cleared. The attendee count starts at "1".
     */
    private void setupDefaults() {
        updateDateField();

        internalWorkRadio.setChecked(true);
        defaultRadio.setChecked(true);
        defaultLayout.setVisibility(View.VISIBLE);
        expenseGoesLayout.setVisibility(View.GONE);
        attendeesField.setText("1");

        // A caller can preset the expense type text through the "EXPENSETYPE" extra. Without that
        // extra, the layout's own text stays.
        if (getIntent().hasExtra("EXPENSETYPE")) {
            expenseTypeField.setText(getIntent().getStringExtra("EXPENSETYPE"));
        }
    }

    private void initHeader() {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);
        headerText.setText("ADD NEW EXPENSE REPORT");
        backButton.setOnClickListener(this);
    }

    /**
     * Formats calendar as two-digit month, two-digit day and four-digit year. Locale.US keeps the
     * digits and separators fixed whatever the device language.
     */
    private void updateDateField() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateField.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. Each test compares the untrimmed text with "" ignoring case,
     * which amounts to an emptiness test, so text of only spaces passes.
     */
    private void submitExpense() {

        if (dateField.getText().toString().equalsIgnoreCase("")
                || dateField.getText().toString().equalsIgnoreCase("Select Date")) {
            CommonUtils.showToast(getApplicationContext(), "Please Select Expense Date");
            return;
        }

        if (reasonGroup.getCheckedRadioButtonId() == -1) {
            CommonUtils.showToast(getApplicationContext(), "Please Select Expense Reason");
            return;
        }

        if (locationField.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getApplicationContext(), "Please enter location for meals");
            return;
        }

        if (attendeesField.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getApplicationContext(), "Please enter No. of attendees");
            return;
        }

        if (goesGroup.getCheckedRadioButtonId() == -1) {
            CommonUtils.showToast(getApplicationContext(), "Please Select Expense Goes To");
            return;
        }

        if (amountField.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getApplicationContext(), "Please enter amount");
            return;
        }

        if (paidByField.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getApplicationContext(), "Please enter paid by");
            return;
        }

        // Values are trimmed only after validation, so a field that held only spaces yields an
        // empty string here.
        String expenseDate = dateField.getText().toString().trim();
        String expenseType = expenseTypeField.getText().toString().trim();
        String expenseItem = expenseItemField.getText().toString().trim();
        String locationMeals = locationField.getText().toString().trim();
        String noOfAttendee = attendeesField.getText().toString().trim();
        String businessPurpose = purposeField.getText().toString().trim();
        String comments = commentsField.getText().toString().trim();
        boolean isClientRelated = clientRelatedRadio.isChecked();

        // Client name and meeting type are required for "Meals with Client" whatever the reason,
        // but for "Other client entertainment expense" only when Client Related is checked. For
        // example, "Other client entertainment expense" with Internal Work checked skips this
        // block and reaches finish with the success toast.
        if (expenseItem.equalsIgnoreCase("Meals with Client") ||
                (expenseItem.equalsIgnoreCase("Other client entertainment expense") && isClientRelated)) {
            String clientName = searchClientField.getText().toString().trim();
            String meetingType = meetingTypeField.getText().toString().trim();

            if (clientName.equalsIgnoreCase("") || meetingType.equalsIgnoreCase("")) {
                CommonUtils.showToast(getApplicationContext(), "Please enter 'Client name' and 'Meeting type'");
                return;
            }
            // A valid client expense leaves through onBackPressed and returns, so this path shows
            // no success toast.
            onBackPressed();
            return;
        }

        // The toast uses the application context, so it can still display after finish closes this
        // activity.
        finish();
        CommonUtils.showToast(getApplicationContext(), "Expense Added Successfully");
    }

    private void bindExpenseGoesViews() {
        expenseGoesLayout = findViewById(R.id.llExpenseGoes);
        defaultLayout = findViewById(R.id.llExpenseDefault);
        clientRelatedLayout = findViewById(R.id.llClientRelated);
        meetingTypeLayout = findViewById(R.id.llMeetingType);
    }

    private void bindAddButton() {
        addButton = findViewById(R.id.btnAdd);
    }

    private void bindSearchFields() {
        searchClientField = findViewById(R.id.etSearchClient);
        locationField = findViewById(R.id.etLocation);
        attendeesField = findViewById(R.id.etNoAttendees);

        employeeNameField = findViewById(R.id.etEmployeeConsultantName);

        purposeField = findViewById(R.id.etBusinessPurposeForMeal);
        commentsField = findViewById(R.id.etComments);
        paidByField = findViewById(R.id.tvPaidBy);
        amountField = findViewById(R.id.tvAmount);

        managerField = findViewById(R.id.etManager);
        budgetCodeField = findViewById(R.id.etBudgetCode);
    }

    private void bindExpenseFields() {
        dateField = findViewById(R.id.etDate);
        expenseTypeField = findViewById(R.id.tvExpenseType);
        expenseItemField = findViewById(R.id.tvExpenseItem);
        meetingTypeField = findViewById(R.id.tvMeetingType);
    }

    private void bindRadioButtons() {
        clientRelatedRadio = findViewById(R.id.rbClientRelated);
        internalWorkRadio = findViewById(R.id.rbInternalWork);
        defaultRadio = findViewById(R.id.rbDefault);
        otherRadio = findViewById(R.id.rbOther);
    }

    private void bindRadioGroups() {
        reasonGroup = findViewById(R.id.rgExpenseReason);
        goesGroup = findViewById(R.id.rgExpenseGoes);
    }

    private void bindSwitches() {
        alcoholSwitch = findViewById(R.id.switchAlcohol);
        Switch receiptSwitch = findViewById(R.id.switchReceipt);
    }

    /**
     * setListeners and the animation loads come after every findViewById call, because
     * setListeners dereferences the bound fields.
     */
    private void bindViews() {
        bindExpenseFields();
        bindSearchFields();

        bindAddButton();
        bindExpenseGoesViews();

        bindRadioButtons();
        bindRadioGroups();
        bindSwitches();

        setListeners();
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    }

    /**
     * Runs when Client Related is clicked. It shows the client block, and also the meeting type
     * row if a client item was already picked. The alcohol switch is left as it is; only
     * showExpenseTypeDialog changes it.
     */
    private void showClientSection() {
        clientRelatedLayout.setVisibility(View.VISIBLE);

        String tempExpenseItem = expenseItemField.getText().toString().trim();

        if (tempExpenseItem.equalsIgnoreCase("Meals with Client")
                || tempExpenseItem.equalsIgnoreCase("Other client entertainment expense")) {
            meetingTypeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches from the "goes to" block back to the default block and disables the manager and
     * budget code fields, so those fields are editable only while Other is chosen. showExpenseGoes
     * does the reverse.
     */
    private void showDefaultSection() {
        expenseGoesLayout.startAnimation(fadeOutAnim);
        expenseGoesLayout.setVisibility(View.GONE);

        managerField.setEnabled(false);
        budgetCodeField.setEnabled(false);

        defaultLayout.startAnimation(fadeInAnim);
        defaultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the client block and the meeting type row together.
     */
    private void hideClientSection() {
        clientRelatedLayout.setVisibility(View.GONE);
        meetingTypeLayout.setVisibility(View.GONE);
    }

    private void showExpenseGoes() {
        defaultLayout.startAnimation(fadeOutAnim);
        defaultLayout.setVisibility(View.GONE);

        expenseGoesLayout.startAnimation(fadeInAnim);
        expenseGoesLayout.setVisibility(View.VISIBLE);

        managerField.setEnabled(true);
        budgetCodeField.setEnabled(true);
    }

    private void openAddName() {
        startActivity(new Intent(this, ActAddName.class));
    }

    /**
     * Opens the picker on the calendar's current day, so it reopens on the last date chosen rather
     * than on today.
     */
    private void showDatePicker() {
        new DatePickerDialog(this, dateSetListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows a fixed list of expense items in a cancelable dialog with no title. Choosing an item
     * writes it into expenseItemField and dismisses the dialog.
     */
    private void showExpenseTypeDialog() {
        expenseTypes = new ArrayList<>();
        expenseTypes.add("Personal Meals-Breakfast");
        expenseTypes.add("Personal Meals-Lunch");
        expenseTypes.add("Personal Meals-Dinner");
        expenseTypes.add("Breakfast with office staff/consultants");
        expenseTypes.add("Lunch with office staff/consultants");
        expenseTypes.add("Dinner with office staff/consultants");
        expenseTypes.add("Meals with Client");
        expenseTypes.add("Other client entertainment expense");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);
        dialog.setCancelable(true);
        ListView listView = dialog.findViewById(R.id.dialoglist);
        MyTextView tvList = dialog.findViewById(R.id.tvList);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_paid_dialog, R.id.tvList, expenseTypes);
        listView.setAdapter(adapter);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String tempExpenseItem = parent.getItemAtPosition(position).toString().trim();
                expenseItemField.setText(tempExpenseItem);
                dialog.dismiss();

                // For the two client items, the alcohol switch and meeting row appear only if
                // Client Related is already checked; otherwise the early return leaves their
                // visibility unchanged. Any other item hides both. Example: picking "Meals with
                // Client" under Internal Work keeps both hidden, and checking Client Related
                // afterwards shows the meeting row through showClientSection but not the switch.
                if (tempExpenseItem.equalsIgnoreCase("Meals with Client")
                        || tempExpenseItem.equalsIgnoreCase("Other client entertainment expense")) {
                    if (!clientRelatedRadio.isChecked()) return;

                    alcoholSwitch.setVisibility(View.VISIBLE);
                    meetingTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    alcoholSwitch.setVisibility(View.GONE);
                    meetingTypeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Uses the same dialog pattern as the expense item list, with five meeting types that fill
     * meetingTypeField.
     */
    private void showMeetingTypeDialog() {
        meetingTypes = new ArrayList<>();
        meetingTypes.add("Manager Meeting");
        meetingTypes.add("Consultant Meeting");
        meetingTypes.add("Manager & Consultant Meeting");
        meetingTypes.add("Manager Other");
        meetingTypes.add("Other");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);
        dialog.setCancelable(true);
        ListView listView = dialog.findViewById(R.id.dialoglist);
        MyTextView tvList = dialog.findViewById(R.id.tvList);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_paid_dialog, R.id.tvList, meetingTypes);
        listView.setAdapter(adapter);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String tempAddPaidBy = parent.getItemAtPosition(position).toString().trim();
                meetingTypeField.setText(tempAddPaidBy);
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same dialog pattern with a two-entry list whose choice fills paidByField, the last
     * field that submitExpense requires.
     */
    private void showPaidByDialog() {
        typeOptions = new ArrayList<>();
        typeOptions.add("Employee");
        typeOptions.add("Contoso");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);
        dialog.setCancelable(true);
        ListView listView = dialog.findViewById(R.id.dialoglist);
        MyTextView tvList = dialog.findViewById(R.id.tvList);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_paid_dialog, R.id.tvList, typeOptions);
        listView.setAdapter(adapter);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String tempAddPaidBy = parent.getItemAtPosition(position).toString().trim();
                paidByField.setText(tempAddPaidBy);
                dialog.dismiss();
            }
        });
    }

    /**
     * Compares the clicked view by reference against each field in turn, and the first match wins.
     * A view that matches no branch is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == internalWorkRadio) {
            hideClientSection();
        } else if (v == clientRelatedRadio) {
            showClientSection();
        } else if (v == defaultRadio) {
            showDefaultSection();
        } else if (v == otherRadio) {
            showExpenseGoes();
        } else if (v == addButton) {
            submitExpense();
        } else if (v == backButton) {
            onBackPressed();
        } else if (v == employeeNameField) {
            openAddName();
        } else if (v == dateField) {
            showDatePicker();
        } else if (paidByField == v) {
            showPaidByDialog();
        } else if (meetingTypeField == v) {
            showMeetingTypeDialog();
        } else if (expenseItemField == v) {
            showExpenseTypeDialog();
        }
    }


    /**
     * Order matters here. bindViews must precede initHeader and setupDefaults, which use bound
     * views, and initDatePicker must precede setupDefaults, because updateDateField reads
     * calendar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_new_expense_form);

        bindViews();
        initHeader();
        initDatePicker();

        setupDefaults();
    }
}
