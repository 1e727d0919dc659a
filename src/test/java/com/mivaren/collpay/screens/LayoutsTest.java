/*
 * Checks that each screen of the app can start and that each layout resource inflates, and
 * collects every failure into one list so a single run reports all broken screens at once.
 * screens() maps each activity class to an intent carrying the extras that screen reads.
 * everyActivityOpensOnItsLayout first proves that this map and the manifest name the same
 * activities, then starts each screen and lets its first server replies arrive through settle().
 * everyLayoutInflatesWithTheAppTheme walks the layout folder on disk and inflates each file under
 * the app theme. Building the map saves a draft line through the app's API, so it is done after
 * signing in.
 */
package com.mivaren.collpay.screens;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivaren.collpay.AppTestBase;
import com.mivaren.collpay.R;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.activities.*;
import com.mivaren.collpay.form.*;
import com.mivaren.collpay.managerflow.ManagerExpenseDetailsActivity;
import com.mivaren.collpay.models.ExpenseComment;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.FormIntentData;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.screens.comments.CommentsActivity;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity of the manifest opens on its layout when started with the extras its code reads, and
 * every layout file inflates with the app's theme (adapter rows, dialogs, fragments).
 */
public class LayoutsTest extends AppTestBase {

    /**
     * Week label used as the selected date in every FormIntentData from form() and in the string
     * extras of the older screens, so all of them open on the same week.
     */
    private static final String WEEK = "Mar 03, 2025";
    /**
     * Builds one intent per activity. A LinkedHashMap keeps the order of the puts, so screens
     * start, and failures are listed, in this order. draftReport() runs before any entry is added,
     * so building the map already writes a line to the server. intent() takes only string pairs,
     * so int, boolean and parcelable extras are chained on with putExtra.
     */
    private Map<Class<? extends Activity>, Intent> screens() {
        ResponseResultObject report = draftReport();
        Map<Class<? extends Activity>, Intent> s = new LinkedHashMap<>();
        s.put(LaunchActivity.class, intent(LaunchActivity.class));
        s.put(LoginActivity.class, intent(LoginActivity.class));
        // DATA is put as an int, not through the string pairs; Intent.getIntExtra on a string
        // value would give its default instead.
        s.put(Navigation.class, intent(Navigation.class).putExtra("ISLOGIN", "yes").putExtra("DATA", 1));
        s.put(ActAddNewExpense.class, intent(ActAddNewExpense.class));
        s.put(ActAddExpense.class, intent(ActAddExpense.class, "selectedDate", "03 Mar - 09 Mar", "serverDate", WEEK,
                "managerName", "morgan.lee"));
        s.put(ActExpenseListTabs.class, intent(ActExpenseListTabs.class));
        s.put(ActPDFView.class, intent(ActPDFView.class));
        // Each form screen gets a FormIntentData with its own type and item id pair. CommonForm
        // and Other share the pair that draftReport also uses for its saved line.
        s.put(CommonForm.class, intent(CommonForm.class).putExtra("formIntentData", form("5", "19")));
        s.put(Air.class, intent(Air.class).putExtra("formIntentData", form("2", "9")));
        s.put(Hotel.class, intent(Hotel.class).putExtra("formIntentData", form("3", "11")));
        s.put(Meals.class, intent(Meals.class).putExtra("formIntentData", form("1", "1")));
        s.put(Mileage.class, intent(Mileage.class).putExtra("formIntentData", form("4", "12")));
        s.put(Transportation.class, intent(Transportation.class).putExtra("formIntentData", form("4", "14")));
        s.put(ItCharges.class, intent(ItCharges.class).putExtra("formIntentData", form("6", "39")));
        s.put(Other.class, intent(Other.class).putExtra("formIntentData", form("5", "19")));
        // Carries the same values as form("5", "19"), but as flat string extras instead of a
        // FormIntentData.
        s.put(CommonFormOLD.class, intent(CommonFormOLD.class, "MODE", "INSERT", "selectedDate", WEEK,
                "managerName", "morgan.lee", "EXP_TYPE", "Other", "EXP_ITEM_ID", "19", "EXP_TYPE_ID", "5"));
        s.put(searchAirport.class, intent(searchAirport.class).putExtra("TYPE", 0)
                .putExtra("mFormIntentData", form("2", "9")));
        s.put(searchManager.class, intent(searchManager.class).putExtra("TYPE", 1));
        s.put(getJournalActivity.class, intent(getJournalActivity.class, "Manager_ID", "CM1", "Manager_Name", "Pat Client",
                "EXPENSE_TYPE", "Other", "JSONVALUE", "", "mode", "INSERT", "mainID", "0")
                .putExtra("mFormIntentData", form("5", "19")));
        s.put(addbudget.class, intent(addbudget.class));
        s.put(activitywebView.class, intent(activitywebView.class));
        s.put(ActivityAddAttendees.class, intent(ActivityAddAttendees.class, "attendeesName", "Ann Lee,Bo Chen"));
        // The comment list is put even though it is empty, so the key is present when the screen
        // reads it.
        s.put(CommentsActivity.class, intent(CommentsActivity.class)
                .putParcelableArrayListExtra("ipc_key_expense_comments", new ArrayList<ExpenseComment>()));
        s.put(ExpenseDetailsActivity.class, intent(ExpenseDetailsActivity.class, "EXPENSE_STATUS", "draft",
                "Manager_EmailId", "morgan.lee@corp.example", "Vou_Start_Date", "2025-03-03"));
        s.put(ExpenseDetailsClone.class, intent(ExpenseDetailsClone.class, "EXPENSE_STATUS", "draft",
                "Manager_EmailId", "morgan.lee@corp.example", "Vou_Start_Date", "2025-03-03"));
        s.put(ActExpenseReportUpdateNew.class, intent(ActExpenseReportUpdateNew.class).putExtra("OBJECT", report));
        s.put(ManagerExpenseDetailsActivity.class, intent(ManagerExpenseDetailsActivity.class, "VOUCHER_ID", "50001",
                "expenseStatus", "PENDING", "expenseStatusToSubmit", "Submitted"));
        s.put(AttachmentActivity.class, intent(AttachmentActivity.class, "ipc_attachment_name", "receipt.png",
                "ipc_attachment_id", "701", "ipc_attachment_type", "png").putExtra("ipc_status", 3));
        s.put(FeedbackActivity.class, intent(FeedbackActivity.class).putExtra("isForce", false));
        // Screens nothing starts: older copies and the BYOD requests.
        s.put(ActExpenseHistory.class, intent(ActExpenseHistory.class));
        s.put(ActExpenseHistoryTabs.class, intent(ActExpenseHistoryTabs.class));
        s.put(ActExpenseReportNew.class, intent(ActExpenseReportNew.class));
        s.put(ActExpenseReportDetails.class, intent(ActExpenseReportDetails.class, "EXPENSE_STATUS", "draft",
                "Manager_EmailId", "morgan.lee@corp.example", "Vou_Start_Date", "2025-03-03"));
        s.put(ActExpenseReportExpand.class, intent(ActExpenseReportExpand.class).putExtra("RESPONSE_OBJECT", report));
        s.put(ActExpenseReportClones.class, intent(ActExpenseReportClones.class, "EXPENSE_STATUS", "draft",
                "Manager_EmailId", "morgan.lee@corp.example", "Vou_Start_Date", "2025-03-03"));
        s.put(ActExpenseReportUpdate.class, intent(ActExpenseReportUpdate.class).putExtra("OBJECT", report));
        s.put(ActImageAttachments.class, intent(ActImageAttachments.class, "EXPENSE_STATUS", "draft")
                .putExtra("RESPONSE_OBJECT", report));
        s.put(ActAddNewExpenseForm.class, intent(ActAddNewExpenseForm.class, "EXPENSETYPE", "Other"));
        s.put(ActAddName.class, intent(ActAddName.class));
        s.put(SearchAttandee.class, intent(SearchAttandee.class));
        s.put(ActFilter.class, intent(ActFilter.class));
        s.put(ActCalendar.class, intent(ActCalendar.class));
        s.put(ActExpenseLineItemDetails.class, intent(ActExpenseLineItemDetails.class));
        s.put(AuthActivity.class, intent(AuthActivity.class));
        s.put(samplenavigation.class, intent(samplenavigation.class));
        s.put(ActNewBYODCellPhoneRequest.class, intent(ActNewBYODCellPhoneRequest.class));
        s.put(ActNewBYODStypendRequest.class, intent(ActNewBYODStypendRequest.class));
        // Named only as the class of result intents; it has no layout.
        s.put(mainFormActivity.class, intent(mainFormActivity.class));
        return s;
    }

