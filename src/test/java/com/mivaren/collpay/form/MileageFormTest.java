/*
 * Drives the mileage form from start to save and checks that the net miles and amount it shows,
 * and the values stored on the server, follow from the typed trip. The label shows a rate of 0.56;
 * the asserted values match 120 miles minus 20 for 100.00 net, and 100 × 0.56 for 56.00.
 */
package com.mivaren.collpay.form;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MileageFormTest extends FormTestBase {

    @Test
    public void savesMileageAtTheConfiguredRate() {
        Mileage form = openForm(4, "Mileage", false);
        // Both state spinners must hold more than one entry before setSelection(1) is called, so
        // that position 1 exists when the test selects it.
        waitFor(() -> form.spinfromstate.getCount() > 1 && form.spintostate.getCount() > 1);
        assertEquals("Amount(Net Miles x 0.56)*", ((android.widget.TextView) form.findViewById(R.id.lbl_amount_miles)).getText().toString());
        form.editfromcity.setText("Boston");
        form.spinfromstate.setSelection(1);
        form.editfromzip.setText("02110");
        form.edittocity.setText("Worcester");
        form.spintostate.setSelection(1);
        form.edittozip.setText("01608");
        form.spinstartingfrom.setSelection(1);
        form.editmiles.setText("120");
        form.editcomputemiles.setText("20");
        // Net miles and amount are read back without a save, so these fields update as soon as the
        // mile fields are typed in.
        assertEquals("100.00", form.editnetmiles.getText().toString());
        assertEquals("56.00", form.editamount.getText().toString());
        finish(form);

        LineItem line = savedLine();
        assertEquals("12", line.getExpense_Item_Id());
        assertEquals("56.00", line.getAmount());
        // The detail is read back through the app's own API client, so the test checks what the
        // server stored and not only what the form showed.
        Result detail = RetrofitClient.createApi(app()).getMileageDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("Boston", detail.getFrom_city());
        assertEquals("Worcester", detail.getTo_city());
        assertEquals("100.00", detail.getNet_miles());
    }
}
