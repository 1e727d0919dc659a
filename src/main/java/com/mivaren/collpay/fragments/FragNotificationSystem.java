/*
 * Holds a ListView and a RelativeLayout field that ButterKnife fills by id.
 */
package com.mivaren.collpay.fragments;

import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

public class FragNotificationSystem extends Fragment {
    @BindView(com.mivaren.collpay.R.id.listView)
    ListView listView;
    @BindView(com.mivaren.collpay.R.id.rlEmpty)
    RelativeLayout rlEmpty;
}