    @Test
    public void everyActivityOpensOnItsLayout() throws Exception {
        signIn("alex.reed");
        Map<Class<? extends Activity>, Intent> screens = screens();

        // Activity names from the packaged manifest, held in TreeSets so the comparison ignores
        // order. Adding an activity to the manifest without an entry in screens(), or the reverse,
        // fails here before any screen starts.
        Set<String> declared = new TreeSet<>();
        for (ActivityInfo info : app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        Set<String> listed = new TreeSet<>();
        screens.keySet().forEach(c -> listed.add(c.getName()));
        assertEquals("every screen is in the manifest, and every manifest screen is listed here", declared, listed);

        List<String> failures = new ArrayList<>();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            String name = screen.getKey().getSimpleName();
            try {
                // setup() runs create, start, post-create and resume, then makes the window
                // visible. Any Throwable from these steps or from the check below is recorded, so
                // one broken screen doesn't hide the rest.
                Activity activity = Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup().get();
                // Lets replies the screen asked for during setup be handled before its content is
                // checked.
                settle();
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The content frame gains a child only when the screen set a content view.
                // mainFormActivity is exempt from this check but must still start without
                // throwing.
                if (screen.getKey() != mainFormActivity.class && content.getChildCount() == 0) {
                    failures.add(name + ": no content view");
                }
            } catch (Throwable e) {
                // Catching Throwable rather than Exception lists errors such as
                // NoClassDefFoundError or a failed assertion too.
                failures.add(name + ": " + e);
            }
        }
        // Comparing against an empty list puts every failure in the assertion message, for example
        // [Hotel: java.lang.NullPointerException], instead of stopping at the first.
        assertEquals(new ArrayList<String>(), failures);
    }

