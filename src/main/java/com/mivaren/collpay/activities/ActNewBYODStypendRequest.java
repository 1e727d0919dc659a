/*
 * Shows a form for a new stipend request. onCreate inflates the layout, then initViews looks up
 * the fields and sends clicks on the buttons and selector fields to onClick, setupHeader sets the
 * title and back button, and initDatePicker prepares the shared calendar and date listener. Only
 * two click paths act: the back button closes the screen, and the stipend date field opens a date
 * picker that writes the chosen date back into that field. The calendar field is state shared by
 * the picker and its listener, so it must exist before the date field is tapped.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ActNewBYODStypendRequest extends Activity implements View.OnClickListener {

    // declare elements variables here
    private ImageView backButton;
    private MyTextView headerText;
    private MyEditText managerName, department, tierType, frequency, stipendDate;
    private MyButton attachButton, submitButton;

    /**
     * Holds the last chosen date. It starts at the current time and is reused, so the picker
     * reopens on the previous choice.
     */
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * onClick finds the clicked view by comparing it, by reference, against the member fields
     * assigned here. A view that should react must be stored in a field and given this activity as
     * its listener.
     */
    private void initViews() {
        TextInputLayout layoutManagerName = findViewById(R.id.meetingLayout);
        managerName = findViewById(R.id.tvSelectManagerName);

        TextInputLayout layoutdepartment = findViewById(R.id.departmentLayout);
        department = findViewById(R.id.tvSelectDepartment);

        MyEditText jobTitle = findViewById(R.id.etJobTitle);

        TextInputLayout layoutTier = findViewById(R.id.tierLayout);
        tierType = findViewById(R.id.tvSelectTierType);

        MyEditText stipendAmount = findViewById(R.id.etStipendAmount);

        TextInputLayout layoutFrequency = findViewById(R.id.frequencyLayout);
        frequency = findViewById(R.id.tvSelectFrequency);

        TextInputLayout expenseDateTextView = findViewById(R.id.layoutExpenseDate);
        stipendDate = findViewById(R.id.tvSelectDateofStipend);

        MyEditText remarks = findViewById(R.id.etRemarks);

        LinearLayout llImageAttachment = findViewById(R.id.llImageAttachment);
        MyTextView labelAttachment = findViewById(R.id.labelAttachment);

        ImageView attachment = findViewById(R.id.ivAttachment);

        attachButton = findViewById(R.id.btnAttach);
        submitButton = findViewById(R.id.btnSubmit);

        RelativeLayout rlProgress = findViewById(R.id.rlProgressBar);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        attachButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        managerName.setOnClickListener(this);
        department.setOnClickListener(this);
        tierType.setOnClickListener(this);
        frequency.setOnClickListener(this);
        stipendDate.setOnClickListener(this);
    }

    // show Date Picker

    private void showDatePicker() {
        // Seeds the dialog from the calendar, so it opens on today the first time and on the last
        // picked date afterwards. calendar stays null until initDatePicker runs.
        new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void initDatePicker() {
        calendar = Calendar.getInstance();

        // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged. The
        // formatter adds one when printing.
        dateSetListener = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateField(stipendDate, calendar);
        };
    }

    private void setupHeader() {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);

        headerText.setText("ADD NEW STYPEND REQUEST");
        backButton.setOnClickListener(this);
    }

    private void updateDateField(EditText editText, Calendar calendar) {
        // Month comes first and the year has four digits, e.g. month index 0 and day 7 print as
        // 01/07 followed by the year. The fixed Locale.US keeps the output independent of the
        // device locale.
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        editText.setText(sdf.format(calendar.getTime()));
    }


    @Override
    public void onClick(View view) {

        if (view == attachButton || view == submitButton) {
            // no action for these buttons
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == managerName || view == department || view == tierType || view == frequency) {
            // no action for these selectors
        } else if (view == stipendDate) {
            showDatePicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_byod_stypend);

        // call these on create callback
        initViews();
        setupHeader();
        // The listener built here writes into stipendDate, which initViews assigned above. Any tap
        // comes after onCreate, so the field is set by the time a date is picked.
        initDatePicker();

    }
}
