/*
 * Lets the user pick a from-date, a to-date and any of four status checkboxes, then hands them
 * back to the calling activity as a result. onCreate binds the views, then initFromDate and
 * initToDate each create one Calendar and one date-set listener. Tapping a date field opens a
 * DatePickerDialog seeded from that field's Calendar, and the listener writes the picked day back
 * into the Calendar and the field's text. Apply packs the trimmed field texts and the checked
 * status keys into an Intent, sets RESULT_OK and finishes.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ActFilter extends Activity{

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.etDateFrom)
    EditText etDateFrom;

    @BindView(R.id.etDateTo)
    EditText etDateTo;

    @BindView(R.id.btnApply)
    Button btnApply;

    @BindView(R.id.cbApproved)
    CheckBox cbApproved;

    @BindView(R.id.cbRejected)
    CheckBox cbRejected;

    @BindView(R.id.cbInProcess)
    CheckBox cbInProcess;

    @BindView(R.id.cbSubmitted)
    CheckBox cbSubmitted;

    /**
     * Each Calendar starts at the current moment and then holds the last picked day, so reopening
     * a dialog shows the earlier choice.
     */
    Calendar fromCalendar;
    Calendar toCalendar;
    /**
     * The show methods read these listeners and Calendars, so onCreate must run both init methods
     * before any date field can be tapped.
     */
    DatePickerDialog.OnDateSetListener fromDateListener;
    DatePickerDialog.OnDateSetListener toDateListener;

    private void showFromDatePicker() {
        // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so the value is
        // passed through without an offset.
        DatePickerDialog dialog = new DatePickerDialog(this, fromDateListener, fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showToDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, toDateListener, toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void initFromDate(){
        fromCalendar = Calendar.getInstance();
        fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Only year, month and day change; the time of day stays as it was when the
                // Calendar was created, and the MM/dd/yyyy text ignores it.
                fromCalendar.set(Calendar.YEAR, year);
                fromCalendar.set(Calendar.MONTH, monthOfYear);
                fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateFromDateText();
            }

        };
    }

    private void initToDate(){
        toCalendar = Calendar.getInstance();
        toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                toCalendar.set(Calendar.YEAR, year);
                toCalendar.set(Calendar.MONTH, monthOfYear);
                toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateToDateText();
            }

        };
    }

    private void initHeader(){
        tvHeader.setText("Filter");
    }

    /**
     * Locale.US keeps digits and separators the same on every device; a picked month index of 2
     * with day 5 shows as 03/05 followed by the four-digit year.
     */
    private void updateFromDateText() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etDateFrom.setText(sdf.format(fromCalendar.getTime()));
    }

    private void updateToDateText() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etDateTo.setText(sdf.format(toCalendar.getTime()));
    }

    @OnClick(R.id.btnApply)
    void clickApply(){
        // Status keys sent back: cbApproved adds completed, cbRejected adds rejected, cbInProcess
        // adds approved and cbSubmitted adds submitted. An empty list means no box was checked.
        ArrayList<String> status = new ArrayList<>();
        if(cbApproved.isChecked()){
            status.add("completed");
        }
        if(cbRejected.isChecked()){
            status.add("rejected");
        }
        if(cbInProcess.isChecked()){
            status.add("approved");
        }
        if(cbSubmitted.isChecked()){
            status.add("submitted");
        }
        Intent intent = new Intent();
        // The dates go back as the trimmed field text, which is empty when no day was picked and
        // MM/dd/yyyy otherwise.
        intent.putExtra("fromDate", etDateFrom.getText().toString().trim());
        intent.putExtra("toDate", etDateTo.getText().toString().trim());
        intent.putExtra("status", status);
        // RESULT_OK carries the three extras, and finish returns control to the activity that
        // started this one for a result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.etDateFrom)
    void dateFrom(){
        showFromDatePicker();
    }

    @OnClick(R.id.etDateTo)
    void dateTo(){
        showToDatePicker();
    }

    @OnClick(R.id.btnBack)
    void clickBack(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_filter);
        // Binding must come before initHeader, which writes to tvHeader.
        ButterKnife.bind(this);
        initHeader();
        initFromDate();
        initToDate();
    }


}
