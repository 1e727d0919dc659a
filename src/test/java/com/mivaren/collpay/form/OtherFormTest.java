/*
 * Checks the general expense form across several categories: saving a plain line, the order in
 * which missing fields are reported, and the values filled in by the manager, budget and event
 * pickers. Each test opens the form with openForm and fills its views directly. The test either
 * calls finish or taps next through expectMessage. The saved line is then read back from the
 * server through RetrofitClient and checked against what was typed or picked. The validation test
 * leans on expectMessage comparing only the latest toast, so each step checks just the first field
 * still missing.
 */
package com.mivaren.collpay.form;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.Spinner;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.addbudget;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherFormTest extends FormTestBase {

    @Test
    public void savesOfficeSuppliesLine() {
        Other form = openForm(5, "Office Supplies", false);
        form.editexdesc.setText("Printer paper");
        form.editempcomment.setText("For the team");
        form.editbusiness.setText("Client report printing");
        form.editamount.setText("42.50");
        // The result of finishing the form is launched as the report screen, and its window text
        // is polled until it lists one item before the total is checked.
        android.app.Activity report = launch(finish(form));
        waitFor(() -> textOf(report.getWindow().getDecorView()).contains("1 item"));
        assertTrue(textOf(report.getWindow().getDecorView()).contains("$42.50"));

        LineItem line = savedLine();
        assertEquals("20", line.getExpense_Item_Id());
        assertEquals("42.50", line.getAmount());
        // No budget code is typed in this test, so the code on the saved line is whatever the form
        // held when it was opened.
        assertEquals("101-C22-D7", line.getBudget_code());
        Result detail = RetrofitClient.createApi(app()).getOthersDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("Printer paper", detail.getexpense_description());
        assertEquals("For the team", detail.getEmployees_comment());
    }

    @Test
    public void eachMissingFieldIsNamedInTurn() {
        // With these arguments the first field reported as missing is the client name, and each
        // later field is reported only after the one before it is filled.
        Other form = openForm(5, "Gifts", true);
        expectMessage(form, R.string.enter_client_name);
        form.txtClient.setText("Acme Corporation");
        expectMessage(form, R.string.enter_expense_description);
        form.editexdesc.setText("Hamper");
        expectMessage(form, R.string.enter_employee_comment);
        form.editempcomment.setText("Year end");
        expectMessage(form, R.string.enter_business_purpose);
        form.editbusiness.setText("Client thanks");
        expectMessage(form, R.string.enter_amount);
        // A lone "." still counts as no amount, so the same message comes back.
        form.editamount.setText(".");
        expectMessage(form, R.string.enter_amount);
        form.editamount.setText("80");
        // The manager and budget fields are blanked here because they are not empty when the form
        // opens, and the check for each only runs after the amount passes.
        form.managerView.setText("");
        expectMessage(form, R.string.select_expense_goes_to_manager);
        form.managerView.setText("morgan.lee");
        form.budgetCodeView.setText("");
        expectMessage(form, R.string.add_budget_code);
        form.budgetCodeView.setText("101-C22-D7");
        // Even with every other field filled, an attendee is still required. The next assertion
        // confirms that no screen was started, so the form did not move on.
        expectMessage(form, R.string.enter_attendee);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Taps next and compares the latest toast with the given string resource. A stale toast from
     * an earlier step would make the check fail, so each call must produce a new message.
     */
    private static void expectMessage(Other form, int message) {
        click(form, R.id.ll_feedback_next);
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherManagerBudgetCodeAndEventComeFromTheirPickers() {
        Other form = openForm(5, "Training", false);
        // The second expense option is checked before the manager view is tapped; the dialog that
        // follows must list exactly two managers before one is picked.
        form.expenseRadioGroup.check(R.id.radioexpensetwo);
        form.managerView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist)).getCount() == 2);
        ListView managers = ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
        assertEquals("Dana Park", ((android.widget.TextView) managers.getAdapter().getView(1, null, managers)
                .findViewById(R.id.txt_FirstName)).getText().toString());
        // Picking position 1, shown as "Dana Park", puts the login id "dana.park" into the manager
        // view, not the display name. The test waits for the progress indicator to go away before
        // reading the view.
        managers.performItemClick(null, 1, 1);
        waitFor(() -> !isProgressShowing());
        assertEquals("dana.park", form.managerView.getText().toString());

        addbudget budget = openPicker(form, form.addBudgetButton);
        Spinner bu = budget.findViewById(R.id.spinBU);
        Spinner client = budget.findViewById(R.id.spinclient);
        Spinner dept = budget.findViewById(R.id.spindept);
        // The BU spinner must hold four entries before its first use. Adding with no BU chosen
        // only shows the select_bu_description toast. Choosing BU position 2 loads two-entry
        // client and department lists, and position 1 of each yields "102-C31-D9".
        waitFor(() -> bu.getCount() == 4);
        budget.findViewById(R.id.btnaddbudget).performClick();
        assertEquals(budget.getString(R.string.select_bu_description), ShadowToast.getTextOfLatestToast());
        bu.setSelection(2);
        waitFor(() -> client.getCount() == 2 && dept.getCount() == 2);
        client.setSelection(1);
        dept.setSelection(1);
        budget.findViewById(R.id.btnaddbudget).performClick();
        returnPick(form, budget);
        assertEquals("102-C31-D9", form.budgetCodeView.getText().toString());

        // The event must be marked as related before the event view is tapped; picking position 1
        // of the dialog's list sets "Client Workshop".
        form.radioEventRelated.check(R.id.radioEventYes);
        form.tvSelectEvent.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist) != null && !isProgressShowing());
        Dialog events = ShadowDialog.getLatestDialog();
        ((ListView) events.findViewById(R.id.dialoglist)).performItemClick(null, 1, 1);
        assertEquals("Client Workshop", form.tvSelectEvent.getText().toString());

        form.editexdesc.setText("Course fee");
        form.editempcomment.setText("Certification");
        form.editbusiness.setText("Skills");
        form.editamount.setText("300");
        finish(form);

        // The draft of this week's Monday is looked up under "dana.park", the manager picked
        // above, and its first line carries the picked budget code.
        Result report = RetrofitClient.createApi(app()).getDraftDetail(thisMonday(), "dana.park").blockingFirst().getResult();
        LineItem line = report.getLineItem()[0];
        assertEquals("102-C31-D9", line.getBudget_code());
        Result detail = RetrofitClient.createApi(app()).getOthersDetail(line.getID(), 2).blockingFirst().getResult();
        assertEquals("Client Workshop", detail.getEventName());
        assertEquals("2", detail.getEventTypeID());
    }
}
