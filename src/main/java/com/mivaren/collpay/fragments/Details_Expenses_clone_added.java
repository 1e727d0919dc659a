package com.mivaren.collpay.fragments;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the same five views as Details_Expenses_clone, bound under the same ids by its own
 * binding.
 */
public class Details_Expenses_clone_added extends Fragment {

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
