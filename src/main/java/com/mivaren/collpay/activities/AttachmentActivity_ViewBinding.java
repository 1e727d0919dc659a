/*
 * Connects AttachmentActivity's three view fields to their layout views by id, and clears them
 * again on unbind. findRequired lookups throw if a view is missing or has the wrong type.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class AttachmentActivity_ViewBinding implements Unbinder {
    private AttachmentActivity target;

    public AttachmentActivity_ViewBinding(AttachmentActivity target, View source) {
        this.target = target;
        target.attachedImageView = Utils.findRequiredViewAsType(source, R.id.attachedImageView, "field 'attachedImageView'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.btnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    }

    @Override
    public void unbind() {
        AttachmentActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attachedImageView = null;
        target.tvHeader = null;
        target.btnBack = null;
    }
}
