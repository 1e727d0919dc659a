/*
 * Shows a single message in a dialog with one button that closes it.
 */
package com.mivaren.collpay.managerflow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivaren.collpay.R;

class ManagerChangedDialog extends Dialog {

    private String message;

    ManagerChangedDialog(Context ctx, String msg) {
        super(ctx, R.style.ActivityDialogTheme);
        // The layout is set and the message stored before setupViews, which looks up views in that
        // layout and writes the message into one of them.
        setContentView(R.layout.dialog_manager_changed_layout);
        this.message = msg;
        setupViews();
    }


    private void setupViews() {
        ((TextView) findViewById(R.id.tv_manager_changed_message)).setText(message);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }
}
