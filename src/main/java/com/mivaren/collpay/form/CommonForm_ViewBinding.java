/*
 * Connects each of CommonForm's bound fields to a view in the inflated layout, and routes taps on
 * btnBack to onBack; unbind reverses this. Every lookup is required, so the layout must contain
 * all twelve ids or construction throws. The back button is stored both as a typed field and as
 * the source of a debounced click listener. unbind works once: it clears the stored target first,
 * then detaches the listener and nulls each field.
 */
package com.mivaren.collpay.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class CommonForm_ViewBinding implements Unbinder {
    private CommonForm target;

    public CommonForm_ViewBinding(CommonForm target, View source) {
        this.target = target;
        // Kept as a plain View, so the Next control may be any view class; CommonForm only enables
        // it and sets a click listener on it.
        target.mNextButton = Utils.findRequiredView(source, R.id.ll_feedback_next, "field 'mNextButton'");
        target.mPageTitleTV = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'mPageTitleTV'", TextView.class);
        target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", MyTextView.class);
        target.txtSubTypeForm = Utils.findRequiredViewAsType(source, R.id.txtSubTypeForm, "field 'txtSubTypeForm'", MyTextView.class);
        target.ivExpenseTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivExpenseTypeIcon, "field 'ivExpenseTypeIcon'", ImageView.class);
        View view;
        // One lookup feeds both the field and the click handler. Its description mentions both, so
        // a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // The debouncing listener drops repeated taps that come before it re-enables itself, so
        // rapid taps call onBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        target.radioclient = Utils.findRequiredViewAsType(source, R.id.radioclient, "field 'radioclient'", RadioButton.class);
        target.radiointernal = Utils.findRequiredViewAsType(source, R.id.radiointernal, "field 'radiointernal'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.txtFormDate = Utils.findRequiredViewAsType(source, R.id.txtFormDate, "field 'txtFormDate'", MyTextView.class);
        target.txtFormManagerName = Utils.findRequiredViewAsType(source, R.id.txtFormManagerName, "field 'txtFormManagerName'", MyTextView.class);
        // This is the container into which CommonForm adds its CalendarStrip at runtime.
        target.linlayExpenseDetailsPlaceHolder = Utils.findRequiredViewAsType(source, R.id.linlayExpenseDetailsPlaceHolder, "field 'linlayExpenseDetailsPlaceHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommonForm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextButton = null;
        target.mPageTitleTV = null;
        target.txtHead = null;
        target.txtSubTypeForm = null;
        target.ivExpenseTypeIcon = null;
        // The click listener captures target, so it is detached before the field is nulled, so the
        // button no longer reaches the activity.
        target.btnBack.setOnClickListener(null);
        target.btnBack = null;
        target.radioclient = null;
        target.radiointernal = null;
        target.radiogroup = null;
        target.txtFormDate = null;
        target.txtFormManagerName = null;
        target.linlayExpenseDetailsPlaceHolder = null;
    }
}
