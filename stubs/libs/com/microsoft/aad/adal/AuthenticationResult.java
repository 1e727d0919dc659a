/* Stand-in for ADAL's sign-in result (see AuthenticationContext). */
package com.microsoft.aad.adal;

import java.util.Date;

public class AuthenticationResult {

    private final String accessToken;
    private final String userId;
    private final Date expiresOn;
    private final UserInfo userInfo;

    AuthenticationResult(String accessToken, String userId, Date expiresOn, UserInfo userInfo) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.expiresOn = expiresOn;
        this.userInfo = userInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    /** The stand-in issues no id token. */
    public String getIdToken() {
        return "";
    }

    public Date getExpiresOn() {
        return expiresOn;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
