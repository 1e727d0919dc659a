/*
 * Binds CommonFormOLD's fields to views found by id, and routes taps on btnBack to onBack; unbind
 * undoes both. The back view is looked up once, cast for the field and given a
 * DebouncingOnClickListener. unbind removes that listener before nulling the fields, and throws if
 * called a second time.
 */
package com.mivaren.collpay.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class CommonFormOLD_ViewBinding implements Unbinder
{
    private CommonFormOLD target;

    public CommonFormOLD_ViewBinding(CommonFormOLD target, View source)
    {
        this.target = target;
        target.mNextButton = Utils.findRequiredView(source, R.id.ll_feedback_next, "field 'mNextButton'");
        // The description names both the field and the method, so an error for a missing btnBack
        // id reports both uses.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onBack();
            }
        });
        target.radioclient = Utils.findRequiredViewAsType(source, R.id.radioclient, "field 'radioclient'", RadioButton.class);
        target.radiointernal = Utils.findRequiredViewAsType(source, R.id.radiointernal, "field 'radiointernal'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.txtFormDate = Utils.findRequiredViewAsType(source, R.id.txtFormDate, "field 'txtFormDate'", MyTextView.class);
        target.txtFormManagerName = Utils.findRequiredViewAsType(source, R.id.txtFormManagerName, "field 'txtFormManagerName'", MyTextView.class);
    }

    @Override
    public void unbind()
    {
        CommonFormOLD target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextButton = null;
        // The listener captures target, so it is removed before the field is cleared, so the view
        // no longer holds a path back to the activity.
        target.btnBack.setOnClickListener(null);
        target.btnBack = null;
        target.radioclient = null;
        target.radiointernal = null;
        target.radiogroup = null;
        target.txtFormDate = null;
        target.txtFormManagerName = null;
    }
}
