/*
 * Fills the two annotated fields of AppFeaturesFeedbackFragment from an inflated view by id, and
 * nulls both on unbind. The constructor throws IllegalStateException if either id is missing or
 * holds a view of another class.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class AppFeaturesFeedbackFragment_ViewBinding implements Unbinder {
    private AppFeaturesFeedbackFragment target;

    public AppFeaturesFeedbackFragment_ViewBinding(AppFeaturesFeedbackFragment appFeaturesFeedbackFragment, View view) {
        this.target = appFeaturesFeedbackFragment;
        appFeaturesFeedbackFragment.llFeedbackNext = Utils.findRequiredViewAsType(view, R.id.ll_feedback_next, "field 'llFeedbackNext'", LinearLayout.class);
        appFeaturesFeedbackFragment.listViewFeedback = Utils.findRequiredViewAsType(view, R.id.listViewFeedback, "field 'listViewFeedback'", ListView.class);
    }

    @Override
    public void unbind() {
        // Once this.target has been cleared, a second unbind call finds null and throws instead of
        // clearing again.
        AppFeaturesFeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFeedbackNext = null;
        target.listViewFeedback = null;
    }
}
