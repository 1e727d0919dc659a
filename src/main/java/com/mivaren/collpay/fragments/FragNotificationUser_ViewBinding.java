package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;

/**
 * Same ids as the system notifications; here rlEmpty must be a RelativeLayout, not the
 * LinearLayout FragLanding uses.
 */
public class FragNotificationUser_ViewBinding implements Unbinder {
    public FragNotificationUser_ViewBinding(final FragNotificationUser target, View source) {
        target.listView = c_2.c(source, R.id.listView, "field 'listView'", ListView.class);
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }
}
