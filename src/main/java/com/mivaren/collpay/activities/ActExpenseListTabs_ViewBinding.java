package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

/**
 * btnBack is required because clickBack is attached to it. The debouncing listener drops repeated
 * clicks delivered in the same frame, so clickBack runs once per burst.
 */
public class ActExpenseListTabs_ViewBinding implements Unbinder {
    public ActExpenseListTabs_ViewBinding(ActExpenseListTabs target, View source) {
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickBack'");
        target.btnBack = Utils.a(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        target.tvHeader = Utils.c(source, R.id.tvHeader, "field 'tvHeader'", MyTextView.class);
        target.llMainLayout_contenar = Utils.c(source, R.id.llMainLayout_contenar, "field 'llMainLayout_contenar'", LinearLayout.class);
    }
}
