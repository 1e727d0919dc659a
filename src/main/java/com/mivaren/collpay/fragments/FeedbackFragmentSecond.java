/*
 * Declares the view fields of a feedback step: next and back text views with their wrapping
 * layouts, a radio group, four radio buttons, five feature checkboxes and a free-text field, all
 * filled by id via ButterKnife.
 */
package com.mivaren.collpay.fragments;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FeedbackFragmentSecond extends Fragment {

    /**
     * feedbackNext and feedbackBack are MyTextView fields, while llFeedbackNext and llFeedbackBack
     * are bound from the separate ll_ prefixed ids as LinearLayouts.
     */
    @BindView(com.mivaren.collpay.R.id.feedbackNext)
    MyTextView feedbackNext;

    @BindView(com.mivaren.collpay.R.id.ll_feedback_next)
    LinearLayout llFeedbackNext;

    @BindView(com.mivaren.collpay.R.id.ll_feedback_back)
    LinearLayout llFeedbackBack;

    @BindView(com.mivaren.collpay.R.id.feedbackBack)
    MyTextView feedbackBack;

    @BindView(com.mivaren.collpay.R.id.feedbackRadioGroup)
    RadioGroup feedbackRadioGroup;

    /**
     * Each frequency option has its own field, bound by the ids every_week, once_a_month,
     * quarterly and yearly.
     */
    @BindView(com.mivaren.collpay.R.id.every_week)
    RadioButton everyWeek;

    @BindView(com.mivaren.collpay.R.id.once_a_month)
    RadioButton onceAMonth;

    @BindView(com.mivaren.collpay.R.id.quarterly)
    RadioButton quarterly;

    @BindView(com.mivaren.collpay.R.id.yearly)
    RadioButton yearly;

    /**
     * Each feature option is a separate CheckBox field, so several can be checked independently.
     */
    @BindView(com.mivaren.collpay.R.id.cloneFeature)
    CheckBox cloneFeature;

    @BindView(com.mivaren.collpay.R.id.nudgeFeature)
    CheckBox nudgeFeature;

    @BindView(com.mivaren.collpay.R.id.easeOfAddingExpense)
    CheckBox easeOfAddingExpense;

    @BindView(com.mivaren.collpay.R.id.cameraCapture)
    CheckBox cameraCapture;

    @BindView(com.mivaren.collpay.R.id.others)
    CheckBox others;

    /**
     * The commentOther id is bound to commentOtherEdt as a MyEditText.
     */
    @BindView(com.mivaren.collpay.R.id.commentOther)
    MyEditText commentOtherEdt;

}
