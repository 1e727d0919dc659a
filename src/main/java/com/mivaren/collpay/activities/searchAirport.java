/*
 * Airport search screen: the user types or submits a query, matching airports appear in a list,
 * and the chosen one is returned to the activity that started this screen. onCreate sets the
 * layout and binds the list and search field; initViews then builds the shared results list and
 * adapter and, for search types 4 and 5, installs the search handlers. Both the text watcher and
 * the search button clear the list and call searchAirports, whose callback appends results and
 * calls updateResults to show either the list or a no-data message. Picking a row packs four
 * airport fields into one VALUE string and finishes with RESULT_OK.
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
import com.mivaren.collpay.adapters.SearchManagerDetailAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.form.Air;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class searchAirport extends BaseActivity {
    private TextView noDataView;
    private RelativeLayout searchLayout;
    /**
     * Backing list of the adapter: it is cleared before each search and filled by the response
     * callback, which Retrofit delivers on the main thread on Android.
     */
    private ArrayList<Result> results;

    private SearchManagerDetailAdapter adapter;


    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.edt_search) EditText mSearchEdt;

    public void initViews() {
        mSearchEdt.getKeyListener();
        noDataView = findViewById(R.id.tv_no_data);

        // Without extras the screen does nothing: results and adapter are never created, and the
        // back button is not wired.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.e("SearchAirport", "Bundle is null. Cannot proceed.");
            return;
        }
        // A missing TYPE reads as 0, which installs no search handlers.
        int searchType = extras.getInt("TYPE");
        results = new ArrayList<>(0);
        adapter = new SearchManagerDetailAdapter(results, this);
        listView.setAdapter(adapter);

        // Initialize API
        RetrofitClient.createApi(this);

        if (searchType == 4 || searchType == 5) {
            setupSearch(extras);
        }

        findViewById(R.id.btnBack).setOnClickListener(v -> {
            ExpenseUtils.hideKeyboard(searchAirport.this, mSearchEdt);
            finish();
        });
    }

    private void setupSearch(Bundle extras) {
        mSearchEdt.setHint(R.string.search_airport);
        extras.getString("Search_Airport");
        FormIntentData formIntentData =  extras.getParcelable("mFormIntentData");


        listView.setOnItemClickListener((parent, view, position, id) -> {
            Result result = results.get(position);
            // Joins four properties with "||" in the order 2, 1, 3, 4; for props A, B, C, D the
            // value is "B||A||C||D", which the receiver must split in that order.
            String airportCodeName = result.getProp2() + "||"+result.getProp1()+"||"+result.getProp3() + "||" + result.getProp4();

            // The intent only carries the result back to whichever activity started this screen;
            // its Air component is not used to launch anything.
            Intent i=new Intent(getApplicationContext(), com.mivaren.collpay.form.Air.class);

            i.putExtra("VALUE", airportCodeName);
            setResult(Activity.RESULT_OK, i);
            finish();

        });
        mSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Starts a new search on every edit once the raw, untrimmed text has three or more
                // characters; shorter text does nothing.
                int stringLength = s.toString().length();
                if (stringLength > 2) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        ExpenseUtils.hideKeyboard(searchAirport.this, mSearchEdt);
                        results.clear();
                        adapter.notifyDataSetChanged();
                        noDataView.setVisibility(View.GONE);
                        searchAirports(s.toString());
                    } else {
                        Toast.makeText(searchAirport.this, "Please enter a airport name", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        searchLayout = findViewById(R.id.relLaySearch);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button trims the text and searches for any non-empty query, even one shorter
                // than the watcher's three-character threshold.
                String query = mSearchEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    ExpenseUtils.hideKeyboard(searchAirport.this, mSearchEdt);
                    results.clear();
                    adapter.notifyDataSetChanged();
                    noDataView.setVisibility(View.GONE);
                    searchAirports(query);
                } else {
                    Toast.makeText(searchAirport.this, "Please enter a airport name", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Returns without a request when CommonUtils reports no connection. Otherwise, each of the
     * three callback paths dismisses the progress dialog opened here.
     */
    private void searchAirports(String query) {
        if (!CommonUtils.checkInternetConnection(searchAirport.this)) {
            return;
        }
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
        RetrofitClient.createRetrofit(searchAirport.this).create(ExpenseApi.class).searchAirports(query).enqueue(new Callback<ResponseResultArray>() {
            @Override
            public void onResponse(Call<ResponseResultArray> call, Response<ResponseResultArray> callResponse) {
                ResponseResultArray response = callResponse.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so server errors
                // land here with a generic toast rather than in onFailure.
                if (response == null) {
                    ExpenseUtils.dismissProgressDialog();
                    Toast.makeText(searchAirport.this, "Error occurred, please try again.", Toast.LENGTH_LONG).show();
                    return;
                }

                Result[] resultArray = response.getResult();
                // A null or empty result array adds nothing, and updateResults then shows the
                // no-data message.
                if (resultArray != null && resultArray.length > 0) {
                    for (Result result : resultArray) {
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
                Log.e("SearchAirport", "Search Airport : handleError(): " + t.getMessage());
                getExpenseApp().handleError(t);
            }
        });

    }

    /**
     * Switches between the no-data text and the list; the adapter is notified only when there are
     * rows to show, since the list is hidden otherwise.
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

        // Passes a VALUE received from a child started with request code 4 or 5 straight back to
        // this screen's caller.
        if (resultCode == Activity.RESULT_OK && (requestCode == 4 || requestCode == 5)) {
            Intent i = new Intent(getApplicationContext(), Air.class);
            i.putExtra("VALUE", data.getStringExtra("VALUE"));
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must exist before ButterKnife binds listView and mSearchEdt,
        // and initViews uses both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_manager);
        ButterKnife.bind(this);
        initViews();
    }
}
