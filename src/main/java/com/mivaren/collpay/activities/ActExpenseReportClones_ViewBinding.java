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
import butterknife.b.b_2;
import butterknife.b.c_2;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.RippleView;

/**
 * Connects the views of this screen to the fields and click handlers of ActExpenseReportClones.
 * Field and handler names here must match those declared in the activity.
 */
public class ActExpenseReportClones_ViewBinding implements Unbinder {
    public ActExpenseReportClones_ViewBinding(final ActExpenseReportClones target, View source) {
        View view;
        // Views that also carry a click handler are looked up once, and that one view serves as
        // both the field and the listener source.
        view = c_2.b(source, R.id.btnBack, "field 'btnBack' and method 'backClick'");
        target.btnBack = c_2.a(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // The listener calls straight into the activity, so the handler runs with whatever
                // state the activity holds at click time.
                target.backClick();
            }
        });
        target.tvHeader = c_2.c(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.listView = c_2.c(source, R.id.listView, "field 'listView'", ListView.class);
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        view = c_2.b(source, R.id.ivMore, "field 'ivMore' and method 'moreClick'");
        target.ivMore = c_2.a(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.moreClick();
            }
        });
        view = c_2.b(source, R.id.btnAttachments, "field 'btnAttachments' and method 'attachmentsClick'");
        target.btnAttachments = c_2.a(view, R.id.btnAttachments, "field 'btnAttachments'", Button.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.attachmentsClick();
            }
        });
        target.ivStatus = c_2.c(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvForWeekDate = c_2.c(source, R.id.tvForWeekDate, "field 'tvForWeekDate'", TextView.class);
        target.tvSubmissionDate = c_2.c(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
        target.tvManagerName = c_2.c(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
        target.tvTotalAmount = c_2.c(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvExpenseFor = c_2.c(source, R.id.tvExpenseFor, "field 'tvExpenseFor'", TextView.class);
        target.tvStatus = c_2.c(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvBadge = c_2.c(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
        // ripAdd is bound but gets no click listener here. The activity reacts to it only through
        // onRippleComplete.
        target.ripAdd = c_2.c(source, R.id.ripAdd, "field 'ripAdd'", RippleView.class);
        // A tap on btnAdd runs goUpdate, which opens the update screen with the checked items.
        view = c_2.b(source, R.id.btnAdd, "field 'btnAdd' and method 'goUpdate'");
        target.btnAdd = c_2.a(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.goUpdate();
            }
        });
        target.linsubmit = c_2.c(source, R.id.linsubmit, "field 'linsubmit'", LinearLayout.class);
        target.lincoll = c_2.c(source, R.id.lincoll, "field 'lincoll'", LinearLayout.class);
        target.linemp = c_2.c(source, R.id.linemp, "field 'linemp'", LinearLayout.class);
        target.SegBtnExpenseFor = c_2.c(source, R.id.SegBtnExpenseFor, "field 'SegBtnExpenseFor'", SegmentedButtonGroup.class);
        target.layoutOnBehalf = c_2.c(source, R.id.layoutOnBehalf, "field 'layoutOnBehalf'", LinearLayout.class);
        target.txtcollabera = c_2.c(source, R.id.txtcollabera, "field 'txtcollabera'", TextView.class);
        target.txtemp = c_2.c(source, R.id.txtemp, "field 'txtemp'", TextView.class);
        target.cardOnBehalf = c_2.c(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
    }
}
