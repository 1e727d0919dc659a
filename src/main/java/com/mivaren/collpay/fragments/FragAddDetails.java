/*
 * Shows a static layout: onCreateView inflates fragment_frag_add_details and returns it with no
 * binding or data loading, and onCreate only defers to the superclass.
 */
package com.mivaren.collpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivaren.collpay.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragAddDetails extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passing false for attachToRoot hands the unattached view back to the fragment manager, which
     * places it in the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.fragment_frag_add_details, container, false);
    }

}
