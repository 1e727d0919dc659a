/*
 * Fills an expense history list with fixed sample content rather than with data from the history
 * list. getCount always reports six rows, and getView chooses icons, date and amount by position
 * alone. Positions 1, 2 and 3 each get their own status icon, strip and hard-coded date and
 * amount, and every other position restores the date and amount text the layout was inflated with.
 * Tapping a row opens the report details screen, and the clone button opens the clone screen. The
 * edit button, visible only at position 3, shows an alert saying an email was sent; getItem is the
 * only method that reads the history list.
 */
package com.mivaren.collpay.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActExpenseReportDetails;
import com.mivaren.collpay.activities.ExpenseDetailsClone;
import com.mivaren.collpay.models.ExpenseHistory;

import java.util.List;

public class ExpenseHistoryAdapter extends BaseAdapter {
    public class ExpenseHistoryHolder {
        private LinearLayout sectionLayout;
        private ImageView statusView;
        private ImageView stripView;
        private TextView weekOfView, currencyView, dateView;
        private TextView amountView, reportNoView;
        /**
         * These hold the text the layout's date and amount views carry right after inflation. The
         * fallback branch uses them to restore a recycled row that earlier showed a sample value.
         */
        private CharSequence defaultDate, defaultAmount;
        private ImageButton cloneButton, editButton;
    }

    private LayoutInflater mInflater;
    private Context myContext;
    private ExpenseHistoryHolder holder;
    private List<ExpenseHistory> history = null;

    @SuppressWarnings("WeakerAccess")
    public ExpenseHistoryAdapter(Context context, List<ExpenseHistory> exp_history) {
        myContext = context;
        history = exp_history;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // Fixed at six no matter how large history is, so rows 0 to 5 are always drawn.
        return 6;
    }

    public Object getItem(int position) {
        return history.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_exp_history, parent, false);
            holder = new ExpenseHistoryHolder();
            holder.sectionLayout = convertView.findViewById(R.id.llSection);

            holder.statusView = convertView.findViewById(R.id.ivStatus);
            holder.stripView = convertView.findViewById(R.id.ivStrip);

            holder.weekOfView = convertView.findViewById(R.id.tvWeekof);
            holder.currencyView = convertView.findViewById(R.id.tvCurrency);
            holder.dateView = convertView.findViewById(R.id.tvDate);

            holder.amountView = convertView.findViewById(R.id.tvAmount);
            holder.reportNoView = convertView.findViewById(R.id.tvReportNo);
            // These are read before any binding happens, so they capture the layout's own text and
            // not a sample value.
            holder.defaultDate = holder.dateView.getText();
            holder.defaultAmount = holder.amountView.getText();

            holder.cloneButton = convertView.findViewById(R.id.ivClone);
            holder.editButton = convertView.findViewById(R.id.ivEdit);
            convertView.setTag(holder);
        } else {
            holder = (ExpenseHistoryHolder) convertView.getTag();
        }

        // Hidden on every bind, so a recycled row that last showed position 3 does not keep the
        // edit button; only the position 3 branch turns it back on.
        holder.editButton.setVisibility(View.GONE);

        // fixed sample entries per position
        if (position == 1) {
            holder.statusView.setImageResource(R.drawable.ic_approved_status);
            holder.stripView.setImageResource(R.drawable.ic_mark_approved);
            holder.dateView.setText("May 25, 2017");
            holder.amountView.setText("204.00");
        } else if (position == 2) {
            holder.statusView.setImageResource(R.drawable.ic_rejected_status);
            holder.stripView.setImageResource(R.drawable.ic_mark_rejected);
            holder.dateView.setText("May 20, 2017");
            holder.amountView.setText("500.00");
        } else if (position == 3) {
            holder.editButton.setVisibility(View.VISIBLE);
            holder.statusView.setImageResource(R.drawable.ic_pending_status);
            holder.stripView.setImageResource(R.drawable.ic_mark_rejected);
            holder.dateView.setText("May 5, 2017");
            holder.amountView.setText("725.00");
        } else {
            // Positions 0, 4 and 5 land here and share the same icons and the layout's default
            // text.
            holder.statusView.setImageResource(R.drawable.ic_approved_status);
            holder.stripView.setImageResource(R.drawable.ic_mark_submitted);
            holder.dateView.setText(holder.defaultDate);
            holder.amountView.setText(holder.defaultAmount);
        }

        // Neither this intent nor the clone intent carries extras, so both screens open without
        // knowing which row was tapped.
        holder.sectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(myContext, ActExpenseReportDetails.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myContext.startActivity(intent);
            }
        });

        holder.cloneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(myContext, ExpenseDetailsClone.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myContext.startActivity(intent);
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showEmailSentDialog();
            }
        });

        return convertView;
    }

    /**
     * Builds an alert with a message and no buttons; because it is cancelable, it is closed with a
     * back press.
     */
    private void showEmailSentDialog() {
        // build alert dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(myContext);
        dialogBuilder.setMessage("Email notification has been sent to Approving Manager !")
                .setCancelable(true);
        dialogBuilder.show();
    }
}
