package com.mivaren.collpay.fragments;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

/**
 * Last feedback step: like and dislike images, a free-text field, and back and finish controls.
 */
public class FeedbackFragmentThird extends Fragment {

    @BindView
    MyTextView feedbackFinish;

    @BindView
    LinearLayout llFeedbackFinish;

    @BindView
    AppCompatImageView like;

    @BindView
    AppCompatImageView dislike;

    @BindView
    LinearLayout llFeedbackBack;

    @BindView
    MyTextView feedbackBack;

    @BindView
    AppCompatImageView mvNextArrow;

    @BindView
    MyEditText userAppRateOthers;

}
