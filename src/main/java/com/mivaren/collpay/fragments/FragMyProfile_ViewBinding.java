/*
 * Binds FragMyProfile's single TextView by id and releases it on unbind. The constructor fails
 * with an exception naming the field if tvEmployeeName is missing or has another type.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class FragMyProfile_ViewBinding implements Unbinder {
    private FragMyProfile target;

    public FragMyProfile_ViewBinding(final FragMyProfile target, View source) {
        this.target = target;
        target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvEmployeeName, "field 'tvEmployeeName'", TextView.class);
    }

    @Override
    public void unbind() {
        FragMyProfile target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmployeeName = null;
    }
}
