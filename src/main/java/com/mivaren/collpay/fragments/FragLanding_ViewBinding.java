package com.mivaren.collpay.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class FragLanding_ViewBinding implements Unbinder {
    public FragLanding_ViewBinding(final FragLanding target, View source) {
        View view;
        // The btnAddExpense field and clickAddExpense both come from the addExpLayout id.
        target.btnAddExpense = c_2.b(source, R.id.addExpLayout, "field 'btnAddExpense' and method 'clickAddExpense'");
        view = target.btnAddExpense;
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.clickAddExpense();
            }
        });
        target.btnViewExpense = c_2.c(source, R.id.btnViewExpense, "field 'btnViewExpense'", AppCompatImageView.class);
        target.mApproveExpensesLayout = c_2.b(source, R.id.ll_approve_expenses, "field 'mApproveExpensesLayout'");
        // The divider is found under the id view3.
        target.mApproveExpensesLayoutDivider = c_2.b(source, R.id.view3, "field 'mApproveExpensesLayoutDivider'");
        view = c_2.b(source, R.id.btnViewAll, "field 'btnViewAll' and method 'clickViewAll'");
        target.btnViewAll = c_2.a(view, R.id.btnViewAll, "field 'btnViewAll'", Button.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.clickViewAll();
            }
        });
        view = c_2.b(source, R.id.emptyAddExpense, "field 'emptyAddExpense' and method 'clickEmptyAddExpense'");
        target.emptyAddExpense = c_2.a(view, R.id.emptyAddExpense, "field 'emptyAddExpense'", Button.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.clickEmptyAddExpense();
            }
        });
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", LinearLayout.class);
        target.listView = c_2.c(source, R.id.listView, "field 'listView'", ListView.class);
        target.txt_viewExp = c_2.c(source, R.id.txt_viewExp, "field 'txt_viewExp'", MyTextView.class);
        // viewExpLayout has no field; only its click is bound, to clickViewExpense.
        c_2.b(source, R.id.viewExpLayout, "method 'clickViewExpense'").setOnClickListener(new b_2() {
            public void a(View v) {
                target.clickViewExpense();
            }
        });
    }
}
