/*
 * Robolectric tests of the Navigation screen that seed reports, open Navigation on its dashboard
 * and check the dashboard list, its empty state, the drawer rows and logout. The static helpers
 * openDashboard and tapDrawerRow are also called from other test classes, so a change to them
 * reaches those tests too. drawerText and listText flatten adapter rows into one string, and the
 * assertions search that string by substring or compare index positions to check order. Every test
 * here signs a user in before opening the dashboard.
 */
package com.mivaren.collpay.navigation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.activities.ActExpenseListTabs;
import com.mivaren.collpay.activities.LoginActivity;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.fragments.FragLanding;
import com.mivaren.collpay.managerflow.ApproveExpenseFragment;
import com.mivaren.collpay.models.RegisterDeviceToken;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {

    /** Navigation as LoginActivity and LaunchActivity open it: on the dashboard. */
    public static Navigation openDashboard() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Navigation.class);
        intent.putExtra("ISLOGIN", "yes");
        intent.putExtra("DATA", 1);
        Navigation navigation = launch(intent);
        // findFragmentById returns null until the dashboard fragment is attached, and instanceof
        // is false on null, so this waits until the caller can read the dashboard view.
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragLanding);
        return navigation;
    }

    /** Taps the drawer row with this title. */
    public static void tapDrawerRow(Navigation navigation, String title) {
        ListView drawer = navigation.findViewById(R.id.nav_view).findViewById(R.id.listView);
        ListAdapter rows = drawer.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Matching the title followed by a newline stops a short title from matching a longer
            // row title that begins with it.
            if (textOf(rows.getView(i, null, drawer)).startsWith(title + "\n")) {
                // A null view with position and id both set to i fires the ListView's item click
                // listener as a tap would, without any layout or hit-testing.
                drawer.performItemClick(null, i, i);
                return;
            }
        }
        // The message includes every drawer row's text, which makes a renamed or missing row easy
        // to see.
        throw new AssertionError("no drawer row " + title + " in " + drawerText(navigation));
    }

    /**
     * Builds one string from all drawer rows, in adapter order, for contains checks such as the
     * approvals row and its pending count.
     */
    static String drawerText(Navigation navigation) {
        ListView drawer = navigation.findViewById(R.id.nav_view).findViewById(R.id.listView);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row, so every row is read
            // whether or not it is laid out on screen.
            text.append(textOf(drawer.getAdapter().getView(i, null, drawer)));
        }
        return text.toString();
    }

    /**
     * Unlike drawerText, this returns an empty string while the list has no adapter, so it can be
     * called before the data arrives.
     */
    private static String listText(View root) {
        ListView list = root.findViewById(R.id.listView);
        StringBuilder text = new StringBuilder();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                text.append(textOf(list.getAdapter().getView(i, null, list)));
            }
        }
        return text.toString();
    }

    @Test
    public void dashboardShowsThreeNewestReportsTheServerHolds() {
        signIn("alex.reed");
        report(app(), weeksAgo(4), false, "10.00");
        report(app(), weeksAgo(3), false, "20.00");
        report(app(), weeksAgo(2), true, "30.00");
        report(app(), weeksAgo(1), false, "40.00");

        Navigation navigation = openDashboard();
        View dashboard = navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        waitFor(() -> ((ListView) dashboard.findViewById(R.id.listView)).getAdapter() != null);
        String shown = listText(dashboard);
        // Four reports are seeded, one per week. Newest first means "$40" comes before "$30",
        // which comes before "$20", and the submitted "$30" report is listed alongside the drafts.
        assertTrue(shown, shown.indexOf("$40") >= 0 && shown.indexOf("$40") < shown.indexOf("$30")
                && shown.indexOf("$30") < shown.indexOf("$20"));
        // The oldest report, "$10", must be absent, which shows the list is capped at the three
        // newest.
        assertFalse(shown, shown.contains("$10"));
        // With rows present, the empty-state layout must be hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.rlEmpty).getVisibility());
        // an employee's drawer has no approvals row, nor the dashboard its strip
        assertFalse(drawerText(navigation).contains(navigation.getString(R.string.approve_expenses)));
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_approve_expenses).getVisibility());
    }

    @Test
    public void dashboardSortsReportsOnADeviceThatWritesAmPmOtherwise() {
        java.util.Locale device = java.util.Locale.getDefault();
        // Locale.setDefault is process-wide, so the previous default is saved first and restored
        // in the finally block. Otherwise later tests in the same JVM would run under the Korean
        // locale.
        java.util.Locale.setDefault(java.util.Locale.KOREA);
        try {
            signIn("alex.reed");
            report(app(), weeksAgo(2), false, "20.00");
            report(app(), weeksAgo(1), false, "30.00");
            Navigation navigation = openDashboard();
            View dashboard = navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
            waitFor(() -> ((ListView) dashboard.findViewById(R.id.listView)).getAdapter() != null);
            String shown = listText(dashboard);
            // The report from one week ago ($30) must sort ahead of the one from two weeks ago
            // ($20) under this locale as well.
            assertTrue(shown, shown.indexOf("$30") >= 0 && shown.indexOf("$30") < shown.indexOf("$20"));
        } finally {
            java.util.Locale.setDefault(device);
        }
    }

    @Test
    public void dashboardWithoutReportsShowsEmptyState() {
        signIn("alex.reed");
        Navigation navigation = openDashboard();
        View dashboard = navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // With no reports seeded, the test waits for the empty state rather than for an adapter.
        waitFor(() -> dashboard.findViewById(R.id.rlEmpty).getVisibility() == View.VISIBLE);

        dashboard.findViewById(R.id.emptyAddExpense).performClick();
        // waitForStarted returns the intent the click started, so each button is checked against
        // the screen it opens: the add form and then the full tabbed list.
        assertEquals(ActAddNewExpense.class.getName(), waitForStarted(navigation).getComponent().getClassName());
        dashboard.findViewById(R.id.btnViewAll).performClick();
        assertEquals(ActExpenseListTabs.class.getName(), waitForStarted(navigation).getComponent().getClassName());
    }

    @Test
    public void managerGetsApproveRowWithPendingCountAndApproveStrip() {
        signIn("alex.reed");
        report(app(), weeksAgo(1), true, "30.00");
        // The report is created under alex.reed, then the session switches to morgan.lee, the
        // manager name the other tests see on alex.reed's reports.
        signIn("morgan.lee");

        Navigation navigation = openDashboard();
        String approve = navigation.getString(R.string.approve_expenses);
        // "\n1\n" after the title is the pending count of the single submitted report, shown on
        // the approvals drawer row.
        waitFor(() -> drawerText(navigation).contains(approve + "\n1\n"));
        View dashboard = navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_approve_expenses).getVisibility());

        dashboard.findViewById(R.id.ll_approve_expenses).performClick();
        // Tapping the dashboard's approve strip replaces the content frame with the approval list.
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ApproveExpenseFragment);
    }

    @Test
    public void logoutUnregistersDeviceClearsTokenAndOpensLogin() {
        signIn("alex.reed");
        RegisterDeviceToken device = new RegisterDeviceToken();
        device.setsIMEI(ExpenseUtils.getAndroidId(app()));
        device.setMivaren_AppID(1001);
        // The token is registered through the API with this device's Android id, so the server
        // holds exactly one token that logout has to remove.
        RetrofitClient.createApi(app()).registerDeviceToken("application/json", device).blockingFirst();
        assertEquals(1, server.deviceTokens().size());
        Navigation navigation = openDashboard();

        // Logout first asks for confirmation, so the test taps the dialog's positive button before
        // checking the result.
        tapDrawerRow(navigation, navigation.getString(R.string.menu_logout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(navigation.getString(R.string.sLogoutMsg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = waitForStarted(navigation);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Navigation finishes as it starts LoginActivity.
        assertTrue(navigation.isFinishing());
        assertTrue(server.deviceTokens().isEmpty());
        // After logout the stored access token reads back as an empty string.
        assertEquals("", SessionManager.getInstance(app()).getAccessToken());
    }
}
