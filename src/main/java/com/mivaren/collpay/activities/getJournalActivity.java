/*
 * Lists the contact journals for one manager and hands the chosen ones back to mainFormActivity as
 * an activity result. onResume calls loadData each time, which rebuilds the lists, adapter and API
 * client and then either restores a saved selection or fetches journals from the server.
 * JournalAdapter reports checked rows and delete taps back here. submitJournals posts the checked
 * rows, and returnToMainForm stores contactJournals under the "selectedJournals" preference before
 * finishing with RESULT_OK. Network calls subscribe on the io scheduler and deliver on the main
 * thread; deletion expects resultList and contactJournals to line up index by index.
 */
package com.mivaren.collpay.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.JournalAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.CMSBundleData;
import com.mivaren.collpay.models.CMSClientDetails;
import com.mivaren.collpay.models.ContactJournals;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getJournalActivity extends BaseActivity implements View.OnClickListener, JournalAdapter.OnDeleteListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Rows the adapter displays; loadData recreates it on each resume, and the handlers clear and
     * refill this same instance so the adapter keeps its reference.
     */
    List<Result> resultList;
    JournalAdapter journalAdapter;
    List<ContactJournals> selectedJournals;
    /**
     * Journals to submit or restore; it is serialized to the preference on return and after a
     * delete, and is indexed in parallel with resultList when deleting.
     */
    List<ContactJournals> contactJournals;
    ExpenseApi service;
    /**
     * Created once and reused across resumes so that onDestroy disposes every pending request.
     */
    private io.reactivex.disposables.CompositeDisposable journalDisposables;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnAdd)
    ImageView btnAdd;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.txtmanagername)
    TextView txtmanagername;
    String managerId;
    protected FormIntentData formData;
    String managerName;
    String expenseType;
    /**
     * Expense ID from the "mainID" extra; when non-empty it replaces the row's expense ID in
     * delete requests.
     */
    private String mainId = "";
    /**
     * Row awaiting a delete result; set in onDeleteClick and reset to -1 after a successful
     * removal, so a second result for the same tap removes nothing.
     */
    private int selectedPosition;

    @BindView(R.id.btnAddCJ)
    ImageView btnAddCJ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_journal);
        ButterKnife.bind(this);
        setupToolbar();
    }

    /**
     * Shared error sink for every request: it closes the progress dialog first so a failure never
     * leaves the screen blocked, then defers to the application's handler.
     */
    private void handleError(Throwable t) {
        ExpenseUtils.dismissProgressDialog();
        Log.d("GetJournalACT", "handleError(): " + t.getMessage());
        getExpenseApp().handleError(t);
    }

    private void openCmsApp() {
        // When the companion app is installed, it is launched with the client and contact as a
        // JSON extra; otherwise the user is sent to its store listing.
        if (isPackageInstalled(this, "com.mivaren.mycms")) {
            try {
                CMSBundleData cmsBundleData = new CMSBundleData();
                CMSClientDetails clientDetails = SessionManager
                        .getInstance(getApplicationContext())
                        .getCmsClientDetails();

                if (clientDetails != null) {
                    // An org ID of "0" is treated as unset and replaced by the "us_entr" default,
                    // as when no client details are stored.
                    cmsBundleData.setOrgID(
                            clientDetails.getOrgID().equalsIgnoreCase("0") ? "us_entr" : clientDetails.getOrgID()
                    );
                    cmsBundleData.setClientID(clientDetails.getClientID());
                } else {
                    cmsBundleData.setClientID(0);
                    cmsBundleData.setOrgID("us_entr");
                }

                cmsBundleData.setClientName(getIntent().getStringExtra("IPC_KEY_CLIENT_NAME"));
                cmsBundleData.setClientCode(getIntent().getStringExtra("IPC_KEY_CLIENT_CODE"));

                cmsBundleData.setContactName(getIntent().getStringExtra("Manager_Name"));
                cmsBundleData.setContactID(getIntent().getStringExtra("Manager_ID"));

                String gson = new Gson().toJson(cmsBundleData);
                Log.d("GetJournalACT", "CMS Data: " + gson);

                Intent intent = new Intent();
                intent.setClassName("com.mivaren.mycms", "com.mivaren.mycms.views.SplashActivity");
                intent.setAction("com.mivaren.mycms.IPC.FromCollPayApp");
                intent.setType("text/plain");
                intent.putExtra("com.mivaren.mycms.IPC.COLLPAY_DATA", gson);
                // Needed because the target runs in another app's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception ex) {
                Log.d("", "No Activity found to handle Intent");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivaren.mycms"));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivaren.mycms"));
                    startActivity(intent);
                }
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivaren.mycms"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivaren.mycms"));
                startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds contactJournals with one ContactJournals per checked row, then posts the whole
     * list. On success returnToMainForm closes the screen. With nothing checked it only shows a
     * toast.
     */
    private void submitJournals() {
        //convert selected journal items to contact journals
        selectedJournals = journalAdapter.getSelectedJournals();
        if (!selectedJournals.isEmpty()) {
            ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
            // The list is reused, so clearing it keeps rows from an earlier submit out of the
            // payload; both ID and JournalID take the row's journal ID.
            contactJournals.clear();
            for (ContactJournals journal : selectedJournals) {
                ContactJournals contactJournals1 = new ContactJournals();
                contactJournals1.setID(journal.getJournalID());
                contactJournals1.setExp_ID(journal.getExp_ID());
                contactJournals1.setExpense_Type(expenseType);
                contactJournals1.setUserid(SessionManager.getInstance(getApplicationContext()).getUserId());
                contactJournals1.setJournalID(journal.getJournalID());
                contactJournals1.setManagerID(journal.getManagerID());
                contactJournals1.setSNO(journal.getSNO());
                contactJournals1.setSubject(journal.getSubject());
                contactJournals1.setCrtd_Date(journal.getCrtd_Date());
                contactJournals1.setContact(journal.getContact());
                contactJournals.add(contactJournals1);
            }
            String gson = new Gson().toJson(contactJournals);
            Log.e("GetJournalACT", "Submitting Journals: " + gson);

            //use api to add contact journals
            journalDisposables.add(service.selectContactJournals(contactJournals).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::returnToMainForm, this::handleError));
        } else {
            CommonUtils.showToast(this, getString(R.string.please_select_manager_data));
        }
    }

    /**
     * Converts a date in "MMM dd, yyyy" form (month name in the default locale) to "yyyy-MM-dd".
     * If that parse fails, it tries the slash format; if both fail, it returns null.
     */
    private String formatDateMonthDay(String dateStr) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String finalDateStr = null;
        try {
            Date date = inputDateFormat.parse(dateStr);
            finalDateStr = outputDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Fall back to the "MM/dd/yyyy hh:mm:ss a" format
        if (TextUtils.isEmpty(finalDateStr)) {
            finalDateStr = formatDateSlash(dateStr);
        }
        return finalDateStr;
    }

    /**
     * Parses "MM/dd/yyyy hh:mm:ss a" with English AM/PM markers and keeps only the date part as
     * "yyyy-MM-dd"; returns null when parsing fails.
     */
    private String formatDateSlash(String dateStr) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String finalDateStr = null;
        try {
            Date date = inputDateFormat.parse(dateStr);
            finalDateStr = outputDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDateStr;
    }

    /**
     * Returns the resolved line item ID, or "0" for a duplicate item or when there is no form data.
     */
    private String prepareLineItem() {
        if (formData != null) {
            // A null flag counts as not duplicate, so only an explicit true forces "0".
            Boolean isDuplicate = formData.isLineItemDuplicate();
            if (isDuplicate == null || !isDuplicate) {
                return resolveLineItemId();
            }
        }
        return "0";
    }


    /**
     * Only called after formData has been checked for null. For example, mode "EDIT" with ID "42"
     * gives "42", mode "CLONE" gives "0" whatever the ID, and a null mode or null ID gives "0".
     */
    private String resolveLineItemId() {
        String id = formData.getID();
        String lastAction = formData.getMode();

        if (lastAction != null) {
            if (lastAction.equalsIgnoreCase("CLONE")) {
                return "0";
            } else {
                if (id != null) {
                    return id;
                } else {
                    return "0";
                }
            }
        } else {
            return "0";
        }
    }


    private void handleDeleteResult(Result result) {
        Log.e("GetJournalACT", "Is Journal deleted successfully: " + result.getResult());

        ExpenseUtils.dismissProgressDialog();

        // A false result leaves the list unchanged and shows nothing.
        if (result.getResult()) {
            if (selectedPosition != -1) {
                resultList.remove(selectedPosition);
                // Removing at the same index from both lists keeps them aligned; the preference is
                // then rewritten so a later restore no longer includes the deleted journal.
                contactJournals.remove(selectedPosition);
                selectedPosition = -1;
                saveSelectedJournals();

                journalAdapter.notifyDataSetChanged();
            }
            CommonUtils.showToast(this, getString(R.string.journal_deleted_successfully));

            //no journals left, return to the form
            if (resultList.isEmpty()) {
                // Passing null is fine because returnToMainForm ignores its argument.
                returnToMainForm(null);
            }
        }
    }

    /**
     * Read-only result handler: each server row is copied with Expense_Item_Id mapped to Exp_ID
     * and Contact_Journal mapped to JournalID, tagged with the current expense type and user ID.
     * This path shows no progress dialog, so none is dismissed.
     */
    private void handleJournalView(ResponseResultArray responseResultArray) {
        resultList.clear();
        Result results;
        Result resultToAdd;

        for (Result data : responseResultArray.getResult()) {
            results = data;
            resultToAdd = new Result();
            resultToAdd.setSNO(results.getSNO());
            resultToAdd.setManager_ID(results.getManager_ID());
            resultToAdd.setSubject(results.getSubject());
            resultToAdd.setCrtd_Date(results.getCrtd_Date());
            resultToAdd.setContact(results.getContact());
            resultToAdd.setID(results.getID());
            resultToAdd.setExp_ID(results.getExpense_Item_Id());
            resultToAdd.setExpense_Type(expenseType);
            resultToAdd.setUserid(SessionManager.getInstance(getApplicationContext()).getUserId());
            resultToAdd.setJournalID(results.getContact_Journal());
            Log.i("DataRetro", "" + results.getCrtd_Date());
            resultList.add(resultToAdd);
        }

        Log.d("GetJournalACT", "handleJournalVIEW(): list size: " + resultList.size());
        journalAdapter.notifyDataSetChanged();
    }

    /**
     * Also serves as the success callback for submit; the returned Result is not read. The JSON in
     * "JSONVALUE" is whatever contactJournals holds at this moment, and the same JSON is saved to
     * the preference.
     */
    private void returnToMainForm(Result data) {

        ExpenseUtils.dismissProgressDialog();

        Log.d("GetJournalACT", "handleJournals(): Manager ID: " + managerId);
        Intent intent = new Intent(getJournalActivity.this, mainFormActivity.class);
        intent.putExtra("VALUE", managerName);
        intent.putExtra("managerID", managerId);
        intent.putExtra("JSONVALUE", saveSelectedJournals());
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Edit-mode handler. It maps rows as in handleJournalView but sets ID to "", then switches
     * between the list and the "no data" view. With no rows it also hides the submit button, so
     * nothing can be submitted.
     */
    private void handleManagerJournals(ResponseResultArray responseResultArray) {
        resultList.clear();

        ExpenseUtils.dismissProgressDialog();

        Result results;
        Result resultToAdd;


        for (Result data : responseResultArray.getResult()) {
            results = data;
            resultToAdd = new Result();
            resultToAdd.setSNO(results.getSNO());
            resultToAdd.setManager_ID(results.getManager_ID());
            resultToAdd.setSubject(results.getSubject());
            resultToAdd.setCrtd_Date(results.getCrtd_Date());
            resultToAdd.setContact(results.getContact());
            resultToAdd.setID("");
            resultToAdd.setExp_ID(results.getExpense_Item_Id());
            resultToAdd.setExpense_Type(expenseType);
            resultToAdd.setUserid(SessionManager.getInstance(getApplicationContext()).getUserId());
            resultToAdd.setJournalID(results.getContact_Journal());
            Log.i("DataRetro", "" + results.getCrtd_Date());
            resultList.add(resultToAdd);
        }

        Log.d("GetJournalACT", "handleManagers(): list size: " + resultList.size());

        if (!resultList.isEmpty()) {
            journalAdapter.notifyDataSetChanged();
            recycler_view.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        } else {
            btnAdd.setVisibility(View.INVISIBLE);
            recycler_view.setVisibility(View.GONE);
            findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes contactJournals under the same preference key that loadData reads when "JSONVALUE" is
     * present, and returns the JSON for the result intent.
     */
    private String saveSelectedJournals() {
        String gson = new Gson().toJson(contactJournals);
        getExpenseApp().putPreference("selectedJournals", gson);
        return gson;
    }

    private void setupToolbar() {
        // Re-looks-up views ButterKnife has already bound; only the back button gets its listener
        // here, while the add buttons get theirs in loadData.
        btnBack= findViewById(R.id.btnBack);
        tvHeader= findViewById(R.id.tvHeader);
        tvHeader.setText(R.string.contact_journal);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            // Back returns RESULT_CANCELED without saving the selection.
            setResult(RESULT_CANCELED, new Intent(this, mainFormActivity.class));
            finish();
        }
    }

    /**
     * Runs on every onResume, recreating lists, adapter and API client, so on-screen
     * state is rebuilt each time. There are three paths: JSONVALUE restores the stored selection,
     * VIEWMODE fetches a read-only list, and otherwise journals are fetched for editing.
     */
    public void loadData() {

        resultList = new ArrayList<>();
        selectedJournals = new ArrayList<>();
        contactJournals = new ArrayList<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Created only once, unlike the lists, so requests started on earlier resumes stay tracked
        // for onDestroy.
        if (journalDisposables == null) {
            journalDisposables = new io.reactivex.disposables.CompositeDisposable();
        }
        service = RetrofitClient.createApi(this);

        journalAdapter = new JournalAdapter(resultList, this, this);
        recycler_view.setAdapter(journalAdapter);

        //get calendar to set the default date as today's date
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        Date date = calendar.getTime();
        final String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);

        btnAdd.setOnClickListener(v -> submitJournals());
        btnAddCJ.setOnClickListener(v -> openCmsApp());

        if (getIntent().hasExtra("mainID")) {
            mainId = getIntent().getStringExtra("mainID");
            Log.d("GetJournalACT", "Got the main ID: " + mainId);
        }
        Bundle bundle = getIntent().getExtras();
        // Assumes the launching intent carries extras; getExtras() is not null-checked before use.
        managerId = bundle.getString("Manager_ID");
        managerName = bundle.getString("Manager_Name");
        expenseType = bundle.getString("EXPENSE_TYPE");
        formData = bundle.getParcelable("mFormIntentData");

        Log.d("GetJournalACT", "Manager ID: " + managerId);
        Log.d("GetJournalACT", "Manager Name: " + managerName);
        Log.d("GetJournalACT", "EXPENSE_TYPE: " + expenseType);

        //set previously added journals
        if (getIntent().hasExtra("JSONVALUE")) {
            // Only the presence of "JSONVALUE" matters on this path; the journals themselves come
            // from the preference.
            String getData = getExpenseApp().getPreference("selectedJournals");
            txtmanagername.setText(managerName);
            // The same JSON is parsed twice: once by Gson into contactJournals and once by hand
            // into display rows, so both lists end up with the same order and length. The hand
            // parse reads Gson's field names ("journalID", "managerID", "Subject") and reuses
            // journalID as SNO.
            contactJournals = new Gson().fromJson(getData, new com.google.gson.reflect.TypeToken<List<ContactJournals>>() {
            }.getType());
            Log.i("contactJournals", getData + "");
            try {
                JSONArray jsonArr = new JSONArray(getData);
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    Result resultJournal = new Result();
                    resultJournal.setSNO(jsonObj.optString("journalID"));
                    resultJournal.setJournalID(jsonObj.optString("journalID"));
                    resultJournal.setManager_ID(jsonObj.optString("managerID"));
                    resultJournal.setSubject(jsonObj.optString("Subject"));
                    resultJournal.setCrtd_Date(jsonObj.optString("Crtd_Date"));
                    resultJournal.setContact(jsonObj.optString("Contact"));
                    resultList.add(resultJournal);
                }

                // A "mode" extra of "VIEW" (case-insensitive) hides delete; any other value or no
                // extra shows it.
                if (getIntent().hasExtra("mode") && getIntent().getStringExtra("mode").equalsIgnoreCase("VIEW")) {
                    journalAdapter.setDeleteVisible(false);
                } else {
                    journalAdapter.setDeleteVisible(true);
                }
                journalAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            //if we have viewmode info
            if (getIntent().hasExtra("VIEWMODE")) {
                //viewmode, show api information only
                journalDisposables.add(service.getJournals("3", bundle.getString("VIEWMODE"), bundle.getString("expenseID"))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleJournalView, this::handleError));
            } else {
                //edit mode, display add contact journal button and allow checkboxes
                btnAdd.setVisibility(View.VISIBLE);
                btnAddCJ.setVisibility(View.VISIBLE);
                journalAdapter.setCheckboxVisible(true);
                txtmanagername.setText(managerName);
                ExpenseUtils.showProgressDialog(getJournalActivity.this, getString(R.string.loading));

                // The body below reads formData without a null check, so this path needs the
                // "mFormIntentData" parcelable. Both dates go through formatDateMonthDay and are
                // sent as null if neither format parses.
                String lineItemToPass = prepareLineItem();

                // The LineItemID sent is the prepared ID when non-empty, otherwise "0".
                if (TextUtils.isEmpty(lineItemToPass)) {
                    lineItemToPass = "0";
                }

                com.google.gson.JsonObject body = new com.google.gson.JsonObject();
                body.addProperty("ManagerID", this.managerId);
                body.addProperty("LineItemID", lineItemToPass);
                body.addProperty("ExpenseDate", formatDateMonthDay(formData.getSelectedDate()));
                body.addProperty("LineItemDate", formatDateMonthDay(formData.getCalendarDate()));

                journalDisposables.add(service.getCmsJournals(body).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleManagerJournals, this::handleError));

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means data is fetched again when the user comes back from the companion
        // app.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The container may be null if the activity is destroyed before its first onResume.
        if (journalDisposables != null) {
            journalDisposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDeleteClick(int position) {
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));

        // Reads both lists at the same position, so contactJournals must hold at least position +
        // 1 entries, as it does after a restore.
        String journalId = resultList.get(position).getJournalID();
        String expenseId = contactJournals.get(position).getExp_ID();

        Log.d("GetJournalACT", "Deleting journal of ID : " + journalId);

        // Remembered so handleDeleteResult can remove the matching rows once the server confirms.
        selectedPosition = position;

        if (!TextUtils.isEmpty(mainId)) {
            expenseId = mainId;
        }

        Log.d("GetJournalACT", "Expense ID to delete the Journal: " + expenseId);

        journalDisposables.add(service.deleteJournalManager(expenseType, expenseId, journalId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleDeleteResult, this::handleError));
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package the package manager cannot
     * find, which is reported as false.
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
