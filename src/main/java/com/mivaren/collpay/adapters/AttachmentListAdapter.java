/*
 * Lists a report's attachments by file name and lets the user open each one or, when the adapter
 * is editable, delete it. getView binds every row and, on its first call, ties the adapter's
 * pending requests to the list view's lifetime. A delete goes to the server through RetrofitClient
 * with the attachment id, vouSrNo and viewMode. onDeleteResponse or onDeleteError then runs on the
 * main thread, dismisses the progress dialog, and either removes the item from the list given to
 * the constructor or reports the failure.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.AttachmentActivity;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.AttachmentList;
import com.mivaren.collpay.models.ResponseResultBooleanAll;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One row per attachment of a report, showing its file name. A tap opens AttachmentActivity on
 * it. When editable, each row also has a delete button that removes the attachment on the server
 * and then from the list.
 * viewMode is the report's mode: 1 = rejected, 2 = read only, 3 = draft.
 */
public class AttachmentListAdapter extends BaseAdapter {

    private static final String TAG = AttachmentListAdapter.class.getSimpleName();

    private final Context context;
    /**
     * This is the caller's list itself, since the constructor keeps the reference it is given. A
     * successful delete removes the item from it, so the caller's list changes too.
     */
    private final List<AttachmentList> attachments;
    private final boolean editable;
    private final int viewMode;
    private final String vouSrNo;
    private final LayoutInflater inflater;
    /**
     * Holds the delete requests in flight. It is cleared when the list view leaves its window,
     * which disposes those requests so their responses are no longer handled.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set on the first getView, so the detach listener is added to the parent once rather than
     * once per row.
     */
    private boolean detachListenerAdded;

    public AttachmentListAdapter(Context context, List<AttachmentList> attachments, boolean editable, int viewMode, String vouSrNo) {
        this.context = context;
        this.attachments = attachments;
        this.editable = editable;
        this.viewMode = viewMode;
        this.vouSrNo = vouSrNo;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class AttachmentRowHolder {
        MyTextView nameView;
        MyButton deleteButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentRowHolder holder;
        if (!detachListenerAdded) {
            detachListenerAdded = true;
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    disposables.clear();
                }
            });
        }
        // A row is inflated only when there is none to recycle; a recycled row carries its holder
        // in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_grid_name, parent, false);
            holder = new AttachmentRowHolder();
            holder.nameView = convertView.findViewById(R.id.tvAttendeeName);
            holder.deleteButton = convertView.findViewById(R.id.btnDelete);
            convertView.setTag(holder);
        } else {
            holder = (AttachmentRowHolder) convertView.getTag();
        }

        final AttachmentList attachment = attachments.get(position);
        holder.nameView.setText(attachment.getFilename());
        // Listeners are set again on every bind because a recycled row must act on the attachment
        // now at its position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAttachment(attachment);
            }
        });

        if (editable) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAttachment(attachment);
                }
            });
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            // Clearing the listener as well as hiding the button leaves no way to start a delete
            // from a row of a non-editable list.
            holder.deleteButton.setOnClickListener(null);
        }

        return convertView;
    }

    private void openAttachment(AttachmentList attachment) {
        Intent intent = new Intent(context, AttachmentActivity.class);
        intent.putExtra("ipc_attachment_name", attachment.getFilename());
        intent.putExtra("ipc_attachment_id", attachment.getID());
        intent.putExtra("ipc_attachment_type", attachment.getFile_Ext());
        intent.putExtra("ipc_status", viewMode);
        context.startActivity(intent);
    }

    private void deleteAttachment(final AttachmentList attachment) {
        // The progress dialog shown here is dismissed in both onDeleteResponse and onDeleteError.
        ExpenseUtils.showProgressDialog(context, context.getString(R.string.loading));
        ExpenseApi expenseApi = RetrofitClient.createApi(context);

        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the list and the toasts are touched.
        disposables.add(expenseApi.deleteExpenseDoc(attachment.getID(), vouSrNo, viewMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onDeleteResponse(response, attachment), this::onDeleteError));
    }

    /**
     * Only a response whose getHasError() is false removes the row; otherwise the server message
     * is shown.
     */
    private void onDeleteResponse(ResponseResultBooleanAll response, AttachmentList attachment) {
        ExpenseUtils.dismissProgressDialog();
        if (!response.getHasError()) {
            // Removal is by object, not by position, so the item captured when the row was bound
            // is the one removed even if rows shifted while the request ran.
            attachments.remove(attachment);
            notifyDataSetChanged();
            CommonUtils.showToast(context, "Successfully deleted");
        } else {
            CommonUtils.showToast(context, response.getMessage());
        }
    }

    private void onDeleteError(Throwable throwable) {
        // handleError then shows the error message, or on a 401 clears the session and opens the
        // login screen.
        Log.e(TAG, "onDeleteError(): " + throwable.getMessage());
        ExpenseUtils.dismissProgressDialog();
        ((ExpenseApplication) context.getApplicationContext()).handleError(throwable);
    }
}
