/*
 * Static helpers for expense screens: they build titled comment entries from a Result, turn status
 * text into a ManagerExpenseStatus, and map that status to drawable and color resources. They also
 * pick a form class from an expense type id, format amounts, hide the keyboard and read the device
 * id. A single progress dialog is held in shared static state: showProgressDialog replaces it and
 * dismissProgressDialog closes it.
 */
package com.mivaren.collpay.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivaren.collpay.R;
import com.mivaren.collpay.form.Air;
import com.mivaren.collpay.form.Hotel;
import com.mivaren.collpay.form.ItCharges;
import com.mivaren.collpay.form.Meals;
import com.mivaren.collpay.form.Mileage;
import com.mivaren.collpay.form.Other;
import com.mivaren.collpay.form.Transportation;
import com.mivaren.collpay.models.ExpenseComment;
import com.mivaren.collpay.models.ManagerExpenseStatus;
import com.mivaren.collpay.models.Result;

import java.util.ArrayList;
import java.util.Locale;

public class ExpenseUtils {

    /**
     * Holds the last dialog created by showProgressDialog. It is not cleared after cancel, so the
     * isShowing check is what stops a second cancel.
     */
    private static ProgressDialog progressDialog;

    /**
     * Entries are added in a fixed order: employee, exception approver, approving manager, then
     * manager comments. Empty or null fields are skipped, so the list may be empty but is never
     * null.
     */
    public static ArrayList<ExpenseComment> buildComments(Result result, boolean shouldShowManagerCommentFlag) {

        ArrayList<ExpenseComment> comments = new ArrayList<>();

        if (!TextUtils.isEmpty(result.getExpenseAdmin_comments_for_employee())) {
            ExpenseComment comment = new ExpenseComment();
            comment.setCommentTitle("Comments for Employee");
            comment.setCommentDesc(result.getExpenseAdmin_comments_for_employee());
            comments.add(comment);
        }

        if (!TextUtils.isEmpty(result.getExpenseAdmin_comments_for_flagged())) {
            ExpenseComment comment = new ExpenseComment();
            comment.setCommentTitle("Comments for Exception Approver");
            comment.setCommentDesc(result.getExpenseAdmin_comments_for_flagged());
            comments.add(comment);
        }

        // The admin's note for the approving manager is shown only when the caller asks for it,
        // even if the text exists.
        if (shouldShowManagerCommentFlag && !TextUtils.isEmpty(result.getExpenseAdmin_comments_for_manager())) {
            ExpenseComment comment = new ExpenseComment();
            comment.setCommentTitle("Comments for Approving Manager");
            comment.setCommentDesc(result.getExpenseAdmin_comments_for_manager());
            comments.add(comment);
        }

        if (!TextUtils.isEmpty(result.getManager_comments())) {
            ExpenseComment comment = new ExpenseComment();
            comment.setCommentTitle("Manager Comments");
            comment.setCommentDesc(result.getManager_comments());
            comments.add(comment);
        }

        return comments;
    }

    /**
     * A non-null status is required, since a switch on a null enum throws NullPointerException.
     * Any value other than APPROVED or REJECTED, such as PENDING, gets the pending icon.
     */
    public static int getStatusIcon(ManagerExpenseStatus status) {
        switch (status) {
            case APPROVED:
                return R.drawable.ic_approved_updated;
            case REJECTED:
                return R.drawable.ic_rejected_updated;
            default:
                return R.drawable.ic_manager_pending;
        }
    }

    /**
     * Uses the same mapping as getStatusIcon, with orange as the fallback for every other status.
     */
    public static int getStatusColor(ManagerExpenseStatus status) {
        switch (status) {
            case APPROVED:
                return R.color.colorApproved;
            case REJECTED:
                return R.color.colorRejected;
            default:
                return R.color.colorOrange;
        }
    }

    /**
     * typeId must be non-null. Ids with no case fall back to Other; for example "15" gives
     * Transportation and "99" gives Other.
     */
    public static Class getFormClass(String typeId) {
        Class destinationClass;
        switch (typeId) {
            case "9":
            case "10":
                destinationClass = Air.class;
                break;
            case "11":
                destinationClass = Hotel.class;
                break;
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
            case "18":
                destinationClass = Transportation.class;
                break;

            case "12":
                destinationClass = Mileage.class;
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
                destinationClass = Meals.class;
                break;
            case "39":
            case "40":
            case "41":
            case "42":
            case "43":
                destinationClass = ItCharges.class;
                break;
            default:
                destinationClass = Other.class;
        }
        return destinationClass;
    }

    /**
     * Null or empty input gives "". Text that does not parse is returned unchanged.
     */
    public static String formatAmount(String amount) {
        String formattedString = "";

        if (!TextUtils.isEmpty(amount)) {
            try {
                Float floatAmount = Float.parseFloat(amount);
                // The default locale sets the decimal mark, so "12.5" becomes "12.50", or "12,50"
                // where a comma is the separator.
                formattedString = String.format(Locale.getDefault(), "%.2f", floatAmount);
            } catch (Exception e) {
                Log.d("Utils", "Un parsable amount.");
                return amount;
            }
        }

        return formattedString;

    }

    /**
     * Matching ignores case, so "Approved By Approving Manager" gives APPROVED. Admin-flagged,
     * admin-approved and unknown texts all give PENDING. A null status throws.
     */
    public static ManagerExpenseStatus parseExpenseStatus(String status) {
        ManagerExpenseStatus expenseStatus;
        switch (status.toLowerCase()) {
            case "approved by approving manager":
                expenseStatus = ManagerExpenseStatus.APPROVED;
                break;
            case "rejected by approving manager":
                expenseStatus = ManagerExpenseStatus.REJECTED;
                break;
            case "flagged by expense admin":
            case "approved by expense admin":
                expenseStatus = ManagerExpenseStatus.PENDING;
                break;
            default:
                expenseStatus = ManagerExpenseStatus.PENDING;
                break;
        }
        return expenseStatus;
    }

    public static String removeEmailDomain(String email) {
        // Trims surrounding spaces, then removes every occurrence of the fixed domain suffix.
        // Addresses in other domains are returned trimmed but otherwise unchanged.
        return email.trim().replace("@corp.example", "");
    }

    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // If the lookup throws, the empty string set above is returned instead.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

    public static void hideKeyboard(Context context, View view) {
        //Hide the keypad
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The view's window token tells the input manager which window's keyboard to hide. The
        // flags value of 0 requests no extra behavior.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            try {
                // Any exception from cancel is logged and swallowed, so callers can call this
                // method without their own checks.
                progressDialog.cancel();
            } catch (Exception e) {
                Log.e("Utils", "Error while hiding dialog: ", e);
            }
        }
    }

    public static void showProgressDialog(Context context, String message) {
        // Closes any earlier dialog first, so the static field never loses track of a dialog that
        // is still showing.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        // The user cannot dismiss this dialog; it stays up until dismissProgressDialog is called.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

}
