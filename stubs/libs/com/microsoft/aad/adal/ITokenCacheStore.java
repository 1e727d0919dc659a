/* Stand-in for ADAL's token cache (see AuthenticationContext): the tokens it handed out, in preferences. */
package com.microsoft.aad.adal;

import android.content.Context;
import android.content.SharedPreferences;

public class ITokenCacheStore {

    private final SharedPreferences prefs;

    ITokenCacheStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("adal_token_cache", Context.MODE_PRIVATE);
    }

    void store(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public void removeAll() {
        prefs.edit().clear().apply();
    }
}
