/*
 * A ListView adapter that renders an expense report's line items as cards showing amount, date,
 * type name and item name. An amount or date equal to its placeholder string gets the empty-data
 * background, and an empty amount also switches the type icon from green to grey. Tapping a row's
 * selection section requires a selected date on ActExpenseReportUpdateNew.instance. It then
 * validates the item's required fields, stores the tapped position in the application, and opens
 * CommonForm in CLONE mode with a FormIntentData plus flat extras. The options icon, rejected
 * section and checkbox are hidden on every bind.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActExpenseReportUpdateNew;
import com.mivaren.collpay.form.CommonForm;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.io.Serializable;
import java.util.List;

public class ExpenseLineAdapter extends BaseAdapter {

    private static final String logTag = ExpenseLineAdapter.class.getSimpleName();

    private Context context;
    private List<LineItem> lineItems = null;
    private LayoutInflater inflater;
    /**
     * The holder of the row being bound right now. getView assigns it before calling the icon
     * helpers, which read it, so those helpers must only run from getView after that assignment.
     */
    private ExpenseRowHolder holder;

    /**
     * Reset at the start of each click and set by any empty required field; it gates whether the
     * form opens.
     */
    private boolean invalidField;

    public ExpenseLineAdapter(Context mContext, List<LineItem> lineItemList) {
        this.context = mContext;
        this.lineItems = lineItemList;
        inflater = LayoutInflater.from(mContext);

    }

    public class ExpenseRowHolder {
        private MyTextView typeView, subTypeView, dateView, amountView, rejectReasonView;
        private AppCompatImageView expenseTypeIcon, optionsIcon;
        private LinearLayout selectionSection, dateSection, rejectedSection;
        private CheckBox selectCheckBox;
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
        // Row ids are simply positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row inflates the layout and caches its views in a holder stored as the view's tag;
        // a recycled row reuses the cached holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expense_detail_expenses_clone_card, parent, false);
            holder = new ExpenseRowHolder();

            holder.selectionSection = convertView.findViewById(R.id.llExpenseSelection);
            holder.rejectedSection = convertView.findViewById(R.id.llRejectedSection);
            holder.dateSection = convertView.findViewById(R.id.dateLayout);
            holder.expenseTypeIcon = convertView.findViewById(R.id.mv_expenseType);
            holder.optionsIcon = convertView.findViewById(R.id.ivExpenseOptions);

            holder.selectCheckBox = convertView.findViewById(R.id.cbSelect);

            holder.amountView = convertView.findViewById(R.id.tvExpenseAmount);
            holder.dateView = convertView.findViewById(R.id.tvExpenseDate);
            holder.typeView = convertView.findViewById(R.id.tvExpenseType);
            holder.subTypeView = convertView.findViewById(R.id.tvExpenseSubType);
            holder.rejectReasonView = convertView.findViewById(R.id.tvRejectReason);

            convertView.setTag(holder);
            // The checkbox is also stored under its own id as a keyed tag, separate from the
            // holder tag.
            convertView.setTag(R.id.cbSelect, holder.selectCheckBox);

        } else {
            holder = (ExpenseRowHolder) convertView.getTag();
        }



        final LineItem item = lineItems.get(position);
        // When the amount equals the empty_amount string, the amount gets the empty-data
        // background and a grey icon. Any other value, including null or "", gets a white
        // background and a green icon.
        final String amountDisplay = item.getAmount();
        final String expenseType = item.getExpense_Type_ID();
        // The date check works the same way against empty_date, but only the background changes,
        // not the icon.
        final String expenseDate = item.getDate();
        // The type name must be non-null here; it is trimmed once and reused for the subtitle and
        // for the CLONE check.
        final String expenseName = item.getExpense_Type_Name().trim();

        // Check Amount
        if (!TextUtils.isEmpty(amountDisplay) && amountDisplay.equalsIgnoreCase(context.getString(R.string.empty_amount))) {
            holder.amountView.setBackgroundColor(context.getResources().getColor(R.color.empty_data_bg_color));
            setGreyTypeIcon(expenseType);
        } else {
            holder.amountView.setBackgroundColor(context.getResources().getColor(R.color.white));
            setGreenTypeIcon(expenseType);
        }

        // Check Date
        if (!TextUtils.isEmpty(expenseDate) && expenseDate.equalsIgnoreCase(context.getString(R.string.empty_date))) {
            holder.dateSection.setBackgroundColor(context.getResources().getColor(R.color.empty_data_bg_color));
        } else {
            holder.dateSection.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.amountView.setText(amountDisplay);
        holder.dateView.setText(expenseDate);

        // Reset on every bind so a recycled row never keeps these parts visible.
        holder.optionsIcon.setVisibility(View.GONE);
        holder.rejectedSection.setVisibility(View.GONE);
        holder.selectCheckBox.setVisibility(View.GONE);

        holder.subTypeView.setText(expenseName);

        // The item text appears only when both the item name and the item are non-null, and the
        // text shown is the trimmed item, not the item name.
        if (item.getExpense_Item_Name() != null && item.getExpense_Item() != null) {
            final String expenseItemName = item.getExpense_Item().trim();
            holder.typeView.setText(expenseItemName);
        } else {
            holder.typeView.setText("");
        }

        holder.selectionSection.setOnClickListener(view -> {
            // Reads a static activity instance, so that activity must have been created. With an
            // empty selected date, the row shows a toast and opens nothing.
            if (ActExpenseReportUpdateNew.instance.getSelectedDate().isEmpty()) {
                CommonUtils.showToast(context, context.getString(R.string.message_select_date_to_edit_expense));
                return;
            }

            try {
                invalidField = false;

                FormIntentData formIntentData = new FormIntentData();

                ((ExpenseApplication) context.getApplicationContext()).setSelectedLinePosition(position);

                Intent intent = new Intent(context, CommonForm.class);

                formIntentData.setMode("CLONE");
                intent.putExtra("MODE", "CLONE");

                // Each required field that is empty sets invalidField but does not stop the
                // checks. All fields are examined, and missing ones simply skip their extras.
                if (!expenseName.trim().isEmpty()) {
                    formIntentData.setExpenseType(expenseName.trim());
                    intent.putExtra("EXP_TYPE", expenseName.trim());
                } else {
                    invalidField = true;
                }

                if (!item.getDate().isEmpty()) {
                    formIntentData.setCalendarDate(item.getDate());
                    intent.putExtra("CALDATE", item.getDate());
                } else {
                    invalidField = true;
                }

                if (!item.getExpense_Item_Id().trim().isEmpty()) {
                    formIntentData.setExpenseItemID(item.getExpense_Item_Id().trim());
                    intent.putExtra("EXP_ITEM_ID", item.getExpense_Item_Id().trim());
                } else {
                    invalidField = true;
                }

                if (!item.getID().isEmpty()) {
                    formIntentData.setExpenseID(item.getID());
                    intent.putExtra("KEY_ID", item.getID());
                } else {
                    invalidField = true;
                }

                // The reason is optional; when it is empty, EXP_REASON is sent as "" and the flag
                // stays unchanged.
                if (!item.getExpense_reason().isEmpty()) {
                    formIntentData.setExpenseReason(item.getExpense_reason().trim());
                    intent.putExtra("EXP_REASON", item.getExpense_reason().trim());
                } else intent.putExtra("EXP_REASON", "");

                if (!item.getExpense_Type_Name().isEmpty()) {
                    formIntentData.setExpenseTypeName(item.getExpense_Type_Name());
                    intent.putExtra("EXP_TYPE_NAME", item.getExpense_Type_Name());
                } else {
                    invalidField = true;
                }

                if (!item.getExpense_Item().isEmpty()) {
                    formIntentData.setExpenseItemName(item.getExpense_Item());
                    intent.putExtra("EXP_ITEM_NAME", item.getExpense_Item());
                } else {
                    invalidField = true;
                }

                // The type id is sent under both EXP_TYPE_ID and EXP_TYPE_NAME_ID.
                if (!item.getExpense_Type_ID().isEmpty()) {
                    formIntentData.setExpenseTypeID(item.getExpense_Type_ID());
                    intent.putExtra("EXP_TYPE_ID", item.getExpense_Type_ID());
                    intent.putExtra("EXP_TYPE_NAME_ID", item.getExpense_Type_ID());
                } else {
                    invalidField = true;
                }

                formIntentData.setMainID("0");


                // If any required field was empty, the row shows one generic toast and starts no
                // activity.
                if (invalidField) {
                    CommonUtils.showToast(context, context.getString(R.string.form_not_viewable));
                    return;
                }


                final String managerNickName = SessionManager.getInstance(context).getManagerEmail().replace("@company.example", "");


                // The activity's ISO selected date is reformatted with a month name, and the same
                // value is also sent as the selectedDate extra.
                formIntentData.setSelectedDate(CommonUtils.formatIsoDateAsMonthName(ActExpenseReportUpdateNew.instance.getSelectedDate()));
                formIntentData.setManagerName(managerNickName);

                // The whole line list travels with the intent, and the cast requires the list to
                // be Serializable. Otherwise a ClassCastException reaches the catch block below.
                intent.putExtra("OBJECT", (Serializable) lineItems);
                intent.putExtra("LINE_POSITION", String.valueOf(position));
                intent.putExtra("selectedDate", CommonUtils.formatIsoDateAsMonthName(ActExpenseReportUpdateNew.instance.getSelectedDate()));
                intent.putExtra("managerName", managerNickName);
                intent.putExtra("formIntentData", formIntentData);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored context
                // is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);

            } catch (Exception ex) {
                // Any failure on the way, such as a null field getter result, is logged and shown
                // as the same generic toast.
                Log.d(logTag, ex.getMessage(), ex);
                CommonUtils.showToast(context, context.getString(R.string.form_not_viewable));
            }
        });

        return convertView;
    }

    /**
     * A switch on a String requires a non-null id. Ids "1" to "6" pick their green icons, and any
     * other value gets the green "others" icon.
     */
    private void setGreenTypeIcon(String mTypeId) {
        switch (mTypeId) {
            case "1":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_green_meals_updated);
                break;
            case "2":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_green_airfare_updated);
                break;
            case "3":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_green_hotel_updated);
                break;
            case "4":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_green_misctransport_updated);
                break;
            case "5":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_green_others_updated);
                break;
            case "6":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_green_ittelephone_updated);
                break;
            default:
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_green_others_updated);
                break;
        }
    }

    /**
     * The grey counterpart of setGreenTypeIcon, used when the amount is the placeholder; it has
     * the same id mapping and the same non-null requirement.
     */
    private void setGreyTypeIcon(String mMajorTypeId) {
        switch (mMajorTypeId) {
            case "1":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_grey_meals_updated);
                break;
            case "2":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_grey_airfare_updated);
                break;
            case "3":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_grey_hotel_updated);
                break;
            case "4":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_grey_misctransport_updated);
                break;
            case "5":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_grey_others_updated);
                break;
            case "6":
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_grey_ittelephone_updated);
                break;
            default:
                holder.expenseTypeIcon.setImageResource(R.drawable.ic_grey_others_updated);
                break;
        }
    }

}
