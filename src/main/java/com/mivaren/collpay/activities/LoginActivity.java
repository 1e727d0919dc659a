/*
 * Signs the user in with ADAL on a button tap and stores the token, email, user id and display
 * name in SessionManager. It then starts two requests together: one registers this device's
 * Firebase token, the other fetches the user's default settings. A settings reply that names a
 * manager stores the manager, division, location, budget and expense-type data and opens
 * Navigation. One without a manager flags the manager as missing and shows a dialog whose OK
 * unregisters the device and logs out locally. RxJava calls run on the io scheduler, deliver on
 * the main thread and are collected in loginDisposables.
 */
package com.mivaren.collpay.activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.FcmResponseModel;
import com.mivaren.collpay.models.RegisterDeviceToken;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.PromptBehavior;

public class LoginActivity extends BaseActivity {
    /**
     * Assigned by the generated LoginActivity_ViewBinding when ButterKnife.bind runs in
     * initBindings.
     */
    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Kept in a field because the interactive sign-in returns through onActivityResult, which must
     * forward the result to this same context.
     */
    private AuthenticationContext authContext;
    /**
     * Created in initBindings and disposed in onDestroy, so replies that arrive after the activity
     * is gone are dropped.
     */
    private io.reactivex.disposables.CompositeDisposable loginDisposables;

    /**
     * Displayable id from the last successful sign-in. registerFcmToken reads it, so authenticate
     * assigns it before calling onAuthenticated.
     */
    private String userGuid;

    /**
     * Shared error path for the registration and settings requests: logs, closes the progress
     * dialog and passes the throwable to the app-level handler.
     */
    private void handleError(Throwable throwable) {
        Log.d("LoginActivity", "handleError(): " + throwable.getMessage());
        ExpenseUtils.dismissProgressDialog();
        getExpenseApp().handleError(throwable);
    }

    /**
     * Only the string "false", in any letter case, counts as success; anything else shows a retry
     * toast. A null field in the reply throws, and the catch below only logs it. The user then
     * stays on this screen with the dialog already closed.
     */
    private void handleSettingsResponse(ResponseResultObject response) {
        ExpenseUtils.dismissProgressDialog();

        try {
            if (response.getHasError().equalsIgnoreCase("false")) {
                Intent intent = new Intent(LoginActivity.this, Navigation.class);
                intent.putExtra("ISLOGIN", "yes");

                // A blank manager name after trimming means no manager is assigned. The flag is
                // stored for LaunchActivity's navigateToHome, and Navigation is not opened.
                if (TextUtils.isEmpty(response.getResult().getManager_Name().trim())) {
                    showConnectionError();
                    SessionManager.getInstance(getApplicationContext()).setManagerMissing(true);
                } else {
                    // The manager name drops the group suffix; the email below keeps the full
                    // trimmed value.
                    SessionManager.getInstance(getApplicationContext()).setManagerName(response.getResult().getManager_Name().trim().replace("@group.example", ""));
                    SessionManager.getInstance(getApplicationContext()).setManagerEmail(response.getResult().getManager_Name().trim());

                    SessionManager.getInstance(getApplicationContext()).setDivision(response.getResult().getDivision().trim());
                    SessionManager.getInstance(getApplicationContext()).setLocation(response.getResult().getLocation().trim());
                    SessionManager.getInstance(getApplicationContext()).setBudgetCode(response.getResult().getBudget_Code());
                    SessionManager.getInstance(getApplicationContext()).setExpenseType(response.getResult().getExpense_Type().trim());
                    SessionManager.getInstance(getApplicationContext()).setManagerMissing(false);

                    // ISLOGIN and DATA match the extras LaunchActivity sends when it opens
                    // Navigation.
                    intent.putExtra("DATA", 1);
                    startActivity(intent);
                    finish();
                }
            } else {
                CommonUtils.showToast(getApplicationContext(), "Please Try Again !");
            }
        } catch (Exception e) {
            Log.e("LoginActivity", "handleGetSettings(): " + e.getMessage(), e);
        }

    }

