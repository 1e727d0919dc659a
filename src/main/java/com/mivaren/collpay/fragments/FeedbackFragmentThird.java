/*
 * Declares the view fields of a feedback step: like and dislike images, back and finish controls
 * with their layouts, an arrow image and a free-text field, bound by id through ButterKnife.
 */
package com.mivaren.collpay.fragments;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FeedbackFragmentThird extends Fragment {

    /**
     * The feedbackNext id fills feedbackFinish, and ll_feedback_next fills llFeedbackFinish, so
     * this step binds the next-control ids under finish names.
     */
    @BindView(com.mivaren.collpay.R.id.feedbackNext)
    MyTextView feedbackFinish;

    @BindView(com.mivaren.collpay.R.id.ll_feedback_next)
    LinearLayout llFeedbackFinish;

    @BindView(com.mivaren.collpay.R.id.like)
    AppCompatImageView like;

    @BindView(com.mivaren.collpay.R.id.dislike)
    AppCompatImageView dislike;

    @BindView(com.mivaren.collpay.R.id.ll_feedback_back)
    LinearLayout llFeedbackBack;

    @BindView(com.mivaren.collpay.R.id.feedbackBack)
    MyTextView feedbackBack;

    @BindView(com.mivaren.collpay.R.id.mvNextArrow)
    AppCompatImageView mvNextArrow;

    @BindView(com.mivaren.collpay.R.id.userAppRateOthers)
    MyEditText userAppRateOthers;

}
