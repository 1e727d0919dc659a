/*
 * Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase.messaging), a push
 * service that can't be had here. A message is handed to onMessageReceived as the platform would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
