package com.mivaren.collpay.fragments;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

/**
 * Second feedback step: a frequency choice of four radio buttons in one group, five feature
 * checkboxes, a free-text comment, and back and next controls.
 */
public class FeedbackFragmentSecond extends Fragment {

    @BindView
    MyTextView feedbackNext;

    @BindView
    LinearLayout llFeedbackNext;

    @BindView
    LinearLayout llFeedbackBack;

    @BindView
    MyTextView feedbackBack;

    @BindView
    RadioGroup feedbackRadioGroup;

    @BindView
    RadioButton everyWeek;

    @BindView
    RadioButton onceAMonth;

    @BindView
    RadioButton quarterly;

    @BindView
    RadioButton yearly;

    @BindView
    CheckBox cloneFeature;

    @BindView
    CheckBox nudgeFeature;

    @BindView
    CheckBox easeOfAddingExpense;

    @BindView
    CheckBox cameraCapture;

    @BindView
    CheckBox others;

    @BindView
    MyEditText commentOtherEdt;

}
