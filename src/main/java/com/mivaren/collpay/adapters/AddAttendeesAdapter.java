/*
 * Backs a list of attendee rows, each a checkbox tied to an Attendees entry's selected flag and a
 * delete icon. Tapping the icon opens a confirmation dialog. Confirming shows a progress dialog
 * and sends the attendee name to ExpenseApi.deleteAttendees on an IO thread, and the result comes
 * back on the main thread. A successful response calls AttendeeSelectionListener.refreshAttendees
 * so the owner reloads the list, while an error dismisses the progress dialog and passes the
 * throwable to the application.
 */
package com.mivaren.collpay.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.Attendees;
import com.mivaren.collpay.models.ResponseResultBooleanAll;
import com.mivaren.collpay.utility.AttendeeSelectionListener;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.CollPayCheckBox;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * This adapter class deals with AddAttendeesDialog.
 */
public class AddAttendeesAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  /**
   * Held by reference, so checkbox changes write straight into the caller's Attendees objects.
   */
  private List<Attendees> attendees = null;
  /**
   * Called only after the server confirms a delete.
   */
  AttendeeSelectionListener callback;
Context context;
  public AddAttendeesAdapter(Context context, List<Attendees> attendeesList,AttendeeSelectionListener callback) {
    attendees = attendeesList;

    inflater = LayoutInflater.from(context);
    this.context=context;
    this.callback=callback;

  }

  @Override public int getCount() {
    return attendees.size();
  }

  @Override public Object getItem(int i) {
    return attendees.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(final int i, View view, ViewGroup viewGroup) {
    // A new row is inflated on every call and the passed-in view is not reused, so the holder and
    // tag are built each time.
    view = inflater.inflate(R.layout.adaper_add_attendees, viewGroup, false);
    AddAttendeeViewHolder holder = new AddAttendeeViewHolder();
    holder.checkBox = view.findViewById(R.id.cbAttendeesName);
    holder.deleteIcon = view.findViewById(R.id.mvDeleteAttendees);
    view.setTag(holder);

    Attendees attendee = attendees.get(i);
    holder.checkBox.setText(attendee.getAttendeesName());
    // Because the row is freshly inflated, no listener is attached yet, so restoring the checked
    // state here does not write back into the model.
    holder.checkBox.setChecked(attendee.isSelected());
    holder.deleteIcon.setOnClickListener(view1 -> {
      // The attendee name, not an id, is what identifies the record to delete.
      showDeleteConfirm(attendees.get(i).getAttendeesName());

    });

    holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> attendees.get(i).setSelected(b));

    return view;
  }

  /**
   * The message parameter carries the attendee name through to deleteAttendee; the dialog text
   * itself is fixed.
   */
  private void showDeleteConfirm(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage("Are you sure you want to delete?").setCancelable(false)
        .setPositiveButton("Yes", (dialogInterface, i1) -> {
          // Only the positive button starts the network delete; the negative button just closes
          // the dialog.
          deleteAttendee(message);
        })
        .setNegativeButton("Chancel", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int id) {
            dialog.cancel();
          }
        });
    final AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * A progress dialog is shown before the request. The local list is not changed here;
   * callback.refreshAttendees() is only called after a successful response.
   */
  private void deleteAttendee(String message) {
    ExpenseUtils.showProgressDialog(context, CommonUtils.getTrimmedText(R.string.loading));
    ExpenseApi expenseApi = RetrofitClient.createApi(context);

    io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
    // The request runs on the IO scheduler and both callbacks run on the main thread, where toasts
    // and dialogs can be shown; subscribeOn applies wherever it sits in the chain.
    disposable.add(
        expenseApi.deleteAttendees(message)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onDeleteResponse,
                this::handleError));
  }

  /**
   * Dismisses the progress dialog so a failed request does not leave it on screen, then passes the
   * throwable to ExpenseApplication.
   */
  private void handleError(Throwable throwable) {
    Log.e("AddAttendeesAdapter", "handleError(): " + throwable.getMessage());
    ExpenseUtils.dismissProgressDialog();
    ((ExpenseApplication) context.getApplicationContext()).handleError(throwable);
  }

  /**
   * Only a response whose getHasError() is false refreshes the attendees; otherwise the progress
   * dialog is dismissed and a message is shown. Exceptions thrown while handling it
   * are logged and not rethrown.
   */
  private void onDeleteResponse(ResponseResultBooleanAll responseResultBooleanAll) {
    try {
      if (!responseResultBooleanAll.getHasError()) {
        Log.d("response delete", responseResultBooleanAll + "");
        CommonUtils.showToast(context,"Successfully deleted");
        ExpenseUtils.dismissProgressDialog();
        callback.refreshAttendees();
      } else {
        ExpenseUtils.dismissProgressDialog();
        CommonUtils.showToast(context, "Unable to delete");
      }
    } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
      Log.i("Exception ex ", ex.getMessage());
    } catch (Exception e) {
      Log.i("Exception e", e.getMessage());
    }
  }

  public static class AddAttendeeViewHolder {
    private CollPayCheckBox checkBox;
    private AppCompatImageView deleteIcon;
  }
}
