/*
 * Binds and releases activitywebView's mWebView for ButterKnife. The constructor looks up
 * R.id.webview in the source view and assigns it, and Utils.findRequiredViewAsType fails if that
 * view is missing or not a WebView. unbind nulls both the field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class activitywebView_ViewBinding implements Unbinder {
    private activitywebView target;

    public activitywebView_ViewBinding(activitywebView target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        activitywebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
