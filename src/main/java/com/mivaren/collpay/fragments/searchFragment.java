/*
 * Declares a dialog fragment with a list view and a search field for ButterKnife to bind; it has
 * no behavior of its own.
 */
package com.mivaren.collpay.fragments;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.mivaren.collpay.R;

public class searchFragment extends androidx.fragment.app.DialogFragment {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.edt_search)
    EditText SearchView;

}
