/*
 * Shows the attachments of an expense report passed in as a serialized response, and lets the user
 * add a new one from the camera or a document picker when the report is a draft. onCreate binds
 * the views, sets the header, resets the denied-permission list, wires the two floating buttons
 * and fills the list. A button stores its choice in pendingAction and runs the permission check.
 * Once camera and storage access are granted, startPickerIntent launches the chosen activity with
 * request code 1 or 2. onActivityResult turns the returned image or file into Base64,
 * uploadAttachment posts it with session details, and a successful reply opens the report details
 * screen.
 */
package com.mivaren.collpay.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.AttachmentListAdapter;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.AttachmentList;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class ActImageAttachments extends Activity implements View.OnClickListener {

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

    @BindView(R.id.fabTakePicture)
    FloatingActionButton fabTakePicture;

    @BindView(R.id.fabFromGallery)
    FloatingActionButton fabFromGallery;

    @BindView(R.id.mFabMenu)
    FloatingActionMenu mFabMenu;

    /**
     * isDraft comes from the EXPENSE_STATUS extra, not from the response's own status. It controls
     * whether the floating menu is visible and is passed to the list adapter.
     */
    boolean isDraft;
    private ResponseResultObject responseObject;
    private Serializable serializedResponse;

    private ProgressDialog progressDialog;

    /**
     * Holds the upload subscription; onDestroy clears it so a reply arriving after the screen is
     * gone does not touch its views.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * requestPermissions is an API 23 call. With all three permissions granted, the pending picker
     * starts at once. While no denial has been recorded, all three permissions are requested;
     * after a refusal, only those denied in the last result are requested again.
     */
    @TargetApi(23)
    private void requestRequiredPermissions() {
        // request runtime permissions if required.
        if (!hasAllPermissions()) {
            if (deniedPermissions.size() == 0) {
                List<String> requiredPermissions = new ArrayList<String>();
                requiredPermissions.add(Manifest.permission.CAMERA);
                requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (requiredPermissions.size() > 0) {
                    // request permissions
                    requestPermissions(
                            requiredPermissions.toArray(new String[requiredPermissions
                                    .size()]), permissionRequestCode);
                }
            } else {
                // Only request permissions that are not granted.
                requestPermissions(
                        deniedPermissions.toArray(new String[deniedPermissions
                                .size()]), permissionRequestCode);
            }
        } else {
            startPickerIntent(pendingAction);
        }
    }

    /**
     * Set by a floating button before the permission check, and read by startPickerIntent either
     * right away or later from onRequestPermissionsResult, so it must outlive the permission
     * dialog.
     */
    String pendingAction;
    private List<String> deniedPermissions;
    /**
     * The code 111 is sent with every permission request this activity makes.
     */
    private int permissionRequestCode = 111;
    private Uri selectedUri;

    /**
     * Reads the whole stream behind the Uri into memory in 11 KiB chunks (11264 bytes) and returns
     * it as one Base64 string without line breaks. An IOException on open or read returns null,
     * which onActivityResult turns into a toast.
     */
    private String encodeUriToBase64(Uri selectedUri) {

        byte[] bytes = null;
        InputStream iInput = null;
        try {
            iInput = getContentResolver().openInputStream(selectedUri);
            ByteArrayOutputStream byteBuff = new ByteArrayOutputStream();

            int buffSize = 1024 * 11;
            byte[] buff = new byte[buffSize];

            int len = 0;
            while ((len = iInput.read(buff)) != -1) {
                byteBuff.write(buff, 0, len);
            }

            bytes = byteBuff.toByteArray();
            Log.e("Byte array", ">" + bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the stream on both the success path and the IOException
            // path.
            if (iInput != null) {
                try {
                    iInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private void initViews(){
        // The dialog cannot be cancelled, so it stays up during an upload until
        // handleSubmitResponse or handleError hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Getting Image List...");
        mFabMenu.setClosedOnTouchOutside(true);
        // Each button records which picker to open, requests permissions, then closes the menu
        // after a short delay.
        fabTakePicture.setOnClickListener(view -> {
            pendingAction = "Take Photo";
            requestRequiredPermissions();
            closeFabMenuDelayed();
        });
        fabFromGallery.setOnClickListener(view -> {
            pendingAction = "Choose from Gallery";
            requestRequiredPermissions();
            closeFabMenuDelayed();
        });
    }

    /**
     * Logs the HTTP status and, on 401, logs the session out and asks the user to retry. A
     * Throwable that is not an HttpException fails the cast and lands in the generic catch.
     * Whatever happens, the finally block shows the empty-state view and hides the progress
     * dialog.
     */
    private void handleError(Throwable e) {
        try {
            Log.i("exception", "" + ((HttpException) e).code());
            if (((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionManager.getInstance(ActImageAttachments.this).logout(ActImageAttachments.this);
                CommonUtils.showToast(ActImageAttachments.this, "Please Retry Again !");


            }
            if (!e.getMessage().toString().isEmpty()) {
                Log.i("exce11", e.getMessage().toString());
            }
        } catch (NumberFormatException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (NullPointerException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e1) {
            Log.i("Exception e", e1.getMessage().toString());
        } finally {
            CommonUtils.showView(rlEmpty);
            hideProgress();
        }
    }

    private void handleSubmitResponse(ResponseResultObject responseObject) {

        try {
            // hasError arrives as a string, so success means it matches false case-insensitively.
            // Any other value leaves the user on this screen with only the progress dialog closed.
            if (responseObject.getHasError().equalsIgnoreCase("false")) {
                Intent i = new Intent(ActImageAttachments.this, ActExpenseReportDetails.class);
                // Report details open in draft state, with the manager email and selected date
                // taken from the session.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("EXPENSE_STATUS", "draft");
                i.putExtra("Manager_EmailId", SessionManager.getInstance(ActImageAttachments.this).getManagerEmail());
                i.putExtra("Vou_Start_Date", SessionManager.getInstance(ActImageAttachments.this).getSelectedDate());
                startActivity(i);
            }
        } catch (NumberFormatException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (NullPointerException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e1) {
            Log.i("Exception e", e1.getMessage().toString());
        } finally {

            hideProgress();
        }
    }

    private void hideProgress() {

        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * All three permissions must be granted; if any one is missing the method returns false and
     * the flow goes to the request branch.
     */
    private boolean hasAllPermissions() {
        int cameraResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED
                && readResult == PackageManager.PERMISSION_GRANTED) {
            return true;


        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The denied list is rebuilt from this result alone, so a retry asks only for these. With
        // nothing denied the pending picker opens straight away; otherwise nothing happens until
        // the user taps a button again.
        deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            //PERMISSION_GRANTED : Constant Value: 0
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (deniedPermissions.size() == 0) {
            startPickerIntent(pendingAction);
        }


    }

    /**
     * Matches the exact strings set by the floating buttons; any other value returns without
     * launching anything.
     */
    private void startPickerIntent(String action) {
        Intent intent;
        int requestCode = 0;
        if (action.equals("Take Photo")) {
            // The camera app is started without an output Uri, so onActivityResult reads a
            // thumbnail bitmap from the result extras.
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            requestCode = 1;
        } else if (action.equals("Choose from Gallery")) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);


            String[] mimetypes = {"application/octet-stream",
                    "application/pdf",
                    "application/vnd.ms-excel",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.spre",
                    "application/vnd.openxmlformats-officedocument.word",
                    "application/x-zip-compressed",
                    "image/bmp",
                    "image/gif",
                    "image/jpeg",
                    "image/pjpeg",
                    "image/png",
                    "image/tiff",
                    "image/x-png",
                    "text/html",
                    "text/plain"};
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            requestCode = 2;
        } else {
            return;
        }
        startActivityForResult(intent, requestCode);
    }


    private void setupHeader() {
        tvHeader.setText("Attachments");
        btnBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Expects the EXPENSE_STATUS extra in both branches. viewer_editor comes from the response
     * status: draft gives 3, rejected gives 1 and anything else gives 2, so an approved report
     * gets 2. The adapter is created only when there are entries; an empty list, or a draft with
     * no response object, shows the empty-state view instead.
     */
    private void loadAttachments() {
        if (getIntent().hasExtra("RESPONSE_OBJECT")) {
            serializedResponse = (Serializable) getIntent().getSerializableExtra("RESPONSE_OBJECT");
            responseObject = (ResponseResultObject) serializedResponse;
            responseObject.getResult().getStatus().equalsIgnoreCase("draft");

            // Copies the response's attachments into a new list that is handed to the adapter.
            ArrayList<AttachmentList> attachmentLists = new ArrayList<>();
            for (AttachmentList attachmentList : responseObject.getResult().getAttachmentList()) {
                attachmentLists.add(attachmentList);
            }
            int viewer_editor = 0;
            if (getIntent().getStringExtra("EXPENSE_STATUS").equalsIgnoreCase("draft")) {
                isDraft = true;
                mFabMenu.setVisibility(View.VISIBLE);
            }
            String status = responseObject.getResult().getStatus();
            if (status.equalsIgnoreCase("draft")) {
                viewer_editor =  3;
            } else if (status.equalsIgnoreCase("rejected")) {
                viewer_editor =  1;
            } else {
                viewer_editor =  2;
            }

            if (!attachmentLists.isEmpty()) {
                listView.setAdapter(new AttachmentListAdapter(this, attachmentLists, isDraft, viewer_editor, responseObject.getResult().getVou_Sr_No()));
            }
            else {
                CommonUtils.showView(rlEmpty);
            }

        }else if(getIntent().getStringExtra("EXPENSE_STATUS").equalsIgnoreCase("draft")){
            isDraft = true;
            mFabMenu.setVisibility(View.VISIBLE);
            CommonUtils.showView(rlEmpty);
        }




    }

    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Builds the request body from the file data plus the manager name, selected date and user id
     * stored in the session. The call runs on the io scheduler and its reply is delivered on the
     * main thread, where handleSubmitResponse or handleError dismisses the progress dialog shown
     * here.
     */
    public void uploadAttachment(String filename, String file_type, String base64) {
        String ext = "";
        if(filename != null && filename.contains(".")) {
            ext = filename.substring(filename.lastIndexOf(".") + 1);
        }
        showProgress();
        AttachmentList params = new AttachmentList();
        params.setAttachmentData(base64);
        params.setFile_type(file_type);
        params.setFilename(filename);
        params.setManager_Name(SessionManager.getInstance(ActImageAttachments.this).getManagerName());
        params.setDate(SessionManager.getInstance(ActImageAttachments.this).getSelectedDate());
        params.setUserid(SessionManager.getInstance(ActImageAttachments.this).getUserId());

        disposables.add(RetrofitClient.createApi(this).uploadDoc(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((ResponseResultObject response) -> handleSubmitResponse(response),
                        (Throwable e) -> handleError(e)));


    }

    /**
     * Closes the menu with animation 300 ms after the call.
     */
    public void closeFabMenuDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFabMenu.close(true);
            }
        }, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK leads to an upload; a cancelled picker just closes the floating menu.
        if (resultCode == RESULT_OK) {
            String filename = null;
            String base64 = null;
            String file_type = null;
            if (requestCode == 1) {

                // filename and file_type are set only when the result carries a Uri with a
                // non-empty path; otherwise both are sent as null.
                Uri captured = data.getData();
                String path = captured != null ? captured.getPath() : "";
                Bitmap bm = null;
                if (path.length() > 0) {
                    filename = path.substring(path.lastIndexOf("/") + 1, path.length());
                    bm = BitmapFactory.decodeFile(path);
                    file_type = ".jpg";
                }
                // The uploaded image is the bitmap from the result extras. It is compressed to
                // PNG, where the quality value 100 has no effect, and encoded with Base64.DEFAULT,
                // which inserts line breaks, unlike the NO_WRAP used for picked files.
                bm = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                Log.e("take base 64", base64);

            } else if (requestCode == 2) {

                selectedUri = data.getData();
                String selectedPath = selectedUri.toString();
                final File file = new File(selectedPath);
                String path = file.getAbsolutePath();
                Cursor returnCursor = null;
                // For content Uris the display name comes from the provider query and the MIME
                // type from the resolver; moveToFirst guards against an empty cursor.
                if (selectedPath.startsWith("content://")) {
                    try {
                        returnCursor = getContentResolver().query(selectedUri, null, null, null, null);
                        if (returnCursor != null && returnCursor.moveToFirst()) {
                            file_type = getContentResolver().getType(selectedUri);
                            filename = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        if (returnCursor != null) {
                            returnCursor.close();
                        }
                    }
                } else if (selectedPath.startsWith("file://")) {
                    filename = file.getName();
                    file_type = getContentResolver().getType(selectedUri);
                }
                // The file is read through the resolver for both schemes, and a null result stops
                // here without calling uploadAttachment.
                base64 = encodeUriToBase64(selectedUri);
                if (base64 == null) {
                    CommonUtils.showToast(ActImageAttachments.this, "Unable to read the selected file");
                    return;
                }
                Log.e("pick base 64",base64);
            }
            uploadAttachment(filename, file_type, base64);
        } else if(resultCode==RESULT_CANCELED){
            closeFabMenuDelayed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_listattachments);
        ButterKnife.bind(this);
        setupHeader();
        // Must be set before initViews so requestRequiredPermissions finds a list, and must be
        // empty so the first request asks for all three permissions.
        deniedPermissions = new ArrayList<>();
        initViews();
        loadAttachments();
    }

    @Override
    protected void onDestroy() {
        // Clearing before super disposes any pending upload, so its callbacks never run on a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
