/*
 * Saves a hotel stay from category tab 3 and checks the server's copy of its dates and purpose. A
 * second test saves a stay with the booking radio set to no and a reason typed. It reopens that
 * stay through the report screen and checks that both values come back on the fresh form.
 */
package com.mivaren.collpay.form;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

public class HotelFormTest extends FormTestBase {

    @Test
    public void savesHotelStayWithCheckInAndOut() {
        Hotel form = openForm(3, "Hotel", false);
        // Both date fields take today from the week strip dialog, so the stay checks in and out on
        // the same day.
        pickToday(form.mCheckInDateLayout);
        pickToday(form.mCheckOutDateLayout);
        form.editbusiness.setText("Workshop on site");
        form.editamount.setText("189.99");
        finish(form);

        LineItem line = savedLine();
        assertEquals("11", line.getExpense_Item_Id());
        assertEquals("189.99", line.getAmount());
        Result detail = RetrofitClient.createApi(app()).getHotelDetail(line.getID(), 2).blockingFirst().getResult();
        // The check-in date is read from the form's own label and turned into an ISO date. The
        // comparison with the server timestamps therefore does not depend on the label's display
        // format.
        String today = CommonUtils.toIsoDate(form.mCheckInDateTV.getText().toString());
        assertEquals(today, CommonUtils.toIsoDateFromTimestamp(detail.getPeriod_from_date()));
        assertEquals(today, CommonUtils.toIsoDateFromTimestamp(detail.getPeriod_to_date()));
        assertEquals("Workshop on site", detail.getBusiness_purpose());
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void bookingAnswerAndReasonComeBackWhenTheStayIsReopened() {
        Hotel form = openForm(3, "Hotel", false);
        pickToday(form.mCheckInDateLayout);
        pickToday(form.mCheckOutDateLayout);
        // The test round-trips the no answer on the booking radio, with the reason field filled
        // alongside it.
        click(form, R.id.radiobookno);
        form.editreason.setText("Conference rate");
        form.editbusiness.setText("Workshop on site");
        form.editamount.setText("189.99");

        // finish returns the report intent. reopenSavedLine opens that report, taps its only line
        // and passes through CommonForm again, so the assertions read a newly built Hotel form
        // loaded from the saved line.
        Hotel reopened = reopenSavedLine(finish(form));
        assertEquals(R.id.radiobookno, reopened.segmentBooking.getCheckedRadioButtonId());
        assertEquals("Conference rate", reopened.editreason.getText().toString());
    }
}
