package com.mivaren.collpay.utility;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ServerResponseAttachment;
import com.microsoft.aad.adal.Logger;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUploadHelper {
    public static final String[] MIME_TYPES =
            {"jpg", "jpeg", "png", "pdf", "vnd.ms-excel", "ppt", "pptx", "txt",
                    "vnd.openxmlformats-officedocument.spre",
                    "vnd.openxmlformats-officedocument.word",
                    "x-zip-compressed", "bmp", "gif", "pjpeg", "tiff", "x-png", "html", "doc", "TIF", "xls", "xlsx"};
    static final String TAG = "com.mivaren.collpay.utility.FileUploadHelper";
    private Context context;
    private Uri uri;
    private FileUploadCallback listener;

    public FileUploadHelper(Context context, FileUploadCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Hook for syncing the file system; currently does nothing.
     */
    private static void notifyFile(File file) {
    }

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static String getFilePath(final Context context, final Uri uri) {

        Logger.v(TAG, "URI : " + uri);
        /**
         * Document URIs are only handled on API level 21 and above
         */
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 21;
        String selection = null;
        String[] selectionArgs = null;


        // DocumentProvider
        if (needToCheckUri && DocumentsContract.isDocumentUri(context, uri)) {
            //check if file is downloaded or on phone storage or SD card

            Logger.v(TAG, "SDK Version of Device is : " + Build.VERSION.SDK_INT);

            if (isExternalStorageDocument(uri)) {
                Logger.v(TAG, "File is in External Storage");
                final String docId = DocumentsContract.getDocumentId(uri);
                // External storage document ids have the form "volume:relative/path";
                // "primary:Download/a.pdf" gives split[0] "primary" and split[1] "Download/a.pdf".
                final String[] split = docId.split(":");
                final String type = split[0];

                // Only the primary volume is mapped to a path; ids on any other volume fall
                // through to the null return at the end.
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                Logger.v(TAG, "File is Downloadable");
                final String id = DocumentsContract.getDocumentId(uri);
                // A "raw:" id already holds an absolute path, so dropping the 4-character prefix
                // gives it directly; "raw:/storage/emulated/0/Download/a.pdf" yields
                // "/storage/emulated/0/Download/a.pdf".
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4);
                }
                // Download providers expose the same table under different prefixes, so each one
                // is tried in turn. Query errors are swallowed so that the next prefix still gets
                // a chance.
                String[] contentUriPrefixesToTry = new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads"};
                Uri contentUri1;
                for (String contentUriPrefix : contentUriPrefixesToTry) {
                    try {
                        contentUri1 = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                        String path = getDataColumn(context, contentUri1, null, null);
                        if (path != null) {
                            return path;
                        }
                    } catch (Exception e) {
                    }
                }

                // When no prefix gives a _data path, the content is copied into the app cache and
                // the path of that copy is returned instead.
                return copyUriToCache(context, uri);
            } else if (isMediaDocument(uri)) {

                Logger.v(TAG, "Is Media  Document : " + uri.getScheme());

                final String docId = DocumentsContract.getDocumentId(uri);
                // Media document ids look like "image:42"; split[1] is the row id, used as the _id
                // filter on the matching MediaStore table.
                final String[] split = docId.split(":");
                final String type = split[0];


                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) {
                    return null;
                }

                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {

            Logger.v(TAG, "Is Media  Store : " + uri.getScheme());
            // Return the remote address
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, selection, selectionArgs);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            Logger.v(TAG, "Is file : " + uri.getScheme());
            return uri.getPath();
        }

        // Reached for schemes other than content and file, and for document authorities with no
        // branch above.
        return null;
    }

    /**
     * Returns the _data column of the first row, or null when there is no cursor or no row. The
     * cursor is closed on every path. A provider with no _data column also gives null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {

                final int index = cursor.getColumnIndex(column);
                if (index >= 0)
                    return cursor.getString(index);
            }
        } finally {

            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    /**
     * Copy the content of the given Uri to a unique file in the documents cache,
     * preserving the Uri's file name.
     *
     * @param context The context.
     * @param srcUri  The Uri to copy
     * @return The path of the cached file
     */
    private static String copyUriToCache(final Context context, final Uri srcUri) {
        if (srcUri == null)
            return null;
        // Reducing the name to its last component keeps the copy inside the documents cache
        // directory.
        final String destFileName = toPlainFileName(getFileName(context, srcUri));
        File dstFile = null;
        // createUniqueFile returns null for a null name, so a Uri without a usable name yields
        // null here.
        dstFile = createUniqueFile(destFileName, getDocumentsCacheDir(context));
        if (dstFile != null) {
            final String destination = dstFile.getAbsolutePath();
            // copyStreamToFile deletes the copy when it fails, so only a complete copy's path is
            // returned.
            copyStreamToFile(context, srcUri, destination);
            return dstFile.exists() ? destination : null;
        }
        return null;
    }

    /**
     * Reduce a provider-supplied name to its last path component.
     *
     * @param name The name as reported for the Uri
     * @return The bare file name, or null if none is left
     */
    private static String toPlainFileName(final String name) {
        if (name == null)
            return null;
        // "a/b/report.pdf" becomes "report.pdf". A name of "." or ".." denotes a directory and is
        // rejected.
        final String plain = new File(name).getName();
        if (plain.isEmpty() || ".".equals(plain) || "..".equals(plain))
            return null;
        return plain;
    }

    /**
     * Copy contents of given Uri to target directory path
     *
     * @param context
     * @param srcUri      the Uri of the file
     * @param destination the destination
     */
    private static void copyStreamToFile(final Context context, final Uri srcUri, final String destination) {
        InputStream inputStream = null;
        BufferedOutputStream o = null;
        try {

            inputStream = context.getContentResolver().openInputStream(srcUri);
            // false truncates the file; it was just created empty by createUniqueFile.
            o = new BufferedOutputStream(new FileOutputStream(destination, false));
            byte[] buffered = new byte[1024];
            int read;
            while ((read = inputStream.read(buffered)) != -1) {
                o.write(buffered, 0, read);
            }
        } catch (final IOException e) {
            e.printStackTrace();
            new File(destination).delete();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (o != null) {
                    o.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @return the cache directory for documents, creating it if needed
     */
    public static File getDocumentsCacheDir(final Context context) {

        final String CACHE_DOCUMENTS_DIR_NAME = "documents";
        final File cacheFile = new File(context.getCacheDir(), CACHE_DOCUMENTS_DIR_NAME);
        if (!cacheFile.exists())
            cacheFile.mkdirs();

        notifyFile(context.getCacheDir());
        notifyFile(cacheFile);
        return cacheFile;
    }

    /**
     * Get a unique {@link File} for the given filename in the given directory
     *
     * @param filename     The name of the file
     * @param targetFolder The target folder
     * @return The unique file or null if failed to create
     */
    public static File createUniqueFile(String filename, File targetFolder) {
        if (filename == null)
            return null;

        File file = new File(targetFolder, filename);

        // On a collision a counter goes before the extension: if "a.pdf" exists, try "a(1).pdf",
        // then "a(2).pdf", and so on until the name is free.
        if (file.exists()) {
            String fileName = filename;
            String extension = "";

            int dotIndex = filename.lastIndexOf('.');

            // dotIndex > 0 keeps a leading-dot name such as ".env" whole, so it becomes ".env(1)".
            if (dotIndex > 0) {
                fileName = filename.substring(0, dotIndex);
                extension = filename.substring(dotIndex);
            }
            int index = 0;
            // append an increasing counter until the name is free
            while (file.exists()) {
                index++;
                file = new File(targetFolder, fileName + "(" + index + ")" + extension);
            }
        }

        try {
            // Create the new file; fail if it could not be created
            if (!file.createNewFile())
                return null;
        } catch (IOException e) {
            Log.w(TAG, e);
            return null;
        }

        notifyFile(targetFolder);

        return file;
    }

    /**
     * Get the file name of the given uri
     *
     * @param context The context
     * @param uri     The uri
     * @return the file name
     */
    public static String getFileName(final Context context, Uri uri) {
        String filename;
        // With a known MIME type the provider's DISPLAY_NAME is used. Otherwise the name comes
        // from the resolved path, or from the text after the last '/' of the Uri.
        String mimeType = context.getContentResolver().getType(uri);

        if (mimeType == null && context != null) {
            String path = getFilePath(context, uri);
            if (path == null) {
                filename = getNameFromPath(uri.toString());
            } else {
                File file = new File(path);
                filename = file.getName();
            }
        } else {
            Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            if (returnCursor != null) {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                returnCursor.moveToFirst();
                filename = returnCursor.getString(nameIndex);
                returnCursor.close();
            } else {
                filename = null;
            }
        }

        return filename;
    }

    /**
     * Get the filename from the uri
     *
     * @param uri The uri to query
     */
    public static String getNameFromPath(String uri) {
        if (null == uri)
            return null;
        int index = uri.lastIndexOf('/');
        return uri.substring(index + 1);
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is Downloads.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private File toFile(String name) {
        return new File(name);
    }

    public Uri createImageUri() {
        // The name has second resolution: "Collpay_" + 14 digits of yyyyMMddHHmmss + ".jpeg".
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = String.format("%s%s%s", "Collpay_", timeStamp, ".jpeg");
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(storageDir, imageFileName);
        // Only the Uri is built; no file is created here.
        return Uri.fromFile(file);

    }

    /**
     * onResolveStart is called first, then exactly one of onPathError, onFileTypeError or
     * onFileResolved. The file is returned only with onFileResolved.
     */
    public File resolveFile(Uri uri) {

        this.uri = uri;
        System.out.print("URI : " + uri);

        this.listener.onResolveStart();

        if (this.uri != null) {
            String path = getFilePath(context, this.uri);
            System.out.print("path : " + path);
            if (path != null) {

                // The extension comes from the Uri, not the resolved path, so a cached copy of a
                // download keeps the original's type.
                String fileType = getFileExtension(this.uri);

                if (fileType == null) {
                    this.listener.onFileTypeError("Null File Type");
                    return null;
                } else {
                    File file = toFile(path);
                    if (file != null) {
                        this.listener.onFileResolved(file, fileType);
                        return file;
                    } else {
                        this.listener.onPathError("File could not be created");
                    }
                }


            } else {
                this.listener.onPathError("Null File Path");
            }
        } else {
            this.listener.onPathError("Null File Uri");
        }

        return null;
    }

    private String getFileExtension(Uri uri) {

        String extension = null;
        if (uri.toString().startsWith("content://")) {
            ContentResolver contentResolver = context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // Content Uris map the provider's MIME type to an extension, e.g. "application/pdf"
            // gives "pdf". An unknown type gives null.
            extension = mime.getExtensionFromMimeType(contentResolver.getType(uri));
        } else {
            String name = uri.getLastPathSegment();
            int dot = name == null ? -1 : name.lastIndexOf('.');
            extension = dot >= 0 ? name.substring(dot + 1) : null;
        }
        return extension;
    }


    /**
     * Progress and outcome are reported only through the listener. Each string argument is paired
     * with "text/plain" in the order uploadDocFile takes them.
     */
    public void uploadFile(File mediaFile, String IDprefix, String clientID, String userID, String getUrl, String uid, String atexConnId, String sharedFolderId, String sharedDrive, String relatedEMR, String fileType, String appName, String latitude, String longitude) {
        this.listener.onUploadStart();

        RequestBody requestFile = RequestBody.create(MediaType.parse(fileType), mediaFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "file", mediaFile.getName(), requestFile);
        RequestBody IDPrefix = RequestBody.create(MediaType.parse("text/plain"), IDprefix);
        RequestBody ClientID = RequestBody.create(MediaType.parse("text/plain"), clientID);
        RequestBody UserID = RequestBody.create(MediaType.parse("text/plain"), userID);
        RequestBody GetURL = RequestBody.create(MediaType.parse("text/plain"), getUrl);
        RequestBody UID = RequestBody.create(MediaType.parse("text/plain"), uid);
        RequestBody AtexConnId = RequestBody.create(MediaType.parse("text/plain"), atexConnId);
        RequestBody SharedFolderId = RequestBody.create(MediaType.parse("text/plain"), sharedFolderId);
        RequestBody SharedDrive = RequestBody.create(MediaType.parse("text/plain"), sharedDrive);
        RequestBody RelatedEMR = RequestBody.create(MediaType.parse("text/plain"), relatedEMR);
        // ApplicationModuleName is always sent as an empty string.
        RequestBody ApplicationModuleName = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody ApplicationName = RequestBody.create(MediaType.parse("text/plain"), appName);
        RequestBody Latitude = RequestBody.create(MediaType.parse("text/plain"), latitude);
        RequestBody Longitude = RequestBody.create(MediaType.parse("text/plain"), longitude);

        ExpenseApi api = RetrofitClient.createRetrofit(context).create(ExpenseApi.class);
        api.uploadDocFile(body, IDPrefix, ClientID, UserID, GetURL, UID, AtexConnId, SharedFolderId, SharedDrive, RelatedEMR, ApplicationModuleName, ApplicationName, Latitude, Longitude)
                .enqueue(new retrofit2.Callback<ServerResponseAttachment>() {
                    @Override
                    public void onResponse(retrofit2.Call<ServerResponseAttachment> call, retrofit2.Response<ServerResponseAttachment> response) {
                        ServerResponseAttachment serverResponse = response.body();
                        Log.d("success", "success");
                        // Success requires a body, a non-null result and hasError false. A null
                        // body, result or hasError reports the generic error below.
                        if (serverResponse != null && serverResponse.getResult() != null) {
                            if (serverResponse.getHasError() != null) {
                                // A flagged error with an empty message reports the generic error.
                                // One with a message falls through to the generic
                                // error, so the server text is not passed on.
                                if (serverResponse.getHasError() == true) {
                                    String reason = serverResponse.getMessage();
                                    if (reason == null || TextUtils.isEmpty(reason)) {
                                        listener.onUploadError("Error occurred, while uploading file");
                                        return;
                                    }
                                } else {
                                    listener.onUploadSuccess();
                                    return;
                                }
                            }
                        }
                        listener.onUploadError("Error occurred, while uploading file");

                    }

                    @Override
                    public void onFailure(retrofit2.Call<ServerResponseAttachment> call, Throwable t) {
                        Log.d("error", "error");
                        // The throwable's message may be null.
                        listener.onUploadError(t.getMessage());

                    }
                });

    }

    public interface FileUploadCallback {
        void onResolveStart();

        void onUploadStart();

        void onPathError(String error);

        void onFileTypeError(String error);

        void onUploadError(String error);

        void onUploadSuccess();

        void onFileResolved(File file, String fileType);
    }

}
