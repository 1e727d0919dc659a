/*
 * Checks the default settings screen reached from the dashboard drawer. Values loaded from the
 * server are shown, saving writes them into the session and back to the server, and saving with no
 * manager is refused. openSettings() signs in, opens the dashboard, taps the settings row and
 * waits for the settings fragment; both tests start from there.
 */
package com.mivaren.collpay.settings;

import android.widget.RadioButton;
import android.widget.TextView;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.fragments.DefaultSettingsFragment;
import com.mivaren.collpay.fragments.FragLanding;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.navigation.NavigationTest;
import com.mivaren.collpay.utility.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DefaultSettingsTest extends AppTestBase {

    private Navigation openSettings() {
        signIn("alex.reed");
        Navigation navigation = NavigationTest.openDashboard();
        NavigationTest.tapDrawerRow(navigation, navigation.getString(R.string.menu_settings));
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof DefaultSettingsFragment);
        return navigation;
    }

    /**
     * Reads a view's text; the view must be a TextView or a subclass, or the cast throws.
     */
    private static String field(Navigation navigation, int id) {
        return ((TextView) navigation.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsLoadedFromServerAreSavedIntoSession() {
        Navigation navigation = openSettings();
        // The billable radio button being checked is taken as the sign that the server's settings
        // have loaded.
        waitFor(() -> ((RadioButton) navigation.findViewById(R.id.radioBillable)).isChecked());
        assertEquals("morgan.lee", field(navigation, R.id.tvSelectManagerName));
        assertEquals("Boston", field(navigation, R.id.tvSelectLocation));
        assertEquals("Consulting", field(navigation, R.id.tvSelectDivision));

        // Update saves, returns to the landing fragment and shows a toast.
        navigation.findViewById(R.id.btnUpdate).performClick();
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragLanding);
        assertEquals(navigation.getString(R.string.setting_updated), ShadowToast.getTextOfLatestToast());
        SessionManager session = SessionManager.getInstance(app());
        assertEquals("morgan.lee", session.getManagerName());
        assertEquals("Boston", session.getLocation());
        assertEquals("Consulting", session.getDivision());
        assertEquals("Billable", session.getExpenseType());
        // The session also holds the budget code, which no field in this test shows.
        assertEquals("101-C22-D7", session.getBudgetCode());

        // Read straight from the server, so the check proves the values were sent and not only
        // kept in the session.
        Result stored = RetrofitClient.createApi(app()).getDefaultSettings("alex.reed").blockingFirst().getResult();
        assertEquals("morgan.lee", stored.getManager_Name());
        assertEquals("Boston", stored.getLocation());
        assertEquals("Billable", stored.getExpense_Type());
    }

    @Test
    public void updateWithoutManagerIsRefused() {
        // Clears the account's manager on the test server before the screen loads, so the manager
        // field stays empty.
        server.removeManager("alex.reed");
        Navigation navigation = openSettings();
        // The location field is the load signal here, since the manager field has nothing to wait
        // for.
        waitFor(() -> field(navigation, R.id.tvSelectLocation).equals("Boston"));

        // Update is refused with a toast, and the settings fragment stays in place.
        navigation.findViewById(R.id.btnUpdate).performClick();
        assertEquals(navigation.getString(R.string.please_select_manager_name), ShadowToast.getTextOfLatestToast());
        assertTrue(navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DefaultSettingsFragment);
        // the fields, disabled while loading, are open again so that a manager can be picked
        assertTrue(navigation.findViewById(R.id.tvSelectManagerName).isEnabled());
    }
}
