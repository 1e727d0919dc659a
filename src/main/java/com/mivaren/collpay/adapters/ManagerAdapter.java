/*
 * Binds each ExpenseManager in the caller's list to a searchmanager_item row showing its name,
 * reusing recycled rows through a holder kept in each row's tag.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.ExpenseManager;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.List;

/**
 * Shows one manager name per row. The adapter reads the caller's list itself, so the caller may
 * refill it in place and call notifyDataSetChanged.
 */
public class ManagerAdapter extends ArrayAdapter<ExpenseManager> {

    public ManagerAdapter(Context context, List<ExpenseManager> managers) {
        super(context, R.layout.searchmanager_item, managers);
    }

    private static class ManagerRowHolder {
        MyTextView nameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ExpenseManager manager = getItem(position);
        ManagerRowHolder viewHolder;

        // Inflating only when no row is recycled keeps findViewById to one call per row view.
        if (convertView == null) {
            viewHolder = new ManagerRowHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.searchmanager_item, parent, false);
            viewHolder.nameView = convertView.findViewById(R.id.txt_FirstName);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ManagerRowHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(manager.getManagerName());
        // The colour is set on every bind, so every row shows black text whatever the layout's own
        // style sets.
        viewHolder.nameView.setTextColor(Color.BLACK);

        return convertView;
    }
}
