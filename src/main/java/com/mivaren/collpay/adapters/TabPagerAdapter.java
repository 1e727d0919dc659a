/*
 * Supplies one notification-list fragment per tab, with the number of tabs and their titles taken
 * from the titles array.
 */
package com.mivaren.collpay.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivaren.collpay.fragments.ListNotificationFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public TabPagerAdapter(FragmentManager fm ,     String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a fresh fragment for the position each time it is asked, and the fragment gets
        // only the position index.
        return ListNotificationFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The number of tabs is the length of the titles array, so each position has a matching
        // title.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
