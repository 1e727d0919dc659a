/*
 * Drives three custom views inside real screens: the month calendar in the week picker of
 * ActAddNewExpense, the segmented switch between history fragments in Navigation, and the tab
 * strip over the expense list pager. Each test signs in, starts the screen and taps views found by
 * id, tag or child position. It then checks selection, visibility, or the resulting text or
 * fragment.
 */
package com.mivaren.collpay.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.activities.ActExpenseListTabs;
import com.mivaren.collpay.activities.Navigation;
import com.mivaren.collpay.fragments.FragExpenseHistoryDraft;
import com.mivaren.collpay.fragments.FragExpenseHistoryOthers;
import com.mivaren.collpay.utility.PagerStrip;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The three stand-in views (calendar, segmented buttons, tab strip) shown and tapped in the app's own screens. */
public class StandInViewsTest extends AppTestBase {

    @Test
    public void weekPickerChangesMonthAndTakesTheTappedDaysWeek() {
        signIn("alex.reed");
        // The week picker is expected to be showing once setup() returns, with no tap. If no shown
        // dialog holds the calendar, picker stays null and the lookup below throws.
        ActAddNewExpense screen = Robolectric.buildActivity(ActAddNewExpense.class).setup().get();
        Dialog picker = null;
        // When several shown dialogs hold the calendar view, the last one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.calendarView) != null) {
                picker = d;
            }
        }
        View calendar = picker.findViewById(R.id.calendarView);
        View next = calendar.findViewWithTag("next");
        // no month after the current one to pick from
        assertEquals(View.INVISIBLE, next.getVisibility());
        // Going back a month shows the next arrow. Moving forward again returns to the current
        // month and hides the arrow once more.
        calendar.findViewWithTag("previous").performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(View.INVISIBLE, next.getVisibility());

        calendar.findViewWithTag("previous").performClick();
        // Picks day 10 of the previous month and confirms with OK.
        calendar.findViewWithTag("day10").performClick();
        picker.findViewById(R.id.tvOk).performClick();

        // Rebuilds the expected label. With Monday as the first day, setting DAY_OF_WEEK to MONDAY
        // moves to the Monday of the week holding the 10th. If the 10th is a Thursday, that Monday
        // is the 7th and adding 6 days gives Sunday the 13th, so the label reads "07 <month> - 13
        // <month>".
        Calendar week = Calendar.getInstance();
        week.add(Calendar.MONTH, -1);
        week.set(Calendar.DAY_OF_MONTH, 10);
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat label = new SimpleDateFormat("dd MMM");
        String monday = label.format(week.getTime());
        week.add(Calendar.DATE, 6);
        assertEquals(monday + " - " + label.format(week.getTime()),
                ((TextView) screen.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void historySwitchTogglesOthersAndDrafts() {
        signIn("alex.reed");
        // With DATA set to 2, Navigation is expected to show the others history fragment in
        // counterframe.
        Navigation navigation = launch(new Intent(app(), Navigation.class).putExtra("DATA", 2));
        FragmentManager fragments = navigation.getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentById(R.id.counterframe) instanceof FragExpenseHistoryOthers);
        ViewGroup switcher = navigation.findViewById(R.id.switchRealted);
        assertTrue(textOf(switcher).contains("Drafts"));

        // The second button swaps the frame to the drafts fragment and becomes the selected one;
        // the first button swaps it back.
        switcher.getChildAt(1).performClick();
        waitFor(() -> fragments.findFragmentById(R.id.counterframe) instanceof FragExpenseHistoryDraft);
        assertTrue(switcher.getChildAt(1).isSelected());
        switcher.getChildAt(0).performClick();
        waitFor(() -> fragments.findFragmentById(R.id.counterframe) instanceof FragExpenseHistoryOthers);
    }

    @Test
    public void expenseTabTapSelectsItsPageAndStripFollowsSwipes() {
        signIn("alex.reed");
        ActExpenseListTabs screen = Robolectric.buildActivity(ActExpenseListTabs.class).setup().get();
        PagerStrip strip = screen.findViewById(R.id.tabStrip);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertTrue(textOf(strip).contains(screen.getString(R.string.drafts)));

        strip.tabsContainer.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.tabsContainer.getChildAt(1).isSelected());

        // Moving the pager directly, not through a tab, checks that the strip follows page
        // changes: tab 3 becomes selected and tab 1 loses its selection. The pager needs at least
        // four pages.
        pager.setCurrentItem(3);
        assertTrue(strip.tabsContainer.getChildAt(3).isSelected());
        assertFalse(strip.tabsContainer.getChildAt(1).isSelected());
    }
}
