/*
 * Inflates the attachment layout and returns it as the fragment's view; the fragment holds no
 * state and has no other behavior.
 */
package com.mivaren.collpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivaren.collpay.R;

public class AddAttachFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false leaves attaching to the fragment manager, which adds the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_fragment_add_attach, container, false);


        return v;
    }

}
