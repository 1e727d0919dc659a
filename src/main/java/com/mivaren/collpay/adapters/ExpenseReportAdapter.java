/*
 * Renders an expense report's line items as cards and drives the per-row actions: opening a line
 * in a form, duplicating it and deleting it on the server. getView fills each card from its
 * LineItem and the report-level response, choosing red or green type icons, the rejection banner
 * and whether the options icon shows. Tapping a card validates the line, picks view, update or
 * clone mode and starts a form activity carrying a FormIntentData. The options icon opens a popup
 * menu whose delete path calls the API asynchronously, then restarts or finishes the hosting
 * ExpenseDetailsActivity, which the context must be.
 */
package com.mivaren.collpay.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.form.CommonForm;
import com.mivaren.collpay.models.DeleteLine;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyTextView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExpenseReportAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LineItem> lineItems = null;
    /**
     * Report-level result shared by all rows. Its status, approval status, voucher number and
     * manager email drive row styling and the data sent to forms.
     */
    private ResponseResultObject response;
    /**
     * Used only to scroll to the top after a duplicate is inserted; while it is null that scroll
     * is skipped.
     */
    private ListView listView; // Reference to the ListView

    /**
     * Adapter-wide flag set during getView when any line is a duplicate. Nothing here sets it back
     * to false, so once a duplicate appears it hides the options icon on every row and makes
     * editable taps open in clone mode.
     */
    private boolean hasDuplicates;


    /**
     * Holder of the row most recently bound. setGreenTypeIcon and setRedTypeIcon write through it,
     * so they act on the right card only while getView is binding that row.
     */
    private ExpenseViewHolder viewHolder;

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * The list is kept by reference and duplicateLine inserts into it, so the caller's list grows
     * as well.
     */
    public ExpenseReportAdapter(Context context, List<LineItem> lineItems, ResponseResultObject response) {
        this.context = context;
        this.lineItems = lineItems;
        this.response = response;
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
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expense_detail_expenses_card, parent, false);
            viewHolder = new ExpenseViewHolder();

            // get children from view
            viewHolder.selectionLayout = convertView.findViewById(R.id.llExpenseSelection);
            viewHolder.dateLayout = convertView.findViewById(R.id.dateLayout);
            viewHolder.rejectedSection = convertView.findViewById(R.id.llRejectedSection);
            viewHolder.typeIcon = convertView.findViewById(R.id.mv_expenseType);
            viewHolder.optionsIcon = convertView.findViewById(R.id.ivExpenseOptions);
            viewHolder.messageIcon = convertView.findViewById(R.id.ivMsg);
            viewHolder.amountText = convertView.findViewById(R.id.tvExpenseAmount);
            viewHolder.dateText = convertView.findViewById(R.id.tvExpenseDate);
            viewHolder.typeText = convertView.findViewById(R.id.tvExpenseType);
            viewHolder.subTypeText = convertView.findViewById(R.id.tvExpenseSubType);
            viewHolder.rejectReasonText = convertView.findViewById(R.id.tvRejectReason);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ExpenseViewHolder) convertView.getTag();
        }

        LineItem lineItem = lineItems.get(position);


        // Check for duplicate items
        for (int i = 0; i < lineItems.size(); i++) {
            if (lineItems.get(i).isDuplicate()) {
                hasDuplicates = true;
            }
        }

        // The message icon appears when any of the three admin comment fields has text.
        if (hasAdminComments(lineItem)) {
            viewHolder.messageIcon.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.messageIcon.setVisibility(View.GONE);
        }

        String lineBackgroundColor = "";

        // A duplicate placeholder shows the empty-amount and empty-date strings on a distinct
        // background color. Other rows show "$" plus the amount and a formatted date. The chosen
        // color is applied to both the amount text and the date layout.
        if (lineItem.isDuplicate() == true) {
            viewHolder.amountText.setText(context.getString(R.string.empty_amount));
            lineBackgroundColor = "#ffedb6";
            viewHolder.amountText.setBackgroundColor(Color.parseColor(lineBackgroundColor));
            viewHolder.dateText.setText(context.getString(R.string.empty_date));
        }
        else {
            viewHolder.amountText.setText(String.format("$%s", lineItem.getAmount()));
            lineBackgroundColor = "#ffffff";
            viewHolder.amountText.setBackgroundColor(Color.parseColor(lineBackgroundColor));
            viewHolder.dateText.setText(CommonUtils.formatTimestampToMonthDate(lineItem.getDate()));
        }
        viewHolder.dateLayout.setBackgroundColor(Color.parseColor(lineBackgroundColor));

        // Rejected styling needs both a report that is not submitted and a line status containing
        // "rejected" in any case. For example, report "draft" with line "Rejected" gets the red
        // icon and banner. A submitted report always takes the green branch with options hidden.
        if (!response.getResult().getStatus().equalsIgnoreCase("submitted") && lineItem.getStatus().toLowerCase().contains("rejected")) {
            setRedTypeIcon(lineItem.getExpense_Type_ID());
            viewHolder.rejectedSection.setVisibility(View.VISIBLE);


            if (hasDuplicates) {
                viewHolder.optionsIcon.setVisibility(View.GONE);
            }
            else {
                viewHolder.optionsIcon.setVisibility(View.VISIBLE);
            }

            // set reject reason
            viewHolder.rejectReasonText.setText("( " + lineItem.getStatus().trim() + " )");
        }
        else {
            setGreenTypeIcon(lineItem.getExpense_Type_ID());
            viewHolder.rejectedSection.setVisibility(View.GONE);
            viewHolder.optionsIcon.setVisibility(View.GONE);
        }


        // Lines whose local type is draft get the options icon back even outside the rejected
        // branch, again unless duplicates exist.
        if (lineItem.getExpenseTypeLocal().equalsIgnoreCase("draft")) {
            if (hasDuplicates) {
                viewHolder.optionsIcon.setVisibility(View.GONE);
            }
            else {
                viewHolder.optionsIcon.setVisibility(View.VISIBLE);
            }
        }

        // Lines with an item id show the type name over the item name, while lines without one use
        // main_expense and expense_type. A null name shows the na_text resource. The heading
        // chosen here is kept as finalExpenseType for the form.
        String expenseType = "";
        if (!TextUtils.isEmpty(lineItem.getExpense_Item_Id())) {
            expenseType = lineItem.getExpense_Type_Name().trim(); // General Name
            if (TextUtils.isEmpty(expenseType)) {
                expenseType = "";
            }
            viewHolder.subTypeText.setText(expenseType); // type Title
            if (lineItem.getExpense_Item() == null) {
                viewHolder.typeText.setText(R.string.na_text);
            }
            else {
                viewHolder.typeText.setText(lineItem.getExpense_Item().trim());
            }
        }
        else {
            String mainExpenseText = lineItem.getMain_expense();
            if (TextUtils.isEmpty(mainExpenseText)) {
                mainExpenseText = "";
            }
            expenseType = mainExpenseText;
            viewHolder.subTypeText.setText(mainExpenseText);
            if (lineItem.getExpense_type() == null) {
                viewHolder.typeText.setText(R.string.na_text);
            }
            else {
                viewHolder.typeText.setText(lineItem.getExpense_type().trim());
            }
        }

        final String finalExpenseType = expenseType;
        // The lambda captures this row's lineItem, and each bind replaces the previous listener,
        // so a recycled card opens the item it currently shows. Any exception, such as one from a
        // null field, is caught below and ends in the same toast as a failed validation.
        viewHolder.selectionLayout.setOnClickListener(v -> {
            try {

                if (!CommonUtils.checkInternetConnection(context)) {
                    return;
                }

                if (validateItem(lineItem) == false) {
                    CommonUtils.showToast(context, context.getString(R.string.form_not_viewable));
                    Log.d("ListExpenseReportADP", "Some important data not found during the form basic construction. Returning...");
                    return;
                }

                FormIntentData formIntentData = new FormIntentData();
                String expenseStatus = lineItem.getStatus();
                String mode = "VIEW";
                // Mode starts as UPDATE only for a line status that is exactly draft or rejected,
                // ignoring case, and a submitted report then forces VIEW. For example, report
                // "saved" with line "Rejected" stays UPDATE, while report "Submitted" with line
                // "draft" becomes VIEW.
                if (expenseStatus.equalsIgnoreCase("draft") || expenseStatus.equalsIgnoreCase("rejected")) {
                    mode = "UPDATE";
                }

                Intent intent;

                if (response.getResult().getStatus().equalsIgnoreCase("submitted")) {
                    mode = "VIEW";
                }
                // View mode opens the form class that ExpenseUtils maps from the item id. Editable
                // modes always open CommonForm, in CLONE mode when any duplicate exists in the
                // list and in UPDATE mode otherwise.
                if (mode.equalsIgnoreCase("VIEW")) {
                    formIntentData.setMode("VIEW");
                    intent = new Intent(context, ExpenseUtils.getFormClass(lineItem.getExpense_Item_Id()));
                }
                else {
                    intent = new Intent(context, CommonForm.class);
                    // case of duplication
                    String modeIfDuplicated = "";
                    if (hasDuplicates) {
                        modeIfDuplicated = "CLONE";
                        formIntentData.setMode(modeIfDuplicated);
                    }
                    else {
                        modeIfDuplicated = "UPDATE";
                        formIntentData.setMode(modeIfDuplicated);
                    }
                }

                // Requires ExpenseDetailsActivity.instance to be set; validateItem has already
                // checked that its date text is not empty.
                formIntentData.setSelectedDate(ExpenseDetailsActivity.instance.getDateText());
                formIntentData.setCalendarDate(lineItem.getDate());
                formIntentData.setExpenseType(finalExpenseType);
                formIntentData.setExpenseItemID(lineItem.getExpense_Item_Id());
                formIntentData.setIsLineItemDuplicate(lineItem.isDuplicate());

                Log.d("ListExpenseReportADP", "expense status: " + lineItem.getStatus());
                Log.d("ListExpenseReportADP", "IsLineItemDuplicate: " + lineItem.isDuplicate());


                // A non-empty report approval status overrides the line's own status as the status
                // passed to the form.
                if (response.getResult().getApproval_Status().isEmpty()) {
                    formIntentData.setExpenseStatus(lineItem.getStatus());
                }
                else {
                    formIntentData.setExpenseStatus(response.getResult().getApproval_Status());
                }
                if (!TextUtils.isEmpty(response.getResult().getVou_Sr_No())) {
                    formIntentData.setVoucherID(response.getResult().getVou_Sr_No());
                }

                // Main id and voucher are set only when present, leaving the form's defaults
                // otherwise; duplicated lines carry main id "0".
                final String mainId = lineItem.getMain_id();
                Log.d("ListExpenseReportADP", "============================\nGot MainID from server: " + mainId);
                if (!TextUtils.isEmpty(mainId)) {
                    formIntentData.setMainID(mainId);
                }

                formIntentData.setExpenseID(lineItem.getID());
                formIntentData.setExpenseReason(lineItem.getExpense_reason().trim());
                formIntentData.setExpenseTypeName(lineItem.getExpense_Type_Name());
                formIntentData.setExpenseItemName(lineItem.getExpense_Item());
                formIntentData.setExpenseTypeID(lineItem.getExpense_Type_ID());

                // get manager's name
                String managerEmailId = response.getResult().getManager_EmailId();
                // The manager name is the email with a fixed domain suffix removed and then
                // trimmed, so an address with any other domain passes through whole. The name goes
                // both into FormIntentData and into a separate extra.
                String managerName = managerEmailId.replace("@company.example", "").trim();
                formIntentData.setManagerName(managerName);

                intent.putExtra("managerName", managerName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("formIntentData", formIntentData);
                context.startActivity(intent);
            }
            catch (Exception e) {
                Log.e("ListExpenseReportADP", "setOnClickListener :" + e.getMessage(), e);
                CommonUtils.showToast(context, context.getString(R.string.form_not_viewable));
            }
        });

        viewHolder.optionsIcon.setTag(position);
        viewHolder.optionsIcon.setOnClickListener(view -> showItemMenu(view, (int) view.getTag()));
        return convertView;
    }


    /**
     * Returns true at the first non-empty comment among employee, flagged and manager; null and
     * empty both count as no comment.
     */
    private boolean hasAdminComments(final LineItem lineItem) {

        String adminCommentsForEmployee = lineItem.getExpenseAdmin_comments_for_employee();
        String adminCommentsForFlagged = lineItem.getExpenseAdmin_comments_for_flagged();
        String adminCommentsForManager = lineItem.getExpenseAdmin_comments_for_manager();

        if (adminCommentsForEmployee != null && !TextUtils.isEmpty(adminCommentsForEmployee)) {
            return true;
        }
        if (adminCommentsForFlagged != null && !TextUtils.isEmpty(adminCommentsForFlagged)) {
            return true;
        }
        if (adminCommentsForManager != null && !TextUtils.isEmpty(adminCommentsForManager)) {
            return true;
        }
        return false;
    }

    /**
     * The report counts as rejected when its approval status equals "rejected" ignoring case, or
     * failing that when its status contains "rejected". The second check is case-sensitive, so a
     * status of "Rejected" alone does not match it.
     */
    private boolean isRejected() {
        String approvalStatus = response.getResult().getApproval_Status();
        boolean status = false;

        if (!approvalStatus.isEmpty() && approvalStatus.equalsIgnoreCase("rejected")) {
            status = true;
        }
        if (!status) {
            status = response.getResult().getStatus().contains("rejected");
        }

        return status;
    }

    /**
     * Set green icon according to the type of expense.
     *
     * @param typeID Expense Type ID
     */
    private void setGreenTypeIcon(String typeID) {
        // Ids "1" to "6" get their own green icon, and any other id uses the general expense icon.
        switch (typeID) {
            case "1":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_green_meals_updated);
                break;
            case "2":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_green_airfare_updated);
                break;
            case "3":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_green_hotel_updated);
                break;
            case "4":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_green_misctransport_updated);
                break;
            case "5":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_green_others_updated);
                break;
            case "6":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_green_ittelephone_updated);
                break;
            default:
                viewHolder.typeIcon.setImageResource(R.drawable.ic_general_expense_green);
                break;
        }
    }

    /**
     * Set Red icon according to the type of expense.
     *
     * @param typeID Expense Type ID
     */
    private void setRedTypeIcon(String typeID) {
        // Mirrors setGreenTypeIcon with red icons, using the general red icon for any id outside
        // "1" to "6".
        switch (typeID) {
            case "1":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_red_meals_updated);
                break;
            case "2":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_red_airfare_updated);
                break;
            case "3":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_red_hotel_updated);
                break;
            case "4":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_red_misctransport_updated);
                break;
            case "5":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_red_others_updated);
                break;
            case "6":
                viewHolder.typeIcon.setImageResource(R.drawable.ic_red_ittelephone_updated);
                break;
            default:
                viewHolder.typeIcon.setImageResource(R.drawable.ic_general_expense_red);
                break;
        }
    }


    /**
     * Deletion happens only from the positive button; the negative button just closes the dialog.
     */
    private void confirmDelete(int position) {

        new AlertDialog.Builder(context)
                .setMessage(R.string.deteleLineItem)
                .setPositiveButton(android.R.string.yes, (DialogInterface.OnClickListener) (dialog, which) -> deleteLine(position))
                .setNegativeButton(android.R.string.no, (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss()).show();

    }


    /**
     * Both buttons only close the dialog, so nothing is deleted from this path.
     */
    private void showAtLeastOneDialog() {

        new AlertDialog.Builder(context)
                .setMessage(R.string.AtleastOneLineItem)
                .setPositiveButton(android.R.string.yes, (DialogInterface.OnClickListener) (dialog, which) -> {
                    // do nothing
                })
                .setNegativeButton(android.R.string.no, (DialogInterface.OnClickListener) (dialog, which) -> {
                    dialog.dismiss();
                }).show();

    }

    /**
     * Returns quietly without a connection. The progress dialog shown next is dismissed by
     * whichever of handleDeleteResponse or handleError runs. The voucher number is sent only for
     * lines whose local type is not draft.
     */
    private void deleteLine(int position) {
        if (!CommonUtils.checkInternetConnection(context)) {
            return;
        }
        ExpenseUtils.showProgressDialog(context, context.getString(R.string.deleting));
        DeleteLine deleteDate = new DeleteLine();
        if (!lineItems.get(position).getExpenseTypeLocal().equalsIgnoreCase("draft")) {
            deleteDate.setVou_sr_no(response.getResult().getVou_Sr_No());
        }
        deleteDate.setMain_expense(lineItems.get(position).getMain_expense().trim());
        deleteDate.setUserid(SessionManager.getInstance(context).getUserId());
        deleteDate.setExp_id(lineItems.get(position).getID().trim());
        ExpenseApi expenseApi = RetrofitClient.createApi(context);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        // The request runs on the io scheduler and its result or error is delivered on the main
        // thread, where the handlers touch dialogs and the activity.
        compositeDisposable.add(expenseApi.deleteLineItem(deleteDate)
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(ExpenseReportAdapter.this::handleDeleteResponse, ExpenseReportAdapter.this::handleError));
    }


    /**
     * A false result only dismisses the dialog. On success the local list is left unchanged and
     * the activity is restarted on tab 0 to reload. The exception is a report that is not rejected
     * and still lists one line, the one just deleted; there the activity is finished. finally
     * dismisses the dialog even if a cast or call throws.
     */
    private void handleDeleteResponse(ResponseResultBoolean responseResultBoolean) {
        try {
            if (responseResultBoolean.getResult()) {
                CommonUtils.showToast(context, context.getString(R.string.expense_deleted));
                if (isRejected()) {
                    ((ExpenseDetailsActivity) context).restartWithTab(0);
                }
                else if (lineItems.size() == 1) {
                    ((ExpenseDetailsActivity) context).finish();
                }
                else {
                    ((ExpenseDetailsActivity) context).restartWithTab(0);
                }
            }
        }
        catch (Exception e) {
            Log.e("ListExpenseReportADP", "handleDeleteResponse(): " + e.getMessage(), e);
        }
        finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }


    /**
     * Dismisses the progress dialog before passing the error to the application-wide handler.
     */
    private void handleError(Throwable error) {
        ExpenseUtils.dismissProgressDialog();
        Log.e("ListExpenseReportADP", "handleError(): " + error.getMessage(), error);
        ExpenseApplication app = (ExpenseApplication) context.getApplicationContext();
        app.handleError(error);
    }


    /**
     * Builds a placeholder that copies the source's date, ids, names, reason and types but not its
     * amount, marked duplicate with status draft and main id "0", and inserts it at index 0. Every
     * later position shifts by one. The next bind sets hasDuplicates, which hides options icons
     * and switches editable taps to clone mode.
     */
    private void duplicateLine(int position) {

        LineItem listItemOne = lineItems.get(position);
        LineItem emptyLine = new LineItem();
        emptyLine.setDuplicate(true);
        emptyLine.setDate(listItemOne.getDate());
        emptyLine.setExpense_Item_Id(listItemOne.getExpense_Item_Id());
        emptyLine.setExpense_Item(listItemOne.getExpense_Item());
        emptyLine.setStatus("draft");
        emptyLine.setID(listItemOne.getID());
        emptyLine.setMain_id("0");// pass zero, this is a new entry
        emptyLine.setExpense_reason(listItemOne.getExpense_reason());
        emptyLine.setExpense_Type_ID(listItemOne.getExpense_Type_ID());
        emptyLine.setExpenseTypeLocal(listItemOne.getExpenseTypeLocal());
        emptyLine.setExpense_Type_Name(listItemOne.getExpense_Type_Name());
        emptyLine.setExpense_Item_Name(listItemOne.getExpense_Item_Name());


        lineItems.add(0, emptyLine);
        notifyDataSetChanged(); // notify data

        if (listView != null) {
            listView.setSelection(0); // scroll to first item
        }
    }

    /**
     * Returns false at the first missing piece: the activity's date text, the line's date, trimmed
     * type name or item id, a status from either the report approval or the line, then the line
     * id, item name or type id. Only when all are present does the click handler build the form
     * intent.
     */
    private boolean validateItem(final LineItem lineItem) {

        if (TextUtils.isEmpty(ExpenseDetailsActivity.instance.getDateText())) {
            return false;
        }
        if (TextUtils.isEmpty(lineItem.getDate())) {
            return false;
        }
        if (TextUtils.isEmpty(lineItem.getExpense_Type_Name().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(lineItem.getExpense_Item_Id())) {
            return false;
        }

        Log.d("ListExpenseReportADP", "validateData(): " + lineItem.getStatus());
        Log.d("ListExpenseReportADP", "validateData(): " + lineItem.getStatus());

        if (TextUtils.isEmpty(response.getResult().getApproval_Status()) &&
                TextUtils.isEmpty(lineItem.getStatus())) {
            return false;
        }


        if (TextUtils.isEmpty(lineItem.getID())) {
            return false;
        }
        if (TextUtils.isEmpty(lineItem.getExpense_Type_Name())) {
            return false;
        }
        if (TextUtils.isEmpty(lineItem.getExpense_Item())) {
            return false;
        }
        if (TextUtils.isEmpty(lineItem.getExpense_Type_ID())) {
            return false;
        }

        return true;
    }

    public class ExpenseViewHolder {
        private LinearLayout dateLayout;
        private View selectionLayout;
        private View rejectedSection;
        private AppCompatImageView typeIcon;
        private AppCompatImageView messageIcon;
        private AppCompatImageView optionsIcon;
        private MyTextView amountText;
        private MyTextView typeText;
        private MyTextView subTypeText;
        private MyTextView dateText;
        private MyTextView rejectReasonText;
    }

    /**
     * The menu is shown through MenuPopupHelper so its icons are forced visible, and item clicks
     * go to the listener set on the popup.
     */
    public void showItemMenu(View view, int position) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.menu_expense_details, popup.getMenu());
        MenuPopupHelper menuPopupHelper = new MenuPopupHelper(context, (MenuBuilder) popup.getMenu(), view);
        menuPopupHelper.setForceShowIcon(true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.menuDuplicate:
                        duplicateLine(position);
                        break;
                    case R.id.menuDelete:
                        // Deleting the only line of a rejected report is refused with a notice;
                        // every other delete asks for confirmation first. The position comes from
                        // the options icon's tag set in getView.
                        if (isRejected() && lineItems.size() == 1) {
                            showAtLeastOneDialog();
                        }
                        else {
                            confirmDelete(position);
                        }
                        break;
                }

                return true;
            }
        });

        menuPopupHelper.show();

    }
}
