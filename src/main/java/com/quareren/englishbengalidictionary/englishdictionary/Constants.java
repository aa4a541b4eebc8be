/*
 * Static helpers and shared values for the app's screens: opening a store page with a web
 * fallback, centred toasts, a network check, clipboard read and write, capitalising text, checking
 * whether a package is installed, and building alarm times and date strings with Calendar and
 * SimpleDateFormat. The public static fields hold process-wide state that any screen can read or
 * overwrite, so a value set on one screen is seen by the next. No method here keeps state of its
 * own between calls.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Constants {
    public static String subjectL = "l@ngVag3flA";
    public static String subjectD = "$DiC$ti@rY&";
    public static String subjectO = "gO3dOi*qYr$";

    public static String shareSubject = "English Urdu Translator";
    public static String shareMessage = "English Urdu Translator\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.englishurdu.translator.voice";
    public static String moreAppsLink = "https://play.google.com/store/apps/developer?id=Example+Apps";
    public static String privacyPolicyLink = "https://privacy-policy.example/";
    public static String marketLink1 = "market://details?id=com.englishurdu.translator.voice";
    public static String marketLink2 = "http://play.google.com/store/apps/details?id=com.englishurdu.translator.voice";

    public static boolean bannarAds = true;
    public static String dataProvider = "";
    public static String oProvider = "";
    /**
     * Copied from shareSubject once, when the class is initialised; assigning shareSubject later
     * does not change this value.
     */
    public static String MAIN_FOLDER = shareSubject;


    public static int urduFlag = 0;
    public static boolean isUrdu = false;

    public static int Notif_Id = 1212;
    public static int Alarm_Id = 1010;
    public static String NotifTitle = "Translate by Voice";
    public static String NotifTitle1 = "Speech to Text - Voice Notes";
    public static String NotifMessage = "Speak & Translate";
    public static String NotifMessage1 = "Write with your Voice";

    public static String trackerEvent = "Translator Notification";
    public static String trackerLabel = "Weekly Notification";
    public static String notifDialogTitle  = "Weekly Translator Notification";
    /**
     * Tries the market: scheme first, which needs an installed app that handles it; when none
     * does, startActivity throws ActivityNotFoundException and the same package is opened through
     * its http store page instead.
     */
    public static void openStore(Context context, String APP_PKG) {
        final String appPackageName = "market://details?id=" + APP_PKG;
        final String appPackageName2 = "http://play.google.com/store/apps/details?id=" + APP_PKG;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName2)));
        }
    }

    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays null when the connectivity service is unavailable, so the method then reports no
        // connection instead of failing.
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // True only when there is an active network that is currently connected; a network that is
        // still connecting counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getClipboardText(Context context) {
        if (context == null) {
            return "";
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String textToCopy = "";
        try {
            if (clipboard != null) {
                // Only the first clip item is read; an empty clipboard or an item without text
                // makes this chain throw, and the catch turns that into an error toast and an
                // empty result.
                textToCopy = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            } else {
                showToast(context, "Error. Please try again!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "Error. Please try again!");
        }
        return textToCopy;
    }

    public static void copyText(Context context, String label, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            showToast(context, "Copied");
        } else {
            showToast(context, "Error. Please try again!");
        }
    }

    public static String sentense, translatedSentense;
    public static boolean favActivityFlag = false;
    public static boolean meaningActivityFlag = false;
    public static boolean toggleFlag = false;
    public static boolean isHistory = false;
    public static boolean favCheckFlag = false;
    public static boolean isChecked = false;
    public static boolean isUrduKeyboard = false;
    public static String favId;
    /**
     * Distinct request codes, so a result handler can tell a speech-input result from a
     * language-selection result.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 1220;
    public static final int REQ_CODE_SELECT_LANGUAGES = 1221;

    public static void hideSoftKeyboard(Context context, EditText input) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    public static String capSentences(String s) {
        // Upper-cases the first character and lower-cases the rest, so "hELLO wORLD" becomes
        // "Hello world"; s must be non-null and non-empty, since an empty string makes
        // substring(0, 1) throw.
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }
    public static boolean appInstalledOrNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is the only path to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    public static final String ALARM_DAILY = "alarm_daily";
    public static final String ALARM_BIRTHDAY = "alarm_birthday";
    public static final String ALARM_ID = "alarm_id";
    public static final String ALARM_ACTION = "action_age_calculator_alarm";
    public static final String ALARM_TYPE = "alarm_type";

    /**
     * The system keys a notification channel by its id, so CHANNEL_ID must stay the same once the
     * channel has been created.
     */
    public static final String CHANNEL_ID = "ac_channel";
    public static final String CHANNEL_NAME = "Age Calculator Alarm";
    public static final String CHANNEL_DESCRIPTION = "Age Calculator Alarm";


    // Calendar & Date Utils Methods

    public static Calendar setAlarmTime(int hour, int minute, int amPm) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field (0 to 11) and is read together with AM_PM, so hour 7
        // with Calendar.PM means 19:00; the date stays today's.
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, amPm);
        // Example: asking for 7:30 PM at 20:00 first gives today's 19:30, which has passed, so one
        // day of milliseconds (86,400,000) is added, giving tomorrow at 19:30.
        if (System.currentTimeMillis() > calendar.getTimeInMillis())
            calendar.setTimeInMillis(calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        // if time in milliseconds is smaller than current then set same time next day
        return calendar; // return calendar with date
    }

    public static Calendar setAlarmTime(int hour, int minute, int amPm, int day, int month, int year, long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, amPm);
        // MONTH is zero-based, so month 0 is January; Calendar resolves all the fields set here
        // together when getTimeInMillis runs.
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        // a time already in the past falls back to the given milliseconds
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            // The milliseconds value replaces every field set above, so the caller chooses the
            // exact moment that a past date turns into.
            calendar.setTimeInMillis(milliseconds);
        }
        return calendar; // return calendar with date
    }

    public static long getNextYearInMillis(int hour, int minute, int amPm, int day, int month, int year) {
        Calendar nextYearDate1 = Calendar.getInstance();
        // Only the year is advanced; day, month and time come from the arguments, so day 15, month
        // 2, 9:00 AM and year Y give 15 March of year Y + 1 at 09:00.
        nextYearDate1.set(Calendar.YEAR, year + 1); // add one year to current calendar year
        nextYearDate1.set(Calendar.HOUR, hour);
        nextYearDate1.set(Calendar.MINUTE, minute);
        nextYearDate1.set(Calendar.SECOND, 0);
        nextYearDate1.set(Calendar.MILLISECOND, 0);
        nextYearDate1.set(Calendar.AM_PM, amPm);
        nextYearDate1.set(Calendar.DATE, day);
        nextYearDate1.set(Calendar.MONTH, month);
        return nextYearDate1.getTimeInMillis();
    }

    public static String getFormattedDate(Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.US);
        // Prints day, month and four-digit year with leading zeros, so day 5 of month index 2
        // starts "05-03-"; Locale.US keeps the digits ASCII whatever the device locale.
        return dateFormat.format(calendar.getTime());
    }

    public static String getFormattedDate(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // Only the date is set; the time of day stays the current one, which the dd-MM-yyyy
        // pattern does not print.
        calendar.set(Calendar.DATE, day);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    public static String get12HourTime(String hour, String minute) {
        String time = "";
        try {
            String displayTime = hour + ":" + minute;
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "HH:mm", Locale.US);
            SimpleDateFormat sdfs = new SimpleDateFormat(
                    "hh:mm aa", Locale.US);
            // Parses a 24-hour "HH:mm" string and reprints it in 12-hour form, so hour "14" and
            // minute "30" give "02:30 PM".
            time = sdfs.format(sdf.parse(displayTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Input that does not parse, such as a null hour, leaves time as an empty string after the
        // stack trace is printed.
        return time;
    }

}
