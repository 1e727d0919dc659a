/*
 * Shows one page of expense results as a list and switches to a no-data layout when a result set
 * is empty. newInstance puts the page index into the fragment arguments, and onCreateView reads it
 * back and gives it to the list adapter along with the expenses list. Results arrive from outside
 * through the ResultListCallback methods. onCreateView must have run before either callback,
 * because both use the views it looks up and onResults also uses the adapter it creates.
 */
package com.mivaren.collpay.managerflow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mivaren.collpay.R;
import com.mivaren.collpay.callbacks.ResultListCallback;
import com.mivaren.collpay.models.Result;

import java.util.ArrayList;
import java.util.List;

public class ExpenseListFragment extends Fragment implements ResultListCallback {
    private static final String TAG = ExpenseListFragment.class.getSimpleName();

    /**
     * The index is stored in the arguments Bundle under "position". Fragment arguments are kept
     * when the fragment is recreated, so onCreateView reads the index from there.
     */
    public static ExpenseListFragment newInstance(int position) {
        ExpenseListFragment fragment = new ExpenseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * onResults refills this same list instance rather than replacing it, and this instance is the
     * one handed to the adapter in onCreateView.
     */
    private List<Result> expenses = new ArrayList<>(0);
    private ManagerExpenseListAdapter adapter;
    private ListView listView;
    private View noDataLayout;

    /**
     * Hands out the fragment as its callback so the pager adapter can keep it in its callback
     * array.
     */
    public ResultListCallback asListener() {
        return this;
    }

    /**
     * Exactly one of the list and the no-data layout is visible after this call.
     */
    private void setContentVisible(boolean visible) {
        listView.setVisibility(visible ? View.VISIBLE : View.GONE);
        noDataLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEmpty() {
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResults(int position, List<Result> results) {
        Log.d(TAG, "...................Refresh method called.................... : " + position);
        Log.d(TAG, "Size of expense list: " + results.size());
        // An empty result only brings up the no-data layout; the current contents of expenses are
        // left as they are.
        if(results.isEmpty()){
            setContentVisible(false);

        }else{
        setContentVisible(true);
        // The list is cleared and refilled, then notifyDataSetChanged makes the adapter redraw
        // from it, and setSelection(0) scrolls back to the first row.
        expenses.clear();
        expenses.addAll(results);
        adapter.notifyDataSetChanged();
        listView.setSelection(0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_expense_list, container, false);
        listView = view.findViewById(R.id.lv_manager_expense_list);
        noDataLayout = view.findViewById(R.id.ll_no_data_layout);
        adapter = new ManagerExpenseListAdapter(getActivity(),expenses,getArguments().getInt("position"));
        listView.setAdapter(adapter);
        return view;
    }

}
