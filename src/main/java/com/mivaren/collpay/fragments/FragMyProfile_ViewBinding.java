package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;

/**
 * Looks up tvEmployeeName by id; this fragment binds no click handlers.
 */
public class FragMyProfile_ViewBinding implements Unbinder {
    public FragMyProfile_ViewBinding(final FragMyProfile target, View source) {
        target.tvEmployeeName = c_2.c(source, R.id.tvEmployeeName, "field 'tvEmployeeName'", TextView.class);
    }
}
