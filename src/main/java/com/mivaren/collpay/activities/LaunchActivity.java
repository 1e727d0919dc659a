/*
 * Runs the splash-screen startup check each time the activity resumes. After 500 ms it sends users
 * with no stored token to LoginActivity, refreshes an expired token, fetches app info and compares
 * the advertised version with a fixed local code. A newer version opens an update dialog; any
 * other outcome, including an empty or failed reply, goes to navigateToHome. navigateToHome opens
 * Navigation unless the session marks the manager as missing, in which case a dialog leads to the
 * device-unregister call and a local logout. onPause cancels the pending start and any open
 * dialog.
 */
package com.mivaren.collpay.activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.AppInfo;
import com.mivaren.collpay.models.AppInfoResponse;
import com.mivaren.collpay.models.FcmResponseModel;
import com.mivaren.collpay.models.RegisterDeviceToken;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.DialogUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationContext;

import retrofit2.Callback;
import retrofit2.Response;

public class LaunchActivity extends BaseActivity {
    private static final String logTag = LaunchActivity.class.getSimpleName();
    /**
     * Main-thread handler holding the delayed start posted in onResume; onPause clears it so the
     * check never runs while the activity is in the background.
     */
    private final Handler launchHandler = new Handler();
    /**
     * Kept so onPause can dismiss the manager-missing dialog; showConnectionError reassigns it
     * each time it runs.
     */
    private AlertDialog connectionErrorDialog;

