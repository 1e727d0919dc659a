/*
 * Shows the page at AppConstants.currencyConverterUrl in a WebView bound by ButterKnife, with a
 * "Please Wait..." dialog that is dismissed once load progress passes 50. Both the clickback
 * handler and the back key end the screen with RESULT_CANCELED, so the caller receives no value
 * from it.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.AppConstants;

public class activitywebView extends AppCompatActivity{

    ProgressDialog progressDialog;

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Same result as the back key: RESULT_CANCELED with an intent naming mainFormActivity and no
     * extras.
     */
    public void clickback(View view) {
        Intent in=new Intent(this, mainFormActivity.class);
        setResult(Activity.RESULT_CANCELED,in);
        finish();

    }

    @Override
    public void onBackPressed() {
        Intent in=new Intent(this, mainFormActivity.class);
        setResult(Activity.RESULT_CANCELED,in);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding has to follow setContentView so the webview id can be found.
        ButterKnife.bind(this);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress update above 50, so dismiss may be called several times
                // for one load.
                if (newProgress > 50) {
                    progressDialog.dismiss();
                }
            }
        });
        mWebView.loadUrl(AppConstants.currencyConverterUrl);
    }
}
