/*
 * Runs the manager's side of approval after an employee has created reports. openApproveExpenses
 * switches the account to morgan.lee through a system property and signs in with the login button.
 * It then opens the third drawer row and waits for the list. It also stores the Navigation
 * activity in nav, which openRow needs to find the details screen it starts, so openRow only works
 * after openApproveExpenses. Line decisions are made with each line's approve and reject buttons,
 * followed by submit and its confirm dialog. Afterwards the employee view from MyExpensesTest
 * checks how the report ended up.
 */
package com.mivaren.collpay.manager;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.LoginActivity;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.fragments.FragExpenseListTabs;
import com.mivaren.collpay.managerflow.ApproveExpenseFragment;
import com.mivaren.collpay.managerflow.ManagerExpenseDetailsActivity;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.mivaren.collpay.history.MyExpensesTest.cards;
import static com.mivaren.collpay.history.MyExpensesTest.click;
import static com.mivaren.collpay.history.MyExpensesTest.openMyExpenses;
import static com.mivaren.collpay.history.MyExpensesTest.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApproveExpensesTest extends AppTestBase {

    /**
     * Null until openApproveExpenses runs; openRow waits on this activity for the details screen
     * it starts.
     */
    private Navigation nav;

    @After
    public void signInAsDefaultAccount() {
        // Runs after each test. It removes the account override, so the next test signs in with
        // the default account.
        System.clearProperty("collpay.account");
    }

    /**
     * The manager signs in with the login screen's button, opens Approve Expenses from the drawer row the
     * settings add, and waits for the list of tab 0.
     */
    private ListView openApproveExpenses() {
        // The property has to be in place before the login button is tapped for the sign-in to use
        // this account.
        System.setProperty("collpay.account", "morgan.lee");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        nav = launch(waitForStarted(login));
        assertEquals("Morgan Lee", SessionManager.getInstance(app()).getUserName());
        ListView drawer = nav.findViewById(R.id.nav_view).findViewById(R.id.listView);
        // The manager's drawer has eight rows, and position 2 must read as Approve Expenses before
        // it is tapped.
        waitFor(() -> drawer.getAdapter().getCount() == 8);
        assertTrue(textOf(drawer.getAdapter().getView(2, null, drawer)).contains(app().getString(R.string.approve_expenses)));
        drawer.performItemClick(null, 2, 2);
        waitFor(() -> nav.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ApproveExpenseFragment);
        View page = nav.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        ListView list = page.findViewById(R.id.lv_manager_expense_list);
        // Returns only when the list is visible and holds at least one row, so callers can use
        // position 0 at once.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void managerListShowsSubmittedReport() {
        signIn("alex.reed");
        report(app(), weeksAgo(2), false, "5.00");
        // The draft of 5.00 is not listed for the manager. The submitted report shows its two
        // lines summed: 12.50 + 7.50 = 20.00.
        report(app(), weeksAgo(1), true, "12.50", "7.50");
        List<String> rows = cards(openApproveExpenses());
        // the drawer row carries the count of reports awaiting approval
        ListView drawer = nav.findViewById(R.id.nav_view).findViewById(R.id.listView);
        // The drawer row's text, trimmed, is the label followed by a newline and the pending count
        // 1.
        waitFor(() -> textOf(drawer.getAdapter().getView(2, null, drawer)).trim()
                .equals(app().getString(R.string.approve_expenses) + "\n1"));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("alex.reed") && rows.get(0).contains("$20.00"));
    }

    @Test
    public void approveOneLineRejectAnotherThenEmployeeSeesRejected() {
        signIn("alex.reed");
        report(app(), weeksAgo(1), true, "12.50", "7.50");
        ManagerExpenseDetailsActivity details = openRow(openApproveExpenses(), 0);
        ListView lines = linesOf(details, 2);

        // a pending report's lines start approved; the manager rejects one, which needs a comment
        click(lines.getAdapter().getView(0, null, lines).findViewById(R.id.tvApproveExpense));
        Dialog reject = tapReject(lines, 1);
        click(reject.findViewById(R.id.btn_done));
        assertEquals(app().getString(R.string.please_enter_comments), ShadowToast.getTextOfLatestToast());
        ((EditText) reject.findViewById(R.id.edt_comment)).setText("No receipt attached");
        click(reject.findViewById(R.id.btn_done));

        click(details.findViewById(R.id.btnExpenseSubmit));
        // Confirming the submit finishes the details screen. With one line rejected, the toast
        // reads expense_rejected.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(details::isFinishing);
        assertEquals(app().getString(R.string.expense_rejected), ShadowToast.getTextOfLatestToast());

        // The employee signs in again, and the report now shows on tab 3 of My Expenses with its
        // 20.00 total.
        signIn("alex.reed");
        FragExpenseListTabs tabs = openMyExpenses();
        List<String> rejected = cards(showTab(tabs, 3));
        assertEquals(1, rejected.size());
        assertTrue(rejected.get(0).contains("$20.00"));
        // The report number is read from the card text. The stored lines must hold Approved, then
        // Rejected with the manager's comment.
        Result stored = RetrofitClient.createApi(app()).getExpenseDetail(2, reportNo(rejected.get(0))).blockingFirst().getResult();
        LineItem[] items = stored.getLineItem();
        assertEquals("Approved", items[0].getStatus());
        assertEquals("Rejected", items[1].getStatus());
        assertEquals("No receipt attached", items[1].getManager_comments());
    }

    @Test
    public void rejectionTakenBackBeforeSubmitIsSentAsApproval() {
        signIn("alex.reed");
        report(app(), weeksAgo(1), true, "12.50");
        ManagerExpenseDetailsActivity details = openRow(openApproveExpenses(), 0);
        ListView lines = linesOf(details, 1);
        Dialog reject = tapReject(lines, 0);
        ((EditText) reject.findViewById(R.id.edt_comment)).setText("No receipt attached");
        click(reject.findViewById(R.id.btn_done));
        click(details.findViewById(R.id.btnExpenseSubmit));
        // The negative button cancels the submit. Approve is then tapped on the rejected line, and
        // the next confirmed submit reports expense_approved.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));

        click(lines.getAdapter().getView(0, null, lines).findViewById(R.id.tvApproveExpense));
        click(details.findViewById(R.id.btnExpenseSubmit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(details::isFinishing);
        assertEquals(app().getString(R.string.expense_approved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToDiscardOnlyWhileDecisionsAreUnsaved() {
        signIn("alex.reed");
        report(app(), weeksAgo(2), true, "4.00");
        report(app(), weeksAgo(1), true, "6.00");
        ListView list = openApproveExpenses();
        ManagerExpenseDetailsActivity first = openRow(list, 0);
        ListView lines = linesOf(first, 1);
        Dialog reject = tapReject(lines, 0);
        ((EditText) reject.findViewById(R.id.edt_comment)).setText("Wrong week");
        click(reject.findViewById(R.id.btn_done));

        // With a rejection not yet submitted, back asks to discard, and the positive button
        // finishes the screen.
        click(first.findViewById(R.id.btnBack));
        android.app.AlertDialog discard = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.your_changes_will_be_discarded), shadowOf(discard).getMessage().toString());
        click(discard.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(first.isFinishing());

        // another voucher, nothing decided: back leaves at once
        ManagerExpenseDetailsActivity second = openRow(list, 1);
        linesOf(second, 1);
        click(second.findViewById(R.id.btnBack));
        assertTrue(second.isFinishing());
    }

    /** Taps a row of the manager's list and starts the screen it asks for. */
    private ManagerExpenseDetailsActivity openRow(ListView list, int position) {
        // The row's llSection view is the tap target. The details screen is started from nav, the
        // Navigation stored by openApproveExpenses.
        click(list.getAdapter().getView(position, null, list).findViewById(R.id.llSection));
        return launch(waitForStarted(nav));
    }

    /** Waits for the Expenses tab of the details screen to list the voucher's lines. */
    private static ListView linesOf(ManagerExpenseDetailsActivity details, int count) {
        // The list is looked up again on each poll because it may not exist yet; the wait ends
        // when its adapter holds exactly count lines.
        waitFor(() -> {
            ListView lines = details.findViewById(R.id.listViewExpenses);
            return lines != null && lines.getAdapter() != null && lines.getAdapter().getCount() == count;
        });
        return details.findViewById(R.id.listViewExpenses);
    }

    /** Taps a line's reject button and returns the comment dialog it opens. */
    private static Dialog tapReject(ListView lines, int position) {
        click(lines.getAdapter().getView(position, null, lines).findViewById(R.id.tvRejectExpense));
        // The latest dialog is taken as the comment dialog that the reject tap opened.
        return ShadowDialog.getLatestDialog();
    }

    /** The report number a card shows (the line that is all digits). */
    private static String reportNo(String card) {
        for (String line : card.split("\n")) {
            // matches requires the whole line to be digits, so for card lines "$20.00" and "1042"
            // only "1042" is returned; a card with no such line fails the test.
            if (line.matches("\\d+")) {
                return line;
            }
        }
        throw new AssertionError("no report number in " + card);
    }
}
