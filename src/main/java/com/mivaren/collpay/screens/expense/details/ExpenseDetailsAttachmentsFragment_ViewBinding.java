/*
 * Looks up the attachments fragment's list, its two empty-state views and its two add buttons
 * under the inflated root and stores them on the fragment; unbind nulls them again. No click
 * listeners are wired here, because the fragment attaches its own in updateButtonVisibility. Each
 * lookup throws if the view is missing or, for the typed ones, of another type.
 */
package com.mivaren.collpay.screens.expense.details;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ExpenseDetailsAttachmentsFragment_ViewBinding implements Unbinder {
  private ExpenseDetailsAttachmentsFragment target;

  public ExpenseDetailsAttachmentsFragment_ViewBinding(ExpenseDetailsAttachmentsFragment target,
      View source) {
    this.target = target;
    target.listViewAttachments = Utils.findRequiredViewAsType(source, R.id.listViewAttachments, "field 'listViewAttachments'", ListView.class);
    // The two empty views are bound as plain View, so their layout type is not checked.
    target.rlEmpty = Utils.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
    target.rlEmptyViewMode = Utils.findRequiredView(source, R.id.rlEmptyViewMode, "field 'rlEmptyViewMode'");
    target.fabTakePicture = Utils.findRequiredViewAsType(source, R.id.fabTakePicture, "field 'fabTakePicture'", FloatingActionButton.class);
    target.fabTakeFile = Utils.findRequiredViewAsType(source, R.id.fabTakeFile, "field 'fabTakeFile'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ExpenseDetailsAttachmentsFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewAttachments = null;
    target.rlEmpty = null;
    target.rlEmptyViewMode = null;
    target.fabTakePicture = null;
    target.fabTakeFile = null;
  }
}
