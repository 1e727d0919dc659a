/*
 * Attaches the attachments fragment's list, empty view and two action buttons from a root view,
 * and unbind clears them again. Unlike the activity binding, it registers no click listeners.
 */
package com.mivaren.collpay.managerflow;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ManagerExpenseDetailsAttachmentsFragment_ViewBinding implements Unbinder {
    private ManagerExpenseDetailsAttachmentsFragment target;


    public ManagerExpenseDetailsAttachmentsFragment_ViewBinding(ManagerExpenseDetailsAttachmentsFragment target,
                                                         View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.listViewAttachments = Utils.findRequiredViewAsType(source, R.id.listViewAttachments, "field 'listViewAttachments'", ListView.class);
        target.rlEmptyViewMode = Utils.findRequiredViewAsType(source, R.id.rlEmptyViewMode, "field 'rlEmptyViewMode'", RelativeLayout.class);
        target.fabTakePicture = Utils.findRequiredViewAsType(source, R.id.fabTakePicture, "field 'fabTakePicture'", FloatingActionButton.class);
        target.fabTakeFile = Utils.findRequiredViewAsType(source, R.id.fabTakeFile, "field 'fabTakeFile'", FloatingActionButton.class);

    }


    @Override
    public void unbind() {
        ManagerExpenseDetailsAttachmentsFragment target = this.target;
        // A second unbind call fails here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to its old view hierarchy, so that
        // hierarchy can be released after the view is destroyed.
        target.listViewAttachments = null;
        target.rlEmptyViewMode = null;
        target.fabTakePicture = null;
        target.fabTakeFile = null;
    }
}
