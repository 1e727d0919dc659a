/*
 * Generated ButterKnife binder for FragHome: the constructor fills txtname and rlEmpty from the
 * given view by id, throwing if either is missing or has another type, and unbind clears them.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class FragHome_ViewBinding implements Unbinder {
    private FragHome target;

    public FragHome_ViewBinding(FragHome target, View source) {
        this.target = target;
        target.txtname = Utils.findRequiredViewAsType(source, R.id.txtname, "field 'txtname'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragHome target = this.target;
        // Unbinding twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtname = null;
        target.rlEmpty = null;
    }
}
