/*
 * Stand-in for the Microsoft ADAL sign-in library (com.microsoft.aad.adal), which can't be had here.
 * Sign-in is a service and is not rebuilt: this context "signs in" the one test account that the
 * stand-in expense server knows (stubs/server), with no prompt and no network.
 */
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public class AuthenticationContext {

    /** The test account: user id, given name, family name. Its token is the one the server accepts. */
    static final String USER_ID = "alex.reed";
    static final String GIVEN_NAME = "Alex";
    static final String FAMILY_NAME = "Reed";
    static final String DOMAIN = "@corp.example";

    private static final long ONE_HOUR = 60L * 60L * 1000L;

    private final ITokenCacheStore cache;

    public AuthenticationContext(Context context, String authority, boolean validateAuthority) {
        this.cache = new ITokenCacheStore(context);
    }

    public void acquireToken(Activity activity, String resource, String clientId, String redirectUri,
                             PromptBehavior prompt, AuthenticationCallback<AuthenticationResult> callback) {
        UserInfo user = new UserInfo(USER_ID, USER_ID + DOMAIN, GIVEN_NAME, FAMILY_NAME);
        AuthenticationResult result = new AuthenticationResult(USER_ID + "-session", USER_ID,
                new Date(System.currentTimeMillis() + ONE_HOUR), user);
        cache.store(result.getAccessToken());
        callback.onSuccess(result);
    }

    /** The stand-in shows no sign-in screen, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public ITokenCacheStore getCache() {
        return cache;
    }
}
