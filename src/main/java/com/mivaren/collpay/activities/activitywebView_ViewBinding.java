package com.mivaren.collpay.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

/**
 * Generated for ButterKnife.bind on activitywebView. It fills the target's mWebView from source.
 */
public class activitywebView_ViewBinding implements Unbinder {
    public activitywebView_ViewBinding(activitywebView target, View source) {
        target.mWebView = Utils.c(source, R.id.webview, "field 'mWebView'", WebView.class);
    }
}
