package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;

public class FragHome_ViewBinding implements Unbinder {
    /**
     * Assigns txtname and rlEmpty from the same-named ids in source. Field names and ids must stay
     * paired.
     */
    public FragHome_ViewBinding(FragHome target, View source) {
        target.txtname = c_2.c(source, R.id.txtname, "field 'txtname'", TextView.class);
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }
}
