package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Assigns each view field of ActAddNewExpense from source by layout id. The quoted text names the
 * target field and should follow any rename of that field.
 */
public class ActAddNewExpense_ViewBinding implements Unbinder {
    public ActAddNewExpense_ViewBinding(ActAddNewExpense target, View source) {
        target.btnBack = Utils.c(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.tvHeader = Utils.c(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        // The field name and the layout id differ here: tvCalenderDate is bound to tvDate.
        target.tvCalenderDate = Utils.c(source, R.id.tvDate, "field 'tvCalenderDate'", MyTextView.class);
        target.tvAmount = Utils.c(source, R.id.tvAmount, "field 'tvAmount'", MyTextView.class);
        target.ivAddExpOptions = Utils.c(source, R.id.ivAddExpOptions, "field 'ivAddExpOptions'", AppCompatImageView.class);
        target.viewPager = Utils.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabStrip = Utils.c(source, R.id.tabStrip, "field 'tabStrip'", PagerStrip.class);
        target.fabAddFrom = Utils.c(source, R.id.fabAddFrom, "field 'fabAddFrom'", FloatingActionButton.class);
    }
}
