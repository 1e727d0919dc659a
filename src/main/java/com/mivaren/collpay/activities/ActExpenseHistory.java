/*
 * Shows an expense history list with a header and an add button. initList gives the list an
 * ExpenseHistoryAdapter over historyItems and wires the add button, and initHeader sets the title
 * and back button. onClick either closes the screen or opens ActExpenseReportNew.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ExpenseHistoryAdapter;
import com.mivaren.collpay.models.ExpenseHistory;

import java.util.ArrayList;

public class ActExpenseHistory extends Activity implements View.OnClickListener {

    private ArrayList<ExpenseHistory> historyItems;
    private ListView listView;
    private ImageView backButton;
    private TextView headerText;
    private ImageView addButton;

    private void initList() {
        listView = findViewById(R.id.listView);
        RelativeLayout emptyLayout = findViewById(R.id.rlProgressBar);
        ProgressBar loader = findViewById(R.id.progressBar);
        RelativeLayout rlEmpty = findViewById(R.id.rl_empty);
        ImageView emptyImage = findViewById(R.id.ivEmpty);
        TextView emptyText = findViewById(R.id.tvEmpty);
        addButton = findViewById(R.id.btnAddExpense);
        addButton.setOnClickListener(this);

        // historyItems is created empty each time the screen is built. It is the list passed to
        // the adapter below.
        historyItems = new ArrayList<>();

        ExpenseHistoryAdapter expenseHistoryAdapter =
                new ExpenseHistoryAdapter(this, historyItems);
        listView.setAdapter(expenseHistoryAdapter);
    }

    private void initHeader() {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);
        headerText.setText("EXPENSE HISTORY");
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and add are the only views this class registers for clicks.
        if (v == backButton) {
            onBackPressed();
        } else if (v == addButton) {
            startActivity(new Intent(this, ActExpenseReportNew.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expense_history);

        initList();
        initHeader();
    }
}
