/*
 * Connects ActExpenseReportClones's annotated fields and click methods to views under a given root
 * view. The constructor looks up each id, casts the view to the field's type, and for btnBack,
 * ivMore, btnAttachments and btnAdd attaches a listener that calls the matching activity method.
 * It also keeps those four views, so unbind can later detach their listeners. unbind clears every
 * field and the stored target, so a second call fails.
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

public class ActExpenseReportClones_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how unbind detects that it was already called.
     */
    private ActExpenseReportClones target;
    /**
     * Only views that got a click listener are kept, and only so unbind can remove those
     * listeners.
     */
    private View viewBtnBack;
    private View viewIvMore;
    private View viewBtnAttachments;
    private View viewBtnAdd;

    /**
     * findRequiredView throws when an id is missing from source, and castView throws when the view
     * has the wrong type; the description strings name the field and method in that error.
     */
    public ActExpenseReportClones_ViewBinding(final ActExpenseReportClones target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, so a quick double tap runs backClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'moreClick'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreClick();
            }
        });
        // Same pattern as btnBack: the field is set from the view, and the view's click calls
        // attachmentsClick.
        view = Utils.findRequiredView(source, R.id.btnAttachments, "field 'btnAttachments' and method 'attachmentsClick'");
        target.btnAttachments = Utils.castView(view, R.id.btnAttachments, "field 'btnAttachments'", Button.class);
        viewBtnAttachments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.attachmentsClick();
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
        target.ripAdd = Utils.findRequiredViewAsType(source, R.id.ripAdd, "field 'ripAdd'", RippleView.class);
        // The click goes to btnAdd and calls goUpdate; ripAdd itself is only stored as a field.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'goUpdate'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goUpdate();
            }
        });
        target.linsubmit = Utils.findRequiredViewAsType(source, R.id.linsubmit, "field 'linsubmit'", LinearLayout.class);
        target.lincoll = Utils.findRequiredViewAsType(source, R.id.lincoll, "field 'lincoll'", LinearLayout.class);
        target.linemp = Utils.findRequiredViewAsType(source, R.id.linemp, "field 'linemp'", LinearLayout.class);
        target.SegBtnExpenseFor = Utils.findRequiredViewAsType(source, R.id.SegBtnExpenseFor, "field 'SegBtnExpenseFor'", SegmentedButtonGroup.class);
        target.layoutOnBehalf = Utils.findRequiredViewAsType(source, R.id.layoutOnBehalf, "field 'layoutOnBehalf'", LinearLayout.class);
        target.txtcollabera = Utils.findRequiredViewAsType(source, R.id.txtcollabera, "field 'txtcollabera'", TextView.class);
        target.txtemp = Utils.findRequiredViewAsType(source, R.id.txtemp, "field 'txtemp'", TextView.class);
        target.cardOnBehalf = Utils.findRequiredViewAsType(source, R.id.cardOnBehalf, "field 'cardOnBehalf'", CardView.class);
    }

    /**
     * Throws IllegalStateException on a second call, because the first call sets target to null.
     */
    @Override
    public void unbind() {
        ActExpenseReportClones target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.btnBack = null;
        target.tvHeader = null;
        target.listView = null;
        target.rlEmpty = null;
        target.ivMore = null;
        target.btnAttachments = null;
        target.ivStatus = null;
        target.tvForWeekDate = null;
        target.tvSubmissionDate = null;
        target.tvManagerName = null;
        target.tvTotalAmount = null;
        target.tvExpenseFor = null;
        target.tvStatus = null;
        target.tvBadge = null;
        target.ripAdd = null;
        target.btnAdd = null;
        target.linsubmit = null;
        target.lincoll = null;
        target.linemp = null;
        target.SegBtnExpenseFor = null;
        target.layoutOnBehalf = null;
        target.txtcollabera = null;
        target.txtemp = null;
        target.cardOnBehalf = null;

        // Removing the listeners breaks the links from the views back to the target through the
        // anonymous listener classes.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewBtnAttachments.setOnClickListener(null);
        viewBtnAttachments = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
