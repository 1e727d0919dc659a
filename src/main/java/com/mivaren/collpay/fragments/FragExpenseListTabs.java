/*
 * Shows seven expense-history lists in a ViewPager with a PagerStrip of tabs, plus a sort dialog
 * and a date-range filter that reload the list on the current page. The labels in textSort and
 * txtFilterDate double as the fragment's sort and filter state. The page-change listener and the
 * sort dialog read them back and split the date label on "-". Every path ends in loadExpenses,
 * which calls the static instance of the page fragment at the current position. onResume can
 * rebuild the pager on the tab named by the application's saved expense status, and setupViews
 * must bind the views in onCreateView before any of these handlers run.
 */
package com.mivaren.collpay.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ExpenseHistoryPagerAdapter;
import com.mivaren.collpay.callbacks.StringPairCallback;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * FragExpenseListTabs_ViewBinding fills these fields by id through ButterKnife.bind, so each bound
 * field must stay non-private and keep its id.
 */
public class FragExpenseListTabs extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabStrip)
    PagerStrip tabStrip;
    @BindView(R.id.exp_history_sort)
    LinearLayout exp_history_sort;
    @BindView(R.id.exp_history_filer)
    LinearLayout exp_history_filer;
    @BindView(R.id.textSort)
    MyTextView textSort;
    @BindView(R.id.txtFilterDate)
    MyTextView txtFilterDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.act_history_tabs, container,
                false);

        // Binding and pager setup happen before the view is returned, so onResume, which reuses
        // viewPager and tabStrip, finds them already bound.
        setupViews(view);

        return view;
    }

    private void setupViews(View view) {
        // ButterKnife.bind creates FragExpenseListTabs_ViewBinding, which fills the @BindView
        // fields and attaches the sort and filter click handlers.
        ButterKnife.bind(this, view);

        // The date label starts as the from_to placeholder; the handlers treat a label whose
        // halves around "-" are "From" and "To" as meaning no date range.
        txtFilterDate.setText(R.string.from_to);

        // Position 0 is the all-expenses page, and passing 0 leaves the saved status alone so
        // onResume can still act on it.
        setupViewPager(viewPager, tabStrip, 0);
    }

    /**
     * The order here defines page positions 0 to 6, which createTabTitles, getSavedTabIndex and
     * the switch in loadExpenses all rely on; new instances are built on every call, so each pager
     * rebuild gets fresh pages.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragExpenseHistoryOthers());
        fragmentList.add(new FragExpenseHistoryDraft());
        fragmentList.add(new FragExpenseHistorySubmitted());
        fragmentList.add(new FragExpenseHistoryRejected());
        fragmentList.add(new FragExpenseHistoryInProcess());
        fragmentList.add(new FragExpenseHistoryApproved());
        fragmentList.add(new FragExpenseHistoryPaid());
        return fragmentList;
    }

    /**
     * Titles are listed in the same order as createFragments, one per page.
     */
    private List<String> createTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.all_expense));
        tabTitles.add(getString(R.string.drafts));
        tabTitles.add(getString(R.string.submitted));
        tabTitles.add(getString(R.string.rejected));
        tabTitles.add(getString(R.string.in_process));
        tabTitles.add(getString(R.string.approved));
        tabTitles.add(getString(R.string.paid));
        return tabTitles;
    }

    /**
     * Maps the application's saved status, compared ignoring case, to a page position: "Submitted"
     * gives 2, the submitted page, while an empty, null or unknown status gives -1.
     */
    private int getSavedTabIndex() {
        int index = -1;
        String savedTabName = getExpenseApplication().getExpenseStatus();

        if(!TextUtils.isEmpty(savedTabName)) {
            if (savedTabName.equalsIgnoreCase("draft")) {
                index = 1;
            } else if (savedTabName.equalsIgnoreCase("submitted")) {
                index = 2;
            } else if (savedTabName.equalsIgnoreCase("rejected")) {
                index = 3;
            }
        }

        return index;
    }

    private void setupViewPager(ViewPager vp, PagerStrip pagerStrip, int defaultPosition) {
        // The saved status is cleared only when it selects a tab (from onResume), so it moves the
        // pager only once; a later getSavedTabIndex returns -1 and the pager is not rebuilt again.
        if (defaultPosition > 0) getExpenseApplication().setExpenseStatus("");

        // Each call installs a new adapter with new page fragments under the child fragment
        // manager, replacing whatever pages the pager held.
        ExpenseHistoryPagerAdapter myExpenseHistoryPagerAdapter = new
                ExpenseHistoryPagerAdapter(getChildFragmentManager(), createFragments(), createTabTitles());
        vp.setAdapter(myExpenseHistoryPagerAdapter);

        pagerStrip.setViewPager(vp);

        // The semibold font is loaded from the app's assets on every call and handed to the strip.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/SourceSansPro_Semibold.otf");
        pagerStrip.setTypeface(typeface, 0);
        // Only the label of tab 0 is coloured black, whatever defaultPosition is; it is read from
        // tabsContainer after setViewPager has been given the pager.
        TextView text = (TextView) pagerStrip.tabsContainer.getChildAt(0);
        text.setTextColor(getResources().getColor(R.color.black));

        // With seven pages, a limit of 6 keeps every page created from any position, so the list
        // fragments stay alive while the user switches tabs.
        vp.setOffscreenPageLimit(6);
        // Keeps the pager from saving and restoring its own state along with its parent, so a
        // restored position does not override the one set just below.
        viewPager.setSaveFromParentEnabled(false);

        // Moves to the requested page; when called from onResume this is 1, 2 or 3.
        viewPager.setCurrentItem(defaultPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // A newly selected page is reloaded with the current sort label and date label; a
                // sort label other than the four known strings loads nothing.
                String sortOption = textSort.getText().toString();

                String dateString = txtFilterDate.getText().toString();
                String[] dates = dateString.split("-");

                // Example: the label "A-B" splits into ["A", "B"], which is not the placeholder
                // pair, so the range branch passes "A" and "B" on with needToHit true.
                if (dates[0].equalsIgnoreCase("From") && dates[1].equalsIgnoreCase("To")) {
                    //load all expense items sort by option
                    if (sortOption.equals("Old to New(Date)")) {
                        loadExpenses("", "", "Vou_Start_Date", "ascending", true, false);
                    } else if (sortOption.equals("New to Old(Date)")) {
                        loadExpenses("", "", "Vou_Start_Date", "descending", true, false);
                    } else if (sortOption.equals("Low to High($)")) {
                        loadExpenses("", "", "Total_Amount", "ascending", true, false);
                    } else if (sortOption.equals("High to Low($)")) {
                        loadExpenses("", "", "Total_Amount", "descending", true, false);
                    }
                } else {
                    //load expense items in date range sort by option
                    if (sortOption.equals("Old to New(Date)")) {
                        loadExpenses(dates[0], dates[1], "Vou_Start_Date", "ascending", true, true);
                    } else if (sortOption.equals("New to Old(Date)")) {
                        loadExpenses(dates[0], dates[1], "Vou_Start_Date", "descending", true, true);
                    } else if (sortOption.equals("Low to High($)")) {
                        loadExpenses(dates[0], dates[1], "Total_Amount", "ascending", true, true);
                    } else if (sortOption.equals("High to Low($)")) {
                        loadExpenses(dates[0], dates[1], "Total_Amount", "descending", true, true);
                    }
                }
            }
        });
    }


    @OnClick
    void clickExpenseSort() {
        // When CommonUtils.checkInternetConnection returns false, the dialog is not opened.
        if(!CommonUtils.checkInternetConnection(getActivity())) return;

        showSortDialog();
    }


    @OnClick
    void clickExpenseFilter(){
        // Same guard as sorting: without a connection no calendar is shown.
        if(!CommonUtils.checkInternetConnection(getActivity())) return;

        String fromDate = "";
        String toDate = "";

        /* pick old from and to date and send to FilterFragCalender
         */
        String dateRangeCombo = txtFilterDate.getText().toString();
        // The label is split back into its two halves; a placeholder half becomes the calendar's
        // default text from from_date or to_date, while a real date is reformatted by
        // CommonUtils.formatDayMonth before being passed as an argument.
        String[] dateRange = dateRangeCombo.split("-");
        if (dateRange[0].trim().equalsIgnoreCase("From")) {
            fromDate = getString(R.string.from_date);
        } else {
            fromDate = CommonUtils.formatDayMonth(dateRange[0]);
        }
        if (dateRange[1].trim().equalsIgnoreCase("To")) {
            toDate = getString(R.string.to_date);
        } else {
            toDate = CommonUtils.formatDayMonth(dateRange[1]);
        }

        Bundle args = new Bundle();
        args.putString("fromDate", fromDate);
        args.putString("toDate", toDate);
        FilterFragCalender filterCalendar = new FilterFragCalender();
        filterCalendar.setArguments(args);

        // The picked pair comes back through applyDateRange, which reloads the current page with
        // the current sort.
        filterCalendar.setDateRangeListener(new StringPairCallback() {
            @Override
            public void onPair(String s, String v) {
                applyDateRange(s, v);
            }
        });

        // Shown through getFragmentManager, the manager this fragment belongs to, not the child
        // manager that owns the pages.
        filterCalendar.show(getFragmentManager(), "CalenderFragment");
    }

    private void showSortDialog() {
        // Choices come from the array_sort_by resource; a choice acts only if its text equals one
        // of the four strings compared below, and then it is written to textSort so later page
        // changes and date filters reuse it.
        final CharSequence[] items = getResources().getStringArray(R.array.array_sort_by);
        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(getActivity());
        alertbuilder.setItems(items,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {

                String dateString = txtFilterDate.getText().toString();
                String[] dates = dateString.split("-");

                // Same placeholder test as the page listener: halves "From" and "To" load
                // everything, otherwise the two halves are used as a range.
                if(dates[0].equalsIgnoreCase("From") && dates[1].equalsIgnoreCase("To")) {
                    //load all expense items sort by option
                    if (items[which].toString().equals("Old to New(Date)")) {
                        textSort.setText("Old to New(Date)");
                        loadExpenses("", "", "Vou_Start_Date", "ascending", true, false);
                    } else if (items[which].toString().equals("New to Old(Date)")) {
                        textSort.setText("New to Old(Date)");
                        loadExpenses("", "", "Vou_Start_Date", "descending", true, false);
                    } else if (items[which].toString().equals("Low to High($)")) {
                        textSort.setText("Low to High($)");
                        loadExpenses("", "", "Total_Amount", "ascending", true, false);
                    } else if (items[which].toString().equals("High to Low($)")) {
                        textSort.setText("High to Low($)");
                        loadExpenses("", "", "Total_Amount", "descending", true, false);
                    }
                } else {
                    //load expense items in date range sort by option
                    if (items[which].toString().equals("Old to New(Date)")) {
                        textSort.setText("Old to New(Date)");
                        loadExpenses(dates[0], dates[1], "Vou_Start_Date", "ascending", true, true);
                    } else if (items[which].toString().equals("New to Old(Date)")) {
                        textSort.setText("New to Old(Date)");
                        loadExpenses(dates[0], dates[1], "Vou_Start_Date", "descending", true, true);
                    } else if (items[which].toString().equals("Low to High($)")) {
                        textSort.setText("Low to High($)");
                        loadExpenses(dates[0], dates[1], "Total_Amount", "ascending", true, true);
                    } else if (items[which].toString().equals("High to Low($)")) {
                        textSort.setText("High to Low($)");
                        loadExpenses(dates[0], dates[1], "Total_Amount", "descending", true, true);
                    }
                }

            }
        });
        AlertDialog dialog = alertbuilder.create();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        int index = getSavedTabIndex();
        Log.d("FragExpenseListTabs", "onResume(): index to update the view pager: "+index);
        // Only positions 1 to 3 rebuild the pager; -1 means no saved status, and because the
        // rebuild clears the status, later resumes skip this.
        if(index > 0 && index < 4) {
            setupViewPager(viewPager, tabStrip, index);
        }
    }


    public void applyDateRange(String fromDate, String toDate) {
        String sortOption = textSort.getText().toString();

        // Both empty means the filter was cleared; in either branch needToHit is passed as false,
        // unlike the page-change and sort paths.
        if (fromDate.equalsIgnoreCase("") && toDate.equalsIgnoreCase("")) {
            //load all expense items sort by option
            if (sortOption.equals("Old to New(Date)")) {
                loadExpenses("", "", "Vou_Start_Date", "ascending", true, false);
            } else if (sortOption.equals("New to Old(Date)")) {
                loadExpenses("", "", "Vou_Start_Date", "descending", true, false);
            } else if (sortOption.equals("Low to High($)")) {
                loadExpenses("", "", "Total_Amount", "ascending", true, false);
            } else if (sortOption.equals("High to Low($)")) {
                loadExpenses("", "", "Total_Amount", "descending", true, false);
            }
        } else {
            //load expense items in date range sort by option
            if (sortOption.equals("Old to New(Date)")) {
                loadExpenses(fromDate, toDate, "Vou_Start_Date", "ascending", true, false);
            } else if (sortOption.equals("New to Old(Date)")) {
                loadExpenses(fromDate, toDate, "Vou_Start_Date", "descending", true, false);
            } else if (sortOption.equals("Low to High($)")) {
                loadExpenses(fromDate, toDate, "Total_Amount", "ascending", true, false);
            } else if (sortOption.equals("High to Low($)")) {
                loadExpenses(fromDate, toDate, "Total_Amount", "descending", true, false);
            }
        }
    }


    public void loadExpenses(String fromDate, String toDate, String sortBy, String sortOrder, boolean showProgress,boolean needToHit) {

        // The target list is whichever page is showing when the call arrives.
        int selected = viewPager.getCurrentItem();

        // Example: ("A", "") takes the else branch, so the label reverts to from_to while "A" and
        // "" still go to the page fragment unchanged.
        if (!fromDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("")) {

            // Placeholder halves that reach here are replaced by empty strings, meaning no range,
            // and the label is left as it is.
            if (fromDate.trim().equalsIgnoreCase("From") ||
                    toDate.trim().equalsIgnoreCase("To")) {
                fromDate = "";
                toDate = "";
            } else {
                // The label keeps the dates as given, joined by "-", so later handlers can split
                // them back; only the values sent on are converted by convertDayFirstToYearFirst.
                txtFilterDate.setText(fromDate + "-" + toDate);
                fromDate = CommonUtils.convertDayFirstToYearFirst(fromDate);
                toDate = CommonUtils.convertDayFirstToYearFirst(toDate);
            }
        } else {
            txtFilterDate.setText(R.string.from_to);
        }

        // Each case calls the page's static instance only when it is non-null, with a new empty
        // filter list; the method name differs per page but the arguments are the same, and a
        // position outside 0 to 6 does nothing.
        switch (selected) {
            case 0:
                // others
                if(FragExpenseHistoryOthers.instance != null) {
                    ArrayList<String> emptyFilter = new ArrayList<>();
                    FragExpenseHistoryOthers.instance.
                            fetchOthersExpenses(fromDate, toDate, emptyFilter, sortBy, sortOrder, showProgress);
                }
                break;

            case 1:
                //draft
                if(FragExpenseHistoryDraft.instance != null) {
                    ArrayList<String> emptyFilter = new ArrayList<>();
                    FragExpenseHistoryDraft.instance.
                            fetchDraftExpenses(fromDate, toDate, emptyFilter, sortBy, sortOrder, showProgress);
                }
                break;

            case 2:
                //submitted
                if(FragExpenseHistorySubmitted.instance != null) {
                    ArrayList<String> emptyFilter = new ArrayList<>();
                    FragExpenseHistorySubmitted.instance.
                            loadExpenses(fromDate, toDate, emptyFilter, sortBy, sortOrder, showProgress);
                }
                break;

            case 3:
                //rejected
                if(FragExpenseHistoryRejected.instance != null) {
                    ArrayList<String> emptyFilter = new ArrayList<>();
                    FragExpenseHistoryRejected.instance.
                            loadExpenses(fromDate, toDate, emptyFilter, sortBy, sortOrder, showProgress);
                }
                break;

            case 4:
                //in process
                if(FragExpenseHistoryInProcess.instance != null) {
                    ArrayList<String> emptyFilter = new ArrayList<>();
                    FragExpenseHistoryInProcess.instance.
                            fetchInProcessExpenses(fromDate, toDate, emptyFilter, sortBy, sortOrder, showProgress);
                }
                break;

            case 5:
                //Approved
                if(FragExpenseHistoryApproved.instance != null) {
                    ArrayList<String> emptyFilter = new ArrayList<>();
                    FragExpenseHistoryApproved.instance.
                            loadExpenses(fromDate, toDate, emptyFilter, sortBy, sortOrder, showProgress);
                }
                break;

            case 6:
                //paid
                if(FragExpenseHistoryPaid.instance != null) {
                    ArrayList<String> emptyFilter = new ArrayList<>();
                    FragExpenseHistoryPaid.instance.
                            loadExpenses(fromDate, toDate, emptyFilter, sortBy, sortOrder, showProgress);
                }
                break;
        }
    }
}
