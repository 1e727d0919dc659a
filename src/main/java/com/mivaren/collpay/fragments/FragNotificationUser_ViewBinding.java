/*
 * Binds FragNotificationUser's list and empty-state views by id and nulls them on unbind.
 * findRequiredViewAsType fails if either id is missing or is not the declared type, for example if
 * rlEmpty were a LinearLayout in the layout.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class FragNotificationUser_ViewBinding implements Unbinder {
    private FragNotificationUser target;

    public FragNotificationUser_ViewBinding(final FragNotificationUser target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragNotificationUser target = this.target;
        // A second unbind throws because the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.rlEmpty = null;
    }
}
