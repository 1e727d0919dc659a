/*
 * Lists manager search results as black text rows showing each Result's first name. Rows are
 * recycled through a holder kept in the view tag.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;

public class SearchManagerNameAdapter extends ArrayAdapter<Result> implements View.OnClickListener {

    public SearchManagerNameAdapter(ArrayList<Result> data, Context context) {
        super(context, R.layout.searchmanager_item, data);
    }


    private static class ManagerNameRowHolder {
        MyTextView nameView;

    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer position for this cast to succeed.
        int position = (Integer) v.getTag();
        getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Result result = getItem(position);
        ManagerNameRowHolder viewHolder;

        // Only a new row inflates the layout; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            viewHolder = new ManagerNameRowHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.searchmanager_item, parent, false);
            viewHolder.nameView = convertView.findViewById(R.id.txt_FirstName);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ManagerNameRowHolder) convertView.getTag();
        }

        // A null first name leaves the row's text empty.
        viewHolder.nameView.setText(result.getFirst_Name());
        viewHolder.nameView.setTextColor(Color.BLACK);

        // Return the completed view to render on screen
        return convertView;
    }
}
