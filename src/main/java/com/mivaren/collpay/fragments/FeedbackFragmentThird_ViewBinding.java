/*
 * Fills the eight annotated view fields of FeedbackFragmentThird from an inflated view, and nulls
 * the same eight on unbind. Each missing id, or a view of the wrong class, throws
 * IllegalStateException while binding.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FeedbackFragmentThird_ViewBinding implements Unbinder {
    private FeedbackFragmentThird target;

    /**
     * Lookups run top to bottom and stop at the first failure. like, dislike and mvNextArrow must
     * be AppCompatImageView or a subclass.
     */
    public FeedbackFragmentThird_ViewBinding(FeedbackFragmentThird feedbackFragmentThird, View view) {
        this.target = feedbackFragmentThird;
        feedbackFragmentThird.feedbackBack = Utils.findRequiredViewAsType(view, R.id.feedbackBack, "field 'feedbackBack'", MyTextView.class);
        // The feedbackNext id lands in feedbackFinish; further down, ll_feedback_next likewise
        // fills llFeedbackFinish.
        feedbackFragmentThird.feedbackFinish = Utils.findRequiredViewAsType(view, R.id.feedbackNext, "field 'feedbackFinish'", MyTextView.class);
        feedbackFragmentThird.mvNextArrow = Utils.findRequiredViewAsType(view, R.id.mvNextArrow, "field 'mvNextArrow'", AppCompatImageView.class);
        feedbackFragmentThird.like = Utils.findRequiredViewAsType(view, R.id.like, "field 'like'", AppCompatImageView.class);
        feedbackFragmentThird.dislike = Utils.findRequiredViewAsType(view, R.id.dislike, "field 'dislike'", AppCompatImageView.class);
        feedbackFragmentThird.userAppRateOthers = Utils.findRequiredViewAsType(view, R.id.userAppRateOthers, "field 'userAppRateOthers'", MyEditText.class);
        feedbackFragmentThird.llFeedbackFinish = Utils.findRequiredViewAsType(view, R.id.ll_feedback_next, "field 'llFeedbackFinish'", LinearLayout.class);
        feedbackFragmentThird.llFeedbackBack = Utils.findRequiredViewAsType(view, R.id.ll_feedback_back, "field 'llFeedbackBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // unbind works once: after this.target is cleared, a repeat call throws instead of nulling
        // again.
        FeedbackFragmentThird target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackBack = null;
        target.feedbackFinish = null;
        target.mvNextArrow = null;
        target.like = null;
        target.dislike = null;
        target.userAppRateOthers = null;
        target.llFeedbackFinish = null;
        target.llFeedbackBack = null;
    }
}
