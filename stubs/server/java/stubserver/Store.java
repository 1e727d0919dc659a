package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * In-memory state of the stand-in expense server. Reference data (accounts, managers, clients,
 * airports, expense items, ...) comes from reference-data.json; everything else (reports, line
 * items, attachments, audit trail, notifications, settings, attendees, feedback, devices) is filled
 * only by the calls the app makes. Every method answers with the JSON the app's models read.
 */
final class Store {

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static final DateTimeFormatter[] DATE_FORMATS = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US), DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.US),
            new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("MMM d, yyyy").toFormatter(Locale.US),
            DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)};
    private static final String[] DATE_KEYS = {"date", "period_date", "period_from_date", "Period_from_date", "period_to_date"};
    /** Line keys only the server writes; the forms send them empty. */
    private static final Set<String> SERVER_KEYS = Set.of("ID", "main_id", "status", "manager_status", "manager_comments",
            "Vou_Sr_No", "Result", "category", "expenseAdmin_comments_for_employee", "expenseAdmin_comments_for_flagged",
            "expenseAdmin_comments_for_manager");
    /** String keys of the app's Form model: a line detail answers each of them, "" when never sent. */
    private static final String[] FORM_KEYS = ("updt_user userid device specialPerson_name specialPerson_comments "
            + "manager_comments employees_comment expenseAdmin_comments_for_flagged expenseAdmin_comments_for_manager "
            + "expenseAdmin_comments_for_employee from_city from_state to_city to_state amount alchoholic_charges "
            + "alcohol_during_business_hours alcohol_amount date attendees attendees_name business_purpose status "
            + "Expense_Item_Id expense_Item_ID manager_status location ID main_id expense_description Vou_Sr_No "
            + "Expense_Type_Id Expense_Reason expense_Type_ID expense_type Expense_Reason_2 Expense_reason_2 Contact_Journal "
            + "IsEventRelated EventTypeID EventName CMS_Manager_Name booking_axion Byodstipendtype Exception_For "
            + "main_expense Manager_Name Client_Name MoreThan6Days location_from location_to Client_Code "
            + "IncludesCompanyRecords HA_Status HeavyMaterials period_from_date paid_by receipt_attached starting_from "
            + "period_to_date miles net_miles commute_miles budget_code business_purpose_axion client_manager_name GUID "
            + "EX_For_Category EX_For_Amount EX_For_Comments period_date groupusername From_Zip To_Zip IsClientRelated "
            + "Period_from_date").split(" ");

    /** One weekly expense report (voucher). */
    static final class Report {
        final String owner;
        String manager;
        final LocalDate week;
        String vou = "";
        String state = "Draft";
        LocalDateTime submitted;
        LocalDateTime updated = LocalDateTime.now();
        String buHead = "";
        String budgetCode;
        String division;
        String location;
        String userType;
        String chequeNo = "";
        String chequeAmt = "";
        String chequeDate = "";
        String managerNote = "";
        final List<JsonObject> lines = new ArrayList<>();
        final List<JsonObject> attachments = new ArrayList<>();
        final List<JsonObject> audit = new ArrayList<>();

        Report(String owner, String manager, LocalDate week) {
            this.owner = owner;
            this.manager = manager;
            this.week = week;
        }
    }

    private final JsonObject ref;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> items = new HashMap<>();
    private final Map<String, String> typeNames = new HashMap<>();

    private final List<Report> reports = new ArrayList<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    private final Map<String, List<String>> attendees = new HashMap<>();
    private final Map<String, JsonArray> journalSelections = new HashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final List<JsonObject> nudges = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private int lineSeq;
    private int vouSeq;
    private int attachSeq;
    private int noteSeq;
    private String publishedVersion;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/reference-data.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/reference-data.json is not on the classpath");
            }
            ref = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement u : ref.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            users.put(s(user, "id"), user);
            tokens.put(s(user, "token"), s(user, "id"));
        }
        for (JsonElement t : ref.getAsJsonArray("expenseTypes")) {
            JsonObject type = t.getAsJsonObject();
            typeNames.put(s(type, "id"), s(type, "name"));
            for (JsonElement i : type.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                item.addProperty("typeId", s(type, "id"));
                items.put(s(item, "id"), item);
            }
        }
        reset();
    }

    /** Back to the initial state: no reports, settings and attendees as shipped. */
    synchronized void reset() {
        reports.clear();
        settings.clear();
        attendees.clear();
        journalSelections.clear();
        notifications.clear();
        nudges.clear();
        feedback.clear();
        devices.clear();
        lineSeq = 1000;
        vouSeq = 50000;
        attachSeq = 700;
        noteSeq = 1;
        publishedVersion = s(ref.getAsJsonObject("appInfo"), "androidAppVersionNumber");
        for (JsonObject u : users.values()) {
            JsonObject st = new JsonObject();
            st.addProperty("Manager_Name", s(u, "manager"));
            st.addProperty("Division", s(u, "division"));
            st.addProperty("Location", s(u, "location"));
            st.addProperty("Budget_Code", s(u, "budgetCode"));
            st.addProperty("Expense_Type", s(u, "expenseType"));
            settings.put(s(u, "id"), st);
            List<String> names = new ArrayList<>();
            u.getAsJsonArray("attendees").forEach(e -> names.add(e.getAsString()));
            attendees.put(s(u, "id"), names);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A key looked up ignoring case (PageSettings may come as pageIndex or PageIndex). */
    private static String ci(JsonObject o, String key) {
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
        }
        return "";
    }

    /** A person's bare id: the text before the first "@", trimmed and lower-cased. */
    static String local(String v) {
        if (v == null) {
            return "";
        }
        int at = v.indexOf('@');
        return (at >= 0 ? v.substring(0, at) : v).trim().toLowerCase(Locale.US);
    }

    private static String or(String value, String kept) {
        return value.trim().isEmpty() ? kept : value.trim();
    }

    static LocalDate parseDate(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        String t = v.trim();
        try {
            return LocalDateTime.parse(t.toUpperCase(Locale.US), TS).toLocalDate();
        } catch (RuntimeException ignored) {
            // other formats below
        }
        if (t.length() > 10 && t.charAt(4) == '-' && t.charAt(10) == 'T') {
            t = t.substring(0, 10);
        }
        for (DateTimeFormatter f : DATE_FORMATS) {
            try {
                return LocalDate.parse(t, f);
            } catch (RuntimeException ignored) {
                // try the next one
            }
        }
        return null;
    }

    static LocalDate monday(LocalDate d) {
        return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    static String ts(LocalDate d) {
        return d == null ? "" : d.atStartOfDay().format(TS);
    }

    static String ts(LocalDateTime t) {
        return t == null ? "" : t.format(TS);
    }

    private static String tsOf(String isoDate) {
        return ts(parseDate(isoDate));
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim().replace(",", "").replace("$", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static JsonObject result(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("HasError", false);
        o.addProperty("Message", "");
        o.add("Result", result);
        return o;
    }

    static JsonObject rows(List<JsonObject> list, int total, boolean more) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject o = result(a);
        o.addProperty("RecordCount", total);
        o.addProperty("HasMoreRecords", more);
        return o;
    }

    static JsonObject rows(List<JsonObject> list) {
        return rows(list, list.size(), false);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("HasError", true);
        o.addProperty("Message", message);
        return o;
    }

    /** The answer of saves, updates and deletes: the app reads Result (and Message when false). */
    static JsonObject saved(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("HasError", false);
        o.addProperty("Message", message);
        o.addProperty("Result", ok);
        return o;
    }

    private static JsonObject done(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("HasError", false);
        o.addProperty("ErrorCode", 0);
        o.addProperty("Message", message);
        return o;
    }

    private static JsonObject prop(String p1, String p2) {
        JsonObject o = new JsonObject();
        o.addProperty("Prop1", p1);
        o.addProperty("Prop2", p2);
        return o;
    }

    private List<JsonObject> refList(String key) {
        List<JsonObject> list = new ArrayList<>();
        ref.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static boolean has(String text, String term) {
        return text.toLowerCase(Locale.US).contains(term.trim().toLowerCase(Locale.US));
    }

    String userForToken(String token) {
        return tokens.get(token);
    }

    private String fullName(String id) {
        JsonObject u = users.get(id);
        if (u != null) {
            return s(u, "fullName");
        }
        for (JsonObject m : refList("managers")) {
            if (s(m, "id").equals(id)) {
                return s(m, "name");
            }
        }
        return id;
    }

    private void notify(String user, int type, String objectId, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("user", user);
        n.addProperty("notificationID", noteSeq++);
        n.addProperty("notificationTypeID", type);
        n.addProperty("typeID", type);
        n.addProperty("objectId", objectId.isEmpty() ? "0" : objectId);
        n.addProperty("message", message);
        n.addProperty("crt_date", ts(LocalDateTime.now()));
        notifications.add(n);
    }

    private void audit(Report r, String status, String by) {
        JsonObject a = new JsonObject();
        a.addProperty("Status", status);
        a.addProperty("crtd_user", by);
        a.addProperty("crtd_date", ts(LocalDateTime.now()));
        a.addProperty("Vou_Sr_No", r.vou);
        r.audit.add(a);
    }

    // ---------------------------------------------------------------- reports: lookup and views

    private static String approvalStatus(Report r) {
        return r.state.equals("Submitted") ? "" : r.state;
    }

    private static String managerStatus(Report r) {
        switch (r.state) {
            case "Submitted":
                return "Approved by Expense Admin";
            case "Rejected":
                return "Rejected by Approving Manager";
            default:
                return "Approved by Approving Manager";
        }
    }

    private static boolean editable(Report r) {
        return r.state.equals("Draft") || r.state.equals("Rejected");
    }

    private Report find(String owner, LocalDate week, String manager) {
        for (Report r : reports) {
            if (r.owner.equals(owner) && r.week.equals(week) && r.manager.equals(manager)) {
                return r;
            }
        }
        return null;
    }

    private Report byVou(String vou) {
        String v = vou == null ? "" : vou.trim();
        for (Report r : reports) {
            if (!v.isEmpty() && r.vou.equals(v)) {
                return r;
            }
        }
        return null;
    }

    private Report reportOfLine(String lineId) {
        for (Report r : reports) {
            for (JsonObject l : r.lines) {
                if (s(l, "ID").equals(lineId)) {
                    return r;
                }
            }
        }
        return null;
    }

    private static JsonObject line(Report r, String lineId) {
        for (JsonObject l : r.lines) {
            if (s(l, "ID").equals(lineId)) {
                return l;
            }
        }
        return null;
    }

    private Report newDraft(String owner, LocalDate week, String manager) {
        Report r = new Report(owner, manager, week);
        JsonObject st = settings.get(owner);
        r.budgetCode = s(st, "Budget_Code");
        r.division = s(st, "Division");
        r.location = s(st, "Location");
        r.userType = s(st, "Expense_Type");
        JsonArray heads = users.get(owner).getAsJsonArray("buHeads");
        r.buHead = heads.size() == 1 ? s(heads.get(0).getAsJsonObject(), "id") : "";
        reports.add(r);
        return r;
    }

    private static String itemId(JsonObject l) {
        String id = s(l, "expense_Item_ID");
        return id.isEmpty() ? s(l, "Expense_Item_Id") : id;
    }

    private String typeId(JsonObject l) {
        JsonObject item = items.get(itemId(l));
        if (item != null) {
            return s(item, "typeId");
        }
        String t = s(l, "Expense_Type_Id");
        return t.isEmpty() ? s(l, "expense_Type_ID") : t;
    }

    /** The date a line belongs to (ITCharges: its period date first). */
    private static LocalDate lineDate(JsonObject l) {
        String[] keys = "ITCharges".equals(s(l, "category"))
                ? new String[]{"period_date", "period_from_date", "date"}
                : new String[]{"date", "period_from_date", "Period_from_date", "period_date"};
        for (String k : keys) {
            LocalDate d = parseDate(s(l, k));
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    private static double total(Report r, String paidBy) {
        double sum = 0;
        for (JsonObject l : r.lines) {
            if (paidBy == null || paidBy.equalsIgnoreCase(s(l, "paid_by"))) {
                sum += num(s(l, "amount"));
            }
        }
        return sum;
    }

    private JsonObject summary(Report r, boolean managerView) {
        JsonObject o = new JsonObject();
        o.addProperty("Vou_Sr_No", r.vou);
        o.addProperty("Vou_Start_Date", ts(r.week));
        o.addProperty("Vou_End_Date", ts(r.week.plusDays(6)));
        o.addProperty("Expense_period_from", ts(r.week));
        o.addProperty("Submit_Date", ts(r.submitted));
        o.addProperty("Updt_Date", ts(r.updated));
        o.addProperty("Total_Amount", money(total(r, null)));
        o.addProperty("paid_by_Employee", money(total(r, "E")));
        o.addProperty("paid_by_Mivaren", money(total(r, "C")));
        o.addProperty("Status", managerView ? managerStatus(r) : r.state);
        o.addProperty("Approval_Status", approvalStatus(r));
        o.addProperty("Manager_EmailId", r.manager);
        o.addProperty("Manager_Name", r.manager);
        o.addProperty("Email_Id", r.owner);
        o.addProperty("Full_Name", fullName(r.owner));
        o.addProperty("Budget_Code", r.budgetCode);
        o.addProperty("budget_code", r.budgetCode);
        o.addProperty("Division", r.division);
        o.addProperty("Location", r.location);
        o.addProperty("User_Type", r.userType);
        o.addProperty("Expense_Type", r.userType);
        o.addProperty("BusinessUnitHead", r.buHead);
        return o;
    }

    private JsonObject lineItem(Report r, JsonObject l) {
        JsonObject o = new JsonObject();
        JsonObject item = items.get(itemId(l));
        String type = typeId(l);
        String reason2 = s(l, "Expense_Reason_2").isEmpty() ? s(l, "Expense_reason_2") : s(l, "Expense_Reason_2");
        String[][] pairs = {{"ID", s(l, "ID")}, {"main_id", s(l, "ID")}, {"date", ts(lineDate(l))},
                {"amount", money(num(s(l, "amount")))}, {"paid_by", s(l, "paid_by")}, {"status", s(l, "status")},
                {"Expense_Item_Id", itemId(l)}, {"Expense_Item", item == null ? "" : s(item, "name")},
                {"Expense_Item_Name", item == null ? "" : s(item, "name")}, {"Expense_Type_ID", type},
                {"Expense_Type_Name", typeNames.getOrDefault(type, "")}, {"Expense_reason", s(l, "Expense_Reason")},
                {"Expense_Reason_2", reason2}, {"main_expense", s(l, "main_expense")},
                {"expense_type", s(l, "expense_type")}, {"manager_status", s(l, "manager_status")},
                {"manager_comments", s(l, "manager_comments")}, {"employees_comment", s(l, "employees_comment")},
                {"expenseAdmin_comments_for_employee", s(l, "expenseAdmin_comments_for_employee")},
                {"expenseAdmin_comments_for_flagged", s(l, "expenseAdmin_comments_for_flagged")},
                {"expenseAdmin_comments_for_manager", s(l, "expenseAdmin_comments_for_manager")},
                {"receipt_attached", s(l, "receipt_attached")}, {"budget_code", s(l, "budget_code")},
                {"cms_manager_name", s(l, "CMS_Manager_Name")}, {"contact_journal", s(l, "Contact_Journal")},
                {"specialPerson_name", s(l, "specialPerson_name")},
                {"specialPerson_comments", s(l, "specialPerson_comments")}};
        for (String[] p : pairs) {
            o.addProperty(p[0], p[1]);
        }
        return o;
    }

    private JsonObject attachmentRow(Report r, JsonObject a, boolean withData) {
        JsonObject o = a.deepCopy();
        if (!withData) {
            o.remove("attachmentData");
        }
        o.addProperty("Vou_Sr_No", r.vou);
        o.addProperty("Manager_Name", r.manager);
        o.addProperty("edit_temp", r.state.equals("Rejected") ? "Temp" : "");
        return o;
    }

    private JsonObject fullReport(Report r) {
        JsonObject o = summary(r, false);
        JsonArray lines = new JsonArray();
        r.lines.forEach(l -> lines.add(lineItem(r, l)));
        o.add("LineItem", lines);
        JsonArray atts = new JsonArray();
        r.attachments.forEach(a -> atts.add(attachmentRow(r, a, false)));
        o.add("AttachmentList", atts);
        JsonArray audit = new JsonArray();
        r.audit.forEach(a -> audit.add(a.deepCopy()));
        o.add("AuditList", audit);
        JsonArray heads = new JsonArray();
        for (JsonElement h : users.get(r.owner).getAsJsonArray("buHeads")) {
            JsonObject head = new JsonObject();
            head.addProperty("BuHeadID", s(h.getAsJsonObject(), "id"));
            head.addProperty("BuHeadName", s(h.getAsJsonObject(), "name"));
            heads.add(head);
        }
        o.add("BuHeadList", heads);
        o.addProperty("IsMultipleBuHead", heads.size() > 1);
        double limit = num(s(users.get(r.owner), "expenseLimit"));
        double remaining = limit - total(r, null);
        boolean exhausted = limit > 0 && remaining < 0;
        o.addProperty("IsLimitExhausted", exhausted);
        o.addProperty("Remaining_Expense_Limit", limit > 0 ? money(Math.max(remaining, 0)) : "");
        // the app highlights every occurrence of Remaining_Expense_Limit in the message, so it appears once
        o.addProperty("Limit_Message", exhausted ? "This report exceeds your weekly expense limit."
                + " Remaining expense limit: " + money(Math.max(remaining, 0)) : "");
        o.addProperty("Cheque_No", r.chequeNo);
        o.addProperty("Cheque_Amt", r.chequeAmt);
        o.addProperty("Cheque_Issue_Date", r.chequeDate);
        o.addProperty("note_change_manger", r.managerNote);
        o.addProperty("Moved_to_solomon_on", ""); // never moved to the ledger here; ActExpenseReportExpand parses it
        return o;
    }

    // ---------------------------------------------------------------- report lists

    synchronized JsonObject draftList(String user, JsonObject body) {
        return page(user, body, 0);
    }

    synchronized JsonObject expenseList(String user, JsonObject body) {
        return page(user, body, 1);
    }

    synchronized JsonObject pendingForManager(String user, JsonObject body) {
        return page(user, body, 2);
    }

    /** kind 0 = the caller's drafts, 1 = the caller's other reports, 2 = reports the caller manages. */
    private JsonObject page(String user, JsonObject body, int kind) {
        Set<String> wanted = new LinkedHashSet<>();
        JsonElement st = body.get("Status");
        if (st != null && st.isJsonArray()) {
            st.getAsJsonArray().forEach(e -> wanted.add(e.isJsonNull() ? "" : e.getAsString().trim().toLowerCase(Locale.US)));
        }
        LocalDate from = parseDate(s(body, "FromDate"));
        LocalDate to = parseDate(s(body, "ToDate"));
        List<Report> list = new ArrayList<>();
        for (Report r : reports) {
            boolean mine = kind == 2 ? r.manager.equals(user) : r.owner.equals(user);
            boolean draft = r.state.equals("Draft");
            if (!mine || draft != (kind == 0) || from != null && r.week.isBefore(from) || to != null && r.week.isAfter(to)) {
                continue;
            }
            String word = kind == 2 ? managerStatus(r) : r.state;
            if (kind == 0 || wanted.isEmpty() || wanted.contains(word.toLowerCase(Locale.US))) {
                list.add(r);
            }
        }
        JsonObject ps = body.has("PageSettings") && body.get("PageSettings").isJsonObject()
                ? body.getAsJsonObject("PageSettings") : null;
        Comparator<Report> order = ci(ps, "SortBy").equalsIgnoreCase("Total_Amount")
                ? Comparator.comparingDouble(r -> total(r, null)) : Comparator.comparing(r -> r.week);
        list.sort(ci(ps, "SortDirection").equalsIgnoreCase("ascending") ? order : order.reversed());
        int size = (int) num(ci(ps, "PageSize"));
        int start = size > 0 ? Math.max(0, (int) num(ci(ps, "PageIndex"))) * size : 0;
        int end = size > 0 ? Math.min(list.size(), start + size) : list.size();
        List<JsonObject> out = new ArrayList<>();
        for (int i = start; i < end; i++) {
            out.add(summary(list.get(i), kind == 2));
        }
        return rows(out, list.size(), end < list.size());
    }

    synchronized JsonObject checkExists(String user, JsonObject body) {
        LocalDate d = parseDate(s(body, "ExpenseDate"));
        if (d == null) {
            return result(new JsonObject());
        }
        LocalDate week = monday(d);
        String manager = s(body, "manager").trim();
        boolean drafts = "1".equals(s(body, "CheckDraftToo").trim());
        Report found = null;
        for (Report r : reports) {
            if (r.owner.equals(user) && r.week.equals(week) && (manager.isEmpty() || r.manager.equals(local(manager)) || fullName(r.manager).equalsIgnoreCase(manager))
                    && (drafts || !r.state.equals("Draft")) && (found == null || found.state.equals("Draft"))) {
                found = r;
            }
        }
        if (found == null) {
            return result(new JsonObject());
        }
        JsonObject o = error("An expense report for the week of " + ts(week).substring(0, 10) + " already exists ("
                + found.state + ").");
        o.add("Result", summary(found, false));
        return o;
    }

    synchronized JsonObject draftDetail(String user, String date, String manager) {
        LocalDate d = parseDate(date);
        Report r = d == null ? null : find(user, monday(d), local(manager));
        if (r == null || !r.state.equals("Draft")) {
            return error("No draft expense report was found for this week and manager.");
        }
        return result(fullReport(r));
    }

    synchronized JsonObject reportDetail(String user, String vou) {
        Report r = byVou(vou);
        if (r == null || !(r.owner.equals(user) || r.manager.equals(user))) {
            return error("Expense report " + vou + " was not found.");
        }
        return result(fullReport(r));
    }

    // ---------------------------------------------------------------- report submit, nudge, manager decision

    /** Insert/ submits a draft, Update/ resubmits a rejected report. */
    synchronized JsonObject submit(String user, JsonObject body, boolean resubmit) {
        Report r;
        if (resubmit) {
            r = byVou(s(body, "Vou_Sr_No"));
            if (r == null || !r.owner.equals(user)) {
                return error("Expense report " + s(body, "Vou_Sr_No") + " was not found.");
            }
            if (!r.state.equals("Rejected")) {
                JsonObject e = error("Expense report " + r.vou + " has already been submitted.");
                e.addProperty("ErrorCode", 1);
                return e;
            }
        } else {
            LocalDate d = parseDate(s(body, "Vou_Start_Date"));
            if (d == null) {
                d = parseDate(s(body, "Expense_period_from"));
            }
            r = d == null ? null : find(user, monday(d), local(s(body, "Manager_EmailId")));
            if (r == null) {
                return error("No draft expense report was found for this week and manager.");
            }
            if (!r.state.equals("Draft")) {
                JsonObject e = error("Expense report " + r.vou + " has already been submitted.");
                e.addProperty("ErrorCode", 1);
                return e;
            }
        }
        if (r.lines.isEmpty()) {
            return error("Please add at least one expense item before submitting.");
        }
        if (!resubmit) {
            r.vou = String.valueOf(++vouSeq);
        }
        r.buHead = or(s(body, "BusinessUnitHead"), r.buHead);
        r.budgetCode = or(s(body, "budget_code"), r.budgetCode);
        r.division = or(s(body, "Division"), r.division);
        r.location = or(s(body, "Location"), r.location);
        r.userType = or(s(body, "User_Type"), r.userType);
        r.state = "Submitted";
        r.submitted = LocalDateTime.now();
        r.updated = r.submitted;
        r.lines.forEach(l -> l.addProperty("status", "Submitted"));
        audit(r, resubmit ? "Resubmitted" : "Submitted", user);
        String amount = money(total(r, null));
        notify(user, 6001, r.vou, "Your expense report " + r.vou + " of $" + amount + " was "
                + (resubmit ? "resubmitted" : "submitted") + " to " + fullName(r.manager) + ".");
        notify(r.manager, 6001, r.vou, fullName(user) + " submitted expense report " + r.vou + " of $" + amount
                + " for your approval.");
        return done("Expense report " + r.vou + " submitted.");
    }

    synchronized JsonObject nudge(String user, JsonObject body) {
        Report r = byVou(s(body, "Vou_Sr_No"));
        if (r == null || !r.owner.equals(user) || r.state.equals("Draft")) {
            return error("Expense report " + s(body, "Vou_Sr_No") + " was not found.");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("from", user);
        mail.addProperty("to", r.manager);
        mail.addProperty("Vou_Sr_No", r.vou);
        mail.addProperty("Total_Amount", or(s(body, "Total_Amount"), money(total(r, null))));
        mail.addProperty("Vou_Start_Date", or(s(body, "Vou_Start_Date"), ts(r.week)));
        mail.addProperty("Vou_End_Date", or(s(body, "Vou_End_Date"), ts(r.week.plusDays(6))));
        mail.addProperty("sent", ts(LocalDateTime.now()));
        nudges.add(mail);
        notify(r.manager, 6001, r.vou, "Reminder from " + fullName(user) + ": expense report " + r.vou + " of $"
                + money(total(r, null)) + " is waiting for your approval.");
        return saved(true, "Email notification has been sent to the manager.");
    }

    synchronized JsonObject pendingCount(String user) {
        int n = 0;
        for (Report r : reports) {
            if (r.manager.equals(user) && r.state.equals("Submitted")) {
                n++;
            }
        }
        JsonObject o = result(new com.google.gson.JsonPrimitive(n));
        o.addProperty("RecordCount", n);
        o.addProperty("HasMoreRecords", false);
        return o;
    }

    synchronized JsonObject approveLines(String user, JsonObject body) {
        Report r = byVou(s(body, "Vou_Sr_No"));
        if (r == null || !r.manager.equals(user)) {
            return error("Expense report " + s(body, "Vou_Sr_No") + " is not awaiting your approval.");
        }
        if (!r.state.equals("Submitted")) {
            return error("Expense report " + r.vou + " has already been processed.");
        }
        Map<String, JsonObject> decisions = new HashMap<>();
        JsonElement list = body.get("lstExpenseLineApprovalDTO");
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> decisions.put(s(e.getAsJsonObject(), "ID"), e.getAsJsonObject()));
        }
        for (JsonObject l : r.lines) {
            String sub = s(decisions.get(s(l, "ID")), "subStatus");
            if (!sub.equalsIgnoreCase("Approved") && !sub.equalsIgnoreCase("Rejected")) {
                return error("Please approve or reject every expense item.");
            }
        }
        boolean rejected = false;
        for (JsonObject l : r.lines) {
            JsonObject d = decisions.get(s(l, "ID"));
            String sub = s(d, "subStatus").equalsIgnoreCase("Rejected") ? "Rejected" : "Approved";
            rejected |= sub.equals("Rejected");
            l.addProperty("status", sub);
            l.addProperty("manager_status", sub);
            l.addProperty("manager_comments", s(d, "ManagerComments"));
            if (d.has("CommentsforEmployee") && !s(d, "CommentsforEmployee").isEmpty()) {
                l.addProperty("expenseAdmin_comments_for_employee", s(d, "CommentsforEmployee"));
            }
        }
        r.state = rejected ? "Rejected" : "Approved";
        r.updated = LocalDateTime.now();
        audit(r, rejected ? "Rejected by Approving Manager" : "Approved by Approving Manager", user);
        notify(r.owner, 6001, r.vou, "Your expense report " + r.vou + " was " + (rejected ? "rejected" : "approved")
                + " by " + fullName(user) + ".");
        return saved(true, rejected ? "Expense report rejected." : "Expense report approved.");
    }

    /** Admin step no app screen performs: the expense admin completes an approved report (cheque issued). */
    synchronized void markCompleted(String vou) {
        Report r = adminReport(vou, "Approved");
        r.state = "Completed";
        issueCheque(r);
        audit(r, "Approved", "expense.admin");
        notify(r.owner, 6002, r.vou, "Expense report " + r.vou + " was approved by the expense admin; cheque "
                + r.chequeNo + " of $" + r.chequeAmt + " was issued.");
    }

    /** Payroll step no app screen performs: the report's amount is paid. */
    synchronized void markPaid(String vou) {
        Report r = adminReport(vou, "Approved", "Completed");
        r.state = "Paid";
        issueCheque(r);
        audit(r, "Amount paid", "expense.admin");
        notify(r.owner, 6002, r.vou, "Amount of $" + r.chequeAmt + " for expense report " + r.vou + " has been paid.");
    }

    private Report adminReport(String vou, String... states) {
        Report r = byVou(vou);
        if (r == null) {
            throw new IllegalArgumentException("No expense report " + vou);
        }
        if (!List.of(states).contains(r.state)) {
            throw new IllegalStateException("Expense report " + vou + " is " + r.state);
        }
        r.updated = LocalDateTime.now();
        return r;
    }

    private void issueCheque(Report r) {
        if (r.chequeNo.isEmpty()) {
            r.chequeNo = "CHQ-" + r.vou;
            r.chequeAmt = money(total(r, "E"));
            r.chequeDate = ts(LocalDateTime.now());
        }
    }

    // ---------------------------------------------------------------- line items

    /** Copies the sent Form keys onto a line; dates are kept as yyyy-MM-dd, unreadable ones left as stored. */
    private static void copyForm(JsonObject form, JsonObject line) {
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            String k = e.getKey();
            if (SERVER_KEYS.contains(k) || !e.getValue().isJsonPrimitive()) {
                continue;
            }
            String v = e.getValue().getAsString();
            if (List.of(DATE_KEYS).contains(k)) {
                LocalDate d = parseDate(v);
                if (d != null) {
                    line.addProperty(k, d.toString());
                } else if (!line.has(k)) {
                    line.addProperty(k, "");
                }
            } else {
                line.addProperty(k, v);
            }
        }
    }

    synchronized JsonObject insertLine(String user, String category, JsonObject form) {
        JsonObject line = new JsonObject();
        line.addProperty("category", category);
        copyForm(form, line);
        LocalDate d = lineDate(line);
        if (d == null) {
            return saved(false, "Please select the expense date.");
        }
        if (num(s(line, "amount")) <= 0) {
            return saved(false, "Please enter a valid amount.");
        }
        String vou = s(form, "Vou_Sr_No").trim();
        Report r;
        if (!vou.isEmpty() && !vou.equals("0")) {
            r = byVou(vou);
            if (r == null || !r.owner.equals(user) || !editable(r)) {
                return saved(false, "Expense report " + vou + " cannot take new expense items.");
            }
        } else {
            String manager = local(s(form, "Manager_Name"));
            if (manager.isEmpty()) {
                manager = s(settings.get(user), "Manager_Name");
            }
            r = find(user, monday(d), manager);
            if (r != null && !r.state.equals("Draft")) {
                return saved(false, "An expense report for this week has already been submitted to "
                        + fullName(manager) + ".");
            }
            if (r == null) {
                r = newDraft(user, monday(d), manager);
            }
        }
        String id = String.valueOf(++lineSeq);
        line.addProperty("ID", id);
        line.addProperty("main_id", id);
        line.addProperty("status", "Draft");
        r.lines.add(line);
        r.updated = LocalDateTime.now();
        return saved(true, "Expense saved.");
    }

    synchronized JsonObject updateLine(String user, JsonObject form) {
        String id = s(form, "ID");
        Report r = reportOfLine(id);
        if (r == null || !r.owner.equals(user)) {
            return saved(false, "Expense item " + id + " was not found.");
        }
        if (!editable(r)) {
            return saved(false, "Expense report " + r.vou + " can no longer be changed.");
        }
        JsonObject old = line(r, id);
        JsonObject line = old.deepCopy();
        copyForm(form, line);
        if (num(s(line, "amount")) <= 0) {
            return saved(false, "Please enter a valid amount.");
        }
        Report target = r;
        if (r.state.equals("Draft")) {
            LocalDate d = lineDate(line);
            LocalDate week = d == null ? r.week : monday(d);
            String manager = local(s(form, "Manager_Name"));
            manager = manager.isEmpty() ? r.manager : manager;
            target = find(user, week, manager);
            if (target != null && !target.state.equals("Draft")) {
                return saved(false, "An expense report for this week has already been submitted to "
                        + fullName(manager) + ".");
            }
            if (target == null) {
                target = newDraft(user, week, manager);
            }
        }
        int at = r.lines.indexOf(old);
        r.lines.remove(at);
        if (target == r) {
            r.lines.add(at, line);
        } else {
            target.lines.add(line);
            if (r.lines.isEmpty()) {
                target.attachments.addAll(r.attachments);
                reports.remove(r);
            }
        }
        r.updated = LocalDateTime.now();
        target.updated = r.updated;
        return saved(true, "Expense updated.");
    }

    synchronized JsonObject lineDetail(String user, String id) {
        Report r = reportOfLine(id);
        if (r == null || !(r.owner.equals(user) || r.manager.equals(user))) {
            return error("Expense item " + id + " was not found.");
        }
        JsonObject l = line(r, id);
        JsonObject o = new JsonObject();
        for (String k : FORM_KEYS) {
            o.addProperty(k, "");
        }
        for (Map.Entry<String, JsonElement> e : l.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : lineItem(r, l).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        for (String k : DATE_KEYS) {
            o.addProperty(k, tsOf(s(l, k)));
        }
        o.addProperty("date", ts(lineDate(l)));
        if (s(l, "period_from_date").isEmpty() && !s(l, "Period_from_date").isEmpty()) {
            o.addProperty("period_from_date", tsOf(s(l, "Period_from_date")));
        }
        o.addProperty("Vou_Sr_No", r.vou);
        o.addProperty("Manager_Name", r.manager);
        o.addProperty("Expense_Item_Id", itemId(l));
        o.addProperty("expense_Item_ID", itemId(l));
        o.addProperty("Expense_Type_Id", typeId(l));
        o.addProperty("expense_Type_ID", typeId(l));
        o.addProperty("client_code", s(l, "Client_Code"));
        o.addProperty("IsEventRelated", s(l, "IsEventRelated").equalsIgnoreCase("true") ? "True" : "False");
        o.remove("category");
        JsonArray journals = journalsOf(r, l);
        o.add("ContactJournalList", journals);
        JsonObject answer = result(o);
        answer.add("ContactJournalList", journals.deepCopy());
        return answer;
    }

    synchronized JsonObject deleteLine(String user, JsonObject body) {
        String id = s(body, "exp_id");
        Report r = reportOfLine(id);
        if (r == null || !r.owner.equals(user)) {
            return saved(false, "Expense item " + id + " was not found.");
        }
        if (!editable(r)) {
            return saved(false, "Expense report " + r.vou + " can no longer be changed.");
        }
        if (r.state.equals("Rejected") && r.lines.size() == 1) {
            return saved(false, "A report needs at least one expense item.");
        }
        r.lines.remove(line(r, id));
        r.updated = LocalDateTime.now();
        if (r.lines.isEmpty()) {
            reports.remove(r);
        }
        return saved(true, "Expense deleted.");
    }

    // ---------------------------------------------------------------- CMS clients, managers, contact journals

    private JsonObject journalRow(JsonObject manager, JsonObject j) {
        JsonObject o = new JsonObject();
        o.addProperty("SNO", s(j, "sno"));
        o.addProperty("ID", s(j, "sno"));
        o.addProperty("journalID", s(j, "sno"));
        o.addProperty("Manager_ID", s(manager, "id"));
        o.addProperty("managerID", s(manager, "id"));
        o.addProperty("manager_name", s(manager, "fullName"));
        o.addProperty("Subject", s(j, "subject"));
        o.addProperty("Contact", s(j, "contact"));
        o.addProperty("Crtd_Date", tsOf(s(j, "date")));
        o.addProperty("Expense_Item_Id", "");
        o.addProperty("Contact_Journal", s(j, "sno"));
        return o;
    }

    private List<JsonObject[]> allJournals() {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonObject c : refList("clients")) {
            for (JsonElement m : c.getAsJsonArray("managers")) {
                for (JsonElement j : m.getAsJsonObject().getAsJsonArray("journals")) {
                    list.add(new JsonObject[]{m.getAsJsonObject(), j.getAsJsonObject()});
                }
            }
        }
        return list;
    }

    private JsonArray journalsOf(Report r, JsonObject l) {
        JsonArray a = new JsonArray();
        for (String id : s(l, "Contact_Journal").split(",")) {
            for (JsonObject[] mj : allJournals()) {
                if (!id.trim().isEmpty() && s(mj[1], "sno").equals(id.trim())) {
                    JsonObject o = journalRow(mj[0], mj[1]);
                    o.addProperty("Exp_ID", s(l, "ID"));
                    o.addProperty("Expense_Type", s(l, "category"));
                    o.addProperty("userid", r.owner);
                    a.add(o);
                }
            }
        }
        return a;
    }

    synchronized JsonObject searchClients(String term) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : refList("clients")) {
            if (has(s(c, "name"), term) || has(s(c, "code"), term)) {
                JsonObject o = new JsonObject();
                o.addProperty("Client_Name", s(c, "name"));
                o.addProperty("client_code", s(c, "code"));
                o.addProperty("org_id", s(c, "orgId"));
                o.addProperty("client_id", c.get("clientId").getAsInt());
                out.add(o);
            }
        }
        return rows(out);
    }

    synchronized JsonObject clientManagers(String client, String term) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : refList("clients")) {
            if (!s(c, "code").equalsIgnoreCase(client.trim()) && !s(c, "name").equalsIgnoreCase(client.trim())) {
                continue;
            }
            for (JsonElement e : c.getAsJsonArray("managers")) {
                JsonObject m = e.getAsJsonObject();
                if (has(s(m, "fullName"), term) || has(s(m, "id"), term)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("FullName", s(m, "fullName"));
                    o.addProperty("Manager_ID", s(m, "id"));
                    out.add(o);
                }
            }
        }
        return rows(out);
    }

    synchronized JsonObject cmsJournals(JsonObject body) {
        String manager = s(body, "ManagerID").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] mj : allJournals()) {
            if (s(mj[0], "id").equalsIgnoreCase(manager) || s(mj[0], "fullName").equalsIgnoreCase(manager)) {
                out.add(journalRow(mj[0], mj[1]));
            }
        }
        return rows(out);
    }

    synchronized JsonObject selectJournals(String user, JsonArray selection) {
        journalSelections.put(user, selection.deepCopy());
        return saved(true, "");
    }

    synchronized JsonObject deleteJournal(String user, String lineId, String journalId) {
        Report r = reportOfLine(lineId);
        if (r != null && r.owner.equals(user)) {
            JsonObject l = line(r, lineId);
            List<String> keep = new ArrayList<>();
            for (String id : s(l, "Contact_Journal").split(",")) {
                if (!id.trim().isEmpty() && !id.trim().equals(journalId.trim())) {
                    keep.add(id.trim());
                }
            }
            l.addProperty("Contact_Journal", String.join(",", keep));
        }
        return saved(true, "");
    }

    // ---------------------------------------------------------------- attachments

    synchronized JsonObject upload(String user, Map<String, String> fields, String fileName, String contentType, byte[] data) {
        Report r;
        String vou = fields.getOrDefault("Vou_Sr_No", "").trim();
        if (!vou.isEmpty() && !vou.equals("0")) {
            r = byVou(vou);
        } else {
            LocalDate d = parseDate(fields.get("date"));
            if (d == null) {
                d = parseDate(fields.get("period"));
            }
            r = d == null ? null : find(user, monday(d), local(fields.get("Manager_Name")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("RecordCount", 0);
        answer.addProperty("HasMoreRecords", false);
        if (r == null || !r.owner.equals(user) || !editable(r) || data == null) {
            answer.addProperty("HasError", true);
            answer.addProperty("Result", false);
            answer.addProperty("Message", data == null ? "No file was sent." : "This report does not accept attachments.");
            return answer;
        }
        String name = fileName == null || fileName.isEmpty() ? fields.getOrDefault("filename", "file") : fileName;
        int dot = name.lastIndexOf('.');
        JsonObject a = new JsonObject();
        String id = String.valueOf(++attachSeq);
        a.addProperty("ID", id);
        a.addProperty("attach_ID", id);
        a.addProperty("filename", name);
        a.addProperty("File_Ext", dot >= 0 ? name.substring(dot).toLowerCase(Locale.US) : "");
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
        String guessed = ext.equals("pdf") ? "application/pdf" : ext.equals("png") ? "image/png"
                : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream";
        a.addProperty("file_type", contentType == null || contentType.isEmpty() ? guessed : contentType);
        a.addProperty("Type", fields.getOrDefault("Type", ""));
        a.addProperty("attachment", name);
        a.addProperty("date", ts(LocalDateTime.now()));
        a.addProperty("period", ts(r.week));
        a.addProperty("userid", user);
        a.addProperty("GUID", UUID.randomUUID().toString());
        a.addProperty("rid", "");
        a.addProperty("attachmentData", Base64.getEncoder().encodeToString(data));
        r.attachments.add(a);
        r.updated = LocalDateTime.now();
        answer.addProperty("HasError", false);
        answer.addProperty("Result", true);
        answer.addProperty("RecordCount", r.attachments.size());
        answer.addProperty("Message", "File uploaded successfully.");
        return answer;
    }

    private Report reportOfAttachment(String id) {
        for (Report r : reports) {
            for (JsonObject a : r.attachments) {
                if (s(a, "ID").equals(id)) {
                    return r;
                }
            }
        }
        return null;
    }

    synchronized JsonObject getDoc(String user, String id) {
        Report r = reportOfAttachment(id);
        if (r == null || !(r.owner.equals(user) || r.manager.equals(user))) {
            return error("Attachment " + id + " was not found.");
        }
        for (JsonObject a : r.attachments) {
            if (s(a, "ID").equals(id)) {
                JsonObject o = attachmentRow(r, a, true);
                o.addProperty("fileExt", s(a, "File_Ext"));
                o.addProperty("fileType", s(a, "file_type"));
                return result(o);
            }
        }
        return error("Attachment " + id + " was not found.");
    }

    synchronized JsonObject deleteDoc(String user, String id) {
        Report r = reportOfAttachment(id);
        if (r == null || !r.owner.equals(user) || !editable(r)) {
            return error("Attachment " + id + " cannot be deleted.");
        }
        r.attachments.removeIf(a -> s(a, "ID").equals(id));
        r.updated = LocalDateTime.now();
        return done("Attachment deleted.");
    }

    // ---------------------------------------------------------------- settings and reference lists

    synchronized JsonObject defaultSettings(String user) {
        JsonObject u = users.get(user);
        JsonObject o = settings.get(user).deepCopy();
        o.addProperty("Manager_Full_Name", fullName(s(o, "Manager_Name")));
        o.addProperty("Full_Name", s(u, "fullName"));
        o.addProperty("log_User", user);
        o.addProperty("Email_Id", user);
        o.addProperty("User_Type", s(o, "Expense_Type"));
        o.addProperty("IsManager", u.get("isManager").getAsBoolean());
        o.addProperty("IsOnBehalf", u.getAsJsonArray("onBehalf").size() > 0 ? "1" : "0");
        return result(o);
    }

    synchronized void removeManager(String user) {
        settings.get(user).addProperty("Manager_Name", "");
    }

    synchronized JsonObject saveSettings(String user, JsonObject body) {
        String manager = local(s(body, "Manager_Name"));
        if (manager.isEmpty() || manager.equals(user) || !users.containsKey(manager) && fullName(manager).equals(manager)) {
            return saved(false, "Please select a valid manager.");
        }
        JsonObject st = settings.get(user);
        st.addProperty("Manager_Name", manager);
        for (String k : new String[]{"Division", "Location", "Expense_Type", "Budget_Code"}) {
            if (!s(body, k).trim().isEmpty()) {
                st.addProperty(k, s(body, k).trim());
            }
        }
        return saved(true, "Settings saved.");
    }

    synchronized JsonObject managers() {
        List<JsonObject> out = new ArrayList<>();
        refList("managers").forEach(m -> out.add(prop(s(m, "name"), s(m, "id"))));
        return rows(out);
    }

    synchronized JsonObject plainList(String key) {
        List<JsonObject> out = new ArrayList<>();
        ref.getAsJsonArray(key).forEach(e -> out.add(prop(e.getAsString(), e.getAsString())));
        return rows(out);
    }

    synchronized JsonObject onBehalf(String user) {
        List<JsonObject> out = new ArrayList<>();
        users.get(user).getAsJsonArray("onBehalf").forEach(e -> out.add(prop(e.getAsString(), fullName(e.getAsString()))));
        return rows(out);
    }

    synchronized JsonObject expenseItems(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (s(item, "typeId").equals(type.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("Expanse_Items_ID", s(item, "id"));
                o.addProperty("Expense_Item", s(item, "name"));
                o.addProperty("Expense_Type_ID", type.trim());
                out.add(o);
            }
        }
        out.sort(Comparator.comparingInt(o -> Integer.parseInt(s(o, "Expanse_Items_ID"))));
        return rows(out);
    }

    synchronized JsonObject events() {
        List<JsonObject> out = new ArrayList<>();
        refList("events").forEach(e -> out.add(prop(s(e, "name"), s(e, "id"))));
        return rows(out);
    }

    synchronized JsonObject states() {
        JsonObject o = result(ref.getAsJsonArray("states").deepCopy());
        o.addProperty("RecordCount", ref.getAsJsonArray("states").size());
        o.addProperty("HasMoreRecords", false);
        return o;
    }

    synchronized JsonObject mileageRate(String date) {
        LocalDate d = parseDate(date);
        JsonObject pick = null;
        for (JsonObject r : refList("mileageRates")) {
            LocalDate from = parseDate(s(r, "from"));
            LocalDate to = parseDate(s(r, "to"));
            if (d != null && !d.isBefore(from) && !d.isAfter(to) || d == null && (pick == null
                    || from.isAfter(parseDate(s(pick, "from"))))) {
                pick = r;
            }
        }
        if (pick == null) {
            return mileageRate(null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Business_Mileage", pick.get("business").getAsDouble());
        o.addProperty("Relocation_Mileage", pick.get("relocation").getAsDouble());
        o.addProperty("effective_from", tsOf(s(pick, "from")));
        o.addProperty("effective_to", tsOf(s(pick, "to")));
        return result(o);
    }

    synchronized JsonObject airports(String term) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : refList("airports")) {
            if (has(s(a, "name"), term) || has(s(a, "code"), term) || has(s(a, "city"), term) || has(s(a, "country"), term)) {
                JsonObject o = prop(s(a, "name"), s(a, "code"));
                o.addProperty("Prop3", s(a, "city"));
                o.addProperty("Prop4", s(a, "country"));
                out.add(o);
            }
        }
        return rows(out);
    }

    /** kind "" = business units; "clients" / "departments" = descriptions of one BU. */
    synchronized JsonObject budget(String kind, String bu) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject unit : refList("businessUnits")) {
            if (kind.isEmpty()) {
                out.add(prop(s(unit, "code"), s(unit, "name") + " (" + s(unit, "code") + ")"));
            } else if (s(unit, "code").equalsIgnoreCase(bu.trim())) {
                unit.getAsJsonArray(kind).forEach(e -> out.add(prop(s(e.getAsJsonObject(), "code"),
                        s(e.getAsJsonObject(), "name") + " (" + s(e.getAsJsonObject(), "code") + ")")));
            }
        }
        return rows(out);
    }

    // ---------------------------------------------------------------- BYOD

    synchronized JsonObject byodStatus(String user, int type) {
        JsonObject rec = byod(user, type == 0 ? "cellPhone" : "stipend");
        if (rec == null || !s(rec, "status").equalsIgnoreCase("Approved")) {
            return error("No approved BYOD request was found.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", s(rec, "type"));
        o.addProperty("groupusername", s(rec, "groupusername"));
        return result(o);
    }

    private JsonObject byod(String user, String kind) {
        JsonObject all = ref.getAsJsonObject("byod");
        JsonObject mine = all.has(user) ? all.getAsJsonObject(user) : null;
        return mine != null && mine.has(kind) ? mine.getAsJsonObject(kind) : null;
    }

    synchronized JsonObject byodDetail(String user) {
        JsonObject res = new JsonObject();
        String[][] kinds = {{"stipend", "m_Item1", "effective_date"}, {"cellPhone", "m_Item2", "dateOfPurchase"}};
        for (String[] k : kinds) {
            JsonObject rec = byod(user, k[0]);
            if (rec != null) {
                JsonObject o = rec.deepCopy();
                o.addProperty("user_id", user);
                for (String d : new String[]{k[2], "crtd_Date", "approved_date"}) {
                    if (o.has(d)) {
                        o.addProperty(d, tsOf(s(o, d)));
                    }
                }
                res.add(k[1], o);
            }
        }
        JsonObject o = result(res);
        o.addProperty("RecordCount", res.size());
        o.addProperty("HasMoreRecords", false);
        return o;
    }

    // ---------------------------------------------------------------- app, devices, notifications, feedback

    /** Publishes another app version, as a release to the store would. */
    synchronized void publishVersion(String version) {
        publishedVersion = version;
    }

    synchronized JsonObject appInfo() {
        JsonObject info = ref.getAsJsonObject("appInfo").deepCopy();
        info.addProperty("androidAppVersionNumber", publishedVersion);
        info.addProperty("isLatestVersion", true);
        return result(info);
    }

    synchronized JsonObject registerDevice(String user, JsonObject body) {
        JsonObject d = body.deepCopy();
        d.addProperty("user", user);
        devices.put(s(body, "sIMEI"), d);
        JsonObject o = result(new com.google.gson.JsonPrimitive(1));
        o.addProperty("Message", "Device registered.");
        return o;
    }

    synchronized JsonObject unregisterDevice(JsonObject body) {
        devices.remove(s(body, "sIMEI"));
        JsonObject o = result(new com.google.gson.JsonPrimitive(1));
        o.addProperty("Message", "Device unregistered.");
        return o;
    }

    synchronized JsonObject notificationsOf(String user, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            JsonObject n = notifications.get(i);
            if (s(n, "user").equals(user) && n.get("notificationTypeID").getAsInt() == type) {
                JsonObject o = n.deepCopy();
                o.remove("user");
                out.add(o);
            }
        }
        return rows(out);
    }

    /** Dashboard cards made from the caller's reports (each message holds its count or amount). */
    synchronized JsonObject dashboard(String user) {
        int drafts = 0;
        int waiting = 0;
        int toApprove = 0;
        double inProcess = 0;
        for (Report r : reports) {
            if (r.owner.equals(user)) {
                drafts += r.state.equals("Draft") ? 1 : 0;
                waiting += r.state.equals("Submitted") ? 1 : 0;
                inProcess += r.state.equals("Approved") || r.state.equals("Completed") ? total(r, "E") : 0;
            }
            toApprove += r.manager.equals(user) && r.state.equals("Submitted") ? 1 : 0;
        }
        List<JsonObject> out = new ArrayList<>();
        out.add(card("You have " + drafts + " draft expense reports", "", drafts));
        out.add(card(waiting + " of your expense reports are waiting for approval", "", waiting));
        if (inProcess > 0) {
            out.add(card("$" + money(inProcess) + " is in process for payment", money(inProcess), 0));
        }
        if (users.get(user).get("isManager").getAsBoolean()) {
            out.add(card(toApprove + " expense reports are waiting for your approval", "", toApprove));
        }
        return rows(out);
    }

    private static JsonObject card(String message, String amount, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("amount", amount);
        o.addProperty("count", count);
        return o;
    }

    synchronized JsonObject addFeedback(String user, JsonObject body) {
        JsonObject f = body.deepCopy();
        f.addProperty("user", user);
        f.addProperty("received", ts(LocalDateTime.now()));
        feedback.add(f);
        JsonObject o = result(new com.google.gson.JsonPrimitive(feedback.size()));
        o.addProperty("Message", "Thank you for your feedback!");
        return o;
    }

    // ---------------------------------------------------------------- attendees

    synchronized JsonObject attendees(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (String name : attendees.get(user)) {
            JsonObject o = new JsonObject();
            o.addProperty("attendees", name);
            o.addProperty("userid", user);
            out.add(o);
        }
        return rows(out);
    }

    synchronized JsonObject addAttendee(String user, String name) {
        if (name.trim().isEmpty()) {
            return error("Please enter an attendee name.");
        }
        if (!attendees.get(user).contains(name)) {
            attendees.get(user).add(name);
        }
        return done("Attendee added.");
    }

    synchronized JsonObject deleteAttendee(String user, String name) {
        return attendees.get(user).remove(name) ? done("Attendee deleted.") : error("Attendee " + name + " was not found.");
    }

    // ---------------------------------------------------------------- read-outs for tests

    synchronized List<JsonObject> nudges() {
        List<JsonObject> out = new ArrayList<>();
        nudges.forEach(n -> out.add(n.deepCopy()));
        return out;
    }

    synchronized List<JsonObject> feedback() {
        List<JsonObject> out = new ArrayList<>();
        feedback.forEach(n -> out.add(n.deepCopy()));
        return out;
    }

    synchronized List<JsonObject> devices() {
        List<JsonObject> out = new ArrayList<>();
        devices.values().forEach(n -> out.add(n.deepCopy()));
        return out;
    }

    String htmlPage(String name) {
        JsonObject pages = ref.getAsJsonObject("pages");
        return pages.has(name) ? pages.get(name).getAsString() : null;
    }
}
