/*
 * Declares the same five view fields, with the same ids, as Details_Expenses_clone: an expense
 * list, empty-state layout, add and submit buttons and a total count. Because this is a separate
 * fragment class, it gets its own binding.
 */
package com.mivaren.collpay.fragments;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Details_Expenses_clone_added extends Fragment {

    @BindView(com.mivaren.collpay.R.id.listViewExpenses)
    ListView listViewExpenses;

    @BindView(com.mivaren.collpay.R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @BindView(com.mivaren.collpay.R.id.fabAddExp)
    FloatingActionButton fabAddExp;

    @BindView(com.mivaren.collpay.R.id.btnSubmit)
    Button btnSubmit;

    @BindView(com.mivaren.collpay.R.id.tvTotalCount)
    MyTextView tvTotalCount;

}
