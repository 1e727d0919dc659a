package com.mivaren.collpay.managerflow;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.viewCustoms.MyTextView;

/**
 * Fills the activity's view fields by id. It also routes clicks on back, manager-change and submit
 * to onBack, onManagerChangedPressed and onSubmitButtonClick.
 */
public class ManagerExpenseDetailsActivity_ViewBinding implements Unbinder {

    public ManagerExpenseDetailsActivity_ViewBinding(ManagerExpenseDetailsActivity target,
                                                     View source) {
        target.tvHeader = c_2.c(source, R.id.tvHeader, "field 'tvHeader'", MyTextView.class);
        target.viewPager = c_2.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.pagerStrip = c_2.c(source, R.id.tabStrip, "field 'pagerStrip'", PagerStrip.class);
        target.imgStatusBtn = c_2.c(source, R.id.imgStatusBtn, "field 'imgStatusBtn'", AppCompatImageView.class);
        target.txtManagerName = c_2.c(source, R.id.txtManagerName, "field 'txtManagerName'", MyTextView.class);
        target.txtAmount = c_2.c(source, R.id.txtAmount, "field 'txtAmount'", MyTextView.class);
        target.txtDate = c_2.c(source, R.id.txtDate, "field 'txtDate'", MyTextView.class);
        target.tvExpenseReportNo = c_2.c(source, R.id.tvExpenseReportNo, "field 'tvExpenseReportNo'", MyTextView.class);
        target.tvSubmitDate = c_2.c(source, R.id.tvSubmitDate, "field 'tvSubmitDate'", MyTextView.class);
        target.txtTotalAttach = c_2.c(source, R.id.txtTotalAttach, "field 'txtTotalAttach'", MyTextView.class);

        View view;
        view = c_2.b(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onBack();
            }
        });

        // mManagerChangeView is bound to iv_manager_changed, whose name differs from the field's.
        // Renaming either side must keep them paired.
        view = c_2.b(source, R.id.iv_manager_changed, "field 'mManagerChangeView' and method 'onManagerChangedPressed'");
        target.mManagerChangeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onManagerChangedPressed();
            }
        });

        // This button is hidden for non-pending statuses and after handleError2. Its clicks still
        // pass through the connectivity and line-item checks.
        view = c_2.b(source, R.id.btnExpenseSubmit, "field 'btnExpenseSubmit' and method 'onSubmitButtonClick'");
        target.btnExpenseSubmit = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onSubmitButtonClick();
            }
        });
    }
}
