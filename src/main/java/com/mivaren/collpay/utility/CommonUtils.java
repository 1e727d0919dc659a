/*
 * Static helpers used across screens: a connectivity check that toasts when offline, a set of
 * string-to-string date converters, small view and text helpers, and a searchable manager-picker
 * dialog. Each date converter builds its own SimpleDateFormat objects per call, so these methods
 * share no state between calls. Each converter that parses prints the stack trace on a
 * ParseException and returns an empty string rather than throwing. The picker keeps its state in
 * its listeners' closures: a filtered list feeds the adapter and is rebuilt on every keystroke,
 * and a tap passes the chosen entry to the callback.
 */
package com.mivaren.collpay.utility;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.ManagerAdapter;
import com.mivaren.collpay.callbacks.ExpenseManagerCallback;
import com.mivaren.collpay.models.ExpenseManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {
    /**
     * Checks Wi-Fi first, then mobile data, then whatever network Android reports as active, and
     * returns true at the first connected one. Each lookup may return null, for example when the
     * device has no radio of that type, hence the null checks. Only when all three fail does it
     * show the no_internet_message toast and return false. Because of the toast, it must run on a
     * thread with a Looper, normally the main thread.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            Log.i("wifi", "connection available");
            return true;
        } else if (mobileNetwork != null && mobileNetwork.isConnected()) {
            Log.i("mobile", "connection available");
            return true;
        } else if (activeNetwork != null && activeNetwork.isConnected()) {
            Log.i("active network", "connection available");
            return true;
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * This function parses given string in date format and converts that date to ISO Date Format
     *
     * @param date Date as String
     * @return parsed date in ISO format
     */
    public static String toIsoDate(String date) {
        // Stays empty unless the text matches "MMM dd, yyyy", so callers get "" and never null.
        // Month names are read in the device's default locale: in an English locale "Mar 05, 2021"
        // becomes "2021-03-05", but the same text can fail to parse under another locale.
        String isoDate = "";

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date1;
            try {
                date1 = inputFormat.parse(date);
                isoDate = outputFormat.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExp", e.getMessage());
        }

        return isoDate;
    }

    /**
     * Input must be "MM/dd/yyyy hh:mm:ss aa". Returns "" when parsing fails or the formatted text
     * has fewer than four space-separated parts.
     */
    public static String formatOrdinalDateWithTime(String date) {
        String ordinal = "";

        try {
            DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
            // Only the input pattern is pinned to English; the output's AM/PM marker and month
            // name follow the default locale, which decides how many space-separated pieces the
            // split yields.
            DateFormat outputFormat = new SimpleDateFormat("HH:mm aa, dd MMM,yyyy");

            try {
                Date date1 = inputFormat.parse(date);
                // Worked example in an English locale: "03/21/2021 02:30:00 PM" parses to 14:30 on
                // the 21st and formats as "14:30 PM, 21 Mar,2021". That splits into "14:30",
                // "PM,", "21" and "Mar,2021", which are rejoined as "14:30PM,21st Mar,2021".
                String parsedDate = outputFormat.format(date1);
                String parts[] = parsedDate.split(" ");

                // The suffix comes from the exact two-digit day text. 01, 21 and 31 get "st"; 02
                // and 22 get "nd"; 03 and 23 get "rd". Every other day gets "th", including 11, 12
                // and 13.
                if (parts[2].equalsIgnoreCase("01") || parts[2].equalsIgnoreCase("21") || parts[2].equalsIgnoreCase("31"))
                    ordinal = parts[0] + parts[1] + parts[2] + "st " + parts[3];
                else if (parts[2].equalsIgnoreCase("02") || parts[2].equalsIgnoreCase("22"))
                    ordinal = parts[0] + parts[1] + parts[2] + "nd " + parts[3];
                else if (parts[2].equalsIgnoreCase("03") || parts[2].equalsIgnoreCase("23"))
                    ordinal = parts[0] + parts[1] + parts[2] + "rd " + parts[3];
                else
                    ordinal = parts[0] + parts[1] + parts[2] + "th " + parts[3];
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExcep", e.getMessage());
        }

        return ordinal;
    }

    /**
     * Formats the present moment as year-month-day using the device's default time zone.
     */
    public static String getCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

    public static String formatOrdinalDate(String date) {
        String ordinal = "";

        try {
            DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
            DateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy");

            try {
                Date date1 = inputFormat.parse(date);
                String parsedDate = outputFormat.format(date1);
                // The "dd MMM, yyyy" output splits into the day, the month with its trailing
                // comma, and the year. So "03/02/2021 10:00:00 AM" gives "02 Mar, 2021" and then
                // "02nd Mar, 2021"; the zero-padded day stays in front of the suffix.
                String parts[] = parsedDate.split(" ");

                // Uses the same suffix rule as formatOrdinalDateWithTime, applied to the first
                // piece.
                if (parts[0].equalsIgnoreCase("01") || parts[0].equalsIgnoreCase("21") || parts[0].equalsIgnoreCase("31"))
                    ordinal = parts[0] + "st " + parts[1] + " " + parts[2];
                else if (parts[0].equalsIgnoreCase("02") || parts[0].equalsIgnoreCase("22"))
                    ordinal = parts[0] + "nd " + parts[1] + " " + parts[2];
                else if (parts[0].equalsIgnoreCase("03") || parts[0].equalsIgnoreCase("23"))
                    ordinal = parts[0] + "rd " + parts[1] + " " + parts[2];
                else
                    ordinal = parts[0] + "th " + parts[1] + " " + parts[2];
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExcep", e.getMessage());
        }

        return ordinal;
    }

    public static String convertDayFirstToYearFirst(String date) {
        String convertedDate = "";

        try {
            // Both formats parse leniently, the SimpleDateFormat default, so out-of-range fields
            // roll over instead of failing. "25/12/2021" gives "2021/12/25", while "32/01/2021"
            // gives "2021/02/01".
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd");

            try {
                Date date1 = inputFormat.parse(date);
                convertedDate = outputFormat.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExcep", e.getMessage());
        }

        return convertedDate;
    }

    /**
     * This function parses given string in ISO (yyyy-MM-dd) date format and formats it with the month name
     *
     * @param date Date as String
     * @return parsed date in MMM dd, yyyy format
     */
    public static String formatIsoDateAsMonthName(String date) {
        // In an English default locale "2021-03-05" gives "Mar 05, 2021"; unparseable text leaves
        // "".
        String formattedDate = "";

        try {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
            try {
                Date date1 = inputFormat.parse(date);
                formattedDate = outputFormat.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExcep", e.getMessage());
        }

        return formattedDate;
    }

    /**
     * This function parses given string in (MM/dd/yyyy HH:mm:ss aa) format and formats it with the month name
     *
     * @param date Date as String
     * @return parsed date in MMM dd, yyyy format
     */
    public static String formatTimestampToMonthDate(String date) {
        String formattedDate = "";

        try {
            // The time and AM/PM marker must be present for the parse to succeed but are dropped
            // from the output. For example, "03/05/2021 09:15:00 AM" gives "Mar 05, 2021".
            DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
            DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
            try {
                Date date1 = inputFormat.parse(date);
                formattedDate = outputFormat.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExcep", e.getMessage());
        }

        return formattedDate;
    }

    /**
     * This function parses given string in (dd/MM/yyyy) format and formats it as day and month
     *
     * @param date Date as String
     * @return parsed date in dd MMM format
     */
    public static String formatDayMonth(String date) {
        String formattedDate = "";

        try {
            // Day-first input: "05/03/2021" gives "05 Mar". The year is read but not shown, and a
            // single try leaves "" on any parse failure.
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat outputFormat = new SimpleDateFormat("dd MMM");

            Date date1 = inputFormat.parse(date);
            formattedDate = outputFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExcep", e.getMessage());
        }

        return formattedDate;
    }

    public static String formatOrdinalDayMonth(String date) {
        String ordinal = "";

        try {
            DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
            DateFormat outputFormat = new SimpleDateFormat("dd MMM");

            try {
                Date date1 = inputFormat.parse(date);
                String parsedDate = outputFormat.format(date1);
                // Only the day and month pieces are used, so "03/21/2021 09:15:00 AM" ends as
                // "21st Mar". The suffix follows the same two-digit-day rule as formatOrdinalDate.
                String parts[] = parsedDate.split(" ");

                if (parts[0].equalsIgnoreCase("01") || parts[0].equalsIgnoreCase("21") || parts[0].equalsIgnoreCase("31"))
                    ordinal = parts[0] + "st " + parts[1];
                else if (parts[0].equalsIgnoreCase("02") || parts[0].equalsIgnoreCase("22"))
                    ordinal = parts[0] + "nd " + parts[1];
                else if (parts[0].equalsIgnoreCase("03") || parts[0].equalsIgnoreCase("23"))
                    ordinal = parts[0] + "rd " + parts[1];
                else
                    ordinal = parts[0] + "th " + parts[1];
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExcep", e.getMessage());
        }

        return ordinal;
    }

    /**
     * This function accepts dateTime as String and formats it to ISO date and returns it in String format
     *
     * @param dateTime ((MM/dd/yyyy HH:mm:ss aa) format
     * @return String formatted date in (yyyy-MM-dd) format
     */
    public static String toIsoDateFromTimestamp(String dateTime) {
        // The parse checks the time but the output keeps only the date: "03/05/2021 09:15:00 AM"
        // gives "2021-03-05". A failed parse returns "".
        DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            Date date1 = inputFormat.parse(dateTime);
            date = outputFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String toDayMonthYear(String dateTime) {
        DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
        // Same input rule as toIsoDateFromTimestamp, with the output day first: "03/05/2021
        // 09:15:00 AM" gives "05 Mar, 2021", with the month name in the default locale.
        DateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy");
        String date = "";
        try {
            Date date1 = inputFormat.parse(dateTime);
            date = outputFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String toMonthDayYear(String dateTime) {
        DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
        // Same input rule with the output month first: "03/05/2021 09:15:00 AM" gives "Mar 05,
        // 2021".
        DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
        String date = "";
        try {
            Date date1 = inputFormat.parse(dateTime);
            date = outputFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Accepts any object. A TextView, which includes EditText as a subclass, yields its text with
     * surrounding whitespace removed; anything else, including null, yields "".
     */
    public static String getTrimmedText(Object view) {
        String value = "";
        if (view instanceof TextView)
            value = ((TextView) view).getText().toString();
        else if (view instanceof EditText)
            value = ((EditText) view).getText().toString();
        return value.trim();
    }

    /**
     * Gives the same text as formatIsoDateAsMonthName: "2021-03-05" becomes "Mar 05, 2021", and
     * unparseable text gives "".
     */
    public static String formatIsoDateAsMonthDate(String date) {
        String formattedDate = "";

        try {
            DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date date1 = inputFormat.parse(date);
                formattedDate = outputFormat.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("ArrayIndexBoundsExp", e.getMessage());
        }

        return formattedDate;
    }

    /**
     * This method is used to hide a view
     * passing visibility of the view to GONE
     *
     * @param view (View to be hidden)
     */
    public static void hideView(View view) {
        // GONE also removes the view from layout, so its neighbours take up the freed space,
        // unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    /**
     * This method is used to show a view
     * passing visibility of the view to VISIBLE
     *
     * @param view (View to be shown)
     */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * This method is used to show a layout
     * passing visibility of the layout to VISIBLE
     *
     * @param layout (Layout to be shown)
     */
    public static void showLayout(LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a full-height list of managers with a search box and returns at once; the choice
     * arrives later through callback.onManager. The style argument becomes the dialog's theme. A
     * null or empty list only logs, so no dialog appears and the callback is never called.
     */
    public static void showExpenseManagerDialog(final Context mContext, int style, List<ExpenseManager> list, ExpenseManagerCallback callback) {

        if (list == null || list.isEmpty()) {
            Log.e("CommonValidation", "List is empty or null. Returning.");
            return;
        }
        // filteredList backs the adapter. It starts as a copy of every entry and is later cleared
        // and refilled in place, which is why notifyDataSetChanged alone is enough to refresh the
        // list view.
        final List<ExpenseManager> filteredList = new ArrayList<>(0);
        filteredList.addAll(list);
        // expenseManagers is the caller's own list, not a copy, so each search scans that list as
        // it stands at the moment of the keystroke.
        final List<ExpenseManager> expenseManagers = list;

        final Dialog dialog = new Dialog(mContext, style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);

        // Width wraps the content and height fills the window; setAttributes then applies the
        // changed parameters to the dialog's window.
        final WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(windowParams);

        ListView purposeList = dialog.findViewById(R.id.dialoglist);
        final View noDataText = dialog.findViewById(R.id.tv_no_data);
        final EditText searchEditText = dialog.findViewById(R.id.edt_search);
        View backView = dialog.findViewById(R.id.btnBack);
        // Closing hides the soft keyboard first, so it does not stay open after the dialog is
        // cancelled.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpenseUtils.hideKeyboard(mContext, searchEditText);
                dialog.cancel();
            }
        });
        final ManagerAdapter managerAdapter = new ManagerAdapter(mContext, filteredList);
        purposeList.setAdapter(managerAdapter);
        dialog.setCancelable(true);
        dialog.show();

        purposeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes filteredList, the list the adapter was given. After a search it
                // therefore picks the filtered entry, not the entry at that index in the caller's
                // list.
                Log.d("CommonValidation", "Selected manager: " + filteredList.get(position).getManagerName());
                ExpenseUtils.hideKeyboard(mContext, searchEditText);
                // With a null callback a tap only closes the dialog.
                if (callback != null)
                    callback.onManager(filteredList.get(position));

                dialog.cancel();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed and lower-cased, and each name is lower-cased before the
                // contains check, giving a case-insensitive substring match. A query of spaces
                // alone counts as empty.
                String typedString = s.toString().trim().toLowerCase();
                Log.d("CommonValidation", "Typed Manager: " + typedString);
                filteredList.clear();
                // An empty query restores the whole list with no cap, hides the no-data view and
                // shows the list.
                if (typedString.isEmpty()) {
                    filteredList.addAll(expenseManagers);
                    noDataText.setVisibility(View.GONE);
                    purposeList.setVisibility(View.VISIBLE);
                    managerAdapter.notifyDataSetChanged();
                    Log.d("CommonValidation", "Typed string is empty. Returning.");
                    return;
                }

                // index counts matches only, and the loop stops as soon as it reaches 25. With 40
                // matching managers, the first 25 in the caller's order are listed and the
                // remaining entries are never examined.
                int index = 0;
                for (ExpenseManager expenseManager : expenseManagers) {
                    if (expenseManager.getManagerName().toLowerCase().contains(typedString)) {
                        filteredList.add(expenseManager);
                        index++;
                    }
                    if (index == 25)
                        break;
                }
                Log.d("CommonValidation", "Filtered size: " + filteredList.size());
                // When nothing matches, the no-data view takes the list's place. Either way the
                // adapter is notified so the list view reflects the cleared or refilled list.
                if (filteredList.isEmpty()) {
                    noDataText.setVisibility(View.VISIBLE);
                    purposeList.setVisibility(View.GONE);
                    managerAdapter.notifyDataSetChanged();
                } else {
                    noDataText.setVisibility(View.GONE);
                    purposeList.setVisibility(View.VISIBLE);
                    managerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void showToast(Context context, String message) {
        // Like any toast, this must be shown from a thread with a Looper, normally the main
        // thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
