/*
 * Connects ActAddExpense's ButterKnife fields to views in the given layout and clears them again:
 * the constructor fills all four fields and unbind sets them back to null.
 */
package com.mivaren.collpay.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.tabs.TabLayout;

public class ActAddExpense_ViewBinding implements Unbinder
{
    private ActAddExpense target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type, so the
     * layout must contain all four views.
     */
    public ActAddExpense_ViewBinding(ActAddExpense target, View source)
    {
        this.target = target;
        target.txtExpDate = Utils.findRequiredViewAsType(source, R.id.txtExpDate, "field 'txtExpDate'", MyTextView.class);
        target.txtExpManagerName = Utils.findRequiredViewAsType(source, R.id.txtExpManagerName, "field 'txtExpManagerName'", MyTextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActAddExpense target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtExpDate = null;
        target.txtExpManagerName = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
