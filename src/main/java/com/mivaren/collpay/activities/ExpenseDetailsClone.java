/*
 * Shows one expense report and lets the user pick line items to clone into a new report. onCreate
 * creates the disposable container, binds views, then reads the intent. A draft status fetches by
 * start date and manager email; any other status fetches by voucher id. Both responses are stored
 * in the response field and rendered by setData. That stored response is what clickClone later
 * checks for checked items and forwards to ActExpenseReportUpdateNew. Network subscriptions share
 * the disposables container, which onDestroy disposes.
 */
package com.mivaren.collpay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ExpenseCloneAdapter;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;

public class ExpenseDetailsClone extends AppCompatActivity {

    private static final String TAG = ExpenseDetailsClone.class.getSimpleName();

    @BindView(R.id.btnBack)
    AppCompatImageView btnBack;

    @BindView(R.id.txtManagerName)
    MyTextView txtManagerName;

    @BindView(R.id.txtAmount)
    MyTextView txtAmount;

    @BindView(R.id.txtDate)
    MyTextView txtDate;

    @BindView(R.id.imgStatusBtn)
    AppCompatImageView imgStatusBtn;

    @BindView(R.id.tvHeader)
    MyTextView tvHeader;

    @BindView(R.id.tvTotalCount)
    MyTextView tvTotalCount;

    @BindView(R.id.tvTotalSelected)
    MyTextView tvTotalSelected;

    @BindView(R.id.listViewExpenses)
    ListView listViewExpenses;

    @BindView(R.id.btnClone)
    MyButton btnClone;

    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Must exist before loadExpenseFromIntent runs, because both fetch methods add to it. This is
     * why onCreate creates it first.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Stays null until a successful response arrives, and clickClone does nothing while it is
     * null.
     */
    private ResponseResultObject response;


    /**
     * When there is no connection, nothing is fetched and no progress dialog is shown.
     */
    private void loadExpenseReport(String stringExtra) {
        if (CommonUtils.checkInternetConnection(ExpenseDetailsClone.this)) {
            fetchExpenseReport(stringExtra);
        }
    }

