/*
 * Shows the attachments of one expense and lets the user add a photo or a file to it. The expense
 * arrives as a serialized response object in the arguments; onCreateView derives viewMode and
 * editable from its status, shows or hides the two add buttons, and fills the list or an empty
 * view. A tap passes an internet check and, on API 23 and up, a runtime permission request, then
 * starts the camera or a content picker. The result goes to FileUploadHelper, whose callbacks
 * upload the file, show progress, reset the pending state and ask the host activity to reload the
 * expense.
 */
package com.mivaren.collpay.screens.expense.details;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.AttachmentListAdapter;
import com.mivaren.collpay.models.AttachmentList;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.FileUploadHelper;
import com.mivaren.collpay.utility.SessionManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExpenseDetailsAttachmentsFragment extends Fragment implements View.OnClickListener, FileUploadHelper.FileUploadCallback {

    private final String TAG = ExpenseDetailsAttachmentsFragment.class.getCanonicalName();
    @BindView(R.id.listViewAttachments)
    ListView listViewAttachments;
    @BindView(R.id.rlEmpty)
    View rlEmpty;
    @BindView(R.id.rlEmptyViewMode)
    View rlEmptyViewMode;
    @BindView(R.id.fabTakePicture)
    FloatingActionButton fabTakePicture;
    @BindView(R.id.fabTakeFile)
    FloatingActionButton fabTakeFile;

    /**
     * Resolves picked content into a File and performs the upload; it is created in onCreateView
     * with this fragment as its callback.
     */
    private FileUploadHelper fileHandler;
    private File selectedFile = null;
    /**
     * Target URI handed to the camera; it is kept in the saved state because the fragment may be
     * recreated while the camera app is in front, and onActivityResult reads it for request 101.
     */
    private Uri cameraUri = null;
    /**
     * fileName and fileExtension are set by onFileResolved and read by uploadFile; managerEmail is
     * read from the arguments in onCreate.
     */
    private String fileName = null, managerEmail, fileExtension = null;
    private ResponseResultObject responseObject;
    /**
     * viewMode and editable are set by loadStatusFlags before the buttons and the list are built;
     * editable starts false and is set true only for draft or rejected.
     */
    private int viewMode;
    private boolean editable;

    public ExpenseDetailsAttachmentsFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ExpenseDetailsAttachmentsFragment.
     */
    public static ExpenseDetailsAttachmentsFragment newInstance(ResponseResultObject param1) {
        ExpenseDetailsAttachmentsFragment fragment = new ExpenseDetailsAttachmentsFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", param1);
        // The response object travels in the arguments under "param1" and is read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the attachment array into a list and hands it to AttachmentListAdapter together with
     * editable, viewMode and the result's Vou_Sr_No.
     */
    private void loadAttachments() {
        Log.d(TAG, "================================================STARTED=======================");
        ArrayList<AttachmentList> myList = new ArrayList<>();
        AttachmentList[] theArray = responseObject.getResult().getAttachmentList();
        for (AttachmentList item : theArray) {
            myList.add(item);
        }

        // With no attachments, read-only mode 2 shows its own empty view and the other modes show
        // rlEmpty; rlEmpty is hidden only on the non-empty path.
        if (!myList.isEmpty()) {
            AttachmentListAdapter attachmentListAdapter = new AttachmentListAdapter(getActivity(), myList, editable, viewMode, responseObject.getResult().getVou_Sr_No());
            listViewAttachments.setAdapter(attachmentListAdapter);
            CommonUtils.hideView(rlEmpty);
        } else {
            View view;
            if (viewMode == 2) {
                view = rlEmptyViewMode;
            } else {
                view = rlEmpty;
            }
            CommonUtils.showView(view);
        }
    }

    // viewMode: 1 = rejected, 2 = read only, 3 = draft
    private void loadStatusFlags() {
        // The approval status takes precedence; the plain status is used only when the approval
        // status is null or empty, both of which TextUtils.isEmpty covers.
        String expenseStatus = responseObject.getResult().getApproval_Status();
        if (TextUtils.isEmpty(expenseStatus)) {
            expenseStatus = responseObject.getResult().getStatus();
        }

        // Example: approval status "Rejected" gives viewMode 1 and editable true; "Approved" gives
        // viewMode 2 and leaves editable as it was, false on first creation.
        if (expenseStatus.equalsIgnoreCase("draft")) {
            viewMode = 3;
            editable = true;
        } else if (expenseStatus.equalsIgnoreCase("rejected")) {
            viewMode = 1;
            editable = true;
        } else {
            viewMode = 2;
        }


        // A plain status of "Submitted" overrides the branches above, even a draft approval
        // status, forcing read-only mode and no editing.
        if (responseObject.getResult().getStatus().equalsIgnoreCase("Submitted")) {
            viewMode = 2;
            editable = false;
        }
    }

    private void updateButtonVisibility() {

        // Modes 1 and 3 allow adding files; mode 2 hides both add buttons.
        switch (viewMode) {
            case 1:
            case 3:
                fabTakePicture.setVisibility(View.VISIBLE);
                fabTakeFile.setVisibility(View.VISIBLE);
                break;
            case 2:
                fabTakePicture.setVisibility(View.GONE);
                fabTakeFile.setVisibility(View.GONE);
                break;
        }
        // Listeners are attached in every mode; in mode 2 the buttons are GONE, so they cannot be
        // tapped.
        fabTakePicture.setOnClickListener(this);
        fabTakeFile.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        // The arguments are written by newInstance, and both the response object and the manager
        // email are read from them here.
        if (getArguments() != null) {
            responseObject = (ResponseResultObject) getArguments().getSerializable("param1");
            managerEmail = responseObject.getResult().getManager_EmailId();
            Log.d(TAG, "onCreate(): " + managerEmail);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing cameraUri lets a recreated fragment still find the photo the camera wrote.
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expense_details_attachments, container, false);
        // Installs a VmPolicy built with no options, which replaces any VM policy set earlier with
        // one that detects nothing; this runs on every view creation.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        fileHandler = new FileUploadHelper(getActivity(), this);
        ButterKnife.bind(this, view);
        // Order matters: the flags must be set before the buttons and the adapter, which both read
        // viewMode and editable.
        loadStatusFlags();
        updateButtonVisibility();
        loadAttachments();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.fabTakePicture:
                // Both buttons do nothing without a connection. On API 23 and later the permission
                // path decides whether to launch, while earlier versions launch directly because
                // their permissions are granted at install time.
                if (CommonUtils.checkInternetConnection(getActivity())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissionsFor(1000);
                        return;
                    }
                    launchPicker(1000);
                }
                break;
            case R.id.fabTakeFile:
                if (CommonUtils.checkInternetConnection(getActivity())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissionsFor(1001);
                        return;
                    }
                    launchPicker(1001);
                }
                break;
        }
    }

    /**
     * Maps the internal code to an intent and an activity request code: 1000 starts camera capture
     * into a new URI with code 101, and 1001 opens any openable content with code 100. Any other
     * code returns without starting anything.
     */
    private void launchPicker(int requestCode) {
        Intent intent;
        int REQUEST_CODE;
        switch (requestCode) {
            case 1000:
                cameraUri = fileHandler.createImageUri();   // create a location where a generated image will be saved
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); // save image to the new desired location
                REQUEST_CODE = 101;
                break;

            case 1001:
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                REQUEST_CODE = 100;
                break;

            default:
                return;
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Clears the host activity's refreshOnResume flag through its static instance, since the
        // permission dialog pauses and then resumes that activity.
        ExpenseDetailsActivity.instance.refreshOnResume = false;
        switch (requestCode) {
            case 1000:
                // For 1000 three permissions were requested, in the order camera, write storage,
                // read storage, and each one must be granted before the camera starts.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult - " + requestCode + "All permission granted");
                    launchPicker(requestCode);
                } else {
                    Log.d(TAG, "onRequestPermissionsResult - " + requestCode +
                            "All or some permission not granted");
                }
                break;
            case 1001:
                // For 1001 only read storage was requested, so one result is checked; a denial is
                // only logged and the user sees no message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult - " + requestCode + " All permission granted");
                    launchPicker(requestCode);
                } else {
                    Log.d(TAG, "onRequestPermissionsResult - " + requestCode +
                            " All or some permission not granted");
                }
                break;
        }
    }

    /**
     * Skips the dialog when everything needed is already granted. Otherwise it requests camera
     * plus write and read storage for 1000, or read storage alone for 1001, reusing the code so
     * onRequestPermissionsResult can tell the two apart.
     */
    private void requestPermissionsFor(int requestCode) {
        if (hasPermissions(requestCode)) {
            launchPicker(requestCode);
        } else {
            String permissions[];
            List<String> permissionList = new ArrayList<>();
            if (1001 != requestCode) {
                permissionList.add(Manifest.permission.CAMERA);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions = permissionList.toArray(new String[permissionList.size()]);
            requestPermissions(permissions, requestCode);
        }
    }

    /**
     * All three permissions are queried on every call; for 1001 only read storage counts, and for
     * any other code all three must be granted.
     */
    private boolean hasPermissions(int requestCode) {
        int permissionCamera = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        int permissionStorage = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);


        if (1001 == requestCode) {
            return permissionRead == PackageManager.PERMISSION_GRANTED;
        }

        return permissionCamera == PackageManager.PERMISSION_GRANTED &&
                permissionStorage == PackageManager.PERMISSION_GRANTED &&
                permissionRead == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResolveStart() {
        Log.d(TAG, "================================================onFileFetchStarted=======================");
        Log.d(TAG, managerEmail);
    }

    @Override
    public void onFileResolved(File file, String fileExtension) {
        // Invoked through FileUploadCallback with the resolved file; it stores the file, its name
        // and its extension, then starts the upload at once.
        this.selectedFile = file;
        this.fileName = file.getName();
        this.fileExtension = fileExtension;
        uploadFile(selectedFile);
        Log.d(TAG, "================================================onFileFetchFinished================================================");
        Log.d(TAG, managerEmail);
    }

    @Override
    public void onPathError(String errorMessage) {
        Log.d(TAG, "onFileFoundError : " + errorMessage);
        selectedFile = null;
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUploadStart() {
        ExpenseUtils.showProgressDialog(getActivity(), "Please wait, while your file is being uploaded..");
    }

    @Override
    public void onUploadError(String errorMessage) {
        ExpenseUtils.dismissProgressDialog();
        selectedFile = null;
        // On failure all pending state is reset, including cameraUri, so the next attempt starts
        // from a fresh pick.
        cameraUri = null;
        fileName = null;
        fileExtension = null;
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUploadSuccess() {
        ExpenseUtils.dismissProgressDialog();
        selectedFile = null;
        cameraUri = null;
        fileName = null;
        fileExtension = null;
        Toast.makeText(getActivity(), R.string.uploaded_successfully, Toast.LENGTH_LONG).show();
        // The reload goes through the activity's static instance and is skipped when that instance
        // is null.
        if(ExpenseDetailsActivity.instance != null){
            ExpenseDetailsActivity.instance.loadExpense();
        }
    }

    private void uploadFile(File file) {

        // Uses the same status choice as loadStatusFlags: the approval status, or the plain status
        // when that is empty.
        String mstatus = responseObject.getResult().getApproval_Status();
        if (TextUtils.isEmpty(mstatus)) {
            mstatus = responseObject.getResult().getStatus();
        }
        // Example: approval status " Rejected " becomes "rejected", which selects the "Temp" path;
        // any other status leaves _path empty.
        String isReject = mstatus.toLowerCase().toString().trim();
        String _pathURL = "";
        String _fileSize = "";
        String _bucket_Name = "";
        String _Mime_Type = "";
        String _path = "";

        if (isReject.equalsIgnoreCase("rejected")) {
            _path = "Temp";
        }

        // Strips the fixed domain suffix from the manager email and stores the result back in the
        // field, so later uploads reuse the stripped value.
        managerEmail = managerEmail.replace("@company.example", "");

        // Example: "PNG" gives "image/PNG" because the extension keeps its case, and "pdf" gives
        // "application/pdf"; any other extension leaves the MIME type empty.
        if (fileExtension.equalsIgnoreCase("jpg")
                || fileExtension.equalsIgnoreCase("jpeg")
                || fileExtension.equalsIgnoreCase("png")) {
            _Mime_Type = "image/" + fileExtension;
        } else if (fileExtension.equalsIgnoreCase("pdf")) {
            _Mime_Type = "application/" + fileExtension;
        }

        Log.d(TAG, "================================================onFileFetchFinished====  uploadFile================================================" + managerEmail);

        // The result's Vou_Start_Date value goes in two argument positions, and the path URL, size
        // and bucket name are passed as empty strings.
        fileHandler.uploadFile(
                file,
                responseObject.getResult().getVou_Sr_No(),
                _pathURL,
                _fileSize,
                _bucket_Name,
                responseObject.getResult().getVou_Start_Date(),
                _path,
                managerEmail,
                responseObject.getResult().getVou_Start_Date(),
                "",
                _Mime_Type,
                fileName,
                "1",
                SessionManager.getInstance(getActivity()).getUserId()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ExpenseDetailsActivity.instance.refreshOnResume = false;
        // Request 100 carries the picked content URI in the result intent, while request 101 has
        // no data and relies on the stored cameraUri; a cancelled pick only logs.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    Uri uri = intent.getData();
                    Log.d(TAG, "onActivityResult " + requestCode + " " + uri);
                    selectedFile = fileHandler.resolveFile(uri);
                    break;

                case 101:
                    Log.d(TAG, "onActivityResult " + requestCode + " " + cameraUri);
                    selectedFile = fileHandler.resolveFile(cameraUri);
                    break;
            }
        } else {
            Log.d(TAG, "USER HAS CANCELLED FILE SELECTION");
        }
    }

    @Override
    public void onFileTypeError(String errorMessage) {
        Log.d(TAG, "onFileTypeError : " + errorMessage);
        // Only selectedFile is cleared here, and the toast shows the helper's message.
        selectedFile = null;
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
