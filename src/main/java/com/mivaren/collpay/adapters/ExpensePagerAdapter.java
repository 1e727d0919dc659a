package com.mivaren.collpay.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivaren.collpay.fragments.AddAttachFragment;
import com.mivaren.collpay.fragments.FragAddDetails;
import com.mivaren.collpay.fragments.AddExpenseFragment;
import com.mivaren.collpay.fragments.FragAddAudit;
import com.mivaren.collpay.models.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter class deals with viewpager
 */

public class ExpensePagerAdapter extends FragmentStatePagerAdapter {
  private List<Fragment> fragments;
  private List<String> titles;
  private ResponseResultObject result;

  /**
   * Constructor method
   */
  public ExpensePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles,
      String dreaft) {
    // The caller's lists replace the empty ones just created.
    super(fm);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
    this.fragments = fragments;
    this.titles = titles;

    result = result;
  }

  // number of pages
  @Override
  public int getCount() {
    // getItem only creates pages 0 to 3, so this count has to stay within four entries.
    return fragments.size();
  }

  // title of the page at the given position
  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  // fragment shown at the given position, null outside the four pages
  @Override
  public Fragment getItem(int i) {

    Fragment fragmentReturn = null;

    // Page order is expense, attachments, details, audit. The titles list must follow the same
    // order.
    switch (i) {
      case 0:
        fragmentReturn = new AddExpenseFragment();
        break;
      case 1:
        fragmentReturn = new AddAttachFragment();
        break;
      case 2:
        fragmentReturn = new FragAddDetails();
        break;
      case 3:
        fragmentReturn = new FragAddAudit();
        break;
    }
    return fragmentReturn;
  }
}
