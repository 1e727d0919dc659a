/*
 * Declares a feedback fragment's LinearLayout and ListView fields, which the matching ViewBinding
 * fills using the layout ids named in the annotations.
 */
package com.mivaren.collpay.fragments;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

public class AppFeaturesFeedbackFragment extends Fragment {

    @BindView(com.mivaren.collpay.R.id.ll_feedback_next)
    LinearLayout llFeedbackNext;

    @BindView(com.mivaren.collpay.R.id.listViewFeedback)
    ListView listViewFeedback;

}
