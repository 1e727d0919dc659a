/*
 * Declares two ButterKnife-bound views, txtname and rlEmpty, and a View.OnClickListener whose
 * onClick ignores every click.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

public class FragHome extends Fragment implements View.OnClickListener {
    @BindView(com.mivaren.collpay.R.id.txtname)
    TextView txtname;

    @BindView(com.mivaren.collpay.R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Empty body, so any view using this fragment as its listener gets no response.
     */
    @Override
    public void onClick(View view) {
    }
}
