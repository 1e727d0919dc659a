/*
 * Feeds a list of ListNotifications to an AdapterView, showing each entry's date and message in a
 * row inflated from list_row_list_notification.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.ListNotifications;

import java.util.List;

public class ListNotificationAdapter extends BaseAdapter {
    private Context context;
    private List<ListNotifications> notifications;

    public ListNotificationAdapter(Context context, List<ListNotifications> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // Reads the list's size on each call, so items added to the caller's list count once the
        // view refreshes.
        return this.notifications.size();
    }

    @Override
    public Object getItem(int i) {
        return notifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call and the passed-in view is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.list_row_list_notification, viewGroup, false);
        Log.d("ListNotificationAdapter", "--------------------------------------------------");
        // Logs the list size at error level each time a row is built.
        Log.e("ListNotificationAdapter", "Notification list size: " + notifications.size());
        TextView tv_notification_date = view.findViewById(R.id.tv_notification_date);
        TextView tv_notification_message = view.findViewById(R.id.tv_notification_message);
        tv_notification_date.setText(notifications.get(i).getNotificationDate());
        tv_notification_message.setText(notifications.get(i).getNotificationMessage());
        return view;
    }
}
