package com.mivaren.collpay.form;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ActAddExpense;
import com.mivaren.collpay.activities.ActAddNewExpense;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.LineItem;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way to a line item form: pick this week, open a category item, pick today, and fill a form. */
public abstract class FormTestBase extends AppTestBase {

    /** Opens the new-report screen and taps the given day of the shown month in its week picker. */
    protected ActAddNewExpense pickDay(int dayOfMonth) {
        signIn("alex.reed");
        ActAddNewExpense screen = Robolectric.buildActivity(ActAddNewExpense.class).setup().get();
        waitFor(() -> "morgan.lee".equals(screen.managerNameView.getText().toString()));
        Dialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.calendarView) != null) {
                picker = d;
            }
        }
        picker.getWindow().getDecorView().findViewWithTag("day" + dayOfMonth).performClick();
        picker.findViewById(R.id.tvOk).performClick();
        return screen;
    }

    /** Accepts this week and opens the category screen the add button leads to. */
    protected ActAddExpense openCategories() {
        ActAddNewExpense screen = pickDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            screen.findViewById(R.id.fabAddFrom).performClick();
            return (next[0] = shadowOf(screen).getNextStartedActivity()) != null;
        });
        return launch(next[0]);
    }

    /** Taps an item in the category tab of the given type, picks today and the reason, and opens the form. */
    protected <T extends Activity> T openForm(int typeKey, String itemName, boolean clientRelated) {
        ActAddExpense categories = openCategories();
        RecyclerView list = waitForList(categories, typeKey);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (itemName.equals(((TextView) row.findViewById(R.id.header_title)).getText().toString())) {
                row.findViewById(R.id.card_view).performClick();
            }
        }
        CommonForm common = launch(waitForStarted(categories));
        common.findViewById(clientRelated ? R.id.radioclient : R.id.radiointernal).performClick();
        common.findViewById(R.id.linlayExpenseDetailsPlaceHolder).findViewWithTag("tvDay" + todayInWeek()).performClick();
        common.findViewById(R.id.ll_feedback_next).performClick();
        T form = launch(shadowOf(common).getNextStartedActivity());
        waitFor(() -> !isProgressShowing());
        return form;
    }

    private RecyclerView waitForList(FragmentActivity activity, int typeKey) {
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("key") == typeKey && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerview);
                    return layOut(list[0]) > 0;
                }
            }
            return false;
        });
        return list[0];
    }

    /** Lays a list out on a tall screen so that its rows exist, and returns how many there are. */
    protected static int layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** Today's place (1 = Monday) in the week strip of CommonForm. */
    protected static int todayInWeek() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    /** This week's Monday as yyyy-MM-dd. */
    protected static String thisMonday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1 - todayInWeek());
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    protected static boolean isProgressShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && d.isShowing();
    }

    protected static void click(Activity form, int id) {
        form.findViewById(id).performClick();
    }

    /** Taps a date field of the form and picks today in the week strip dialog it opens. */
    protected static void pickToday(View dateField) {
        dateField.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_dialog_container).findViewWithTag("tvDay" + todayInWeek()).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /** Taps a view of the form and builds the picker it starts for a result. */
    protected <P extends Activity> P openPicker(Activity form, View tapped) {
        tapped.performClick();
        pickerRequest = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        return launch(pickerRequest.intent);
    }

    private org.robolectric.shadows.ShadowActivity.IntentForResult pickerRequest;

    /** Hands the result the picker finished with back to the form that started it. */
    protected void returnPick(Activity form, Activity picker) {
        waitFor(picker::isFinishing);
        shadowOf(form).receiveResult(pickerRequest.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps Finish and waits for the report screen, which the form opens after a save. */
    protected Intent finish(Activity form) {
        click(form, R.id.ll_feedback_next);
        Intent details = waitForStarted(form);
        assertEquals(ExpenseDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }

    /** Opens the report that Finish led to and taps its only line, as the user does to edit it. */
    protected <T extends Activity> T reopenSavedLine(Intent report) {
        ExpenseDetailsActivity details = launch(report);
        waitFor(() -> details.findViewById(R.id.llExpenseSelection) != null);
        details.findViewById(R.id.llExpenseSelection).performClick();
        CommonForm common = launch(waitForStarted(details));
        click(common, R.id.ll_feedback_next);
        T form = launch(waitForStarted(common));
        waitFor(() -> !isProgressShowing());
        return form;
    }

    /** The only line of this week's draft for morgan.lee, as the app's report call reads it. */
    protected LineItem savedLine() {
        Result report = RetrofitClient.createApi(app()).getDraftDetail(thisMonday(), "morgan.lee").blockingFirst().getResult();
        assertEquals(1, report.getLineItem().length);
        return report.getLineItem()[0];
    }
}
