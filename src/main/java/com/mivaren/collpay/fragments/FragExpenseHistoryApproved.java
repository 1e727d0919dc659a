/*
 * Shows the user's completed expenses in a list. When its view is created it requests up to 100
 * expenses whose status list is "Completed", newest start date first, and when a filter screen
 * returns with request code 1 and a success result it requests again with that screen's dates and
 * statuses. Calls run on an IO thread and report back on the main thread to handleResponse or
 * handleError, which fill the list or show the empty view and close the progress dialog. Pending
 * calls are dropped when the view is destroyed.
 */
package com.mivaren.collpay.fragments;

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
import com.mivaren.collpay.utility.ExpenseUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class FragExpenseHistoryApproved extends BaseFragment {
    /**
     * Each onCreateView overwrites this, so it holds the most recent fragment whose view was
     * created, until that fragment is destroyed.
     */
    public static FragExpenseHistoryApproved instance;
    /**
     * Created in initViews on each view creation and cleared in onDestroyView, which disposes
     * pending calls so their handlers do not run against a torn-down view.
     */
    private CompositeDisposable subscriptions;
    @BindView(R.id.cardOnBehalf)
    CardView cardOnBehalf;
    @BindView(R.id.fabaddExpStatus)
    FloatingActionButton fabaddExpStatus;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    /**
     * Reused across view re-creations, so it is cleared before each initial load.
     */
    private ArrayList<String> statusList = new ArrayList<>();

    private void initViews(View view) {
        this.subscriptions = new CompositeDisposable();
        ButterKnife.bind(this, view);
        this.cardOnBehalf.setVisibility(View.GONE);
        // The button opens the new-expense screen; this fragment does not reload on its return.
        this.fabaddExpStatus.setOnClickListener(v -> startActivity(new Intent(getActivity(), ActAddNewExpense.class)));
    }

    private void handleError(Throwable error) {
        // The list is shown again because loadExpenses hid it before the call.
        this.listView.setVisibility(View.VISIBLE);
        ExpenseUtils.dismissProgressDialog();
        CommonUtils.showView(this.rlEmpty);
        getExpenseApplication().handleError(error);
    }

    private void handleResponse(ResponseResultArray result) {
        try {
            // hasError is compared as a string, ignoring case, so any value other than "false" is
            // treated as an error and shows the empty view.
            if (result.getHasError().equalsIgnoreCase("false")) {
                ArrayList<Result> list = new ArrayList();
                for (Result result1 : result.getResult()) {
                    list.add(result1);
                }
                // A fresh adapter replaces the old one on every response, so results never pile up
                // across reloads.
                this.listView.setAdapter(new ExpenseCardAdapter(getActivity(), list));
                this.listView.setVisibility(View.VISIBLE);
                // The list stays visible even when empty; rlEmpty is shown over the empty state.
                if (!list.isEmpty()) {
                    CommonUtils.hideView(this.rlEmpty);
                } else {
                    CommonUtils.showView(this.rlEmpty);
                }
            } else {
                CommonUtils.showView(this.rlEmpty);
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            CommonUtils.showView(this.rlEmpty);
            Log.e("FragExpenseApproved", "handleResponse" + e.getMessage());
        } catch (Exception e2) {
            Log.e("FragExpenseApproved", "handleResponse" + e2.getMessage());
        } finally {
            // Runs on every path, so the progress dialog opened by loadExpenses always closes once
            // a response arrives.
            ExpenseUtils.dismissProgressDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_expense_history, container, false);
        // Set before the first load so other code can reach the fragment while its request is
        // running.
        instance = this;
        initViews(view);
        this.statusList.clear();
        loadExpenses("", "", this.statusList, "", "", false);
        return view;
    }

    @Override
    public void onDestroyView() {
        this.subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cleared only if no newer fragment has taken the slot since.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; the returned status list is passed on and gets "Completed"
        // appended to it.
        if (requestCode == 1 && resultCode == -1) {
            loadExpenses(data.getStringExtra("fromDate"), data.getStringExtra("toDate"), data.getStringArrayListExtra("status"), "", "", false);
        }
    }

    public void loadExpenses(String fromDate, String toDate, ArrayList<String> arrayList, String column, String item, boolean isSort) {
        // With no connection nothing is requested and the list keeps its current contents.
        if (CommonUtils.checkInternetConnection(getActivity())) {
            // This changes the caller's list in place. onCreateView clears statusList first, so it
            // holds one "Completed".
            arrayList.add("Completed");
            // Hidden while loading; handleResponse or handleError makes it visible again.
            this.listView.setVisibility(View.GONE);
            ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.loading));
            ExpenseApi service = RetrofitClient.createApi(getActivity());
            ExpenseList expenseList = new ExpenseList();
            expenseList.setVou_Sr_No("");
            expenseList.setStatus(arrayList);
            expenseList.setFromDate(fromDate);
            expenseList.setToDate(toDate);
            PageSettings pageSettings = new PageSettings();
            // Page 0 with size 100 means only the first 100 matches are ever shown.
            pageSettings.setPageIndex(0);
            pageSettings.setPageSize(100);
            // Without isSort the order is fixed to start date, newest first; with it, column is
            // the sort field and item the direction.
            if (!isSort) {
                pageSettings.setSortBy("Vou_Start_Date");
                pageSettings.setSortDirection("descending");
            } else {
                pageSettings.setSortBy(column);
                pageSettings.setSortDirection(item);
            }
            expenseList.setPageSettings(pageSettings);
            // subscribeOn moves the request to an IO thread and observeOn brings both callbacks to
            // the main thread, where they may touch views.
            this.subscriptions.add(service.getExpenseList(expenseList).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(this::handleResponse, this::handleError));
        }
    }
}
