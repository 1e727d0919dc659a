/*
 * Dashboard screen that lists up to three recent expenses and pages through notification messages.
 * Each onResume, when online, shows a progress dialog, resets globalList and starts two requests
 * at once: notification messages, and drafts. The drafts response, or its failure, triggers the
 * second expense request ("others"). The others response appends to the drafts already in
 * globalList, parses each item's Vou_Start_Date, sorts newest first, trims to three and hands them
 * to the ListView, or shows the empty layout. A manager-settings fetch reveals the
 * approve-expenses entry, and the click handlers open other screens only while a connection is
 * reported.
 */
package com.mivaren.collpay.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.activities.ActExpenseListTabs;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.adapters.ExpenseCardAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.managerflow.ApproveExpenseFragment;
import com.mivaren.collpay.managerflow.ManagerSettingsFetcher;
import com.mivaren.collpay.models.ExpenseList;
import com.mivaren.collpay.models.PageSettings;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CirclePagerIndicator;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.DynamicMessagePagerHelper;
import com.mivaren.collpay.viewCustoms.MyTextView;

import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FragLanding extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "FragLanding";

    @BindView(R.id.addExpLayout)
    View btnAddExpense;
    @BindView(R.id.btnViewExpense)
    AppCompatImageView btnViewExpense;
    @BindView(R.id.btnViewAll)
    Button btnViewAll;
    @BindView(R.id.ll_approve_expenses)
    View mApproveExpensesLayout;
    @BindView(R.id.view3)
    View mApproveExpensesLayoutDivider;
    @BindView(R.id.txt_viewExp)
    MyTextView txt_viewExp;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rlEmpty)
    LinearLayout rlEmpty;
    @BindView(R.id.emptyAddExpense)
    Button emptyAddExpense;
    /**
     * Hold the last raw array from each expense request and are reused across refreshes, so each
     * handler clears its list before refilling it.
     */
    ArrayList<Result> draftList = new ArrayList<>();
    ArrayList<Result> othersList = new ArrayList<>();
    ExpenseApi expenseService;
    private Navigation navigation;
    private ViewPager messagePager;
    private CirclePagerIndicator pagerIndicator;
    private ProgressDialog progressDialog;
    /**
     * Vou_Start_Date strings must match this pattern to sort: hh is the 12-hour clock and aa the
     * AM/PM marker, in English as the server writes it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
    /**
     * Rebuilt as a new LinkedList on each refresh; updateListView may later replace it with a
     * three-item subList view of itself.
     */
    private List<Result> globalList;
    /**
     * Collects every in-flight request so onDestroyView can cancel them before their callbacks
     * touch released views.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dashboard_activity, container, false);

        // Must run before any bound field is used, including mApproveExpensesLayout two statements
        // below; it also attaches the four debounced click listeners.
        ButterKnife.bind(this, rootView);

        messagePager = rootView.findViewById(R.id.message_pager);
        pagerIndicator = rootView.findViewById(R.id.message_pager_indicator);
        // The cast throws ClassCastException if the host activity is not a Navigation; a null
        // activity passes through and is checked on use.
        navigation = (Navigation) getActivity();
        if (navigation != null && !navigation.isFinishing()) {
            navigation.setTitleLogo();
        }

        // showProgress and dismissProgress dereference progressDialog, so it has to exist before
        // onResume triggers refreshData.
        initProgressDialog();

        mApproveExpensesLayout.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "------------- onResume() ---------------- ");
        // Running here rather than in onCreateView reloads the list and manager settings every
        // time the user comes back to this screen.
        refreshData();
        checkManagerSettings();
    }

    @Override
    public void onDestroyView() {
        // clear(), unlike dispose(), leaves the container usable, so requests added after a later
        // onCreateView are still tracked.
        disposables.clear();
        dismissProgress();
        super.onDestroyView();
    }

    private void refreshData() {
        // Offline, nothing is requested and the list keeps whatever the previous refresh showed.
        if (CommonUtils.checkInternetConnection(getActivity())) {
            showProgress();
            // handleDraftResponse and handleOthersResponse both append into this list, so it has
            // to exist before either callback arrives.
            globalList = new LinkedList<Result>();
            // The two calls are independent; the others request is not started here but chained
            // from the drafts callback.
            loadDrafts();
            loadMessages();
        }
    }

    private void initProgressDialog() {
        Log.d(TAG, "findView(): started...");
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot dismiss it while requests run; only dismissProgress
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting Expense List...");
    }

    /*************************************
     * messages implemented here
     *************************************/
    public void loadMessages() {
        expenseService = RetrofitClient.createApi(getActivity());
        // subscribeOn applies wherever it appears, so the request runs on the io scheduler while
        // observeOn delivers both callbacks on the main thread, where views may be touched.
        disposables.add(expenseService.getNotificationMessages()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(notificationResponseResultArray -> handleMessageResponse(notificationResponseResultArray), throwable -> handleNotificationError(throwable)));
    }

    private void handleMessageResponse(ResponseResultArray notificationResponseResultArray) {
        try {
            // hasError is compared as text; any value other than "false" in any case skips the
            // pager update entirely.
            if (notificationResponseResultArray.getHasError().equalsIgnoreCase("false")) {
                //binding fetching data to Dynamic Pager Adapter
                new DynamicMessagePagerHelper(getActivity()).showMessages(messagePager, notificationResponseResultArray.getResult());
                if (notificationResponseResultArray.getResult() != null) {
                    // With 2 messages the indicator is attached to the pager; with 0 or 1 it is
                    // hidden, since there is nothing to page between; a null result leaves it
                    // untouched.
                    if (notificationResponseResultArray.getResult().length > 1) {
                        pagerIndicator.setViewPager(messagePager);
                    } else {
                        pagerIndicator.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception e) {
            Log.e(TAG, "handleMessageResponse(): " + e.getMessage(), e);
        }
        //Enabling notification back
        Navigation navigation = ((Navigation) getActivity());
        if (navigation != null && !navigation.isFinishing()) {
            navigation.setNotificationVisible(true);
        }
    }

    private void handleNotificationError(Throwable e) {
        Log.e(TAG, "handleNotificationError(): " + e.getMessage(), e);
        // The error is reported only when getExpenseApplication() is non-null; the expense
        // handlers dismiss the dialog.
        if (getExpenseApplication() != null) {
            getExpenseApplication().handleError(e);
        }
        //Enabling notification back
        Navigation navigation = ((Navigation) getActivity());
        // Same restore as the success path, so a failed message fetch still leaves the
        // notification control visible.
        if (navigation != null && !navigation.isFinishing()) {
            navigation.setNotificationVisible(true);
        }
    }

    private void dismissProgress() {
        // The guard makes a second call harmless; both the finally block and the error handler may
        // reach here.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*******************************************
     * Drafts implemented here
     *******************************************/
    public void loadDrafts() {
        // An empty status list is sent along with empty date, on-behalf and voucher filters.
        ArrayList<String> status = new ArrayList<>();
        ExpenseList expenseList = new ExpenseList();
        PageSettings page = new PageSettings();
        page.setPageIndex(0);
        // The server is asked for the first page of three, newest Vou_Start_Date first, matching
        // the three cards shown.
        page.setPageSize(3);
        page.setSortBy("Vou_Start_Date");
        page.setSortDirection("descending");
        expenseList.setOnBehalf("");
        expenseList.setFromDate("");
        expenseList.setStatus(status);
        expenseList.setToDate("");
        expenseList.setVou_Sr_No("");
        expenseList.setPageSettings(page);
        Log.e(TAG, "frag landing");
        expenseService = RetrofitClient.createApi(getActivity());
        disposables.add(expenseService.getDraftList(expenseList)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resultResponseResultArray -> handleDraftResponse(resultResponseResultArray),
                        throwable -> handleDraftError(throwable)));
    }

    private void handleDraftResponse(ResponseResultArray resultResponseResultArray) {

        try {
            // A null result leaves draftList empty rather than holding the previous response.
            draftList.clear();
            if (resultResponseResultArray.getResult() != null) {
                Collections.addAll(draftList, resultResponseResultArray.getResult());
            }
            Log.d(TAG, "handleDraftResponse() : ArrayDraft size: " + draftList.size());
            // Cleared before drafts are added, so drafts always come first and any earlier content
            // is dropped.
            globalList.clear();
            // Guards against the server returning more than the page size: with 5 drafts,
            // subList(0, 3) keeps the first three; with 2, both are added as they are.
            if (draftList.size() > 2) {
                List<Result> subResultsDraftList = new LinkedList<Result>(draftList.subList(0, 3));
                globalList.addAll(subResultsDraftList);
            } else {
                globalList.addAll(draftList);
            }
            Log.d(TAG, "handleDraftResponse() : mGlobalList size: " + globalList.size());
            // Reached only if nothing above threw; on an exception the catch blocks just log and
            // the others request is never started.
            loadOthers();

        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage());

        } catch (Exception e) {
            Log.i("Exception e", e.getMessage());
        }
    }

    private void handleDraftError(Throwable error) {
        Log.e(TAG, "handleDraftError(): " + error.getMessage(), error);

        // A failed drafts request still continues to the others request, so the list can show
        // non-draft expenses alone.
        loadOthers();
    }

    public void loadOthers() {
        Log.e("call api", "frag landing");
        // A no-op if the dialog is still open from refreshData.
        showProgress();
        ArrayList<String> status = new ArrayList<>();
        ExpenseList expenseList = new ExpenseList();
        PageSettings page = new PageSettings();
        page.setPageIndex(0);
        page.setPageSize(3);
        page.setSortBy("Vou_Start_Date");
        page.setSortDirection("descending");
        expenseList.setPageSettings(page);
        expenseList.setVou_Sr_No("");
        expenseList.setStatus(status);
        expenseList.setFromDate("");
        expenseList.setToDate("");

        ExpenseApi api = RetrofitClient.createApi(getActivity());
        disposables.add(api.getExpenseList(expenseList)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resultResponseResultArray -> handleOthersResponse(resultResponseResultArray),
                        throwable -> handleOthersError(throwable)));
    }

    private void handleOthersResponse(ResponseResultArray resultResponseResultArray) {
        try {
            // When hasError is not "false", othersList is left holding the previous response's
            // items, which are then appended below.
            if (resultResponseResultArray.getHasError().equalsIgnoreCase("false")) {
                othersList.clear();
                Collections.addAll(othersList, resultResponseResultArray.getResult());

            }
            Log.d(TAG, "handleOthersResponse() : arrayOthers size: " + othersList.size());
            // Same cap as for drafts: for example 3 drafts plus 2 others gives 5 items, which
            // updateListView sorts and trims to 3.
            if (othersList.size() > 2) {
                List<Result> subResultsOthersList = new LinkedList<Result>(othersList.subList(0, 3));
                globalList.addAll(subResultsOthersList);
            } else {
                globalList.addAll(othersList);
            }
            Log.d(TAG, "handleOthersResponse() : mGlobalList size: " + globalList.size());

            // Called only when merging succeeded; the finally block below handles the UI when it
            // did not.
            updateListView();

        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage());

        } catch (Exception e) {
            Log.i("Exception e", e.getMessage());
        } finally {
            // Runs after success or any caught exception, so the dialog is closed either way; an
            // empty list also switches the screen to its empty state.
            if (!globalList.isEmpty() && globalList.size() != 0) {
                dismissProgress();
            } else {
                txt_viewExp.setTextColor(Color.parseColor("#2a000000"));
                btnViewExpense.setClickable(false);
                btnViewExpense.setImageResource(R.drawable.ic_view_expenses_disabled);
                CommonUtils.showLayout(rlEmpty);
                dismissProgress();
            }
        }
    }

    private void handleOthersError(Throwable throwable) {
        Log.e(TAG, "handleError(): " + throwable.getMessage(), throwable);
        // The empty-state UI and dialog dismissal happen only inside this check, alongside the
        // error report.
        if (getExpenseApplication() != null) {
            getExpenseApplication().handleError(throwable);

            txt_viewExp.setTextColor(Color.parseColor("#2a000000"));
            btnViewExpense.setClickable(false);
            btnViewExpense.setImageResource(R.drawable.ic_view_expenses_disabled);
            CommonUtils.showLayout(rlEmpty);
            dismissProgress();
        }
    }

    private void updateListView() {
        // Same empty-state handling as the finally block of handleOthersResponse.
        if (globalList.isEmpty()) {

            txt_viewExp.setTextColor(Color.parseColor("#2a000000"));
            btnViewExpense.setClickable(false);
            btnViewExpense.setImageResource(R.drawable.ic_view_expenses_disabled);
            CommonUtils.showLayout(rlEmpty);

        } else {

            // Reverses the empty state a previous refresh may have set, since the same views
            // persist across resumes.
            btnViewExpense.setClickable(true);
            rlEmpty.setVisibility(View.GONE);

            txt_viewExp.setTextColor(getResources().getColor(R.color.txt_dark_gray));
            btnViewExpense.setImageResource(R.drawable.ic_view_expenses_enabled);

            Log.d(TAG, "mGlobalList size: " + globalList.size());

            //Parsing each expense's start date for sorting
            for (Result result : globalList) {
                setDateToExpense(result);
            }

            sortByDateDesc(globalList);

            //Updating the ListView
            if (globalList.size() > 3) {
                // subList returns a view, so globalList afterwards is backed by the sorted list;
                // the next refresh replaces it with a new LinkedList.
                globalList = globalList.subList(0, 3);
            }
            // A fresh adapter is set on each refresh rather than updating the old one.
            listView.setAdapter(new ExpenseCardAdapter(getActivity(), globalList));
        }

    }

    private void setDateToExpense(Result result) {
        String date = result.getVou_Start_Date();
        Log.d(TAG, "Date to convert: " + date);
        try {
            // Parsing happens on the main thread, since results are observed there, so the shared
            // SimpleDateFormat is not used concurrently.
            result.setVoucherStartDateForSorting(dateFormat.parse(date));
        } catch (ParseException e) {
            Log.e(TAG, "setDateToExpense(): " + e.getMessage(), e);
        }
    }

    private void sortByDateDesc(List<Result> resultsList) {
        //Sorting the list using Date
        Collections.sort(resultsList, new Comparator<Result>() {
            @Override
            public int compare(Result o1, Result o2) {
                int retVal = 0;

                // Example: o1 unparsed, o2 parsed gives Boolean.compare(false, true) = -1, so o1
                // sorts first in ascending order and last after the reverse below.
                if (o1.getVoucherStartDateForSorting() == null || o2.getVoucherStartDateForSorting() == null) {
                    // Unparsed dates sort as the oldest.
                    retVal = Boolean.compare(o1.getVoucherStartDateForSorting() != null, o2.getVoucherStartDateForSorting() != null);
                } else {
                    //Using CompareTo method
                    retVal = o1.getVoucherStartDateForSorting().compareTo(o2.getVoucherStartDateForSorting());
                }

                return retVal;
            }
        });

        //Reversing the sorting to get a latest date on the top
        Collections.reverse(resultsList);
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The four handlers below are wired by FragLanding_ViewBinding; each does nothing further when
     * no connection is reported.
     */
    @OnClick
    void clickViewAll() {
        if (!CommonUtils.checkInternetConnection(getActivity())) {
            return;
        }
        startActivity(new Intent(getActivity(), ActExpenseListTabs.class));
    }

    @OnClick
    void clickAddExpense() {
        if (!CommonUtils.checkInternetConnection(getActivity())) {
            return;
        }
        startActivity(new Intent(getActivity(), ActAddNewExpense.class));
    }

    @OnClick
    void clickEmptyAddExpense() {
        if (!CommonUtils.checkInternetConnection(getActivity())) {
            return;
        }
        startActivity(new Intent(getActivity(), ActAddNewExpense.class));
    }

    /**
     * Opens the same screen as clickViewAll, reached from the viewExpLayout row.
     */
    @OnClick
    void clickViewExpense() {
        if (!CommonUtils.checkInternetConnection(getActivity())) {
            return;
        }
        startActivity(new Intent(getActivity(), ActExpenseListTabs.class));
    }

    private void checkManagerSettings() {
        // Runs on every resume, independently of the expense requests and the progress dialog.
        new ManagerSettingsFetcher(getActivity()).fetch(new ManagerSettingsFetcher.Callback() {
            @Override
            public void onSuccess(ResponseResultObject response) {
                // Only a "false" hasError with isManager true changes anything; this callback only
                // makes the approve views visible and never hides them.
                if (response.getHasError().equalsIgnoreCase("false")) {
                    boolean isManager = response.getResult().isManager();
                    Log.d(TAG, "onSettingsFetchSuccess(): isManager: " + isManager);
                    if (isManager) {
                        // The menu item and the approve layout both depend on navigation, set in
                        // onCreateView.
                        if (navigation != null) {
                            navigation.addApproveMenuItem();
                            mApproveExpensesLayout.setVisibility(View.VISIBLE);
                            mApproveExpensesLayoutDivider.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "onSettingsFetchError(): " + error.getMessage(), error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the approve layout is registered with this listener in onCreateView, so other ids
        // fall through.
        switch (view.getId()) {
            case R.id.ll_approve_expenses:
                // Swaps in a new ApproveExpenseFragment titled from the approve_expenses string.
                if (navigation != null && !navigation.isFinishing()) {
                    navigation.replaceFragment(getString(R.string.approve_expenses), new ApproveExpenseFragment());
                }
                break;
        }
    }
}
