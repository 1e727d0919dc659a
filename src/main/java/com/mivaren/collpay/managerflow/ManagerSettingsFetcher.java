/*
 * Fetches the current user's default settings from the server and copies them into SessionManager.
 * fetch sends the request on an io thread and delivers the response on the main thread to
 * handleSettings, which stores each non-blank field only when the response reports no error, then
 * calls the Callback's onSuccess. Failures of the request, and exceptions while applying the
 * result, reach the same Callback's onError.
 */
package com.mivaren.collpay.managerflow;

import android.content.Context;
import android.util.Log;

import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.SessionManager;

public class ManagerSettingsFetcher {

    private static final String TAG = "ManagerSettingsFetcher";

    private Context context;
    private Callback callback;

    public ManagerSettingsFetcher(Context c) {
        this.context = c;
    }

    public void fetch(Callback cb) {
        // Each fetch replaces the stored callback, so if two fetches overlap, both results go to
        // the one passed last.
        this.callback = cb;
        io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
        ExpenseApi api = RetrofitClient.createApi(context);
        disposable.add(api.getDefaultSettings(SessionManager.getInstance(context).getUserId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleSettings, this::notifyError));
    }

    private void notifyError(Throwable error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    private void handleSettings(ResponseResultObject response) {
        Log.d(TAG, "----------------LOG GET_SETTINGS---------------");
        // If applying the settings throws, the error is logged and passed to the callback's
        // onError.
        try {
            // hasError arrives as text; only the word false, in any case, counts as success, and
            // anything else leaves the session untouched but still ends in onSuccess.
            if (response.getHasError().equalsIgnoreCase("false")) {
                if (!response.getResult().getManager_Name().trim().isEmpty()) {
                    String mgrName = response.getResult().getManager_Name().replace("@corp.example", "");
                    Log.d(TAG, "***** Manager Set To ****** " + mgrName);
                    SessionManager.getInstance(context).setManagerName(mgrName);
                    SessionManager.getInstance(context).setManagerEmail(response.getResult().getManager_Name().trim());
                }
                // Blank division, location or budget code values keep whatever the session already
                // holds.
                if (!response.getResult().getDivision().trim().isEmpty()) {
                    SessionManager.getInstance(context).setDivision(response.getResult().getDivision().trim());
                }
                if (!response.getResult().getLocation().trim().isEmpty()) {
                    SessionManager.getInstance(context).setLocation(response.getResult().getLocation().trim());
                }
                if (!response.getResult().getBudget_Code().trim().isEmpty()) {
                    SessionManager.getInstance(context).setBudgetCode(response.getResult().getBudget_Code().trim());
                }
                // Stored in fixed spelling whatever case the server used; any other expense type
                // keeps the previous session value.
                if (response.getResult().getExpense_Type().equalsIgnoreCase("Billable")) {
                    SessionManager.getInstance(context).setExpenseType("Billable");
                } else if (response.getResult().getExpense_Type().equalsIgnoreCase("Non Billable")) {
                    SessionManager.getInstance(context).setExpenseType("Non Billable");
                }

            } else {
                Log.d(TAG, response.getMessage());
            }
            // onSuccess runs inside the try, so an exception it throws is also reported to
            // onError.
            if (callback != null) {
                callback.onSuccess(response);
            }
        } catch (Exception e) {
            Log.e(TAG, "handleGetSettings(): " + e.getMessage(), e);
            notifyError(e);
        }
    }

    public interface Callback {
        void onSuccess(ResponseResultObject response);

        void onError(Throwable error);
    }
}
