/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads seven
 * string fields from the data map and passes them to showNotification. showNotification picks the
 * screen to open from isManager, attaches the voucher details as extras and posts a
 * high-importance notification with vibration and lights. A message missing any field throws; the
 * catch only logs it, so no notification appears.
 */
package com.mivaren.collpay.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.mivaren.collpay.R;
import com.mivaren.collpay.managerflow.ManagerExpenseDetailsActivity;
import com.mivaren.collpay.models.ManagerExpenseStatus;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String logTag = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * From Lollipop on, the notify_logo drawable is used; older releases get the app icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.notify_logo : R.drawable.ic_app_icon;
    }

    /**
     * isManager "true" opens the manager's expense details with the parsed status name, and
     * "false" opens the employee's details with both status strings. Any other value opens
     * Navigation. Every target also receives the manager, voucher and start-date extras plus
     * from_push.
     */
    private void showNotification(String pushTitle, String status, String approvalStatus, String isManager,
                                  String managerEmailId, String voucherSrNo, String vouStartDate) {

        ManagerExpenseStatus statusEnum = ExpenseUtils.parseExpenseStatus(status);
        Intent notificationIntent = null;

        if (isManager.equalsIgnoreCase("true")) {
            notificationIntent = new Intent(this, ManagerExpenseDetailsActivity.class);
            notificationIntent.putExtra("expenseStatus", statusEnum.name());
            notificationIntent.putExtra("expenseStatusToSubmit", status);
        } else if (isManager.equalsIgnoreCase("false")) {
            notificationIntent = new Intent(this, ExpenseDetailsActivity.class);
            notificationIntent.putExtra("EXPENSE_STATUS", approvalStatus);
            notificationIntent.putExtra("expenseStatus", status);
        } else {
            notificationIntent = new Intent(this, Navigation.class);
        }

        // CLEAR_TOP makes an already running instance of the target screen receive the intent,
        // with the activities above it closed.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("IS_MANAGER", isManager);
        notificationIntent.putExtra("Manager_EmailId", managerEmailId);
        notificationIntent.putExtra("VOUCHER_ID", voucherSrNo);
        notificationIntent.putExtra("Vou_Start_Date", vouStartDate);
        notificationIntent.putExtra("from_push", true);


        // The notification id is also the request code, so each notification keeps its own
        // PendingIntent and its own extras.
        int notificationId = new Random().nextInt();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Timings in milliseconds: wait 500, vibrate 500, pause 500, vibrate 500, pause 500.
        long[] pattern = {500, 500, 500, 500, 500};

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating one with an id that already exists keeps
        // that channel's current importance and the settings the user has changed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("10001", "COLLPAY_NOTIFICATION_CHANNEL",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification.Builder builder = new Notification.Builder(MyFirebaseMessagingService.this)
                .setSmallIcon(getNotificationIcon()).setStyle(new Notification.BigTextStyle().bigText(pushTitle))
                .setAutoCancel(true).setVibrate(pattern).setLights(Color.BLUE, 1, 1).setContentIntent(pendingIntent);
        // On O and later, a notification must name an existing channel to be shown, so it is tied
        // to the channel created above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setChannelId("10001");
        }
        final Notification notification = builder.build();

        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(logTag, "@onMessageReceived");

        // A message with no data payload has an empty map and is ignored here.
        if (remoteMessage == null || remoteMessage.getData() == null ||
                remoteMessage.getData().isEmpty()) {
            Log.d(logTag, "-------REMOTE_MESSAGE_IS_NULL------------");
            return;
        }

        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> params = remoteMessage.getData();
                // Wrapping the map makes getString throw a JSONException for any missing key, and
                // the catch below turns that into a log line.
                JSONObject object = new JSONObject(params);
                String pushTitle = object.getString("title");

                final String status = object.getString("status");
                final String approvalStatus = object.getString("approval_Status");
                final String isManager = object.getString("isManager");
                final String managerEmailId = object.getString("manager_EmailId");
                final String voucherSrNo = object.getString("vou_Sr_No");
                final String vouStartDate = object.getString("vou_Start_Date");

                Log.d(logTag, "status " + status);
                Log.d(logTag, "approval_Status " + approvalStatus);
                Log.d(logTag, "isManager " + isManager);
                Log.d(logTag, "manager_EmailId " + managerEmailId);
                Log.d(logTag, "vou_Sr_No " + voucherSrNo);
                Log.d(logTag, "vou_Start_Date " + vouStartDate);

                Log.d(logTag, "Messagedatapayload" + remoteMessage.getData());
                showNotification(pushTitle, status, approvalStatus, isManager, managerEmailId, voucherSrNo, vouStartDate);

            } catch (Exception e) {
                Log.d(logTag + "EXCEP", e.getMessage());
            }
        }


    }
}
