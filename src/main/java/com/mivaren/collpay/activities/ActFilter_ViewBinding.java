/*
 * Connects an ActFilter instance to its inflated layout. Each annotated field is looked up by id
 * in the source view and cast to its declared type. The back button, both date fields and the
 * apply button get click listeners that call the matching activity method. A lookup fails with the
 * quoted description when an id is absent or the view has another type, so the layout must contain
 * every id listed here.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class ActFilter_ViewBinding implements Unbinder {
    public ActFilter_ViewBinding(final ActFilter target, View source) {
        // One View variable is reused: a view that needs both a field and a listener is fetched
        // once, cast into the field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'clickBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // DebouncingOnClickListener suppresses repeat clicks that arrive before the main thread
        // has finished with the previous one, so a quick double tap runs clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }

        });
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.etDateFrom, "field 'etDateFrom' and method 'dateFrom'");
        target.etDateFrom = Utils.castView(view, R.id.etDateFrom, "field 'etDateFrom'", EditText.class);
        // Clicks on the from-date field go to dateFrom, which opens the picker seeded from the
        // field's Calendar.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateFrom();
            }

        });
        view = Utils.findRequiredView(source, R.id.etDateTo, "field 'etDateTo' and method 'dateTo'");
        target.etDateTo = Utils.castView(view, R.id.etDateTo, "field 'etDateTo'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateTo();
            }

        });
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'clickApply'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        // Apply is debounced as well, so a double tap does not call setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickApply();
            }

        });
        // The checkboxes get no listeners; clickApply reads their checked state only when Apply is
        // tapped.
        target.cbApproved = Utils.findRequiredViewAsType(source, R.id.cbApproved, "field 'cbApproved'", CheckBox.class);
        target.cbRejected = Utils.findRequiredViewAsType(source, R.id.cbRejected, "field 'cbRejected'", CheckBox.class);
        target.cbInProcess = Utils.findRequiredViewAsType(source, R.id.cbInProcess, "field 'cbInProcess'", CheckBox.class);
        target.cbSubmitted = Utils.findRequiredViewAsType(source, R.id.cbSubmitted, "field 'cbSubmitted'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