    /**
     * Reads the email stored by authenticate, so it only works after a successful sign-in.
     */
    private void loadSettings() {

        String email = SessionManager.getInstance(this).getEmail();
        ExpenseApi expenseApi = RetrofitClient.createApi(LoginActivity.this);

        loginDisposables.add(expenseApi.getDefaultSettings(email)

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleSettingsResponse, this::handleError));

    }

    /**
     * Shows progress and starts an interactive ADAL sign-in. PromptBehavior.Always makes ADAL show
     * the sign-in screen every time rather than reuse a cached token.
     */
    private void authenticate() {
        ExpenseUtils.showProgressDialog(LoginActivity.this, getString(R.string.loading));

        authContext = new AuthenticationContext(this, getString(R.string.authority), true);

        authContext
                .acquireToken(this, getString(R.string.graph_resource), getString(R.string.client_id),
                        getString(R.string.redirect_uri), PromptBehavior.Always, new AuthenticationCallback<AuthenticationResult>() {
                            @Override
                            public void onError(Exception exc) {
                                // A cancelled or failed sign-in only closes the dialog and logs
                                // the error; the user can tap login again.
                                ExpenseUtils.dismissProgressDialog();
                                Log.d("DATAException: ", exc.getMessage() + "");
                            }

                            @Override
                            public void onSuccess(AuthenticationResult result) {
                                //noinspection ResultOfMethodCallIgnored
                                result.getIdToken();

                                final String userAccessToken = result.getAccessToken();
                                // The stored email is the displayable id with the corporate suffix
                                // removed. It also becomes the display name when the given or
                                // family name is empty.
                                final String userEmail = result.getUserInfo().getDisplayableId().replace("@corp.example", "");
                                final String userId = result.getUserId();

                                String displayName;
                                if (!TextUtils.isEmpty(result.getUserInfo().getGivenName()) && !TextUtils.isEmpty(result.getUserInfo().getFamilyName())) {
                                    displayName = result.getUserInfo().getGivenName() + " " + result.getUserInfo().getFamilyName();
                                } else {
                                    displayName = userEmail;
                                }

                                SessionManager.getInstance(getApplicationContext()).setEmail(userEmail);
                                SessionManager.getInstance(getApplicationContext()).setAccessToken(userAccessToken);
                                SessionManager.getInstance(getApplicationContext()).setUserId(userId);
                                SessionManager.getInstance(getApplicationContext()).setUserName(displayName);

                                // The expiry time is saved as text, formatted with the app's date
                                // format, under the key tokenExpireOn.
                                getExpenseApp().putPreference("tokenExpireOn", getExpenseApp().getDateFormat().format(result.getExpiresOn()));

                                Log.d("LoginActivity", "UserID: " + result.getUserInfo().getUserId() + "**" + result.getUserInfo().getDisplayableId());
                                Log.d("LoginActivity", "AccessToken received, length: " + userAccessToken.length());
                                userGuid = result.getUserInfo().getDisplayableId();

                                Log.d("UserId", result.getUserInfo().getUserId() + " " + userEmail);

                                // Runs only after every session field and userGuid are set,
                                // because both requests started there read them.
                                onAuthenticated();

                                Log.d("onSuccess: ", "Logged In Successfully");
                            }
                        });
    }

    /**
     * Starts device registration and settings loading together, and neither waits for the other.
     * Both reply handlers close the progress dialog, so it disappears with whichever reply comes
     * first.
     */
    private void onAuthenticated() {
        registerFcmToken();
        loadSettings();
    }

    private void initBindings() {
        loginDisposables = new io.reactivex.disposables.CompositeDisposable();
        ButterKnife.bind(this);
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup throws.
     */
    private String getAppVersionName() {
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
     * Same local logout as in LaunchActivity. On a success reply it clears the ADAL cache,
     * cookies, notifications and the stored token, then finishes; an error reply is only shown as
     * a message.
     */
    private void handleLogout(FcmResponseModel response) {
        ExpenseUtils.dismissProgressDialog();
        Log.d("LoginActivity", "handleLogout(): has error: " + response.isHasError());
        Log.d("LoginActivity", "handleLogout(): message: " + response.getMessage());


        if (response.isHasError()) {
            showMessage(response.getMessage());
        } else {
            AuthenticationContext authContext = new AuthenticationContext(this, getString(R.string.authority), true);
            authContext.getCache().removeAll();

            // Newer releases remove and persist cookies through CookieManager alone; older ones
            // wrap the removals in CookieSyncManager.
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

            SessionManager.getInstance(getApplicationContext()).setAccessToken("");

            finish();
        }
    }

    private void handleLogoutError(Throwable e) {
        Log.e("LoginActivity", "handleLogoutError(): " + e.getMessage(), e);
        getExpenseApp().handleError(e);
        ExpenseUtils.dismissProgressDialog();
    }

    /**
     * A server-reported registration error is only logged and does not stop login; transport
     * failures go to handleError.
     */
    private void handleFcmResponse(FcmResponseModel response) {
        Log.d("LoginActivity", "handleFcmResponse(): " + response.isHasError());
        Log.d("LoginActivity", "handleFcmResponse(): Message : " + response.getMessage());
        // Closes the shared progress dialog even while the settings request may still be running.
        ExpenseUtils.dismissProgressDialog();

    }

    /**
     * Sends this device's Android ID with app id 1001 to unregisterDevice; the reply goes to
     * handleLogout or handleLogoutError.
     */
    private void registerDevice() {
        ExpenseApi expenseApi = RetrofitClient.createApi(this);

        RegisterDeviceToken registerDeviceToken = new RegisterDeviceToken();
        registerDeviceToken.setsIMEI(ExpenseUtils.getAndroidId(this));
        registerDeviceToken.setMivaren_AppID(1001);

        // Tracked in loginDisposables so onDestroy cancels it if the activity goes away first.
        loginDisposables.add(expenseApi.unregisterDevice(registerDeviceToken)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleLogout, this::handleLogoutError));
    }

    /**
     * Builds the registration body and posts it as JSON. The body holds the Android ID, the
     * current Firebase token, the device type, app id 1001, userGuid, the tenant id and the
     * version name. getToken returns null while no token has been generated yet, and the cloud
     * registration id is then left null.
     */
    private void registerFcmToken() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("LoginActivity", "FCM token" + refreshedToken);
        Log.d("LoginActivity", "deviceId: " + ExpenseUtils.getAndroidId(LoginActivity.this));
        Log.d("LoginActivity", "refreshedToken: " + refreshedToken);
        Log.d("LoginActivity", "sDeviceType: " + "Android");
        Log.d("LoginActivity", "Corp_AppID: " + 1001);
        Log.d("LoginActivity", "Corp_User_GUID: " + userGuid);
        Log.d("LoginActivity", "Corp_TenantID: " + "tenant.example");
        Log.d("LoginActivity", "APP_Version: " + getAppVersionName());

        RegisterDeviceToken registerDeviceToken = new RegisterDeviceToken();
        registerDeviceToken.setsIMEI(ExpenseUtils.getAndroidId(LoginActivity.this));
        registerDeviceToken.setsCloudRegID(refreshedToken);
        registerDeviceToken.setsDeviceType("Android");
        registerDeviceToken.setMivaren_AppID(1001);
        registerDeviceToken.setMivaren_User_GUID(userGuid);
        registerDeviceToken.setMivaren_TenantID("tenant.example");
        registerDeviceToken.setApp_Version_Number(getAppVersionName());

        ExpenseApi expenseApi = RetrofitClient.createApi(LoginActivity.this);


        loginDisposables.add(expenseApi.registerDeviceToken("application/json", registerDeviceToken
        )

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleFcmResponse, this::handleError));

    }

    /**
     * Not cancellable; OK shows progress and calls registerDevice, which logs the user out locally
     * on a success reply.
     */
    private void showConnectionError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.please_connect_hr));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExpenseUtils.showProgressDialog(LoginActivity.this, getString(R.string.loading));
                registerDevice();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Bound to btnLogin by the generated binding, and does nothing while offline. When
     * checkPermissions returns false, sign-in starts instead from onRequestPermissionsResult once
     * request code 1 reports its first permission granted.
     */
    @OnClick
    void clickLogin() {
        if (CommonUtils.checkInternetConnection(getApplicationContext())) {
            if (checkPermissions(this)) {
                authenticate();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ADAL completes the interactive sign-in from this result, so the success and error
        // callbacks in authenticate depend on it being forwarded.
        if (authContext != null) {
            authContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //FULL SCREEN CODE ENDS
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding needs the inflated layout, so this comes after setContentView; it also creates
        // loginDisposables.
        initBindings();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initBindings has run.
        if (loginDisposables != null) {
            loginDisposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked. An empty array, as when the request is
                // interrupted, counts as denied and shows the permission message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    authenticate();
                } else {
                    CommonUtils.showToast(LoginActivity.this, getString(R.string.permission_check_message));
                }
                break;
        }
    }
}
