/*
 * Checks which pages the app's web views load. The policy button on the categories screen starts
 * ActPDFView, whose WebView loads server.baseUrl() plus "policy.html". That URL is then fetched to
 * confirm it serves the policy text. The form's link image opens a web view on the currency
 * converter address.
 */
package com.mivaren.collpay.form;

import android.content.Intent;
import android.webkit.WebView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddExpense;
import com.mivaren.collpay.activities.ActPDFView;
import com.mivaren.collpay.activities.activitywebView;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReferencePagesTest extends FormTestBase {

    @Test
    public void policyButtonOfTheCategoriesShowsTheServersPolicyPage() throws Exception {
        ActAddExpense categories = openCategories();
        categories.findViewById(R.id.btnPDF).performClick();
        // getNextStartedActivity only returns the recorded intent; the policy screen exists only
        // after launch creates it from that intent.
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(ActPDFView.class.getName(), next.getComponent().getClassName());
        ActPDFView policy = launch(next);
        String url = shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "policy.html", url);
        // The URL the WebView loaded is fetched with plain java.net and decoded as UTF-8.
        // Try-with-resources closes the stream even when the assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Northbay Policy"));
        }
    }

    @Test
    public void formLinkOpensTheCurrencyConverter() {
        Hotel form = openForm(3, "Hotel", false);
        activitywebView converter = openPicker(form, form.imglink);
        assertEquals("https://www.oanda.com/currency/converter/",
                shadowOf((WebView) converter.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
