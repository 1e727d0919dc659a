package com.mivaren.collpay.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;

/**
 * Looks up the single WebView by the webViewHelp id.
 */
public class HelpFragment_ViewBinding implements Unbinder {
    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        target.webViewHelp = c_2.c(source, R.id.webViewHelp, "field 'webViewHelp'", WebView.class);
    }
}
