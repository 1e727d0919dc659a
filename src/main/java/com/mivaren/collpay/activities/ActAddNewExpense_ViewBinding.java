/*
 * Binds the views of ActAddNewExpense for Butter Knife. The constructor looks up each required id
 * in source, casts the view to the declared type and stores it in the matching target field, and
 * unbind later sets those same eight fields to null. Each quoted description string is used only
 * in the exception raised when a view is missing or has the wrong type.
 */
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

public class ActAddNewExpense_ViewBinding implements Unbinder {
    private ActAddNewExpense target;

    public ActAddNewExpense_ViewBinding(ActAddNewExpense target, View source) {
        this.target = target;
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        // The tvCalenderDate field is filled from the view with id tvDate, so the field name and
        // id name differ.
        target.tvCalenderDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvCalenderDate'", MyTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", MyTextView.class);
        target.ivAddExpOptions = Utils.findRequiredViewAsType(source, R.id.ivAddExpOptions, "field 'ivAddExpOptions'", AppCompatImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerStrip.class);
        target.fabAddFrom = Utils.findRequiredViewAsType(source, R.id.fabAddFrom, "field 'fabAddFrom'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        ActAddNewExpense target = this.target;
        // unbind may run only once. The first call clears target, so a second call finds it null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvHeader = null;
        target.tvCalenderDate = null;
        target.tvAmount = null;
        target.ivAddExpOptions = null;
        target.viewPager = null;
        target.tabStrip = null;
        target.fabAddFrom = null;
    }
}
