/*
 * Shows one tab of notifications, chosen by the index argument that newInstance stores. When the
 * view is created the fragment checks connectivity. Offline, it shows the empty view with a
 * no-connection image; otherwise it requests the notifications for the tab's code and either fills
 * the list or shows the empty view. Errors become a toast chosen from the exception message. When
 * the view goes away, the subscriptions are cleared and the progress dialog is dismissed.
 */
package com.mivaren.collpay.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ListNotificationAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ListNotifications;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ListNotificationFragment extends BaseFragment {

    private ListView listView;
    private View emptyView;
    private int type;
    /**
     * Created in onCreate, so the same list is reused across view recreations and cleared at each
     * load.
     */
    private ArrayList<ListNotifications> notifications;
    /**
     * Final and only cleared, never disposed, so it still accepts new requests if the view is
     * created again.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static ListNotificationFragment newInstance(int position) {
        ListNotificationFragment fragment = new ListNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifications = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_notification, container, false);
        // Defaults to 0 when index is missing, which selects code 6001.
        type = getArguments().getInt("index");
        listView = rootView.findViewById(R.id.lv_notifications);
        emptyView = rootView.findViewById(R.id.tv_no_data_found);
        loadNotifications();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        ExpenseUtils.dismissProgressDialog();
        super.onDestroyView();
    }

    private void loadNotifications() {
        boolean isNetConnected = CommonUtils.checkInternetConnection(getActivity());
        if (!isNetConnected) {
            showEmptyView();
            // The cast requires the empty view in this layout to be an AppCompatImageView.
            AppCompatImageView imageView = (AppCompatImageView)emptyView;
            imageView.setImageResource(R.drawable.ic_no_internet_connection);
            return;
        }
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.loading));
        // Notification type code requested for the selected tab
        int log_User = type == 1 ? 6002 : 6001;
        ExpenseApi apiService = RetrofitClient.createApi(getActivity());
        disposables.add(apiService.getNotifications(log_User)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(this::onNotificationsLoaded, this::onError));
    }

    /**
     * Results with a null or empty message are dropped. Entries replace those of any earlier load
     * in the same instance.
     */
    private void onNotificationsLoaded(ResponseResultArray response) {
        ExpenseUtils.dismissProgressDialog();
        notifications.clear();
        Log.d("ListNotificationFrag", "Response: " + response.getResult().length);
        for (Result result : response.getResult()) {
            ListNotifications notification = new ListNotifications();
            // Dates are formatted for every result, including those dropped below.
            notification.setNotificationDate(CommonUtils.formatTimestampToMonthDate(result.getCrtDate()));
            notification.setNotificationMessage(result.getMessage());
            if (!TextUtils.isEmpty(result.getMessage()))
                notifications.add(notification);
        }
        Log.d("ListNotificationFrag", "--------------------------------------------------");
        Log.e("ListNotificationFrag", type + " = Notification list size: " + notifications.size());
        if (notifications.isEmpty())
            showEmptyView();
        else {
            listView.setAdapter(new ListNotificationAdapter(getActivity(), notifications));
        }
    }

    /**
     * Maps the message to a toast. An empty message gives the generic text, and exactly "HTTP 401
     * Unauthorized", ignoring case, gives "Token Expired". A message containing lowercase
     * "timeout" gives the timeout text; anything else is shown as it is. For example, "Read timed
     * out" has no "timeout" substring and is shown raw.
     */
    private void onError(Throwable e) {
        ExpenseUtils.dismissProgressDialog();
        String message = e.getMessage();
        Log.e("ListNotificationFrag", "handleError(): " + message);
        @StringRes int m = R.string.something_is_not_working_message;
        String msg = getString(m);
        if (TextUtils.isEmpty(message)) {
            msg = getString(m);
        } else if (message.equalsIgnoreCase("HTTP 401 Unauthorized")) {
            msg = "Token Expired";
        } else if (message.contains("timeout")) {
            msg = getString(R.string.connection_timeout_message);
        } else {
            CommonUtils.showToast(getActivity(), e.getMessage());
            return;
        }
        CommonUtils.showToast(getActivity(), msg);
    }

    /**
     * Shows the empty view and removes the list from the layout.
     */
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

}
