package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;

/**
 * ButterKnife.bind in searchManager finds this binder by name; it assigns the list and search
 * field from the layout, failing if either id is missing, and its unbind clears nothing.
 */
public class searchManager_ViewBinding implements Unbinder {
  public searchManager_ViewBinding(searchManager target, View source) {
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mSearchEdt'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
