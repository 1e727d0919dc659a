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

/**
 * Binds CommonForm's views. Each lookup is required and throws if the id is missing or the view
 * has the wrong class.
 */
public class CommonForm_ViewBinding implements Unbinder {
    public CommonForm_ViewBinding(CommonForm target, View source) {
        // Next is bound as a plain View. Its click handler is set later in onCreate, after the
        // bind.
        target.mNextButton = Utils.findRequiredView(source, R.id.ll_feedback_next, "field 'mNextButton'");
        target.mPageTitleTV = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'mPageTitleTV'", TextView.class);
        target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", MyTextView.class);
        target.txtSubTypeForm = Utils.findRequiredViewAsType(source, R.id.txtSubTypeForm, "field 'txtSubTypeForm'", MyTextView.class);
        target.ivExpenseTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivExpenseTypeIcon, "field 'ivExpenseTypeIcon'", ImageView.class);
        View view;
        // onBack is reached only through this listener on btnBack. The debouncing listener drops a
        // second tap until the main thread re-enables clicks.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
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
        // The placeholder must be a LinearLayout, because onCreate adds the calendar strip into
        // it.
        target.linlayExpenseDetailsPlaceHolder = Utils.findRequiredViewAsType(source, R.id.linlayExpenseDetailsPlaceHolder, "field 'linlayExpenseDetailsPlaceHolder'", LinearLayout.class);
    }
}
