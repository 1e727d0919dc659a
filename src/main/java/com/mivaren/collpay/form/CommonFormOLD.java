/*
 * Drives a first expense step that passes plain string extras instead of a parcelable. onCreate
 * reads MODE, and for UPDATE or CLONE also reads the key, calendar date, reason, type and item ids
 * into fields; for INSERT it reads only the type and item ids. The Next listener picks a target
 * form class from expenseItemId. It forwards every field plus the reason from the radio buttons,
 * and closes this screen after launching in clone mode. Any value not read for the current mode is
 * forwarded as null.
 */
package com.mivaren.collpay.form;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.BaseActivity;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonFormOLD extends BaseActivity
{
    @BindView(R.id.ll_feedback_next)
    View                         mNextButton;
    @BindView(R.id.btnBack)
    ImageView                    btnBack;
    @BindView(R.id.radioclient)
    RadioButton                  radioclient;
    @BindView(R.id.radiointernal)
    RadioButton                  radiointernal;
    @BindView(R.id.radiogroup)
    RadioGroup                   radiogroup;
    @BindView(R.id.txtFormDate)
    MyTextView                   txtFormDate;
    @BindView(R.id.txtFormManagerName)
    MyTextView                   txtFormManagerName;
    
    /**
     * Set only from the CALDATE extra in UPDATE or CLONE mode; it is forwarded as-is.
     */
    String                       calendarDate;
    private String               selectedDate, expenseType, expenseItemId, expenseTypeId, keyId, mode;
    private String               expenseReason;
    /**
     * Both the launch and the result check use this value, 0.
     */
    int                          requestCode = 0;
    Object                       serializedObject;
    
    @Override
    protected void onActivityResult(int requestCode,
            int resultCode,
            Intent data)
    {
        // Exceptions from the base handler or from reading data, including a null data intent, are
        // caught and dropped.
        try
        {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == this.requestCode)
            {
                if (resultCode == RESULT_OK)
                {
                    data.getStringExtra("Key");
                }
            }
        }
        catch (Exception e)
        {
        
        }
    }
    
    @OnClick
    void onBack()
    {
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonform);
        ButterKnife.bind(this);
        getIntent().getExtras();
        // Without a MODE extra no field is read and every forwarded value is null. The Next
        // listener is still attached, and with expenseItemId null it opens Other.
        if (getIntent().hasExtra("MODE"))
        {
            mode = getIntent().getStringExtra("MODE");
            Log.e("CommonForm", "Mode: " + mode);
            selectedDate = getIntent().getStringExtra("selectedDate");
            
            txtFormDate.setText(selectedDate);
            txtFormManagerName.setText(getIntent().getStringExtra("managerName"));
            // UPDATE and CLONE are matched case-sensitively, while INSERT ignores case. For
            // example, a lower-case update reads none of the extras below.
            if (mode.equals("UPDATE"))
            {
                Log.e("CommonForm", "===== in UPDATE...");
                keyId = getIntent().getStringExtra("KEY_ID");
                calendarDate = getIntent().getStringExtra("CALDATE");
                // The parse only prints a stack trace for text not matching MM/dd/yyyy hh:mm:ss
                // aa. calendarDate keeps the raw string either way.
                SimpleDateFormat mDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                try
                {
                    mDateFormat.parse(calendarDate);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                expenseReason = getIntent().getStringExtra("EXP_REASON");
                expenseType = getIntent().getStringExtra("EXP_TYPE");
                expenseItemId = getIntent().getStringExtra("EXP_ITEM_ID");
                expenseTypeId = getIntent().getStringExtra("EXP_TYPE_ID");
                
                // The reason is compared with the literal Client related, ignoring case. Any other
                // text checks the internal button.
                radiogroup.check(expenseReason.equalsIgnoreCase("Client related") ? R.id.radioclient : R.id.radiointernal);
            }
            else if (mode.toString().equals("CLONE"))
            {
                Log.e("CommonForm", "===== in CLONE...");
                // Clone reads the same extras as update, so a cloned expense starts with the
                // original's date, key and reason.
                calendarDate = getIntent().getStringExtra("CALDATE");
                SimpleDateFormat mDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                try
                {
                    mDateFormat.parse(calendarDate);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                expenseReason = getIntent().getStringExtra("EXP_REASON");
                keyId = getIntent().getStringExtra("KEY_ID");
                expenseType = getIntent().getStringExtra("EXP_TYPE");
                expenseItemId = getIntent().getStringExtra("EXP_ITEM_ID");
                expenseTypeId = getIntent().getStringExtra("EXP_TYPE_ID");
                radiogroup.check(expenseReason.equalsIgnoreCase("Client related") ? R.id.radioclient : R.id.radiointernal);
            }
            else if (mode.equalsIgnoreCase("INSERT"))
            {
                Log.e("CommonForm", "=====  in INSERT...");
                // Insert reads only the type and item ids. Key, date and reason stay null, and the
                // radio group keeps its layout default.
                expenseType = getIntent().getStringExtra("EXP_TYPE");
                expenseItemId = getIntent().getStringExtra("EXP_ITEM_ID");
                expenseTypeId = getIntent().getStringExtra("EXP_TYPE_ID");
            }
        }
        mNextButton.setOnClickListener(view -> {
            Intent intent = null;
            String reason = "";
            
            // The reason is taken from the radio state at tap time, not from the EXP_REASON extra
            // read in onCreate.
            if (radioclient.isChecked())
                reason = AppConstants.clientRelated;
            else
                reason = AppConstants.internalWork;

            // Branches are tried in order. For example, item 9 or 10 opens Air, 11 Hotel, 14
            // Transportation, 40 ItCharges and 7 Meals. Every later branch, and any unlisted id
            // such as 99, opens Other.
            if (expenseItemId == null)
                intent = new Intent(CommonFormOLD.this, Other.class);
            else if ((expenseItemId.equals("9") || expenseItemId.equals("10")))
                intent = new Intent(CommonFormOLD.this, Air.class);
            else if (expenseItemId.equals("11"))
                intent = new Intent(CommonFormOLD.this, Hotel.class);
            else if (expenseItemId.equals("12")
                     || expenseItemId.equals("14")
                     || expenseItemId.equals("13")
                     || expenseItemId.equals("15")
                     || expenseItemId.equals("16")
                     || expenseItemId.equals("17")
                     || expenseItemId.equals("18"))
                intent = new Intent(CommonFormOLD.this, Transportation.class);
            else if (expenseItemId.equals("39")
                     || expenseItemId.equals("40")
                     || expenseItemId.equals("41")
                     || expenseItemId.equals("42")
                     || expenseItemId.equals("43"))
                intent = new Intent(CommonFormOLD.this, ItCharges.class);
            else if (expenseItemId.equals("1")
                     || expenseItemId.equals("3")
                     || expenseItemId.equals("2")
                     || expenseItemId.equals("4") || expenseItemId.equals("5")
                     || expenseItemId.equals("7") || expenseItemId.equals("2")
                     || expenseItemId.equals("8"))
                intent = new Intent(CommonFormOLD.this, Meals.class);
            else if (expenseItemId.equals("22")
                     || expenseItemId.equals("93") || expenseItemId.equals("23")
                     || expenseItemId.equals("20") || expenseItemId.equals("92")
                     || expenseItemId.equals("21") || expenseItemId.equals("30") || expenseItemId.equals("35") || expenseItemId
                        .equals("51"))
                intent = new Intent(CommonFormOLD.this, Other.class);
            else if (expenseItemId.equals("24")
                     || expenseItemId.equals("25")
                     || expenseItemId.equals("27")
                     || expenseItemId.equals("28")
                     || expenseItemId.equals("29")
                     || expenseItemId.equals("31")
                     || expenseItemId.equals("32") || expenseItemId
                        .equals("33")
                     || expenseItemId.equals("34")
                     || expenseItemId.equals("35")
                     || expenseItemId.equals("36")
                     || expenseItemId.equals("37")
                     || expenseItemId.equals("38"))
                intent = new Intent(CommonFormOLD.this, Other.class);
            else if (expenseItemId.equals("26")
                     || expenseItemId.equals("19"))
                intent = new Intent(CommonFormOLD.this, Other.class);
            else
                intent = new Intent(CommonFormOLD.this, Other.class);
            
            try
            {
                // All extras are set before the launch. Date_Key carries the date label's
                // displayed text, separate from the selectedDate string.
                intent.putExtra("MODE", mode);
                intent.putExtra("KEY_ID", keyId);
                intent.putExtra("selectedDate", selectedDate);
                intent.putExtra("CALDATE", calendarDate);
                intent.putExtra("Date_Key", txtFormDate.getText());
                intent.putExtra("EXP_TYPE_ID", expenseTypeId);
                intent.putExtra("EXP_TYPE", expenseType);
                intent.putExtra("EXP_ITEM_ID", expenseItemId);
                intent.putExtra("EXP_REASON", reason);
                // As with the common form, the target always sees YES for isDUPLICATE, whatever
                // the incoming value was.
                if (getIntent().hasExtra("isDUPLICATE"))
                    intent.putExtra("isDUPLICATE", "YES");
                
                // A failure reading or casting OBJECT is logged, and the launch goes ahead without
                // it.
                if (getIntent().hasExtra("OBJECT"))
                {
                    try
                    {
                        serializedObject = getIntent().getSerializableExtra("OBJECT");
                        intent.putExtra("OBJECT", (Serializable) serializedObject);
                    }
                    catch (Exception e)
                    {
                        Log.e("CommonForm", e.toString());
                    }
                }
                startActivityForResult(intent, requestCode);
                // Clone is matched ignoring case here, unlike in onCreate; finishing keeps the
                // user from returning to this step.
                if (mode.equalsIgnoreCase("clone"))
                    finish();
                
                // Each forwarded value is logged after the launch, under a tag made of Intent and
                // the extra's name.
                Log.i("Intent" + " " + "MODE", mode);
                Log.i("Intent" + " " + "KEY_ID", keyId);
                Log.i("Intent" + " " + "selectedDate", selectedDate);
                Log.i("Intent" + " " + "CALDATE", calendarDate);
                Log.i("Intent" + " " + "Date_Key", txtFormDate.getText().toString());
                Log.i("Intent" + " " + "EXP_TYPE_ID", expenseTypeId);
                Log.i("Intent" + " " + "EXP_TYPE", expenseType);
                Log.i("Intent" + " " + "EXP_ITEM_ID", expenseItemId);
                Log.i("Intent" + " " + "EXP_REASON", reason);
            }
            catch (Exception e)
            {
                // Any exception from building or starting the intent is only logged, so the tap
                // then does nothing visible.
                Log.e("CommonForm Exception ", e.toString());
            }
        });
    }
}
