/*
 * Binds each expense line item of one voucher to a card row for the manager and handles the taps
 * on it. getView inflates or recycles the card and stores its ExpenseViewHolder in the shared
 * holder field. It then calls the styling helpers, which all work on that field, so they are only
 * correct when called from getView after the holder is set. In PENDING mode, approve and reject
 * taps change the item's local manager status and comment, set
 * ManagerExpenseDetailsActivity.hasUnsavedChanges, and call notifyDataSetChanged so the row is
 * rebound with its new styling. In any other mode the card is read-only and shows a green or red
 * status strip.
 */
package com.mivaren.collpay.managerflow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.ExpenseComment;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ManagerActionModel;
import com.mivaren.collpay.models.ManagerExpenseStatus;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.comments.CommentsActivity;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class ManagerExpenseLineItemAdapter extends BaseAdapter {

    private static final String TAG = ManagerExpenseLineItemAdapter.class.getSimpleName();

    /**
     * Rows to show, in list order. Approve and reject taps change these LineItem objects in place,
     * so whoever holds the same objects sees the new local status and comment.
     */
    private List<LineItem> lineItems = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Voucher-level response; its result supplies the voucher number, manager email, employee
     * email and approval status used by the clicks, the dialogs and validateData2.
     */
    private ResponseResultObject resultData;
    /**
     * Holder of the row most recently bound. The private styling helpers read this field instead
     * of taking a parameter, so it is reassigned at the start of every getView call.
     */
    private ExpenseViewHolder holder;
    /**
     * Status the whole list was opened with: PENDING gives every card approve and reject controls,
     * and any other value makes every card read-only.
     */
    private ManagerExpenseStatus expenseStatus;

    public ManagerExpenseLineItemAdapter(Context context, List<LineItem> lineItems, ResponseResultObject resultData, ManagerExpenseStatus expenseStatus) {
        this.context = context;
        this.lineItems = lineItems;
        this.resultData = resultData;
        this.expenseStatus = expenseStatus;
        this.inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids follow list order and are not tied to a
        // particular item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // With no recycled card, a new one is inflated and its views are looked up once and cached
        // in the tag; a recycled card reuses that cached holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manager_expense_detail_expenses_card, parent, false);

            holder = new ExpenseViewHolder();

            holder.llSelection = convertView.findViewById(R.id.llExpenseSelection);
            holder.actionsLayout = convertView.findViewById(R.id.ll_expense_actions);
            holder.statusStrip = convertView.findViewById(R.id.ll_manager_expense_status_strip);
            holder.approvalStatusText = convertView.findViewById(R.id.tv_approval_status);
            holder.statusIcon = convertView.findViewById(R.id.iv_status_icon);
            holder.dateLayout = convertView.findViewById(R.id.dateLayout);
            holder.expenseTypeIcon = convertView.findViewById(R.id.mv_expenseType);
            holder.optionsIcon = convertView.findViewById(R.id.ivExpenseOptions);
            holder.commentsIcon = convertView.findViewById(R.id.iv_comments_icon);
            holder.amountText = convertView.findViewById(R.id.tvExpenseAmount);
            holder.dateText = convertView.findViewById(R.id.tvExpenseDate);
            holder.typeText = convertView.findViewById(R.id.tvExpenseType);
            holder.subTypeText = convertView.findViewById(R.id.tvExpenseSubType);
            holder.rejectButton = convertView.findViewById(R.id.tvRejectExpense);
            holder.approveButton = convertView.findViewById(R.id.tvApproveExpense);
            holder.approveEditLayout = convertView.findViewById(R.id.linLayApproveEdit);
            holder.rejectEditLayout = convertView.findViewById(R.id.linLayRejectEdit);

            convertView.setTag(holder);

        } else {
            //Get Actual Holder
            holder = (ExpenseViewHolder) convertView.getTag();
        }

        final LineItem item = lineItems.get(position);

        // The comments icon is shown only when hasAnyComments finds at least one non-empty comment
        // field.
        if (hasAnyComments(item)) {
            holder.commentsIcon.setVisibility(View.VISIBLE);
        } else {
            holder.commentsIcon.setVisibility(View.GONE);
        }

        //=============================Set Data
        //==========Amount Section
        holder.amountText.setText(String.format("$%s", item.getAmount()));
        // The amount above is only prefixed, so an amount of 12.5 shows as "$12.5". The amount and
        // date backgrounds are set to white on every bind, so a recycled card never keeps another
        // color.
        holder.amountText.setBackgroundColor(Color.parseColor("#ffffff"));

        // Date Text
        holder.dateText.setText(CommonUtils.formatTimestampToMonthDate(item.getDate()));
        holder.dateLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // The options icon is hidden on every card, whatever its status.
        holder.optionsIcon.setVisibility(View.GONE);
        // Lowercased once. The read-only branch below styles with contains("rejected"), while the
        // card click later needs an exact case-insensitive "rejected" or "approved" to pick a
        // status.
        String statusInput = item.getStatus().toLowerCase();

        // In PENDING mode the icon is always green, and the button styling comes from the item's
        // local manager decision, not from its server status.
        if (expenseStatus == ManagerExpenseStatus.PENDING) {
            updateActionButtons(position);

            holder.expenseTypeIcon.setImageResource(getGreenIconRes(item.getExpense_Type_ID()));

        } else {
            holder.actionsLayout.setVisibility(View.GONE);

            // Any status containing "rejected" gets the red strip and red icon; every other
            // status, including an empty one, is shown as approved in green.
            if (statusInput.contains("rejected")) {

                showRejectedStatus();

                holder.expenseTypeIcon.setImageResource(getRedIconRes(item.getExpense_Type_ID()));
            } else {

                showApprovedStatus();

                holder.expenseTypeIcon.setImageResource(getGreenIconRes(item.getExpense_Type_ID()));
            }
        }

        String expenseType = "";

        // With no expense item ID, the subtitle falls back to the main expense name (or "") and
        // the title to the expense type. With an ID, they use the trimmed expense type name and
        // the trimmed expense item. A null title shows the N/A string in both cases.
        if (TextUtils.isEmpty(item.getExpense_Item_Id())) {
            String mainExpense = item.getMain_expense();
            if (!TextUtils.isEmpty(mainExpense)) {
                expenseType = mainExpense;
            }

            holder.subTypeText.setText(expenseType);

            if (item.getExpense_type() == null) {
                holder.typeText.setText(R.string.na_text);
            } else {
                holder.typeText.setText(item.getExpense_type().trim());
            }
        } else {
            expenseType = item.getExpense_Type_Name().trim();

            if (TextUtils.isEmpty(expenseType)) {
                expenseType = "";
            }
            holder.subTypeText.setText(expenseType);

            if (item.getExpense_Item() == null) {
                holder.typeText.setText(R.string.na_text);
            } else {
                holder.typeText.setText(item.getExpense_Item().trim());
            }
        }

        //==============================Adapter Events==============================

        final String expenseType2 = expenseType;

        // Tapping the card opens the item's expense form read-only. It does nothing without a
        // connection, and missing data or any exception shows the same not-viewable toast.
        holder.llSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!CommonUtils.checkInternetConnection(context)) {
                        return;
                    }
                    // If validateData2 returns false, the form is never opened; the user gets only
                    // the toast and a debug log line.
                    if (!validateData2(item)) {
                        CommonUtils.showToast(context, context.getString(R.string.form_not_viewable));

                        Log.d(TAG, "Some important data not found during the form basic construction. Returning...");

                        return;
                    }

                    FormIntentData formIntentData = new FormIntentData();

                    // Mode
                    formIntentData.setMode("VIEW");

                    // The form activity class is chosen from the expense item ID, which
                    // validateData2 has already checked is non-empty.
                    Intent i = new Intent(context, ExpenseUtils.getFormClass(item.getExpense_Item_Id()));

                    //Set selected date
                    formIntentData.setSelectedDate(ManagerExpenseDetailsActivity.instance.getDateText());

                    //Selected Calendar Data
                    formIntentData.setCalendarDate(item.getDate());

                    //Expense Type
                    formIntentData.setExpenseType(expenseType2);

                    //Set Expense Item ID
                    formIntentData.setExpenseItemID(item.getExpense_Item_Id());

                    // The duplicate flag sent to the form is always false; the item's own
                    // isDuplicate value is only logged.
                    formIntentData.setIsLineItemDuplicate(false);

                    Log.d(TAG, "expense status: " + item.getStatus());

                    Log.d(TAG, "IsLineItemDuplicate: " + item.isDuplicate());

                    //Voucher ID
                    if (!TextUtils.isEmpty(resultData.getResult().getVou_Sr_No())) {
                        // The voucher number, and the main ID below, are put into FormIntentData
                        // only when non-empty; otherwise they are left unset.
                        formIntentData.setVoucherID(resultData.getResult().getVou_Sr_No());
                    }

                    //Main ID
                    String mainID = item.getMain_id();

                    Log.d(TAG, "============================\nGot MainID from server: " + mainID);

                    if (!TextUtils.isEmpty(mainID)) {
                        formIntentData.setMainID(mainID);
                    }

                    //Expense ID
                    formIntentData.setExpenseID(item.getID());

                    //Enter Reason
                    formIntentData.setExpenseReason(item.getExpense_reason().trim());

                    //Expense Type Name
                    formIntentData.setExpenseTypeName(item.getExpense_Type_Name());

                    //Expense Item Name
                    formIntentData.setExpenseItemName(item.getExpense_Item());

                    //Expense Type ID
                    formIntentData.setExpenseTypeID(item.getExpense_Type_ID());

                    //Manager Name
                    String managerName = ExpenseUtils.removeEmailDomain(resultData.getResult().getManager_EmailId());

                    // The manager name is the manager email with its domain removed. It is sent
                    // both inside FormIntentData and as the separate managerName extra.
                    formIntentData.setManagerName(managerName);

                    //Set as manager
                    formIntentData.setForManager(true);

                    // In PENDING mode the form gets the item's current local decision. Otherwise
                    // an exact match of "rejected" or "approved" picks the status, and any other
                    // text stays NONE.
                    ManagerExpenseStatus status = ManagerExpenseStatus.NONE;

                    if (expenseStatus == ManagerExpenseStatus.PENDING) {
                        status = item.getManagerExpenseStatusLocal();
                    } else {
                        if (statusInput.equalsIgnoreCase("rejected")) {
                            status = ManagerExpenseStatus.REJECTED;
                        } else if (statusInput.equalsIgnoreCase("approved")) {
                            status = ManagerExpenseStatus.APPROVED;
                        }
                    }

                    formIntentData.setManagerExpenseStatus(status);

                    //ManagerName Coming from Server
                    i.putExtra("managerName", managerName);

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    i.putExtra("formIntentData", formIntentData);

                    context.startActivity(i);
                } catch (Exception e) {
                    // Any exception while building the intent is logged and ends in the same toast
                    // as failed validation, for example trimming a null expense reason.
                    Log.e(TAG, e.getMessage(), e);

                    CommonUtils.showToast(context, context.getString(R.string.form_not_viewable));
                }
            }
        });

        // Comments
        holder.commentsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only this item's four comment fields into a fresh Result, so
                // ExpenseUtils.buildComments builds the list for this single line item.
                Result result = new Result();
                result.setManager_comments(item.getManager_comments());
                result.setExpenseAdmin_comments_for_employee(item.getExpenseAdmin_comments_for_employee());
                result.setExpenseAdmin_comments_for_flagged(item.getExpenseAdmin_comments_for_flagged());
                result.setExpenseAdmin_comments_for_manager(item.getExpenseAdmin_comments_for_manager());


                ArrayList<ExpenseComment> comments = ExpenseUtils.buildComments(result, true);

                Intent intent = new Intent(context, CommentsActivity.class);

                // The list travels as a parcelable extra, so the receiving screen has to read it
                // under this same key.
                intent.putParcelableArrayListExtra("ipc_key_expense_comments", comments);

                context.startActivity(intent);
            }
        });

        // Approve action
        holder.approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick approve opens no dialog. It clears any earlier manager comment, such as a
                // rejection reason, flags unsaved changes and rebinds the list. Tapping it when
                // the item is already approved does nothing.
                if (item.getManagerExpenseStatusLocal() != ManagerExpenseStatus.APPROVED) {
                    item.setManagerExpenseStatusLocal(ManagerExpenseStatus.APPROVED);
                    item.setManager_comments("");
                    ManagerExpenseDetailsActivity.hasUnsavedChanges = true;
                    notifyDataSetChanged();
                }
            }
        });

        // Approve Edit action
        holder.approveEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The approve edit area always opens the dialog prefilled with the current manager
                // comment, so an approval comment can be added or changed.
                showApproveDialog(item);
            }
        });

        // Reject action
        holder.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting always goes through the comment dialog, and only while the item is not
                // yet rejected; after that, edits go through the reject edit area.
                if (item.getManagerExpenseStatusLocal() != ManagerExpenseStatus.REJECTED) {
                    showRejectDialog(item);
                }
            }
        });

        // Reject Edit action
        holder.rejectEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reject edit area only acts when the local status is REJECTED, matching
                // showRejectedEditState, which is what makes it visible.
                if (item.getManagerExpenseStatusLocal() == ManagerExpenseStatus.REJECTED) {
                    showRejectDialog(item);
                }
            }
        });

        return convertView;
    }

    /**
     * Stops at the first missing value and returns false, so the card click refuses to open the
     * form. It checks the activity's selected date and the item's date, type name, item ID, ID,
     * item name and type ID.
     */
    private boolean validateData2(LineItem item) {

        //1. Validate Selected Date
        if (TextUtils.isEmpty(ManagerExpenseDetailsActivity.instance.getDateText())) {
            return false;
        }

        //2. Validate Date
        String itemDate = item.getDate();

        if (TextUtils.isEmpty(itemDate)) {
            return false;
        }

        //3. Expense Type
        String expenseType = item.getExpense_Type_Name().trim();
        if (TextUtils.isEmpty(expenseType)) {
            return false;
        }

        // 4. Expense Item ID
        String expenseItemID = item.getExpense_Item_Id();
        if (TextUtils.isEmpty(expenseItemID)) {
            return false;
        }

        // 5. Expense Status Check
        Log.d(TAG, "validateData(): " + item.getStatus());

        Log.d(TAG, "validateData(): " + item.getStatus());

        // The status check passes if either the voucher approval status or the item status is
        // non-empty, so it fails only when both are empty.
        if (TextUtils.isEmpty(resultData.getResult().getApproval_Status()) && TextUtils.isEmpty(item.getStatus())) {
            return false;
        }

        // 6. Validate Expense ID
        String expenseID = item.getID();
        if (TextUtils.isEmpty(expenseID)) {
            return false;
        }

        String expenseTypeName = item.getExpense_Type_Name();
        if (TextUtils.isEmpty(expenseTypeName)) {
            return false;
        }

        String expenseItemName = item.getExpense_Item();
        if (TextUtils.isEmpty(expenseItemName)) {
            return false;
        }

        String expenseTypeID = item.getExpense_Type_ID();
        if (TextUtils.isEmpty(expenseTypeID)) {
            return false;
        }

        return true;
    }

    /**
     * Expense type IDs "1" through "6" each map to their own green drawable; any other ID,
     * including "", gets the general green icon. Used for pending and approved rows and for the
     * approve dialog.
     */
    private int getGreenIconRes(String expenseTypeId) {
        switch (expenseTypeId) {
            case "1":
                return R.drawable.ic_green_meals_updated;
            case "2":
                return R.drawable.ic_green_airfare_updated;
            case "3":
                return R.drawable.ic_green_hotel_updated;
            case "4":
                return R.drawable.ic_green_misctransport_updated;
            case "5":
                return R.drawable.ic_green_others_updated;
            case "6":
                return R.drawable.ic_green_ittelephone_updated;
            default:
                return R.drawable.ic_general_expense_green;
        }
    }

    /**
     * Red counterpart of getGreenIconRes with the same ID mapping, used for rejected rows and the
     * reject dialog.
     */
    private int getRedIconRes(String expenseTypeId) {
        switch (expenseTypeId) {
            case "1":
                return R.drawable.ic_red_meals_updated;
            case "2":
                return R.drawable.ic_red_airfare_updated;
            case "3":
                return R.drawable.ic_red_hotel_updated;
            case "4":
                return R.drawable.ic_red_misctransport_updated;
            case "5":
                return R.drawable.ic_red_others_updated;
            case "6":
                return R.drawable.ic_red_ittelephone_updated;
            default:
                return R.drawable.ic_general_expense_red;
        }
    }

    /**
     * Returns true as soon as any of the three admin comments or the manager comment is non-empty;
     * TextUtils.isEmpty treats both null and "" as absent.
     */
    private boolean hasAnyComments(LineItem item) {
        String comment1 = item.getExpenseAdmin_comments_for_employee();
        String comment2 = item.getExpenseAdmin_comments_for_flagged();
        String comment3 = item.getExpenseAdmin_comments_for_manager();

        String managerComment = item.getManager_comments();

        if (!TextUtils.isEmpty(comment1)) {
            return true;
        }

        if (!TextUtils.isEmpty(comment2)) {
            return true;
        }

        if (!TextUtils.isEmpty(comment3)) {
            return true;
        }

        if (!TextUtils.isEmpty(managerComment)) {
            return true;
        }

        return false;
    }

    /**
     * Opens ManagerActionDialog for approval with the current manager comment prefilled. The item
     * changes only when onCommentSubmitted fires: it becomes APPROVED with the submitted comment,
     * unsaved changes are flagged and the list is rebound.
     */
    private void showApproveDialog(final LineItem item) {
        ManagerActionModel model = new ManagerActionModel();

        model.setLastComment(item.getManager_comments());
        model.setAction(0);
        model.setExpenseIcon(getGreenIconRes(item.getExpense_Type_ID()));

        model.setExpenseMainType(item.getExpense_Item());
        model.setExpenseSubType(item.getExpense_Type_Name());
        model.setAmount(item.getAmount());
        // The user ID shown in the dialog is the voucher's employee email with its domain removed;
        // the reject dialog uses the same value.
        model.setUserID(ExpenseUtils.removeEmailDomain(resultData.getResult().getEmail_Id()));
        model.setExpenseDate(CommonUtils.formatTimestampToMonthDate(item.getDate()));

        new ManagerActionDialog(context, model, new ManagerActionDialog.CommentListener() {
            @Override
            public void onCommentSubmitted(String comment) {
                Log.d(TAG, "Got the comment for Approve Expense: " + comment);

                item.setManagerExpenseStatusLocal(ManagerExpenseStatus.APPROVED);
                item.setManager_comments(comment);

                ManagerExpenseDetailsActivity.hasUnsavedChanges = true;

                notifyDataSetChanged();
            }
        }).show();
    }

    private void showRejectDialog(final LineItem item) {
        ManagerActionModel model = new ManagerActionModel();
        // The previous comment is prefilled only when the item is already rejected. For example,
        // an item approved with "ok" opens the reject dialog with an empty comment.
        String or = item.getManagerExpenseStatusLocal() == ManagerExpenseStatus.REJECTED ?
                item.getManager_comments() : "";
        model.setLastComment(or);
        model.setAction(1);
        model.setExpenseIcon(getRedIconRes(item.getExpense_Type_ID()));
        model.setExpenseMainType(item.getExpense_Item());
        model.setExpenseSubType(item.getExpense_Type_Name());
        model.setAmount(item.getAmount());
        model.setUserID(ExpenseUtils.removeEmailDomain(resultData.getResult().getEmail_Id()));
        model.setExpenseDate(CommonUtils.formatTimestampToMonthDate(item.getDate()));

        // Same flow as the approve dialog, but a submitted comment sets the item to REJECTED.
        new ManagerActionDialog(context, model, new ManagerActionDialog.CommentListener() {
            @Override
            public void onCommentSubmitted(String comment) {
                Log.d(TAG, "Got the comment for Reject Expense: " + comment);

                item.setManagerExpenseStatusLocal(ManagerExpenseStatus.REJECTED);
                item.setManager_comments(comment);

                ManagerExpenseDetailsActivity.hasUnsavedChanges = true;

                notifyDataSetChanged();
            }
        }).show();
    }

    /**
     * Pending-mode styling: shows the approve/reject bar and hides the status strip, then
     * highlights the button for the item's local decision. When neither decision is set, neither
     * edit-state helper runs.
     */
    private void updateActionButtons(int position) {
        holder.actionsLayout.setVisibility(View.VISIBLE);
        holder.statusStrip.setVisibility(View.GONE);

        if (lineItems.get(position).getManagerExpenseStatusLocal() == ManagerExpenseStatus.REJECTED) {
            showRejectedEditState();
        } else if (lineItems.get(position).getManagerExpenseStatusLocal() == ManagerExpenseStatus.APPROVED) {
            showApprovedEditState();
        }
    }

    /**
     * Read-only approved look: hides the action bar and shows the green strip with the approved
     * text and icon.
     */
    private void showApprovedStatus() {
        holder.actionsLayout.setVisibility(View.GONE);
        holder.statusStrip.setVisibility(View.VISIBLE);

        holder.approvalStatusText.setText(R.string.expense_approved);

        holder.statusStrip.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        holder.statusIcon.setImageResource(R.drawable.ic_manager_expenseapproved);
    }

    /**
     * Approved edit state: a filled approve button with an icon, a plain white reject button, and
     * only the approve edit area visible so the comment can be changed.
     */
    private void showApprovedEditState() {
        holder.rejectEditLayout.setVisibility(View.GONE);
        holder.approveEditLayout.setVisibility(View.VISIBLE);

        holder.approveButton.setBackgroundColor(context.getResources().getColor(R.color.colorApproved));
        holder.approveButton.setTextColor(context.getResources().getColor(R.color.white));
        holder.approveButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_manager_expenseapproved), null, null, null);

        holder.rejectButton.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.rejectButton.setTextColor(context.getResources().getColor(R.color.colorRejected));
        holder.rejectButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Read-only rejected look: hides the action bar and shows the rejected-colored strip with the
     * rejected text and icon.
     */
    private void showRejectedStatus() {
        holder.actionsLayout.setVisibility(View.GONE);
        holder.statusStrip.setVisibility(View.VISIBLE);

        holder.approvalStatusText.setText(R.string.expense_rejected);

        holder.statusStrip.setBackgroundColor(context.getResources().getColor(R.color.rejected_color));
        holder.statusIcon.setImageResource(R.drawable.ic_manager_expenserejected);
    }

    /**
     * Mirror of showApprovedEditState: a filled reject button with an icon, a plain white approve
     * button, and only the reject edit area visible.
     */
    private void showRejectedEditState() {
        holder.rejectEditLayout.setVisibility(View.VISIBLE);
        holder.approveEditLayout.setVisibility(View.GONE);

        holder.approveButton.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.approveButton.setTextColor(context.getResources().getColor(R.color.colorApproved));
        holder.approveButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        holder.rejectButton.setBackgroundColor(context.getResources().getColor(R.color.colorRejected));
        holder.rejectButton.setTextColor(context.getResources().getColor(R.color.white));
        holder.rejectButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_manager_expenserejected), null, null, null);
    }

    //============================ViewHolder
    public class ExpenseViewHolder {
        /**
         * Views of one card, looked up once when the card is inflated and reused whenever it is
         * recycled.
         */
        private LinearLayout llSelection, dateLayout, approveEditLayout, rejectEditLayout;
        private AppCompatImageView expenseTypeIcon, optionsIcon;
        private View commentsIcon, actionsLayout, statusStrip;
        private ImageView statusIcon;
        private TextView approvalStatusText;
        private MyTextView amountText, dateText, typeText, subTypeText;
        private TextView rejectButton, approveButton;
    }

}