    /**
     * Asks the server for app info with app id 1001 and chooses between the version check and
     * navigateToHome. When offline it returns without starting anything, so the flow only starts
     * again on the next onResume.
     */
    private void fetchAppInfo() {
        if (!CommonUtils.checkInternetConnection(this)) {
            return;
        }

        ExpenseUtils.showProgressDialog(LaunchActivity.this, getString(R.string.loading));
        RetrofitClient.createRetrofit(this).create(ExpenseApi.class)
                .getAppInfo(1001)
                .enqueue(new Callback<AppInfoResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<AppInfoResponse> call, Response<AppInfoResponse> response) {
                        // Retrofit returns a null body for non-2xx replies as well as empty ones,
                        // so HTTP errors fall through to navigateToHome like a missing result.
                        final AppInfoResponse appInfoResponse = response.body();
                        if (appInfoResponse == null) {
                            Log.d(logTag, "appInfoResponse is NULL Starting App");
                        } else {
                            Boolean hasError = appInfoResponse.getHasError();
                            // A null flag counts as an error, so only an explicit false lets the
                            // version be read.
                            if (hasError == null || hasError) {
                                Log.d(logTag, "appInfoResponse has some error, Starting App");
                            } else {
                                final AppInfo appInfo = appInfoResponse.getResult();
                                if (appInfo == null) {
                                    Log.d(logTag, "appInfo is NULL Starting App");
                                } else {
                                    final String googlePlayVersionName = appInfo.getAndroidAppVersionNumber();
                                    // checkAppVersion dismisses the progress dialog on both of its
                                    // paths, and the return keeps navigateToHome from running a
                                    // second time.
                                    if (!TextUtils.isEmpty(googlePlayVersionName)) {
                                        checkAppVersion(googlePlayVersionName);
                                        return;
                                    } else {
                                        Log.d(logTag, "googlePlayVersionName is NULL Starting App");
                                    }
                                }
                            }
                        }

                        // Reached from each fallback branch above; navigateToHome also closes the
                        // loading dialog.
                        navigateToHome();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<AppInfoResponse> call, Throwable t) {
                        // A network or conversion failure still opens the app instead of leaving
                        // the splash screen waiting.
                        ExpenseUtils.dismissProgressDialog();
                        navigateToHome();
                    }
                });
    }

    /**
     * The expiry check decides whether a token refresh comes first; fetchAppInfo runs only after a
     * successful refresh or when the token is still valid. A failed refresh goes to the app-level
     * handler with the dialog closed, and the flow stops here.
     */
    private void checkForTokenExpiry() {
        if (isTokenExpired()) {
            ExpenseUtils.showProgressDialog(LaunchActivity.this, getString(R.string.loading));
            SessionManager.getInstance(getApplicationContext()).refreshAccessToken(getApplicationContext(), new AuthenticationCallback() {
                @Override
                public void onSuccess(Object userAccessToken) {
                    ExpenseUtils.dismissProgressDialog();
                    fetchAppInfo();
                }

                @Override
                public void onError(Exception e) {
                    ExpenseUtils.dismissProgressDialog();
                    Log.e(logTag, "checkForTokenExpiry(): " + e.getMessage(), e);
                    getExpenseApp().handleError(e);
                }
            });
        } else {
            fetchAppInfo();
        }
    }

    /**
     * Parses the server value as a whole number and compares it with the fixed local code 13. For
     * example "14" opens the update dialog, while "13" or "12" goes home. A value such as "1.2"
     * fails to parse, becomes 0 and also goes home.
     */
    private void checkAppVersion(String googlePlayVersionName) {
        Log.d(logTag, "latestVersionName : " + googlePlayVersionName);

        Integer latestVersionCode;

        try {
            latestVersionCode = Integer.parseInt(googlePlayVersionName);
        } catch (NumberFormatException e) {
            Log.d(logTag, "Error while paring latestVersionName");
            latestVersionCode = 0;
        }
        Log.d(logTag, "latestVersionCode : " + latestVersionCode);

        Integer localVersionCode = 13;
        Log.d(logTag, "localVersionCode : " + localVersionCode);

        if (latestVersionCode > localVersionCode) {
            Log.d(logTag, "latestVersionCode is greater than present local version code");
            showUpdateDialog();
        } else {
            Log.d(logTag, "Version Matched Starting App");
            navigateToHome();
        }
    }

    /**
     * Receives the unregister reply on the main thread. An error reply is only shown as a message.
     * On success it clears the ADAL token cache, all WebView cookies and all notifications. It
     * then empties the stored token, so the next launch goes to LoginActivity, and finishes this
     * activity.
     */
    private void handleLogout(FcmResponseModel response) {
        ExpenseUtils.dismissProgressDialog();
        Log.d(logTag, "handleLogout(): has error: " + response.isHasError());
        Log.d(logTag, "handleLogout(): message: " + response.getMessage());


        if (response.isHasError()) {
            showMessage(response.getMessage());
        } else {
            AuthenticationContext authContext = new AuthenticationContext(this, getString(R.string.authority), true);
            authContext.getCache().removeAll();

            // From this release on, CookieManager alone removes and persists cookies. Older
            // releases need CookieSyncManager started around the removals and synced afterwards so
            // the removal reaches storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            // An empty token is what checkLoginToken treats as logged out.
            SessionManager.getInstance(getApplicationContext()).setAccessToken("");

            finish(); // Closing Launch Activity
        }
    }

    /**
     * Reports the failure through the app-level handler and closes the progress dialog; the
     * activity stays open on the splash screen.
     */
    private void handleLogoutError(Throwable e) {
        Log.e(logTag, "handleLogoutError(): " + e.getMessage(), e);
        getExpenseApp().handleError(e);
        ExpenseUtils.dismissProgressDialog();
    }

    /**
     * Sends this device's Android ID with app id 1001 to unregisterDevice; the reply goes to
     * handleLogout or handleLogoutError.
     */
    private void registerDeviceToken() {
        ExpenseApi expenseApi = RetrofitClient.createApi(this);

        RegisterDeviceToken registerDeviceToken = new RegisterDeviceToken();
        registerDeviceToken.setsIMEI(ExpenseUtils.getAndroidId(this));
        registerDeviceToken.setMivaren_AppID(1001);

        // Results are delivered on the main thread because handleLogout shows messages and
        // finishes the activity.
        new io.reactivex.disposables.CompositeDisposable().add(expenseApi.unregisterDevice(registerDeviceToken)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleLogout, this::handleLogoutError));
    }

    /**
     * Not cancellable, so OK is the only way out; it shows progress and starts the
     * unregister-and-logout call.
     */
    private void showConnectionError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LaunchActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.please_connect_hr));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExpenseUtils.showProgressDialog(LaunchActivity.this, getString(R.string.loading));
                registerDeviceToken();
            }
        });

        connectionErrorDialog = alertDialogBuilder.show();
    }

    /**
     * The loading dialog is closed first so the update prompt is not hidden behind it.
     */
    private void showUpdateDialog() {
        ExpenseUtils.dismissProgressDialog();

        final String messageBody = getString(R.string.update_app_msg);
        final String title = getString(R.string.app_update_title);
        final String update_now = getString(R.string.update_now);

        DialogUtils.showDialog(LaunchActivity.this, update_now, messageBody, title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String appPackageName = getPackageName(); // package name of the app
                // The market link opens the store app; if no activity can handle it, the catch
                // falls back to the web store page for the same package.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
    }

    /**
     * First step of the delayed start. An empty stored token opens LoginActivity and closes this
     * screen, so the back button does not return here; otherwise the expiry check follows.
     */
    private void checkLoginToken() {
        if (TextUtils.isEmpty(SessionManager.getInstance(getApplicationContext()).getAccessToken())) {
            Log.d(logTag, "Token not found. Creating it.");
            startActivity(new Intent(this, LoginActivity.class));

            finish();
        } else {
            checkForTokenExpiry();
        }
    }

    /**
     * Opens Navigation with ISLOGIN "yes" and DATA 1 and finishes, unless the session flag set by
     * LoginActivity's settings handler marks the manager as missing. In that case the connection
     * dialog appears and this activity stays. Either way the progress dialog is dismissed last.
     */
    private void navigateToHome() {
        if (SessionManager.getInstance(LaunchActivity.this).isManagerMissing()) {
            showConnectionError();
        } else {
            Intent intent = new Intent(LaunchActivity.this, Navigation.class);
            intent.putExtra("ISLOGIN", "yes");
            intent.putExtra("DATA", 1);
            startActivity(intent);
            finish();
        }

        ExpenseUtils.dismissProgressDialog();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //FULL SCREEN CODE ENDS
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_new);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending 500 ms start so checkLoginToken cannot fire after the user leaves.
        launchHandler.removeCallbacksAndMessages(null);
        if (connectionErrorDialog != null && connectionErrorDialog.isShowing()) {
            connectionErrorDialog.dismiss();
        }

        // Also closes whatever dialog DialogUtils currently holds, if it is still showing.
        if (DialogUtils.dialog != null && DialogUtils.dialog.isShowing()) {
            DialogUtils.dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the whole check, so coming back from the store page or another app
        // runs it again.
        launchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLoginToken();
            }
        }, 500L);

    }

}
