/*
 * Shows a list of expense items as cards, each with the item's title and an icon picked from its
 * expense type id. Tapping a card fills the shared formData with that row's values and opens
 * CommonForm. For item ids "43" and "42", the adapter first calls checkByodStatus with a progress
 * dialog showing, and opens the form only if the response reports no error. Request subscriptions
 * are collected in one CompositeDisposable, which is cleared when a LifecycleOwner context reaches
 * ON_DESTROY. The touch-listener methods take no part in gestures.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.form.CommonForm;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;

import java.util.List;

public class AddExpenseAdapter extends RecyclerView.Adapter<AddExpenseAdapter.AddExpenseViewHolder> implements RecyclerView.OnItemTouchListener {

    /**
     * The constructor stores the caller's list as is, so item count and bound values follow that
     * list.
     */
    private List<Result> results;
    public Context context;
    /**
     * One FormIntentData is shared by every row, and each click overwrites its fields. The
     * response handlers read it only after the request completes, so they forward whatever the
     * most recent click stored.
     */
    private FormIntentData formData;
    private String voucherId;
    private String expenseStatus;
    /**
     * Holds every checkByodStatus subscription so all of them can be disposed together.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public AddExpenseAdapter(List<Result> results, Context context, String voucherId, String expenseStatus) {
        this.results = results;
        this.context = context;
        this.voucherId = voucherId;
        this.expenseStatus = expenseStatus;
        formData = new FormIntentData();
        // Clearing is wired up only when the context is a LifecycleOwner, such as an
        // AppCompatActivity; with any other context, subscriptions are never cleared here.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // clear() disposes every active subscription, so no handler runs after destroy,
                // and the container can still accept new ones.
                if (event == Lifecycle.Event.ON_DESTROY) disposables.clear();
            });
        }
    }

    /**
     * Caches the card's title, icon and clickable card view so binding does no view lookups.
     */
    class AddExpenseViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        AppCompatImageView iconView;
        public CardView cardView;

        AddExpenseViewHolder(final View layoutView) {
            super(layoutView);

            titleView = layoutView.findViewById(R.id.header_title);
            iconView = layoutView.findViewById(R.id.imgFrom);
            cardView = layoutView.findViewById(R.id.card_view);
        }
    }

    @Override
    public AddExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infating the layout file for each cardview

        final View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_addexpense, parent, false);

        // The holder finds its three views once, at creation.
        return new AddExpenseViewHolder(layoutView);


    }


    @Override
    public void onBindViewHolder(final AddExpenseViewHolder holder, final int position) {
        holder.titleView.setText(results.get(position).getExpense_Item());
        // The type id must be non-null. Ids "1" to "6" each select one icon, and any other value,
        // such as "9" or "", falls back to the same "others" icon used for "5".
        final String expenseTypeId = results.get(position).getExpense_Type_Id();

        // Icon binding
        if (expenseTypeId.equalsIgnoreCase("1")) {
            holder.iconView.setImageResource(R.drawable.ic_green_meals_updated);
        } else if (expenseTypeId.equalsIgnoreCase("2")) {
            holder.iconView.setImageResource(R.drawable.ic_green_airfare_updated);
        } else if (expenseTypeId.equalsIgnoreCase("3")) {
            holder.iconView.setImageResource(R.drawable.ic_green_hotel_updated);
        } else if (expenseTypeId.equalsIgnoreCase("4")) {
            holder.iconView.setImageResource(R.drawable.ic_green_misctransport_updated);
        } else if (expenseTypeId.equalsIgnoreCase("5")) {
            holder.iconView.setImageResource(R.drawable.ic_green_others_updated);
        } else if (expenseTypeId.equalsIgnoreCase("6")) {
            holder.iconView.setImageResource(R.drawable.ic_green_ittelephone_updated);
        } else {
            holder.iconView.setImageResource(R.drawable.ic_green_others_updated);
        }

        // Captured at bind time; inside the click listener it decides between the server-checked
        // paths and the direct form launch.
        final String expenseItemId = results.get(position).getExpanse_Items_ID();

        Log.d("FormListAdapter", "Expense item ID: " + expenseItemId);
        Log.d("FormListAdapter", "Expense Item: " + results.get(position).getExpense_Item());

        // The listener reads results.get(position) with the position captured when the row was
        // bound.
        holder.cardView.setOnClickListener(view -> {

            final Result mResult = results.get(position);

            // Every path starts the form in INSERT mode, with main id "0" and this adapter's
            // voucher id and status.
            formData.setMode("INSERT");
            formData.setSelectedDate(mResult.getDate());
            formData.setManagerName(mResult.getManager_Name());

            formData.setExpenseTypeID(mResult.getExpense_Type_Id());
            formData.setExpenseItemID(mResult.getExpanse_Items_ID());

            formData.setExpenseTypeName(mResult.getExpense_Type_Name());
            formData.setExpenseItemName(mResult.getExpense_Item());
            // The expense type field receives the item name, the same value as the expense item
            // name.
            formData.setExpenseType(mResult.getExpense_Item());
            formData.setMainID("0");
            formData.setVoucherID(voucherId);
            formData.setExpenseStatus(expenseStatus);


            // Item "43" and item "42" each call checkByodStatus, with arguments 0 and 1 respectively,
            // before opening the form. Only the stipend path copies the response into formData.
            if (expenseItemId.equalsIgnoreCase("43")) {
                // Success is routed to handleResponse, which starts the form with formData exactly
                // as this click left it.
                fetchAndOpenForm(0);
            } else if (expenseItemId.equalsIgnoreCase("42")) {
                // Stipend Request Form
                fetchAndOpenStipendForm(1);
            } else {
                // Other Forms
                Intent intent = new Intent(context, CommonForm.class);

                // This path sends the row's values twice: once inside formData and once as
                // separate flat extras.
                intent.putExtra("formIntentData", formData);
                intent.putExtra("MODE", "INSERT");
                intent.putExtra("EXP_TYPE_ID", results.get(position).getExpense_Type_Id());
                intent.putExtra("EXP_TYPE", results.get(position).getExpense_Item());
                intent.putExtra("EXP_ITEM_ID", results.get(position).getExpanse_Items_ID());
                intent.putExtra("selectedDate", results.get(position).getDate());
                intent.putExtra("managerName", results.get(position).getManager_Name());
                intent.putExtra("EXP_TYPE_NAME", results.get(position).getExpense_Type_Name());
                intent.putExtra("EXP_ITEM_NAME", results.get(position).getExpense_Item());
                // An empty type id is replaced by "5". For example, "" becomes "5" and "3" stays
                // "3".
                intent.putExtra("EXP_TYPE_NAME_ID", (results.get(position).getExpense_Type_Id().isEmpty()) ? "5" : results.get(position).getExpense_Type_Id());

                // Started immediately, with no connectivity check and no server call.
                context.startActivity(intent);

            }

        });

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false means this listener never claims a touch sequence, so the RecyclerView
        // handles every gesture itself.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    @Override
    public int getItemCount() {
        // Reads the size live from the stored list, so changes made to that list by the caller
        // show up after a data-change notification.
        return results.size();
    }

    /**
     * Returns without feedback from this method when there is no connection. Otherwise a progress
     * dialog stays up until handleResponse or handleError dismisses it.
     */
    private void fetchAndOpenForm(final int isInsertMode) {
        if (!CommonUtils.checkInternetConnection(context)) return;

        ExpenseUtils.showProgressDialog(context, context.getString(R.string.loading));

        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the result where the handlers can start activities and dismiss the dialog.
        disposables.add(RetrofitClient.createApi(context).checkByodStatus(isInsertMode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleResponse, this::handleError));
    }

    /**
     * Same request as fetchAndOpenForm but with its own success handler, which copies stipend
     * details into formData before opening the form.
     */
    private void fetchAndOpenStipendForm(final int isInsertMode) {
        if (!CommonUtils.checkInternetConnection(context)) return;

        ExpenseUtils.showProgressDialog(context, context.getString(R.string.loading));

        disposables.add(RetrofitClient.createApi(context).checkByodStatus(isInsertMode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::handleStipendResponse, this::handleError));
    }

    private void handleStipendResponse(ResponseResultObject object) {
        // The dialog is dismissed before the try block, so it closes even when reading the
        // response throws.
        ExpenseUtils.dismissProgressDialog();
        try {
            Log.d("FormListAdapter", "Result: " + object.toString());

            // Success is the string "false" compared case-insensitively, so "FALSE" also passes.
            // Any other value shows the server's message in a toast, and no form opens.
            if (object.getHasError().equalsIgnoreCase("false")) {
                Intent intent = new Intent(context, CommonForm.class);

                // For type "Individual" (any case), the group user name is set to ""; for any
                // other type, the server's group user name is copied.
                if (object.getResult().getType().equalsIgnoreCase("Individual")) {
                    formData.setStipendType(object.getResult().getType());
                    formData.setGroupUserName("");
                } else {
                    formData.setStipendType(object.getResult().getType());
                    formData.setGroupUserName(object.getResult().getGroupUserName());
                }

                // Unlike the direct path, only formData is sent, with no flat extras.
                intent.putExtra("formIntentData", formData);
                context.startActivity(intent);

            } else {
                CommonUtils.showToast(context, object.getMessage());
            }


        } catch (Exception ex) {
            // An exception here, such as a null result object, is logged and swallowed, and the
            // user sees neither a form nor a toast.
            Log.i("FormListAdapter", "handleResponseStipend(): " + ex.getMessage(), ex);

        }
    }

    private void handleResponse(ResponseResultObject object) {
        ExpenseUtils.dismissProgressDialog();
        try {
            Log.d("FormListAdapter", "Result: " + object.toString());

            // Same success test as the stipend handler, but formData is forwarded unchanged.
            if (object.getHasError().equalsIgnoreCase("false")) {
                Intent intent = new Intent(context, CommonForm.class);
                intent.putExtra("formIntentData", formData);
                context.startActivity(intent);
            } else {
                CommonUtils.showToast(context, object.getMessage());
            }


        } catch (Exception ex) {
            // An exception is logged at error level and produces no form or toast.
            Log.e("FormListAdapter", "handleResponse(): " + ex.getMessage(), ex);

        }
    }

    /**
     * Handles failures from both request paths. It dismisses the dialog and passes the error to
     * the application object, which must be an ExpenseApplication for the cast to succeed.
     */
    private void handleError(Throwable error) {
        Log.e("FormListAdapter", "handleError(): " + error.getMessage());
        ExpenseUtils.dismissProgressDialog();
        ((ExpenseApplication) context.getApplicationContext()).handleError(error);
    }
}
