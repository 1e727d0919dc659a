/*
 * Binds a searchFragment's list view and search field from a root view, and unbind later clears
 * both fields and the stored target so the view hierarchy can be released.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

public class searchFragment_ViewBinding implements Unbinder {
    private searchFragment target;


    public searchFragment_ViewBinding(searchFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.SearchView = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'SearchView'", EditText.class);
    }

    @Override
    public void unbind() {
        searchFragment target = this.target;
        // A second unbind call fails here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.SearchView = null;
    }
}
