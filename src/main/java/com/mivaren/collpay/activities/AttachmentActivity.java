/*
 * Shows one attachment named by the launching intent: images go into the on-screen ImageView, and
 * PDFs are handed to an outside viewer through an ACTION_VIEW intent. onCreate binds the views,
 * fills the header and calls loadAttachment. That method first looks for a copy already cached on
 * external storage: Files for PDFs, Images for other types. attachmentFile builds that path from
 * the attachmentId and attachmentType fields. With no cached copy and storage permission granted,
 * fetchAttachment asks the server for base64 data. handleResponse then sends it by extension to
 * saveImage or openPdf, which write the cache file. Each failure path ends in showErrorDialog,
 * which closes the screen.
 */
package com.mivaren.collpay.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.bumptech.glide.Glide;
import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class AttachmentActivity extends Activity {

    @BindView(R.id.attachedImageView)
    ImageView attachedImageView;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.btnBack)
    View btnBack;

    /**
     * Created once by showProgress and reused, so showProgress and dismissProgress always act on
     * the same dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Together with attachmentId this forms the cached file name, such as "123" plus ".pdf". Both
     * fields must be set before attachmentFile is called, because it reads them rather than taking
     * parameters.
     */
    private String attachmentType;
    private String attachmentId;
    private final String TAG = AttachmentActivity.class.getCanonicalName();

    /**
     * Both storage permissions must be granted; if either one is missing, the caller requests both
     * again.
     */
    private boolean checkStoragePermissions() {
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (writeStoragePermission == PackageManager.PERMISSION_GRANTED
                && readStoragePermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * The answer arrives in onRequestPermissionsResult, which only acts on request code 1000, so
     * callers pass that value.
     */
    private void requestStoragePermissions(int requestCode) {
        List<String> permissions = new ArrayList<>();

        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        requestPermissions(
                permissions.toArray(new String[permissions.size()]),
                requestCode
        );
    }


    /**
     * A missing ipc_attachment_name extra leaves the header empty instead of passing null to
     * setText.
     */
    private void setupHeader() {
        String attachmentName = getIntent().getStringExtra("ipc_attachment_name");
        if (attachmentName == null) {
            attachmentName = "";
        }
        tvHeader.setText(attachmentName);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs from onCreate and again after permissions are granted, so each step here must be safe
     * to repeat. The intent must carry ipc_attachment_type, because it is compared without a null
     * check.
     */
    private void loadAttachment() {
        String stringId = getIntent().getStringExtra("ipc_attachment_id");
        attachmentType = getIntent().getStringExtra("ipc_attachment_type");
        // -10 is the fallback for a missing ipc_status extra, and validateAndFetch treats that
        // value as invalid.
        Integer statusId = getIntent().getIntExtra("ipc_status", -10);

        if (attachmentType.equalsIgnoreCase(".PDF")) {
            // attachmentFile reads this field, so it has to be assigned before the lookup on the
            // next line.
            attachmentId = stringId;
            // A previously downloaded PDF is opened directly
            File file = attachmentFile("/CollPay/Files/");
            // A null file means the name resolved outside the cache folder, or its canonical path
            // could not be read.
            if (file == null) {
                showErrorDialog();
                return;
            }
            if (file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                dismissProgress();
                startActivity(intent);
                finish();
                return;
            }

            // Below Android M, permissions are not requested at runtime, so the fetch goes ahead
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkStoragePermissions()) {
                requestStoragePermissions(1000);
            } else {
                validateAndFetch(stringId, statusId);
            }

        } else {

            // Images check permission on every OS version; before M, checkSelfPermission reports
            // install-time grants, so this passes there.
            if (checkStoragePermissions()) {
                attachmentId = stringId;
                File file = attachmentFile("/CollPay/Images/");
                if (file == null) {
                    showErrorDialog();
                } else if (file.exists()) {
                    Glide.with(this).asDrawable().load(file).into(attachedImageView);
                } else {
                    validateAndFetch(stringId, statusId);
                }
            } else {
                requestStoragePermissions(1000);
            }
        }
    }

    /**
     * Example: attachmentId "123" and attachmentType ".png" give <external
     * storage>/CollPay/Images/123.png. Returns null if the combined name resolves to a path
     * outside that folder or canonicalization throws.
     */
    private File attachmentFile(String folder) {
        File base = new File(Environment.getExternalStorageDirectory(), folder);
        File file = new File(base, attachmentId + attachmentType);
        try {
            // The trailing separator matters: without it, a sibling folder whose name starts with
            // "Images" would also pass the startsWith test.
            String basePath = base.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * The id must be non-empty and the status must not be the -10 missing marker. Only then is the
     * network request made; otherwise the user sees the error dialog.
     */
    private void validateAndFetch(String stringId, Integer statusId) {

        boolean isValid1 = stringId != null && !TextUtils.isEmpty(stringId);
        boolean isValid2 = statusId != null && -10 != statusId;

        if (isValid1 && isValid2) {
            fetchAttachment(stringId, statusId);
        } else {
            showErrorDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The results are in the order requestStoragePermissions added them: write first, then
        // read.
        if (requestCode == 1000) {

            boolean isAllPermissionGranted = false;

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                isAllPermissionGranted = true;
            }

            if (isAllPermissionGranted) {
                Log.d(TAG, "onRequestPermissionsResult - " + requestCode + "All permission granted");
                // Retries the whole lookup now that storage is readable, so a copy cached in the
                // meantime is still found.
                loadAttachment();
            } else {
                Log.d(TAG, "onRequestPermissionsResult - " + requestCode + "All or some permission not granted");
                Toast.makeText(AttachmentActivity.this, "Storage Permission is required for viewing PDF file", Toast.LENGTH_LONG).show();
                finish();
            }

        }
    }

    /**
     * Both the OK button and the dismissal end the activity through finish, since the screen has
     * nothing else to show.
     */
    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AttachmentActivity.this);
        builder.setCancelable(true);
        builder.setMessage("Error occurred, please try again");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }


    /**
     * The decoded bytes are shown at once, then written to the cache only if no file exists yet.
     * When a file already exists, it is loaded into the view instead. The progress dialog is
     * dismissed even after an IOException.
     */
    private void saveImage(String data) {
        try {
            byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
            Glide.with(this)
                    .asDrawable()
                    .load(decodedString)
                    .into(attachedImageView);

            File dest = attachmentFile("/CollPay/Images/");

            // A null destination skips caching, and the image stays on screen from the decoded
            // bytes.
            if (dest != null && !dest.exists()) {
                dest.getParentFile().mkdirs();
                dest.createNewFile();

                FileOutputStream out = new FileOutputStream(dest, false);
                out.write(decodedString);
                out.flush();
                out.close();
            } else if (dest != null) {
                Glide.with(this)
                        .asDrawable()
                        .load(dest)
                        .into(attachedImageView);
            }

        } catch (IOException exception) {
            exception.printStackTrace();
        }

        dismissProgress();
    }

    /**
     * Writes the decoded PDF to the Files cache when it is absent, opens it in an outside viewer
     * either way, then finishes this activity.
     */
    private void openPdf(String data) {
        try {
            byte[] decodedString = Base64.decode(data, Base64.DEFAULT);

            File dest = attachmentFile("/CollPay/Files/");
            if (dest == null) {
                dismissProgress();
                showErrorDialog();
                return;
            }

            if (!dest.exists()) {
                dest.getParentFile().mkdirs();
                dest.createNewFile();

                FileOutputStream out = new FileOutputStream(dest, false);
                out.write(decodedString);
                out.flush();
                out.close();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(dest), "application/pdf");

                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                dismissProgress();

                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(dest), "application/pdf");

                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                dismissProgress();

                startActivity(intent);
            }

            finish();

        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }


    /**
     * The cast fails for errors that are not HTTP errors; the catch logs that case. A 401 logs the
     * session out through SessionManager. Either way, finally hides the progress and shows the
     * error dialog.
     */
    private void handleError(Throwable th) {
        try {
            Log.i("exception", "" + ((HttpException) th).code());
            if (((HttpException) th).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionManager.getInstance(AttachmentActivity.this).logout(AttachmentActivity.this);
            }
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            dismissProgress();
            showErrorDialog();
        }
    }

    /**
     * Success needs hasError equal to "false" in any case, non-empty attachmentData, and a
     * supported extension. Every other path falls through to the error dialog at the end. For
     * example, a ".gif" type with valid data still ends in the error dialog.
     */
    private void handleResponse(ResponseResultObject response) {

        if (response != null) {
            String hasError = response.getHasError();

            if (hasError != null && hasError.equalsIgnoreCase("false")) {
                Result result = response.getResult();

                if (result != null) {
                    String attachmentData = result.getAttachmentData();

                    if (attachmentData != null && !TextUtils.isEmpty(attachmentData)) {

                        Log.e(TAG, "Attachment Data : " + attachmentData);

                        // Image types return right after saveImage, so the final error dialog is
                        // skipped.
                        if (attachmentType.equalsIgnoreCase(".png") ||
                                attachmentType.equalsIgnoreCase(".jpg") ||
                                attachmentType.equalsIgnoreCase(".jpeg")) {
                            saveImage(attachmentData);
                            return;
                        }
                        if (attachmentType.equalsIgnoreCase(".PDF")) {
                            openPdf(attachmentData);
                            return;
                        }
                    }
                }
            }
        }

        dismissProgress();
        showErrorDialog();
    }

    /**
     * The dialog cannot be cancelled, so the user waits until handleResponse or handleError
     * dismisses it.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(AttachmentActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Getting attachment");
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The request runs on the io scheduler, and results are delivered on the main thread. That
     * lets handleResponse and handleError touch views and dialogs directly.
     */
    public void fetchAttachment(String stringId, Integer statusId) {

        io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
        showProgress();
        disposable.add(
                RetrofitClient.createApi(AttachmentActivity.this)
                        .getExpenseDoc(stringId, statusId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleResponse,
                                this::handleError)
        );
    }

    /**
     * ButterKnife.bind must run before setupHeader and loadAttachment, because both use the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment);
        ButterKnife.bind(this);
        setupHeader();
        loadAttachment();
    }
}
