/*
 * Binds HelpFragment's WebView by id and nulls it on unbind. Lookup fails with an exception naming
 * the field if webViewHelp is missing or is not a WebView.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;
        target.webViewHelp = Utils.findRequiredViewAsType(source, R.id.webViewHelp, "field 'webViewHelp'", WebView.class);
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // Only one unbind is allowed per binding; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewHelp = null;
    }
}
