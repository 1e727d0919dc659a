/*
 * Looks up each view ActImageAttachments uses by id in the inflated layout and casts it into the
 * matching field, failing with the quoted description when an id is missing or has another type.
 * No click listeners are set here; the activity attaches its own in setupHeader and initViews
 * after binding, which depend on every field below being filled first.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class ActImageAttachments_ViewBinding implements Unbinder {
    public ActImageAttachments_ViewBinding(ActImageAttachments target, View source) {
        // btnBack must be present for setupHeader to attach its back listener.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rlProgressBar, "field 'rlProgressBar'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.fabTakePicture = Utils.findRequiredViewAsType(source, R.id.fabTakePicture, "field 'fabTakePicture'", FloatingActionButton.class);
        target.fabFromGallery = Utils.findRequiredViewAsType(source, R.id.fabFromGallery, "field 'fabFromGallery'", FloatingActionButton.class);
        // mFabMenu must be bound before initViews configures it and loadAttachments makes it
        // visible for drafts.
        target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.mFabMenu, "field 'mFabMenu'", FloatingActionMenu.class);
    }

    @Override
    public void unbind() {
    }
}
