/*
 * Supplies one ExpenseListFragment per title to a pager and records each page's ResultListCallback
 * in an array indexed by page position. Both getItem and instantiateItem write into that array,
 * and getFragments exposes it so other code can push results to a given page.
 */
package com.mivaren.collpay.managerflow;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivaren.collpay.callbacks.ResultListCallback;

class ExpensePagerAdapter extends FragmentPagerAdapter {
   /**
    * Slot i holds the callback of the fragment shown at page i.
    */
   private ResultListCallback[] fragments = new ResultListCallback[4];
    private String[] titles;

    ExpensePagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        ExpenseListFragment fragment = ExpenseListFragment.newInstance(position);
        fragments[position] = fragment.asListener();
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for example
        // after recreation, without calling getItem. The callback is therefore recorded again here
        // so the slot points at the fragment actually in use.
        Object item = super.instantiateItem(container, position);
        fragments[position] = ((ExpenseListFragment) item).asListener();
        return item;
    }
    /**
     * Returns the live array itself, not a copy, so later writes by getItem or instantiateItem are
     * visible through it.
     */
    public ResultListCallback[] getFragments(){
        return fragments;
    }
}
