/*
 * Starts a new expense report: the user picks a date, may choose an on-behalf entry from a list
 * fetched at startup, and moves on to ActAddExpense. onCreate binds views, then setupViews creates
 * the disposable container and progress dialog, and setupHeaderAndButtons wires the header.
 * loadExpenseData then fires the RxJava request whose result fills expenseItems for
 * showOnBehalfDialog. FragCalenderDialog reports the chosen day through onDateSelected, which sets
 * hasDate; that flag gates the add button and decides whether leaving asks for confirmation. A
 * photo picker sends camera and gallery requests whose results return through onActivityResult
 * under request codes 1 and 2.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.fragments.FragCalenderDialog;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.RippleView;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ActExpenseReportNew extends Activity implements View.OnClickListener, RippleView.OnRippleCompleteListener {
    @BindView(R.id.labelExpenseItem)
    TextInputLayout labelExpenseItem;

    @BindView(R.id.layoutOnBehalf)
    LinearLayout layoutOnBehalf;

    @BindView(R.id.SegBtnExpenseFor)
    SegmentedButtonGroup SegBtnExpenseFor;


    @BindView(R.id.tvCalenderDate)
    TextView tvCalenderDate;

    @BindView(R.id.btnAdd)
    ImageView btnAdd;

    @BindView(R.id.ripAdd)
    RippleView ripAdd;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.rlProgressBar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.fabAddNewExpense)
    FloatingActionButton fabAddNewExpense;

    /**
     * Set from the gallery result in onActivityResult.
     */
    private Uri imageUri;
    private ProgressDialog progressDialog;
    private CompositeDisposable disposables;
    /**
     * Starts empty so the on-behalf dialog can open before the request returns;
     * handleExpenseResults replaces it with a new list rather than appending.
     */
    private ArrayList<String> expenseItems = new ArrayList<>();
    @BindView(R.id.tvManagerName)
    TextView tvManagerName;
    /**
     * Written by both image paths: the MediaStore URL string after a camera save, or the file-path
     * column after a gallery pick; it may be null.
     */
    String imagePath;
    /**
     * False until onDateSelected runs and never reset afterwards, so after one pick every exit
     * asks to discard.
     */
    boolean hasDate = false;

    /**
     * With no connection nothing is requested and expenseItems stays empty, with no message shown.
     * subscribeOn runs the call on the io scheduler while observeOn delivers both callbacks on the
     * main thread, where they touch views. The subscription goes into disposables, which
     * setupViews must create first and onDestroy clears.
     */
    private void loadExpenseData() {
        if (CommonUtils.checkInternetConnection(getApplicationContext())) {
            ExpenseApi apiService =
                    RetrofitClient.createApi(getApplicationContext());
            disposables.add(apiService.getOnBehalfDefaults()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::handleExpenseResults, this::handleError)
            );
        }
    }

    private void setupViews() {
        getSharedPreferences(AppConstants.defaultCategory, MODE_PRIVATE).edit();
        disposables = new CompositeDisposable();
        tvCalenderDate.setOnClickListener(this);
        fabAddNewExpense.setOnClickListener(this);
        // The dialog cannot be cancelled by the user, so it closes only through hideProgress.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting date availability...");
        tvCalenderDate.setText("Select Date");
        tvManagerName.setText(SessionManager.getInstance(getApplicationContext()).getManagerName());
        System.out.println("ActExpenseReportNew.findView" + SessionManager.getInstance(getApplicationContext()).getManagerName());

    }

    /**
     * insertImage writes the bitmap to the shared image store and returns its content URL as a
     * string, or null when it fails. That string is kept in imagePath and the parsed Uri is
     * returned.
     */
    private Uri saveBitmapToGallery(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        imagePath = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "title", null);
        Log.w("imagePath: ", "" + imagePath);
        return Uri.parse(imagePath);
    }

    /**
     * The message is logged. A message equal, ignoring case, to "HTTP 401 Unauthorized" also shows
     * a "Token Expired" toast and the empty-state view. An exception raised while inspecting the
     * message, such as from a null message, is caught and logged, and finally dismisses the
     * progress dialog either way.
     */
    private void handleError(Throwable error) {
        try {
            try {
                if (!error.getMessage().toString().isEmpty()) {
                    String response = error.getMessage().toString();
                    Log.i("error", response);
                }
                if (error.getMessage().equalsIgnoreCase("HTTP 401 Unauthorized")) {
                    CommonUtils.showToast(ActExpenseReportNew.this, "Token Expired");
                    CommonUtils.showView(rlEmpty);
                }
            } catch (NumberFormatException ex) {
                Log.i("Exception ex ", ex.getMessage().toString());
            } catch (NullPointerException ex) {
                Log.i("Exception ex ", ex.getMessage().toString());
            } catch (ArrayIndexOutOfBoundsException ex) {
                Log.i("Exception ex ", ex.getMessage().toString());
            } catch (Exception e) {
                Log.i("Exception e", e.getMessage().toString());
            }
        } finally {
            hideProgress();
        }
    }

    /**
     * Each result's prop1 becomes one list entry in response order, so three results give three
     * dialog rows. The progress dialog is shown and dismissed within this one main-thread call. If
     * the loop throws partway, the entries added so far are kept.
     */
    private void handleExpenseResults(ResponseResultArray result) {
        showProgress();
        expenseItems = new ArrayList<>();
        try {
            try {
                for (Result r : result.getResult()) {
                    expenseItems.add(r.getProp1());
                }

            } catch (NumberFormatException ex) {
                Log.i("Exception ex ", ex.getMessage().toString());
            } catch (NullPointerException ex) {
                Log.i("Exception ex ", ex.getMessage().toString());
            } catch (ArrayIndexOutOfBoundsException ex) {
                Log.i("Exception ex ", ex.getMessage().toString());
            } catch (Exception e) {
                Log.i("Exception e", e.getMessage().toString());
            }
        } finally {
            hideProgress();
        }
    }

    /**
     * Does nothing when the dialog is not showing, so both handlers can call it unconditionally.
     */
    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog fragment reports its pick back through onDateSelected; the tag names it in the
     * fragment manager.
     */
    private void showCalendar() {
        FragmentManager fragManager = getFragmentManager();
        FragCalenderDialog frCalenderDialog = new FragCalenderDialog();
        frCalenderDialog.show(fragManager, "CalenderFragment");
    }

    /**
     * FragCalenderDialog hands the picked day here. It is shown as "MMM dd, yyyy" and sets hasDate.
     */
    public void onDateSelected(CalendarDay day) {
        tvCalenderDate.setText(DateFormat.format("MMM dd, yyyy", day.getDate()));
        hasDate = true;
    }

    @OnClick(R.id.tvSelectOnBehalf)
    void clickOnBehalf() {
        showOnBehalfDialog();
    }

    /**
     * The adapter holds the list expenseItems points to when the dialog opens; since
     * handleExpenseResults swaps in a new list, results that arrive later appear only on the next
     * open. Picking a row only closes the dialog.
     */
    private void showOnBehalfDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);
        dialog.setCancelable(true);
        final ListView dialogList = dialog.findViewById(R.id.dialoglist);
        final MyTextView title = dialog.findViewById(R.id.tvList);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, R.id.tvSpinner, expenseItems);
        dialogList.setAdapter(adapter);
        dialog.show();

        dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selectItem = adapterView.getItemAtPosition(i).toString().trim();
                dialog.dismiss();
            }
        });
    }

    /**
     * Request codes 1 and 2 must match the cases in onActivityResult. Items are matched by their
     * label text, so renaming a label needs the matching equals changed too.
     */
    private void showImagePicker() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery",};
        AlertDialog.Builder builder = new AlertDialog.Builder(ActExpenseReportNew.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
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

    private void setupHeaderAndButtons() {
        tvHeader.setText("Expense Report");
        btnBack.setOnClickListener(this);
        ripAdd.setOnRippleCompleteListener(this);
        // The tick starts in its disabled look.
        btnAdd.setImageResource(R.drawable.ic_tick_disable);

    }

    @Override
    public void onComplete(RippleView rippleView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Results other than RESULT_OK, such as a cancelled pick, fall through with nothing done.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera returns its thumbnail bitmap in the "data" extra; the Uri that
                    // saveBitmapToGallery returns is not kept, only imagePath.
                    Bitmap photo = (Bitmap) imageReturnedIntent.getExtras().get("data");
                    saveBitmapToGallery(getApplicationContext(), photo);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    imageUri = imageReturnedIntent.getData();

                    // The picked image's file path is read from the DATA column of the first row;
                    // a missing column gives a null path. The cursor is closed in finally even
                    // when reading it throws.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(imageUri, filePath, null, null, null);
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        imagePath = columnIndex >= 0 ? c.getString(columnIndex) : null;
                    } finally {
                        c.close();
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                }
                break;
        }
    }

    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Both the system back key and btnBack route here, so once a date is chosen every way out asks
     * first.
     */
    @Override
    public void onBackPressed() {
        if (hasDate) {
            confirmDiscard();
        } else {
            finish();
        }
    }

    /**
     * Yes finishes the activity; No only dismisses the dialog and keeps the screen as it is.
     */
    private void confirmDiscard() {
        new AlertDialog.Builder(ActExpenseReportNew.this)
                .setMessage("Do you want to discard the changes?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setIcon(null)
                .show();
    }

    /**
     * btnBack, tvCalenderDate and fabAddNewExpense send clicks here; tvSelectOnBehalf goes to
     * clickOnBehalf instead.
     */
    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            onBackPressed();
        } else if (v == tvCalenderDate) {
            showCalendar();
        } else if (v == fabAddNewExpense) {
            if (hasDate) {
                // startActivity only queues the launch, so the session's expense item is already
                // cleared to an empty string when ActAddExpense starts.
                startActivity(new Intent(ActExpenseReportNew.this, ActAddExpense.class));
                SessionManager.getInstance(getApplicationContext()).setExpenseItem("");
            } else {
                CommonUtils.showToast(ActExpenseReportNew.this, "Please select date to add expense");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_expense_report);
        ButterKnife.bind(this);
        setupViews();
        setupHeaderAndButtons();
        loadExpenseData();
    }

    /**
     * Clearing disposes the pending request, so its callbacks never run against a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {

                // An empty grantResults, which happens when the request is interrupted, counts as
                // a denial and shows the toast; a grant opens the photo picker.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showImagePicker();

                } else {
                    CommonUtils.showToast(getApplicationContext(), "The app was not allowed to write to your storage. Please allow to continue.");
                }
                return;
            }

        }
    }

}
