package com.mivaren.collpay.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivaren.collpay.fragments.FragExpenseHistoryDraft;
import com.mivaren.collpay.fragments.FragExpenseHistoryOthers;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter class deals with viewpager for history draft screen.
 */

public class ExpenseHistoryDraftPagerAdapter extends FragmentPagerAdapter {
  private List<Fragment> fragments;
  private List<String> titles;

  public ExpenseHistoryDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments,
      List<String> titles) {
    // The caller's lists replace the empty ones just created.
    super(fm);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
    this.fragments = fragments;
    this.titles = titles;
  }

  // number of pages
  @Override public int getCount() {
    return fragments.size();
  }

  // title of the page at the given position
  @Override public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  // fragment shown at the given position
  @Override public Fragment getItem(int position) {
    Fragment fragment;
    // Position 0 is Others and position 1 is Draft. Anything else falls back to Others. The passed
    // fragments only set the page count.
    switch (position) {

      case 0:
        fragment = new FragExpenseHistoryOthers();
        break;
      case 1:
        fragment = new FragExpenseHistoryDraft();
        break;
      default:

        fragment = new FragExpenseHistoryOthers();
        break;
    }

    return fragment;
  }
}
