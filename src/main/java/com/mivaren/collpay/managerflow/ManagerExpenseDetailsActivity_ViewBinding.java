/*
 * Connects a ManagerExpenseDetailsActivity to its layout. The constructor finds each required view
 * by id, stores it in the activity's fields, and attaches debounced click listeners that call
 * onBack, onManagerChangedPressed and onSubmitButtonClick. unbind reverses this by clearing the
 * fields, the listeners and the stored target, and it can run only once.
 */
package com.mivaren.collpay.managerflow;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ManagerExpenseDetailsActivity_ViewBinding implements Unbinder {
    private ManagerExpenseDetailsActivity target;
    /**
     * The three clickable views are also kept here, so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View viewBtnBack;
    private View viewManagerChanged;
    private View viewBtnExpenseSubmit;

    public ManagerExpenseDetailsActivity_ViewBinding(ManagerExpenseDetailsActivity target,
                                                     View source) {
        this.target = target;
        // Each lookup throws if the id is absent from the layout or the view has a different type,
        // so a layout change breaks construction instead of leaving a null field.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", MyTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerStrip'", PagerStrip.class);
        target.imgStatusBtn = Utils.findRequiredViewAsType(source, R.id.imgStatusBtn, "field 'imgStatusBtn'", AppCompatImageView.class);
        target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txtManagerName, "field 'txtManagerName'", MyTextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", MyTextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", MyTextView.class);
        target.tvExpenseReportNo = Utils.findRequiredViewAsType(source, R.id.tvExpenseReportNo, "field 'tvExpenseReportNo'", MyTextView.class);
        target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tvSubmitDate, "field 'tvSubmitDate'", MyTextView.class);
        target.txtTotalAttach = Utils.findRequiredViewAsType(source, R.id.txtTotalAttach, "field 'txtTotalAttach'", MyTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = view;
        viewBtnBack = view;
        // The debouncing listener drops rapid repeat taps, so a double tap produces a single
        // onBack call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_manager_changed, "field 'mManagerChangeView' and method 'onManagerChangedPressed'");
        target.mManagerChangeView = view;
        viewManagerChanged = view;
        // Opens the manager-change dialog with the note that bindExpenseDetails loaded. The note
        // is empty if the report had none.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onManagerChangedPressed();
            }
        });

        // This button is hidden for non-pending statuses and after handleError. Its clicks still
        // pass through the connectivity and line-item checks.
        view = Utils.findRequiredView(source, R.id.btnExpenseSubmit, "field 'btnExpenseSubmit' and method 'onSubmitButtonClick'");
        target.btnExpenseSubmit = view;
        viewBtnExpenseSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ManagerExpenseDetailsActivity target = this.target;
        // A second call fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
        target.viewPager = null;
        target.pagerStrip = null;
        target.imgStatusBtn = null;
        target.txtManagerName = null;
        target.txtAmount = null;
        target.txtDate = null;
        target.tvExpenseReportNo = null;
        target.tvSubmitDate = null;
        target.txtTotalAttach = null;
        target.btnBack = null;
        target.mManagerChangeView = null;
        target.btnExpenseSubmit = null;

        // Listener removal uses the saved views, because the activity's fields were set to null
        // just above.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewManagerChanged.setOnClickListener(null);
        viewManagerChanged = null;
        viewBtnExpenseSubmit.setOnClickListener(null);
        viewBtnExpenseSubmit = null;
    }
}
