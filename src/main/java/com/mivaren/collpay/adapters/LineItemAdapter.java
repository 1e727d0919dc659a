/*
 * Binds expense line items to selectable rows that show the amount, a formatted date, the expense
 * type and a category icon. getView recycles rows through a holder tag and stores the row's
 * position on its checkbox. The checkbox listener writes the checked state back to the LineItem at
 * that position, so the selection lives in the list rather than in the views. The icon is chosen
 * by substring matches on the main expense name, tested in a fixed order.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LineItemAdapter extends BaseAdapter {
    public class LineItemHolder {
        private LinearLayout sectionLayout;
        private ImageView statusIcon;
        private CheckBox selectCheckBox;
        private TextView dateView, amountView, expTypeView;
    }

    private LayoutInflater mInflater;
    private Context myContext;
    private LineItemHolder holder;
    /**
     * The empty starting list is replaced by the constructor's list, which is kept by reference,
     * so checkbox changes are visible to whoever supplied it.
     */
    private List<LineItem> items = new ArrayList<>();

    @SuppressWarnings("WeakerAccess")
    public LineItemAdapter(Context context, ArrayList<LineItem> list_items) {
        myContext = context;
        items = list_items;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This is so we can assign the checkbox in the view to the item selected(checked/unchecked)
        boolean b;
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_expense_clone, parent, false);
            holder = new LineItemHolder();
            holder.sectionLayout = convertView.findViewById(R.id.llSection);

            holder.statusIcon = convertView.findViewById(R.id.ivStatusIcon);
            holder.selectCheckBox = convertView.findViewById(R.id.cbSelect);
            holder.amountView = convertView.findViewById(R.id.tvAmount);
            holder.dateView = convertView.findViewById(R.id.tvDate);
            holder.expTypeView = convertView.findViewById(R.id.tvExpTpye);

            convertView.setTag(holder);
            // This is so we can assign the checkbox in the view to the item selected(checked/unchecked)
            convertView.setTag(R.id.cbSelect, holder.selectCheckBox);
        } else {
            holder = (LineItemHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.
        final LineItem lineItem = items.get(position);
        holder.amountView.setText(lineItem.getAmount());
        holder.dateView.setText(CommonUtils.formatTimestampToMonthDate(lineItem.getDate()));
        // A null expense item shows empty text, so a recycled row does not keep the previous row's
        // type.
        if(lineItem.getExpense_Item() != null)
            holder.expTypeView.setText(lineItem.getExpense_Item().trim());
        else
            holder.expTypeView.setText("");
        // The tag is updated before setChecked and before the new listener is attached, which
        // keeps the listener that is still attached pointing at this row's item.
        holder.selectCheckBox.setTag(position);

        b = lineItem.getIsChecked();
        // During setChecked, the previous bind's listener is still attached. Because the tag
        // already holds the new position, that listener writes b back to this same item and leaves
        // the list unchanged.
        holder.selectCheckBox.setChecked(b);

        holder.selectCheckBox.setOnCheckedChangeListener((checkBox, checked) -> {
            int taggedPosition = (int) checkBox.getTag();
            if (checked)
                items.get(taggedPosition).setIsChecked(true);
            else
                items.get(taggedPosition).setIsChecked(false);
        });

        final String status = items.get(position).getStatus().toLowerCase();

        if (!status.contains("reject"))
            status.contains("draft");

        final String main_expense = items.get(position).getMain_expense();
        System.out.println("AdpListExpenseReportDetails.getView " + main_expense);

        // The order matters and matching is case-sensitive. "Relocation Mileage" reaches the
        // transport branch before the plain "Mileage" check, and "Hotel Meals" gets the
        // entertainment icon because "Meals" is tested before "Hotel". A name matching none of the
        // checks gets the others icon.
        if(main_expense.contains("Entertainment"))
            holder.statusIcon.setImageResource(R.drawable.ic_entertainment);
        else if (main_expense.contains("ITCharges"))
            holder.statusIcon.setImageResource(R.drawable.ic_telephone);
        else if(main_expense.contains("Relocation Mileage") || main_expense.contains("Transportation") || main_expense.contains("Relocation Other"))
            holder.statusIcon.setImageResource(R.drawable.ic_transport);
        else if (main_expense.contains("Airfare"))
            holder.statusIcon.setImageResource(R.drawable.ic_air_fare);
        else if (main_expense.contains("Mileage"))
            holder.statusIcon.setImageResource(R.drawable.ic_transport);
        else if (main_expense.contains("Meals"))
            holder.statusIcon.setImageResource(R.drawable.ic_entertainment);
        else if (main_expense.contains("Hotel"))
            holder.statusIcon.setImageResource(R.drawable.ic_hotel_lodging);
        else
            holder.statusIcon.setImageResource(R.drawable.ic_others);



        return convertView;
    }



}
