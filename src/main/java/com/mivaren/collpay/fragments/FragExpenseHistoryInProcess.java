/*
 * Shows expenses loaded from getExpenseList for a status filter that always ends up containing
 * Approved. onCreateView binds the views, hides the on-behalf card and starts a fetch with the
 * statusFilter field at once. onActivityResult starts another fetch with the dates and statuses
 * from the returned intent. Each fetch hides the list, shows a progress dialog and delivers its
 * result to handleResponse or onFetchError on the main thread; both close the dialog and choose
 * between the list and the empty view. onDestroyView clears pending requests and resets the static
 * instance.
 */
package com.mivaren.collpay.fragments;

import android.app.Activity;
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

public class FragExpenseHistoryInProcess extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.fabaddExpStatus)
    FloatingActionButton fabaddExpStatus;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.cardOnBehalf)
    CardView cardOnBehalf;
    /**
     * Passed to fetchInProcessExpenses, which appends "Approved" to it when it is not already
     * present.
     */
    private ArrayList<String> statusFilter = new ArrayList<>();

    /**
     * Points at this fragment from onCreateView until onDestroyView, where it is reset only if no
     * newer fragment has replaced it.
     */
    public static FragExpenseHistoryInProcess instance;
    private CompositeDisposable disposables;


    private void setupViews(View view) {
        // Created here, before the first fetch in onCreateView adds a request to it.
        disposables = new CompositeDisposable();
        ButterKnife.bind(this, view);
        // The on-behalf card is hidden each time the view is created, and nothing in this class
        // shows it again.
        cardOnBehalf.setVisibility(View.GONE);

        fabaddExpStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.checkInternetConnection(getActivity())) return;
                Intent intent = new Intent(getActivity(), ActAddNewExpense.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Makes the list visible again, closes the dialog and shows the empty view, then hands the
     * error to the application handler.
     */
    private void onFetchError(Throwable throwable) {
        listView.setVisibility(View.VISIBLE);
        ExpenseUtils.dismissProgressDialog();
        CommonUtils.showView(rlEmpty);
        getExpenseApplication().handleError(throwable);

    }

    private void handleResponse(ResponseResultArray response) {
        try {
            // Only the text "false", in any case, fills the list. Any other value shows the empty
            // view and leaves the list hidden by the fetch. A null flag throws and shows the empty view.
            if (response.getHasError().equalsIgnoreCase("false")) {
                ArrayList<Result> list = new ArrayList<>();
                for (Result item : response.getResult()) {
                    list.add(item);
                }
                Log.d("FragExpenseInProcess", "" + response.getResult());

                // A new adapter for each response replaces the rows shown before rather than
                // adding to them.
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
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            Log.e("FragExpenseInProcess", "handleResponse" + ex.getMessage());
            CommonUtils.showView(rlEmpty);
        } catch (Exception e) {
            Log.e("FragExpenseInProcess", "handleResponse" + e.getMessage());
            CommonUtils.showView(rlEmpty);

        } finally {
            ExpenseUtils.dismissProgressDialog();

        }
    }


    /**
     * With fromSorting false, Vou_Start_Date descending is sent whatever sortBy and sortDirection
     * hold, which is why the calls in this class pass empty strings for them.
     */
    public void fetchInProcessExpenses(String fromDate, String toDate, ArrayList<String> status, String sortBy, String sortDirection, boolean fromSorting) {

        if (!CommonUtils.checkInternetConnection(getActivity())) return;

        // The list is changed in place, and status must not be null because contains is called on
        // it. For example, [] becomes [Approved] and [Draft] becomes [Draft, Approved], and
        // statusFilter keeps Approved for later calls.
        if (!status.contains("Approved")) status.add("Approved");

        // Hidden here and made visible again only by a response whose flag is "false" or by a
        // transport error.
        listView.setVisibility(View.GONE);
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.loading));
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

        // The request runs on the io scheduler, and the handlers run on the main thread because
        // they touch views.
        disposables.add(apiService.getExpenseList(expenses)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> handleResponse(result),
                        throwable -> onFetchError(throwable)));
    }




    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_expense_history, container, false);
        instance = this;
        setupViews(view);
        // The first fetch uses empty dates and statusFilter, which holds Approved after this call.
        fetchInProcessExpenses("", "", statusFilter, "", "", false);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing cancels a pending request, so handleResponse cannot touch the views after they
        // are unbound.
        if (disposables != null) disposables.clear();
        if (instance == this) instance = null;
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK fetches again. The extras must carry a non-null
        // status list, and fromSorting false falls back to the default sort.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String fromDate = data.getStringExtra("fromDate");
                    String toDate = data.getStringExtra("toDate");
                    ArrayList<String> status = data.getStringArrayListExtra("status");
                    fetchInProcessExpenses(fromDate, toDate, status, "", "", false);

                }
                break;
        }
    }

}
