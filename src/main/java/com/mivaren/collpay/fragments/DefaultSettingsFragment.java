/*
 * Lets the user pick a default manager, location, division and billable or non-billable expense
 * type, then saves them to the server and locally. When the view is created it disables the
 * pickers and starts three requests at once: the saved settings, the locations and the divisions.
 * Managers load only when the manager field is tapped. Saved settings prefill the fields and
 * re-enable them, the loaded lists back the picker dialogs, and the update button validates the
 * form before posting it. A successful save writes the values to shared preferences and the
 * session and replaces the screen with the landing fragment. All requests share one disposable set
 * that is disposed in onDestroy.
 */
package com.mivaren.collpay.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.DefaultSettings;
import com.mivaren.collpay.models.ExpenseManager;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyEditText;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class DefaultSettingsFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = DefaultSettingsFragment.class.getSimpleName();
    /**
     * Backs the on-behalf picker; showOnBehalfDialog does nothing while it is null.
     */
    ArrayList<String> onBehalfList;
    /**
     * Filled from the prop1 field of each result by the load callbacks; null until the first
     * response arrives, so the matching picker opens nothing before then.
     */
    ArrayList<String> locations;
    ArrayList<String> divisions;
    ArrayList<String> placeholderList;
    private RadioGroup expenseTypeGroup;
    private Button updateButton;
    private RadioButton radioBillable, radioNonBillable;

    private MyEditText onBehalfEdit;
    private MyEditText locationEdit;
    private MyEditText divisionEdit;
    private MyEditText managerNameEdit;

    private CompositeDisposable disposables;

    /**
     * Editor for the default-category preferences; onSaveResult clears it and rewrites the chosen
     * values.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Null or empty until loadManagers succeeds; the manager field's click handler decides from
     * this whether to request or just show the dialog.
     */
    private List<ExpenseManager> managers;
    /**
     * Set only by onSettingsLoaded, to the trimmed server code or an empty string; stays null if
     * that request fails or reports an error.
     */
    private String budgetCode;
    ExpenseApi apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.act_default_settings, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Binds the host activity's ButterKnife targets against this fragment's view.
        ButterKnife.bind(getActivity(), view);
        apiService = RetrofitClient.createApi(getActivity());
        prefsEditor = getActivity().getSharedPreferences(AppConstants.defaultCategory, Context.MODE_PRIVATE).edit();
        disposables = new CompositeDisposable();
        updateButton = view.findViewById(R.id.btnUpdate);
        expenseTypeGroup = view.findViewById(R.id.rgExpenseType);
        radioBillable = view.findViewById(R.id.radioBillable);
        radioNonBillable = view.findViewById(R.id.radioNonBillable);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.fontsSourceSansProSemibold));
        radioBillable.setTypeface(tf);
        radioNonBillable.setTypeface(tf);
        managerNameEdit = view.findViewById(R.id.tvSelectManagerName);
        locationEdit = view.findViewById(R.id.tvSelectLocation);
        divisionEdit = view.findViewById(R.id.tvSelectDivision);
        onBehalfEdit = view.findViewById(R.id.tvSelectOnBehalf);
        updateButton.setOnClickListener(this);
        placeholderList = new ArrayList<>();
        placeholderList = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, placeholderList);
        // While the list is null or empty every tap sends a new request and the dialog opens from
        // onManagersLoaded; once the list is filled, the dialog opens at once.
        managerNameEdit.setOnClickListener(v -> {
            if (managers == null || managers.isEmpty())
                loadManagers();
            else
                showManagerDialog();
        });


        locationEdit.setOnClickListener(v -> showLocationDialog());


        divisionEdit.setOnClickListener(v -> showDivisionDialog());
        onBehalfEdit.setOnClickListener(v -> showOnBehalfDialog());


        // Pickers and radio buttons stay disabled until the saved-settings request finishes,
        // successfully or not, when enableFields turns them on; the on-behalf field is left
        // enabled.
        managerNameEdit.setEnabled(false);
        locationEdit.setEnabled(false);
        divisionEdit.setEnabled(false);
        radioBillable.setEnabled(false);
        radioNonBillable.setEnabled(false);

        // The three requests run concurrently; each shows the progress dialog and each of its
        // callbacks dismisses it.
        fetchDefaultSettings();
        loadLocations();
        loadDivisions();
    }

    /**
     * Opens a cancelable, untitled list dialog over onBehalfList and writes the trimmed chosen
     * entry into the on-behalf field.
     */
    private void showOnBehalfDialog() {
        if (onBehalfList != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_settings_listview);
            dialog.setCancelable(true);
            ListView listDialog = dialog.findViewById(R.id.dialoglist);
            listDialog.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_item, R.id.tvSpinner, onBehalfList));
            dialog.show();
            listDialog.setOnItemClickListener((parent, view, position, id) -> {
                String onBehalf = parent.getItemAtPosition(position).toString().trim();
                onBehalfEdit.setText(onBehalf);
                dialog.dismiss();
            });
        }
    }

    /**
     * Same pattern over divisions; if the load failed the list is null or empty, so the tap opens
     * nothing or an empty dialog.
     */
    private void showDivisionDialog() {
        if (divisions != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_settings_listview);
            dialog.setCancelable(true);
            ListView listDialog = dialog.findViewById(R.id.dialoglist);
            listDialog.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_item, R.id.tvSpinner, divisions));
            dialog.show();
            listDialog.setOnItemClickListener((parent, view, position, id) -> {
                String location = parent.getItemAtPosition(position).toString().trim();
                divisionEdit.setText(location);
                dialog.dismiss();
            });
        }
    }

    /**
     * Same pattern over locations, writing the choice into the location field.
     */
    private void showLocationDialog() {
        if (locations != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_settings_listview);
            dialog.setCancelable(true);
            ListView listDialog = dialog.findViewById(R.id.dialoglist);
            listDialog.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_item, R.id.tvSpinner, locations));
            dialog.show();
            listDialog.setOnItemClickListener((parent, view, position, id) -> {
                String location = parent.getItemAtPosition(position).toString().trim();
                locationEdit.setText(location);
                dialog.dismiss();
            });
        }
    }


    /**
     * Requests the current user's saved settings; the work subscribes on the io scheduler and
     * results are observed on the main thread, so the callbacks may touch views.
     */
    private void fetchDefaultSettings() {
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
        apiService = RetrofitClient.createApi(getActivity());
        disposables.add(apiService.getDefaultSettings(SessionManager.getInstance(getActivity()).getUserId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onSettingsLoaded, t -> {
                    // Fields are enabled on failure too, so the user can still fill them in by
                    // hand.
                    enableFields();
                    onError(t);
                }));
    }

    private void enableFields() {
        managerNameEdit.setEnabled(true);
        locationEdit.setEnabled(true);
        divisionEdit.setEnabled(true);
        radioBillable.setEnabled(true);
        radioNonBillable.setEnabled(true);
    }

    private void loadDivisions() {
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
        apiService = RetrofitClient.createApi(getActivity());
        disposables.add(apiService.getDivisions()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onDivisionsLoaded, this::onError));
    }

    /**
     * Replaces divisions with a fresh list. If reading the results throws, the exception is logged
     * and the list keeps whatever was added before. The progress dialog is dismissed in every
     * case.
     */
    private void onDivisionsLoaded(ResponseResultArray response) {
        divisions = new ArrayList<>();
        try {
            for (Result result : response.getResult()) {
                divisions.add(result.getProp1());
            }
        } catch (Exception exception) {
            Log.i(TAG, exception.getMessage());
        } finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }

    private void loadLocations() {
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
        apiService = RetrofitClient.createApi(getActivity());
        disposables.add(apiService.getLocations()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onLocationsLoaded, this::onError));
    }

    /**
     * Called only from the manager field's click handler, never at startup.
     */
    private void loadManagers() {
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
        apiService = RetrofitClient.createApi(getActivity());
        disposables.add(apiService.getManagers()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onManagersLoaded, this::onError));
    }

    /**
     * Same as onDivisionsLoaded, but fills locations.
     */
    private void onLocationsLoaded(ResponseResultArray response) {
        locations = new ArrayList<>();
        try {
            for (Result result : response.getResult()) {
                locations.add(result.getProp1());
            }
        } catch (Exception exception) {
            Log.i(TAG, exception.getMessage());
        } finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }

    private void onManagersLoaded(ResponseResultArray response) {
        // A hasError of "true" in any letter case aborts with a toast and leaves managers
        // unchanged, so the next tap requests again.
        if (response.getHasError().equalsIgnoreCase("true")) {
            CommonUtils.showToast(getActivity(), getString(R.string.something_is_not_working_message));
            ExpenseUtils.dismissProgressDialog();
            return;
        }
        managers = new ArrayList<>(0);
        try {
            Log.i(TAG, response.data.toString());
            Result[] results = response.getResult();
            for (Result result : results) {
                // Each ExpenseManager is built from prop2 first, then prop1.
                managers.add(new ExpenseManager(result.getProp2(), result.getProp1()));
            }
            // The dialog opens only after the whole list is built; if the loop throws, managers
            // keeps the entries added so far and the dialog is not shown.
            showManagerDialog();
            Log.d(TAG, "Manager list size: " + managers.size());
        } catch (Exception ex) {
            Log.e(TAG, "handleExpenseManager(): " + ex.getMessage(), ex);
        }
        // Runs after both a normal build and a caught exception.
        ExpenseUtils.dismissProgressDialog();
    }

    /**
     * Writes the chosen manager's ID into the manager field; saveSettings and onSaveResult then
     * use that text as both the manager name and the manager ID.
     */
    protected void showManagerDialog() {
        CommonUtils.showExpenseManagerDialog(getActivity(), R.style.FragmentDialogTheme, managers, manager -> {
            managerNameEdit.setText(manager.getManagerID());
        });
    }

    @Override
    public void onClick(View v) {
        // Checks run in the order manager, location, division, expense type, and the first failure
        // shows its toast and stops; the manager text is checked untrimmed, the others trimmed.
        if (v == updateButton) {
            if (managerNameEdit.getText().toString().isEmpty()) {
                CommonUtils.showToast(getActivity(), getString(R.string.please_select_manager_name));
                return;
            }
            if (locationEdit.getText().toString().trim().isEmpty()) {
                CommonUtils.showToast(getActivity(), getString(R.string.please_select_location));
                return;
            }
            if (divisionEdit.getText().toString().trim().isEmpty()) {
                CommonUtils.showToast(getActivity(), getString(R.string.please_select_division));
                return;
            }
            int selectedRadioBtnId = expenseTypeGroup.getCheckedRadioButtonId();
            // -1 is RadioGroup's value when no button is checked.
            if (selectedRadioBtnId == -1) {
                CommonUtils.showToast(getActivity(), getString(R.string.please_select_expense_type));
                return;
            }

            saveSettings();
        }
    }

    private void saveSettings() {
        DefaultSettings settings = new DefaultSettings();
        settings.setManager_Name(managerNameEdit.getText().toString().trim());
        // The full name is the trimmed manager text with a string resource appended.
        settings.setManager_Full_Name(managerNameEdit.getText().toString().trim() + getString(R.string.gci_com));
        // The budget code is always sent empty; the code loaded from the server is only stored
        // locally in onSaveResult.
        settings.setBudget_Code("");
        // Any state other than billable checked sends non-billable; the validation above has
        // already ensured that some button is checked.
        settings.setExpense_Type(getString(radioBillable.isChecked() ? R.string.billable : R.string.non_billable));
        settings.setDivision(divisionEdit.getText().toString().trim());
        settings.setLocation(locationEdit.getText().toString().trim());
        settings.setLog_User(SessionManager.getInstance(getActivity()).getUserId());
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
        apiService = RetrofitClient.createApi(getActivity());
        disposables.add(apiService.saveDefaultSettings(settings)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onSaveResult, this::onError));
    }


    /**
     * Shared failure handler: dismisses the progress dialog and passes the error to the
     * application-level handler when one is available.
     */
    private void onError(Throwable t) {
        ExpenseUtils.dismissProgressDialog();
        if (getExpenseApplication() != null) {
            getExpenseApplication().handleError(t);
        }
    }

    private void onSaveResult(com.mivaren.collpay.models.Result result) {
        try {
            // getResult() here is the boolean success flag of the save response.
            if (result.getResult()) {
                // Clearing first drops any keys not rewritten below; commit writes synchronously,
                // before the session is updated.
                prefsEditor.clear();
                prefsEditor.putString("manager", managerNameEdit.getText().toString().trim());
                prefsEditor.putString("location", locationEdit.getText().toString().trim());
                prefsEditor.putString("division", divisionEdit.getText().toString().trim());
                prefsEditor.putString("expense", radioBillable.isChecked() ? getString(R.string.billable) : getString(R.string.non_billable));
                prefsEditor.commit();

                // Manager name and manager ID both receive the same field text.
                SessionManager.getInstance(getActivity()).setManagerName(managerNameEdit.getText().toString().trim());
                SessionManager.getInstance(getActivity()).setManagerId(managerNameEdit.getText().toString().trim());
                SessionManager.getInstance(getActivity()).setLocation(locationEdit.getText().toString().trim());
                SessionManager.getInstance(getActivity()).setDivision(divisionEdit.getText().toString().trim());
                SessionManager.getInstance(getActivity()).setExpenseType(radioBillable.isChecked() ? getString(R.string.billable) : getString(R.string.non_billable));
                // budgetCode is assigned only in onSettingsLoaded; without it the stored code stays.
                if (budgetCode != null)
                    SessionManager.getInstance(getActivity()).setBudgetCode(budgetCode.trim());
                // Default settings are now saved
                SessionManager.getInstance(getActivity()).setDefaultSettingsPending(false);

                CommonUtils.showToast(getActivity(), getString(R.string.setting_updated));

                // Navigation happens only after a successful save; a failed save keeps the form in
                // place for another attempt.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, new FragLanding());
                transaction.commit();
            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.please_retry_again));
            }
        } catch (Exception exception) {
            Log.i(TAG, exception.getMessage(), exception);
        } finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }

    private void onSettingsLoaded(ResponseResultObject response) {
        try {
            // Only a hasError of "false" in any case fills the form; a server value that is blank
            // after trimming leaves the current field text as it is.
            if (response.getHasError().equalsIgnoreCase("false")) {
                if (!response.getResult().getManager_Name().trim().isEmpty()) {
                    managerNameEdit.setText(response.getResult().getManager_Name().trim());
                }
                if (!response.getResult().getDivision().trim().isEmpty())
                    divisionEdit.setText(response.getResult().getDivision().trim());
                if (!response.getResult().getLocation().trim().isEmpty())
                    locationEdit.setText(response.getResult().getLocation().trim());
                // After a successful load budgetCode is non-null, so onSaveResult stores it even
                // when it is empty.
                budgetCode = !response.getResult().getBudget_Code().trim().isEmpty() ?
                        response.getResult().getBudget_Code().trim() : "";
                RadioButton radioButton;
                // The expense type is compared, ignoring case, with the billable and non-billable
                // strings; any other value leaves both buttons unchecked.
                if (response.getResult().getExpense_Type().equalsIgnoreCase(getString(R.string.billable))) {
                    radioButton = radioBillable;
                } else if (response.getResult().getExpense_Type().equalsIgnoreCase(getString(R.string.non_billable))) {
                    radioButton = radioNonBillable;
                } else {
                    // Returning here still runs the finally block, so the fields are enabled and
                    // the dialog dismissed.
                    return;
                }
                radioButton.setChecked(true);

            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.please_retry_again));
            }
        } catch (Exception exception) {
            Log.i(TAG, "handleGetSettings() " + exception.getMessage(), exception);
        } finally {
            enableFields();
            ExpenseUtils.dismissProgressDialog();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight so their callbacks do not run on a destroyed
        // fragment.
        disposables.dispose();
    }
}
