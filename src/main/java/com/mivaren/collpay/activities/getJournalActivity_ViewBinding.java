/*
 * Binds getJournalActivity's six view fields to views looked up in a source view, and clears them
 * again on unbind. The constructor fails if any required view is missing or has the wrong type.
 * unbind may be called only once.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class getJournalActivity_ViewBinding implements Unbinder {
    private getJournalActivity target;

    /**
     * Each lookup is by ID and also checks the view's class; the quoted field name appears in the
     * error if the view is missing.
     */
    public getJournalActivity_ViewBinding(getJournalActivity target, View source) {
        this.target = target;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.txtmanagername = Utils.findRequiredViewAsType(source, R.id.txtmanagername, "field 'txtmanagername'", TextView.class);
        target.btnAddCJ = Utils.findRequiredViewAsType(source, R.id.btnAddCJ, "field 'btnAddCJ'", ImageView.class);
    }

    @Override
    public void unbind() {
        getJournalActivity target = this.target;
        // The target reference is cleared before the fields are nulled, so a second unbind call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.btnBack = null;
        target.btnAdd = null;
        target.tvHeader = null;
        target.txtmanagername = null;
        target.btnAddCJ = null;
    }
}
