/*
 * Hosts FragExpenseListTabs under a header, with fields bound by Butter Knife. onCreate sets the
 * layout, binds the annotated views, sets the header text and replaces the container's content
 * with the fragment under the tag "ExpenseReports". Back, whether from the header button or the
 * system, starts Navigation before the inherited back handling.
 */
package com.mivaren.collpay.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.fragments.FragExpenseListTabs;
import com.mivaren.collpay.viewCustoms.MyTextView;

public class ActExpenseListTabs extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.llMainLayout_contenar)
    LinearLayout llMainLayout_contenar;
    @BindView(R.id.tvHeader)
    MyTextView tvHeader;

    @OnClick({R.id.btnBack})
    void clickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Navigation is launched first, and then BaseActivity's back handling runs.
        launchActivity(Navigation.class);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_history_tabs_new);
        // Must follow setContentView, because binding looks up views by id in the inflated layout.
        // Without it the annotated fields stay null and the setText call below fails.
        ButterKnife.bind(this);
        this.tvHeader.setText(R.string.expense_report);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.llMainLayout_contenar, new FragExpenseListTabs(), "ExpenseReports");
        beginTransaction.commit();
    }
}
