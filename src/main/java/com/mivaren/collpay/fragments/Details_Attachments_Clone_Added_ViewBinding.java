/*
 * Fills the five annotated view fields of Details_Attachments_Clone_Added from an inflated view,
 * and nulls them again on unbind. Each field is written directly, so the fields need package
 * access.
 */
package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Details_Attachments_Clone_Added_ViewBinding implements Unbinder {
    private Details_Attachments_Clone_Added target;

    /**
     * Any missing id, or a view that is not the listed class, throws IllegalStateException here.
     * The layout must hold all five ids, and both fab ids must be material FloatingActionButton
     * views.
     */
    public Details_Attachments_Clone_Added_ViewBinding(Details_Attachments_Clone_Added details_Attachments_Clone_Added, View view) {
        this.target = details_Attachments_Clone_Added;
        details_Attachments_Clone_Added.listViewAttachments = Utils.findRequiredViewAsType(view, R.id.listViewAttachments, "field 'listViewAttachments'", ListView.class);
        details_Attachments_Clone_Added.rlEmpty = Utils.findRequiredViewAsType(view, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        details_Attachments_Clone_Added.fabTakePicture = Utils.findRequiredViewAsType(view, R.id.fabTakePicture, "field 'fabTakePicture'", FloatingActionButton.class);
        details_Attachments_Clone_Added.fabTakeFile = Utils.findRequiredViewAsType(view, R.id.fabTakeFile, "field 'fabTakeFile'", FloatingActionButton.class);
        // The layout id btnSubmitExpense fills btnSubmitAttachment, and the view must be a Button
        // or a subclass.
        details_Attachments_Clone_Added.btnSubmitAttachment = Utils.findRequiredViewAsType(view, R.id.btnSubmitExpense, "field 'btnSubmitAttachment'", Button.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target first makes a second unbind throw rather than repeat the nulling.
        Details_Attachments_Clone_Added target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listViewAttachments = null;
        target.rlEmpty = null;
        target.fabTakePicture = null;
        target.fabTakeFile = null;
        target.btnSubmitAttachment = null;
    }
}