    @Test
    public void everyLayoutInflatesWithTheAppTheme() {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // as they do in the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app(), R.style.AppTheme));
        // The relative path resolves against the working directory, so the test must run from the
        // app module folder. The check below fails when the folder is missing (list() gives null)
        // or empty, instead of passing with nothing checked.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files != null && files.length > 0);
        // File.list() promises no order; sorting keeps the failure list the same from run to run.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // The resource name is the file name up to its first dot: row_item.xml gives row_item.
            String name = file.substring(0, file.indexOf('.'));
            // getIdentifier gives 0 when no layout has that name. Inflating id 0 throws
            // Resources.NotFoundException, which lands in the failure list.
            int id = app().getResources().getIdentifier(name, "layout", app().getPackageName());
            try {
                // A fresh parent per file, with attachToRoot true, lets the root's layout
                // parameters resolve. It also lets a layout whose root is merge inflate at all,
                // since merge needs a parent to attach to.
                FrameLayout parent = new FrameLayout(inflater.getContext());
                inflater.inflate(id, parent, true);
                if (parent.getChildCount() == 0) {
                    failures.add(name + ": empty");
                }
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }

    /** A draft with one line, saved and read back through the app's own API, as the details screens hold it. */
    private ResponseResultObject draftReport() {
        // Uses the app's own RetrofitClient, so the line goes to the same server the screens talk
        // to.
        ExpenseApi api = RetrofitClient.createApi(app());
        Form line = new Form();
        line.setDate("2025-03-04");
        line.setAmount("12.5");
        line.setPaid_by("E");
        line.setManager_Name("morgan.lee@corp.example");
        line.setExpense_Type_Id("5");
        line.setExpense_Item_Id("19");
        line.setVou_Sr_No("0");
        // blockingFirst() waits for the first reply. The insert must report success, or the draft
        // read below would not hold this line.
        assertTrue(api.insertOthers(line).blockingFirst().getResult());
        // Read back by the week's first day and the same manager value the line was saved with;
        // this is the object the update, expand and attachment screens get as an extra.
        return api.getDraftDetail("2025-03-03", "morgan.lee@corp.example").blockingFirst();
    }

    /**
     * Builds insert-mode form data for the form screens. Only the type and item ids vary; the
     * names stay Others and Other, the main id is 0, and the voucher id and status are empty.
     */
    private static FormIntentData form(String typeId, String itemId) {
        FormIntentData data = new FormIntentData();
        data.setMode("INSERT");
        data.setSelectedDate(WEEK);
        data.setCalendarDate("Mar 04, 2025");
        data.setExpenseReason(AppConstants.internalWork);
        data.setManagerName("morgan.lee");
        data.setExpenseTypeID(typeId);
        data.setExpenseItemID(itemId);
        data.setExpenseTypeName("Others");
        data.setExpenseItemName("Other");
        data.setExpenseType("Other");
        data.setMainID("0");
        data.setVoucherID("");
        data.setExpenseStatus("");
        return data;
    }

    /**
     * Extras come as key, value pairs: intent(X.class, "mode", "INSERT", "mainID", "0") puts
     * mode=INSERT and mainID=0. The count must be even, since an odd count reads past the end
     * after the last key and throws ArrayIndexOutOfBoundsException.
     */
    private Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Lets the screen's first server calls answer. */
    private static void settle() throws InterruptedException {
        // Six rounds. Each advances the main looper clock by 50 ms and runs what is due, then
        // sleeps 20 ms of real time so replies made on other threads can be posted back. In all
        // that is 300 ms of looper time and about 120 ms of wall time.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
