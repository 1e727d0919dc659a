/*
 * Displays each Result from a manager search as one black text line that joins four of its
 * properties with "||" separators. Rows are recycled through a small holder stored in the view
 * tag.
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

public class SearchManagerDetailAdapter extends ArrayAdapter<Result> implements View.OnClickListener{

    /**
     * The row layout passed to the superclass is the same one getView inflates itself.
     */
    public SearchManagerDetailAdapter(ArrayList<Result> data, Context context) {
        super(context, R.layout.searchmanager_item, data);
    }


    private static class ManagerDetailRowHolder {
        MyTextView nameView;

    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to be an Integer position; any other tag type throws on
        // the cast.
        int position = (Integer) v.getTag();
        getItem(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final Result result = getItem(position);

        ManagerDetailRowHolder viewHolder; // view lookup cache stored in tag

        // A new row inflates the layout and caches its text view in the tag; a recycled row reads
        // the cached holder back.
        if (convertView == null) {

            viewHolder = new ManagerDetailRowHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.searchmanager_item, parent, false);
            viewHolder.nameView = convertView.findViewById(R.id.txt_FirstName);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ManagerDetailRowHolder) convertView.getTag();

        }
        // Joins props in the order 2, 1, 3, 4. For example, values a, b, c, d give "b||a||c||d",
        // and a null property appears as the text "null".
        viewHolder.nameView.setText(result.getProp2() + "||" + result.getProp1() + "||" + result.getProp3() + "||" + result.getProp4());

        // The color is set on every bind, so recycled rows always show black text.
        viewHolder.nameView.setTextColor(Color.BLACK);


        // Return the completed view to render on screen
        return convertView;
    }
}
