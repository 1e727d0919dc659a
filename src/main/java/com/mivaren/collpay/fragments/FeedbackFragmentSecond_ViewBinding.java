/*
 * Fills the fifteen annotated view fields of FeedbackFragmentSecond from an inflated view, and
 * clears the same fifteen on unbind. The constructor writes each view straight into the fragment's
 * fields. The layout must therefore hold every id, each with a view of the listed class, or
 * binding stops with IllegalStateException at the first mismatch.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyEditText;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FeedbackFragmentSecond_ViewBinding implements Unbinder {
    private FeedbackFragmentSecond target;

    /**
     * Lookups run in the order written, so a layout missing several ids reports only the first one
     * reached. Fields assigned before a failure stay set on the fragment.
     */
    public FeedbackFragmentSecond_ViewBinding(FeedbackFragmentSecond feedbackFragmentSecond, View view) {
        this.target = feedbackFragmentSecond;
        feedbackFragmentSecond.feedbackNext = Utils.findRequiredViewAsType(view, R.id.feedbackNext, "field 'feedbackNext'", MyTextView.class);
        feedbackFragmentSecond.feedbackBack = Utils.findRequiredViewAsType(view, R.id.feedbackBack, "field 'feedbackBack'", MyTextView.class);
        feedbackFragmentSecond.feedbackRadioGroup = Utils.findRequiredViewAsType(view, R.id.feedbackRadioGroup, "field 'feedbackRadioGroup'", RadioGroup.class);
        // The four radio buttons are looked up by id under the same root view as the radio group,
        // so they bind whether or not they sit inside that group.
        feedbackFragmentSecond.everyWeek = Utils.findRequiredViewAsType(view, R.id.every_week, "field 'everyWeek'", RadioButton.class);
        feedbackFragmentSecond.onceAMonth = Utils.findRequiredViewAsType(view, R.id.once_a_month, "field 'onceAMonth'", RadioButton.class);
        feedbackFragmentSecond.quarterly = Utils.findRequiredViewAsType(view, R.id.quarterly, "field 'quarterly'", RadioButton.class);
        feedbackFragmentSecond.yearly = Utils.findRequiredViewAsType(view, R.id.yearly, "field 'yearly'", RadioButton.class);
        feedbackFragmentSecond.cloneFeature = Utils.findRequiredViewAsType(view, R.id.cloneFeature, "field 'cloneFeature'", CheckBox.class);
        feedbackFragmentSecond.nudgeFeature = Utils.findRequiredViewAsType(view, R.id.nudgeFeature, "field 'nudgeFeature'", CheckBox.class);
        feedbackFragmentSecond.easeOfAddingExpense = Utils.findRequiredViewAsType(view, R.id.easeOfAddingExpense, "field 'easeOfAddingExpense'", CheckBox.class);
        feedbackFragmentSecond.cameraCapture = Utils.findRequiredViewAsType(view, R.id.cameraCapture, "field 'cameraCapture'", CheckBox.class);
        feedbackFragmentSecond.others = Utils.findRequiredViewAsType(view, R.id.others, "field 'others'", CheckBox.class);
        // The commentOther id fills commentOtherEdt, so the field name and the id differ here.
        feedbackFragmentSecond.commentOtherEdt = Utils.findRequiredViewAsType(view, R.id.commentOther, "field 'commentOtherEdt'", MyEditText.class);
        // The two wrapping layouts are bound last and by their own ll_ ids, separate from the
        // feedbackBack and feedbackNext text views above.
        feedbackFragmentSecond.llFeedbackBack = Utils.findRequiredViewAsType(view, R.id.ll_feedback_back, "field 'llFeedbackBack'", LinearLayout.class);
        feedbackFragmentSecond.llFeedbackNext = Utils.findRequiredViewAsType(view, R.id.ll_feedback_next, "field 'llFeedbackNext'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields are nulled, so any second unbind call throws
        // IllegalStateException.
        FeedbackFragmentSecond target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the fifteen fields set in the constructor is nulled here, so the fragment keeps
        // no view references after unbind and must not read these fields again.
        target.feedbackNext = null;
        target.feedbackBack = null;
        target.feedbackRadioGroup = null;
        target.everyWeek = null;
        target.onceAMonth = null;
        target.quarterly = null;
        target.yearly = null;
        target.cloneFeature = null;
        target.nudgeFeature = null;
        target.easeOfAddingExpense = null;
        target.cameraCapture = null;
        target.others = null;
        target.commentOtherEdt = null;
        target.llFeedbackBack = null;
        target.llFeedbackNext = null;
    }
}
