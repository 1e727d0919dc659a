/*
 * Lets the user pick a week from a calendar dialog, asks the server whether an expense report
 * already exists for that week, and lists the line items passed in through the intent. onCreate
 * binds the views, loads the checked items from the "OBJECT" extra and opens the calendar at once.
 * Pressing OK copies the pending temp* selection into the committed week fields, writes the week
 * range into tvCloneDate and starts checkExistingExpense. handleCheckResult then sets the static
 * isDateSelected flag or shows a dialog chosen by the returned approval status. onResume applies
 * pending clone data from the app object to one list item, and the static instance field lets
 * other code reach the live activity.
 */
package com.mivaren.collpay.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ExpenseLineAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.CloneHeaderData;
import com.mivaren.collpay.models.ExpenseExist;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.stacktips.view.CustomCalendarView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ActExpenseReportUpdateNew extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance. It becomes true only when the server answers with
     * hasError "false". It is reset in setupViews, in handleError and on any existing-report
     * answer. getSelectedDate and onBackPressed read it.
     */
    public static boolean isDateSelected = false;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the activity being
     * destroyed, so an older instance cannot clear a newer one.
     */
    public static ActExpenseReportUpdateNew instance;
    @BindView(R.id.btnAttachmentsTab)
    Button btnAttachmentsTab;
    @BindView(R.id.viewExpensesTab)
    View viewExpensesTab;
    @BindView(R.id.tvAmountClone)
    MyTextView tvAmountClone;
    @BindView(R.id.tvTotalCount)
    MyTextView tvTotalCount;
    @BindView(R.id.listViewExpenses)
    ListView listViewExpenses;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    ProgressDialog progressDialog;
    private MyTextView tvCloneDate;
    private ImageView btnBack;
    private TextView tvHeader;
    private ArrayList<LineItem> selectedItems;
    private ExpenseLineAdapter expenseAdapter;
    /**
     * Running sums of parsed line amounts in loadExpenseItems, split by the paid_by codes "E" and
     * "C". Any other code adds to neither sum.
     */
    private int employeeTotal = 0, companyTotal = 0;
    private ResponseResultObject resultObject;
    private Serializable serializedObject;
    /**
     * The temp* fields hold the dialog's pending choice. weekStartDate, weekNumber and
     * selectedDate change only when OK is pressed, so Cancel leaves the committed week as it was.
     */
    private Date tempWeekStart = null, weekStartDate = null;

    /**
     * Holds only the latest existence check, and is replaced on each call.
     */
    private io.reactivex.disposables.CompositeDisposable expenseCheckDisposables;
    private static final String TAG = ActExpenseReportUpdateNew.class.getSimpleName();
    private Integer tempWeekNumber = null;
    private Date tempSelectedDate = null;
    private String expenseDate;
    private Integer weekNumber = null;
    private Date selectedDate = null;

    private void setupViews() {
        tvCloneDate = findViewById(R.id.tvCloneDate);
        tvCloneDate.setOnClickListener(this);
        // showProgress and hideProgress both use this dialog, so setupViews must run before any
        // check starts.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting date availability...");
        isDateSelected = false;

    }

    /**
     * A hasError of "false" means the week is free. Any other value is read as an existing report
     * and sorted by its approval status. Statuses not listed get no dialog at all. An exception,
     * for example from a missing result or status, is only logged.
     */
    private void handleCheckResult(ResponseResultObject result) {
        String expenseStatus;
        try {
            if (result.getHasError().equalsIgnoreCase("false")) {
                result.getResult();
                isDateSelected = true;
                return;
            } else {
                isDateSelected = false;
                expenseStatus = result.getResult().getApproval_Status().toLowerCase().trim();

                // The status was lowercased above, so equalsIgnoreCase also matches "OutOfRange".
                // Only rejected and draft reports offer to continue. The other statuses only show
                // an alert.
                if (!expenseStatus.equalsIgnoreCase("rejected")) {
                    if (expenseStatus.equalsIgnoreCase("approved")) {
                        String message = getString(R.string.already_inprocess);
                        showAlert(message);
                        return;
                    } else if (expenseStatus.equalsIgnoreCase("completed")) {
                        String message = getString(R.string.already_completed);
                        showAlert(message);
                        return;
                    } else if (expenseStatus.isEmpty()) {
                        String message = getString(R.string.already_submitted);
                        showAlert(message);
                        return;
                    } else if (expenseStatus.equalsIgnoreCase("paid")) {
                        String message = getString(R.string.already_paid);
                        showAlert(message);
                        return;
                    } else if (expenseStatus.equalsIgnoreCase("draft")) {
                        String message = getString(R.string.already_draft);
                        showExistingExpenseDialog(message, result);
                        return;
                    } else if (expenseStatus.equalsIgnoreCase("OutOfRange")) {
                        // For an out-of-range date, the server's own message is shown instead of a
                        // string resource.
                        String message = result.getMessage().trim();
                        showAlert(message);
                        return;
                    }
                } else {
                    String message = getString(R.string.already_rejected);
                    showExistingExpenseDialog(message, result);
                    return;
                }


            }
        } catch (Exception e) {
            Log.e(TAG, "handleCheckIfExist() " + e.getMessage());
        } finally {
            // This runs after every early return and after an exception, so the progress dialog
            // never stays up once a result arrives.
            hideProgress();
        }
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called for each tapped date. Returning false shows a toast, and the caller then keeps its
     * previous pending selection.
     */
    private boolean isDateValid(Date startDate) {
        Calendar todays = Calendar.getInstance(getResources().getConfiguration().locale);
        // The difference is measured from the last moment of today. Any time today is allowed, and
        // every start from tomorrow on comes out negative.
        todays.set(Calendar.HOUR_OF_DAY, 23);
        todays.set(Calendar.MINUTE, 59);
        todays.set(Calendar.SECOND, 59);
        todays.set(Calendar.MILLISECOND, 999);
        long diff = todays.getTimeInMillis() - startDate.getTime();
        if (diff < 0) {
            CommonUtils.showToast(getApplicationContext(), "You can not select date after today's weeks");
            return false;
        }
        return true;
    }

    private void initHeader() {
        btnBack = findViewById(R.id.btnBack);

        tvHeader = findViewById(R.id.tvHeader);
        tvHeader.setText(getString(R.string.header_expense_report_update));
        btnBack.setOnClickListener(this);
    }

    /**
     * When a committed week exists, it is copied into the temp fields, the calendar moves to that
     * week's month and the week is marked green. The next-month button is hidden while the current
     * month is shown, so later months cannot be reached.
     */
    private void showCalendarDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_dialog_calendar);
        Typeface sourceSansProSemibold = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Semibold.otf");
        Typeface sourceSansPro = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Regular.otf");
        TextView okBtn;
        TextView cancelBtn;
        TextView tvEditTitle;
        cancelBtn = dialog.findViewById(R.id.tvCancel);
        okBtn = dialog.findViewById(R.id.tvOk);

        tvEditTitle = dialog.findViewById(R.id.tvSltExpwkLbl);

        okBtn.setTypeface(sourceSansProSemibold);
        cancelBtn.setTypeface(sourceSansProSemibold);
        tvEditTitle.setTypeface(sourceSansProSemibold);
        CustomCalendarView mCalendarView = dialog.findViewById(R.id.calendarView);
        mCalendarView.setWeekSelection(true);
        mCalendarView.setDaysFont(sourceSansProSemibold);
        mCalendarView.setDaysNameFont(sourceSansPro);
        mCalendarView.setMonthFont(sourceSansProSemibold);
        if (selectedDate != null && weekStartDate != null && weekNumber != null) {
            tempWeekNumber = weekNumber;
            tempWeekStart = weekStartDate;
            tempSelectedDate = selectedDate;
            Calendar cal = Calendar.getInstance(getResources().getConfiguration().locale);
            cal.setTime(selectedDate);
            Calendar currentMonth = Calendar.getInstance(getResources().getConfiguration().locale);
            // The current month is passed first and the stored selection second, so a past
            // selection gives a negative offset. currentMonth is already moved to the 15th by the call
            // before the months are added.
            int monthsDiff = getMonthDifference(currentMonth, cal);
            currentMonth.add(Calendar.MONTH, monthsDiff);
            // Example: a selection three months back gives monthsDiff -3, so currentMonth moves
            // back three months before it is shown.
            mCalendarView.showMonth(currentMonth, monthsDiff);
            currentMonth.setFirstDayOfWeek(CustomCalendarView.FIRST_DAY_OF_WEEK);
            mCalendarView.refreshCalendar(mCalendarView.getCurrentCalendar());
            mCalendarView.markWeek(weekNumber, "#04a339", "#FFFFFF");
            // A next-month button stays visible only when the shown month is in the past.
            if (monthsDiff == 0)
                mCalendarView.setNextMonthButtonVisibility(View.INVISIBLE);
        } else
            mCalendarView.setNextMonthButtonVisibility(View.INVISIBLE);
        mCalendarView.setCalendarListener(new com.stacktips.view.CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                if (isDateValid(date)) {
                    Calendar weekCal = Calendar.getInstance(getResources().getConfiguration().locale);
                    weekCal.setFirstDayOfWeek(CustomCalendarView.FIRST_DAY_OF_WEEK);
                    weekCal.setTime(date);
                    Calendar singleCal = Calendar.getInstance();
                    singleCal.setTime(date);
                    // The week row is taken with the widget's first day of week, so the marked row
                    // matches the calendar layout.
                    tempWeekNumber = weekCal.get(Calendar.WEEK_OF_MONTH);
                    mCalendarView.refreshCalendar(mCalendarView.getCurrentCalendar());
                    mCalendarView.markWeek(tempWeekNumber, "#04a339", "#FFFFFF");
                    // Steps back to the Monday of the tapped week. Wednesday (4) gives 2 - 4 = -2,
                    // which is two days back, and Monday gives 0. Sunday (1) would give +1, which
                    // is why it is changed to -6.
                    int diff = Calendar.MONDAY - weekCal.get(Calendar.DAY_OF_WEEK);
                    // a Sunday belongs to the week that started on the previous Monday
                    if (diff == 1)
                        diff = -6;
                    weekCal.add(Calendar.DAY_OF_MONTH, diff);
                    Date startDate = weekCal.getTime();
                    tempWeekStart = startDate;
                    tempSelectedDate = date;
                }
            }

            @Override
            public void onMonthChanged(Date date) {
                mCalendarView.setCustomTypeface(sourceSansProSemibold);
                mCalendarView.setDaysNameFont(sourceSansPro);
                mCalendarView.setMonthFont(sourceSansProSemibold);
                Date ctoday = new Date();
                // TimeUnit.convert truncates toward zero, so a month date only hours before now
                // gives 0 days and still hides the next button. A date ten days back gives -10 and
                // shows it.
                long difference = date.getTime() - ctoday.getTime();
                long days = TimeUnit.DAYS.convert(difference,
                        TimeUnit.MILLISECONDS);
                if (0 <= days)
                    mCalendarView.setNextMonthButtonVisibility(View.INVISIBLE);
                else
                    mCalendarView.setNextMonthButtonVisibility(View.VISIBLE);
                // Marking is redone only when the displayed year and month equal those of the
                // committed selection, so returning to its month shows the week again.
                if (selectedDate != null && weekStartDate != null && weekNumber != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int yr = cal.get(Calendar.YEAR);
                    int mo = cal.get(Calendar.MONTH);
                    Calendar c = Calendar.getInstance();
                    c.setTime(selectedDate);
                    int selyr = c.get(Calendar.YEAR);
                    int selmon = c.get(Calendar.MONTH);
                    if (yr == selyr && mo == selmon) {
                        cal.setFirstDayOfWeek(CustomCalendarView.FIRST_DAY_OF_WEEK);
                        cal.setTime(date);
                        mCalendarView.refreshCalendar(mCalendarView.getCurrentCalendar());
                        mCalendarView.markWeek(weekNumber, "#04a339", "#FFFFFF");
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears only the pending choice. The committed week and the label keep
                // their values.
                tempWeekNumber = null;
                tempWeekStart = null;
                tempSelectedDate = null;
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK without a tapped valid date keeps the dialog open and shows a toast.
                if (tempWeekStart != null) {
                    weekNumber = tempWeekNumber;
                    weekStartDate = tempWeekStart;
                    selectedDate = tempSelectedDate;
                    String dateFormatPattern = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern);
                    // expenseDate is always the week's Monday in yyyy-MM-dd form, whichever day
                    // was tapped.
                    expenseDate = sdf.format(weekStartDate);
                    dialog.dismiss();
                    StringBuilder stringBuilder = new StringBuilder();
                    Calendar c = Calendar.getInstance();
                    try {
                        // The label is the start's day of month, then " - ", then the day six days
                        // later in "dd MMM , yyyy" form. For a week starting on the 3rd, it reads
                        // 3 - 09 followed by month and year. If parsing fails, the label stays
                        // empty, but the check still runs.
                        c.setTime(sdf.parse(expenseDate));
                        stringBuilder.append(c.getTime().getDate());
                        Log.i("DATE02:", c.getTime().getDate() + "");
                        c.add(Calendar.DATE, 6);
                        sdf = new SimpleDateFormat("dd MMM , yyyy");
                        Log.i("DATE01:", sdf.format(c.getTime()));
                        stringBuilder.append(" - " + sdf.format(c.getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvCloneDate.setText(stringBuilder.toString());
                    // The check receives the Monday after conversion by formatIsoDateAsMonthDate,
                    // not the raw yyyy-MM-dd text.
                    checkExistingExpense(CommonUtils.formatIsoDateAsMonthDate(expenseDate));
                } else {
                    CommonUtils.showToast(getApplicationContext(), "Please select week");
                }
            }
        });
        dialog.show();
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Only reached from onBackPressed when a week was accepted. Yes closes the activity, and No
     * only closes the prompt.
     */
    private void showDiscardDialog() {
        new AlertDialog.Builder(this)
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


    private void handleError(Throwable throwable) {

        // Closes both this activity's progress dialog and the shared one, so a failed request
        // never leaves a spinner. The accepted flag is cleared too.
        ExpenseUtils.dismissProgressDialog();
        hideProgress();
        isDateSelected = false;

        // The app-level handler is skipped when no app object is available, and the error is then
        // silently dropped.
        if (getExpenseApp() != null) {
            getExpenseApp().handleError(throwable);
        }

    }

    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK puts the label back to its prompt text. isDateSelected is already false at
                // this point.
                tvCloneDate.setText(R.string.set_select_date);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Continue opens the details screen for the existing report and closes this one. For a
     * rejected report, the trimmed voucher number is added. Every other report here is opened as
     * "draft".
     */
    private void showExistingExpenseDialog(String message, final ResponseResultObject result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);

        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(ActExpenseReportUpdateNew.this, ExpenseDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (result.getResult().getApproval_Status().toLowerCase().trim().equalsIgnoreCase("rejected")) {
                    intent.putExtra("EXPENSE_STATUS", "rejected");
                    intent.putExtra("VOUCHER_ID", result.getResult().getVou_Sr_No().trim());
                } else
                    intent.putExtra("EXPENSE_STATUS", "draft");
                intent.putExtra("Manager_EmailId", result.getResult().getManager_EmailId());
                // The report start is converted by toIsoDateFromTimestamp before it is passed on.
                intent.putExtra("Vou_Start_Date", CommonUtils.toIsoDateFromTimestamp(result.getResult().getVou_Start_Date().trim()));
                finish();
                startActivity(intent);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel keeps the user here with the label reset, so another week can be picked.
                tvCloneDate.setText(R.string.set_select_date);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Without a connection nothing is sent and no progress is shown. Each call replaces
     * expenseCheckDisposables with a new container. The manager comes from managerNameView, and
     * relocation and on-behalf are sent empty.
     */
    private void checkExistingExpense(String expenseDate) {
        if (CommonUtils.checkInternetConnection(getApplicationContext())) {
            showProgress();
            ExpenseExist expenseExist = new ExpenseExist();
            expenseExist.setCheckDraftToo("1");
            expenseExist.setExpenseDate(expenseDate);
            expenseExist.setmanager(managerNameView.getText().toString().trim());
            expenseExist.setrelocationId("");
            expenseExist.setOnBehalf("");
            ExpenseApi api = RetrofitClient.createApi(getApplicationContext());
            // Disposing the previous container drops a still-running check, so an older answer
            // cannot overwrite the result for a newer week.
            if (expenseCheckDisposables != null) {
                expenseCheckDisposables.dispose();
            }
            expenseCheckDisposables = new io.reactivex.disposables.CompositeDisposable();

            // The request runs on the io scheduler, and both handlers run on the main thread
            // because they touch dialogs and views.
            expenseCheckDisposables.add(api.checkExpenseExists(expenseExist)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::handleCheckResult, this::handleError));
        }
    }

    /**
     * Does nothing without the "OBJECT" extra. Otherwise it keeps only checked line items, and
     * their amount and date are replaced by placeholder strings before they are listed.
     */
    private void loadExpenseItems() {
        if (getIntent().hasExtra("OBJECT")) {
            serializedObject = getIntent().getSerializableExtra("OBJECT");
            resultObject = (ResponseResultObject) serializedObject;
            selectedItems = new ArrayList<LineItem>();

            for (LineItem lineItem : resultObject.getResult().getLineItem()) {
                if (lineItem.getIsChecked()) {
                    lineItem.setAmount(getString(R.string.empty_amount));
                    lineItem.setDate(getString(R.string.empty_date));
                    selectedItems.add(lineItem);
                    try {
                        if (lineItem.getPaid_by().equalsIgnoreCase("E")) {
                            employeeTotal += Integer.parseInt(lineItem.getAmount());
                        } else if (lineItem.getPaid_by().equalsIgnoreCase("C")) {
                            companyTotal += Integer.parseInt(lineItem.getAmount());
                        }
                    } catch (Exception ex) {
                        Log.e("Exception: ", ex.toString().trim());
                    }
                }
            }


            // One item uses the singular string. Zero or two and more use the plural, for example
            // "2" plus total_items.
            tvTotalCount.setText(selectedItems.size() == 1 ? selectedItems.size() + getString(R.string.total_item) : selectedItems.size() + getString(R.string.total_items));


            if (!selectedItems.isEmpty()) {
                expenseAdapter = new ExpenseLineAdapter(this, selectedItems);
                listViewExpenses.setAdapter(expenseAdapter);
                CommonUtils.hideView(rlEmpty);
            } else {
                CommonUtils.showView(rlEmpty);
            }

            // The app object is given the number of items kept, which is zero when none was
            // checked.
            getExpenseApp().setItemCount(selectedItems.size());
        }

    }


    /**
     * Mutates both arguments: each is pinned to the 15th so that differing month lengths and
     * month-end days cannot push the count across a boundary. The count is then taken from the
     * year and month fields, so 15 Jan to 15 Apr gives 3. The result is negative when date2 is
     * earlier than date1.
     */
    private int getMonthDifference(Calendar date1, Calendar date2) {
        date1.set(Calendar.DAY_OF_MONTH, 15);
        date2.set(Calendar.DAY_OF_MONTH, 15);

        return (date2.get(Calendar.YEAR) - date1.get(Calendar.YEAR)) * 12
                + date2.get(Calendar.MONTH) - date1.get(Calendar.MONTH);
    }

    /**
     * Returns the committed Monday only after the server has accepted that week. In every other
     * case it returns an empty string.
     */
    public String getSelectedDate() {
        return isDateSelected ? expenseDate : "";
    }

    /**
     * Maps a chosen day to its week's Monday and shows that Monday as "MMM dd, yyyy". The day name
     * comes from a default-locale formatter and is compared with "sunday". When it matches, the
     * date moves back seven more days after Monday is set. The label is stored in the session, and
     * the check is sent with a yyyy-MM-dd date built from the parts.
     */
    public void onWeekSelected(CalendarDay mCurrentWeek) {

        String date;
        String month;
        String monthN;
        String year;
        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
        Date date2 = mCurrentWeek.getDate();
        String stringDay = simpledateformat.format(date2);
        if (stringDay.equalsIgnoreCase("sunday")) {
            mCurrentWeek.getCalendar().set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // set to Monday
            mCurrentWeek.getCalendar().add(Calendar.DAY_OF_WEEK, -7); //Subtract 7 Days
            Date date1 = mCurrentWeek.getCalendar().getTime();
            date = (String) DateFormat.format("dd", date1);
            month = (String) DateFormat.format("MMM", date1);
            monthN = (String) DateFormat.format("MM", date1);
            year = (String) DateFormat.format("yyyy", date1);
            tvCloneDate.setText(month + " " + date + ", " + year);
        } else {
            mCurrentWeek.getCalendar().set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // set to Monday
            Date date1 = mCurrentWeek.getCalendar().getTime();
            date = (String) DateFormat.format("dd", date1);
            month = (String) DateFormat.format("MMM", date1);
            monthN = (String) DateFormat.format("MM", date1);
            year = (String) DateFormat.format("yyyy", date1);
            tvCloneDate.setText(month + " " + date + ", " + year);
        }
        SessionManager session = SessionManager.getInstance(getApplicationContext());
        session.setSelectedDate(tvCloneDate.getText().toString());
        checkExistingExpense(year + "-" + monthN + "-" + date);
    }

    public void updateItem(CloneHeaderData cloneHeaderData) {
        Log.d(TAG, "updateAdapter(): amount: " + cloneHeaderData.getAmount() + ", Date: " + cloneHeaderData.getDate());
        // The stored position indexes selectedItems directly, so it must be in range for the list
        // built in loadExpenseItems.
        LineItem lineItem = selectedItems.get(cloneHeaderData.getCloneObjectPosition());
        lineItem.setAmount(cloneHeaderData.getAmount());
        lineItem.setDate(cloneHeaderData.getDate());
        if (expenseAdapter != null)
            expenseAdapter.notifyDataSetChanged();

        // clear the data of app global after item update
        getExpenseApp().clearCloneData();
    }

    @Override
    public void onBackPressed() {
        // The discard prompt appears only when the server accepted a week. Otherwise back closes
        // the activity at once.
        if (isDateSelected) {
            showDiscardDialog();
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            onBackPressed();
        } else if (view == tvCloneDate) {
            showCalendarDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_clone_expense);
        super.onCreate(savedInstanceState);
        instance = this;
        // Binding must come before loadExpenseItems, which writes to the bound list, count and
        // empty views. setupViews must come before showCalendarDialog, because OK writes to
        // tvCloneDate and starts a check that needs progressDialog.
        ButterKnife.bind(this);
        setupViews();
        initHeader();
        loadExpenseItems();
        fetchSettings();
        showCalendarDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending check, so its handlers cannot run against a destroyed activity.
        if (expenseCheckDisposables != null) {
            expenseCheckDisposables.dispose();
        }
        if (instance == this) {
            instance = null;
        }
        // clear the whole data of app global
        getExpenseApp().clearCloneData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // apply the pending clone data, if any
        CloneHeaderData cloneHeaderData = getExpenseApp().getCloneHeaderData();
        // Clone data is applied only when both amount and date are set. A partly filled object is
        // left in place.
        if (cloneHeaderData != null && cloneHeaderData.getAmount() != null && cloneHeaderData.getDate() != null) {

            updateItem(cloneHeaderData);
        }
    }

}
