/*
 * Covers the login screen's button flow with READ_PHONE_STATE granted or denied. On a normal
 * sign-in, the session manager holds the account fields and a future token expiry is stored. One
 * device token is registered on the server, and Navigation opens on the landing page. When the
 * server's account has no manager, an HR dialog appears; confirming it unregisters the device,
 * clears the token and closes the screen without starting another. When the permission is refused,
 * only a toast appears and no device is registered.
 */
package com.mivaren.collpay.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.LoginActivity;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.fragments.FragLanding;
import com.mivaren.collpay.utility.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /**
     * The permission is set before the activity is built, because setup runs its creation and
     * start with that grant already in place.
     */
    private LoginActivity openLogin(boolean phoneStateGranted) {
        if (phoneStateGranted) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void signInStoresSessionRegistersDeviceAndOpensDashboard() {
        LoginActivity login = openLogin(true);
        // No credentials are typed; the tap alone signs in as the account these tests expect,
        // "alex.reed".
        login.findViewById(R.id.btnLogin).performClick();

        Intent next = waitForStarted(login);
        assertEquals(Navigation.class.getName(), next.getComponent().getClassName());
        // The dashboard is opened with DATA 1, and the login screen finishes so back does not
        // return to it.
        assertEquals(1, next.getIntExtra("DATA", 0));
        assertTrue(login.isFinishing());

        SessionManager session = SessionManager.getInstance(app());
        assertEquals("alex.reed-session", session.getAccessToken());
        assertEquals("alex.reed", session.getUserId());
        assertEquals("alex.reed", session.getEmail());
        assertEquals("Alex Reed", session.getUserName());
        assertEquals("morgan.lee", session.getManagerEmail());
        assertEquals("Boston", session.getLocation());
        assertFalse(session.isManagerMissing());
        // The expiry is stored as text under "tokenExpireOn", in the app's own date format, and
        // must lie after the current time.
        String expiry = app().getPreference("tokenExpireOn");
        assertTrue(expiry, parse(expiry).after(new Date()));

        waitFor(() -> server.deviceTokens().size() == 1);
        assertEquals("alex.reed", server.deviceTokens().get(0).get("user").getAsString());

        Navigation navigation = launch(next);
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragLanding);
        assertEquals("Alex Reed", ((TextView) navigation.findViewById(R.id.appCompatTextView)).getText().toString());
        assertEquals("Version " + app().getVersionName(), ((TextView) navigation.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void blankManagerAsksToConnectHrAndUnregistersDevice() {
        // The manager is removed on the server before the screen opens, so the sign-in answer
        // carries a blank manager.
        server.removeManager("alex.reed");
        LoginActivity login = openLogin(true);
        login.findViewById(R.id.btnLogin).performClick();

        // the progress dialog is an AlertDialog too: wait for the one that follows the settings
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.please_connect_hr), shadowOf(dialog).getTitle().toString());
        assertTrue(SessionManager.getInstance(app()).isManagerMissing());
        waitFor(() -> server.deviceTokens().size() == 1);

        // Confirming the dialog removes the registered device token, empties the access token to
        // "" and finishes the screen without opening the dashboard.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(login::isFinishing);
        assertTrue(server.deviceTokens().isEmpty());
        assertEquals("", SessionManager.getInstance(app()).getAccessToken());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void deniedPhoneStatePermissionOnlyToasts() {
        LoginActivity login = openLogin(false);
        login.findViewById(R.id.btnLogin).performClick();
        // lets ButterKnife's debounced click listener re-arm for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // the platform answers the permission request
        login.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(login.getString(R.string.permission_check_message), ShadowToast.getTextOfLatestToast());
        assertTrue(server.deviceTokens().isEmpty());
    }

    /**
     * A ParseException becomes an AssertionError, so a stored expiry in another format fails the
     * test.
     */
    private Date parse(String text) {
        try {
            return app().getDateFormat().parse(text);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }
}
