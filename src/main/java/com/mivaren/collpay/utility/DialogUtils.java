package com.mivaren.collpay.utility;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtils {

    /**
     * The dialog last shown by showDialog, so that its screen can dismiss it.
     */
    public static Dialog dialog;

    /**
     * Shows a dialog that cannot be cancelled, with one positive button labelled positiveLabel.
     */
    public static void showDialog(Context context, String positiveLabel, String message, String title, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveLabel, listener);

        final Dialog shown = builder.create();
        dialog = shown;
        shown.show();
        shown.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (dialog == shown) {
                    dialog = null;
                }
            }
        });
    }
}
