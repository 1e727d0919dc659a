package com.mivaren.collpay.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;

/**
 * Binds the single SegBtnSwitch field; that view must be a SegmentedButtonGroup.
 */
public class FragNotificationTabs_ViewBinding implements Unbinder {
    public FragNotificationTabs_ViewBinding(final FragNotificationTabs target, View source) {
        target.SegBtnSwitch = c_2.c(source, R.id.SegBtnSwitch, "field 'SegBtnSwitch'", SegmentedButtonGroup.class);
    }
}
