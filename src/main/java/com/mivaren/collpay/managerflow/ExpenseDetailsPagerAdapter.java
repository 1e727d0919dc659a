/*
 * Supplies the pages of an expense-details screen, each built from the same ResponseResultObject,
 * with page titles taken from the titles list.
 */
package com.mivaren.collpay.managerflow;

import androidx.fragment.app.Fragment;

import com.mivaren.collpay.models.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count comes from the fragments list, but each page is created in getItem from the response.
 * The list entries themselves are never shown.
 */
public class ExpenseDetailsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    private String userId;
    private ResponseResultObject response;

    public ExpenseDetailsPagerAdapter(androidx.fragment.app.FragmentManager fm, List<Fragment> fragments, List<String> titles, ResponseResultObject response, String userId) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.userId = userId;
        this.response = response;

    }

    @Override
    public int getCount() {
        // The fragments list only sets how many pages exist; titles needs at least that many
        // entries, since getPageTitle indexes it directly.
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag;

        // Positions 0 to 3 map to expenses, attachments, details and audit trail; only the
        // expenses page receives userId, and any higher position repeats the expenses page.
        switch (position) {

            case 0:
                frag = ManagerExpenseDetailsExpensesFragment.newInstance(response, userId);
                break;
            case 1:
                frag = ManagerExpenseDetailsAttachmentsFragment.newInstance(response);
                break;
            case 2:
                frag = ManagerExpenseDetailsDetailFragment.newInstance(response);
                break;
            case 3:
                frag = ManagerExpenseDetailsAuditTrailsFragment.newInstance(response);
                break;
            default:
                frag = ManagerExpenseDetailsExpensesFragment.newInstance(response, userId);
                break;
        }

        return frag;
    }
}
