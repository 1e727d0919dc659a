/*
 * Tests that the notifications screen opens from the toolbar bell and from its drawer row, and
 * that its two tabs fill from the server. tabs collects the views of the ListNotificationFragment
 * instances in the fragment manager's order, and the tests treat the first as the system tab and
 * the second as the user tab.
 */
package com.mivaren.collpay.notifications;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.fragments.ListNotificationFragment;
import com.mivaren.collpay.fragments.NotificationContainerFragment;
import com.mivaren.collpay.navigation.NavigationTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTestBase {

    private static List<View> tabs(Navigation navigation) {
        List<View> views = new ArrayList<>();
        for (Fragment f : navigation.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not built yet are skipped, so the list reaches two entries
            // only once both tabs have views.
            if (f instanceof ListNotificationFragment && f.getView() != null) {
                views.add(f.getView());
            }
        }
        return views;
    }

    @Test
    public void toolbarBellOpensNotifications() {
        signIn("alex.reed");
        Navigation navigation = NavigationTest.openDashboard();
        shadowOf(navigation).clickMenuItem(R.id.action_notification);
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof NotificationContainerFragment);
    }

    @Test
    public void notificationsOfEachTypeListedFromServer() {
        signIn("alex.reed");
        // The submitted report gives alex.reed one system notification, which names the manager it
        // went to.
        report(app(), weeksAgo(1), true, "30.00");
        Navigation navigation = NavigationTest.openDashboard();

        NavigationTest.tapDrawerRow(navigation, navigation.getString(R.string.menu_notifications));
        waitFor(() -> navigation.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof NotificationContainerFragment);
        waitFor(() -> tabs(navigation).size() == 2);
        View system = tabs(navigation).get(0);
        View user = tabs(navigation).get(1);
        waitFor(() -> ((ListView) system.findViewById(R.id.lv_notifications)).getAdapter() != null);
        ListView list = system.findViewById(R.id.lv_notifications);
        // Exactly one row is expected, matching the one submitted report.
        assertEquals(1, list.getAdapter().getCount());
        String row = textOf(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("was submitted to Morgan Lee"));
        // no admin or payroll news yet: the second tab shows its empty view
        waitFor(() -> user.findViewById(R.id.tv_no_data_found).getVisibility() == View.VISIBLE);
    }
}
