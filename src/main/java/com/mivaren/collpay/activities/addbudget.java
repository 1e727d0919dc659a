/*
 * Lets the user choose a business unit, client and department from three chained spinners and
 * hands a code string back to the caller. onCreate loads the BU list; choosing a BU loads that
 * BU's client and department lists; the add button checks all three choices and returns the codes
 * in their labels joined as "BU-client-dept". Each list starts with a prompt row at position 0,
 * which the selection listener and validateSelections treat as nothing chosen. All requests share
 * budgetDisposables, which are disposed in onDestroy.
 */
package com.mivaren.collpay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class addbudget extends BaseActivity {
    private static final String TAG = "AddBudgetActivity";
    private Spinner buSpinner;
    private Spinner clientSpinner;
    private Spinner deptSpinner;


    /**
     * Holds the BU, client and department requests; disposed in onDestroy so no handler runs after
     * the screen is gone.
     */
    private CompositeDisposable budgetDisposables;
    private ExpenseApi budgetApiService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_budget);
        findViewById(R.id.btnBack).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tvHeader)).setText(R.string.add_budget_code);

        buSpinner = findViewById(R.id.spinBU);
        deptSpinner = findViewById(R.id.spindept);
        clientSpinner = findViewById(R.id.spinclient);
        Button btnadd=findViewById(R.id.btnaddbudget);

        budgetDisposables = new CompositeDisposable();
        budgetApiService = RetrofitClient.createApi(this);
        // Hidden by handleBuList or handleError, whichever runs.
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
        budgetDisposables.add(budgetApiService.getBudgetUnits().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleBuList, this::handleError));

        btnadd.setOnClickListener(view -> {
            // Stops here after a toast naming the first unset spinner.
            if (!validateSelections()) {
                return;
            }

            String bu = buSpinner.getSelectedItem().toString();
            String client = clientSpinner.getSelectedItem().toString();
            String dept = deptSpinner.getSelectedItem().toString();

            // Each label must hold its code in parentheses; the text between the first "(" and the
            // first ")" is taken. E.g. "Retail (R10)", "Acme (C7)" and "Sales (D2)" give
            // "R10-C7-D2".
            String buCode = bu.substring(bu.indexOf("(") + 1, bu.indexOf(")"));
            String clientCode = client.substring(client.indexOf("(") + 1, client.indexOf(")"));
            String deptCode = dept.substring(dept.indexOf("(") + 1, dept.indexOf(")"));

            Intent intent=new Intent(this, mainFormActivity.class);
            String value=buCode+ "-" + clientCode + "-" + deptCode;
            intent.putExtra("VALUE",value);
            // The caller reads the joined code from the "VALUE" extra along with RESULT_OK.
            setResult(RESULT_OK,intent);
            finish();


        });

        buSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the prompt row; emptying both dependent spinners leaves them with
                // no selection, which validateSelections rejects.
                if (position == 0) {
                    // first (empty) item is selected.
                    ArrayList<String> emptyList = new ArrayList<>(0);
                    clientSpinner.setAdapter(createSpinnerAdapter(emptyList));
                    deptSpinner.setAdapter(createSpinnerAdapter(emptyList));

                } else {
                    // One dialog covers both requests; each handler dismisses it, so it closes
                    // when the first of the two returns.
                    ExpenseUtils.showProgressDialog(addbudget.this, getString(R.string.loading));
                    String item = parent.getSelectedItem().toString();
                    // The BU code comes out of the parentheses the same way as on add.
                    String buNum = item.substring(item.indexOf("(") + 1, item.indexOf(")"));
                    Log.d(TAG, "Fetching data for BU : " + buNum);
                    budgetDisposables.add(budgetApiService.getClientDescriptions(buNum).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::handleClientList, this::handleClientError));
                    budgetDisposables.add(budgetApiService.getDepartmentDescriptions(buNum).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::handleDeptList, this::handleClientError));
                }
            }
            // Rebuilds the client spinner with the prompt first and each result's prop2 after it;
            // if reading the results throws, the error is logged and the old adapter stays.
            private void handleClientList(ResponseResultArray response){
                ExpenseUtils.dismissProgressDialog();
                Log.d(TAG, "handleClientDesc() : Response: " + response.toString());
                List<String> cliList = new ArrayList<>();
                cliList.add(getString(R.string.select_client_description));
                try {
                    for (Result c : response.getResult()) {
                        Log.i(TAG, "Client: " + c.getProp2());
                        cliList.add(c.getProp2());
                    }
                    clientSpinner.setAdapter(createSpinnerAdapter(cliList));
                } catch (Exception e) {
                    Log.e(TAG, "ClientDesc " + "handleClientDesc(): " + e.getMessage(), e);
                }
            }
            // Same steps as handleClientList, for the department spinner.
            private void handleDeptList (ResponseResultArray response) {
                ExpenseUtils.dismissProgressDialog();
                Log.d(TAG, "handleDEPT() : Response: " + response.toString());
                List<String> deptList = new ArrayList<>();
                deptList.add(getString(R.string.select_department_description));

                try {
                    for (Result b : response.getResult()) {
                        Log.i(TAG, "Dept : " + b.getProp2());
                        deptList.add(b.getProp2());
                    }
                    deptSpinner.setAdapter(createSpinnerAdapter(deptList));
                } catch (Exception e) {
                    Log.e(TAG, "handleDEPT(): " + e.getMessage(), e);
                }

            }
            // Shared error path of the client and department requests.
            private void handleClientError(Throwable error) {
                Log.e(TAG, "ClientDesc " + "handleError(): " + error.getMessage(), error);
                ExpenseUtils.dismissProgressDialog();
                getExpenseApp().handleError(error);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Error path of the BU request; dismisses the dialog shown in onCreate.
     */
    private void handleError(Throwable t) {
        ExpenseUtils.dismissProgressDialog();
        Log.e(TAG, "BU " + "handleError(): " + t.getMessage(), t);
        getExpenseApp().handleError(t);
    }

    @Override
    protected void onDestroy() {
        budgetDisposables.dispose();
        super.onDestroy();
    }

    private ArrayAdapter createSpinnerAdapter(List<String> itemList) {
        return new ArrayAdapter<>(this, R.layout.form_spinner_list_row, itemList);
    }

    /**
     * Fills the BU spinner with the prompt row at 0 and then each result's prop2, so real units
     * start at position 1.
     */
    private void handleBuList(ResponseResultArray ts){
        ExpenseUtils.dismissProgressDialog();
        List<String> bulist = new ArrayList<>();

        bulist.add(getString(R.string.select_bu_description));
        try {
            for (Result b : ts.getResult()) {
                Log.i("DataRetro1: ", "" + b.getProp1());
                Log.i("DataRetro2: ", "" + b.getProp2());
                bulist.add(b.getProp2());
            }
            buSpinner.setAdapter(createSpinnerAdapter(bulist));
        } catch (Exception e) {
            Log.e(TAG, "handleBU(): " + e.getMessage(), e);
        }
    }

    /**
     * Checks BU, client, then department, in that order; the first at position 0 or below (prompt
     * or no selection) has its prompt string toasted and false is returned. E.g. a chosen BU with
     * the client still on its prompt gives the select_client_description toast.
     */
    private boolean validateSelections() {
        int msgRes=0;

        if (buSpinner.getSelectedItemPosition() <= 0) {
            msgRes=R.string.select_bu_description;
        } else if (clientSpinner.getSelectedItemPosition() <= 0) {
            msgRes=R.string.select_client_description;
        } else if (deptSpinner.getSelectedItemPosition() <= 0) {
            msgRes=R.string.select_department_description;
        } else {
            return true;
        }
        CommonUtils.showToast(this, getString(msgRes));
        return false;
    }
}
