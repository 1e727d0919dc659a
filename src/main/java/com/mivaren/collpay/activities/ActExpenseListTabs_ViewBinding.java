/*
 * Butter Knife binding for ActExpenseListTabs. The constructor finds btnBack, casts it, keeps the
 * raw view and attaches a debouncing click listener that calls clickBack, then binds tvHeader and
 * the content container. unbind nulls every target field and removes that listener, and it throws
 * if the bindings were already cleared.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ActExpenseListTabs_ViewBinding implements Unbinder {
    private ActExpenseListTabs target;
    private View viewBtnBack;

    public ActExpenseListTabs_ViewBinding(ActExpenseListTabs target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // The raw view is kept so that unbind can remove the listener that calls into target.
        viewBtnBack = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap usually reaches clickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", MyTextView.class);
        target.llMainLayout_contenar = Utils.findRequiredViewAsType(source, R.id.llMainLayout_contenar, "field 'llMainLayout_contenar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActExpenseListTabs target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvHeader = null;
        target.llMainLayout_contenar = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
