package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;

public class searchFragment_ViewBinding implements Unbinder {

    /**
     * Fills both view fields from the source layout by id. Each lookup carries the name of the
     * field it fills, for use in its error text.
     */
    public searchFragment_ViewBinding(searchFragment target, View source) {
        target.listView = c_2.c(source, R.id.listView, "field 'listView'", ListView.class);
        target.SearchView = c_2.c(source, R.id.edt_search, "field 'SearchView'", EditText.class);
    }
}
