package com.mivaren.collpay.fragments;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fragment listing expenses with a total count, an empty-state layout, an add button and a submit
 * button.
 */
public class Details_Expenses_clone extends Fragment {

    @BindView
    ListView listViewExpenses;

    @BindView
    RelativeLayout rlEmpty;

    @BindView
    FloatingActionButton fabAddExp;

    @BindView
    Button btnSubmit;

    @BindView
    MyTextView tvTotalCount;

}
