package com.mivaren.collpay.managerflow;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ManagerExpenseDetailsAttachmentsFragment_ViewBinding implements Unbinder {


    /**
     * Fills the list, the empty-state layout and both capture buttons by id. populateAttachments
     * uses all four right after binding.
     */
    public ManagerExpenseDetailsAttachmentsFragment_ViewBinding(ManagerExpenseDetailsAttachmentsFragment target,
                                                         View source) {
        target.listViewAttachments = c_2.c(source, R.id.listViewAttachments, "field 'listViewAttachments'", ListView.class);
        target.rlEmptyViewMode = c_2.c(source, R.id.rlEmptyViewMode, "field 'rlEmptyViewMode'", RelativeLayout.class);
        target.fabTakePicture = c_2.c(source, R.id.fabTakePicture, "field 'fabTakePicture'", FloatingActionButton.class);
        target.fabTakeFile = c_2.c(source, R.id.fabTakeFile, "field 'fabTakeFile'", FloatingActionButton.class);

    }


}
