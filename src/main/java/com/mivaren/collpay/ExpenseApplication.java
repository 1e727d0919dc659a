package com.mivaren.collpay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mivaren.collpay.models.CloneHeaderData;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.SessionManager;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The application class. It handles API errors for every screen, keeps a few string preferences,
 * and holds the in-memory state that screens hand to each other: the report reload flag, the
 * clone session and the tabs to reopen in the employee and manager lists.
 */
public class ExpenseApplication extends Application {

    private static final String TAG = ExpenseApplication.class.getSimpleName();
    private static final String PREFERENCES_NAME = "CollPayPreferences";

    // report reload after a form save
    private boolean reloadRequired = false;
    private String reloadManagerEmail = "";

    // clone session
    private int itemCount = 0;
    private int savedCloneCount = 0;
    private int selectedLinePosition = 0;
    private CloneHeaderData cloneHeaderData;

    // tabs to reopen
    private String expenseStatus = "";
    private String pendingTab = "";

    private final List<Activity> activities = new ArrayList<>();

    /**
     * The server address. Read from the "collpay.baseUrl" system property so the app can be
     * pointed at another server; it always ends in "/".
     */
    public static String getBaseUrl() {
        return System.getProperty("collpay.baseUrl", "http://127.0.0.1:8765/");
    }

    /**
     * A 401 means the token is no longer accepted: the session is cleared and the login screen
     * opens. Any other error is logged and its message, if any, is shown.
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Log.i(TAG, "handleError(): " + ((HttpException) throwable).code());
            SessionManager.getInstance(this).logout(this);
            CommonUtils.showToast(this, "Token Expired");
        } else {
            Log.e(TAG, "handleError(): " + throwable.getMessage(), throwable);
            if (!TextUtils.isEmpty(throwable.getMessage())) {
                CommonUtils.showToast(this, throwable.getMessage());
            }
        }
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void putPreference(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public String getPreference(String key) {
        return getPreferences().getString(key, "");
    }

    public void removePreference(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * The format the token expiry is stored in. It keeps seconds and AM/PM, so a formatted date
     * parses back to the same second.
     */
    public DateFormat getDateFormat() {
        return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public String getVersionName() {
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Set by a form after a save so that the report screen reloads on resume, with the manager
     * e-mail the form used.
     */
    public void setReloadRequired(boolean reloadRequired, String managerEmail) {
        this.reloadRequired = reloadRequired;
        this.reloadManagerEmail = managerEmail == null ? "" : managerEmail;
    }

    public boolean isReloadRequired() {
        return reloadRequired;
    }

    public String getReloadManagerEmail() {
        return reloadManagerEmail;
    }

    /**
     * Starts a clone session of count items; no clone is saved yet.
     */
    public void setItemCount(int count) {
        this.itemCount = count;
        this.savedCloneCount = 0;
    }

    /**
     * The line being cloned; it is handed back in the clone data.
     */
    public void setSelectedLinePosition(int position) {
        this.selectedLinePosition = position;
    }

    public void markCloneSaved() {
        savedCloneCount++;
    }

    /**
     * True once every item counted by setItemCount has been saved.
     */
    public boolean isCloneComplete() {
        return savedCloneCount >= itemCount;
    }

    /**
     * Keeps the amount and date of the clone just saved for the selected line, to be applied by
     * the clone screen on resume.
     */
    public void addClonedExpense(String amount, String date) {
        cloneHeaderData = new CloneHeaderData();
        cloneHeaderData.setAmount(amount);
        cloneHeaderData.setDate(date);
        cloneHeaderData.setCloneObjectPosition(selectedLinePosition);
    }

    /**
     * Null when no clone is waiting to be applied.
     */
    public CloneHeaderData getCloneHeaderData() {
        return cloneHeaderData;
    }

    public void clearCloneData() {
        cloneHeaderData = null;
    }

    /**
     * The status whose tab the employee list opens on next ("" when none).
     */
    public void setExpenseStatus(String status) {
        this.expenseStatus = status == null ? "" : status;
    }

    public String getExpenseStatus() {
        return expenseStatus;
    }

    /**
     * The tab the manager list opens on next ("" when none).
     */
    public void setPendingTab(String tab) {
        this.pendingTab = tab == null ? "" : tab;
    }

    public String getPendingTab() {
        return pendingTab;
    }

    public void registerActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Removes this activity from the app's list.
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * After a report is submitted: the employee list reopens on the Submitted tab. The calling
     * screen closes itself.
     */
    public void reloadExpenseList(Activity activity) {
        setExpenseStatus("submitted");
        activities.remove(activity);
    }

    /**
     * Drops the state kept for the report just submitted.
     */
    public void clearCache() {
        clearCloneData();
        setReloadRequired(false, "");
    }

    /**
     * A manager approved or rejected a report.
     */
    public void onExpenseSubmitted() {
        clearCache();
    }
}
