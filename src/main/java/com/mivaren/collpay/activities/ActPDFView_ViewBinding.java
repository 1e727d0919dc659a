/*
 * Sets the activity's webview field from the given view by id, failing if that view is missing or
 * has another type. unbind releases nothing.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class ActPDFView_ViewBinding implements Unbinder {
  public ActPDFView_ViewBinding(ActPDFView target, View source) {
    target.webview = Utils.findRequiredViewAsType(source,
        R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
