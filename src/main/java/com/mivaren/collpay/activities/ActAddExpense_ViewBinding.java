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
    public ActAddExpense_ViewBinding(ActAddExpense target, View source)
    {
        target.txtExpDate = Utils.c(source, R.id.txtExpDate, "field 'txtExpDate'", MyTextView.class);
        target.txtExpManagerName = Utils.c(source, R.id.txtExpManagerName, "field 'txtExpManagerName'", MyTextView.class);
        target.tabLayout = Utils.c(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }
}
