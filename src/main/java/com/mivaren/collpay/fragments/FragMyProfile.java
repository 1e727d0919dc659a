/*
 * Holds one TextView field that ButterKnife fills from tvEmployeeName.
 */
package com.mivaren.collpay.fragments;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

public class FragMyProfile extends Fragment {

    @BindView(com.mivaren.collpay.R.id.tvEmployeeName)
    TextView tvEmployeeName;
}
