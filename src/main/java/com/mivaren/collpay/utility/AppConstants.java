/*
 * Shared constants: expense category labels, work-type labels, a currency converter page address
 * and an array naming READ_PHONE_STATE. Also holds one helper that turns a slash-separated
 * timestamp into a month-name date.
 */
package com.mivaren.collpay.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static android.Manifest.permission.READ_PHONE_STATE;

public class AppConstants {

    public static String airfare = "Airfare";
    public static String meals = "Meals";
    public static String entertainment = "Entertainment";
    public static String others = "Others";
    public static String luggage = "Luggage";
    public static String defaultCategory = "Default";

    public static String currencyConverterUrl = "https://www.oanda.com/currency/converter/";

    public static String internalWork = "Internal work";
    public static String clientRelated = "Client related";

    /**
     * Reads "MM/dd/yyyy hh:mm:ss" and writes "MMM dd, yyyy", both in the default locale, so
     * "03/05/2021 09:15:00" becomes "Mar 05, 2021". On a parse failure it prints the trace and
     * returns null, not the empty string the CommonUtils converters give.
     */
    public static String formatTimestampToDate(String time) {
        SimpleDateFormat inputPattern = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault());
        SimpleDateFormat outputPattern = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

        String str = null;

        try {
            Date h = inputPattern.parse(time);
            str = outputPattern.format(h);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    // Permissions
    public static final String[] requiredPermissions = new String[]{READ_PHONE_STATE};
}
