/*
 * Shows one HTML-formatted message in a fragment: newInstance stores the text in the arguments
 * under "message", and onCreateView reads it back, turns it into styled text with fromHtmlCompat
 * and puts it in the inflated layout's text view.
 */
package com.mivaren.collpay.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivaren.collpay.R;

public class MessageFragment extends BaseFragment {

    private static final String TAG = MessageFragment.class.getSimpleName();

    public TextView messageView;

    public MessageFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, because onCreateView calls
     * getArguments() without a null check.
     */
    public static MessageFragment newInstance(String message) {
        MessageFragment frag = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        frag.setArguments(args);
        return frag;
    }

    @SuppressWarnings("deprecation")
    public Spanned fromHtmlCompat(String html) {
        // Android N added the overload that takes flags; older releases only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_message, container, false);
        messageView = view.findViewById(R.id.txtNameAndAmt);


        String msg = getArguments().getString("message");
        
        Log.d(TAG,"Showing message: "+msg);
        
        messageView.setText(fromHtmlCompat(msg));
        return view;
    }

}
