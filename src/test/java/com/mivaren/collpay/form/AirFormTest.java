/*
 * Drives the airfare line item form through the app's own screens under Robolectric. The first
 * test opens the form from category tab 2 and fills both airports through the search picker and
 * the text fields. It then taps Finish and reads the saved line and its airfare detail back
 * through the same API client the app uses. The second test removes the network before tapping the
 * event picker, and checks that the form only shows a toast and stays open. FormTestBase supplies
 * the sign-in, week choice and day pick that lead to the form.
 */
package com.mivaren.collpay.form;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.searchAirport;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.api.RetrofitClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AirFormTest extends FormTestBase {

    @Test
    public void savesAirfareWithAirportsFromSearch() {
        // Passing false taps the internal reason radio in CommonForm, not the client one, before
        // the form opens.
        Air form = openForm(2, "Airfare", false);
        // the luggage questions belong to Luggage lines only
        assertEquals(View.GONE, form.findViewById(R.id.linextrabag).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.linmorethanthree).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.linbulky).getVisibility());
        // Each call does a full picker round trip. The from field is filled before the to field,
        // and the field then holds the code||name||city||country string the picker returned, which
        // the server stores unchanged.
        pickAirport(form, form.txtfromloc, "Logan");
        pickAirport(form, form.txttoloc, "O'Hare");
        assertEquals("BOS||Logan International Airport||Boston||USA", form.txtfromloc.getText().toString());
        form.editbusiness.setText("Client visit");
        // The amount is typed as "320" and comes back as "320.00", so the saved amount carries two
        // decimals.
        form.editamount.setText("320");
        // finish asserts that the report details screen was started, which shows the save went
        // through. savedLine then expects exactly one line in this week's draft.
        finish(form);

        LineItem line = savedLine();
        assertEquals("9", line.getExpense_Item_Id());
        assertEquals("320.00", line.getAmount());
        Result detail = RetrofitClient.createApi(app()).getAirFareDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("BOS||Logan International Airport||Boston||USA", detail.getLocation_from());
        assertEquals("ORD||O'Hare International Airport||Chicago||USA", detail.getLocation_to());
        assertEquals("Client visit", detail.getBusiness_purpose());
        // The luggage answers, hidden on an Airfare line, are stored as empty strings rather than
        // null.
        assertEquals("", detail.getMoreThan6Days());
        assertEquals("", detail.getHeavyMaterials());
        assertEquals("", detail.getIncludesCompanyRecords());
    }

    @Test
    public void eventPickerTappedOfflineKeepsTheForm() {
        Air form = openForm(2, "Airfare", false);
        form.editbusiness.setText("Client visit");
        // On the Robolectric shadow, clearing all networks and nulling the active network info
        // makes the app's connectivity check see no connection.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        click(form, R.id.tvSelectEvent);
        assertEquals(form.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
        // The offline path only toasts. The form with its typed purpose stays open rather than
        // closing.
        assertFalse(form.isFinishing());
    }

    /**
     * Always takes the first search result, so the term must put the wanted airport first in the
     * list.
     */
    private void pickAirport(Air form, android.view.View field, String term) {
        searchAirport search = openPicker(form, field);
        ((android.widget.EditText) search.findViewById(R.id.edt_search)).setText(term);
        ListView list = search.findViewById(R.id.listView);
        // Polls until the search results have loaded. Without the wait, the click could land on an
        // empty list.
        waitFor(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
        returnPick(form, search);
    }
}
