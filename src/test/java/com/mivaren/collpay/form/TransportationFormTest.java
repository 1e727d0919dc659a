/*
 * Exercises the transportation form through its pickers and a reopen. The taxi test chains three
 * screens. A client is picked in one search screen. A manager is picked in a second, which in turn
 * starts the journal screen for a result. The result is handed back by hand: first from the
 * journal screen to the manager search, then from the manager search to the form. The saved line
 * and its server detail are then checked for the picked client, manager and journal. The rental
 * car test checks that the booking answer and reason come back when the saved line is reopened.
 */
package com.mivaren.collpay.form;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.getJournalActivity;
import com.mivaren.collpay.activities.searchManager;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TransportationFormTest extends FormTestBase {

    @Test
    public void savesClientTaxiWithClientManagerAndJournalPicked() {
        Transportation form = openForm(4, "Taxi", true);
        form.meetingTypeSpinner.setSelection(1);

        searchManager clients = openPicker(form, form.txtClient);
        ((EditText) clients.findViewById(R.id.edt_search)).setText("Acme");
        pickFirst(clients);
        returnPick(form, clients);
        assertEquals("Acme Corporation", form.txtClient.getText().toString());

        searchManager managers = openPicker(form, form.btnaddmanagerCMS);
        ((EditText) managers.findViewById(R.id.edt_search)).setText("Jordan");
        // Unlike the client search, the manager search is also started by tapping the search row.
        managers.findViewById(R.id.relLaySearch).performClick();
        pickFirst(managers);
        // Picking a manager starts the journal screen for a result. That request is kept for
        // launching, and the next plain started intent of the manager search is taken off its
        // queue.
        ShadowActivity.IntentForResult journalsRequest = shadowOf(managers).getNextStartedActivityForResult();
        shadowOf(managers).getNextStartedActivity();
        getJournalActivity journals = launch(journalsRequest.intent);
        RecyclerView rows = journals.findViewById(R.id.recycler_view);
        // Rows are laid out before the second row's checkbox is tapped, because getChildAt only
        // returns views that exist after layout.
        waitFor(() -> layOut(rows) == 2);
        rows.getChildAt(1).findViewById(R.id.chk_box).performClick();
        journals.findViewById(R.id.btnAdd).performClick();
        waitFor(journals::isFinishing);
        // The journal screen's result code and intent are passed to the manager search with
        // receiveResult; the search result is then returned to the form.
        shadowOf(managers).receiveResult(journalsRequest.intent, shadowOf(journals).getResultCode(), shadowOf(journals).getResultIntent());
        returnPick(form, managers);
        assertEquals("Jordan Blake", form.mCmsManagerTV.getText().toString());

        pickToday(form.mCheckInDateLayout);
        pickToday(form.mCheckOutDateLayout);
        form.editbusiness.setText("Ride to client office");
        form.editamount.setText("23.40");
        finish(form);

        LineItem line = savedLine();
        assertEquals("14", line.getExpense_Item_Id());
        assertEquals("23.40", line.getAmount());
        // Contact journal "15" is the value carried by the second journal row, the one checked
        // above.
        assertEquals("15", line.getContact_journal());
        Result detail = RetrofitClient.createApi(app()).getTransportationDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("Acme Corporation", detail.getClient_Name());
        assertEquals("ACME", detail.getClient_code());
        assertEquals("Jordan Blake", detail.getCMS_Manager_Name());
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void rentalCarBookingAnswerAndReasonComeBackWhenReopened() {
        Transportation form = openForm(4, "Rental Car", false);
        pickToday(form.mCheckInDateLayout);
        pickToday(form.mCheckOutDateLayout);
        click(form, R.id.radiobookno);
        form.editreason.setText("No company car free");
        form.editbusiness.setText("Site visit");
        form.editamount.setText("80");

        // The form is finished and the saved line reopened in a new form, which must restore the
        // "no" booking button and the typed reason.
        Transportation reopened = reopenSavedLine(finish(form));
        assertEquals(R.id.radiobookno, reopened.segmentBooking.getCheckedRadioButtonId());
        assertEquals("No company car free", reopened.editreason.getText().toString());
    }

    /**
     * Waits for the search results to fill, then clicks position 0 with a null view and id 0.
     */
    private static void pickFirst(Activity search) {
        ListView list = search.findViewById(R.id.listView);
        waitFor(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
    }
}
