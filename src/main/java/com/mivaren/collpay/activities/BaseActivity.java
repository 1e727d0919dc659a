/*
 * Base activity for the app's screens. Its onCreate creates a CompositeDisposable and a Retrofit
 * API service, and the class offers helpers for permission checks, launching activities, token
 * expiry, confirmation dialogs and toasts. fetchSettings is the only method here that calls the
 * network: it shows a progress dialog and requests default settings for the session's user id.
 * Back on the main thread, it either shows and stores the manager name, division, location, budget
 * code and expense type in SessionManager, or hands the error to the application object. The
 * manager name view is looked up again later because subclasses set their layout after this
 * onCreate runs.
 */
package com.mivaren.collpay.activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Collects the subscriptions that fetchSettings starts; it is created in onCreate, so
     * fetchSettings cannot run before super.onCreate.
     */
    protected CompositeDisposable disposables;
    protected ExpenseApi apiService;

    /**
     * Shows the manager name; it can stay null until handleSettingsResponse looks it up again.
     */
    public TextView managerNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        apiService = RetrofitClient.createApi(this);
        // Subclasses such as searchManager call setContentView after super.onCreate, so this
        // lookup can return null at this point; handleSettingsResponse repeats it.
        managerNameView = findViewById(R.id.tvGlobalManagerName);
    }

    /**
     * Error path of fetchSettings: closes the progress dialog that fetchSettings opened, then lets
     * the application object report the failure.
     */
    private void handleFetchSettingsError(Throwable t) {
        ExpenseUtils.dismissProgressDialog();
        if (getExpenseApp() != null) {
            getExpenseApp().handleError(t);
        }
    }

    /**
     * Success path of fetchSettings, run on the main thread. Each text field is stored only when
     * it is non-blank after trimming, so a blank value keeps whatever SessionManager held before.
     */
    private void handleSettingsResponse(ResponseResultObject response) {

        ExpenseUtils.dismissProgressDialog();
        Log.i(TAG, "----------------LOG GET_SETTINGS---------------");

        // Any exception thrown below, for example by a null field in the result, is logged and
        // ends processing, so fields after the failing one are left unchanged.
        try {
            // The error flag arrives as a string and is compared without regard to case; only
            // "false" counts as success.
            if (response.getHasError().equalsIgnoreCase("false")) {

                if (!response.getResult().getManager_Name().trim().isEmpty()) {
                    // Removes a fixed domain suffix, so a name in address form is shown and stored
                    // as its local part only.
                    String tempManagerName = response.getResult().getManager_Name().replace("@company.example", "");
                    Log.i(TAG, "***** Manager Set To ****** " + tempManagerName);
                    // Looks the view up again, because it may not have existed when onCreate ran.
                    if (managerNameView == null) {
                        managerNameView = findViewById(R.id.tvGlobalManagerName);
                    }
                    if (managerNameView != null) {
                        managerNameView.setText(tempManagerName);
                    }
                    SessionManager.getInstance(this).setManagerName(tempManagerName);
                }

                if (!response.getResult().getDivision().trim().isEmpty()) {
                    SessionManager.getInstance(this).setDivision(response.getResult().getDivision().trim());
                }
                if (!response.getResult().getLocation().trim().isEmpty()) {
                    SessionManager.getInstance(this).setLocation(response.getResult().getLocation().trim());
                }
                if (!response.getResult().getBudget_Code().trim().isEmpty()) {
                    SessionManager.getInstance(this).setBudgetCode(response.getResult().getBudget_Code().trim());
                }

                // Matching ignores case, but the stored value always uses one of these two fixed
                // spellings; any other type leaves the stored expense type as it was.
                if (response.getResult().getExpense_Type().equalsIgnoreCase("Billable")) {
                    SessionManager.getInstance(this).setExpenseType("Billable");
                } else if (response.getResult().getExpense_Type().equalsIgnoreCase("Non Billable")) {
                    SessionManager.getInstance(this).setExpenseType("Non Billable");
                }

            } else {
                CommonUtils.showToast(this, "Please Try Again !");
                Log.i(TAG, response.getMessage());
            }


        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        }
    }

    /**
     * Returns true if the Activity has access to all the given permissions.
     * Always returns true on platforms below M.
     */
    protected static boolean hasPermissions(Context context, String... permissions) {
        // A null context, a null permission array or an empty array also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Needs onCreate to have run, since it uses disposables and apiService. The request runs on
     * the IO scheduler and its result is delivered on the main thread, where the handlers update
     * views.
     */
    protected void fetchSettings()  {
        ExpenseUtils.showProgressDialog(this, getString(R.string.please_wait));
        disposables.add(apiService.getDefaultSettings(SessionManager.getInstance(getApplicationContext()).getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSettingsResponse, this::handleFetchSettingsError));
    }

    /**
     * Passes no extra data; launchActivityIfNotRunning decides whether anything actually starts.
     */
    protected void launchActivity(Class clazz) {
        launchActivityIfNotRunning(clazz, false);
    }

    /**
     * Decides from the running-task list whether to start clazz. Example: with two tasks whose
     * second has clazz as its base activity, nothing starts; if that base is another class, clazz
     * starts. With one task, clazz starts only when this activity is the root of its task. A null
     * or empty task list starts nothing.
     */
    protected void launchActivityIfNotRunning(Class clazz, boolean addDataForSwitch) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(Integer.MAX_VALUE);
        if (taskList == null || taskList.isEmpty()) {
            return;
        }

        boolean shouldLaunch = taskList.size() < 2 && isTaskRoot();
        // Only index 1 is ever checked. With fewer than two tasks, the activity is launched when
        // nothing lies below this screen in its task.
        for (int i = 0; i < taskList.size(); i++) {
            //get the 2nd one from the back.
            if(i == 1) {
                boolean matchFound = taskList.get(1).baseActivity.getClassName().equals(clazz.getCanonicalName());
                if (!matchFound) {
                    shouldLaunch = true;
                }
                break;
            }
        }

        // If matched, we are not starting this activity again.
        if (shouldLaunch) {
            Log.d(TAG, "Opening " + clazz.getSimpleName() + " activity; since it was moved last (After launcher) back stack by OS");
            Intent intent = new Intent(this, clazz);
            // The DATA extra carries the fixed value 4, and only when the caller asks for it.
            if (addDataForSwitch) {
                intent.putExtra("DATA", 4);
            }
            // SINGLE_TOP stops a second instance from being created when one is already at the top
            // of the target task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        } else {
            Log.d(TAG, "Not starting " + clazz.getSimpleName() + " activity as it is already there.");
        }
    }

    /**
     * Returns false when any required permission is missing, after asking the system for all of
     * them with request code 1. The user's answer arrives later through the activity's
     * permission-result callback, not through this return value.
     */
    protected boolean checkPermissions(Context context) {
        if (!hasPermissions(context, AppConstants.requiredPermissions)) {
            ActivityCompat.requestPermissions(this, AppConstants.requiredPermissions, 1);
            return false;
        }
        return true;
    }

    /**
     * Casts the application object, so the app must declare ExpenseApplication as its application
     * class or this throws ClassCastException.
     */
    public ExpenseApplication getExpenseApp() {
        return (ExpenseApplication) getApplication();
    }

    /**
     * Parses the stored expiry time and compares it with the current time; an expiry exactly equal
     * to now still counts as valid. If parsing throws, the exception is logged and the token is
     * treated as expired.
     */
    public boolean isTokenExpired() {
        Log.d(TAG, "Checking for token expiry...");
        String expiryDate = getExpenseApp().getPreference("tokenExpireOn");
        Log.d(TAG, "Expiry date: " + expiryDate);
        try {
            Date tokenDate = getExpenseApp().getDateFormat().parse(expiryDate);
            if (new Date().after(tokenDate)) {
                Log.e(TAG, "Token is expired. Need to refresh.");
                return true;
            } else {
                Log.d(TAG, "Token is valid.");
            }

        } catch (Exception ex) {
            Log.e(TAG, "checkForTokenExpiry(): " + ex.getMessage(), ex);
            return true;
        }
        return false;
    }

    /**
     * Shows a dialog with one button labelled label; the listener runs first, and the dialog is
     * dismissed after it returns.
     */
    protected void showConfirmDialog(String label, String message, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);

        builder.setPositiveButton(label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void showMessage(String text) {
        CommonUtils.showToast(this, text);
    }

}
