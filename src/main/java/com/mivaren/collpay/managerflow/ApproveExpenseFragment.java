/*
 * Shows a manager's expenses in a tabbed pager, one status filter per tab, and reloads the
 * selected tab whenever the tab, sort choice or date range changes. Each reload goes through
 * loadExpenses, which reads the current tab's statuses from getStatusFilters, asks for one page of
 * up to 100 rows and hands the matching response to that tab's ResultListCallback in expenseLists.
 * The sort label and date label on screen double as state: every trigger reads them back to
 * rebuild the request. A sequence counter plus the tab index captured at send time keep late
 * responses from landing on the wrong tab.
 */
package com.mivaren.collpay.managerflow;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.callbacks.StringPairCallback;
import com.mivaren.collpay.callbacks.ResultListCallback;
import com.mivaren.collpay.fragments.BaseFragment;
import com.mivaren.collpay.fragments.FilterFragCalender;
import com.mivaren.collpay.models.ExpenseList;
import com.mivaren.collpay.models.PageSettings;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.PagerStrip;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApproveExpenseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Result sinks indexed by tab position, taken from the pager adapter in setupViewPager;
     * handleResponse writes into the entry at currentTabIndex, so this must be filled before the
     * first request is sent.
     */
    private ResultListCallback[] expenseLists;
    /**
     * Selected pager position; it decides the statuses sent by getStatusFilters and which callback
     * receives results.
     */
    private int currentTabIndex = 0;
    /**
     * Holds in-flight requests so onDestroyView can dispose them together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Incremented for every request sent; a successful response is applied only if its captured
     * number still equals this value, so among successful responses only the newest one updates
     * the list or closes the progress dialog.
     */
    private int requestSeq = 0;
    ViewPager viewPager;
    PagerStrip pagerStrip;
    private TextView sortText, filterDateText;

	public ApproveExpenseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending tab stored on the application object (approved or rejected) is consumed once
        // and turned into a pager position; -1 means none, so the check below leaves the current
        // page alone.
        int index = consumePendingTabIndex();
        Log.d("ApproveExpenseFragment", "onResume(): index to update the view pager: " + index);
        if (index > 0) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests first stops their handlers from touching views that are about
        // to be destroyed, and the progress dialog is closed because no handler will close it now.
        disposable.clear();
        ExpenseUtils.dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_approve_expenses, container, false);
        sortText = view.findViewById(R.id.textSort);
        filterDateText = view.findViewById(R.id.txtFilterDate);
        View sortView = view.findViewById(R.id.exp_history_sort);
        View filterView = view.findViewById(R.id.exp_history_filer);
        pagerStrip = view.findViewById(R.id.pager_strip_manager_expense);
        viewPager = view.findViewById(R.id.manager_expense_pager);
        sortView.setOnClickListener(this);
        filterView.setOnClickListener(this);
        // The pager and expenseLists must exist before the first load, since handleResponse writes
        // into expenseLists.
        setupViewPager();
        // First load: empty dates reset the date label to its placeholder, and isSort false forces
        // newest-first by Vou_Start_Date whatever sort label is shown.
        loadExpenses("", "", "", "", false);
        return view;
    }

    private void setupViewPager() {
        String[] tabNames = getResources().getStringArray(R.array.expense_manager_tabs);

        ExpensePagerAdapter expenseAdapter = new ExpensePagerAdapter(getChildFragmentManager(), tabNames);

        // The adapter's page fragments double as the result callbacks, indexed like the tabs.
        expenseLists = expenseAdapter.getFragments();
        viewPager.setAdapter(expenseAdapter);
        pagerStrip.setViewPager(viewPager);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/SourceSansPro_Semibold.otf");
        pagerStrip.setTypeface(typeface, Typeface.NORMAL);
        // Only the first tab's label is colored black here, matching the initial selection at
        // position 0.
        TextView textView = (TextView) pagerStrip.tabsContainer.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.black));
        // Keeps up to four pages on each side alive, so neighbouring tab fragments, and their
        // callbacks in expenseLists, are not destroyed while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        // Keeps the pager out of its parent's state saving and restoring, so it starts on the page
        // set just below.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // This index must be set before loading, because getStatusFilters and
                // handleResponse both read it.
                currentTabIndex = i;
                String sortType = sortText.getText().toString();
                String txt = filterDateText.getText().toString();
                // The date label is either the placeholder, split into From and To, or a chosen
                // range written by loadExpenses as start-end; the same split is used in
                // showSortDialog and showFilterCalendar.
                String[] filterText = txt.split("-");

                // Placeholder label reloads without a date range; otherwise the two halves of the
                // label are passed back in, and loadExpenses rewrites the label and converts them.
                // A sort label matching none of the four texts sends no request.
                if (filterText[0].equalsIgnoreCase("From") && filterText[1].equalsIgnoreCase("To")) {
                    if (sortType.equals("Old to New(Date)")) {
                        loadExpenses("", "", "Vou_Start_Date", "ascending", true);
                    } else if (sortType.equals("New to Old(Date)")) {
                        loadExpenses("", "", "Vou_Start_Date", "descending", true);
                    } else if (sortType.equals("Low to High($)")) {
                        loadExpenses("", "", "Total_Amount", "ascending", true);
                    } else if (sortType.equals("High to Low($)")) {
                        loadExpenses("", "", "Total_Amount", "descending", true);
                    }
                } else {
                    if (sortType.equals("Old to New(Date)")) {
                        loadExpenses(filterText[0], filterText[1], "Vou_Start_Date", "ascending", true);
                    } else if (sortType.equals("New to Old(Date)")) {
                        loadExpenses(filterText[0], filterText[1], "Vou_Start_Date", "descending", true);
                    } else if (sortType.equals("Low to High($)")) {
                        loadExpenses(filterText[0], filterText[1], "Total_Amount", "ascending", true);
                    } else if (sortType.equals("High to Low($)")) {
                        loadExpenses(filterText[0], filterText[1], "Total_Amount", "descending", true);
                    }
                }


                // Called right after the request is sent, so the new tab's list is emptied while
                // its results are on the way; the response is delivered later on the main thread.
                if (expenseLists[currentTabIndex] != null) {
                    expenseLists[currentTabIndex].onEmpty();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exp_history_sort:
                showSortDialog();
                break;
            case R.id.exp_history_filer:
                showFilterCalendar();
                break;
        }
    }

    private void showFilterCalendar() {

        String txt = filterDateText.getText().toString();

        String[] filterText = txt.split("-");

        String fromDate;
        String toDate;

        // Example: a label of From-To splits into From and To, so both calendar fields get the
        // resource placeholders; a real range has each half reformatted by formatDayMonth for
        // display.
        if (filterText[0].trim().equalsIgnoreCase("From")) {
            fromDate = getString(R.string.from_date);
        } else {
            fromDate = CommonUtils.formatDayMonth(filterText[0]);
        }

        if (filterText[1].trim().equalsIgnoreCase("To")) {
            toDate = getString(R.string.to_date);
        } else {
            toDate = CommonUtils.formatDayMonth(filterText[1]);
        }

        Bundle args = new Bundle();
        args.putString("fromDate", fromDate);
        args.putString("toDate", toDate);

        FilterFragCalender calender = new FilterFragCalender();
        calender.setArguments(args);
        // The chosen pair comes back through applyDateFilter, which keeps the current sort.
        calender.setDateRangeListener(new StringPairCallback() {
            @Override
            public void onPair(String stringA, String stringB) {
                applyDateFilter(stringA, stringB);
            }
        });

        calender.show(getFragmentManager(), "CalenderFragment");
    }

    private void showSortDialog() {

        // The dialog items are matched against four literal texts below; an item equal to none of
        // them changes neither the label nor the list.
        final CharSequence[] items = getResources().getStringArray(R.array.array_sort_by);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setItems(items, (dialogInterface, i) -> {
            String txt = filterDateText.getText().toString();
            String[] filterText = txt.split("-");

            if (filterText[0].equalsIgnoreCase("From") && filterText[1].equalsIgnoreCase("To")) {
                if (items[i].toString().equals("Old to New(Date)")) {
                    // The sort label is written before loading because it is the only record of
                    // the sort choice that later tab switches and date changes read back.
                    sortText.setText("Old to New(Date)");
                    loadExpenses("", "", "Vou_Start_Date", "ascending", true);
                } else if (items[i].toString().equals("New to Old(Date)")) {
                    sortText.setText("New to Old(Date)");
                    loadExpenses("", "", "Vou_Start_Date", "descending", true);
                } else if (items[i].toString().equals("Low to High($)")) {
                    sortText.setText("Low to High($)");
                    loadExpenses("", "", "Total_Amount", "ascending", true);
                } else if (items[i].toString().equals("High to Low($)")) {
                    sortText.setText("High to Low($)");
                    loadExpenses("", "", "Total_Amount", "descending", true);
                }
            } else {
                if (items[i].toString().equals("Old to New(Date)")) {
                    sortText.setText("Old to New(Date)");
                    loadExpenses(filterText[0], filterText[1], "Vou_Start_Date", "ascending", true);
                } else if (items[i].toString().equals("New to Old(Date)")) {
                    sortText.setText("New to Old(Date)");
                    loadExpenses(filterText[0], filterText[1], "Vou_Start_Date", "descending", true);
                } else if (items[i].toString().equals("Low to High($)")) {
                    sortText.setText("Low to High($)");
                    loadExpenses(filterText[0], filterText[1], "Total_Amount", "ascending", true);
                } else if (items[i].toString().equals("High to Low($)")) {
                    sortText.setText("High to Low($)");
                    loadExpenses(filterText[0], filterText[1], "Total_Amount", "descending", true);
                }
            }


        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Receives the calendar's result: two empty strings clear the range, anything else is passed
     * to loadExpenses as a range; either way the sort shown on the label is kept.
     */
    public void applyDateFilter(String fromDate, String toDate) {

        String sortType = sortText.getText().toString();
        if (fromDate.equalsIgnoreCase("") && toDate.equalsIgnoreCase("")) {
            if (sortType.equals("Old to New(Date)")) {
                loadExpenses("", "", "Vou_Start_Date", "ascending", true);
            } else if (sortType.equals("New to Old(Date)")) {
                loadExpenses("", "", "Vou_Start_Date", "descending", true);
            } else if (sortType.equals("Low to High($)")) {
                loadExpenses("", "", "Total_Amount", "ascending", true);
            } else if (sortType.equals("High to Low($)")) {
                loadExpenses("", "", "Total_Amount", "descending", true);
            }
        } else {
            if (sortType.equals("Old to New(Date)")) {
                loadExpenses(fromDate, toDate, "Vou_Start_Date", "ascending", true);
            } else if (sortType.equals("New to Old(Date)")) {
                loadExpenses(fromDate, toDate, "Vou_Start_Date", "descending", true);
            } else if (sortType.equals("Low to High($)")) {
                loadExpenses(fromDate, toDate, "Total_Amount", "ascending", true);
            } else if (sortType.equals("High to Low($)")) {
                loadExpenses(fromDate, toDate, "Total_Amount", "descending", true);
            }
        }
    }

    /**
     * Builds and sends the pending-expenses request for the current tab. Without a connection
     * nothing happens, not even the label update. When isSort is false, sortBy and SortDirection
     * are ignored and Vou_Start_Date descending is sent.
     */
    public void loadExpenses(String startDate, String endDate, String sortBy, String SortDirection, boolean isSort) {
        if (!CommonUtils.checkInternetConnection(getActivity())) {
            return;
        }

        // Both dates present and neither a placeholder: the label shows start-end and the values
        // are converted to year-first order for the request. If either is the From or To
        // placeholder, the range is cleared and the label is left as it was; if either is empty,
        // the label is reset to its placeholder text.
        if (!startDate.equalsIgnoreCase("") && !endDate.equalsIgnoreCase("")) {
            if (!startDate.trim().equalsIgnoreCase("From") && !endDate.trim().equalsIgnoreCase("To")) {
                filterDateText.setText(startDate + "-" + endDate);
                startDate = CommonUtils.convertDayFirstToYearFirst(startDate);
                endDate = CommonUtils.convertDayFirstToYearFirst(endDate);
            } else {
                startDate = "";
                endDate = "";
            }
        } else {
            filterDateText.setText(R.string.from_to);
        }

        // Closed by handleResponse, handleError or the changed-tab branch of the subscriber below.
        ExpenseUtils.showProgressDialog(getActivity(), getString(R.string.loading));

        ExpenseApi api = RetrofitClient.createApi(getActivity());
        ExpenseList item = new ExpenseList();
        item.setVou_Sr_No("");
        // Reads currentTabIndex now, so the statuses match the tab selected when the request was
        // built.
        item.setStatus(getStatusFilters());
        item.setFromDate(startDate);
        item.setToDate(endDate);
        PageSettings pageSettings = new PageSettings();
        // Always asks for the first page of 100 rows; rows beyond that are not requested.
        pageSettings.setPageIndex(0);
        pageSettings.setPageSize(100);

        if (!isSort) {
            pageSettings.setSortBy("Vou_Start_Date");
            pageSettings.setSortDirection("descending");
        } else {
            pageSettings.setSortBy(sortBy);
            pageSettings.setSortDirection(SortDirection);
        }


        // Example: a request sent on tab 0 gets seq 1; switching to tab 2 sends seq 2. When seq
        // 1's response arrives, requestSeq is 2, so it is dropped, and seq 2's handler later fills
        // tab 2 and closes the dialog.
        final int seq = ++requestSeq;
        final int tabIndex = currentTabIndex;
        item.setPageSettings(pageSettings);
        // handleResponse or handleError dismisses the progress dialog shown above.
        disposable.add(api.getPendingExpenses(item)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> {
                    // If this is still the newest request but the tab changed without a new
                    // request being sent, the results are discarded and only the dialog is closed.
                    if (seq == requestSeq && tabIndex == currentTabIndex) {
                        handleResponse(response);
                    } else if (seq == requestSeq) {
                        ExpenseUtils.dismissProgressDialog();
                    }
                }, this::handleError));

    }

    private void handleResponse(ResponseResultArray response) {
        ExpenseUtils.dismissProgressDialog();
        Log.d("ApproveExpenseFragment", "handleResponse(): Has error: " + response.getHasError());
        Log.d("ApproveExpenseFragment", "handleResponse(): Total rec: " + response.getResult().length);

        // Only the latest request's results arrive here, for the tab it was sent from.
        List items = Arrays.asList(response.getResult());

        expenseLists[currentTabIndex].onResults(currentTabIndex, items);
    }

    /**
     * Runs for every failed request, including ones a newer request has replaced, because the
     * error path is not checked against requestSeq.
     */
    private void handleError(Throwable error) {
        ExpenseUtils.dismissProgressDialog();
        Log.e("ApproveExpenseFragment", "handleError(): " + error.getMessage());
        // If getExpenseApplication returns null, the error is only logged.
        if (getExpenseApplication() != null) {
            getExpenseApplication().handleError(error);
        }
    }

    private int consumePendingTabIndex() {
        // Reading the pending tab and clearing it makes the request one-shot: a later onResume
        // without a new request stays on the page the user chose.
        String pendingTab = getExpenseApplication().getPendingTab();
        if (!TextUtils.isEmpty(pendingTab)) {
            getExpenseApplication().setPendingTab("");
            // Positions 2 and 3 are the tabs getStatusFilters assigns to manager approvals and
            // manager rejections; any other value, or none, yields -1.
            if (pendingTab.equalsIgnoreCase("approved")) {
                return 2;
            } else if (pendingTab.equalsIgnoreCase("rejected")) {
                return 3;
            }
        }

        return -1;
    }

    // Expense statuses requested for the currently selected tab
    private ArrayList<String> getStatusFilters() {
        ArrayList<String> result = new ArrayList<>();
        switch (currentTabIndex) {
            // Tab 0 asks for all four statuses, tab 1 for the two expense-admin outcomes, and tabs
            // 2 and 3 for a single manager outcome each; any other index falls back to the tab 2
            // list.
            case 0:
                result.add("Approved by Approving Manager");
                result.add("Rejected by Approving Manager");
                result.add("Approved by Expense Admin");
                result.add("Flagged by Expense Admin");
                break;

            case 1:
                result.add("Approved by Expense Admin");
                result.add("Flagged by Expense Admin");
                break;
            case 2:
                result.add("Approved by Approving Manager");
                break;
            case 3:
                result.add("Rejected by Approving Manager");
                break;
            default:
                result.add("Approved by Approving Manager");
                break;
        }

        return result;
    }
}
