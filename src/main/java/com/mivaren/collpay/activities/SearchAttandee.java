/*
 * Shows the activity_search_attandee layout and attaches no behaviour to its views.
 */
package com.mivaren.collpay.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivaren.collpay.R;

public class SearchAttandee extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_attandee);
    }
}
