/*
 * Robolectric tests of the screens that start a new weekly expense report. They cover picking a
 * day in ActAddNewExpense's calendar dialog, the status dialog shown when that week already has a
 * draft or submitted report, refusal of days after today, and the ActExpenseReportNew variant. The
 * tests rely on FormTestBase helpers such as pickDay, todayInWeek, thisMonday and
 * isProgressShowing, and on NavigationTest.openDashboard. Expected dates are computed from
 * Calendar.getInstance and the default locale, so they follow the clock of the run.
 */
package com.mivaren.collpay.newreport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddExpense;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.activities.ActExpenseReportNew;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.form.FormTestBase;
import com.mivaren.collpay.navigation.NavigationTest;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActAddNewExpenseTest extends FormTestBase {

    @Test
    public void freeWeekLetsTheAddButtonOpenItsCategories() {
        ActAddNewExpense screen = pickDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Calendar monday = Calendar.getInstance();
        // Moving back todayInWeek() - 1 days reaches the week's first day, if todayInWeek counts
        // that day as 1. For example, a value of 3 steps back two days.
        monday.add(Calendar.DAY_OF_MONTH, 1 - todayInWeek());
        String label = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(monday.getTime());
        // Adding six more days reaches the week's last day, so the label spans seven days in "dd
        // MMM - dd MMM" form.
        monday.add(Calendar.DAY_OF_MONTH, 6);
        label += " - " + new SimpleDateFormat("dd MMM", Locale.getDefault()).format(monday.getTime());
        assertEquals(label, ((android.widget.TextView) screen.findViewById(R.id.tvDate)).getText().toString());

        waitFor(() -> !isProgressShowing());
        screen.findViewById(R.id.fabAddFrom).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActAddExpense.class.getName(), next.getComponent().getClassName());
        // The next screen receives three values: the week label, the week's first day in "MMM dd,
        // yyyy" form as serverDate, and the manager's name.
        assertEquals(label, next.getCharSequenceExtra("selectedDate").toString());
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(thisMondayDate()), next.getStringExtra("serverDate"));
        assertEquals("morgan.lee", next.getStringExtra("managerName"));
        ActAddExpense categories = launch(next);
        // The category screen shows the week label with the manager's name on the following line.
        assertTrue(textOf(categories.getWindow().getDecorView()).contains(label + "\nmorgan.lee"));
        // the settings this screen loaded leave the user's own name in the drawer header
        Navigation navigation = NavigationTest.openDashboard();
        assertEquals("alex.reed", ((android.widget.TextView) navigation.findViewById(R.id.appCompatTextView)).getText().toString());
    }

    @Test
    public void weekWithADraftOffersToContinueIt() {
        signIn("alex.reed");
        // A draft report (third argument false) is seeded in the current week, so picking today
        // hits that week.
        report(app(), weeksAgo(0), false, "12.00");
        ActAddNewExpense screen = pickDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        AlertDialog dialog = waitForStatusDialog();
        assertEquals(screen.getString(R.string.already_draft), shadowOf(dialog).getMessage().toString());
        // While the draft dialog is open no week counts as selected, so the add button only shows
        // a toast.
        screen.findViewById(R.id.fabAddFrom).performClick();
        assertEquals("Please select date to add expense", ShadowToast.getTextOfLatestToast());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent details = waitForStarted(screen);
        assertEquals(ExpenseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Confirming opens the existing draft's details with its status, its week start and its
        // manager.
        assertEquals("draft", details.getStringExtra("EXPENSE_STATUS"));
        assertEquals(thisMonday(), details.getStringExtra("Vou_Start_Date"));
        assertEquals("morgan.lee", details.getStringExtra("Manager_EmailId"));
    }

    @Test
    public void submittedWeekSaysWhyItCannotBeAdded() {
        signIn("alex.reed");
        report(app(), weeksAgo(0), true, "12.00");

        ActAddNewExpense screen = pickDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        AlertDialog dialog = waitForStatusDialog();
        assertEquals(screen.getString(R.string.already_submitted), shadowOf(dialog).getMessage().toString());
        // Dismissing the submitted-week dialog clears the selection, and the date label falls back
        // to its prompt text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.getString(R.string.set_select_date).equals(((android.widget.TextView) screen.findViewById(R.id.tvDate)).getText().toString()));
        screen.findViewById(R.id.fabAddFrom).performClick();
        // With no week selected the add button starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * ProgressDialog is a subclass of AlertDialog, so getLatestAlertDialog could return the
     * loading indicator. The wait skips it and returns only the real status dialog.
     */
    private static AlertDialog waitForStatusDialog() {
        waitFor(() -> !isProgressShowing() && ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void okWithoutADayOrWithALaterDayIsRefused() {
        signIn("alex.reed");
        // setup() creates, starts and resumes the activity, and the calendar dialog is already
        // shown after that.
        ActAddNewExpense screen = org.robolectric.Robolectric.buildActivity(ActAddNewExpense.class).setup().get();
        android.app.Dialog picker = null;
        // The shown dialogs are scanned for the one holding the calendar view, and the last match
        // is kept.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.calendarView) != null) {
                picker = d;
            }
        }
        // Pressing OK with no day chosen is refused.
        picker.findViewById(R.id.tvOk).performClick();
        assertEquals("Please select week", ShadowToast.getTextOfLatestToast());

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        // Two days ahead can fall in the next month while the picker opens on the current one, so
        // the picker pages forward first.
        if (later.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            picker.getWindow().getDecorView().findViewWithTag("next").performClick();
        }
        picker.getWindow().getDecorView().findViewWithTag("day" + later.get(Calendar.DAY_OF_MONTH)).performClick();
        // A later day is refused when it is tapped, and OK still reports no week chosen.
        assertEquals("You can not select date after today's weeks", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.tvOk).performClick();
        assertEquals("Please select week", ShadowToast.getTextOfLatestToast());
        // tomorrow, less than a full day ahead, is refused too
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow can lie in the month before the one now shown. On the second-to-last day of a
        // month, for example, the later day falls in the next month while tomorrow does not, so
        // the picker pages back.
        if (tomorrow.get(Calendar.MONTH) != later.get(Calendar.MONTH)) {
            picker.getWindow().getDecorView().findViewWithTag("previous").performClick();
        }
        picker.getWindow().getDecorView().findViewWithTag("day" + tomorrow.get(Calendar.DAY_OF_MONTH)).performClick();
        assertEquals("You can not select date after today's weeks", ShadowToast.getTextOfLatestToast());
        // After both refusals no week is held, and the add button starts nothing.
        screen.findViewById(R.id.fabAddFrom).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void dayPickedOnTheOtherNewReportScreenLetsItAddAndAsksBeforeLeaving() throws Exception {
        signIn("alex.reed");
        ActExpenseReportNew screen = org.robolectric.Robolectric.buildActivity(ActExpenseReportNew.class).setup().get();
        // The date field opens a platform DialogFragment tagged "CalenderFragment", which is why
        // getFragmentManager is used instead of the support manager.
        screen.findViewById(R.id.tvCalenderDate).performClick();
        waitFor(() -> screen.getFragmentManager().findFragmentByTag("CalenderFragment") != null);
        android.app.Dialog picker = ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("CalenderFragment")).getDialog();
        tapToday(picker.getWindow().getDecorView());
        picker.findViewById(R.id.btnSelectDate).performClick();
        String today = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new java.util.Date());
        // The chosen day is written back into the field in "MMM dd, yyyy" form.
        waitFor(() -> today.equals(((android.widget.TextView) screen.findViewById(R.id.tvCalenderDate)).getText().toString()));

        screen.findViewById(R.id.fabAddNewExpense).performClick();
        assertEquals(ActAddExpense.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Leaving after a day has been picked asks whether to discard the changes.
        screen.onBackPressed();
        assertEquals("Do you want to discard the changes?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Taps today's day in the calendar of the picker, as the user does. */
    private static boolean tapToday(android.view.View view) throws Exception {
        // The walk is depth-first and returns true at the first matching day, so the rest of the
        // tree is not visited once today has been tapped.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tapToday(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        } else if (view.getClass().getSimpleName().equals("DayView")) {
            // Day cells are recognised by their simple class name rather than by a cast, so
            // getDate is called through reflection.
            java.lang.reflect.Method date = view.getClass().getMethod("getDate");
            date.setAccessible(true);
            // The cell's date is compared with the library's CalendarDay.today(), and the result
            // of performClick is returned.
            if (com.prolificinteractive.materialcalendarview.CalendarDay.today().equals(date.invoke(view))) {
                return view.performClick();
            }
        }
        return false;
    }

    /**
     * Uses the same week-start arithmetic as the label in the first test, returned as a Date so it
     * can be formatted like serverDate.
     */
    private static java.util.Date thisMondayDate() {
        Calendar monday = Calendar.getInstance();
        monday.add(Calendar.DAY_OF_MONTH, 1 - todayInWeek());
        return monday.getTime();
    }
}
