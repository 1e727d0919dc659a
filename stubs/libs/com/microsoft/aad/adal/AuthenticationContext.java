/*
 * Stand-in for the Microsoft ADAL sign-in library (com.microsoft.aad.adal), which can't be had here.
 * Sign-in is a service and is not rebuilt: this context "signs in", with no prompt and no network,
 * the account of the stand-in expense server (stubs/server) that the system property collpay.account
 * names (alex.reed when unset).
 */
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public class AuthenticationContext {

    /** The account signed in when collpay.account is unset. Its token is the one the server accepts. */
    static final String USER_ID = "alex.reed";
    static final String DOMAIN = "@corp.example";

    private static final long ONE_HOUR = 60L * 60L * 1000L;

    private final ITokenCacheStore cache;

    public AuthenticationContext(Context context, String authority, boolean validateAuthority) {
        this.cache = new ITokenCacheStore(context);
    }

    public void acquireToken(Activity activity, String resource, String clientId, String redirectUri,
                             PromptBehavior prompt, AuthenticationCallback<AuthenticationResult> callback) {
        String userId = System.getProperty("collpay.account", USER_ID);
        // given and family names from the account id: morgan.lee is Morgan Lee
        String[] names = userId.split("\\.", 2);
        UserInfo user = new UserInfo(userId, userId + DOMAIN, capitalized(names[0]),
                names.length > 1 ? capitalized(names[1]) : "");
        AuthenticationResult result = new AuthenticationResult(userId + "-session", userId,
                new Date(System.currentTimeMillis() + ONE_HOUR), user);
        cache.store(result.getAccessToken());
        callback.onSuccess(result);
    }

    private static String capitalized(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** The stand-in shows no sign-in screen, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public ITokenCacheStore getCache() {
        return cache;
    }
}
