package com.mivaren.collpay.models;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.ApiKeys;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

/**
 * Starts the OAuth authorization-code sign-in (AppAuth) from the activity set with
 * setContextActivity, against the sign-in authority of the app's strings. The request uses
 * ApiKeys.apiKey as the client id.
 */
public class AuthenticationManager {

    private static final String SCOPES = "openid profile offline_access";

    private static AuthenticationManager instance;

    private WeakReference<Activity> contextActivity;

    private AuthenticationManager() {
    }

    public static synchronized AuthenticationManager getInstance() {
        if (instance == null) {
            instance = new AuthenticationManager();
        }
        return instance;
    }

    public void setContextActivity(Activity contextActivity) {
        this.contextActivity = new WeakReference<>(contextActivity);
    }

    /**
     * Opens the authorization page in a browser from the context activity.
     */
    public void startAuthorizationFlow() {
        Activity contextActivity = this.contextActivity.get();
        if (contextActivity == null) {
            return;
        }
        String authority = contextActivity.getString(R.string.authority);
        AuthorizationServiceConfiguration configuration = new AuthorizationServiceConfiguration(
                Uri.parse(authority + "/oauth2/authorize"), Uri.parse(authority + "/oauth2/token"));

        AuthorizationRequest request = new AuthorizationRequest.Builder(configuration, ApiKeys.apiKey,
                ResponseTypeValues.CODE, Uri.parse(contextActivity.getString(R.string.redirect_uri)))
                .setScope(SCOPES)
                .build();

        contextActivity.startActivity(new Intent(Intent.ACTION_VIEW, request.toUri()));
    }
}