    /**
     * Unlike the voucher path, this path does not check connectivity before showing progress and
     * sending the request.
     */
    private void fetchDraftExpense(String startDate, String managerEmail) {
        ExpenseUtils.showProgressDialog(ExpenseDetailsClone.this, getString(R.string.loading));
        Log.i(TAG, startDate);
        disposables.add(
                RetrofitClient.createApi(ExpenseDetailsClone.this).getDraftDetail(startDate, managerEmail)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleDraftResponse,
                                this::handleError)
        );
    }

    /**
     * Without an EXPENSE_STATUS extra, nothing is loaded, and the screen keeps its layout
     * defaults.
     */
    private void loadExpenseFromIntent() {
        if (getIntent().hasExtra("EXPENSE_STATUS")) {
            String status = getIntent().getStringExtra("EXPENSE_STATUS").toLowerCase();
            // The draft path needs both Vou_Start_Date and Manager_EmailId extras, since each is
            // trimmed without a null check.
            if (status.equalsIgnoreCase("draft")) {
                fetchDraftExpense(
                        getIntent().getStringExtra("Vou_Start_Date")
                                .trim(),
                        getIntent().getStringExtra("Manager_EmailId")
                                .trim()
                );
            } else {
                if (getIntent().hasExtra("VOUCHER_ID")) {
                    loadExpenseReport(getIntent().getStringExtra("VOUCHER_ID"));
                } else {
                    CommonUtils.showToast(ExpenseDetailsClone.this, getString(R.string.no_report_id));
                }
            }
        }
    }

    /**
     * Any exception, including a null hasError, is logged, and the screen keeps its current
     * content.
     */
    private void handleDraftResponse(ResponseResultObject response) {
        ExpenseUtils.dismissProgressDialog();
        try {
            if (response.getHasError().equalsIgnoreCase("false")) {
                this.response = response;
                setData(response);
            }
        } catch (Exception e) {
            Log.e(TAG, "handleDraftResponse(): " + e.getMessage(), e);
        }
    }

    /**
     * Progress is hidden first, so the dialog closes even when the cast below throws for an error
     * that is not an HTTP error. On a 401 the session is logged out and a "Token Expired" toast is
     * shown.
     */
    private void handleError(Throwable error) {
        ExpenseUtils.dismissProgressDialog();
        try {
            Log.i("exception", "" + ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) error).code());
            if (((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) error).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionManager.getInstance(ExpenseDetailsClone.this.getApplicationContext()).logout(ExpenseDetailsClone.this.getApplicationContext());
                CommonUtils.showToast(ExpenseDetailsClone.this
                        .getApplicationContext(), "Token Expired");
            }
            if (!error.getMessage().isEmpty()) {
                Log.e(TAG, "handleError(): " + error.getMessage(), error);
            }
        } catch (Exception e) {
            Log.e(TAG, "handleError(): " + e.getMessage(), e);
        }
    }

    /**
     * Same handling as handleDraftResponse: only a hasError of "false" is stored and displayed.
     */
    private void handleResponse(ResponseResultObject response) {
        ExpenseUtils.dismissProgressDialog();
        try {
            if (response.getHasError().equalsIgnoreCase("false")) {
                this.response = response;
                setData(response);
            }
        } catch (Exception e) {
            Log.e(TAG, "handleResponse(): " + e.getMessage(), e);
        }
    }

    /**
     * Line items come from the stored response field, while the header values come from the
     * parameter. Both callers assign the field just before calling, so the two are the same
     * object. An exception at any step is logged and skips the updates after it.
     */
    private void setData(ResponseResultObject response) {
        try {
            ArrayList<LineItem> lineItems = new ArrayList<>();
            Collections.addAll(lineItems, this.response.getResult().getLineItem());

            int count = lineItems.size();
            // Example: 1 item uses the singular total_item string, while 0 or 3 items use
            // total_items.
            if (count == 1) {
                tvTotalCount.setText(count + getString(R.string.total_item));
            } else {
                tvTotalCount.setText(count + getString(R.string.total_items));
            }

            // "approved" shows the in-process icon, and "completed" shows the approved icon. An
            // empty status counts as submitted, and an unknown status leaves the image unchanged.
            String status = response.getResult().getStatus().toLowerCase().trim();
            if (status.equalsIgnoreCase("rejected")) {
                imgStatusBtn.setImageResource(R.drawable.ic_rejected_btn);
            } else if (status.equalsIgnoreCase("approved")) {
                imgStatusBtn.setImageResource(R.drawable.ic_inprocess_btn);
            } else if (status.equalsIgnoreCase("completed")) {
                imgStatusBtn.setImageResource(R.drawable.ic_approved_btn);
            } else if (status.equalsIgnoreCase("submitted")) {
                imgStatusBtn.setImageResource(R.drawable.ic_submitted_btn);
            } else if (status.isEmpty()) {
                imgStatusBtn.setImageResource(R.drawable.ic_submitted_btn);
            } else if (status.equalsIgnoreCase("paid")) {
                imgStatusBtn.setImageResource(R.drawable.ic_paid_btn);
            } else if (status.equalsIgnoreCase("draft")) {
                imgStatusBtn.setImageResource(R.drawable.ic_drafts_updated);
            }

            String date = "";
            // An empty start date leaves txtDate at its layout text, not the n/a text.
            if (!response.getResult().getVou_Start_Date().isEmpty()) {
                date = CommonUtils.formatTimestampToMonthDate(response.getResult().getVou_Start_Date());
                txtDate.setText(date);
            }

            if (!response.getResult().getManager_EmailId().isEmpty()) {
                txtManagerName.setText(response.getResult().getManager_EmailId().replace("@mail.example", ""));
            } else {
                showNotAvailable(txtManagerName);
            }

            if (!response.getResult().getTotal_Amount().isEmpty()) {
                txtAmount.setText("$ " + response.getResult().getTotal_Amount());
            } else {
                showNotAvailable(txtAmount);
            }

            // An empty list shows the rlEmpty placeholder and attaches no adapter.
            if (!lineItems.isEmpty()) {
                ExpenseCloneAdapter adapter = new ExpenseCloneAdapter(this, lineItems);
                listViewExpenses.setAdapter(adapter);
                CommonUtils.hideView(rlEmpty);
            } else {
                CommonUtils.showView(rlEmpty);
            }
        } catch (Exception e) {
            Log.e(TAG, "setExpenseData(): " + e.getMessage(), e);
        }
    }

    /**
     * Takes Object so it works with either view type; anything that is neither a MyTextView nor an
     * EditText is left unchanged.
     */
    private void showNotAvailable(Object view) {
        if (view instanceof MyTextView) {
            ((TextView) view).setText(getString(R.string.na_text));
        } else if (view instanceof EditText) {
            ((EditText) view).setText(getString(R.string.na_text));
        }
    }

    /**
     * Reuses the activity's disposables container, so this request is cancelled in onDestroy.
     */
    public void fetchExpenseReport(String itemData) {
        ExpenseUtils.showProgressDialog(ExpenseDetailsClone.this, getString(R.string.loading));
        io.reactivex.disposables.CompositeDisposable disposable = disposables;
        disposable.add(
                RetrofitClient.createApi(ExpenseDetailsClone.this)
                        .getExpenseDetail(2, itemData)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleResponse,
                                this::handleError)
        );
    }

    @OnClick(R.id.btnBack)
    void clickBack() {
        finish();
    }

    /**
     * Needs a loaded response and at least one line item whose isChecked flag is set.
     */
    @OnClick(R.id.btnClone)
    void clickClone() {
        if (response == null) {
            return;
        }
        ArrayList<LineItem> tempList = new ArrayList<>();
        for (LineItem item : response.getResult().getLineItem()) {
            if (item.getIsChecked()) {
                tempList.add(item);
            }
        }

        if (!tempList.isEmpty()) {
            Intent intent = new Intent(ExpenseDetailsClone.this, ActExpenseReportUpdateNew.class);
            // The whole response goes to the next screen, not only the checked items. The receiver
            // sees the isChecked flags on each item.
            intent.putExtra("OBJECT", response);
            // finish runs before startActivity, so this screen is not left behind under the new
            // one.
            finish();
            startActivity(intent);
        } else {
            CommonUtils.showToast(ExpenseDetailsClone.this, getString(R.string.select_item));
        }
    }

    /**
     * 0 and 1 both use the singular single_select_item string; for example, 2 uses selected_items.
     */
    public void updateSelectedCount(int count) {
        if (count == 1 || count == 0) {
            tvTotalSelected.setText(new StringBuilder().append(getString(R.string.pipe_symbol)).append(count).append(getString(R.string.single_select_item)).toString());
        } else {
            tvTotalSelected.setText(new StringBuilder().append(getString(R.string.pipe_symbol)).append(count).append(getString(R.string.selected_items)).toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_act_expense_clone);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        ButterKnife.bind(this);
        loadExpenseFromIntent();
        tvHeader.setText(R.string.clone_expense_report);
        // Starts the selection label at zero before any item is checked.
        updateSelectedCount(0);
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still running, so its handlers do not touch views after the activity
        // is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
