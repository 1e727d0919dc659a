/*
 * Checks where the launcher screen leads: to the login screen when no session is stored, and to an
 * update dialog when a signed-in account meets a newer published version.
 */
package com.mivaren.collpay.activities;

import android.content.Intent;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.utility.DialogUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchActivityTest extends AppTestBase {

    @Test
    public void withoutTokenOpensLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = waitForStarted(launch);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void newerPublishedVersionShowsUpdateDialog() {
        signIn("alex.reed");
        // The server is made to report version 14, which the test expects the app to treat as
        // newer than its own.
        server.publishVersion("14");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Only the dialog's appearance is checked, by polling the static DialogUtils.dialog until
        // it is showing.
        waitFor(() -> DialogUtils.dialog != null && DialogUtils.dialog.isShowing());
    }
}
