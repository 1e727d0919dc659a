/*
 * Binds a list of expense line items to selectable card rows, each showing amount, date, type
 * names, a type icon and, for rejected items, the status text. getView inflates or recycles a
 * card, reads its cached child views from a CloneViewHolder tag and fills them from the LineItem
 * at that position. Ticking a row's checkbox writes the checked flag back into the shared LineItem
 * list. It then recounts all checked items and reports the total to the hosting
 * ExpenseDetailsClone activity, so the context passed in must be that activity.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ExpenseDetailsClone;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class ExpenseCloneAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored as given, not copied, so the checked flags set by the row listeners land directly in
     * the caller's items.
     */
    private List<LineItem> lineItems = null;
    private ArrayList<ResponseResultObject> responses = new ArrayList<>();

    /**
     * Holder of the row most recently bound; each getView call overwrites it before using it.
     */
    private CloneViewHolder viewHolder;


    public ExpenseCloneAdapter(Context context, List<LineItem> lineItems) {
        this.context = context;
        this.lineItems = lineItems;
        this.responses = responses;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Recounts from scratch instead of adding or subtracting one, so repeated listener calls
     * cannot drift the total; for example, five items with two ticked report 2. The cast requires
     * the context to be an ExpenseDetailsClone.
     */
    private void updateCheckedCount() {
        int checkedCount = 0;
        for (LineItem item : lineItems) {
            if (item.getIsChecked()) {
                checkedCount++;
            }
        }
        ((ExpenseDetailsClone) context).updateSelectedCount(checkedCount);
    }

    @Override
    public int getCount() {
        return lineItems.size();
    }

    @Override
    public Object getItem(int position) {
        return lineItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A card is inflated only when there is no recycled view, and its child lookups are cached
        // in the holder so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expense_detail_expenses_clone_card, parent, false);
            viewHolder = new CloneViewHolder();
            viewHolder.rejectedSection = convertView.findViewById(R.id.llRejectedSection);
            viewHolder.typeIcon = convertView.findViewById(R.id.mv_expenseType);
            viewHolder.optionsIcon = convertView.findViewById(R.id.ivExpenseOptions);
            viewHolder.checkBox = convertView.findViewById(R.id.cbSelect);
            viewHolder.amountText = convertView.findViewById(R.id.tvExpenseAmount);
            viewHolder.dateText = convertView.findViewById(R.id.tvExpenseDate);
            viewHolder.typeText = convertView.findViewById(R.id.tvExpenseType);
            viewHolder.subTypeText = convertView.findViewById(R.id.tvExpenseSubType);
            viewHolder.rejectReasonText = convertView.findViewById(R.id.tvRejectReason);
            convertView.setTag(viewHolder);
            // The checkbox is also stored under its own id key, apart from the holder kept in the
            // default tag.
            convertView.setTag(R.id.cbSelect, viewHolder.checkBox);

        }
        else {
            viewHolder = (CloneViewHolder) convertView.getTag();
        }

        LineItem lineItem = lineItems.get(position);
        viewHolder.amountText.setText("$ " + lineItem.getAmount());
        viewHolder.dateText.setText(CommonUtils.formatTimestampToMonthDate(lineItem.getDate()));

        viewHolder.optionsIcon.setVisibility(View.GONE);
        // Status must be non-null. It is lowercased once so the reject check below matches any
        // letter case, e.g. "Rejected" contains "reject".
        String status = lineItem.getStatus().toLowerCase();
        // The position tag is set before setChecked below. Any listener still attached from this
        // view's previous row therefore reads the new position and writes the same state back to
        // this item.
        viewHolder.checkBox.setTag(position);
        if (lineItem.getIsChecked()) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.checkBox.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.primary_color));
            viewHolder.typeIcon.setSelected(true);
        }
        else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.checkBox.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.check_box_disable));
            viewHolder.typeIcon.setSelected(false);
        }
        viewHolder.checkBox.setTag(position); // to access in checked listener
        // Reading the position from the tag instead of capturing it keeps the listener pointed at
        // the right item after the view is recycled. The type icon is looked up under the
        // checkbox's parent, so it must sit inside that parent view.
        viewHolder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            View parentView = (View) compoundButton.getParent();
            int pos = (int) compoundButton.getTag();
            if (isChecked) {
                lineItems.get(pos).setIsChecked(true);
                compoundButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.primary_color));
                parentView.findViewById(R.id.mv_expenseType).setSelected(true);
            }
            else {
                lineItems.get(pos).setIsChecked(false);
                compoundButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.check_box_disable));
                parentView.findViewById(R.id.mv_expenseType).setSelected(false);
            }
            updateCheckedCount();
        });

        // For a rejected item the full status text, trimmed, is shown in parentheses, e.g. "(
        // Rejected by manager )".
        if (status.contains("reject")) {
            viewHolder.rejectedSection.setVisibility(View.VISIBLE);
            viewHolder.rejectReasonText.setText("( " + lineItem.getStatus().toString().trim() + " )");
        }
        else {
            viewHolder.rejectedSection.setVisibility(View.GONE);
        }
        String expenseType = lineItem.getExpense_Type_Name().trim(); // General Name
        viewHolder.subTypeText.setText(expenseType); // type Title
        // A null item name clears the text, so a recycled row does not keep the previous row's
        // value.
        if (lineItem.getExpense_Item() != null) {
            viewHolder.typeText.setText(lineItem.getExpense_Item().trim());
        }
        else {
            viewHolder.typeText.setText("");
        }

        String typeID = lineItem.getExpense_Type_ID();
        // Type ids "1" to "6" each pick their own selector icon, and any other id falls back to
        // the same icon as "5". The selected state set from the checked flag switches the
        // selector's look.
        switch (typeID) {
            case "1":
                viewHolder.typeIcon.setImageResource(R.drawable.selector_meals_grey_green);
                break;
            case "2":
                viewHolder.typeIcon.setImageResource(R.drawable.selector_airfare_grey_green);
                break;
            case "3":
                viewHolder.typeIcon.setImageResource(R.drawable.selector_hotel_grey_green);
                break;
            case "4":
                viewHolder.typeIcon.setImageResource(R.drawable.selector_transportation_grey_green);
                break;
            case "5":
                viewHolder.typeIcon.setImageResource(R.drawable.selector_other_grey_green);
                break;
            case "6":
                viewHolder.typeIcon.setImageResource(R.drawable.selector_it_charges_grey_green);
                break;
            default:
                viewHolder.typeIcon.setImageResource(R.drawable.selector_other_grey_green);
                break;
        }

        return convertView;
    }

    /**
     * Cache of one card's child views, stored as that card's tag.
     */
    public static class CloneViewHolder {
        private View rejectedSection;
        private AppCompatImageView typeIcon;
        private AppCompatImageView optionsIcon;
        private MyTextView amountText;
        private MyTextView typeText;
        private MyTextView subTypeText;
        private MyTextView dateText;
        private CheckBox checkBox;
        private MyTextView rejectReasonText;
    }
}
