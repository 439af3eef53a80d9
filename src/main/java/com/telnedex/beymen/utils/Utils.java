/*
 * Static helpers for prices in Turkish format, device and installation ids, a user-agent string,
 * alerts, toasts and confirm dialogs, opening links, version comparison and title casing. Every
 * price formatter first calls initPriceFormat, which builds the one shared NumberFormat on first
 * use and then resets its rounding mode, so the mode in effect is the one the current formatter
 * just set. getDeviceIdentifier tries three sources in turn: the telephony device id, then
 * ANDROID_ID, and after any exception a random UUID kept in an app file and cached in
 * installationId.
 */
package com.telnedex.beymen.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.telnedex.beymen.BeymenApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class Utils {

    /**
     * Cached contents of the installation file, filled once under the Utils.class lock and
     * returned upper-cased on later fallback calls.
     */
    public static String installationId = null;

    /**
     * Shared tr-TR formatter with exactly two fraction digits, created by initPriceFormat; its
     * rounding mode changes with each caller.
     */
    public static NumberFormat priceFormat = null;

    public Utils() {
    }

    /**
     * Removes every ",00" in price, not only a trailing one, then appends a space and the suffix,
     * so "1.250,00" with "TL" gives "1.250 TL" and "1.250,50" gives "1.250,50 TL". A null price
     * throws.
     */
    public static String formatPriceWithSuffix(String price, String sufix) {
        String formatted = "";
        if (price.contains(",00"))
            formatted = price.replace(",00", "");
        else
            formatted = price;
        return formatted + " " + sufix;
    }

    public static String getDeviceIdentifier(Context context){
        try {
            // Any exception in this block, including one from a null TelephonyManager, drops
            // through to the installation-file id below.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The ANDROID_ID path returns that value as it is, while the telephony id is
            // upper-cased.
            if(telephonyManager.getDeviceId() == null)
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return telephonyManager.getDeviceId().toUpperCase();
        }
        catch (Exception ex) {
            // Fall back to a random id kept in the app's files
            synchronized (Utils.class) {
                // The check runs inside the lock, so concurrent first calls create and read the
                // file only once.
                if (installationId == null) {
                    File installation = new File(context.getFilesDir(), "INSTALLATION");
                    try {
                        if (!installation.exists())
                            createInstallationFile(installation);
                        installationId = readFileAsString(installation);
                    } catch (Exception e) {
                        // On failure installationId stays null, so the next fallback call tries
                        // the file again, while this caller gets an unchecked exception.
                        throw new RuntimeException(e);
                    }
                }
                return installationId.toUpperCase();
            }
        }
    }

    /**
     * Rounds toward positive infinity with "." grouping, so 12.341 gives "12,35 TL" and 1234.5
     * gives "1.234,50 TL"; null gives "0,00 TL".
     */
    public static String formatPrice(Double value){
        initPriceFormat(false);
        if (value == null)
            return "0,00 TL";
        return priceFormat.format(value) + " TL";

    }

    /**
     * Truncates to two decimals and then drops ",00", so 12.349 with suffix "TL" gives "12,34 TL"
     * and 100.0 gives "100 TL". A null value or exactly 0.0 returns "0,00 TL" and ignores the
     * suffix.
     */
    public static String formatPriceRounded(Double value, String suffix){
        initPriceFormat(true);
        if (value == null)
            return "0,00 TL";
        if(value.toString().equals("0.0"))
            return "0,00 TL";
        return formatPriceWithSuffix(priceFormat.format(value), suffix);

    }

    public static String formatPriceTrimmed(Double value){
        initPriceFormat(false);
        if (value == null)
            return "0,00 TL";
        else if (BeymenApplication.getClientPreferences().getGlobalSettings() != null && Boolean.TRUE.equals(BeymenApplication.getClientPreferences().getGlobalSettings().isShowFractionalPricesForZero())) {
            // This branch runs only when the global setting isShowFractionalPricesForZero is TRUE;
            // then 250.0 gives "250 TL" and 250.5 gives "250,50 TL", while without it the result
            // is "250,00 TL".
            String price = priceFormat.format(value);
            // The comma is always present because the format forces two fraction digits.
            String lastFormat = price.substring(price.indexOf(","), price.length());
            if (lastFormat.equals(",00"))
                return price.substring(0, price.indexOf(",")) + " TL";
            return price + " TL";
        }
        return priceFormat.format(value) + " TL";

    }

    /**
     * Formats in the default locale with no grouping, then turns "." into ","; with a dot-decimal
     * locale 5 gives "5,00" and 0 gives ",00", because the pattern allows no integer digit.
     */
    public static String formatLongPrice(Long value){
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(value).replace(".",",");

    }

    public static String getUserAgent(){

        Calendar c = Calendar.getInstance();

        int start_month = c.get(Calendar.MONTH) + 1;
        int start_day = c.get(Calendar.HOUR_OF_DAY);
        int start_miliseconds = c.get(Calendar.MILLISECOND);

        String device = Build.BRAND + " " + Build.MODEL;
        String os = "Android";

        // Joins the app token, "Android/Android" plus the OS release, brand and model, and a token
        // made of the month number (1–12) times the hour of day (0–23), a dash and the current
        // millisecond; March at 14:05:07.250 gives "BGRP/42-250".
        String userAgent = "Beymen/3.36.0 " + os + "/" + os + android.os.Build.VERSION.RELEASE + " CHZ/(" + device + ") BGRP/" + (start_month * start_day) + "-" + start_miliseconds;
        return userAgent;

    }

    /**
     * The formatter is built only once, but the rounding mode is set on every call, so callers
     * must call this right before formatting or they inherit the last caller's mode. With
     * roundDown 1.234 gives "1,23"; without it CEILING gives "1,24".
     */
    public static void initPriceFormat(boolean roundDown) {
        if (priceFormat == null) {
            priceFormat = NumberFormat.getInstance(new Locale("tr", "TR"));
            priceFormat.setMaximumFractionDigits(2);
            priceFormat.setMinimumFractionDigits(2);
        }
        if (roundDown) {
            priceFormat.setRoundingMode(RoundingMode.DOWN);
        } else {
            priceFormat.setRoundingMode(RoundingMode.CEILING);
        }
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager != null)
            return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        // No telephony service means no ready SIM.
        return false;
    }

    public static void openUrl(Context context, String url){
        // The URL is trimmed before parsing; a null url throws, and startActivity throws
        // ActivityNotFoundException if no installed app can view it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        context.startActivity(browserIntent);
    }

    public static void createInstallationFile(File installation) throws IOException {
        FileOutputStream out = null;
        try {
            // Writes a fresh random UUID string of 36 characters in the platform default charset;
            // errors on close are ignored, while write errors still reach the caller.
            out = new FileOutputStream(installation);
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) { }
        }
    }

    public static String readFileAsString(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The buffer is sized from the file length so the whole file is read in one go, and
        // decoding uses the platform default charset, matching how createInstallationFile wrote
        // it.
        byte[] output = new byte[(int) f.length()];
        f.readFully(output);
        try {
            f.close();
        } catch (IOException e) { }
        return new String(output);
    }

    /** Typed text for a form: trimmed, with each run of white space (line breaks too) made one space. */
    public static String cleanText(String text) {
        // For example, "  red\n  shoe " gives "red shoe", and null stays null.
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }

    public static void showAlert(Context context, String message) {
        // Nothing is shown when message or context is null, and the single "Tamam" button only
        // closes the dialog.
        if (message == null)
            return;
        if (context == null)
            return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /** The screen's width in pixels, read from context's display metrics. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Shows message in an alert dialog when asDialog is set, otherwise as a toast. */
    public static void showMessage(Context context, String message, boolean asDialog) {
        if (asDialog) {
            showAlert(context, message);
        } else if (context != null && message != null) {
            // Like showAlert, a null context or message shows nothing.
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    public static void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String positiveTitle, String negativeTitle) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // A null listener still shows its button, which then only closes the dialog.
        alertDialog.setPositiveButton(positiveTitle, positiveListener);
        alertDialog.setNegativeButton(negativeTitle, negativeListener);
        alertDialog.show();
    }

    /**
     * Returns -1, 0 or 1. Dot-separated parts are compared from the left: the first part that
     * differs as text is compared as an integer, and if one side runs out first, the longer side
     * is greater. So "1.10" vs "1.9" gives 1 and "1.2" vs "1.2.0" gives -1. A part that is not a
     * number throws NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        String[] iVString1 = version1.split("\\.");
        String[] iVString2 = version2.split("\\.");

        int i = 0;
        while (i<iVString1.length &&
                i<iVString2.length &&
                iVString1[i].equals(iVString2[i])) {
            i++;
        }
        if (i<iVString1.length && i<iVString2.length) {
            // Parts that differ only as text, such as "02" and "2", give 0 here and later parts
            // are never looked at, so "1.02.5" vs "1.2.1" gives 0.
            int diff = Integer.valueOf(iVString1[i]).compareTo(Integer.valueOf(iVString2[i]));
            return Integer.signum(diff);
        } else {
            return Integer.signum(iVString1.length - iVString2.length);
        }
    }

    /**
     * Uses Turkish casing, so "KADIN GİYİM" becomes "Kadın Giyim". With spaces, each piece gets an
     * upper-case first letter and a lower-case rest, and empty pieces from repeated spaces keep
     * the spacing; split drops trailing empty pieces, so trailing spaces vanish. A single word
     * changes only when longer than three characters, so "ABC" stays "ABC" while "ABCD" becomes
     * "Abcd".
     */
    public static String toTitleCase(String text) {
        String s;
        if (text.split(" ").length > 1) {
            String[] spl = text.split(" ");
            s = "";
            for (int i = 0; i < spl.length; i++) {
                if(i == 0)
                    s = spl[i].isEmpty() ? "" : spl[i].substring(0, 1).toUpperCase(new Locale("tr", "TR")) + spl[i].substring(1).toLowerCase(new Locale("tr", "TR"));
                else
                    s = s + " " + (spl[i].isEmpty() ? "" : spl[i].substring(0, 1).toUpperCase(new Locale("tr", "TR")) + spl[i].substring(1).toLowerCase(new Locale("tr", "TR")));
            }
        } else {
            s = text.length() > 3 ? text.substring(0, 1).toUpperCase(new Locale("tr", "TR")) + text.substring(1).toLowerCase(new Locale("tr", "TR")) : text;
        }
        return s;
    }

}
