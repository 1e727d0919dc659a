/*
 * Stores the signed-in user's session in a private SharedPreferences file, through one shared
 * instance per application context. Most fields pass through putString and getString, so writes
 * use apply and a missing string reads back as "". The two flags default to false, and the name
 * set and client details default to null. refreshAccessToken gets a new token through ADAL and
 * saves it; logout wipes the file and restarts at LoginActivity, and
 * ExpenseApplication.handleError calls it on a 401.
 */
package com.mivaren.collpay.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.PromptBehavior;
import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.LoginActivity;
import com.mivaren.collpay.models.CMSClientDetails;

import java.util.HashSet;
import java.util.Set;

/**
 * The signed-in user's session: token, identity, manager and default settings, kept in shared
 * preferences. String getters return "" for a value never stored.
 */
public class SessionManager {

    /**
     * This is a separate file from the one ExpenseApplication uses, so clearing the session leaves
     * those preferences alone.
     */
    private static final String PREFERENCES_NAME = "CollPaySession";

    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_ON_BEHALF_USER_ID = "onBehalfUserId";
    private static final String KEY_MANAGER_NAME = "managerName";
    private static final String KEY_MANAGER_ID = "managerId";
    private static final String KEY_MANAGER_EMAIL = "managerEmail";
    private static final String KEY_MANAGER_MISSING = "managerMissing";
    private static final String KEY_DIVISION = "division";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_BUDGET_CODE = "budgetCode";
    private static final String KEY_EXPENSE_TYPE = "expenseType";
    private static final String KEY_DEFAULT_SETTINGS_PENDING = "defaultSettingsPending";
    private static final String KEY_NAMES = "names";
    private static final String KEY_CMS_CLIENT_DETAILS = "cmsClientDetails";
    private static final String KEY_SELECTED_DATE = "selectedDate";
    private static final String KEY_DRAFT_VALUE = "draftValue";
    private static final String KEY_EXPENSE_ITEM = "expenseItem";

