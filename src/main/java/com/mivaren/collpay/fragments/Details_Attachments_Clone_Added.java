/*
 * Declares the view fields of a fragment: an attachments list, an empty-state layout, two floating
 * action buttons and a submit button, each tied by annotation to a layout id.
 */
package com.mivaren.collpay.fragments;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Details_Attachments_Clone_Added extends Fragment {

    @BindView(com.mivaren.collpay.R.id.listViewAttachments)
    ListView listViewAttachments;

    @BindView(com.mivaren.collpay.R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @BindView(com.mivaren.collpay.R.id.fabTakePicture)
    FloatingActionButton fabTakePicture;

    @BindView(com.mivaren.collpay.R.id.fabTakeFile)
    FloatingActionButton fabTakeFile;

    /**
     * The btnSubmitExpense id is bound to a field with a different name, btnSubmitAttachment.
     */
    @BindView(com.mivaren.collpay.R.id.btnSubmitExpense)
    Button btnSubmitAttachment;


}
