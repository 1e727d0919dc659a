package com.mivaren.collpay.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m;

import com.mivaren.collpay.fragments.FragExpenseHistoryDraft;
import com.mivaren.collpay.fragments.FragExpenseHistoryOthers;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter class deals with viewpager for history draft screen.
 */

public class ExpenseHistoryDraftPagerAdapter extends m {
  private List<Fragment> fragments;
  private List<String> titles;

  public ExpenseHistoryDraftPagerAdapter(i_2 fm, List<Fragment> fragments,
      List<String> titles) {
    // The caller's lists replace the empty ones just created.
    super(fm);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
    this.fragments = fragments;
    this.titles = titles;
  }

  // number of pages
  @Override public int d() {
    return fragments.size();
  }

  // title of the page at the given position
  @Override public CharSequence f(int position) {
    return titles.get(position);
  }

  // fragment shown at the given position
  @Override public Fragment t(int position) {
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
