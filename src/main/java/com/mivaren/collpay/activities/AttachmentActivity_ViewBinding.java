package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;

public class AttachmentActivity_ViewBinding implements Unbinder {
    public AttachmentActivity_ViewBinding(AttachmentActivity target, View source) {
        target.attachedImageView = c_2.c(source, R.id.attachedImageView, "field 'attachedImageView'", ImageView.class);
        target.tvHeader = c_2.c(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.btnBack = c_2.b(source, R.id.btnBack, "field 'btnBack'");
    }
}
