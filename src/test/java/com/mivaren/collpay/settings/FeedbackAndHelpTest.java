/*
 * Covers the feedback and help entries of the dashboard drawer. The feedback test follows the
 * intent the drawer starts into FeedbackActivity and submits first with no rating, then with a
 * rating. It then reads what the test server received. The help test checks the URL the web view
 * loads and fetches that same URL itself.
 */
package com.mivaren.collpay.settings;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.FeedbackActivity;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.fragments.HelpFragment;
import com.mivaren.collpay.navigation.NavigationTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackAndHelpTest extends AppTestBase {

    @Test
    public void feedbackStarsAreSentWithAppVersionAndZeroIsRefused() {
        signIn("alex.reed");
        Navigation navigation = NavigationTest.openDashboard();
        NavigationTest.tapDrawerRow(navigation, navigation.getString(R.string.menu_feedback));
        // Robolectric only records a started intent, so the test launches it itself after checking
        // its target class.
        Intent next = waitForStarted(navigation);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = launch(next);

        // With no stars, submit is refused with a toast and the screen stays open.
        feedback.findViewById(R.id.btn_submit_rating).performClick();
        assertEquals(feedback.getString(R.string.select_rating_message), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // a half star more counts as a whole one
        ((RatingBar) feedback.findViewById(R.id.rating_bar)).setRating(3.5f);
        feedback.findViewById(R.id.btn_submit_rating).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
        // Exactly one request reached the server, so the refused attempt sent nothing.
        assertEquals(1, server.feedback().size());
        JsonObject sent = server.feedback().get(0);
        assertEquals("alex.reed", sent.get("user").getAsString());
        // The 3.5 stars set above arrive as 4.
        assertEquals(4, sent.get("StarRatingCount").getAsInt());
        assertEquals(app().getVersionName(), sent.get("App_Version_Number").getAsString());
    }

    @Test
    public void helpPageLoadsFromServer() throws Exception {
        signIn("alex.reed");
        Navigation navigation = NavigationTest.openDashboard();
        NavigationTest.tapDrawerRow(navigation, navigation.getString(R.string.menu_help));
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HelpFragment);

        WebView web = navigation.findViewById(R.id.webViewHelp);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL is the server's base URL followed by the page name.
        assertEquals(server.baseUrl() + "CollPayHelp.html", url);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Fetches the page itself to check that the server serves the help text.
        assertTrue(page(url).contains("CollPay Help"));
    }

    /** The text the server answers for a URL, read with no sign-in as the web view does. */
    private static String page(String url) throws java.io.IOException {
        // try-with-resources closes the stream; the body is read whole and decoded as UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
