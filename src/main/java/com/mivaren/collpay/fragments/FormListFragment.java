/*
 * Shows the expense items of one expense type as a vertical list. The fragment reads the voucher
 * id, expense status, type key, manager name, server date and type name from its arguments, then
 * requests the items for that key. Each returned item is copied into a new Result that carries the
 * argument values. The list is passed to AddExpenseAdapter together with the voucher id and
 * status. The request is disposed when the view is destroyed.
 */
package com.mivaren.collpay.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.AddExpenseAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FormListFragment extends BaseFragment {

    RecyclerView recyclerView;
    String keyText, managerName, date, expenseTypeName;
    int key;
    private String voucherId = "";
    private String expenseStatus = "";
    private io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragformlist, container, false);

        // Arguments must be set; a missing voucher id or status keeps its empty-string default.
        if (getArguments().getString("VOUCHER_ID") != null)
            voucherId = getArguments().getString("VOUCHER_ID");
        if (getArguments().getString("expenseStatus") != null)
            expenseStatus = getArguments().getString("expenseStatus");

        setupList(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            // Disposing stops a late response from setting an adapter on a destroyed view.
            disposables.dispose();
        }
        super.onDestroyView();
    }

    private void setupList(View view) {

        recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        Bundle bundle = this.getArguments();
        // getInt yields 0 when "key" is absent, so the request would then be sent for "0".
        key = bundle.getInt("key");
        keyText = String.valueOf(key);

        managerName = bundle.getString("managerName");
        date = bundle.getString("serverDate");
        expenseTypeName = bundle.getString("EXP_TYPE_NAME");

        ExpenseApi apiService = RetrofitClient.createApi(getContext());
        disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(apiService.getExpenseItems(String.valueOf(keyText))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onExpensesLoaded, this::onError));
    }

    private void onExpensesLoaded(ResponseResultArray response) {
        List<Result> expenseFormList = new ArrayList<>();
        // Only the item id and name come from the server; the type id, date, manager and type name
        // come from the arguments and are the same on every row.
        for (Result result : response.getResult()) {
            Result formlist = new Result();
            formlist.setExpanse_Items_ID(result.getExpanse_Items_ID());
            formlist.setExpense_Item(result.getExpense_Item());
            formlist.setExpense_Type_Id(keyText);
            formlist.setDate(date);
            formlist.setManager_Name(managerName);
            formlist.setExpense_Type_Name(expenseTypeName);
            formlist.setExpense_Type_Name(expenseTypeName);
            expenseFormList.add(formlist);
        }
        // A new adapter replaces any earlier one each time a response arrives.
        AddExpenseAdapter adapter = new AddExpenseAdapter(expenseFormList, getContext(), voucherId, expenseStatus);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Logs the error, then defers to the application handler when one is available; the list stays
     * without an adapter.
     */
    private void onError(Throwable e) {
        Log.e("FragFormList", "handleError(): " + e.getMessage(), e);
        if (getExpenseApplication() != null) {
            getExpenseApplication().handleError(e);
        }
    }
}
