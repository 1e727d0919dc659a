/*
 * Shows a dialog with a seven-day calendar strip and returns the picked date, formatted as "MMM
 * dd, yyyy", to a StringCallback. The constructor only inflates the layout and wires the buttons;
 * showCalendar must then be called to add the strip and show the dialog. The strip's listener
 * stores each pick in selectedDate, which the OK handler checks before reporting.
 */
package com.mivaren.collpay.utility;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.callbacks.StringCallback;
import com.mivaren.collpay.viewCustoms.CalendarStrip;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateSelectionDialog extends Dialog {

    private TextView titleView;
    private SimpleDateFormat dateFormat;
    private Date selectedDate;
    private Context context;


    public DateSelectionDialog(final Context context, final StringCallback callback) {
        super(context, R.style.ActivityDialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // Set Dialog style
        setContentView(R.layout.dialog_hotel_date_selection);

        titleView = findViewById(R.id.tv_dialog_title);

        // One formatter both parses the earlier selection in showCalendar and formats the result,
        // so a string this dialog returned can be passed back as selection.
        dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

        this.context = context;

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateSelectionDialog.this.cancel();
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing has been picked yet, so the dialog stays open with a hint.
                if (selectedDate == null) {
                    CommonUtils.showToast(DateSelectionDialog.this.context, DateSelectionDialog.this.context.getString(R.string.please_select_date));
                    return;
                }

                // This compares against the moment of the click, time included; a later date keeps
                // the dialog open.
                if (selectedDate.after(new Date())) {
                    CommonUtils.showToast(DateSelectionDialog.this.context, "Selected date should not be greater than current date.");
                    return;
                }

                if (callback != null) {
                    callback.onValue(dateFormat.format(selectedDate));
                }
                // cancel runs on success too, so a cancel listener fires for both outcomes.
                DateSelectionDialog.this.cancel();
            }
        });
    }

    @Override
    public void setTitle(int resourceId) {
        titleView.setText(resourceId);
    }

    /**
     * selection must not be null, since isEmpty is called on it; each call adds another strip to
     * the container.
     */
    public void showCalendar(final String fromDate, String selection) {
        LinearLayout layout = findViewById(R.id.ll_dialog_container);
        CalendarStrip strip = new CalendarStrip(context, fromDate, 7, new CalendarStrip.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                Log.d("FormDateSelectionDialog", "Selected date: " + date.toString());
                selectedDate = date;
            }
        });


        // An empty string or the placeholder text means no earlier date; unparseable text is only
        // logged, and the strip opens with nothing preselected.
        if (!selection.isEmpty() && !selection.equalsIgnoreCase(context.getString(R.string.select_date))) {
            try {
                Date alreadySelectedDate = dateFormat.parse(selection);
                strip.setAlreadySelectedDate(alreadySelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        layout.addView(strip);
        show();
    }
}
