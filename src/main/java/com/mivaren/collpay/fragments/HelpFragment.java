/*
 * Shows the help page in an embedded WebView. onCreateView inflates layout_help, binds webViewHelp
 * through ButterKnife, starts loading RetrofitClient.helpUrl, enables JavaScript and installs a
 * plain WebViewClient.
 */
package com.mivaren.collpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;

public class HelpFragment extends Fragment {

    @BindView(R.id.webViewHelp)
    WebView webViewHelp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_help, container, false);
        // Binding must come before loadUrl, since webViewHelp is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        webViewHelp.loadUrl(RetrofitClient.helpUrl);
        webViewHelp.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient keeps navigation to other links inside this WebView instead of
        // handing it to an external browser.
        webViewHelp.setWebViewClient(new WebViewClient());

        return view;
    }
}
