/*
 * Drives the report details screens and the forms they open under Robolectric, against the test
 * server that AppTestBase resets before each test. Each test first seeds data through the app's
 * own Retrofit API with blocking calls (addLine and otherLine, submitDraft, managerDecides), so it
 * is on the server before any screen loads. It then launches a screen from an intent that carries
 * a week and manager or a voucher number, and clicks through views. Every activity a click starts
 * is taken from the started intent and launched in turn, for example details, then CommonForm,
 * then the form. Results are checked in the shown text, toasts and dialogs, and again by reading
 * the report back from the server.
 */
package com.mivaren.collpay.details;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActExpenseListTabs;
import com.mivaren.collpay.activities.ActExpenseReportUpdateNew;
import com.mivaren.collpay.activities.ActImageAttachments;
import com.mivaren.collpay.activities.AttachmentActivity;
import com.mivaren.collpay.activities.ExpenseDetailsClone;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.form.Air;
import com.mivaren.collpay.form.CommonForm;
import com.mivaren.collpay.form.Other;
import com.mivaren.collpay.fragments.FragExpenseHistorySubmitted;
import com.mivaren.collpay.models.ExpenseExist;
import com.mivaren.collpay.models.ExpenseInsert;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.ManagerExpenseSubmit;
import com.mivaren.collpay.models.ManagerLineItemSubmit;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.comments.CommentsActivity;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.AppConstants;
import com.mivaren.collpay.utility.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A report's details: lines and totals, edit/duplicate/delete of a line, a receipt
 * uploaded and opened, submit and resubmit with their checks, clone into another week, a line's comments.
 * A tall screen lets the header and the tab's list both be laid out.
 */
@Config(qualifiers = "w411dp-h1400dp")
public class ExpenseDetailsTest extends AppTestBase {

    /** Saves an "Others" line as the Other form sends it on Finish (INSERT). */
    private void addLine(String date, String amount, String paidBy, String manager) {
        // The insert blocks until the server answers, and a false result fails the test at once
        // instead of surfacing later as a missing row.
        ResponseResultBoolean saved = RetrofitClient.createApi(app()).insertOthers(otherLine(date, amount, paidBy, manager)).blockingFirst();
        assertTrue(saved.getResult());
    }

    /**
     * Builds one Others line with every field the Other form fills; the luggage test takes this
     * result and overwrites its type fields before sending it to another endpoint.
     */
    private static Form otherLine(String date, String amount, String paidBy, String manager) {
        Form data = new Form();
        data.setIsEventRelated("false");
        data.setClient_Name("");
        data.setClient_Code("");
        data.setattendees_name("");
        // The manager is given as a bare account name and gets a mail domain appended here, while
        // the screens' intents carry the bare name.
        data.setManager_Name(manager + "@corp.example");
        data.setExpense_Reason("Internal work");
        data.setVou_Sr_No("0");
        // Parsing normalises the amount, so "30" is sent as "30.0" and "12.50" as "12.5"; the
        // screens still show them with two decimals.
        data.setAmount(String.valueOf(Double.parseDouble(amount)));
        data.setBudget_code("101-C22-D7");
        data.setBusiness_purpose("Client visit");
        data.setDate(date);
        data.setDevice("Android");
        data.setEmployees_comment("Taxi");
        data.setexpense_description("Taxi fare");
        data.setExpense_type("Others");
        data.setExpense_Item_ID("20");
        data.setExpense_Type_ID("5");
        data.setExpense_Type_Id("5");
        data.setPaid_by(paidBy);
        data.setReceipt_attached("Yes");
        data.setUserid("alex.reed");
        data.setMain_expense(AppConstants.others);
        return data;
    }

    /**
     * The three extras that let ExpenseDetailsActivity look up a draft: its status, the manager as
     * a bare account name, and the week's Monday as an ISO date; reports that are already
     * submitted are opened by VOUCHER_ID instead.
     */
    private Intent draftIntent(String week, String manager) {
        Intent ii = new Intent(app(), ExpenseDetailsActivity.class);
        ii.putExtra("EXPENSE_STATUS", "draft");
        ii.putExtra("Manager_EmailId", manager);
        ii.putExtra("Vou_Start_Date", week);
        return ii;
    }

