/*
 * Shows one row per expense voucher in the manager's list and opens the voucher's detail screen on
 * tap. Each row shows the employee name (email without domain), voucher number, total amount,
 * start date and submit date, with a strip colored by the parsed status. Tapping a row, when a
 * connection exists, starts ManagerExpenseDetailsActivity with the voucher number, the parsed
 * status name and the raw status text. A single holder field is shared and overwritten by each
 * getView call.
 */
package com.mivaren.collpay.managerflow;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.ManagerExpenseStatus;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.List;

class ManagerExpenseListAdapter extends BaseAdapter {

    private static final String TAG = ManagerExpenseListAdapter.class.getSimpleName();

    private List<Result> results = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holder of the row being bound, reassigned at the start of every getView call.
     */
    private ResultRowHolder holder;
    /**
     * Only the value 0 is tested: it shows each row's status icon, and any other value hides it.
     */
    private int statusFilter;

    ManagerExpenseListAdapter(Context context, List<Result> results, int statusFilter) {
        this.context = context;
        this.results = results;
        this.statusFilter = statusFilter;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_manager_expense_list, parent, false);

            holder = new ResultRowHolder();
            holder.sectionLayout = convertView.findViewById(R.id.llSection);
            holder.statusStrip = convertView.findViewById(R.id.iv_status_strip);
            holder.statusImage = convertView.findViewById(R.id.ivStatus);
            holder.dateText = convertView.findViewById(R.id.tvDate);
            holder.amountText = convertView.findViewById(R.id.tvAmount);
            holder.reportNoText = convertView.findViewById(R.id.tvReportNo);
            holder.usernameText = convertView.findViewById(R.id.tvUsername);
            holder.submitDateText = convertView.findViewById(R.id.tvSubmitDate);

            convertView.setTag(holder);

        } else {

            //Get Actual Holder
            holder = (ResultRowHolder) convertView.getTag();
        }

        final Result result = results.get(position);

        holder.usernameText.setText(ExpenseUtils.removeEmailDomain(result.getEmail_Id()));

        // The raw status is trimmed before parsing. The parsed value drives the icon, the strip
        // color and the status name sent on tap.
        ManagerExpenseStatus status = ExpenseUtils.parseExpenseStatus(result.getStatus().trim());

        if (statusFilter == 0) {
            holder.statusImage.setVisibility(View.VISIBLE);
            holder.statusImage.setImageResource(ExpenseUtils.getStatusIcon(status));
        } else {
            holder.statusImage.setVisibility(View.GONE);
        }

        holder.statusStrip.setBackgroundColor(context.getResources().getColor(ExpenseUtils.getStatusColor(status)));

        // An empty voucher number shows the N/A string instead.
        if (!result.getVou_Sr_No().equalsIgnoreCase("")) {
            holder.reportNoText.setText(result.getVou_Sr_No());
        } else {
            holder.reportNoText.setText(context.getString(R.string.na_text));
        }

        // The total is only prefixed, so a total of "250.5" shows as "$250.5".
        holder.amountText.setText(String.format("$%s", result.getTotal_Amount()));
        holder.dateText.setText(CommonUtils.formatTimestampToMonthDate(result.getVou_Start_Date()));

        // An empty submit date shows N/A; otherwise the date is formatted with
        // formatOrdinalDayMonth.
        if (!result.getSubmit_Date().equalsIgnoreCase("")) {
            holder.submitDateText.setText(CommonUtils.formatOrdinalDayMonth(result.getSubmit_Date()));
        } else {
            holder.submitDateText.setText(context.getString(R.string.na_text));
        }

        // Set Up Adapter Events
        holder.sectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.checkInternetConnection(context)) {
                    return;
                }

                Log.d(TAG, "Tapped on position: " + position);
                Log.d(TAG, "----------------------\nOpening details for voucher ID: " + result.getVou_Sr_No());

                Intent resultIntent = new Intent(context, ManagerExpenseDetailsActivity.class);
                resultIntent.putExtra("VOUCHER_ID", result.getVou_Sr_No());
                // Sends the parsed enum's name, while the next extra keeps the server's original
                // status text unchanged.
                resultIntent.putExtra("expenseStatus", status.name());
                resultIntent.putExtra("expenseStatusToSubmit", result.getStatus());
                context.startActivity(resultIntent);
            }
        });

        return convertView;
    }

    //============================ViewHolder
    class ResultRowHolder {
        private View sectionLayout, statusStrip;
        private MyTextView dateText, amountText;
        private TextView reportNoText;
        private TextView usernameText, submitDateText;
        private AppCompatImageView statusImage;
    }
}
