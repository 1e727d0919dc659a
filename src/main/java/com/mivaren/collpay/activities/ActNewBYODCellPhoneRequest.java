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

/**
 * Screen for a new cell phone request. Views are looked up with findViewById rather than
 * ButterKnife.
 */
public class ActNewBYODCellPhoneRequest extends Activity implements View.OnClickListener{

    private ImageView btnBack;

    private MyTextView tvHeader;

    private MyButton btnAttach, btnSearch;

    /**
     * Most views here are locals and are not kept. btnAttach and btnSearch are stored so that
     * onClick can compare against them.
     */
    private void initAttachmentViews() {
        MyEditText etAmount = (MyEditText) findViewById(R.id.etAmount);
        TextInputLayout layoutExpenseDate = (TextInputLayout) findViewById(R.id.layoutExpenseDate);
        MyEditText etDateofPurchase = (MyEditText) findViewById(R.id.tvSelectDateofPurchase);
        MyEditText etRemarks = (MyEditText) findViewById(R.id.etRemarks);
        MyTextView labelAttachment = (MyTextView) findViewById(R.id.labelAttachment);
        ImageView ivAttachment = (ImageView) findViewById(R.id.ivAttachment);
        btnAttach = (MyButton) findViewById(R.id.btnAttach);
        btnSearch = (MyButton) findViewById(R.id.btnSearch);
        RelativeLayout rlProgressBar = (RelativeLayout) findViewById(R.id.rlProgressBar);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);

        btnAttach.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    private void initToolbar() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        tvHeader = (MyTextView) findViewById(R.id.tvHeader);

        tvHeader.setText("ADD NEW CELL PHONE REQUEST");
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields.
        if (v == btnAttach) {

        } else if (v == btnSearch) {

        } else if (v == btnBack) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_byod_cellphone);
        // Both calls must run before any click, since onClick compares against btnAttach,
        // btnSearch and btnBack, which are set here.
        initAttachmentViews();
        initToolbar();
    }
}
