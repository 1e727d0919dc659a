/*
 * Shows one expense's user, amount, date, types and icon in a dialog with a comment box, and
 * reports the comment when the manager confirms. The model's action code decides the mode: action
 * 1 restyles the dialog as a rejection and refuses an empty comment, while other codes accept any
 * comment, even an empty one. On Done the trimmed text goes to the CommentListener, the keyboard
 * is hidden and the dialog is cancelled; Cancel just closes it.
 */
package com.mivaren.collpay.managerflow;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.ManagerActionModel;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;

class ManagerActionDialog extends Dialog {


    private Context context;
    private ManagerActionModel actionModel;
    private CommentListener listener;

    ManagerActionDialog(Context ctx, ManagerActionModel model, CommentListener listener) {
        super(ctx, R.style.ActivityDialogTheme);
        this.context = ctx;
        this.actionModel = model;
        this.listener = listener;
        // The layout must be set before populateViews, because every findViewById there looks
        // inside it.
        setContentView(R.layout.dialog_manager_action_on_expense_layout);
        populateViews();
    }

    private void populateViews() {
        ((TextView) findViewById(R.id.tv_user_id)).setText(actionModel.getUserID());
        TextView amount = findViewById(R.id.tv_expense_amount);
        // The amount is inserted as text after a dollar sign with no rounding, so a value of 42.5
        // shows as $42.5.
        amount.setText(String.format("$%s", actionModel.getAmount()));
        ((TextView) findViewById(R.id.tv_expense_date)).setText(actionModel.getExpenseDate());
        ((TextView) findViewById(R.id.tv_expense_main_type)).setText(actionModel.getExpenseMainType());
        ((TextView) findViewById(R.id.tv_expense_sub_type)).setText(actionModel.getExpenseSubType());
        ((ImageView) findViewById(R.id.iv_expense_icon)).setImageResource(actionModel.getExpenseIcon());
        final EditText comment = findViewById(R.id.edt_comment);
        Button done = findViewById(R.id.btn_done);
        Button cancel = findViewById(R.id.btn_cancel);

        String currentComment = actionModel.getLastComment();
        if (!TextUtils.isEmpty(currentComment)) {
            comment.setText(currentComment);
            // Moves the cursor after the restored comment so typing continues at its end.
            comment.setSelection(comment.getText().toString().length());
        }

        // Action 1 is a rejection: a comment is required
        if (actionModel.getAction() == 1) {
            TextView title = findViewById(R.id.tv_action_title);
            comment.setHint(R.string.enter_comments);
            title.setText(R.string.confirm_rejection);
            title.setTextColor(context.getResources().getColor(R.color.rejected_color));
            amount.setTextColor(context.getResources().getColor(R.color.rejected_color));
            done.setBackgroundColor(context.getResources().getColor(R.color.rejected_color));
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a comment of only spaces counts as empty for the rejection check and
                // is otherwise sent as an empty string.
                String value = comment.getText().toString().trim();
                if (actionModel.getAction() == 1 && TextUtils.isEmpty(value)) {
                    // Returning here keeps the dialog open so the manager can add the required
                    // comment.
                    CommonUtils.showToast(context, context.getString(R.string.please_enter_comments));
                    return;
                }
                if (listener != null) {
                    listener.onCommentSubmitted(value);
                }

                ExpenseUtils.hideKeyboard(context, comment);
                // The listener runs before the dialog closes; with a null listener Done still
                // hides the keyboard and closes the dialog.
                cancel();
            }
        });
    }

    interface CommentListener {
        void onCommentSubmitted(String comment);
    }
}
