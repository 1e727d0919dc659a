package com.mivaren.collpay.screens.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  /**
   * Both views are required: a missing id or a view of another type makes binding throw.
   */
  public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
  }
}
