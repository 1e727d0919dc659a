/*
 * Search screen with two modes chosen by the TYPE extra: type 0 searches the managers of a given
 * client, and type 1 searches clients. initViews builds one shared results list and adapter. Then
 * the mode's init method sets the hint, the search-button handler and the row-click handler, and
 * in client mode also a text watcher. Picking a manager opens getJournalActivity with request code
 * 2, and onActivityResult forwards its VALUE, managerID and JSONVALUE back to this screen's
 * caller. Picking a client returns the client's name and code directly and stores its client and
 * org ids in SessionManager.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.SearchManagerNameAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.form.Air;
import com.mivaren.collpay.models.CMSClientDetails;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class searchManager extends BaseActivity {
    private TextView noDataView;
    private RelativeLayout searchLayout;
    private ArrayList<Result> results;
    private SearchManagerNameAdapter adapter;

    /**
     * Parcelable form data read from the extras in manager mode and passed on unchanged to
     * getJournalActivity.
     */
    protected FormIntentData formIntentData;

    /**
     * Set only in manager mode and used as the client filter for every manager search.
     */
    private String clientId;
    private String expenseType;

    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.edt_search) EditText mSearchEdt;

    public void initViews() {
        mSearchEdt.getKeyListener();
        noDataView = findViewById(R.id.tv_no_data);

        // Without extras, results and adapter are never created and the back button gets no
        // handler.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.e("SearchManager", "Bundle is null. Cannot proceed.");
            return;
        }
        int searchType = extras.getInt("TYPE");
        results = new ArrayList<>(0);
        adapter = new SearchManagerNameAdapter(results, this);
        listView.setAdapter(adapter);

        // Initialize API
        RetrofitClient.createApi(this);

        // A missing TYPE reads as 0 and so selects manager search; any value other than 0 or 1
        // installs no search handlers.
        if (searchType == 0) {
            initManagerSearch(extras);
        }
        if (searchType == 1) {
            initClientSearch();
        }

        findViewById(R.id.btnBack).setOnClickListener(v -> {
            ExpenseUtils.hideKeyboard(searchManager.this, mSearchEdt);
            finish();
        });
    }

    private void initManagerSearch(Bundle extras) {
        mSearchEdt.setHint(R.string.search_manager);
        clientId = extras.getString("CLIENT_ID");
        expenseType = extras.getString("EXPENSE_TYPE");
        formIntentData =  (FormIntentData) extras.getParcelable("mFormIntentData");


        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Manager_Name is read from First_Name, which searchManagers fills from each result's
            // full name. The client name and code come from the CName and CLIENT_ID extras;
            // CLIENT_ID is the same id that filters the search.
            Intent i = new Intent(searchManager.this, getJournalActivity.class);
            i.putExtra("Manager_ID", results.get(position).getManager_ID());
            i.putExtra("Manager_Name", results.get(position).getFirst_Name());
            i.putExtra("EXPENSE_TYPE", expenseType);
            i.putExtra("mFormIntentData", formIntentData);
            i.putExtra("IPC_KEY_CLIENT_NAME", extras.getString("CName"));
            i.putExtra("IPC_KEY_CLIENT_CODE", extras.getString("CLIENT_ID"));
            // onActivityResult forwards the journal screen's result only for this request code 2.
            startActivityForResult(i, 2);
        });

        searchLayout = findViewById(R.id.relLaySearch);
        // Manager mode searches only from this button, not while typing, and trims the query
        // first; an empty query shows a toast instead.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String query = mSearchEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    ExpenseUtils.hideKeyboard(searchManager.this, mSearchEdt);
                    results.clear();
                    adapter.notifyDataSetChanged();
                    noDataView.setVisibility(View.GONE);
                    searchManagers(query);
                } else {
                    Toast.makeText(searchManager.this, "Please enter a manager name", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void initClientSearch() {
        mSearchEdt.setHint(R.string.search_client);

        mSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on each edit once the raw text has three or more characters, clearing
                // old rows first; the button below trims the text and searches for any non-empty
                // query.
                int stringLength = s.toString().length();
                if (stringLength > 2) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        ExpenseUtils.hideKeyboard(searchManager.this, mSearchEdt);
                        results.clear();
                        adapter.notifyDataSetChanged();
                        noDataView.setVisibility(View.GONE);
                        searchClients(s.toString());
                    } else {
                        Toast.makeText(searchManager.this, "Please enter a client name", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        listView.setOnItemClickListener((parent, view, position, id) -> {
            ExpenseUtils.hideKeyboard(searchManager.this, mSearchEdt);
            Result result = results.get(position);
            Log.d("SearchManager", "Selected ClientID : " + result.getClient_code());
            Log.d("SearchManager", "Selected Name : " + result.getClient_Name());
            // Returns the name as VALUE and the code as ID to the caller; the mainFormActivity
            // component launches nothing.
            Intent i = new Intent(searchManager.this, mainFormActivity.class);
            i.putExtra("VALUE", result.getClient_Name() );
            i.putExtra("ID", result.getClient_code() );
            setResult(Activity.RESULT_OK, i);
            // The chosen row's client id and org id go to SessionManager, not into the result
            // intent.
            CMSClientDetails cmsClientDetails = new CMSClientDetails();
            cmsClientDetails.setClientID(result.getClient_id());
            cmsClientDetails.setOrgID(result.getOrg_id());
            SessionManager.getInstance(getApplicationContext()).setCmsClientDetails(cmsClientDetails);
            finish();

        });

        searchLayout = findViewById(R.id.relLaySearch);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String query = mSearchEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    ExpenseUtils.hideKeyboard(searchManager.this, mSearchEdt);
                    results.clear();
                    adapter.notifyDataSetChanged();
                    noDataView.setVisibility(View.GONE);
                    searchClients(query);
                } else {
                    Toast.makeText(searchManager.this, "Please enter a client name", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Asks for the managers of clientId that match query, and returns silently when offline. Every
     * callback path closes the progress dialog opened here; matching rows are appended to results
     * before updateResults refreshes the view.
     */
    private void searchManagers(String query) {
        if (!CommonUtils.checkInternetConnection(searchManager.this)) {
            return;
        }
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
        RetrofitClient.createRetrofit(searchManager.this).create(ExpenseApi.class).getClientManagers(clientId, query).enqueue(new Callback<ResponseResultArray>() {
            @Override
            public void onResponse(Call<ResponseResultArray> call, Response<ResponseResultArray> callResponse) {
                ResponseResultArray response = callResponse.body();
                // Retrofit returns a null body for unsuccessful HTTP responses, so HTTP errors end
                // here with a generic toast rather than in onFailure.
                if (response == null) {
                    ExpenseUtils.dismissProgressDialog();
                    Toast.makeText(searchManager.this, "Error occurred, please try again.", Toast.LENGTH_LONG).show();
                    return;
                }

                Result[] resultArray = response.getResult();
                if (resultArray != null && resultArray.length > 0) {
                    for (Result result : resultArray) {
                        // Copies the full name into First_Name, the field the row-click handler
                        // sends on as Manager_Name.
                        result.setFirst_Name(result.getFullName());
                        result.setManager_ID(result.getManager_ID());
                        results.add(result);
                    }
                }
                ExpenseUtils.dismissProgressDialog();
                updateResults();
            }

            @Override
            public void onFailure(Call<ResponseResultArray> call, Throwable t) {
                ExpenseUtils.dismissProgressDialog();
                Log.e("SearchManager", "Search Manager : handleError(): " + t.getMessage());
                getExpenseApp().handleError(t);
            }
        });
    }

    /**
     * Same flow as searchManagers, but the request depends only on the query, not on clientId.
     */
    private void searchClients(String query) {
        if (!CommonUtils.checkInternetConnection(searchManager.this)) {
            return;
        }
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
        RetrofitClient.createRetrofit(searchManager.this).create(ExpenseApi.class).searchClients( query).enqueue(new Callback<ResponseResultArray>() {
            @Override
            public void onResponse(Call<ResponseResultArray> call, Response<ResponseResultArray> callResponse) {
                ResponseResultArray response = callResponse.body();
                if (response == null) {
                    ExpenseUtils.dismissProgressDialog();
                    Toast.makeText(searchManager.this, "Error occurred, please try again.", Toast.LENGTH_LONG).show();
                    return;
                }

                Result[] resultArray = response.getResult();
                if (resultArray != null && resultArray.length > 0) {
                    for (Result result : resultArray) {
                        // Client rows reuse the manager fields: the client name goes into
                        // First_Name and the client code into Manager_ID, so both modes fill the
                        // same Result fields.
                        result.setFirst_Name(result.getClient_Name());
                        result.setManager_ID(result.getClient_code());
                        result.setOrg_id(result.getOrg_id());
                        result.setClient_id(result.getClient_id());
                        results.add(result);
                    }
                }
                ExpenseUtils.dismissProgressDialog();
                updateResults();
            }

            @Override
            public void onFailure(Call<ResponseResultArray> call, Throwable t) {
                ExpenseUtils.dismissProgressDialog();
                Log.e("SearchManager", "Search Manager : handleError(): " + t.getMessage());
                getExpenseApp().handleError(t);
            }
        });
    }

    /**
     * Shows the no-data text when nothing was found; otherwise shows the list and notifies the
     * adapter of the appended rows.
     */
    private void updateResults() {
        if (results.isEmpty()) {
            noDataView.setText(R.string.no_data_available);
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the journal screen started with request code 2 are forwarded; a
        // cancelled child leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Intent i = new Intent(getApplicationContext(), Air.class);
            i.putExtra("VALUE", data.getStringExtra("VALUE"));
            i.putExtra("managerID", data.getStringExtra("managerID"));
            i.putExtra("JSONVALUE", data.getStringExtra("JSONVALUE"));
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout first, then ButterKnife binding, then initViews, which needs the bound list and
        // search field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_manager);
        ButterKnife.bind(this);
        initViews();

    }
}
