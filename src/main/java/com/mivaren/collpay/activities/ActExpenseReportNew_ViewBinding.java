/*
 * Fills the view fields of ActExpenseReportNew from the given root by id and class, and links
 * clicks on tvSelectOnBehalf to clickOnBehalf. ButterKnife.bind in onCreate locates this class by
 * its name. So the fields and clickOnBehalf must stay non-private, and every id here must be
 * present in act_new_expense_report. A missing id or a view of another class throws during
 * binding, so onCreate fails before any setup method runs.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.RippleView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class ActExpenseReportNew_ViewBinding implements Unbinder {
    public ActExpenseReportNew_ViewBinding(ActExpenseReportNew ActExpenseReportNew, View view) {

        // Description strings such as "field 'btnBack'" only name the field in the exception
        // raised when a view is absent or of the wrong class.
        ActExpenseReportNew.btnBack = Utils.findRequiredViewAsType(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        ActExpenseReportNew.tvHeader = Utils.findRequiredViewAsType(view, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        ActExpenseReportNew.ripAdd = Utils.findRequiredViewAsType(view, R.id.ripAdd, "field 'ripAdd'", RippleView.class);
        ActExpenseReportNew.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", ListView.class);
        ActExpenseReportNew.rlProgressBar = Utils.findRequiredViewAsType(view, R.id.rlProgressBar, "field 'rlProgressBar'", RelativeLayout.class);
        ActExpenseReportNew.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        ActExpenseReportNew.rlEmpty = Utils.findRequiredViewAsType(view, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        ActExpenseReportNew.ivEmpty = Utils.findRequiredViewAsType(view, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        ActExpenseReportNew.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        ActExpenseReportNew.tvCalenderDate = Utils.findRequiredViewAsType(view, R.id.tvCalenderDate, "field 'tvCalenderDate'", TextView.class);
        ActExpenseReportNew.fabAddNewExpense = Utils.findRequiredViewAsType(view, R.id.fabAddNewExpense, "field 'fabAddNewExpense'", FloatingActionButton.class);
        ActExpenseReportNew.SegBtnExpenseFor = Utils.findRequiredViewAsType(view, R.id.SegBtnExpenseFor, "field 'SegBtnExpenseFor'", SegmentedButtonGroup.class);
        ActExpenseReportNew.layoutOnBehalf = Utils.findRequiredViewAsType(view, R.id.layoutOnBehalf, "field 'layoutOnBehalf'", LinearLayout.class);
        ActExpenseReportNew.labelExpenseItem = Utils.findRequiredViewAsType(view, R.id.labelExpenseItem, "field 'labelExpenseItem'", TextInputLayout.class);
        ActExpenseReportNew.tvManagerName = Utils.findRequiredViewAsType(view, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
        ActExpenseReportNew.btnAdd = Utils.findRequiredViewAsType(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);

        // tvSelectOnBehalf has no field; it is looked up only to attach the listener.
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // rapid double tap does not open two on-behalf dialogs.
        View view2;
        view2 = Utils.findRequiredView(view, R.id.tvSelectOnBehalf, "method 'clickOnBehalf'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActExpenseReportNew.clickOnBehalf();
            }
        });
    }

    /**
     * Nothing is released here: bound fields keep their views and the tvSelectOnBehalf listener
     * stays attached.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}
