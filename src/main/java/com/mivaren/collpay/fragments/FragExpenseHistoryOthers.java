/*
 * Shows expenses loaded from getExpenseList for whatever status list it is given, up to 100 rows.
 * The fragment runs its own non-cancelable ProgressDialog through showProgress and hideProgress.
 * onCreateView starts a fetch with the empty statusFilter, and onActivityResult starts one with
 * the dates and statuses returned in the intent. handleResponse or onFetchError then chooses
 * between the list and the empty view and closes the dialog. onDestroyView clears pending requests
 * and closes the dialog.
 */
package com.mivaren.collpay.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.adapters.ExpenseCardAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ExpenseList;
import com.mivaren.collpay.models.PageSettings;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class FragExpenseHistoryOthers extends BaseFragment {

    private CompositeDisposable disposables;


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.fabaddExpStatus)
    FloatingActionButton fabaddExpStatus;

    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    /**
     * Holds the dialog from the latest showProgress call, and hideProgress acts only on that one.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.cardOnBehalf)
    CardView cardOnBehalf;
    /**
     * Sent as given: no status is added, so the first fetch asks with an empty list.
     */
    private ArrayList<String> statusFilter = new ArrayList<>();

    public static FragExpenseHistoryOthers instance;

    private void setupViews(View view) {
        disposables = new CompositeDisposable();
        ButterKnife.bind(this, view);
        cardOnBehalf.setVisibility(View.GONE);

        fabaddExpStatus.setOnClickListener(view1 -> {
            if (!CommonUtils.checkInternetConnection(getActivity())) return;
            Intent intent = new Intent(getActivity(), ActAddNewExpense.class);
            startActivity(intent);
        });
    }

    /**
     * Closes the dialog before handing the error on, then makes the list visible and shows the
     * empty view.
     */
    private void onFetchError(Throwable throwable) {
        hideProgress();
        getExpenseApplication().handleError(throwable);
        listView.setVisibility(View.VISIBLE);
        CommonUtils.showView(rlEmpty);
    }

    private void handleResponse(ResponseResultArray response) {
        try {
            // Only "false", in any case, fills the list. Any other flag shows the empty view while
            // the list stays hidden from the fetch, and a null flag throws into the catch below.
            if (response.getHasError().equalsIgnoreCase("false")) {
                ArrayList<Result> list = new ArrayList<>();
                for (Result item : response.getResult()) {
                    list.add(item);
                }

                ExpenseCardAdapter adapter = new ExpenseCardAdapter(getActivity(), list);

                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);

                if (!list.isEmpty())
                    CommonUtils.hideView(rlEmpty);
                else
                    CommonUtils.showView(rlEmpty);
            } else {
                CommonUtils.showView(rlEmpty);
            }
        } catch (Exception ex) {
            Log.e("FragExpenseOthers", "handleResponse(): " + ex.getMessage(), ex);
            listView.setVisibility(View.VISIBLE);
            CommonUtils.showView(rlEmpty);
        } finally {
            hideProgress();

        }
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays until hideProgress runs from a
     * handler or from onDestroyView.
     */
    private void showProgress(int messageResId) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(messageResId));
        progressDialog.show();
    }

    /**
     * With fromSorting false, Vou_Start_Date descending is sent; with true, the given pair is
     * sent, e.g. (..., "Amount", "ascending", true) sends Amount ascending.
     */
    public void fetchOthersExpenses(String fromDate, String toDate, ArrayList<String> status, String sortBy, String sortDirection, boolean fromSorting) {
        if (!CommonUtils.checkInternetConnection(getActivity())) return;

        // Stays hidden until a handler makes it visible again; a response whose flag is not
        // "false" leaves it hidden.
        listView.setVisibility(View.GONE);
        showProgress(R.string.please_wait);
        ExpenseApi apiService = RetrofitClient.createApi(getActivity());

        ExpenseList expenses = new ExpenseList();
        expenses.setVou_Sr_No("");
        expenses.setStatus(status);
        expenses.setFromDate(fromDate);
        expenses.setToDate(toDate);

        PageSettings pageSettings = new PageSettings();
        pageSettings.setPageIndex(0);
        pageSettings.setPageSize(100);

        if (!fromSorting) {
            pageSettings.setSortBy("Vou_Start_Date");
            pageSettings.setSortDirection("descending");
        } else {
            pageSettings.setSortBy(sortBy);
            pageSettings.setSortDirection(sortDirection);
        }


        expenses.setPageSettings(pageSettings);
        disposables.add(apiService.getExpenseList(expenses)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> handleResponse(result),
                        throwable -> onFetchError(throwable)));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_expense_history, container, false);
        instance = this;
        setupViews(view);
        fetchOthersExpenses("", "", statusFilter, "", "", false);
        return view;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        // The dialog is closed here as well, so a request cancelled by clear, whose handlers never
        // run, does not leave it showing.
        hideProgress();
        super.onDestroyView();
    }

    public void hideProgress() {
        // Returns early when no dialog was shown or it is already closed, so a second call, such
        // as from handleResponse followed by onDestroyView, does nothing.
        if (progressDialog == null || !progressDialog.isShowing()) return;
        // Exceptions from cancel are logged, not thrown, so the callers in finally blocks and in
        // onDestroyView go on.
        try {
            progressDialog.cancel();
        } catch (Exception e) {
            Log.e("FragExpenseOthers", "Error while hiding dialog: ", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK fetches again, using the returned dates and status
        // list with the default sort.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String fromDate = data.getStringExtra("fromDate");
                    String toDate = data.getStringExtra("toDate");
                    ArrayList<String> status = data.getStringArrayListExtra("status");
                    fetchOthersExpenses(fromDate, toDate, status, "", "", false);

                }
                break;
        }
    }

}
