package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the CollPay expense server, which cannot be had: a small in-process HTTP server
 * (127.0.0.1 only) that answers every route the app calls (see the app's ExpenseApi) from an
 * in-memory store. The store is filled and read by the app's own calls; reference data that only a
 * server holds (accounts, managers, clients, airports, expense items, mileage rates, BYOD records,
 * ...) comes from stubserver/reference-data.json on the classpath. Bearer tokens of the accounts
 * there ("alex.reed-session", "morgan.lee-session", "dana.park-session") identify the caller; any
 * other token gets HTTP 401.
 *
 * <p>Tests start it with {@link #start(int)}, point the app at {@link #baseUrl()}, call
 * {@link #reset()} between tests and use {@link #markCompleted(String)} / {@link #markPaid(String)}
 * for the admin and payroll steps no app screen performs. {@link #main(String[])} runs it on its own.
 */
public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) {
        Store store = new Store();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            http.createContext("/", new Routes(store));
            http.setExecutor(pool);
            http.start();
            return new StubServer(http, pool, store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value for the app's collpay.baseUrl property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Restores the initial state: no reports, notifications, devices or feedback; shipped settings and attendees. */
    public void reset() {
        store.reset();
    }

    /** A new app version is published (GetAppInfo answers it until reset). */
    public void publishVersion(String version) {
        store.publishVersion(version);
    }

    /** HR takes the user's manager away: GetDefaultSettings then answers a blank Manager_Name. */
    public void removeManager(String user) {
        store.removeManager(user);
    }

    /** Expense admin completes a manager-approved report (status Completed, cheque data set). */
    public void markCompleted(String vouSrNo) {
        store.markCompleted(vouSrNo);
    }

    /** Payroll pays an approved or completed report (status Paid, cheque data set). */
    public void markPaid(String vouSrNo) {
        store.markPaid(vouSrNo);
    }

    /** Nudge mails sent so far: from, to (manager id), Vou_Sr_No, Total_Amount, Vou_Start_Date, Vou_End_Date, sent. */
    public List<JsonObject> nudgeMails() {
        return store.nudges();
    }

    /** Feedback received so far (the app's FeedbackModel keys plus user and received). */
    public List<JsonObject> feedback() {
        return store.feedback();
    }

    /** Registered devices (the app's RegisterDeviceToken keys plus user). */
    public List<JsonObject> deviceTokens() {
        return store.devices();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub expense server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
