/*
 * Connects the activity's annotated fields and click methods to the views in its layout;
 * ButterKnife uses it when ActExpenseReportDetails calls ButterKnife.bind. The constructor looks
 * up each view by id inside the given root, checks its type and stores it in the target's field.
 * For the four clickable views it also attaches a listener that calls the matching method. The
 * target's content view must already be set, or the lookups fail.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.RippleView;
import com.github.clans.fab.FloatingActionButton;

public class ActExpenseReportDetails_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }
    /**
     * Runs once per bind. Every lookup is required, so a layout that lacks one of these ids or
     * holds the wrong view type throws at bind time instead of leaving a field null; the
     * description strings appear only in that exception's message.
     */
    public ActExpenseReportDetails_ViewBinding(ActExpenseReportDetails target, View source) {
        View view;
        // Views with click methods are fetched as a plain View first, so the same instance can be
        // cast into the field and given its listener.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until the main looper re-enables it
        // after the first, so a rapid double tap calls backClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        // Views without handlers are found and type-checked in a single call.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'moreClick'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAttachments, "field 'btnAttachments' and method 'attachmentsClick'");
        target.btnAttachments = Utils.castView(view, R.id.btnAttachments, "field 'btnAttachments'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attachmentsClick();
            }
        });
        // The listener is attached whatever visibility populateFromIntent later sets; a view set
        // to GONE receives no touches, so addClick runs only while the button is shown.
        view = Utils.findRequiredView(source, R.id.fabAddNewExpense, "field 'fabAddNewExpense' and method 'addClick'");
        target.fabAddNewExpense = Utils.castView(view, R.id.fabAddNewExpense, "field 'fabAddNewExpense'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClick();
            }
        });
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvForWeekDate = Utils.findRequiredViewAsType(source, R.id.tvForWeekDate, "field 'tvForWeekDate'", TextView.class);
        target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvExpenseFor = Utils.findRequiredViewAsType(source, R.id.tvExpenseFor, "field 'tvExpenseFor'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
        target.linsubmit = Utils.findRequiredViewAsType(source, R.id.linsubmit, "field 'linsubmit'", LinearLayout.class);
        target.lincoll = Utils.findRequiredViewAsType(source, R.id.lincoll, "field 'lincoll'", LinearLayout.class);
        target.linemp = Utils.findRequiredViewAsType(source, R.id.linemp, "field 'linemp'", LinearLayout.class);
        target.SegBtnExpenseFor = Utils.findRequiredViewAsType(source, R.id.SegBtnExpenseFor, "field 'SegBtnExpenseFor'", SegmentedButtonGroup.class);
        target.layoutOnBehalf = Utils.findRequiredViewAsType(source, R.id.layoutOnBehalf, "field 'layoutOnBehalf'", LinearLayout.class);
        target.txtcollabera = Utils.findRequiredViewAsType(source, R.id.txtcollabera, "field 'txtcollabera'", TextView.class);
        target.txtemp = Utils.findRequiredViewAsType(source, R.id.txtemp, "field 'txtemp'", TextView.class);
        target.cardOnBehalf = Utils.findRequiredViewAsType(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
        // ripAdd is filled here, which is why initComponents can set its listener and visibility
        // right after bind.
        target.ripAdd = Utils.findRequiredViewAsType(source, R.id.ripAdd, "field 'ripAdd'", RippleView.class);
    }
}
