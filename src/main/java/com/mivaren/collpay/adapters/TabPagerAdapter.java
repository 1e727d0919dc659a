package com.mivaren.collpay.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.o;

import com.mivaren.collpay.fragments.ListNotificationFragment;

public class TabPagerAdapter extends o {

    private String[] titles;

    /**
     * Pages map one-to-one onto titles, so titles must not be null and its length sets the page
     * count.
     */
    public TabPagerAdapter(i_2 fm ,     String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Each page is a new ListNotificationFragment that receives its position as the argument.
     */
    @Override
    public Fragment t(int position) {
        return ListNotificationFragment.newInstance(position);
    }

    @Override
    public int d() {
        return titles.length;
    }

    @Override
    public CharSequence f(int position) {
        return titles[position];
    }
}
