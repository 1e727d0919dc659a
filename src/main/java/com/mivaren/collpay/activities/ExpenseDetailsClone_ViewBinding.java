package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ExpenseDetailsClone_ViewBinding implements Unbinder {
    public ExpenseDetailsClone_ViewBinding(final ExpenseDetailsClone target, View source) {
        View view = c_2.b(source, R.id.btnBack, "field 'btnBack' and method 'clickBack'");
        target.btnBack = c_2.a(view, R.id.btnBack, "field 'btnBack'", AppCompatImageView.class);
        // Clicks forward to clickBack, which finishes the activity.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.clickBack();
            }
        });
        target.txtManagerName = c_2.c(source, R.id.txtManagerName, "field 'txtManagerName'", MyTextView.class);
        target.txtAmount = c_2.c(source, R.id.txtAmount, "field 'txtAmount'", MyTextView.class);
        target.txtDate = c_2.c(source, R.id.txtDate, "field 'txtDate'", MyTextView.class);
        target.imgStatusBtn = c_2.c(source, R.id.imgStatusBtn, "field 'imgStatusBtn'", AppCompatImageView.class);
        target.tvHeader = c_2.c(source, R.id.tvHeader, "field 'tvHeader'", MyTextView.class);
        target.tvTotalCount = c_2.c(source, R.id.tvTotalCount, "field 'tvTotalCount'", MyTextView.class);
        target.tvTotalSelected = c_2.c(source, R.id.tvTotalSelected, "field 'tvTotalSelected'", MyTextView.class);
        target.listViewExpenses = c_2.c(source, R.id.listViewExpenses, "field 'listViewExpenses'", ListView.class);
        View view2 = c_2.b(source, R.id.btnClone, "field 'btnClone' and method 'clickClone'");
        target.btnClone = c_2.a(view2, R.id.btnClone, "field 'btnClone'", MyButton.class);
        // Clicks forward to clickClone, which reads the loaded response.
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View arg0) {
                target.clickClone();
            }
        });
        target.rlEmpty = c_2.c(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    }
}
