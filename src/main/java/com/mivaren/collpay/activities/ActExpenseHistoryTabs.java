/*
 * Shows expense history as two swipeable tabs, "Others" and "Drafts", with an add button.
 * buildFragments and buildTabTitles return parallel lists that setupPager hands to
 * ExpenseHistoryDraftPagerAdapter, so the fragment at each index is labelled by the title at the
 * same index. The tab strip is attached after the adapter is set, and its text is tinted with the
 * primary color. The add button opens ActExpenseReportNew and the back button closes the screen.
 */
package com.mivaren.collpay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ExpenseHistoryDraftPagerAdapter;
import com.mivaren.collpay.fragments.FragExpenseHistoryDraft;
import com.mivaren.collpay.fragments.FragExpenseHistoryOthers;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class ActExpenseHistoryTabs extends FragmentActivity
        implements View.OnClickListener {

    private ImageView addButton;
    private ImageView backButton;
    private MyTextView headerText;

    private void initPager() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        PagerSlidingTabStrip tabStrip = findViewById(R.id.tabStrip);
        setupPager(viewPager, tabStrip);

        addButton = findViewById(R.id.btnAddExpense);
        addButton.setOnClickListener(this);
    }

    /**
     * The order must match buildTabTitles: index 0 is the Others fragment and index 1 the Drafts
     * fragment. A new tab has to be added to both lists at the same position.
     */
    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragExpenseHistoryOthers());
        fragments.add(new FragExpenseHistoryDraft());
        return fragments;
    }

    private List<String> buildTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("Others");
        titles.add("Drafts");
        return titles;
    }

    private void initHeader() {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);
        headerText.setText("EXPENSE HISTORY");
        backButton.setOnClickListener(this);
    }

    private void setupPager(ViewPager viewPager, PagerSlidingTabStrip tabStrip) {
        viewPager.setAdapter(new ExpenseHistoryDraftPagerAdapter(getSupportFragmentManager(), buildFragments(), buildTabTitles()));
        // PagerSlidingTabStrip builds its tabs from the pager's adapter, so setAdapter has to run
        // first.
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextColor(getResources().getColor(R.color.colorPrimary));
        // With a limit of 2 and only two pages, neither tab's fragment is torn down while the
        // other is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            startActivity(new Intent(this, ActExpenseReportNew.class));
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_history_tabs);

        initPager();
        initHeader();
    }


}
