/*
 * Shows the checked line items of an expense report passed in as a serialized intent extra, lets
 * the user pick a date through a calendar dialog, and opens the add-expense or attachment screens
 * once a date is chosen. onCreate binds the annotated views with ButterKnife, then looks up the
 * rest, wires the header, and finally fills the list. The dateSelected flag decides whether
 * adding, attachments and the discard prompt are allowed. The static instance field points at the
 * live activity from onCreate until its onDestroy.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.LineItemAdapter;
import com.mivaren.collpay.fragments.FragCalenderDialog;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.RippleView;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.utility.CommonUtils;
import com.github.clans.fab.FloatingActionButton;

import java.io.Serializable;
import java.util.ArrayList;

public class ActExpenseReportUpdate extends Activity implements
        View.OnClickListener, RippleView.OnRippleCompleteListener {
    private ListView lineItemList;
    private RelativeLayout emptyLayout;
    private ImageView emptyImage;
    private TextView calendarDateText;
    /**
     * Package-visible flag read by getSelectedDate, onBackPressed and the add and attachment
     * buttons; while false those actions are refused, and leaving needs no confirmation.
     */
    boolean dateSelected = false;
    private Button attachmentsButton;
    private FloatingActionButton addExpenseButton;
    ProgressDialog progressDialog;
    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to this activity, so an
     * older instance being destroyed late does not wipe a newer one.
     */
    public static ActExpenseReportUpdate instance;
    private ImageView backButton;
    private RippleView rippleAdd;
    private TextView headerText;
    @BindView(R.id.tvExpenseFor)
    TextView tvExpenseFor;
    @BindView(R.id.tvManagerName)
    TextView tvManagerName;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    private Serializable expenseObject;
    private ResponseResultObject reportResult;

    // Sums of the checked items paid by the employee ("E") and by the company ("C")
    private int employeeTotal  = 0;
    private int companyTotal = 0;

    /**
     * Keeps only checked items, in their original order, and adds each one's amount to
     * employeeTotal or companyTotal by its paid-by code, compared case-insensitively. Example:
     * checked items of 100 by "E", 50 by "c" and 30 by "X" give employeeTotal 100 and companyTotal
     * 50; the 30 is listed but counted in neither. Without the "OBJECT" extra nothing is shown,
     * not even the empty layout.
     */
    private void loadLineItems() {
        if (getIntent().hasExtra("OBJECT")) {
            expenseObject = getIntent().getSerializableExtra("OBJECT");
            reportResult = (ResponseResultObject) expenseObject;
            tvExpenseFor.setText("Self");
            ArrayList<LineItem> list = new ArrayList<>();

            for (LineItem item : reportResult.getResult().getLineItem()) {

                if (item.getIsChecked()) {
                    list.add(item);
                    // An amount that is not a plain integer, such as "12.50", or a null paid-by
                    // code throws here and is only logged; the item stays in the list because it
                    // was added before the parse.
                    try {
                        if (item.getPaid_by().equalsIgnoreCase("E")) {
                            employeeTotal += Integer.parseInt(item.getAmount());
                        } else if (item.getPaid_by().equalsIgnoreCase("C")) {
                            companyTotal += Integer.parseInt(item.getAmount());
                        }
                    } catch (Exception e) {
                        Log.e("Exception: ", e.toString().trim());
                    }
                }
            }

            // With no checked items no adapter is set and the empty-state layout is shown instead.
            if(!list.isEmpty()){
                LineItemAdapter adp = new LineItemAdapter(ActExpenseReportUpdate.this, list);
                lineItemList.setAdapter(adp);

            }
            else{
                CommonUtils.showView(emptyLayout);
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes the manager name into the bound
     * tvManagerName; the progress dialog is configured here but not shown.
     */
    private void initViews() {
        lineItemList = findViewById(R.id.listView);
        RelativeLayout progressLayout = findViewById(R.id.rlProgressBar);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        emptyLayout = findViewById(R.id.rlEmpty);
        ImageView emptyIcon = findViewById(R.id.ivEmpty);
        TextView emptyText = findViewById(R.id.tvEmpty);
        calendarDateText = findViewById(R.id.tvCalenderDate);
        attachmentsButton = findViewById(R.id.ivAttachments);
        addExpenseButton = findViewById(R.id.fabAddNewExpense);
        calendarDateText.setOnClickListener(this);
        attachmentsButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(ActExpenseReportUpdate.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting date availability...");
        tvManagerName.setText(SessionManager.getInstance(getApplicationContext()).getManagerName());
    }


    /**
     * Each call creates a new calendar dialog fragment under the tag "CalenderFragment".
     */
    private void showCalendar() {
        FragmentManager fm = getFragmentManager();
        FragCalenderDialog fragmenttwo = new FragCalenderDialog();
        fragmenttwo.show(fm, "CalenderFragment");
    }


    private void initHeader() {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);
        rippleAdd = findViewById(R.id.ripAdd);
        headerText.setText("Update Expense Items  ");
        backButton.setOnClickListener(this);
        rippleAdd.setOnRippleCompleteListener(this);
        addExpenseButton.setOnClickListener(this);
    }


    /**
     * Yes finishes the activity and drops the unsaved state; No only closes the dialog.
     */
    private void confirmDiscard() {
        new AlertDialog.Builder(ActExpenseReportUpdate.this)
                .setMessage("Do you want to discard the changes?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(null)
                .show();
    }


    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView == rippleAdd) {

        }
    }

    /**
     * Returns the trimmed label text only once a date is marked selected, otherwise an empty
     * string, so callers can tell that no date was chosen.
     */
    public String getSelectedDate() {
        if (dateSelected) {
            return calendarDateText.getText().toString().trim();
        }
        return "";
    }


    /**
     * With a date chosen, leaving first asks for confirmation; without one the activity just
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (dateSelected) {
            confirmDiscard();
        } else {
            finish();
        }
    }

    /**
     * The header back button goes through onBackPressed so it gets the same discard prompt. Adding
     * an expense and opening attachments both need a chosen date, and attachments are opened with
     * EXPENSE_STATUS "draft".
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            ActExpenseReportUpdate.this.onBackPressed();
        } else if (v == addExpenseButton) {

            if (dateSelected) {
                Intent intentAddExpense = new Intent(ActExpenseReportUpdate.this, ActAddExpense.class);
                startActivity(intentAddExpense);
            } else {
               CommonUtils.showToast(ActExpenseReportUpdate.this,"Please select date to add expense");
            }

        } else if (v == calendarDateText) {
            showCalendar();
        } else if (v == emptyImage) {

        } else if (v == attachmentsButton) {

            if (dateSelected) {
                Intent intentAttachment = new Intent(ActExpenseReportUpdate.this, ActImageAttachments.class);
                intentAttachment.putExtra("EXPENSE_STATUS", "draft");
                startActivity(intentAttachment);
            } else {
                CommonUtils.showToast(ActExpenseReportUpdate.this,"Please select date to add attachments");
            }
        }

    }

    /**
     * Order matters: bind precedes initViews, initHeader follows initViews because it uses
     * addExpenseButton, and loadLineItems needs lineItemList and emptyLayout already found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_expense_items);
        instance = this;
        ButterKnife.bind(this);
        initViews();
        initHeader();
        loadLineItems();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
