/*
 * Lets the user pick a week for a new expense report, asks the server whether an expense already
 * exists for that week, and only then allows opening the expense entry screen. onCreate binds the
 * views, builds a four-tab pager with swiping and tab clicks disabled, requests the on-behalf
 * defaults and opens the week picker straight away. Tapping a day in the picker fills the pending*
 * fields. OK copies them into the selected* fields, derives serverDate and the range label, and
 * calls checkExpenseExists. The response sets canAddExpense or shows a status dialog, and
 * canAddExpense in turn controls the floating button and back navigation. RxJava subscriptions
 * live in one CompositeDisposable that is cleared in onDestroy.
 */
package com.mivaren.collpay.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ExpensePagerAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.fragments.AddExpenseFragment;
import com.mivaren.collpay.models.ExpenseExist;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsAttachmentsFragment;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsAuditTrailsFragment;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsDetailFragment;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.PagerStrip;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stacktips.view.CustomCalendarView;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handles its own clicks for the back button, the date label and the floating button through
 * onClick, which tells them apart by view identity.
 */
public class ActAddNewExpense extends BaseActivity implements View.OnClickListener {
    private final String logTag = ActAddNewExpense.class.getCanonicalName();
    /**
     * Becomes true only when the existence check returns hasError "false". It is set back to false
     * on a network error and on any response that reports an existing expense.
     */
    private boolean canAddExpense = false;
    @BindView(R.id.tvCalenderDate)
    MyTextView tvCalenderDate;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * serverDate holds the Monday of the accepted week as yyyy-MM-dd and stays null until OK is
     * pressed. imagePath is set by the camera and gallery result paths.
     */
    String serverDate,imagePath;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.ivAddExpOptions)
    AppCompatImageView ivAddExpOptions;

    @BindView(R.id.fabAddFrom)
    FloatingActionButton fabAddFrom;
    private ProgressDialog progressDialog;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The committed week, written only by the OK handler. selectedWeekOfYear holds the
     * Calendar.WEEK_OF_MONTH value copied from pendingWeekOfYear and is what markWeek receives.
     */
    private Integer selectedWeekOfYear = null;
    private Date selectedWeekStart = null;
    private Date selectedDate = null;
    /**
     * The week being browsed in the picker. It is copied into the selected* fields on OK and
     * cleared on Cancel, so tapping days without confirming never changes the committed week.
     */
    private Integer pendingWeekOfYear = null;
    private Date pendingWeekStart = null;
    private Date pendingDate = null;
    /**
     * Request code compared in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 112;


    @BindView(R.id.tabStrip)
    PagerStrip tabStrip;
    @BindView(R.id.tvAmount)
    MyTextView tvAmount;
    private Uri imageUri;
    /**
     * Filled from the prop1 value of each on-behalf default. It stays null if loadExpenseList
     * skips the call for lack of a connection.
     */
    private ArrayList<String> prop1Values;


    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run after setContentView, because it looks up the bound fields
        // in the inflated layout.
        setContentView(R.layout.act_add_new_expense);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initViews must come first: it creates the disposables container and the progress dialog
        // that the network calls and their handlers use. The week picker then opens at once, so a
        // week is requested on every launch.
        initViews();
        setupToolbar();
        loadExpenseList();
        fetchSettings();
        showWeekPickerDialog();
    }

    @Override
    protected void onDestroy() {
        // Disposes any request still running so its handler cannot touch views after the activity
        // is gone.
        disposables.clear();
        super.onDestroy();
    }

    private void initViews() {
        getSharedPreferences(AppConstants.defaultCategory, MODE_PRIVATE).edit();
        // Created here rather than at the field declaration. onDestroy and both network calls
        // assume it is non-null.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        fabAddFrom.setOnClickListener(this);
        tvCalenderDate.setOnClickListener(this);
        // The dialog cannot be cancelled, so it stays up until hideProgress runs in one of the
        // result handlers.
        progressDialog = new ProgressDialog(ActAddNewExpense.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting date availability...");
        setupViewPager(viewPager, tabStrip, "");
    }

    private void setupToolbar() {

        tvHeader.setText(R.string.expense_report_title);
        // Define click listener for the back button
        btnBack.setOnClickListener(this);

    }

    /**
     * Builds the adapter from two parallel lists, so fragments and titles are paired by index and
     * must stay in the same order.
     */
    private void setupViewPager(ViewPager viewPager, PagerStrip pagerStrip, String from) {
        ExpensePagerAdapter viewPagerAdapter = new ExpensePagerAdapter(
                getSupportFragmentManager(),
                getTabFragments(),
                getTabTitles(), from
        );

        viewPager.beginFakeDrag();
        viewPager.setAdapter(viewPagerAdapter);
        pagerStrip.setViewPager(viewPager);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Semibold.otf");
        pagerStrip.setTypeface(typeface, 0);
        // Colours the first tab label black. The cast assumes the strip's first child is a
        // TextView.
        TextView tv = (TextView) pagerStrip.tabsContainer.getChildAt(0);
        tv.setTextColor(getResources().getColor(R.color.black));
        // A limit of 3 keeps all four pages alive from page 0, so none of them is destroyed and
        // recreated while this screen is open.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setSaveFromParentEnabled(false);

        // Swiping is disabled, and so are the tab clicks below
        viewPager.setOnTouchListener((View v, MotionEvent event) -> true);
        // j caches the child count. Clearing each tab's click listener, together with the touch
        // listener that consumes every event, leaves the pager on the page it starts on.
        for (int i = 0, j = pagerStrip.tabsContainer.getChildCount(); i < j; i++) {
            View view = pagerStrip.tabsContainer.getChildAt(i);
            view.setOnClickListener(null);
        }
    }

    /**
     * The order here must match getTabTitles: Expenses, Attachments, Details, Audit Trails.
     */
    private List<Fragment> getTabFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AddExpenseFragment());
        fragmentList.add(new ExpenseDetailsAttachmentsFragment());
        fragmentList.add(new ExpenseDetailsDetailFragment());
        fragmentList.add(new ExpenseDetailsAuditTrailsFragment());
        return fragmentList;
    }

    private List<String> getTabTitles() {
        List<String> titleList = new ArrayList<>();
        titleList.add("Expenses");
        titleList.add("Attachments");
        titleList.add("Details");
        titleList.add("Audit Trails");
        return titleList;
    }


    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            onBackPressed();
        } else if (view == tvCalenderDate) {
            showWeekPickerDialog();
        } else if (view == fabAddFrom) {
            // The button works only after the server has accepted the chosen week. selectedDate
            // carries the visible range label, and serverDate is converted by CommonUtils before
            // it is sent.
            if (canAddExpense) {
                Intent intent = new Intent(ActAddNewExpense.this, ActAddExpense.class);
                intent.putExtra("selectedDate", tvCalenderDate.getText());
                intent.putExtra("serverDate", CommonUtils.formatIsoDateAsMonthName(serverDate));
                intent.putExtra("managerName", managerNameView.getText().toString().trim());
                startActivity(intent);
                // The stored draft value is emptied after the entry screen is started, so that
                // screen opens without leftover draft text.
                SessionManager.getInstance(getApplicationContext()).setDraftValue("");
            } else {
                CommonUtils.showToast(ActAddNewExpense.this, "Please select date to add expense");
            }

        }
    }

    /**
     * Request code 1 means camera and 2 means gallery; onActivityResult branches on them. The
     * chosen row is matched by its label text, so the labels must match the items array exactly.
     */
    private void showPhotoPickerDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ActAddNewExpense.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 1);
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result array is treated as a denial.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                showPhotoPickerDialog();
            } else {
                CommonUtils.showToast(getApplicationContext(), "The app was not allowed to write to your storage. Please allow to continue.");
            }
        }
    }

    private Uri saveImageToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // insertImage writes the bitmap into the shared image store and returns its content URI as
        // a string, which is kept in imagePath and parsed into the returned Uri.
        imagePath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "title", null);
        Log.w("imagePath: ", "" + imagePath);
        return Uri.parse(imagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so imagePath keeps its earlier value.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // A camera intent started without an output target returns only a small bitmap in
                // the "data" extra, and that bitmap is what gets saved.
                Bitmap photo = (Bitmap) data.getExtras().get("data");

                saveImageToUri(getApplicationContext(), photo);
            } else if (requestCode == 2) {
                // Gallery picks are resolved to a file path through the DATA column. moveToFirst
                // assumes the query returned at least one row.
                imageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                cursor.moveToFirst();

                imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();

                BitmapFactory.decodeFile(imagePath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Once a week has been accepted, leaving needs confirmation. Otherwise the expense list
        // tabs are opened and this activity is closed through the default back handling.
        if (canAddExpense) {
            confirmDiscardChanges();
        } else {
            launchActivity(ActExpenseListTabs.class);
            super.onBackPressed();
        }
    }

    /**
     * Yes finishes this activity without opening the list tabs. No only closes the dialog.
     */
    private void confirmDiscardChanges() {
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

    /**
     * A new dialog is built on every call, so listeners from an earlier dialog never carry over.
     */
    private void showWeekPickerDialog() {
        final Dialog dialog = new Dialog(ActAddNewExpense.this);
        dialog.setContentView(R.layout.layout_dialog_calendar);

        final Typeface tfSemibold = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Semibold.otf");
        final Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Regular.otf");

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvSltExpwkLbl = dialog.findViewById(R.id.tvSltExpwkLbl);
        tvOk.setTypeface(tfSemibold);
        tvCancel.setTypeface(tfSemibold);
        tvSltExpwkLbl.setTypeface(tfSemibold);

        final CustomCalendarView calendarView = dialog.findViewById(R.id.calendarView);
        calendarView.setWeekSelection(true);
        calendarView.setDaysFont(tfSemibold);
        calendarView.setDaysNameFont(tfRegular);
        calendarView.setMonthFont(tfSemibold);

        // With no committed week, the calendar shows the current month. The forward button is
        // hidden because weeks after today cannot be chosen.
        if (selectedDate == null || selectedWeekStart == null || selectedWeekOfYear == null) {
            calendarView.setNextMonthButtonVisibility(View.INVISIBLE);
        } else {
            // Seeding the pending fields lets OK be pressed without tapping a day, which keeps the
            // same week.
            pendingWeekOfYear = selectedWeekOfYear;
            pendingWeekStart = selectedWeekStart;
            pendingDate = selectedDate;

            Calendar selectedWeekCal = Calendar.getInstance(getResources().getConfiguration().locale);
            selectedWeekCal.setTime(selectedDate);

            Calendar currentCal = Calendar.getInstance(getResources().getConfiguration().locale);
            // getMonthsBetween moves currentCal to the 15th before the add, so stepping months
            // cannot overflow past a short month's end. For example, if today is in March and the
            // selected date is in January, months is -2 and the calendar opens on January.
            int months = getMonthsBetween(currentCal, selectedWeekCal);

            currentCal.add(Calendar.MONTH, months);
            calendarView.showMonth(currentCal, months);
            currentCal.setFirstDayOfWeek(CustomCalendarView.FIRST_DAY_OF_WEEK);
            calendarView.refreshCalendar(calendarView.getCurrentCalendar());
            calendarView.markWeek(selectedWeekOfYear, "#04a339", "#FFFFFF");
            // A selection in the current month leaves nothing later to browse, so the forward
            // button is hidden again.
            if (months == 0) {
                calendarView.setNextMonthButtonVisibility(View.INVISIBLE);
            }
        }

        calendarView.setCalendarListener(new com.stacktips.view.CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                // Dates after today are rejected with a toast, and the pending fields keep their
                // previous values.
                if (isDateValid(date)) {

                    Calendar calendar = Calendar.getInstance(getResources().getConfiguration().locale);
                    calendar.setFirstDayOfWeek(CustomCalendarView.FIRST_DAY_OF_WEEK);
                    calendar.setTime(date);

                    Calendar monthCalendar = Calendar.getInstance();
                    monthCalendar.setTime(date);

                    // The week number uses the calendar view's first day of week, so the marked
                    // row matches the one drawn in the view.
                    pendingWeekOfYear = calendar.get(Calendar.WEEK_OF_MONTH);
                    calendarView.refreshCalendar(calendarView.getCurrentCalendar());
                    calendarView.markWeek(pendingWeekOfYear, "#04a339", "#FFFFFF");

                    // Move back to the Monday of the selected week
                    int day = calendar.get(Calendar.DAY_OF_WEEK);
                    // DAY_OF_WEEK counts Sunday as 1 and Monday as 2. Wednesday (4) gives -2 and
                    // Saturday (7) gives -5. Sunday gives +1, which would be the next Monday, so
                    // it is replaced with -6 to reach the Monday before.
                    int offset = 2 - day;
                    if (1 == offset) offset = -6;
                    calendar.add(Calendar.DAY_OF_MONTH, offset);

                    pendingWeekStart = calendar.getTime();
                    pendingDate = date;


                }
            }

            @Override
            public void onMonthChanged(Date date) {
                calendarView.setCustomTypeface(tfSemibold);
                calendarView.setDaysNameFont(tfRegular);
                calendarView.setMonthFont(tfSemibold);

                // TimeUnit.convert truncates toward zero, so a gap of less than one day before now
                // counts as 0 and hides the forward button, while a gap of -40 days shows it.
                Date dt2 = new Date();
                long diff = date.getTime() - dt2.getTime();
                long howManyDaysDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                calendarView.setNextMonthButtonVisibility(0 <= howManyDaysDiff ? View.INVISIBLE : View.VISIBLE);

                // Check the previously selected date
                if (!(selectedDate == null || selectedWeekStart == null || selectedWeekOfYear == null)) {

                    Calendar tmpDate1 = Calendar.getInstance();
                    tmpDate1.setTime(date);
                    int yr1 = tmpDate1.get(Calendar.YEAR);
                    int mn1 = tmpDate1.get(Calendar.MONTH);

                    Calendar selDate = Calendar.getInstance();
                    selDate.setTime(selectedDate);
                    int yr2 = selDate.get(Calendar.YEAR);
                    int mn2 = selDate.get(Calendar.MONTH);

                    // The committed week is redrawn only when the shown month has the same year
                    // and month as selectedDate. Otherwise the fresh calendar stays unmarked.
                    if (yr1 == yr2 && mn1 == mn2) {
                        Calendar spyCal = Calendar.getInstance();
                        spyCal.setFirstDayOfWeek(CustomCalendarView.FIRST_DAY_OF_WEEK);
                        spyCal.setTime(date);

                        calendarView.refreshCalendar(calendarView.getCurrentCalendar());
                        calendarView.markWeek(selectedWeekOfYear, "#04a339", "#FFFFFF");
                    }
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the whole activity, not just the dialog, so the screen cannot stay
                // open without a chosen week.
                finish();
                pendingWeekOfYear = null;
                pendingWeekStart = null;
                pendingDate = null;
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pendingWeekStart is set only by a valid tap or by seeding from an earlier
                // selection, so OK with neither shows a toast and keeps the dialog open.
                if (pendingWeekStart != null) {
                    selectedWeekOfYear = pendingWeekOfYear;
                    selectedWeekStart = pendingWeekStart;
                    selectedDate = pendingDate;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // serverDate is the week's Monday. The label parses it back and adds 6 days to
                    // reach Sunday, so a week starting on the 29th of a 31-day month ends on the
                    // 4th of the next month.
                    serverDate = sdf.format(selectedWeekStart);
                    dialog.dismiss();
                    StringBuilder fromToDate = new StringBuilder();
                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTime(sdf.parse(serverDate));
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM");
                        Log.i("DATE01:", sdf1.format(c.getTime()));
                        fromToDate.append(sdf1.format(c.getTime()));
                        Log.i("DATE02:", "" + c.getTime().getDate());

                        c.add(Calendar.DATE, 6);
                        SimpleDateFormat sdf11 = new SimpleDateFormat("dd MMM");
                        Log.i("DATE01:", sdf11.format(c.getTime()));
                        fromToDate.append(" - " + sdf11.format(c.getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    tvCalenderDate.setText(fromToDate.toString());

                    // The check runs only after the label is updated. A failure resets the label
                    // through handleError.
                    checkExpenseExists(CommonUtils.formatIsoDateAsMonthName(serverDate));
                } else {
                    CommonUtils.showToast(ActAddNewExpense.this, "Please select week");
                }
            }
        });

        dialog.show();

    }

    private boolean isDateValid(Date date) {
        Calendar today = Calendar.getInstance(getResources().getConfiguration().locale);
        // The difference is measured from the last moment of today. Any time today is allowed, and
        // every date from tomorrow on comes out negative.
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        today.set(Calendar.MILLISECOND, 999);
        long diff = today.getTimeInMillis() - date.getTime();
        // Only a moment after the end of today gives a negative difference. Every earlier date,
        // however old, is accepted.
        if (diff < 0) {
            Toast.makeText(this, "You can not select date after today's weeks", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Both dates are pinned to the 15th and the gap is counted in calendar months. For example,
     * from the 15th of one month to the 15th two months on gives 2. The result is negative when
     * cal2 is earlier.
     */
    private int getMonthsBetween(Calendar cal1, Calendar cal2) {
        // Both calendars are changed in place. showWeekPickerDialog depends on this, because it
        // adds months to the same currentCal afterwards.
        cal1.set(Calendar.DAY_OF_MONTH, 15);
        cal2.set(Calendar.DAY_OF_MONTH, 15);
        return (cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * 12
                + cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH);
    }

    /**
     * Without a connection nothing is sent: canAddExpense keeps its value and the label still
     * shows the new range.
     */
    private void checkExpenseExists(String sltDate) {
        if (CommonUtils.checkInternetConnection(getApplicationContext())) {
            // The progress dialog is hidden again in both result paths: the finally block of
            // handleExistingExpense and handleError.
            showProgress();

            // Asks the server about the chosen week for the manager shown on screen, including
            // drafts, with relocation and on-behalf left empty.
            ExpenseExist expenseExist = new ExpenseExist();
            expenseExist.setCheckDraftToo("1");
            expenseExist.setExpenseDate(sltDate);
            expenseExist.setmanager(managerNameView.getText().toString().trim());
            expenseExist.setrelocationId("");
            expenseExist.setOnBehalf("");

            ExpenseApi expenseApi = RetrofitClient.createApi(getApplicationContext());
            // The request runs on the io scheduler, and results arrive on the main thread because
            // the handlers update views and dialogs.
            disposables.add(expenseApi.checkExpenseExists(expenseExist)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(object -> handleExistingExpense(object), error -> handleError(error)));
        }
    }

    /**
     * Logs the error and passes it to the application's error handling. It also clears the
     * progress dialog and makes the user pick a week again.
     */
    private void handleError(Throwable err) {
        Log.e(logTag, "handleError(): " + err.getMessage());
        getExpenseApp().handleError(err);
        hideProgress();
        canAddExpense = false;
        tvCalenderDate.setText(getString(R.string.select_date));
    }

    /**
     * hasError "false" means nothing blocks a new expense. Any other value sets canAddExpense to
     * false and shows a dialog that depends on the lowercased, trimmed approval status. Rejected
     * and draft allow continuing in the details screen, an empty status counts as submitted, and
     * an unlisted status shows nothing.
     */
    private void handleExistingExpense(ResponseResultObject responseObject) {
        try {
            if (responseObject.getHasError().equalsIgnoreCase("false")) {
                responseObject.getResult();
                canAddExpense = true;
            } else {
                canAddExpense = false;
                String STATUS = responseObject.getResult().getApproval_Status().toLowerCase().trim();
                if (STATUS.equalsIgnoreCase("rejected")) {
                    showContinueDialog(getString(R.string.already_rejected), responseObject);
                } else if (STATUS.equalsIgnoreCase("approved")) {
                    showInfoDialog(getString(R.string.already_inprocess));
                } else if (STATUS.equalsIgnoreCase("completed")) {
                    showInfoDialog(getString(R.string.already_completed));
                } else if (STATUS.isEmpty()) {
                    showInfoDialog(getString(R.string.already_submitted));
                } else if (STATUS.equalsIgnoreCase("paid")) {
                    showInfoDialog(getString(R.string.already_paid));
                } else if (STATUS.equalsIgnoreCase("draft")) {
                    showContinueDialog(getString(R.string.already_draft), responseObject);
                } else if (STATUS.equalsIgnoreCase("OutOfRange")) {
                    showInfoDialog(responseObject.getMessage().trim());
                }
            }

        } catch (Exception ex) {
            Log.e("Exception e", ex.getMessage());
        } finally {
            hideProgress();
        }
    }

    /**
     * Only logs and passes the error on. No progress dialog is shown for this call, so there is
     * nothing to hide.
     */
    private void handleOnBehalfError(Throwable err) {
        Log.e(logTag, "handleOnBehalfError(): " + err.getMessage());
        getExpenseApp().handleError(err);
    }

    /**
     * Both helpers check isShowing, so calling either one twice does no harm.
     */
    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Pressing OK only resets the label. canAddExpense is already false by the time this dialog
     * appears.
     */
    private void showInfoDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActAddNewExpense.this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvCalenderDate.setText(R.string.set_select_date);
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * Loads the on-behalf defaults once at startup. Without a connection the call is skipped and
     * prop1Values stays null.
     */
    private void loadExpenseList() {
        if (CommonUtils.checkInternetConnection(getApplicationContext())) {
            ExpenseApi expenseApi = RetrofitClient.createApi(getApplicationContext());
            disposables.add(expenseApi.getOnBehalfDefaults()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(object -> handleExpenseList(object), error -> handleOnBehalfError(error)));
        }
    }

    /**
     * The list is rebuilt from scratch on each response. The progress dialog is shown and hidden
     * within the same main-thread call.
     */
    private void handleExpenseList(ResponseResultArray responseArray) {
        showProgress();
        prop1Values = new ArrayList<>();
        try {
            // A null result array makes asList throw, which is caught and logged. prop1Values is
            // then left empty.
            List<Result> expenseList = java.util.Arrays.asList(responseArray.getResult());
            for (Result expenseResult : expenseList) {
                prop1Values.add(expenseResult.getProp1());
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            Log.e("Exception ex ", ex.getMessage());
        } catch (Exception e) {
            Log.e("Exception e", e.getMessage());
        } finally {
            hideProgress();
        }
    }

    /**
     * Used for rejected and draft expenses. Continue opens the details screen for the existing
     * voucher; Cancel resets the label so another week can be picked.
     */
    private void showContinueDialog(String message, ResponseResultObject expenseDateResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActAddNewExpense.this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ActAddNewExpense.this, ExpenseDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The voucher number is sent only for a rejected expense. A draft is identified by
                // status, manager e-mail and start date only.
                if (expenseDateResponse.getResult().getApproval_Status().toLowerCase().trim().equalsIgnoreCase("rejected")) {
                    intent.putExtra("EXPENSE_STATUS", "rejected");
                    intent.putExtra("VOUCHER_ID", expenseDateResponse.getResult().getVou_Sr_No());
                } else
                    intent.putExtra("EXPENSE_STATUS", "draft");
                intent.putExtra("Manager_EmailId", expenseDateResponse.getResult().getManager_EmailId());
                // The start date is trimmed and converted to an ISO date by CommonUtils before it
                // is passed on.
                intent.putExtra("Vou_Start_Date", CommonUtils.toIsoDateFromTimestamp(expenseDateResponse.getResult().getVou_Start_Date().trim()));
                // This activity finishes before the details screen starts, so back from there does
                // not return to the week picker.
                finish();
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvCalenderDate.setText(R.string.set_select_date);
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }


}
