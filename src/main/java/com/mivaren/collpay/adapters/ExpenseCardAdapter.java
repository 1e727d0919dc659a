/*
 * Binds a list of expense report results to card rows, each showing the manager name without its
 * email domain, a status colour strip, the report number, the amount, the start date and the
 * submit date. getView inflates a row or recycles one, keeps the row's child views in a holder
 * stored as the view's tag, and then sets the colour and the nudge icon's visibility from the two
 * status fields. Tapping the card opens a details screen, and the options icon opens a popup with
 * a clone action. The nudge icon sends an email request through the API on an IO thread, and
 * onNudgeResponse or onNudgeError handles the result on the main thread. The progress dialog is
 * created during the first inflation, so sendNudge depends on getView having inflated at least one
 * row.
 */
package com.mivaren.collpay.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ExpenseDetailsClone;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.NudgeEmail;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ExpenseCardAdapter extends BaseAdapter {
    /**
     * A single dialog is shared by the whole adapter. It is created when the first row is
     * inflated, and sendNudge shows that one.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the child views of one inflated row; one instance is attached to each row as its tag,
     * so a recycled row skips the findViewById lookups.
     */
    public class ExpenseCardHolder {
        private LinearLayout sectionLayout;
        private View statusView;
        private MyTextView dateView, amountView;
        private TextView reportNoView, managerNameView, submitDateView;
        private AppCompatImageView optionsView, nudgeView;
    }

    private LayoutInflater mInflater;
    private Context myContext;
    /**
     * Points at the holder of whichever row getView bound last; it is overwritten on each call and
     * carries no per-row state between calls.
     */
    private ExpenseCardHolder holder;
    /**
     * The list is kept by reference. getCount and every position lookup read it directly, so
     * changes to the caller's list appear once the adapter is notified.
     */
    private java.util.List<com.mivaren.collpay.models.Result> results = null;

    @SuppressWarnings("WeakerAccess")
    public ExpenseCardAdapter(Context context, java.util.List<com.mivaren.collpay.models.Result> exp_results) {
        myContext = context;
        results = exp_results;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return results.size();
    }

    public Object getItem(int position) {
        return results.get(position);
    }

    /**
     * The position doubles as the id, so ids change when the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_cards_others, parent, false);
            holder = new ExpenseCardHolder();
            holder.sectionLayout = convertView.findViewById(R.id.llSection);

            holder.statusView = convertView.findViewById(R.id.ivStatus);
            holder.dateView = convertView.findViewById(R.id.tvDate);
            holder.amountView = convertView.findViewById(R.id.tvAmount);

            holder.reportNoView = convertView.findViewById(R.id.tvReportNo);
            holder.managerNameView = convertView.findViewById(R.id.tvManagerName);
            holder.submitDateView = convertView.findViewById(R.id.tvSubmitDate);

            holder.optionsView = convertView.findViewById(R.id.ivOptions);
            holder.nudgeView = convertView.findViewById(R.id.ivNudge);


            // Because it is not cancelable, a back press does not dismiss it; only the response or
            // error handler hides it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(myContext);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Sending Email...");
            }

            // Storing the holder as the tag is what lets the else branch recover it when the list
            // hands this view back as convertView.
            convertView.setTag(holder);
        } else {
            holder = (ExpenseCardHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.
        final com.mivaren.collpay.models.Result result = results.get(position);

        // Whitespace is trimmed before ExpenseUtils strips the domain part of the manager's
        // address.
        holder.managerNameView.setText(ExpenseUtils.removeEmailDomain(result.getManager_EmailId().trim()));

        // Both fields are lower-cased and trimmed once here, so the checks below and the card
        // click listener compare normalised text.
        final String approvalStatus = result.getApproval_Status().toLowerCase().trim();
        final String status = result.getStatus().toLowerCase().trim();

        // Branch order matters: a status containing "submitted" wins over any approval status. For
        // example, status "Submitted" with approval "rejected" shows blue with the nudge icon. Any
        // approval value not listed hides the nudge and restores the layout's colour.
        if(status.contains("submitted")) {
            holder.nudgeView.setVisibility(View.VISIBLE);
            holder.statusView.setBackgroundColor(Color.parseColor("#29abe2"));
        } else if (approvalStatus.equalsIgnoreCase("rejected")) {
            holder.nudgeView.setVisibility(View.GONE);
            holder.statusView.setBackgroundColor(Color.parseColor("#f15a24"));
        } else if (approvalStatus.equalsIgnoreCase("approved")) {
            holder.nudgeView.setVisibility(View.VISIBLE);
            holder.statusView.setBackgroundColor(Color.parseColor("#f7931e"));
        } else if (approvalStatus.equalsIgnoreCase("completed")) {
            holder.nudgeView.setVisibility(View.GONE);
            holder.statusView.setBackgroundColor(Color.parseColor("#8cc63f"));
        } else if (approvalStatus.equalsIgnoreCase("submitted") ) {
            holder.nudgeView.setVisibility(View.VISIBLE);
            holder.statusView.setBackgroundColor(Color.parseColor("#29abe2"));
        } else if(approvalStatus.isEmpty()){
            holder.nudgeView.setVisibility(View.GONE);
            holder.statusView.setBackgroundColor(Color.parseColor("#29abe2"));
        } else if (approvalStatus.equalsIgnoreCase("paid")) {
            holder.nudgeView.setVisibility(View.GONE);
            holder.statusView.setBackgroundColor(Color.parseColor("#088446"));
        } else if (approvalStatus.equalsIgnoreCase("draft")) {
            holder.nudgeView.setVisibility(View.GONE);
            holder.statusView.setBackgroundColor(Color.parseColor("#808080"));
        } else {
            holder.nudgeView.setVisibility(View.GONE);
            holder.statusView.setBackgroundResource(R.color.colorOrange);
        }

        // An empty report number shows the N/A string instead of a blank field; the submit date
        // below follows the same rule.
        if(!result.getVou_Sr_No().equalsIgnoreCase("")){
            holder.reportNoView.setText(result.getVou_Sr_No());
        } else
            holder.reportNoView.setText(myContext.getString(R.string.na_text));

        // The amount is placed after a dollar sign as given, without reformatting; for example
        // "12.5" shows as "$12.5".
        holder.amountView.setText(String.format("$%s", result.getTotal_Amount()));
        holder.dateView.setText(CommonUtils.formatTimestampToMonthDate(result.getVou_Start_Date()));

        if(!result.getSubmit_Date().equalsIgnoreCase("")) {
            holder.submitDateView.setText(CommonUtils.formatOrdinalDayMonth(result.getSubmit_Date()));
        } else
            holder.submitDateView.setText(myContext.getString(R.string.na_text));


        // Listeners are set again on every bind and replace those from the row's previous
        // position, so a recycled row acts on the position it now shows.
        holder.nudgeView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                sendNudge(position);
            }
        });

        // The click does nothing when checkInternetConnection returns false.
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when myContext is not an Activity.
        holder.sectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(!CommonUtils.checkInternetConnection(myContext))
                    return;
                Intent intent = new Intent(myContext, ExpenseDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Draft reports are opened with the manager email and the start date converted to
                // ISO form. All other reports pass the report number and the normalised approval
                // status instead. contains also matches longer values such as "draft saved".
                if(approvalStatus.contains("draft")) {
                    intent.putExtra("EXPENSE_STATUS", "draft");
                    intent.putExtra("Manager_EmailId", result.getManager_EmailId());
                    intent.putExtra("Vou_Start_Date", CommonUtils.toIsoDateFromTimestamp(result.getVou_Start_Date().toString().trim()));
                } else {
                    intent.putExtra("VOUCHER_ID", result.getVou_Sr_No());
                    intent.putExtra("EXPENSE_STATUS", approvalStatus.toString().trim());
                }
                myContext.startActivity(intent);
            }
        });

        // The position is stored on the icon as a tag and read back in the click handler, so the
        // handler uses the position the row was last bound to.
        holder.optionsView.setTag(position);
        holder.optionsView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(!CommonUtils.checkInternetConnection(myContext))
                    return;
                int my_position = (int) v.getTag();
                showPopupMenu(v, my_position);
            }
        });

        return convertView;
    }

    /**
     * Icons are forced to show by displaying the inflated menu through MenuPopupHelper instead of
     * popup.show().
     */
    public void showPopupMenu(View v, final int position) {
        // inflate menu
        PopupMenu popup = new PopupMenu(myContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_clone, popup.getMenu());

        MenuPopupHelper menuHelper = new MenuPopupHelper(
                myContext,
                (MenuBuilder) popup.getMenu(),
                v);
        menuHelper.setForceShowIcon(true);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                // Only the clone item is handled, and it passes the raw status rather than the
                // lower-cased one. Every item click returns true, which marks it as consumed.
                switch (item.getItemId()) {
                    case R.id.menuClone:
                        Intent intent = new Intent(myContext, ExpenseDetailsClone.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("VOUCHER_ID", results.get(position).getVou_Sr_No());
                        intent.putExtra("EXPENSE_STATUS", results.get(position).getStatus());
                        myContext.startActivity(intent);
                        break;
                }
                return true;
            }
        });

        menuHelper.show();
    }

    /**
     * Shows the dialog and copies five fields of the row into a NudgeEmail before subscribing. The
     * request runs on an IO thread, and its result arrives on the main thread, where one of the
     * two handlers hides the dialog.
     */
    private void sendNudge(int position) {
        progressDialog.show();
        NudgeEmail nudgeEmail = new NudgeEmail();
        nudgeEmail.setManager_EmailId(results.get(position).getManager_EmailId());
        nudgeEmail.setTotal_Amount(results.get(position).getTotal_Amount());
        nudgeEmail.setVou_Start_Date(results.get(position).getVou_Start_Date());
        nudgeEmail.setVou_End_Date(results.get(position).getVou_End_Date());
        nudgeEmail.setVou_Sr_No(results.get(position).getVou_Sr_No());

        //getting the api interface
        ExpenseApi api = RetrofitClient.createApi(myContext);

        // The CompositeDisposable is local to this call and holds only this one subscription.
        io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        compositeDisposable.add(api.sendNudgeMail(nudgeEmail)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onNudgeResponse, this::onNudgeError));
    }

    /**
     * The send counts as a success only when hasError equals "false", ignoring case. Any other
     * value, or an exception while reading it, shows the retry toast, and the finally block hides
     * the dialog on every path.
     */
    private void onNudgeResponse(com.mivaren.collpay.models.ResponseResultBoolean response) {
        try {
            if(response.getHasError().equalsIgnoreCase("false"))
                CommonUtils.showToast(myContext, "Email notification has been sent to Manager for further approvals.");
            else
                CommonUtils.showToast(myContext, "Please try again !");

        } catch (NumberFormatException nfe) {
            CommonUtils.showToast(myContext, "Please try again !");
            Log.i("Exception ex ", nfe.getMessage().toString());
        } catch (NullPointerException ne) {
            CommonUtils.showToast(myContext, "Please try again !");
            Log.i("Exception ex ", ne.getMessage().toString());
        } catch (ArrayIndexOutOfBoundsException oe) {
            CommonUtils.showToast(myContext, "Please try again !");
            Log.i("Exception ex ", oe.getMessage().toString());
        } catch (Exception e) {
            CommonUtils.showToast(myContext, "Please try again !");
            Log.i("Exception e", e.getMessage().toString());
        } finally {
            progressDialog.hide();
        }
    }



    /**
     * Logs the message, hides both this adapter's dialog and the one ExpenseUtils manages, and
     * then passes the throwable to the application's handleError.
     */
    private void onNudgeError(Throwable throwable) {
        Log.e("AdpListExpenseLine", "handleError(): " + throwable.getMessage());
        progressDialog.hide();
        ExpenseUtils.dismissProgressDialog();
        ((ExpenseApplication) myContext.getApplicationContext()).handleError(throwable);

    }

}
