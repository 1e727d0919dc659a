/*
 * Shows draft expense vouchers in a list loaded from the server. Each fetch method builds an
 * ExpenseList request for page 0 with up to 100 rows, shows a progress dialog and calls
 * getDraftList. fetchExpenses sends its result to handleResponse or onFetchError, and
 * fetchDraftExpenses sends its result to handleResponseUpdated or onFetchErrorUpdated. Each
 * handler rebuilds the adapter, chooses between the list and the empty view, and closes the
 * dialog. Requests are held in disposables, which setupViews creates and onDestroyView clears, and
 * the static instance points at the live fragment from onCreateView until onDestroy.
 */
package com.mivaren.collpay.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.adapters.ExpenseCardsAdapter;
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

public class FragExpenseHistoryDraft extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.fabaddExpStatus)
    FloatingActionButton fabaddExpStatus;

    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @BindView(R.id.SegBtnExpenseFor)
    SegmentedButtonGroup SegBtnExpenseFor;
    @BindView(R.id.layoutOnBehalf)
    LinearLayout layoutOnBehalf;

    @BindView(R.id.tvSelectOnBehalf)
    TextView tvSelectOnBehalf;

    /**
     * Created in setupViews. Every request is passed to disposables.add, so it must exist before
     * either fetch method runs.
     */
    private CompositeDisposable disposables;


    /**
     * Set to this fragment in onCreateView and reset in onDestroy only if it still refers to this
     * fragment, so destroying an older fragment does not clear a newer one that replaced it.
     */
    public static FragExpenseHistoryDraft instance;


    private void setupViews(View view) {
        // Binding must come before the listener below, because fabaddExpStatus stays null until
        // ButterKnife fills the annotated fields from view.
        ButterKnife.bind(this, view);
        disposables = new CompositeDisposable();
        SegmentedButtonGroup SegBtnExpenseFor = view.findViewById(R.id.SegBtnExpenseFor);

        fabaddExpStatus.setOnClickListener(v -> {
            // The add-expense screen opens only when CommonUtils.checkInternetConnection reports a
            // connection; otherwise the tap does nothing here.
            if (!CommonUtils.checkInternetConnection(getActivity())) return;
            Intent intent = new Intent(getActivity(), ActAddNewExpense.class);
            startActivity(intent);
        });
    }
    /**
     * Makes the list visible again, hands the error to the application handler, closes the
     * progress dialog and shows the empty view; the list keeps whatever adapter it had before.
     */
    private void onFetchError(Throwable throwable) {
        listView.setVisibility(View.VISIBLE);
        getExpenseApplication().handleError(throwable);
        ExpenseUtils.dismissProgressDialog();
        CommonUtils.showView(rlEmpty);

    }

    /**
     * Same steps as onFetchError in a different order: the dialog is closed and the empty view
     * shown before the application handler runs.
     */
    private void onFetchErrorUpdated(Throwable throwable) {
        listView.setVisibility(View.VISIBLE);
        ExpenseUtils.dismissProgressDialog();
        CommonUtils.showView(rlEmpty);
        getExpenseApplication().handleError(throwable);
    }


    /**
     * Fills the list from every result, or reports an error when the error flag is set; the flag is
     * also logged, once per item. Any exception is logged and swallowed, and the finally block closes the
     * progress dialog on every path.
     */
    private void handleResponse(ResponseResultArray response) {
           try {
                ArrayList<Result> arrayList = new ArrayList();
                   // The literal comes first, so a null flag compares as false and counts as no
                   // error; on "true" in any case, return still runs the finally block, which
                   // closes the dialog a second time after onFetchError.
                   if ("true".equalsIgnoreCase(response.getHasError())) {
                       onFetchError(new Exception(response.getMessage()));
                       return;
                   }
                   // A null result list throws NullPointerException, which the catch below only
                   // logs, so the list and the empty view stay as they were.
                   for (Result item : response.getResult()) {
                       Log.e("DataResponse>: ",""+response.getHasError());
                       arrayList.add(item);
                   }

                   // A new adapter is built for each response, so the list shows only the latest
                   // result instead of adding to earlier rows.
                   ExpenseCardsAdapter adapter = new ExpenseCardsAdapter(getActivity(), arrayList);

                   listView.setAdapter(adapter);
                   listView.setVisibility(View.VISIBLE);


                   // The empty view follows the item count, e.g. a response with 0 items shows
                   // rlEmpty over a blank list and 3 items hide it.
                   if (!arrayList.isEmpty())
                       CommonUtils.hideView(rlEmpty);
                   else
                       CommonUtils.showView(rlEmpty);

           } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
               Log.e("FragHistoryDraft", "handleResponse():" + ex.getMessage().toString());
           } catch (Exception e) {
               Log.e("FragHistoryDraft", "handleResponse():" + e.getMessage().toString());

           } finally {
           ExpenseUtils.dismissProgressDialog();
       }

    }

    /**
     * Like handleResponse, but the error flag is not checked and an exception is reported through
     * onFetchErrorUpdated; fetchDraftExpenses uses this one.
     */
    private void handleResponseUpdated(ResponseResultArray response) {
        try {
            ArrayList<Result> arrayList = new ArrayList();
                // Unlike handleResponse, a response whose error flag is set still fills the list
                // from whatever result it carries.
                for (Result item : response.getResult()) {Log.e("DataResponse>: ",""+response.getHasError());
                    arrayList.add(item);
                }
                ExpenseCardsAdapter adapter = new ExpenseCardsAdapter(getActivity(), arrayList);
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);


                if (!arrayList.isEmpty())
                    CommonUtils.hideView(rlEmpty);
                else
                    CommonUtils.showView(rlEmpty);

        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            // Here a failure reaches the user through onFetchErrorUpdated, which already closes
            // the dialog; the finally block then closes it once more.
            onFetchErrorUpdated(ex);
            Log.e("FragHistoryDraft", "handleResponseUpdated" + ex.getMessage().toString());
        } catch (Exception e) {
            onFetchErrorUpdated(e);
            Log.e("FragHistoryDraft", "handleResponseUpdated" + e.getMessage().toString());

        } finally {
            ExpenseUtils.dismissProgressDialog();
        }

    }


    @Override
    public  void onVisibilityChanged(boolean visible)
    {
         super.onVisibilityChanged(visible);
    }

    /**
     * Sends getDraftList with an empty onBehalf value and page 0 of up to 100 rows, sorted by the
     * given field and direction. The list is not hidden first, so the old rows stay visible while
     * loading.
     */
    public void fetchExpenses(String vou_sr_no, String sortBy, String sortDirection) {

        // With no connection, nothing is sent and no dialog appears.
        if (!CommonUtils.checkInternetConnection(getActivity())) return;

        ExpenseList expenses = new ExpenseList();
        expenses.setOnBehalf("");
        PageSettings pageSettings = new PageSettings();
        pageSettings.setPageIndex(0);
        pageSettings.setPageSize(100);
        pageSettings.setSortBy(sortBy);
        pageSettings.setSortDirection(sortDirection);
        expenses.setPageSettings(pageSettings);

        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));

        ExpenseApi service = RetrofitClient.createApi(getActivity());
        // subscribeOn runs the request on the io scheduler and observeOn delivers both handlers on
        // the main thread, which they need because they touch views. Adding the subscription to
        // disposables lets onDestroyView cancel a pending call.
        disposables.add(service.getDraftList(expenses)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> handleResponse(result), throwable -> onFetchError(throwable)));

    }

    /**
     * fromSorting picks the sort order. When it is false, sortBy and sortDirection are ignored and
     * Vou_Start_Date descending is sent, so (..., "Amount", "ascending", false) still lists the
     * newest first. When it is true, the given pair is sent.
     */
    public void fetchDraftExpenses(String fromDate, String toDate, ArrayList<String> status, String sortBy, String sortDirection, boolean fromSorting) {

        if (!CommonUtils.checkInternetConnection(getActivity())) return;

        // "Draft" is added to the caller's own list, so the caller sees the change; status must
        // not be null.
        status.add("Draft");


        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.loading));
        // The list stays hidden until handleResponseUpdated or onFetchErrorUpdated makes it
        // visible again.
        listView.setVisibility(View.GONE);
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

        disposables.add(apiService.getDraftList(expenses).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                subscribe(result -> handleResponseUpdated(result),
                        throwable -> onFetchErrorUpdated(throwable)));


    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // No fetch starts here, so the list stays empty until one of the fetch methods is called.
        View view = inflater.inflate(R.layout.act_expense_history, container, false);
        instance = this;
        setupViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // clear disposes every pending request so that no handler runs against views that are
        // gone; unlike dispose, it leaves the container usable.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }


}
