/*
 * Builds the new cell phone request screen. onCreate inflates the layout, looks up the form views,
 * sets the header text and makes the activity the click listener for the attach, search and back
 * buttons. onClick compares the clicked view by identity, and back leaves through onBackPressed.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.textfield.TextInputLayout;

public class ActNewBYODCellPhoneRequest extends Activity implements View.OnClickListener{

    private ImageView btnBack;

    private MyTextView tvHeader;

    private MyButton btnAttach, btnSearch;

    /**
     * The form fields are found as locals; only the two buttons are kept in fields, because
     * onClick compares the clicked view against them.
     */
    private void initAttachmentViews() {
        MyEditText etAmount = findViewById(R.id.etAmount);
        TextInputLayout layoutExpenseDate = findViewById(R.id.layoutExpenseDate);
        MyEditText etDateofPurchase = findViewById(R.id.tvSelectDateofPurchase);
        MyEditText etRemarks = findViewById(R.id.etRemarks);
        MyTextView labelAttachment = findViewById(R.id.labelAttachment);
        ImageView ivAttachment = findViewById(R.id.ivAttachment);
        btnAttach = findViewById(R.id.btnAttach);
        btnSearch = findViewById(R.id.btnSearch);
        RelativeLayout rlProgressBar = findViewById(R.id.rlProgressBar);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        btnAttach.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    private void initToolbar() {
        btnBack = findViewById(R.id.btnBack);
        tvHeader = findViewById(R.id.tvHeader);

        tvHeader.setText("ADD NEW CELL PHONE REQUEST");
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnAttach) {

        } else if (v == btnSearch) {

        } else if (v == btnBack) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after setContentView, since findViewById returns null before a
        // layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_byod_cellphone);
        initAttachmentViews();
        initToolbar();
    }
}
