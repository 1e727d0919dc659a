/*
 * Assigns the segmented button group and the two sort areas of FragExpenseHistoryTabs from the
 * given root view.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;

public class FragExpenseHistoryTabs_ViewBinding implements Unbinder {

    /**
     * Each lookup is required: a missing id or a wrong view type fails with an error that names
     * the field.
     */
    public FragExpenseHistoryTabs_ViewBinding(FragExpenseHistoryTabs target, View source) {
        target.switchRealted = Utils.findRequiredViewAsType(source, R.id.switchRealted, "field 'switchRealted'", SegmentedButtonGroup.class);
        target.llSortDate = Utils.findRequiredViewAsType(source, R.id.llSortDate, "field 'llSortDate'", LinearLayout.class);
        target.llSortAmount = Utils.findRequiredViewAsType(source, R.id.llSortAmount, "field 'llSortAmount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
