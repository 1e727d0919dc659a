package com.mivaren.collpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.ExpenseInsert;
import com.mivaren.collpay.models.Form;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once in this JVM on 127.0.0.1
 * (a free port unless collpay.port says one) and reset before each test. ExpenseApplication.getBaseUrl reads the address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    static {
        // Retrofit hands callbacks to the main thread only on an Android VM, which it tells by this
        // name; the JVM that hosts Robolectric has another.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("collpay.port", 0));
            System.setProperty("collpay.baseUrl", server.baseUrl());
        }
        server.reset();
    }

    protected ExpenseApplication app() {
        return (ExpenseApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, letting network threads answer meanwhile. A
     * condition that throws (a view not there yet) counts as not holding until the time is up.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                assertTrue("timed out waiting", condition.getAsBoolean());
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Waits until the activity starts another one, and returns the intent it started. */
    protected static Intent waitForStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity an intent names, through its whole creation. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the test account in the way LoginActivity stores it, without going through the screen. */
    protected void signIn(String userId) {
        com.mivaren.collpay.utility.SessionManager session = com.mivaren.collpay.utility.SessionManager.getInstance(app());
        session.setAccessToken(userId + "-session");
        session.setUserId(userId);
        session.setEmail(userId);
        session.setUserName(userId);
        app().putPreference("tokenExpireOn", app().getDateFormat().format(new java.util.Date(System.currentTimeMillis() + 3600000L)));
    }

    /** Monday of the week that lies the given number of weeks before this one. */
    protected static LocalDate weeksAgo(int weeks) {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(weeks);
    }

    /**
     * Saves Others lines (on the Tuesday of the week, to morgan.lee) through the app's own ExpenseApi as the
     * Other form does, and with submit sends the week's report as the details screen does, as the signed-in user.
     */
    protected static void report(android.content.Context context, LocalDate week, boolean submit, String... amounts) {
        ExpenseApi api = RetrofitClient.createApi(context);
        double total = 0;
        for (String amount : amounts) {
            Form line = new Form();
            line.setVou_Sr_No("");
            line.setManager_Name("morgan.lee@corp.example");
            line.setDate(week.plusDays(1).toString());
            line.setAmount(amount);
            line.setExpense_Item_ID("20");
            line.setPaid_by("E");
            line.setBusiness_purpose("Client visit");
            assertTrue(api.insertOthers(line).blockingFirst().getResult());
            total += Double.parseDouble(amount);
        }
        if (submit) {
            ExpenseInsert insert = new ExpenseInsert();
            insert.setStatus("draft");
            insert.setVouStartDate(week.toString());
            insert.setExpensePeriodFrom(week.toString());
            insert.setManagerEmailId("morgan.lee@corp.example");
            insert.setTotalAmount(String.valueOf(total));
            assertTrue(!api.insertExpense(insert).blockingFirst().getHasError());
        }
    }

    /** All text that a view tree shows, for a test to look for a word in. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
