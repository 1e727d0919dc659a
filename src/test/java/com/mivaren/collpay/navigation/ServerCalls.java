package com.mivaren.collpay.navigation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Puts state on the stand-in server the way another device of the same user would, for a test to start from. */
public final class ServerCalls {

    private ServerCalls() {
    }

    /** One meal line (date MM/dd/yyyy) in the user's draft report of that week. */
    public static void addMeal(String baseUrl, String user, String date, String amount) {
        JsonObject line = new JsonObject();
        line.addProperty("date", date);
        line.addProperty("amount", amount);
        send(baseUrl, user, "POST", "v1/US/Meals/Insert", line);
    }

    /** Submits the user's draft report of the week holding date to the user's manager. */
    public static void submit(String baseUrl, String user, String date, String manager) {
        JsonObject report = new JsonObject();
        report.addProperty("Vou_Start_Date", date);
        report.addProperty("Manager_EmailId", manager);
        send(baseUrl, user, "POST", "v1/US/Expense/Insert", report);
    }

    /** Registers a device for the user, as LoginActivity does. */
    public static void registerDevice(String baseUrl, String user, String deviceId) {
        JsonObject device = new JsonObject();
        device.addProperty("sIMEI", deviceId);
        device.addProperty("Mivaren_AppID", 1001);
        send(baseUrl, user, "POST", "v1/US/Common/RegisterDeviceToken", device);
    }

    public static JsonObject get(String baseUrl, String user, String path) {
        return send(baseUrl, user, "GET", path, null);
    }

    /** The raw text the server answers for a path, with no sign-in. */
    public static String page(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject send(String baseUrl, String user, String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + user + "-session");
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (answer.has("HasError") && answer.get("HasError").getAsString().equalsIgnoreCase("true")) {
                    throw new AssertionError(path + ": " + answer);
                }
                return answer;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
