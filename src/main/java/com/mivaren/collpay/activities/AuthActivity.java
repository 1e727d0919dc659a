/*
 * Runs the sign-in screen. onCreate hands this activity to the shared AuthenticationManager and
 * checks that the API key parses as a UUID. If the check passes it starts the authorization flow;
 * if not, it shows a toast and starts nothing. onResume registers the broadcast receiver, when one
 * is set, for two local actions and clears the app's notifications, and onPause unregisters it.
 * Activity results go to the ADAL context when it exists, and the AppAuth token callback only logs
 * whether a token arrived.
 */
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

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import java.net.URI;
import java.util.UUID;

public class AuthActivity extends AppCompatActivity implements AuthorizationService.TokenResponseCallback {

    /**
     * ADAL context that receives activity results; while it is null, onActivityResult does nothing
     * beyond the superclass call.
     */
    private com.microsoft.aad.adal.AuthenticationContext authContext;
    /**
     * Receiver for local broadcasts; onResume registers it only when it is non-null.
     */
    private BroadcastReceiver authReceiver;


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {

        super.onActivityResult(requestCode, responseCode, data);
        if (authContext != null) {
            // Passes the result to the ADAL context, then launches a new instance of this same
            // activity.
            authContext.onActivityResult(requestCode, responseCode, data);
            startActivity(new Intent(AuthActivity.this, AuthActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        final ImageView authImageView = findViewById(R.id.imgview);

        // Gives the shared manager this activity before startAuthFlow asks that same singleton to
        // begin authorization.
        AuthenticationManager.getInstance().setContextActivity(this);

        // Check to make sure that client ID and redirect URI are being used correctly
        if (!isClientConfigValid()) {
            Toast.makeText(this, getString(R.string.warning_client_id_redirect_uri_incorrect), Toast.LENGTH_LONG).show();
            // With a bad configuration the screen stays open showing only the toast, and no flow
            // is started.
            return;
        }

        startAuthFlow();

    }


    @Override
    protected void onPause() {
        // Unregister the broadcast receiver
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(authReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register the broadcast receiver
        if (authReceiver != null) {
            // One receiver is registered under two filters, so it is called for either broadcast
            // action.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(authReceiver, new IntentFilter("registrationComplete"));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(authReceiver, new IntentFilter("pushNotification"));
        }
        // Clears every notification the app has posted each time this screen comes back to the
        // foreground.
        NotificationHelper.cancelNotifications(getApplicationContext());

    }

    private void startAuthFlow() {
        AuthenticationManager.getInstance().startAuthorizationFlow();

    }


    private static boolean isClientConfigValid() {

        try {
            // Throws IllegalArgumentException unless the key has UUID form (five hyphen-separated
            // hex groups), and the catch below turns that into false.
            UUID.fromString(ApiKeys.apiKey);
            URI.create("https://login.microsoftonline.com/common/oauth2/nativeclient");
        } catch (IllegalArgumentException e) {
            return false;
        }

        return true;
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse result, AuthorizationException exception) {
        // A null result counts as a failure even without an exception, in which case the log has
        // no stack trace.
        if (exception != null || result == null) {
            Log.e("AccessToken", "Token request failed", exception);
            return;
        }
        String accessTokenString = result.accessToken;
        // Only the token's length is logged, never its value.
        Log.v("AccessToken", "Access token received, length: " + accessTokenString.length());
    }
}
