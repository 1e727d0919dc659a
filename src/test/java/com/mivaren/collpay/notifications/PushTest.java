/*
 * Tests MyFirebaseMessagingService by passing it RemoteMessage data maps and reading back the
 * intent behind the posted notification. message builds a base payload in which isManager picks
 * the target: "true" opens manager details, "false" opens employee details and any other value
 * opens Navigation. push cancels every notification first, so the first entry it reads is the one
 * just posted, and it returns null when nothing was posted.
 */
package com.mivaren.collpay.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.MyFirebaseMessagingService;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.managerflow.ManagerExpenseDetailsActivity;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    private static Map<String, String> message(String isManager) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Expense report 50001 was approved");
        data.put("status", "Approved by Approving Manager");
        data.put("approval_Status", "Approved");
        data.put("isManager", isManager);
        data.put("manager_EmailId", "morgan.lee");
        data.put("vou_Sr_No", "50001");
        data.put("vou_Start_Date", "01/19/2026 12:00:00 AM");
        return data;
    }

    /** Hands the message to the service as the platform does and returns the intent its notification opens. */
    private Intent push(Map<String, String> data) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing existing notifications keeps the previous push from being read as this one's
        // result.
        manager.cancelAll();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        if (all.isEmpty()) {
            return null;
        }
        // Each posted notification must use channel "10001".
        assertEquals("10001", all.get(0).getChannelId());
        // The shadow gives back the intent wrapped by the notification's PendingIntent, which the
        // platform would start on tap.
        return shadowOf(all.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void pushOpensReportForManagerOrEmployeeElseNavigation() {
        Intent manager = push(message("true"));
        assertEquals(ManagerExpenseDetailsActivity.class.getName(), manager.getComponent().getClassName());
        // For the manager target the approval status reaches the screen upper-cased, while the
        // employee target below gets it unchanged.
        assertEquals("APPROVED", manager.getStringExtra("expenseStatus"));
        assertEquals("Approved by Approving Manager", manager.getStringExtra("expenseStatusToSubmit"));
        assertEquals("50001", manager.getStringExtra("VOUCHER_ID"));
        assertTrue(manager.getBooleanExtra("from_push", false));

        Intent employee = push(message("false"));
        assertEquals(ExpenseDetailsActivity.class.getName(), employee.getComponent().getClassName());
        assertEquals("Approved", employee.getStringExtra("EXPENSE_STATUS"));
        assertEquals("50001", employee.getStringExtra("VOUCHER_ID"));

        // An empty isManager value falls through to Navigation.
        Intent other = push(message(""));
        assertEquals(Navigation.class.getName(), other.getComponent().getClassName());

        // a push about a draft opens that draft, which the screen finds by its week and manager
        signIn("alex.reed");
        report(app(), java.time.LocalDate.of(2021, 3, 1), false, "12.50");
        Map<String, String> data = message("false");
        data.put("approval_Status", "Draft");
        data.put("vou_Start_Date", "2021-03-01");
        // The seeded draft is found from the pushed week start and manager, and its amount appears
        // once the screen loads.
        ExpenseDetailsActivity draft = launch(push(data));
        waitFor(() -> "$12.50".equals(((TextView) draft.findViewById(R.id.txtAmount)).getText().toString()));
    }

    @Test
    public void twoPushesEachOpenTheirOwnReport() {
        Map<String, String> second = message("false");
        second.put("vou_Sr_No", "50002");
        push(message("false"));
        // The second message is sent without cancelling the first notification, so both stay
        // posted.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(second));
        java.util.Set<String> opened = new java.util.HashSet<>();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            opened.add(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("VOUCHER_ID"));
        }
        // The set would hold a single voucher id if the two notifications shared one PendingIntent
        // and its extras.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("50001", "50002")), opened);
    }

    @Test
    public void pushMissingAKeyIsDropped() {
        Map<String, String> data = message("false");
        data.remove("vou_Start_Date");
        // Without a start date no notification is posted, so push returns null.
        assertEquals(null, push(data));
    }
}