    /**
     * Two lines, 12.50 paid by E and 30 paid by C, make a header total of 12.50 + 30 = 42.50; a
     * draft has no report number yet and no submit date.
     */
    @Test
    public void draftOpensWithLinesAndTotals() {
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        addLine("2021-03-03", "30", "C", "morgan.lee");
        ExpenseDetailsActivity details = launch(draftIntent("2021-03-01", "morgan.lee"));
        // Lines load asynchronously, so the test waits for both rows; lineCount gives -1 until the
        // Expenses tab exists.
        waitFor(() -> lineCount(details) == 2);
        // Each textOf call adds every visible TextView's text followed by a newline, so the
        // expected string lists the header fields in exactly this order.
        String header = textOf(details.findViewById(R.id.tvHeader)) + textOf(details.findViewById(R.id.txtDate))
                + textOf(details.findViewById(R.id.txtManagerName)) + textOf(details.findViewById(R.id.txtAmount))
                + textOf(details.findViewById(R.id.tvExpenseReportNo)) + textOf(details.findViewById(R.id.tvSubmitDate));
        assertEquals("Draft Details\nMar 01, 2021\nmorgan.lee\n$42.50\nN/A\nNot Submitted\n", header);
        // Each row shows its date, its amount with a dollar sign and two decimals, and two type
        // texts; the rows come in date order here.
        assertEquals("Mar 02, 2021\n$12.50\nOffice Supplies\nOthers\nMar 03, 2021\n$30.00\nOffice Supplies\nOthers\n",
                textOf(lines(details)));
        // the Details tab splits the total by who paid
        assertTrue(textOf(details.getWindow().getDecorView()).contains("$ 12.50\n$ 30.00"));
    }

    /** The rows of the Expenses tab, laid out. */
    private static ListView lines(ExpenseDetailsActivity details) {
        // findViewById gives null until the Expenses tab has been inflated, so callers that may
        // run early must check for null.
        ListView list = details.findViewById(R.id.listViewExpenses);
        return list;
    }

    /** The rows shown, or -1 before the Expenses tab exists. */
    private static int lineCount(ExpenseDetailsActivity details) {
        // -1 keeps "tab not there yet" apart from a laid-out list that has no rows, so waiting for
        // 0 rows cannot pass too early.
        ListView list = lines(details);
        return list == null ? -1 : list.getChildCount();
    }

