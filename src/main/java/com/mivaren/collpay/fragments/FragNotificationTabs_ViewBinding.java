/*
 * Binds FragNotificationTabs' SegmentedButtonGroup by id and releases it on unbind. Lookup fails
 * with an exception naming the field if the view is missing or is another type.
 */
package com.mivaren.collpay.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;

public class FragNotificationTabs_ViewBinding implements Unbinder {
    private FragNotificationTabs target;

    public FragNotificationTabs_ViewBinding(final FragNotificationTabs target, View source) {
        this.target = target;
        target.SegBtnSwitch = Utils.findRequiredViewAsType(source, R.id.SegBtnSwitch, "field 'SegBtnSwitch'", SegmentedButtonGroup.class);
    }

    @Override
    public void unbind() {
        FragNotificationTabs target = this.target;
        // Only one unbind is allowed per binding; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SegBtnSwitch = null;
    }
}
