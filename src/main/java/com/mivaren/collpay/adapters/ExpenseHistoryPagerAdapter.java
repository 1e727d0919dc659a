package com.mivaren.collpay.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivaren.collpay.fragments.BaseFragment;
import com.mivaren.collpay.fragments.FragExpenseHistoryApproved;
import com.mivaren.collpay.fragments.FragExpenseHistoryDraft;
import com.mivaren.collpay.fragments.FragExpenseHistoryInProcess;
import com.mivaren.collpay.fragments.FragExpenseHistoryOthers;
import com.mivaren.collpay.fragments.FragExpenseHistoryPaid;
import com.mivaren.collpay.fragments.FragExpenseHistoryRejected;
import com.mivaren.collpay.fragments.FragExpenseHistorySubmitted;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter class deals with viewpager for history screen.
 */
public class ExpenseHistoryPagerAdapter extends FragmentPagerAdapter {
  private List<Fragment> fragments;
  private List<String> titles;

  /**
   * Constructor method
   */
  public ExpenseHistoryPagerAdapter(FragmentManager fm, List<Fragment> fragments,
      List<String> titles) {
    // The empty lists are replaced at once by the caller's lists, which the adapter then holds.
    super(fm);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
    this.fragments = fragments;
    this.titles = titles;
  }

  // number of pages
  @Override public int getCount() {
    // The page count comes from the fragments list, but getItem builds new fragments by position and
    // never reads that list.
    return fragments.size();
  }

  // title of the page at the given position
  @Override public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  // fragment shown at the given position
  @Override public Fragment getItem(int position) {

    BaseFragment fragment;

    // Page order is Others, Draft, Submitted, Rejected, In Process, Approved, Paid for positions 0
    // to 6. The titles list must follow the same order. Any other position falls back to Others.
    switch (position) {

      case 0:
        fragment = new FragExpenseHistoryOthers();
        break;
      case 1:
        fragment = new FragExpenseHistoryDraft();
        break;
      case 2:

        fragment = new FragExpenseHistorySubmitted();
        break;
      case 3:

        fragment = new FragExpenseHistoryRejected();
        break;
      case 4:

        fragment = new FragExpenseHistoryInProcess();
        break;
      case 5:

        fragment = new FragExpenseHistoryApproved();
        break;
      case 6:

        fragment = new FragExpenseHistoryPaid();
        break;
      default:

        fragment = new FragExpenseHistoryOthers();
        break;
    }

    return fragment;
  }
}
