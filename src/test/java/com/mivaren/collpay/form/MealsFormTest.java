/*
 * Saves meal lines from category tab 1. The lunch test works the attendees picker end to end. It
 * waits for the two preloaded names, adds one, deletes one after confirming an alert, checks both
 * remaining rows, and returns them to the form as one comma-joined string. The entertainment test
 * marks the line client related and picks a client through the search picker. It then checks that
 * an alcohol amount above the total is refused with a toast before a lower amount saves. Both
 * tests read the stored detail back through the API client and compare it with what was typed.
 */
package com.mivaren.collpay.form;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActivityAddAttendees;
import com.mivaren.collpay.activities.searchManager;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class MealsFormTest extends FormTestBase {

    @Test
    public void savesLunchWithAttendeesAddedAndPicked() {
        // false picks the internal reason in CommonForm. The entertainment test passes true to
        // pick the client reason instead.
        Meals form = openForm(1, "Lunch", false);

        ActivityAddAttendees attendees = openPicker(form, form.mAttendeesLayout);
        ListView list = attendees.findViewById(R.id.lv_attendees_list);
        // The list fills asynchronously with two names. Waiting for exactly 2 fixes the starting
        // point, so the later counts of 3 after the add and 2 after the delete mean what the test
        // expects.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((android.widget.EditText) attendees.findViewById(R.id.et_add_attendees)).setText("Robin Hale");
        attendees.findViewById(R.id.mvAddAttendees).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Deletes the row at position 1 of the three. The delete takes effect only after the
        // alert's positive button is tapped, which brings the count back to 2.
        row(list, 1).findViewById(R.id.mvDeleteAttendees).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        ((CheckBox) row(list, 0).findViewById(R.id.cbAttendeesName)).setChecked(true);
        ((CheckBox) row(list, 1).findViewById(R.id.cbAttendeesName)).setChecked(true);
        // Both remaining rows are checked before confirming, so the form gets both names, joined
        // with ", " in list order.
        attendees.findViewById(R.id.btnAddAttendees).performClick();
        returnPick(form, attendees);
        assertEquals("Chris Vale, Robin Hale", form.txtEmployeeName.getText().toString());

        form.editlocation.setText("Harbor Grill");
        // The attendee count is typed separately from the picked names and is stored as typed,
        // "3".
        form.editattende.setText("3");
        form.editbusiness.setText("Project lunch");
        form.editamount.setText("64.20");
        finish(form);

        LineItem line = savedLine();
        assertEquals("2", line.getExpense_Item_Id());
        assertEquals("64.20", line.getAmount());
        Result detail = RetrofitClient.createApi(app()).getMealsDetail(line.getID(), 2, "2").blockingFirst().getResult();
        assertEquals("Chris Vale, Robin Hale", detail.getattendees_name());
        assertEquals("Harbor Grill", detail.getlocation());
        assertEquals("3", detail.getattendees());
    }

    @Test
    public void savesClientEntertainmentWithAlcoholWithinTheTotal() {
        Meals form = openForm(1, "Entertainment", true);
        // Selects position 1 in the meeting type spinner before the client picker is opened.
        form.meetingTypeSpinner.setSelection(1);
        searchManager clients = openPicker(form, form.txtClient);
        ((android.widget.EditText) clients.findViewById(R.id.edt_search)).setText("Globex");
        ListView found = clients.findViewById(R.id.listView);
        waitFor(() -> found.getCount() > 0);
        found.performItemClick(null, 0, 0);
        returnPick(form, clients);
        // As with the airport picker, the first search result is taken, and the field shows the
        // client's full name.
        assertEquals("Globex Industries", form.txtClient.getText().toString());

        form.editlocation.setText("Blue Note");
        form.editattende.setText("2");
        form.editclientmanager.setText("Casey Moore");
        // Sets the employee names field directly here, without going through the attendees picker.
        form.txtEmployeeName.setText("Casey Moore, Alex Reed");
        form.editbusiness.setText("Renewal dinner");
        form.editamount.setText("200");
        form.segmentalcohol.check(R.id.radioalcholyes);
        // 250 is more than the 200 total, so Finish must toast amount_greater_than_alchol and stay
        // on the form. The later 40 passes and is stored as "40.00".
        form.editalcholamount.setText("250");
        click(form, R.id.ll_feedback_next);
        assertEquals(form.getString(R.string.amount_greater_than_alchol), ShadowToast.getTextOfLatestToast());

        form.editalcholamount.setText("40");
        finish(form);

        LineItem line = savedLine();
        assertEquals("8", line.getExpense_Item_Id());
        assertEquals("200.00", line.getAmount());
        Result detail = RetrofitClient.createApi(app()).getEntertainmentDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("Casey Moore", detail.getclient_manager_name());
        // The yes radio for alcohol is stored as the string "Yes".
        assertEquals("Yes", detail.getalchoholic_charges());
        assertEquals("40.00", detail.getalcohol_amount());
        assertEquals("Globex Industries", detail.getClient_Name());
    }

    /**
     * Asks the adapter for a new row view instead of reading a laid-out child, so a row exists
     * even if the ListView was never laid out. Clicks and checks land on the listeners the adapter
     * attached to that view.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
