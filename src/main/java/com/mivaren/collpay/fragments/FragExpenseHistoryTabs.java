/*
 * Hosts two expense history lists in one frame, switched by a segmented button group, and sends
 * sort choices to whichever list is showing. initViews first puts FragExpenseHistoryOthers in the
 * frame. Each button tap then replaces the frame's fragment with a new Others or Draft fragment
 * and records which one is shown in showingDraft. The sort dialog calls applySort, which reaches
 * the shown list through that class's public static instance field. The options menu adds an entry
 * that opens ActExpenseReportNew.
 */
package com.mivaren.collpay.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActExpenseReportNew;

import java.util.ArrayList;

/*
 * Description: Expense Tabs History
 */

public class FragExpenseHistoryTabs extends Fragment {
    @BindView(R.id.llSortDate)
    LinearLayout llSortDate;

    @BindView(R.id.llSortAmount)
    LinearLayout llSortAmount;

    @BindView(R.id.switchRealted)
    SegmentedButtonGroup switchRealted;

    /**
     * False while Others is in the frame and true after the second button is tapped; applySort
     * reads it to choose its target. It starts false, which matches the first fragment put in the
     * frame.
     */
    boolean showingDraft;

    public FragExpenseHistoryTabs() {
        //Needed empty
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frag_demo_history, container, false);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);

        // Setting 1st tab
        // replace drops a list the fragment manager restored, so only this one shows.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.counterframe, new FragExpenseHistoryOthers(), "fragments_tabs");
        ft.commit();

        // Index 0 slides Others in from the left and index 1 slides Draft in from the right. Each
        // tap creates a new instance, so the shown list starts over.
        switchRealted.setOnClickedButtonPosition(index -> {
            switch (index) {
                case 0:
                    FragmentTransaction othersTransaction = getFragmentManager().beginTransaction();
                    othersTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                    othersTransaction.replace(R.id.counterframe, new FragExpenseHistoryOthers(), "fragments_other");
                    othersTransaction.commit();
                    showingDraft = false;
                    break;
                case 1:
                    FragmentTransaction draftTransaction = getFragmentManager().beginTransaction();
                    draftTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                    draftTransaction.replace(R.id.counterframe, new FragExpenseHistoryDraft(), "fragments_draft");
                    draftTransaction.commit();
                    showingDraft = true;
                default:
                    break;
            }
        });

        // The date area opens a dialog with two date choices that apply no sort. The amount area
        // opens the four-choice dialog, which is the one that calls applySort.
        llSortDate.setOnClickListener(view1 -> showDateSortOptions());

        llSortAmount.setOnClickListener(view1 -> showSortOptions());
    }

    private void showSortOptions() {
        CharSequence[] items = {"Date - Ascending", "Date - Descending", "Amount - Ascending", "Amount - Descending"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Matches the chosen label to a sort key and direction; for example, "Amount - Descending"
        // calls applySort("Total_Amount", "descending").
        builder.setItems(items, (dialog, item) -> {
            if (items[item].toString().equals("Date - Ascending")) {
                applySort("Vou_Start_Date", "ascending");
            } else if (items[item].toString().equals("Date - Descending")) {
                applySort("Vou_Start_Date", "descending");
            } else if (items[item].toString().equals("Amount - Ascending")) {
                applySort("Total_Amount", "ascending");
            } else if (items[item].toString().equals("Amount - Descending")) {
                applySort("Total_Amount", "descending");
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showDateSortOptions() {
        CharSequence[] items = {"Date - Ascending", "Date - Descending"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // No action on selection
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does nothing when the target's static instance is null. The others list gets empty dates, a
     * new empty status list and fromSorting true, so the condition is applied.
     */
    private void applySort(String condition, String sortCondition)
    {
        // Uses the flag set by the button group rather than checking which fragment is actually in
        // the frame.
        if (showingDraft) {
            if(FragExpenseHistoryDraft.instance != null) {
                FragExpenseHistoryDraft.instance.fetchExpenses("", condition, sortCondition);
            }
        }else{
            if(FragExpenseHistoryOthers.instance != null) {
                ArrayList<String> statuss = new ArrayList<>();
                FragExpenseHistoryOthers.instance.fetchOthersExpenses("", "", statuss, condition, sortCondition, true);

            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs because onCreateView called setHasOptionsMenu(true); the entries come from
     * exhistory_wallet.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.exhistory_wallet, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The method returns false on every item, even after starting ActExpenseReportNew, so the
        // selection is never reported as consumed.
        if (id == R.id.menuAddExpense) {
            Intent activityChangeIntent = new Intent(getActivity(), ActExpenseReportNew.class);
            startActivity(activityChangeIntent);
        }
        return false;
    }
}
