/*
 * Shows the user's expenses with the Paid status as a list of cards, fetched once each time the
 * view is created. onCreateView binds the views and then calls loadExpenses. loadExpenses checks
 * the connection, appends "Paid" to the status list it is given, hides the list, shows a progress
 * dialog and sends one request for up to 100 items. The reply comes back on the main thread:
 * handleResponse fills the list or shows the empty placeholder, and handleError shows the
 * placeholder and passes the error to the application object. The pending request lives in a
 * CompositeDisposable that onDestroyView disposes, and a public static field lets other classes
 * reach the current instance.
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

/*
 * Description: Expense Paid Tab
 */

public class FragExpenseHistoryPaid extends BaseFragment {

    /**
     * Holds the request subscriptions. initViews creates a new one for each view, and
     * onDestroyView disposes it, so a reply that arrives after the view is gone is dropped and
     * never touches unbound views.
     */
    private CompositeDisposable disposables;

    /**
     * Reassigned on each onCreateView, so it holds the latest instance whose view was created;
     * it is cleared when that instance's view is destroyed.
     */
    public static FragExpenseHistoryPaid instance;

    /**
     * Package-private so that FragExpenseHistoryPaid_ViewBinding can assign it when
     * ButterKnife.bind runs in initViews; the same applies to the other bound fields below.
     */
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.fabaddExpStatus)
    FloatingActionButton fabaddExpStatus;


    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * The shared layout contains this card, but initViews hides it on this tab.
     */
    @BindView(R.id.cardOnBehalf)
    CardView cardOnBehalf;

    /**
     * Cleared before each view-creation load; loadExpenses appends "Paid" to it, so it then
     * holds ["Paid"].
     */
    private ArrayList<String> statusList = new ArrayList<>();

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public FragExpenseHistoryPaid() {
        //needed empty
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The Rejected and Submitted tabs inflate this same layout, so the view ids bound below
        // must exist in it.
        View view = inflater.inflate(R.layout.act_expense_history, container, false);

        // Set before the first load so that other classes can reach this instance while its
        // request is pending.
        instance = this;

        initViews(view);

         // Without this clear, a second onCreateView on the same instance would send ["Paid",
         // "Paid"] as the status filter.
         statusList.clear();
         // Empty dates, an empty sort key and sortBy false give the default request: newest
         // Vou_Start_Date first.
         loadExpenses("", "", statusList, "", "", false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels the pending request, so handleResponse cannot run against views that
        // are being destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        // The identity check keeps a newer instance that already took over the static field from
        // being cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    /**
     * A new container is needed for each view because a disposed CompositeDisposable would dispose
     * at once any request added to it.
     */
    private void initViews(View view) {
        disposables = new CompositeDisposable();

        // Must run before any bound field is used. It assigns listView, fabaddExpStatus, rlEmpty
        // and cardOnBehalf from the inflated view.
        ButterKnife.bind(this, view);

        cardOnBehalf.setVisibility(View.GONE);

        fabaddExpStatus.setOnClickListener(view1 -> {

            // When the check reports no connection, the add-expense screen is not opened.
            if (!CommonUtils.checkInternetConnection(getActivity()))
                return;

            Intent activityChangeIntent = new Intent(getActivity(), ActAddNewExpense.class);
            startActivity(activityChangeIntent);
        });

    }

    /**
     * Runs on the main thread when the request fails. It makes the list visible again after
     * loadExpenses hid it, and it dismisses the dialog that loadExpenses opened.
     */
    private void handleError(Throwable error) {
        ExpenseUtils.dismissProgressDialog();
        listView.setVisibility(View.VISIBLE);
        getExpenseApplication().handleError(error);
        CommonUtils.showView(rlEmpty);
    }

    /**
     * Only a hasError of "false", in any letter case, counts as success; any other value shows the
     * empty placeholder. Exceptions are caught and logged, and the list is shown with the empty
     * placeholder.
     */
    private void handleResponse(ResponseResultArray response) {
        String message = "";
        try {
            RelativeLayout emptyViewToShow = null;

            // A null hasError throws here and lands in the NullPointerException branch, which logs
            // the error and shows the placeholder.
            if (response.getHasError().equalsIgnoreCase("false")) {

                ArrayList<Result> expenseList = new ArrayList<>();

                // A null result list makes this loop throw NullPointerException, which the catch
                // below handles.
                for (Result expenseListDetail : response.getResult()) {
                    expenseList.add(expenseListDetail);
                }

                ExpenseCardAdapter expenseCardAdapter = new ExpenseCardAdapter(getActivity(), expenseList);
                listView.setAdapter(expenseCardAdapter);
                listView.setVisibility(View.VISIBLE);
                // Example: a successful reply with zero results still sets the adapter and shows
                // the list, and it also shows the placeholder.
                if (!expenseList.isEmpty()) {
                    CommonUtils.hideView(rlEmpty);
                } else {
                    emptyViewToShow = rlEmpty;
                }

            } else {
                emptyViewToShow = rlEmpty;
            }

            if (emptyViewToShow != null) {
                CommonUtils.showView(emptyViewToShow);
            }
        } catch (NumberFormatException e) {
            message = "handleResponse" + e.getMessage();
        } catch (NullPointerException e) {
            message = "handleResponse" + e.getMessage();
        } catch (ArrayIndexOutOfBoundsException e) {
            message = "handleResponse" + e.getMessage();
        } catch (Exception e) {
            message = "handleResponse" + e.getMessage();
        } finally {
            // message is non-empty only after a catch ran, because each catch prefixes it with
            // "handleResponse". So this fallback display happens just on exceptions.
            if (!message.equalsIgnoreCase("")) {
                Log.e("FragExpenseHistoryPaid", message);
                listView.setVisibility(View.VISIBLE);
                CommonUtils.showView(rlEmpty);
            }
            // Placed in finally so that the progress dialog is dismissed on the success,
            // failure-flag and exception paths alike.
            ExpenseUtils.dismissProgressDialog();
        }
    }


    /**
     * Requires initViews to have run, because it uses listView and disposables. The caller's
     * status list is modified: [] goes out as ["Paid"], and a list that already holds "Paid" sends
     * it twice.
     */
    public void loadExpenses(final String fromDate, final String toDate, ArrayList<String> status, String conditionKey, String conditionValue, boolean sortBy) {

        if (!CommonUtils.checkInternetConnection(getActivity()))
            return;

        status.add("Paid");
        listView.setVisibility(View.GONE);
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.loading));

        ExpenseApi expenseApi = RetrofitClient.createApi(getActivity());

        ExpenseList expenseList = new ExpenseList();
        expenseList.setVou_Sr_No("");
        expenseList.setStatus(status);
        expenseList.setFromDate(fromDate);
        expenseList.setToDate(toDate);

        PageSettings pageSettings = new PageSettings();
        // Requests only the first page, capped at 100 expenses; no later page is ever asked for
        // here.
        pageSettings.setPageIndex(0);
        pageSettings.setPageSize(100);

        // With sortBy false, conditionKey and conditionValue are ignored. With true, they pass
        // straight through, for example "Total_Amount" and "ascending".
        if (!sortBy) {
            pageSettings.setSortBy("Vou_Start_Date");
            pageSettings.setSortDirection("descending");
        } else {
            pageSettings.setSortBy(conditionKey);
            pageSettings.setSortDirection(conditionValue);
        }

        expenseList.setPageSettings(pageSettings);

        // The call runs on an io thread and the handlers run on the main thread, where touching
        // views is allowed. The Disposable is added so that onDestroyView can cancel it.
        disposables.add(expenseApi.getExpenseList(expenseList)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> handleResponse(response),
                        error -> handleError(error)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK reloads using the dates and status list from the returned
        // Intent; loadExpenses then adds "Paid" to that list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadExpenses(data.getStringExtra("fromDate"), data.getStringExtra("toDate"), data.getStringArrayListExtra("status"), "", "", false);
        }
    }
}
