package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;

/**
 * Uses the same listView and rlEmpty ids as the user notifications, with rlEmpty typed as
 * RelativeLayout; binds no clicks.
 */
public class FragNotificationSystem_ViewBinding implements Unbinder {
    public FragNotificationSystem_ViewBinding(final FragNotificationSystem target, View source) {
        target.listView = c_2.c(source, R.id.listView, "field 'listView'", ListView.class);
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }
}
