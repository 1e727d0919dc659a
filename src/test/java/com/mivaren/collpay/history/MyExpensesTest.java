/*
 * Covers the My Expenses screen reached from the navigation drawer, whose tabs are ViewPager pages
 * looked up by their FragmentPagerAdapter tag. Reports are created for the signed-in employee
 * before the screen opens. In the first test, those passed true show on tab 2 and the one passed
 * false on tab 1; tab 0 lists all of them. Sorting, date filtering and the nudge button are driven
 * through the fragment's views and dialogs. openMyExpenses, showTab, cards and click are public so
 * the manager tests can reuse them. Every wait compares adapters, because a list is treated as
 * answered only once its adapter object has been replaced.
 */
package com.mivaren.collpay.history;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.fragments.FilterFragCalender;
import com.mivaren.collpay.fragments.FragExpenseListTabs;

import org.junit.Test;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyExpensesTest extends AppTestBase {

    /**
     * Builds Navigation with the ISLOGIN and DATA extras and takes it through setup. DATA 1 is the
     * same value the login screen passes when it opens Navigation.
     */
    public static Navigation openNavigation(int data) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Navigation.class);
        intent.putExtra("ISLOGIN", "yes");
        intent.putExtra("DATA", data);
        return Robolectric.buildActivity(Navigation.class, intent).setup().get();
    }

    /** Opens My Expenses from the drawer row and returns the tabs fragment. */
    public static FragExpenseListTabs openMyExpenses() {
        Navigation nav = openNavigation(1);
        ListView drawer = nav.findViewById(R.id.nav_view).findViewById(R.id.listView);
        // Drawer position 1 is the My Expenses row. The fragment swap is polled until the content
        // frame holds the tabs fragment.
        drawer.performItemClick(null, 1, 1);
        waitFor(() -> nav.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragExpenseListTabs);
        FragExpenseListTabs tabs = (FragExpenseListTabs) nav.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Returns only once position 6's page and its view exist, so callers can find the list of
        // any lower position by tag.
        waitFor(() -> page(tabs, 6) != null && page(tabs, 6).getView() != null);
        return tabs;
    }

    /** The tab's page, found by the tag FragmentPagerAdapter gives the page at that position. */
    private static Fragment page(FragExpenseListTabs tabs, int tab) {
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        // For example, a pager with id 42 gives tab 2 the tag "android:switcher:42:2";
        // findFragmentByTag returns null until that page has been created.
        return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
    }

    private static ListView listOf(FragExpenseListTabs tabs, int tab) {
        return page(tabs, tab).getView().findViewById(R.id.listView);
    }

    /** The text each card of a tab's list shows, one string per card, in list order. */
    public static java.util.List<String> cards(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Each card is built fresh with getView(i, null, list) instead of read from the screen, so
        // cards scrolled out of view are still included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(textOf(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    /** Selects a tab as a swipe does, and waits for its list to show what the server answered. */
    public static ListView showTab(FragExpenseListTabs tabs, int tab) {
        ListView list = listOf(tabs, tab);
        // The current adapter is kept so that the wait below ends only when the tab has set a new
        // adapter after the page change; an unchanged adapter means no answer yet.
        ListAdapter before = list.getAdapter();
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != before);
        return list;
    }

    @Test
    public void submittedTabListsSubmittedReports() {
        signIn("alex.reed");
        report(app(), weeksAgo(3), true, "30.00");
        report(app(), weeksAgo(2), false, "20.00");
        report(app(), weeksAgo(1), true, "10.00");
        FragExpenseListTabs tabs = openMyExpenses();

        java.util.List<String> submitted = cards(showTab(tabs, 2));
        assertEquals(2, submitted.size());
        // Cards come newest first: the 10.00 report from one week ago precedes the 30.00 one from
        // three weeks ago, and the card names the manager, morgan.lee.
        assertTrue(submitted.get(0), submitted.get(0).contains("$10.00") && submitted.get(0).contains("morgan.lee"));
        assertTrue(submitted.get(1).contains("$30.00"));
        java.util.List<String> drafts = cards(showTab(tabs, 1));
        assertEquals(1, drafts.size());
        assertTrue(drafts.get(0), drafts.get(0).contains("20.00"));
    }

    @Test
    public void sortByAmountReordersAndStaysForOtherTabs() {
        signIn("alex.reed");
        report(app(), weeksAgo(3), true, "10.00");
        report(app(), weeksAgo(2), true, "30.00");
        report(app(), weeksAgo(1), true, "20.00");
        FragExpenseListTabs tabs = openMyExpenses();
        ListView all = listOf(tabs, 0);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3);
        // Before any sort, the newest report, 20.00 from one week ago, is the first card.
        assertTrue(cards(all).get(0).contains("$20.00"));

        ListAdapter before = all.getAdapter();
        click(tabs.getView().findViewById(R.id.exp_history_sort));
        // Item 3 of the sort dialog is the fourth choice, labelled "High to Low($)". It reorders
        // the cards to 30.00, 20.00, 10.00.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        waitFor(() -> all.getAdapter() != before);
        assertEquals("High to Low($)", ((TextView) tabs.getView().findViewById(R.id.textSort)).getText().toString());
        java.util.List<String> shown = cards(all);
        assertTrue(shown.get(0).contains("$30.00") && shown.get(1).contains("$20.00") && shown.get(2).contains("$10.00"));

        // The submitted tab, loaded after the sort was chosen, shows the same amount order.
        shown = cards(showTab(tabs, 2));
        assertTrue(shown.get(0).contains("$30.00") && shown.get(1).contains("$20.00") && shown.get(2).contains("$10.00"));
    }

    @Test
    public void dateRangeNarrowsTheList() {
        signIn("alex.reed");
        report(app(), weeksAgo(3), true, "30.00");
        report(app(), weeksAgo(1), true, "10.00");
        FragExpenseListTabs tabs = openMyExpenses();
        ListView all = listOf(tabs, 0);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2);

        click(tabs.getView().findViewById(R.id.exp_history_filer));
        FilterFragCalender filter = (FilterFragCalender) tabs.requireFragmentManager().findFragmentByTag("CalenderFragment");
        View dialog = filter.getView();
        // With no day picked, Select Date only warns, and the To side refuses to open until a From
        // day exists.
        click(dialog.findViewById(R.id.btnSelectDate));
        assertEquals("Please select Date", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.llToDate));
        assertEquals("Please select 'From Date' first", ShadowToast.getTextOfLatestToast());

        LocalDate from = weeksAgo(2);
        LocalDate to = LocalDate.now();
        // The range runs from two weeks ago to today. It keeps the 10.00 report from one week ago
        // and drops the 30.00 one from three weeks ago.
        tapDay(dialog.findViewById(R.id.fromCalendarView), from);
        // The same button first confirms the From day and, after the To day is tapped, applies the
        // range.
        click(dialog.findViewById(R.id.btnSelectDate));
        tapDay(dialog.findViewById(R.id.toCalendarView), to);
        ListAdapter before = all.getAdapter();
        click(dialog.findViewById(R.id.btnSelectDate));
        waitFor(() -> all.getAdapter() != before);

        // The filter label joins the two days, each written dd/MM/yyyy, with a hyphen.
        java.time.format.DateTimeFormatter dayFirst = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertEquals(from.format(dayFirst) + "-" + to.format(dayFirst),
                ((TextView) tabs.getView().findViewById(R.id.txtFilterDate)).getText().toString());
        java.util.List<String> shown = cards(all);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("$10.00"));

        // reopening the filter shows the range; Clear goes back to the whole list
        click(tabs.getView().findViewById(R.id.exp_history_filer));
        FilterFragCalender again = (FilterFragCalender) tabs.requireFragmentManager().findFragmentByTag("CalenderFragment");
        ListAdapter filtered = all.getAdapter();
        // Clear resets the label to "From-To" and brings both reports back.
        click(again.getView().findViewById(R.id.btnClearFilter));
        waitFor(() -> all.getAdapter() != filtered);
        assertEquals("From-To", ((TextView) tabs.getView().findViewById(R.id.txtFilterDate)).getText().toString());
        assertEquals(2, all.getAdapter().getCount());
    }

    @Test
    public void nudgeOnSubmittedCardMailsTheManager() {
        signIn("alex.reed");
        report(app(), weeksAgo(1), true, "10.00");
        FragExpenseListTabs tabs = openMyExpenses();
        ListView list = showTab(tabs, 2);
        View card = list.getAdapter().getView(0, null, list);
        View nudge = card.findViewById(R.id.ivNudge);
        assertEquals(View.VISIBLE, nudge.getVisibility());
        click(nudge);
        // The server records the mail before the toast is checked, and each is polled separately.
        // The mail goes to the manager and carries the card's total.
        waitFor(() -> !server.nudgeMails().isEmpty());
        waitFor(() -> "Email notification has been sent to Manager for further approvals.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("morgan.lee", server.nudgeMails().get(0).get("to").getAsString());
        assertEquals("10.00", server.nudgeMails().get(0).get("Total_Amount").getAsString());
    }

    /** A tap, then the main looper runs, as between two taps of a user (ButterKnife ignores a second tap in one frame). */
    public static void click(View view) {
        // performClick returns false when the view has no click listener, so the assertion fails
        // on a tap that did nothing.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the day cell of a calendar after moving it to that day's month, as the month arrows would. */
    static void tapDay(MaterialCalendarView calendar, LocalDate day) {
        // CalendarDay.from takes the month zero-based here, so March, month value 3, becomes 2.
        CalendarDay wanted = CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The month is changed without smooth scrolling. Idling the main looper builds that
        // month's cells before the search.
        calendar.setCurrentDate(wanted, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View cell = findDay(calendar, wanted);
        assertTrue("no cell for " + day, cell != null);
        click(cell);
    }

    /**
     * Searches the view tree depth first for an enabled cell whose class is named DayView and
     * whose getDate equals the wanted day. A disabled cell with the same date is passed over.
     * Returns null when no cell matches.
     */
    private static View findDay(View view, CalendarDay wanted) {
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled()) {
            try {
                java.lang.reflect.Method date = view.getClass().getMethod("getDate");
                // setAccessible lets the reflective call through even when the cell's class is not
                // public.
                date.setAccessible(true);
                if (wanted.equals(date.invoke(view))) {
                    return view;
                }
            } catch (ReflectiveOperationException e) {
                // Any reflection failure is turned into a test failure, not a null result.
                throw new AssertionError(e);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findDay(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