    private static SessionManager instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    private SessionManager(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; a new application (as in tests) gets a new instance.
     */
    public static synchronized SessionManager getInstance(Context context) {
        // The check is by reference; any context of the same application returns the same
        // application context, so it reuses the instance.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    private String getString(String key) {
        // The "" default means a key never stored and a stored empty string read back the same.
        return preferences.getString(key, "");
    }

    public void setAccessToken(String accessToken) {
        putString(KEY_ACCESS_TOKEN, accessToken);
    }

    public String getAccessToken() {
        return getString(KEY_ACCESS_TOKEN);
    }

    /**
     * Signs in again to get a new token. On success the token and its expiry ("tokenExpireOn")
     * are stored before callback.onSuccess is called with the result; on failure callback.onError
     * gets the exception.
     */
    public void refreshAccessToken(final Context context, final AuthenticationCallback callback) {
        final ExpenseApplication app = (ExpenseApplication) context.getApplicationContext();
        // The true argument asks ADAL to validate the authority.
        AuthenticationContext authContext = new AuthenticationContext(context, context.getString(R.string.authority), true);
        // The activity is passed for the sign-in UI when the context is one; otherwise null is
        // passed. PromptBehavior.Always asks the user to sign in each time rather than using a
        // cached token.
        authContext.acquireToken(context instanceof Activity ? (Activity) context : null,
                context.getString(R.string.graph_resource), context.getString(R.string.client_id),
                context.getString(R.string.redirect_uri), PromptBehavior.Always, new AuthenticationCallback<AuthenticationResult>() {
                    @Override
                    public void onSuccess(AuthenticationResult result) {
                        setAccessToken(result.getAccessToken());
                        // The expiry is saved in ExpenseApplication's preferences in
                        // getDateFormat's pattern, so that format can parse it back.
                        app.putPreference("tokenExpireOn", app.getDateFormat().format(result.getExpiresOn()));
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Exception exc) {
                        // The failure is passed on unchanged, and nothing stored is touched.
                        callback.onError(exc);
                    }
                });
    }

    /**
     * Clears the stored session and opens the login screen as a new task.
     */
    public void logout(Context context) {
        // Clears every key of the session file, the access token included. tokenExpireOn lives in
        // ExpenseApplication's file and stays.
        preferences.edit().clear().apply();

        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a non-activity context such as the application. CLEAR_TASK
        // drops the existing back stack, so Back cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getUserId() {
        return getString(KEY_USER_ID);
    }

    public void setEmail(String email) {
        putString(KEY_EMAIL, email);
    }

    public String getEmail() {
        return getString(KEY_EMAIL);
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public String getUserName() {
        return getString(KEY_USER_NAME);
    }

    /**
     * The user this session files expenses for; "" when filing for oneself.
     */
    public String getOnBehalfUserId() {
        return getString(KEY_ON_BEHALF_USER_ID);
    }

    /**
     * The stored identity as one line of text.
     */
    public String getUserData() {
        // With nothing stored, each value is empty, giving "UserId: , Email: , UserName: ".
        return "UserId: " + getUserId() + ", Email: " + getEmail() + ", UserName: " + getUserName();
    }

    public void setManagerName(String managerName) {
        putString(KEY_MANAGER_NAME, managerName);
    }

    public String getManagerName() {
        return getString(KEY_MANAGER_NAME);
    }

    public void setManagerId(String managerId) {
        putString(KEY_MANAGER_ID, managerId);
    }

    public void setManagerEmail(String managerEmail) {
        putString(KEY_MANAGER_EMAIL, managerEmail);
    }

    public String getManagerEmail() {
        return getString(KEY_MANAGER_EMAIL);
    }

    public void setManagerMissing(boolean managerMissing) {
        // Booleans bypass putString; a flag never set reads back as false.
        preferences.edit().putBoolean(KEY_MANAGER_MISSING, managerMissing).apply();
    }

    public boolean isManagerMissing() {
        return preferences.getBoolean(KEY_MANAGER_MISSING, false);
    }

    public void setDivision(String division) {
        putString(KEY_DIVISION, division);
    }

    public String getDivision() {
        return getString(KEY_DIVISION);
    }

    public void setLocation(String location) {
        putString(KEY_LOCATION, location);
    }

    public String getLocation() {
        return getString(KEY_LOCATION);
    }

    public void setBudgetCode(String budgetCode) {
        putString(KEY_BUDGET_CODE, budgetCode);
    }

    public String getBudgetCode() {
        return getString(KEY_BUDGET_CODE);
    }

    public void setExpenseType(String expenseType) {
        putString(KEY_EXPENSE_TYPE, expenseType);
    }

    public String getExpenseType() {
        return getString(KEY_EXPENSE_TYPE);
    }

    public void setDefaultSettingsPending(boolean pending) {
        preferences.edit().putBoolean(KEY_DEFAULT_SETTINGS_PENDING, pending).apply();
    }

    public boolean isDefaultSettingsPending() {
        return preferences.getBoolean(KEY_DEFAULT_SETTINGS_PENDING, false);
    }

    public void setNames(Set<String> names) {
        // Passing null removes the key, and getNames then returns null.
        preferences.edit().putStringSet(KEY_NAMES, names).apply();
    }

    /**
     * A copy of the stored names, which the caller may change; null when none were stored.
     */
    public Set<String> getNames() {
        Set<String> names = preferences.getStringSet(KEY_NAMES, null);
        // The set returned by SharedPreferences must not be modified, hence the copy.
        return names == null ? null : new HashSet<>(names);
    }

    public void setCmsClientDetails(CMSClientDetails clientDetails) {
        // The details are kept as Gson JSON in a single string entry.
        putString(KEY_CMS_CLIENT_DETAILS, new Gson().toJson(clientDetails));
    }

    /**
     * Null when no client details were stored.
     */
    public CMSClientDetails getCmsClientDetails() {
        // Reading with a null default, rather than getString's "", is what tells an absent entry
        // apart from a stored one.
        String json = preferences.getString(KEY_CMS_CLIENT_DETAILS, null);
        return json == null ? null : new Gson().fromJson(json, CMSClientDetails.class);
    }

    public void setSelectedDate(String selectedDate) {
        putString(KEY_SELECTED_DATE, selectedDate);
    }

    public String getSelectedDate() {
        return getString(KEY_SELECTED_DATE);
    }

    public void setDraftValue(String draftValue) {
        putString(KEY_DRAFT_VALUE, draftValue);
    }

    public void setExpenseItem(String expenseItem) {
        putString(KEY_EXPENSE_ITEM, expenseItem);
    }
}
