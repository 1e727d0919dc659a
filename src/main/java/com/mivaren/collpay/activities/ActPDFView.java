/*
 * Shows a remote policy page inside a WebView, with a header and back button. onCreate binds the
 * WebView field, sets up the header, configures zoom and scaling, shows a blocking progress
 * dialog, then loads the address held in RetrofitClient.policyUrl. The WebViewClient callbacks
 * close the progress dialog when a page finishes and show a toast plus an alert on a load error.
 * They also keep every clicked link inside the same WebView, and onDestroy closes any progress
 * dialog still showing.
 */
package com.mivaren.collpay.activities;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;

public class ActPDFView extends Activity {
    /**
     * ButterKnife.bind in onCreate fills this field; it is null before that call.
     */
    @BindView(R.id.webView)
    WebView webview;
    private ImageView backButton;
    private TextView headerText;
    ProgressDialog progressDialog;

    private void setupHeader(){
        backButton=findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);

        headerText.setText(R.string.policy);

        // set the OnClick Listener

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        // Must come after setContentView, so the bound WebView exists in the inflated layout, and
        // before any use of webview below.
        ButterKnife.bind(this);

        setupHeader();

        // Starts the page at 100 percent. With wide viewport and overview mode switched off below,
        // the page is not zoomed out to fit its full width.
        webview.setInitialScale(100);

        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);

        //Webview zoom icons enable/disable
        settings.setDisplayZoomControls(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        // Created once and reused: each load error overwrites its title and message and shows it
        // again.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .create();
        // onPageFinished dismisses this, or onDestroy if no page finished. The isShowing check
        // keeps a second finished page from dismissing it twice.
        progressDialog = ProgressDialog.show(ActPDFView.this,
                "Northbay Policy", "Loading...");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();

                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
                Toast.makeText(ActPDFView.this,
                        "Error in loading Northbay Policy !", Toast.LENGTH_SHORT)
                        .show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty handler; the alert closes itself when the button is pressed, as
                        // dialog buttons do by default.
                        return;
                    }
                });
                alertDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing url click...");

                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

        });
        webview.loadUrl(RetrofitClient.policyUrl);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
