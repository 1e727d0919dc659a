/*
 * Shows the user's expenses with the Rejected status as a list of cards. onCreateView only binds
 * the views; nothing is fetched until loadExpenses is called, for example from onActivityResult or
 * through the public static instance. loadExpenses appends "Rejected" to the caller's status list,
 * shows a progress dialog and sends one request for up to 100 items. The reply reaches
 * handleResponse or handleError on the main thread. The pending subscription is kept in a
 * CompositeDisposable that onDestroyView disposes.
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
 * Description: Expense Rejected Tab
 */

public class FragExpenseHistoryRejected extends BaseFragment {

 /**
  * A new container is created in initViews for each view and disposed in onDestroyView, which
  * cancels any request still pending.
  */
 private CompositeDisposable disposables;
 /**
  * Reassigned on each onCreateView to the latest instance; cleared in onDestroyView.
  */
 public static FragExpenseHistoryRejected instance;

 /**
  * Package-private so that FragExpenseHistoryRejected_ViewBinding can assign it during
  * ButterKnife.bind.
  */
 @BindView(R.id.listView)
 ListView listView;

 @BindView(R.id.fabaddExpStatus)
 FloatingActionButton fabaddExpStatus;

 @BindView(R.id.rlEmpty)
 RelativeLayout rlEmpty;

 /**
  * Hidden in initViews; this tab does not use it.
  */
 @BindView(R.id.cardOnBehalf)
 CardView cardOnBehalf;

 public FragExpenseHistoryRejected() {
  //Needed empty
 }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

  // Same layout as the Paid and Submitted tabs.
  View view = inflater.inflate(R.layout.act_expense_history, container, false);

  instance = this;

  initViews(view);

  // Unlike the Paid tab, nothing is loaded here, so the list stays empty until loadExpenses runs.
  return view;
 }

 @Override
 public void onDestroyView() {
  // Null only if initViews never ran. Disposing stops a late reply from reaching handleResponse
  // after the views are gone.
  if (disposables != null) {
   disposables.dispose();
  }
  // Only this instance clears the field; a newer instance that has already replaced it is left in
  // place.
  if (instance == this) {
   instance = null;
  }
  super.onDestroyView();
 }

 @Override
 public void onActivityResult(int requestCode, int resultCode, Intent data) {
  // Request code 1 with RESULT_OK reloads with the dates and statuses from the Intent, and
  // "Rejected" is added to that list.
  if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
   loadExpenses(data.getStringExtra("fromDate"), data.getStringExtra("toDate"), data.getStringArrayListExtra("status"), "", "", false);
  }
 }

 private void initViews(View view) {
  // A fresh container is required because a disposed one would cancel every later request added to
  // it.
  disposables = new CompositeDisposable();
  // Must come before the bound fields are touched below.
  ButterKnife.bind(this, view);

  cardOnBehalf.setVisibility(View.GONE);

  fabaddExpStatus.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    // Without a connection, the tap does not start ActAddNewExpense.
    if (!CommonUtils.checkInternetConnection(getActivity()))
     return;

    Intent activityChangeIntent = new Intent(getActivity(), ActAddNewExpense.class);
    startActivity(activityChangeIntent);

   }
  });

 }

 /**
  * Makes visible the list that loadExpenses hid, closes its progress dialog, shows the placeholder
  * and then hands the error to the application object.
  */
 private void handleError(Throwable error) {
  listView.setVisibility(View.VISIBLE);
  ExpenseUtils.dismissProgressDialog();
  CommonUtils.showView(rlEmpty);
  getExpenseApplication().handleError(error);
 }

 /**
  * Success is a hasError of "false" in any letter case; any other value, or an empty result, shows
  * the placeholder. Caught exceptions are logged and also show the list and the placeholder.
  */
 private void handleResponse(ResponseResultArray response) {
  String message = "";
  try {
   RelativeLayout emptyViewToShow = null;

   // A null hasError throws NullPointerException here, which is caught below and falls back to the
   // placeholder.
   if (response.getHasError().equalsIgnoreCase("false")) {

    ArrayList<Result> expenseList = new ArrayList<>();

    // Iterating a null result list also throws, and the same fallback handles it.
    for (Result expenseListDetail : response.getResult()) {
     expenseList.add(expenseListDetail);
    }

    ExpenseCardAdapter expenseCardAdapter = new ExpenseCardAdapter(getActivity(), expenseList);
    listView.setAdapter(expenseCardAdapter);
    listView.setVisibility(View.VISIBLE);
    // Example: zero results give an attached but empty adapter, with both the list and the
    // placeholder visible.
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
   // A non-empty message means one of the catches ran; every catch writes the "handleResponse"
   // prefix, so a null exception message still counts.
   if (!message.equalsIgnoreCase("")) {
    Log.e("ExpenseHistoryRejected", message);
    listView.setVisibility(View.VISIBLE);
    CommonUtils.showView(rlEmpty);
   }
   // In finally, so the dialog from loadExpenses closes on every path out of the try.
   ExpenseUtils.dismissProgressDialog();
  }
 }


 /**
  * Needs initViews to have run first. The caller's list gains "Rejected" on each call, so passing
  * the same list twice sends ["Rejected", "Rejected"].
  */
 public void loadExpenses(final String fromDate, final String toDate, final ArrayList<String> statuses, final String conditionKey, final String conditionValue, boolean sortBy) {

  if (!CommonUtils.checkInternetConnection(getActivity()))
   return;

  statuses.add("Rejected");
  listView.setVisibility(View.GONE);
  ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.loading));

  ExpenseApi expenseApi = RetrofitClient.createApi(getActivity());

  ExpenseList expenseList = new ExpenseList();
  expenseList.setVou_Sr_No("");
  expenseList.setStatus(statuses);
  expenseList.setFromDate(fromDate);
  expenseList.setToDate(toDate);

  PageSettings pageSettings = new PageSettings();
  pageSettings.setPageIndex(0);
  // Only page 0, with at most 100 rows.
  pageSettings.setPageSize(100);

  // sortBy false forces Vou_Start_Date descending and ignores the two condition arguments; true
  // sends them unchanged.
  if (!sortBy) {
   pageSettings.setSortBy("Vou_Start_Date");
   pageSettings.setSortDirection("descending");
  } else {
   pageSettings.setSortBy(conditionKey);
   pageSettings.setSortDirection(conditionValue);
  }

  expenseList.setPageSettings(pageSettings);

  // The request runs on an io thread and the reply is handled on the main thread. The subscription
  // is tracked so that onDestroyView can cancel it.
  disposables.add(expenseApi.getExpenseList(expenseList)
    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    .subscribe(response -> handleResponse(response),
      error -> handleError(error)));
 }

}
