package com.mivaren.collpay.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.AuthenticationManager;
import com.mivaren.collpay.utility.ApiKeys;

import f.a.a.d_2;
import f.a.a.g_2;
import f.a.a.v;

import java.net.URI;
import java.util.UUID;

public class AuthActivity extends AppCompatActivity implements g_2.c_2 {

    private com.microsoft.aad.adal.e_2 authContext;
    private BroadcastReceiver authReceiver;


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {

        super.onActivityResult(requestCode, responseCode, data);
        if (authContext != null) {
            // After handing the result on, the activity starts a new instance of itself.
            authContext.L(requestCode, responseCode, data);
            startActivity(new Intent(AuthActivity.this, AuthActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        final ImageView authImageView = (ImageView) findViewById(R.id.imgview);

        AuthenticationManager.getInstance().setContextActivity(this);

        // Check to make sure that client ID and redirect URI are being used correctly
        if (!isClientConfigValid()) {
            Toast.makeText(this, getString(R.string.warning_client_id_redirect_uri_incorrect), Toast.LENGTH_LONG).show();
            // With an invalid configuration the flow is never started and the screen stays as is.
            return;
        }

        startAuthFlow();

    }


    @Override
    protected void onPause() {
        // Unregister the broadcast receiver
        b.o.a.a_2.b(this).d(authReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register the broadcast receiver
        b.o.a.a_2.b(this).c(authReceiver, new IntentFilter("registrationComplete"));
        b.o.a.a_2.b(this).c(authReceiver, new IntentFilter("pushNotification"));
        // Notifications are cleared every time the screen comes back to the foreground.
        NotificationHelper.cancelNotifications(getApplicationContext());

    }

    private void startAuthFlow() {
        AuthenticationManager.getInstance().startAuthorizationFlow();

    }


    private static boolean isClientConfigValid() {

        try {
            // The key must parse as a UUID. The URI is a fixed valid literal, so only the key
            // check can fail.
            UUID.fromString(ApiKeys.apiKey);
            URI.create("https://login.microsoftonline.com/common/oauth2/nativeclient");
        } catch (IllegalArgumentException e) {
            return false;
        }

        return true;
    }

    @Override
    public void onTokenRequestCompleted(v result, d_2 exception) {
        String accessTokenString = result.a;
        // Only the length is logged, so the token text itself never reaches the log.
        Log.v("AccessToken", "Access token received, length: " + accessTokenString.length());
    }
}
