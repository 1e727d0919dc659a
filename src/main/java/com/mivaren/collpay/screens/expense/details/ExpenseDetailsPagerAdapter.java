/*
 * Provides the four tabs of the expense details screen for a pager: expenses, attachments, details
 * and audit trail, each built from the same report. The page count and titles come from the lists
 * passed in. getItem ignores the fragments list and builds a new fragment through each tab's
 * newInstance.
 */
package com.mivaren.collpay.screens.expense.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivaren.collpay.models.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentStatePagerAdapter can destroy off-screen pages and call getItem again later, which is
 * why each call creates the tab anew from the stored report.
 */
public class ExpenseDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ResponseResultObject response;
    private String expenseType;

    public ExpenseDetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, ResponseResultObject response, String expenseType) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.expenseType = expenseType;
        this.response = response;
    }

    @Override
    public int getCount() {
        // The count follows the fragments list, so titles needs at least as many entries, or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0, and any position outside 1 to 3, gives the expenses tab. The titles list
        // must follow the same order: expenses, attachments, details, audit trail.
        switch (position) {
            case 0:
            default:
                Fragment fragment1 = new ExpenseDetailsExpensesFragment();
                return ExpenseDetailsExpensesFragment.newInstance(response, expenseType);

            case 1:
                Fragment fragment2 = new ExpenseDetailsAttachmentsFragment();
                return ExpenseDetailsAttachmentsFragment.newInstance(response);

            case 2:
                Fragment fragment3 = new ExpenseDetailsDetailFragment();
                return ExpenseDetailsDetailFragment.newInstance(response);

            case 3:
                Fragment fragment4 = new ExpenseDetailsAuditTrailsFragment();
                return ExpenseDetailsAuditTrailsFragment.newInstance(response);
        }
    }
}
