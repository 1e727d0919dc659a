/*
 * Declares view fields for a fragment: an expense list, an empty-state layout, an add button, a
 * submit button and a total count text, each bound by id through ButterKnife annotations.
 */
package com.mivaren.collpay.fragments;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Details_Expenses_clone extends Fragment {

    @BindView(com.mivaren.collpay.R.id.listViewExpenses)
    ListView listViewExpenses;

    @BindView(com.mivaren.collpay.R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @BindView(com.mivaren.collpay.R.id.fabAddExp)
    FloatingActionButton fabAddExp;

    @BindView(com.mivaren.collpay.R.id.btnSubmit)
    Button btnSubmit;

    /**
     * tvTotalCount is typed as the project's MyTextView, so its binding checks for that class.
     */
    @BindView(com.mivaren.collpay.R.id.tvTotalCount)
    MyTextView tvTotalCount;

}
