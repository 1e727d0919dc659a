/*
 * Saves IT charge lines from category tab 6. The cell phone test first enters an amount above the
 * approved limit and checks the rejection toast. It then lowers the amount and saves, checking the
 * stored description and start date. The stipend test checks that the type shown when the form
 * opens is the one stored. Both tests fill their date fields through the month calendar dialog,
 * not the week strip that other forms use.
 */
package com.mivaren.collpay.form;

import android.app.Dialog;
import android.view.View;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class ItChargesFormTest extends FormTestBase {

    @Test
    public void savesByodCellPhoneWithinItsApprovedAmount() {
        ItCharges form = openForm(6, "BYOD New Cell Phone", false);
        pickTodayOnMonth(form.mCheckInDateLayout);
        pickTodayOnMonth(form.mCheckOutDateLayout);
        form.editTextExpDesc.setText("New handset");
        form.editBusiness.setText("Work phone");
        form.editAmount.setText("650");
        // Taps Finish with 650 rather than calling finish, because no report screen is expected.
        // The toast must end with the limit written as a double, 600.0.
        click(form, R.id.ll_feedback_next);
        assertEquals(form.getString(R.string.byod_tier_amt_exceeded) + " 600.0", ShadowToast.getTextOfLatestToast());

        // 450 is under the 600 limit, so the second Finish saves, and the stored amount reads
        // "450.00".
        form.editAmount.setText("450");
        finish(form);

        LineItem line = savedLine();
        assertEquals("43", line.getExpense_Item_Id());
        assertEquals("450.00", line.getAmount());
        Result detail = RetrofitClient.createApi(app()).getItChargesDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("New handset", detail.getexpense_description());
        assertEquals(CommonUtils.toIsoDate(form.mCheckInDateTV.getText().toString()),
                CommonUtils.toIsoDateFromTimestamp(detail.getPeriod_from_date()));
    }

    @Test
    public void savesIndividualStipendWithItsType() {
        ItCharges form = openForm(6, "Stipend Request Form", false);
        // The stipend type is already filled in when the form opens, before any input. The same
        // text is expected back from the server.
        assertEquals("Individual", form.tvStipendType.getText().toString());
        pickTodayOnMonth(form.mCheckInDateLayout);
        pickTodayOnMonth(form.mCheckOutDateLayout);
        form.editTextExpDesc.setText("Monthly stipend");
        form.editBusiness.setText("Phone use");
        form.editAmount.setText("50");
        finish(form);

        LineItem line = savedLine();
        assertEquals("42", line.getExpense_Item_Id());
        Result detail = RetrofitClient.createApi(app()).getItChargesDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("Individual", detail.getByOdStipendType());
    }

    /** Taps a date field that opens the month calendar, and picks today in it. */
    private static void pickTodayOnMonth(View dateField) {
        dateField.performClick();
        // Takes the most recent dialog as the one the click opened, so no other dialog may appear
        // in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds today's cell by the tag "day" plus the day of month, the same scheme pickDay uses
        // for the new-report calendar. OK then confirms the pick.
        dialog.findViewById(R.id.calendarView).findViewWithTag("day" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).performClick();
        dialog.findViewById(R.id.tvOk).performClick();
    }
}
