/* Stand-in for ADAL's signed-in user (see AuthenticationContext). */
package com.microsoft.aad.adal;

public class UserInfo {

    private final String userId;
    private final String displayableId;
    private final String givenName;
    private final String familyName;

    UserInfo(String userId, String displayableId, String givenName, String familyName) {
        this.userId = userId;
        this.displayableId = displayableId;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getDisplayableId() {
        return displayableId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getUserId() {
        return userId;
    }
}