    /**
     * Returns the first laid-out row whose text contains the given text, as a substring. A
     * ListView has children only for rows currently on screen, which is one reason for the tall
     * screen qualifier. When nothing matches, the error lists the text that was shown.
     */
    private static View rowOf(ExpenseDetailsActivity details, String text) {
        ListView list = lines(details);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + textOf(list));
    }

    @Test
    public void lineEditedThenAnotherDeleted() {
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        addLine("2021-03-03", "30", "C", "morgan.lee");
        // The controller is kept so the test can pause and resume the screen later and expect it
        // to show the edited totals.
        ActivityController<ExpenseDetailsActivity> controller =
                Robolectric.buildActivity(ExpenseDetailsActivity.class, draftIntent("2021-03-01", "morgan.lee")).setup();
        ExpenseDetailsActivity details = controller.get();
        waitFor(() -> lineCount(details) == 2);

        // Tapping a row opens CommonForm first; its Next button then opens the form for the line's
        // type, here Other.
        rowOf(details, "$12.50").findViewById(R.id.llExpenseSelection).performClick();
        Intent toCommon = waitForStarted(details);
        CommonForm common = launch(toCommon);
        common.findViewById(R.id.ll_feedback_next).performClick();
        Intent toForm = waitForStarted(common);
        Other form = launch(toForm);
        EditText amount = form.findViewById(R.id.editamount);
        // The form fills its fields after loading the line, so the test waits for the stored 12.50
        // before editing.
        waitFor(() -> amount.getText().toString().equals("12.50"));
        // a line nobody commented on shows no comment strip
        assertEquals(View.GONE, form.findViewById(R.id.ll_form_comment_section).getVisibility());
        // Changing 12.50 to 20 makes the expected report total 20 + 30 = 50.00.
        amount.setText("20");
        form.findViewById(R.id.ll_feedback_next).performClick();
        // Finish saves the line and closes the form, and CommonForm is expected to be closing by
        // then as well.
        waitFor(form::isFinishing);
        assertTrue(common.isFinishing());

        // Pausing and resuming the same instance is the step after which the test expects the new
        // total of 50.00 to appear.
        controller.pause().resume();
        waitFor(() -> textOf(details.getWindow().getDecorView()).contains("$50.00"));
        assertTrue(textOf(lines(details)).contains("$20.00"));

        // The options icon opens a popup menu, and pickMenuItem clicks its Delete entry; a
        // confirmation dialog follows.
        rowOf(details, "$30.00").findViewById(R.id.ivExpenseOptions).performClick();
        pickMenuItem("Delete");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.deteleLineItem), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After a delete the screen starts itself again with Screen_Tab set to 0.
        Intent reopened = waitForStarted(details);
        assertEquals(0, reopened.getIntExtra("Screen_Tab", -1));
        assertEquals(details.getString(R.string.expense_deleted), ShadowToast.getTextOfLatestToast());
        // The server keeps one line, with the edited amount stored as "20.00".
        ResponseResultObject draft = RetrofitClient.createApi(app()).getDraftDetail("2021-03-01", "morgan.lee").blockingFirst();
        assertEquals(1, draft.getResult().getLineItem().length);
        assertEquals("20.00", draft.getResult().getLineItem()[0].getAmount());
    }

    /**
     * Checks that submitting a draft returns to the list on the submitted tab with the report's
     * total shown.
     */
    @Test
    public void draftSubmittedShowsUnderSubmitted() {
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        addLine("2021-03-03", "30", "C", "morgan.lee");
        ActivityController<ActExpenseListTabs> list =
                Robolectric.buildActivity(ActExpenseListTabs.class).setup();
        // The list is paused so it stays in the background while the details screen submits, like
        // a list the user came from.
        list.pause();
        ExpenseDetailsActivity details = launch(draftIntent("2021-03-01", "morgan.lee"));
        waitFor(() -> lineCount(details) == 2);
        details.findViewById(R.id.btnSubmit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.message_sure_to_submit_expense), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Submission goes over the network, so the test waits for the screen to close before
        // reading the toast.
        waitFor(details::isFinishing);
        assertEquals(details.getString(R.string.expense_report_creation_done), ShadowToast.getTextOfLatestToast());

        // Resuming the list is when it is expected to switch to tab index 2 and reload.
        list.resume();
        ViewPager tabs = list.get().findViewById(R.id.viewPager);
        assertEquals(2, tabs.getCurrentItem());
        // The submitted fragment is a child of the fragment tagged "ExpenseReports";
        // findFirst().get() throws if it is absent, which fails the test.
        Fragment submitted = list.get().getSupportFragmentManager().findFragmentByTag("ExpenseReports")
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragExpenseHistorySubmitted).findFirst().get();
        waitFor(() -> textOf(submitted.getView()).contains("$42.50"));
    }

    /**
     * Clones one of a draft's two lines into a week picked on screen, then checks the new week's
     * draft and that the source draft is left as it was.
     */
    @Test
    public void draftClonedIntoAnotherWeek() {
        signIn("alex.reed");
        // LoginActivity stores the default manager as the session's manager email
        SessionManager.getInstance(app()).setManagerEmail("morgan.lee");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        addLine("2021-03-03", "30", "C", "morgan.lee");
        // the Draft tab's card menu -> Clone passes the draft keys
        Intent cloneIntent = new Intent(app(), ExpenseDetailsClone.class);
        cloneIntent.putExtra("EXPENSE_STATUS", "draft");
        cloneIntent.putExtra("Manager_EmailId", "morgan.lee");
        cloneIntent.putExtra("Vou_Start_Date", "2021-03-01");
        // The clone screen lists the source draft's lines, each with a checkbox; only the second
        // one is ticked.
        ExpenseDetailsClone clone = launch(cloneIntent);
        ListView sources = clone.findViewById(R.id.listViewExpenses);
        waitFor(() -> sources.getChildCount() == 2);
        ((CheckBox) sources.getChildAt(1).findViewById(R.id.cbSelect)).setChecked(true);
        clone.findViewById(R.id.btnClone).performClick();

        // Clone starts ActExpenseReportUpdateNew, which opens a date picker straight away, so the
        // latest dialog is taken before anything else.
        ActExpenseReportUpdateNew update = launch(waitForStarted(clone));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The test waits for the manager name to load before picking a day, so the week it picks
        // is the one the screen keeps.
        waitFor(() -> !((TextView) update.findViewById(R.id.tvGlobalManagerName)).getText().toString().isEmpty());
        // The calendar's days are found by their tags; after OK the screen reports the chosen week
        // through getSelectedDate.
        picker.findViewById(R.id.calendarView).findViewWithTag("day1").performClick();
        picker.findViewById(R.id.tvOk).performClick();
        waitFor(() -> !update.getSelectedDate().isEmpty());
        String week = update.getSelectedDate();

        ListView toClone = update.findViewById(R.id.listViewExpenses);
        // Only the ticked line is offered for cloning, so there is exactly one row.
        waitFor(() -> toClone.getChildCount() == 1);
        toClone.getChildAt(0).findViewById(R.id.llExpenseSelection).performClick();
        CommonForm common = launch(waitForStarted(update));
        // In CommonForm the day tagged tvDay1 is chosen before moving on to the form.
        common.findViewById(R.id.linlayExpenseDetailsPlaceHolder).findViewWithTag("tvDay1").performClick();
        common.findViewById(R.id.ll_feedback_next).performClick();
        Other form = launch(waitForStarted(common));
        EditText amount = form.findViewById(R.id.editamount);
        // The description copied from the source line shows that the form has been prefilled
        // before its amount is changed to 31.
        waitFor(() -> ((TextView) form.findViewById(R.id.editexDesc)).getText().toString().equals("Taxi fare"));
        amount.setText("31");
        form.findViewById(R.id.ll_feedback_next).performClick();
        // Finishing a cloned line opens the details of the chosen week rather than just closing
        // the form.
        Intent opened = waitForStarted(form);
        assertEquals(ExpenseDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(week, opened.getStringExtra("Vou_Start_Date"));

        ExpenseDetailsActivity details = launch(opened);
        waitFor(() -> lineCount(details) == 1);
        assertTrue(textOf(lines(details)).contains("$31.00"));
        // The source draft still holds both lines, so cloning copies lines and does not move them.
        ResponseResultObject source = RetrofitClient.createApi(app()).getDraftDetail("2021-03-01", "morgan.lee").blockingFirst();
        assertEquals(2, source.getResult().getLineItem().length);
    }

    /**
     * With no lines seeded, the source week has no report, and Clone is expected to start nothing.
     */
    @Test
    public void cloneOfAWeekWithoutReportStartsNothing() {
        signIn("alex.reed");
        Intent cloneIntent = new Intent(app(), ExpenseDetailsClone.class);
        cloneIntent.putExtra("EXPENSE_STATUS", "draft");
        cloneIntent.putExtra("Manager_EmailId", "morgan.lee");
        cloneIntent.putExtra("Vou_Start_Date", "2021-03-01");
        ExpenseDetailsClone clone = launch(cloneIntent);
        // getLatestDialog is null until a dialog has appeared; the null pointer error counts as
        // not holding in waitFor, so this waits for a loading dialog to appear and then close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        clone.findViewById(R.id.btnClone).performClick();
        assertEquals(null, shadowOf(clone).getNextStartedActivity());
    }

    /** Submits the draft of the week as ExpenseDetailsActivity sends it, and returns its report number. */
    private String submitDraft(String week, String manager, String total) {
        ExpenseInsert insert = new ExpenseInsert();
        insert.setSubmitDate("2021-03-08");
        insert.setStatus("draft");
        insert.setExpensePeriodFrom(week);
        insert.setVouStartDate(week);
        insert.setPaidByEmployee(total);
        insert.setPaidByMivaren("0.00");
        insert.setTotalAmount(total);
        insert.setDevice("Android");
        insert.setExpenseFor("self");
        insert.setExpenseReason("Other");
        insert.setCrtdUser("alex.reed");
        insert.setUserType("Billable");
        insert.setEmailId("alex.reed@corp.example");
        insert.setManagerEmailId(manager + "@corp.example");
        insert.setLocation("Boston");
        insert.setDivision("Consulting");
        insert.setBudgetCode("101-C22-D7");
        insert.setBusinessUnitHead("0");
        assertTrue(!RetrofitClient.createApi(app()).insertExpense(insert).blockingFirst().getHasError());
        ExpenseExist exist = new ExpenseExist();
        exist.setExpenseDate(week);
        exist.setmanager(manager);
        exist.setCheckDraftToo("1");
        exist.setrelocationId("");
        exist.setOnBehalf("");
        return RetrofitClient.createApi(app()).checkExpenseExists(exist).blockingFirst().getResult().getVou_Sr_No();
    }

    /** The manager decides every line of the report with one comment, as ManagerExpenseDetailsActivity sends it. */
    private void managerDecides(String vou, String subStatus, String comment) {
        // Switches the session to the manager's account, fetches the report in mode 2, and builds
        // one decision per line that copies its ID and amount and sets the same comment and sub
        // status on each. The report total and manager email are taken from the fetched report.
        // The last step signs the reporting account back in, so screens opened afterwards act as
        // that account.
        signIn("morgan.lee");
        Result report = RetrofitClient.createApi(app()).getExpenseDetailByMode(2, vou).blockingFirst().getResult();
        List<ManagerLineItemSubmit> decisions = new ArrayList<>();
        for (LineItem line : report.getLineItem()) {
            ManagerLineItemSubmit decision = new ManagerLineItemSubmit();
            decision.setID(line.getID());
            decision.setAmount(line.getAmount());
            decision.setManagerComments(comment);
            decision.setSubStatus(subStatus);
            decisions.add(decision);
        }
        ManagerExpenseSubmit submit = new ManagerExpenseSubmit();
        submit.setVou_Sr_No(vou);
        submit.setExpenseStatus("Approved by Expense Admin");
        submit.setExpenseFor("alex.reed");
        submit.setManagerName(report.getManager_EmailId());
        submit.setTotalAmount(report.getTotal_Amount());
        submit.setManagerExpenseLineItems(decisions);
        assertTrue(RetrofitClient.createApi(app()).approveLineItems(submit).blockingFirst().getResult());
        signIn("alex.reed");
    }

    /**
     * Checks that a manager's comment on a line appears as a comment strip on the form and then in
     * the comments screen.
     */
    @Test
    public void managerCommentShownFromTheLine() {
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        String vou = submitDraft("2021-03-01", "morgan.lee", "12.50");
        managerDecides(vou, "Approved", "Keep the taxi receipt");
        Intent byCard = new Intent(app(), ExpenseDetailsActivity.class);
        byCard.putExtra("VOUCHER_ID", vou);
        byCard.putExtra("EXPENSE_STATUS", "approved");
        ExpenseDetailsActivity details = launch(byCard);
        waitFor(() -> lineCount(details) == 1);
        lines(details).getChildAt(0).findViewById(R.id.llExpenseSelection).performClick();
        // The intent carries a parcelable FormIntentData, whose voucher ID must match the report.
        Intent toForm = waitForStarted(details);
        // the line opens with its report's number, under which a form saves it
        assertEquals(vou, ((com.mivaren.collpay.models.FormIntentData) toForm.getParcelableExtra("formIntentData")).getVoucherID());
        Other form = launch(toForm);
        View strip = form.findViewById(R.id.ll_form_comment_section);
        // The strip starts hidden and becomes visible once the line's comments have loaded,
        // showing their count.
        waitFor(() -> strip.getVisibility() == View.VISIBLE);
        assertTrue(textOf(strip).contains("1 Comment"));
        strip.performClick();
        CommentsActivity comments = launch(waitForStarted(form));
        ListView list = comments.findViewById(R.id.lv_comments);
        waitFor(() -> list.getChildCount() == 1);
        // Each comment row shows its heading and then its text on the next line.
        assertTrue(textOf(list).contains("Manager Comments\nKeep the taxi receipt"));
    }

    /**
     * Checks that a rejected report refuses to delete its last line and can still be submitted
     * again with that line.
     */
    @Test
    public void rejectedReportKeepsItsOnlyLineAndIsResubmitted() {
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        String vou = submitDraft("2021-03-01", "morgan.lee", "12.50");
        managerDecides(vou, "Rejected", "Wrong budget code");
        Intent byCard = new Intent(app(), ExpenseDetailsActivity.class);
        byCard.putExtra("VOUCHER_ID", vou);
        byCard.putExtra("EXPENSE_STATUS", "rejected");
        ExpenseDetailsActivity details = launch(byCard);
        waitFor(() -> lineCount(details) == 1);
        // A rejected line is marked in its row with the text "( Rejected )".
        assertTrue(textOf(lines(details)).contains("( Rejected )"));

        // Deleting the only line is refused with a dialog rather than a confirmation; after its
        // button is pressed, the looper is idled so the dismissal runs before Submit is tapped.
        lines(details).getChildAt(0).findViewById(R.id.ivExpenseOptions).performClick();
        pickMenuItem("Delete");
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.AtleastOneLineItem), shadowOf(refusal).getMessage().toString());
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        details.findViewById(R.id.btnSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(details::isFinishing);
        // After resubmission the server's status is "Submitted" and the single line is still
        // there.
        Result report = RetrofitClient.createApi(app()).getExpenseDetail(2, vou).blockingFirst().getResult();
        assertEquals("Submitted", report.getStatus());
        assertEquals(1, report.getLineItem().length);
    }

    @Test
    public void submitAsksForBusinessUnitAndWarnsOfLimit() {
        // morgan.lee reports to dana.park, has two BU heads and a weekly limit of 5000.00
        signIn("morgan.lee");
        // A 5100 line is over the 5000.00 weekly limit, so submission must go through both the
        // business unit choice and the limit warning.
        addLine("2021-03-02", "5100", "E", "dana.park");
        ExpenseDetailsActivity details = launch(draftIntent("2021-03-01", "dana.park"));
        waitFor(() -> lineCount(details) == 1);
        details.findViewById(R.id.btnSubmit).performClick();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing OK with no unit picked only shows a toast, and the test then has to tap Submit
        // again.
        units.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(details.getString(R.string.please_select_any_bu), ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.btnSubmit).performClick();
        units = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the unit at index 1, the second of the two, before pressing OK.
        units.getListView().performItemClick(null, 1, 1);
        units.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        String warning = shadowOf(confirm).getMessage().toString();
        // the remaining limit is highlighted with a dollar sign
        assertEquals("This report exceeds your weekly expense limit. Remaining expense limit: $0.00", warning.trim());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(details::isFinishing);
        ExpenseExist exist = new ExpenseExist();
        exist.setExpenseDate("2021-03-01");
        exist.setmanager("dana.park");
        exist.setCheckDraftToo("1");
        Result report = RetrofitClient.createApi(app()).checkExpenseExists(exist).blockingFirst().getResult();
        assertEquals("Submitted", report.getStatus());
        // The report is expected to carry "bh2" as its business unit head, the value for the unit
        // picked at index 1.
        assertEquals("bh2", report.getBusinessUnitHead());
    }

    /** A 1x1 PNG picture, as a picked receipt. */
    private static final byte[] RECEIPT = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Uploads a picked file from the Details tab, then opens it from the attachment list and
     * checks that the viewer saves the same bytes.
     */
    @Test
    public void receiptUploadedListedAndOpened() throws Exception {
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        // The storage permissions are granted first so that choosing a file is not stopped by a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = new File(app().getCacheDir(), "receipt.png");
        Files.write(picked.toPath(), RECEIPT);
        ExpenseDetailsActivity details = launch(draftIntent("2021-03-01", "morgan.lee"));
        // The file button lives in a tab that is created asynchronously, so the test waits for it
        // before switching to page 1.
        waitFor(() -> details.findViewById(R.id.fabTakeFile) != null);
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1);
        details.findViewById(R.id.fabTakeFile).performClick();
        Intent pick = waitForStarted(details);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult returns the picked file's URI to the screen as a gallery pick would.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The shown count "1 file" confirms that the upload reached the server and the screen
        // reloaded.
        waitFor(() -> textOf(details.getWindow().getDecorView()).contains("1 file"));
        assertEquals(details.getString(R.string.uploaded_successfully), ShadowToast.getTextOfLatestToast());

        ListView attachments = details.findViewById(R.id.listViewAttachments);
        waitFor(() -> attachments.getChildCount() == 1);
        assertTrue(textOf(attachments).contains("receipt.png"));
        attachments.getChildAt(0).performClick();
        Intent open = waitForStarted(details);
        AttachmentActivity viewer = launch(open);
        // The viewer writes the download under the app's images folder on external storage, with
        // the file named after the ipc_attachment_id extra.
        File saved = new File(Environment.getExternalStorageDirectory(),
                "/CollPay/Images/" + open.getStringExtra("ipc_attachment_id") + ".png");
        waitFor(saved::exists);
        // Equal bytes prove that the upload and the download kept the file unchanged.
        assertArrayEquals(RECEIPT, Files.readAllBytes(saved.toPath()));
        assertEquals("receipt.png", ((TextView) viewer.findViewById(R.id.tvHeader)).getText().toString());
    }

    /** Opens the attachments screen for a draft of the week of 1 March 2021 with one line. */
    private ActImageAttachments openAttachmentsOfADraft() {
        // The attachments screen takes only the status from its intent and reads the week and
        // manager from the session, so both are set before launch.
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        // the week and the manager as the report screens and the settings store them
        SessionManager.getInstance(app()).setSelectedDate("Mar 01, 2021");
        SessionManager.getInstance(app()).setManagerName("morgan.lee");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(new Intent(app(), ActImageAttachments.class).putExtra("EXPENSE_STATUS", "draft"));
    }

    @Test
    public void fileAddedOnTheAttachmentsScreenIsStoredOnItsReport() throws Exception {
        File picked = new File(app().getCacheDir(), "receipt.png");
        Files.write(picked.toPath(), RECEIPT);
        ActImageAttachments screen = openAttachmentsOfADraft();
        screen.findViewById(R.id.fabFromGallery).performClick();
        // The pick intent is read without waiting, because the test expects the click to start it
        // immediately.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // after the upload the screen opens the week's draft
        assertEquals("draft", waitForStarted(screen).getStringExtra("EXPENSE_STATUS"));

        ResponseResultObject draft = RetrofitClient.createApi(app()).getDraftDetail("2021-03-01", "morgan.lee").blockingFirst();
        assertEquals("receipt.png", draft.getResult().getAttachmentList()[0].getFilename());
        // The stored document is fetched by the attachment's ID with mode 3, and its data comes
        // back as Base64, which is decoded for the comparison.
        Result doc = RetrofitClient.createApi(app()).getExpenseDoc(draft.getResult().getAttachmentList()[0].getID(), 3)
                .blockingFirst().getResult();
        assertArrayEquals(RECEIPT, Base64.getDecoder().decode(doc.getAttachmentData()));
    }

    @Test
    public void photoTakenOnTheAttachmentsScreenIsStoredOnItsReport() {
        ActImageAttachments screen = openAttachmentsOfADraft();
        screen.findViewById(R.id.fabTakePicture).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // the camera hands back only a thumbnail, with no file behind it
        android.graphics.Bitmap thumbnail = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertEquals("draft", waitForStarted(screen).getStringExtra("EXPENSE_STATUS"));
        ResponseResultObject draft = RetrofitClient.createApi(app()).getDraftDetail("2021-03-01", "morgan.lee").blockingFirst();
        // Exactly one attachment must have been stored from the thumbnail.
        assertEquals(1, draft.getResult().getAttachmentList().length);
    }

    /**
     * Duplicates a line, gives the copy a new day and amount, and checks that it is saved as a
     * second line.
     */
    @Test
    public void duplicatedLineSavedAsNewLine() {
        signIn("alex.reed");
        addLine("2021-03-02", "12.50", "E", "morgan.lee");
        ActivityController<ExpenseDetailsActivity> controller =
                Robolectric.buildActivity(ExpenseDetailsActivity.class, draftIntent("2021-03-01", "morgan.lee")).setup();
        ExpenseDetailsActivity details = controller.get();
        waitFor(() -> lineCount(details) == 1);
        lines(details).getChildAt(0).findViewById(R.id.ivExpenseOptions).performClick();
        pickMenuItem("Duplicate");
        // The copy appears as the first row with the empty-amount text, and its options icon stays
        // hidden until it has been saved.
        waitFor(() -> lineCount(details) == 2);
        View copy = lines(details).getChildAt(0);
        assertTrue(textOf(copy).contains(details.getString(R.string.empty_amount)));
        assertEquals(View.GONE, copy.findViewById(R.id.ivExpenseOptions).getVisibility());

        copy.findViewById(R.id.llExpenseSelection).performClick();
        CommonForm common = launch(waitForStarted(details));
        // Choosing the day tagged tvDay3 moves the copy to 3 March, and an amount of 8 makes the
        // total 12.50 + 8 = 20.50.
        common.findViewById(R.id.linlayExpenseDetailsPlaceHolder).findViewWithTag("tvDay3").performClick();
        common.findViewById(R.id.ll_feedback_next).performClick();
        Other form = launch(waitForStarted(common));
        waitFor(() -> ((TextView) form.findViewById(R.id.editexDesc)).getText().toString().equals("Taxi fare"));
        ((EditText) form.findViewById(R.id.editamount)).setText("8");
        form.findViewById(R.id.ll_feedback_next).performClick();
        waitFor(form::isFinishing);

        controller.pause().resume();
        waitFor(() -> textOf(details.getWindow().getDecorView()).contains("$20.50"));
        assertTrue(textOf(lines(details)).contains("Mar 03, 2021\n$8.00"));
    }

    /**
     * Checks that duplicating a Luggage line carries over its three Yes answers, which would
     * otherwise fall back to the form's No.
     */
    @Test
    public void duplicatedLuggageLineKeepsItsAnswers() {
        signIn("alex.reed");
        // a Luggage line as the Air form sends it, with its three answers "Yes" where the form's default is "No"
        Form luggage = otherLine("2021-03-02", "45", "E", "morgan.lee");
        luggage.setExpense_type(AppConstants.luggage);
        luggage.setMain_expense(AppConstants.luggage);
        luggage.setExpense_Item_ID("10");
        luggage.setExpense_Type_ID("2");
        luggage.setExpense_Type_Id("2");
        luggage.setLocation_from("BOS||Logan International Airport||Boston||USA");
        luggage.setLocation_to("ORD||O'Hare International Airport||Chicago||USA");
        luggage.setBooking_axion("Yes");
        luggage.setMoreThan6Days("Yes");
        luggage.setHeavyMaterials("Yes");
        luggage.setIncludesCompanyRecords("Yes");
        // Luggage lines go through insertAirFare rather than insertOthers, with the location
        // fields filled as the Air form sends them.
        assertTrue(RetrofitClient.createApi(app()).insertAirFare(luggage).blockingFirst().getResult());
        ExpenseDetailsActivity details = launch(draftIntent("2021-03-01", "morgan.lee"));
        waitFor(() -> lineCount(details) == 1);
        lines(details).getChildAt(0).findViewById(R.id.ivExpenseOptions).performClick();
        pickMenuItem("Duplicate");
        waitFor(() -> lineCount(details) == 2);

        lines(details).getChildAt(0).findViewById(R.id.llExpenseSelection).performClick();
        CommonForm common = launch(waitForStarted(details));
        common.findViewById(R.id.linlayExpenseDetailsPlaceHolder).findViewWithTag("tvDay3").performClick();
        common.findViewById(R.id.ll_feedback_next).performClick();
        Air form = launch(waitForStarted(common));
        waitFor(() -> ((TextView) form.findViewById(R.id.editbusiness)).getText().toString().equals("Client visit"));
        // Each of the three sections is expected to be visible because its answer is Yes.
        for (int section : new int[]{R.id.linmorethanthree, R.id.linbulky, R.id.linextrabag}) {
            assertEquals(View.VISIBLE, form.findViewById(section).getVisibility());
        }
        ((EditText) form.findViewById(R.id.editamount)).setText("45");
        form.findViewById(R.id.ll_feedback_next).performClick();
        waitFor(form::isFinishing);

        // Both the original line and the saved copy must report Yes for all three answers when
        // read back one by one through getAirFareDetail.
        LineItem[] saved = RetrofitClient.createApi(app()).getDraftDetail("2021-03-01", "morgan.lee").blockingFirst().getResult().getLineItem();
        assertEquals(2, saved.length);
        for (LineItem line : saved) {
            Result detail = RetrofitClient.createApi(app()).getAirFareDetail(line.getID(), 2).blockingFirst().getResult();
            assertEquals("Yes Yes Yes", detail.getMoreThan6Days() + " " + detail.getHeavyMaterials() + " " + detail.getIncludesCompanyRecords());
        }
    }

    /** Clicks the item of the popup menu that is showing (the app's PopupMenu and its MenuPopupHelper). */
    @SuppressWarnings("unchecked")
    private static void pickMenuItem(String title) {
        // Reflection reaches WindowManagerGlobal's mViews, the root view of every window that is
        // added, because the popup is a separate window outside the activity's view tree.
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            // The roots are copied into a new list, so windows added or removed by the click
            // cannot change the list being walked.
            List<View> roots = new ArrayList<>((List<View>) field.get(global));
            // The walk goes from the last root to the first, so the newest window, the popup, is
            // searched before the activity, for example index 1 before index 0.
            for (int r = roots.size() - 1; r >= 0; r--) {
                ListView list = findList(roots.get(r));
                if (list == null) {
                    continue;
                }
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()).equals(title)) {
                        // The item is clicked by its position, and the looper is idled so that the
                        // menu's handler runs before the method returns.
                        list.performItemClick(null, i, i);
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Reached only when no window holds an item with that exact title.
        throw new AssertionError("no menu item " + title);
    }

    private static ListView findList(View view) {
        // Only a non-empty ListView whose first adapter item is a MenuItem counts, so lists of
        // expense rows or attachments are skipped.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null
                && ((ListView) view).getAdapter().getCount() > 0
                && ((ListView) view).getAdapter().getItem(0) instanceof MenuItem) {
            return (ListView) view;
        }
        // The search is depth first and returns the first match, so the order of children decides
        // between two menus in one window.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
