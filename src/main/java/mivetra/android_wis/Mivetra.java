/*
 * Turns push payloads into Android notifications and reports device, campaign and ad data to a
 * collector through URL query strings. buildQueryString joins four parts in order: device
 * parameters, stored preference parameters, caller parameters and ad details. buildRequestUrl puts
 * an endpoint path in front of that string, chosen by a type word, and sendRequest queues the URL
 * on the shared Volley requestQueue. buildNotification reads each display field from the payload
 * through keys that preferences can remap, and may store an inbox copy. It then sends a
 * view-tracking request, sets up the channel, posts a banner or big-picture notification and sends
 * a receipt. The static prefs and requestQueue are shared: buildNotification and customEvent
 * assign them, and buildRequestUrl, sendRequest and sendReceipt read them afterwards.
 */
package mivetra.android_wis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Mivetra {
    /**
     * The "wis_defaults" preferences. buildNotification and customEvent assign them.
     * buildRequestUrl reads wissubstype and wis_token from here, so it returns an empty URL if
     * this is still null when it is called.
     */
    public static SharedPreferences prefs;
    public static String baseUrl = "//collector.example/";
    /**
     * Seconds since the epoch when the class loaded. It is the cutoff for expiring stored "wis_"
     * values and the date stamped on inbox messages.
     */
    public static final Long startTime = (new Date().getTime() / 1000);
    /**
     * Created lazily by buildNotification, createBigPictureNotification and customEvent;
     * sendRequest and sendReceipt assume it already exists.
     */
    public static RequestQueue requestQueue = null;
    /**
     * Raw list of String ad descriptions, each sent as an "adetail[]" parameter until Y clears it.
     */
    public static final ArrayList adDetails = new ArrayList();
    /**
     * Character cap on the ad-detail part of a query only; buildAdDetailQuery compares it against
     * that part alone, not the whole URL.
     */
    public static final int maxUrlLength = 13000;

    /**
     * Collects device and app facts as String-to-String entries. If anything throws, it returns
     * whatever entries were added before the failure.
     */
    public static HashMap getDeviceInfo(Context context) {
        HashMap params = new HashMap();

        try {
            SharedPreferences paramPrefs = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
            String wistest = "";
            // Each of these four preferences becomes "" when missing, so the later checks compare
            // with "" instead of null.
            if (paramPrefs.getString("wistest", null) != null) {
                wistest = paramPrefs.getString("wistest", null);
            }

            String wisforce = "";
            if (paramPrefs.getString("wisforce", null) != null) {
                wisforce = paramPrefs.getString("wisforce", null);
            }
            String siteId = "";
            if (paramPrefs.getString("companyid", null) != null) {
                siteId = paramPrefs.getString("companyid", null);
            }
            String memberId = "";
            if (paramPrefs.getString("memberid", null) != null) {
                memberId = paramPrefs.getString("memberid", null);
            }
            // A company id that is not a plain number but contains a hyphen keeps only the text
            // after the first hyphen. For example, "ab-123" becomes "123", while "12.5" and "abc"
            // stay unchanged.
            if (!siteId.matches("-?\\d+(\\.\\d+)?")) {
                if (siteId.contains("-")) {
                    siteId = siteId.substring(siteId.indexOf("-") + 1);
                }
            }
            String appVersionStr = "";
            try {
                // Uses the integer versionCode. If the package lookup fails, "appver" is sent as
                // an empty string.
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                int versionNumber = pinfo.versionCode;
                appVersionStr = String.valueOf(versionNumber);
            } catch (PackageManager.NameNotFoundException nex) {
                nex.getMessage();
            }

            String deviceLanguage = Locale.getDefault().getLanguage();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Integer deviceHeight = metrics.heightPixels;
            Integer deviceWidth = metrics.widthPixels;
            // bwh, swh and dwh all carry the same width-by-height pixel string from the display
            // metrics, for example "1080x2340".
            String bwh = deviceWidth + "x" + deviceHeight;

            String swh = deviceWidth + "x" + deviceHeight;

            String dwh = deviceWidth + "x" + deviceHeight;
            String osVersionStr = Build.VERSION.RELEASE;

            // Masks the size bits out of screenLayout; a large or xlarge screen counts as a tablet
            // and switches plt to "TabletApp".
            boolean isXlarge = ((context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
            boolean isLarge = ((context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
            boolean isTablet = isXlarge || isLarge;
            // wispnst is "1" when the app may post notifications and "2" otherwise.
            boolean havePermission = NotificationManagerCompat.from(context).areNotificationsEnabled();
            String plt = "MobileApp";
            if (isTablet) {
                plt = "TabletApp";
            }
            String wispnst = "2";
            if (havePermission) {
                wispnst = "1";
            }
            // The class name of the Context passed in, for example an Activity subclass, not the
            // package name.
            String fullApplicationPath = context.getClass().getName();
            params.put("bl", deviceLanguage); //: Device language
            params.put("bwh", bwh); //: Device resolution
            params.put("swh", swh); //: Device screen resolution
            params.put("dwh", dwh);
            params.put("plt", plt); //: MobileApp or TabletApp
            params.put("os", "Android");
            params.put("osv", osVersionStr); //: Operating system version
            params.put("brv", osVersionStr); //: Browser version
            params.put("br", "Android" + plt);
            params.put("appver", appVersionStr); //: Application version
            params.put("wisover", "2.1.38");
            params.put("return", "json");
            params.put("ur", fullApplicationPath); //: Calling context class name
            params.put("sunq", "1");
            params.put("wispnst", wispnst);
            String manufacturer = Build.MANUFACTURER; // android device manufacturer
            String model = Build.MODEL; // android device model
            // Avoids repeating the maker's name. For example, manufacturer "samsung" with model
            // "SM-G991B" gives "Samsung SM-G991B", and a model that already starts with the
            // manufacturer is only capitalized.
            if (model.startsWith(manufacturer)) {
                model = capitalizeWords(model);
            } else {
                model = capitalizeWords(manufacturer) + " " + model;
            }
            params.put("dvcmdl", model); //: Device model

            // Add pre save values to set for build request url query.
            if (paramPrefs.getString("vc", null) != null) {
                params.put("vc", paramPrefs.getString("vc", null));
            }
            if (paramPrefs.getString("pvc", null) != null) {
                params.put("pvc", paramPrefs.getString("pvc", null));
            }
            if (paramPrefs.getString("ftu", null) != null) {
                params.put("ftu", paramPrefs.getString("ftu", null));
            }
            // The test and force switches are sent only when no company id is stored, and cuid
            // goes only together with wistest.
            if ("".equals(siteId)) {
                if (!wistest.equals("")) {
                    params.put("wistest", wistest);
                    if (!memberId.equals("")) {
                        params.put("cuid", memberId);
                    }
                }
                if (!wisforce.equals("")) {
                    params.put("wisforce", wisforce);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return params;
    }

    /**
     * Appends each entry of params to queryString as "&key=value". Keys starting with "_" are
     * skipped unless they are "_spid" or "_spiid". Keys and values are cast to String, so a
     * non-String value throws; the catch then returns the string built so far without the
     * remaining entries. HashMap iteration order decides the order of parameters.
     */
    public static String buildParamQuery(HashMap params, String queryString) {
        try {
            Iterator paramIterator = params.entrySet().iterator();
            while (paramIterator.hasNext()) {
                Map.Entry paramPair = (Map.Entry) paramIterator.next();
                if (!((String) paramPair.getKey()).startsWith("_")) {
                    if (queryString.equals("")) {
                        queryString += encodeParam((String) paramPair.getKey(), (String) paramPair.getValue());
                    } else {
                        queryString += encodeParam((String) paramPair.getKey(), (String) paramPair.getValue());
                    }
                } else if (((String) paramPair.getKey()).equals("_spid") || ((String) paramPair.getKey()).equals("_spiid")) {
                    if (queryString.equals("")) {
                        queryString += encodeParam((String) paramPair.getKey(), (String) paramPair.getValue());
                    } else {
                        queryString += encodeParam((String) paramPair.getKey(), (String) paramPair.getValue());
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return queryString;
    }

    /**
     * Reads every stored preference and encodes the selected ones. As a side effect, it deletes
     * stored "wis_"/"app_wis" values whose expiry is before startTime.
     */
    public static String buildStoredParamQuery(SharedPreferences paramPrefs) {
        String queryString = "";

        try {
            SharedPreferences.Editor editor = paramPrefs.edit();
            Map<String, ?> allEntries = paramPrefs.getAll();
            // The five campaign key names can be remapped through "_utm_*" preferences. For
            // example, "_utm_source" = "src" makes a stored "src" entry be sent, and a stored
            // "utm_source" then matches none of the branches and is not sent.
            String _adjustSource = "utm_source";
            if (paramPrefs.getString("_utm_source", null) != null) {
                _adjustSource = paramPrefs.getString("_utm_source", "utm_source");
            }
            String _adjustMedium = "utm_medium";
            if (paramPrefs.getString("_utm_medium", null) != null) {
                _adjustMedium = paramPrefs.getString("_utm_medium", "utm_medium");
            }
            String _adjustCampaign = "utm_campaign";
            if (paramPrefs.getString("_utm_campaign", null) != null) {
                _adjustCampaign = paramPrefs.getString("_utm_campaign", "utm_campaign");
            }
            String _adjustTerm = "utm_term";
            if (paramPrefs.getString("_utm_term", null) != null) {
                _adjustTerm = paramPrefs.getString("_utm_term", "utm_term");
            }
            String _adjustContent = "utm_content";
            if (paramPrefs.getString("_utm_content", null) != null) {
                _adjustContent = paramPrefs.getString("_utm_content", "utm_content");
            }
            String refVal = "";

            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                // These keys are sent as they are stored.
                if (entry.getKey().equals("uids")
                        || entry.getKey().equals("wis_vstp")
                        || entry.getKey().equals("cuid2")
                        || entry.getKey().equals("wisparam")
                        || entry.getKey().equals(_adjustSource)
                        || entry.getKey().equals(_adjustMedium)
                        || entry.getKey().equals(_adjustCampaign)
                        || entry.getKey().equals(_adjustTerm)
                        || entry.getKey().equals(_adjustContent)
                        || entry.getKey().equals("wisunregpush")) {
                    queryString += encodeParam(entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getKey().equals("wis_referral")) {
                    // A stored referral is sent twice, under "wis_referral_2" and under its own
                    // name.
                    queryString += encodeParam("wis_referral_2", String.valueOf(entry.getValue()));
                    refVal = entry.getValue().toString();
                    queryString += "&" + encodeParam("wis_referral", refVal);
                } else if (entry.getKey().equals("wis_referral_adjust")) {
                    // Same double sending for the adjust referral, under "wis_referral_adjust2"
                    // and "wis_referral_adjust".
                    queryString += encodeParam("wis_referral_adjust2", String.valueOf(entry.getValue()));
                    refVal = entry.getValue().toString();
                    queryString += "&" + encodeParam("wis_referral_adjust", refVal);
                } else if ((entry.getKey().startsWith("wis_") || entry.getKey().startsWith("app_wis")) && !entry.getKey().contains("wis_token") && !entry.getKey().contains("wis_vstp") && entry.getValue().toString().contains(" ")) {
                    // Stored as "<value> <expiry seconds>"; expired entries are removed.
                    String[] entryArray = entry.getValue().toString().split(" ");
                    // The value holds "<value> <expiry seconds>". For example, "abc 2000000000"
                    // sends "abc" while startTime is smaller. A missing or unparsable expiry
                    // leaves 0, which is below startTime, so the entry is deleted. Keys containing
                    // wis_token or wis_vstp, and values without a space, skip this branch and are
                    // not sent.
                    long visitTime = 0;
                    try {
                        visitTime = Long.parseLong(entryArray[1]);
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    if (visitTime < startTime) {
                        // Each expired key is committed immediately and synchronously inside the
                        // loop, so it will not be sent or read again.
                        editor.remove(entry.getKey());
                        editor.commit();
                    } else {
                        // Only the text before the first space is sent; anything after the second
                        // token is dropped.
                        queryString += encodeParam(entry.getKey(), entryArray[0]);
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return queryString;
    }

    /**
     * Every encodeParam piece starts with "&", so the result also starts with "&", for example
     * "d?&bl=en&...". Custom parameters are added after the stored ones, and a repeated key
     * appears twice.
     */
    public static String buildQueryString(Context context, SharedPreferences paramPrefs, HashMap customParams) {
        String queryString = "";
        try {
            HashMap deviceParams = getDeviceInfo(context);
            queryString = buildParamQuery(deviceParams, "");
            queryString += buildStoredParamQuery(paramPrefs);
            queryString = buildParamQuery(customParams, queryString);
            queryString += buildAdDetailQuery();
        } catch (Exception ex) {
            ex.getMessage();
        }

        return queryString;
    }

    /**
     * Adds ad details in list order and stops at the first one that would push the length past
     * maxUrlLength. For example, with 12990 characters built and a next piece of 20, it returns
     * the 12990 characters; later, shorter details are not tried.
     */
    public static String buildAdDetailQuery() {
        String adDetailQuery = "";
        try {
            if (adDetails.size() > 0) {
                Iterator it = adDetails.iterator();

                while (it.hasNext()) { // stop before exceeding the maximum url length
                    String adDetail = (String) it.next();
                    String newQueryString = adDetailQuery;
                    // Only the value is URL-encoded; the "adetail[]" name is written literally.
                    String adDetailParam = "&adetail[]=" + URLEncoder.encode(adDetail, "UTF-8");
                    if (newQueryString.length() + adDetailParam.length() > maxUrlLength) {
                        return newQueryString;
                    }
                    newQueryString += adDetailParam;
                    adDetailQuery = newQueryString;
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return adDetailQuery;
    }

    /**
     * Builds the full collector URL for a request type. The "wis_defaults" preferences supply the
     * base URL and stored parameters, while wissubstype and wis_token come from the static prefs.
     */
    public static String buildRequestUrl(String type, HashMap customParams, Context context) {
        String finalUrl = "";
        try {
            SharedPreferences paramPrefs = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
            paramPrefs.edit();
            // A stored "_cburl" replaces the static baseUrl for this call and every later one.
            if (paramPrefs.getString("_cburl", null) != null) {
                baseUrl = paramPrefs.getString("_cburl", null);
            }
            // A protocol-relative base gets "https:" whether or not "_secureonly" is "1".
            if (baseUrl.startsWith("//")) {
                if (paramPrefs.getString("_secureonly", null) != null && paramPrefs.getString("_secureonly", null).equals("1")) {
                    baseUrl = "https:" + baseUrl;
                } else {
                    baseUrl = "https:" + baseUrl;
                }
            }

            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            // Defaults to "4". The value is read from the static prefs, so prefs must have been
            // assigned beforehand or the method ends here with an empty URL.
            String wpSubsType = "4";
            if (prefs.getString("wissubstype", null) != null) {
                wpSubsType = prefs.getString("wissubstype", null);
            }
            finalUrl = baseUrl;
            if (finalUrl == null) {
                finalUrl = "https://collector.example/";
            }
            // Maps the type to an endpoint path. For example, "push" gives base +
            // "u?&token=1&publickey=1", plus endpoint and wissubstype only when a wis_token is
            // stored. An unrecognized type adds no path and no "?", so the query string follows
            // the base URL directly.
            if (type.equals("standart")) {
                finalUrl += "d?";
            } else if (type.equals("track")) {
                finalUrl += "t?";
            } else if (type.equals("push")) {
                finalUrl += "u?";
                finalUrl += encodeParam("token", "1");
                finalUrl += encodeParam("publickey", "1");
                if (prefs.getString("wis_token", null) != null) {
                    finalUrl += encodeParam("endpoint", prefs.getString("wis_token", null));
                    finalUrl += encodeParam("wissubstype", wpSubsType);
                }
            } else if (type.equals("message")) {
                finalUrl += "pn/gm.php?";
            } else if (type.equals("pushpreview")) {
                finalUrl += "platform/sendnot.php?";
                finalUrl += encodeParam("wissubstype", wpSubsType);
            } else if (type.equals("inboxlist")) {
                finalUrl += "appinboxcat?";
            }
            // Appends device, stored, custom and ad-detail parameters after any type-specific
            // parameters.
            finalUrl += buildQueryString(context, paramPrefs, customParams);
        } catch (Exception ex) {
        }
        // An exception thrown before finalUrl is assigned gives ""; one thrown later returns the
        // URL built up to that point.
        return finalUrl;
    }

    /**
     * Builds and posts a notification from a push payload. Payload values are cast to String, and
     * the map is changed in place when the inbox copy is made, so it must be mutable. If title and
     * body both come out empty, nothing is shown, tracked or receipted.
     */
    public static void buildNotification(Context context, Map payloadData) {
        try {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            // Assigns the static prefs here because buildRequestUrl and sendRequest, called later
            // in this method, read them.
            prefs = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
            prefs.edit();
            WisUtil.logIfTestPrefs(prefs, "buildnotification called.");

            // Default single-letter payload keys. Stored "_title", "_body", "_image", "_icon",
            // "_sound", "_vibrate" and "_link" values replace them below.
            String bodyKey = "b"; // default set.
            String imgKey = "m"; // default set.
            String iconKey = "i"; // default set.
            String linkKey = "l"; // default set.
            String soundKey = "s";
            String vibrateKey = "v";
            int priority = 0;
            // Only a numeric-looking "p" is parsed. An integer string such as "2" or "-1" becomes
            // the builder priority; any other value leaves 0.
            if (payloadData.get("p") != null) {
                String regExpnPriority = "-?\\d+(\\.\\d+)?";
                boolean priorityIsDigit = ((String) payloadData.get("p")).matches(regExpnPriority);
                if (priorityIsDigit) {
                    priority = Integer.parseInt((String) payloadData.get("p"));
                }
            }

            String titleKey = "t"; // default set.
            if (prefs.getString("_title", null) != null) {
                titleKey = prefs.getString("_title", null);
            }
            if (prefs.getString("_body", null) != null) {
                bodyKey = prefs.getString("_body", null);
            }
            if (prefs.getString("_image", null) != null) {
                imgKey = prefs.getString("_image", null);
            }
            if (prefs.getString("_icon", null) != null) {
                iconKey = prefs.getString("_icon", null);
            }
            if (prefs.getString("_sound", null) != null) {
                soundKey = prefs.getString("_sound", null);
            }
            if (prefs.getString("_vibrate", null) != null) {
                vibrateKey = prefs.getString("_vibrate", null);
            }
            if (prefs.getString("_link", null) != null) {
                linkKey = prefs.getString("_link", null);
            }
            String title = "";
            String body = "";
            String link = "";
            String image = "";
            String icon = "";
            String sound = "";
            String vibrate = "";
            JSONObject notificationObj = new JSONObject(payloadData);

            // Titles path
            if (titleKey.contains("|")) {
                // A key containing "|" is a nested path. For example, "_title" = "n|t" reads
                // payload entry "n" as a JSON object and takes its "t"; a plain key reads the
                // payload map directly.
                title = resolveJsonPath(titleKey, notificationObj);
            } else if (payloadData.get(titleKey) != null) {
                title = (String) payloadData.get(titleKey);
            }

            // Body path
            if (bodyKey.contains("|")) {
                body = resolveJsonPath(bodyKey, notificationObj);
            } else if (payloadData.get(bodyKey) != null) {
                body = (String) payloadData.get(bodyKey);
            }

            // Link path
            if (linkKey.contains("|")) {
                link = resolveJsonPath(linkKey, notificationObj);
            } else if (payloadData.get(linkKey) != null) {
                link = (String) payloadData.get(linkKey);
            }

            // Image path
            if (imgKey.contains("|")) {
                image = resolveJsonPath(imgKey, notificationObj);
            } else if (payloadData.get(imgKey) != null) {
                image = (String) payloadData.get(imgKey);
            }

            // Icon path
            if (iconKey.contains("|")) {
                icon = resolveJsonPath(iconKey, notificationObj);
            } else if (payloadData.get(iconKey) != null) {
                icon = (String) payloadData.get(iconKey);
            }

            // Sound path
            if (soundKey.contains("|")) {
                sound = resolveJsonPath(soundKey, notificationObj);
            } else if (payloadData.get(soundKey) != null) {
                sound = (String) payloadData.get(soundKey);
            }

            // Vibrate path
            if (vibrateKey.contains("|")) {
                vibrate = resolveJsonPath(vibrateKey, notificationObj);
            } else if (payloadData.get(vibrateKey) != null) {
                vibrate = (String) payloadData.get(vibrateKey);
            }

            // Both empty ends the method before any inbox storage, tracking request, notification
            // or receipt happens.
            if (title.equals("") && body.equals("")) {
                WisUtil.logIfTestPrefs(prefs, "buildnotification title & body null. return.");
                return;
            }

            // Inbox start -->
            boolean hasInboxEnabled = false;
            try {
                SharedPreferences defaultPrefs = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
                // The inbox copy is made only when "_enable_inbox" is "1"; a failed read leaves it
                // off.
                if (defaultPrefs.getString("_enable_inbox", "0").equals("1")) {
                    hasInboxEnabled = true;
                }
            } catch (Exception ex) {

            }
            if (hasInboxEnabled && payloadData.get("wisibxttl") != null && !((String) payloadData.get("wisibxttl")).equals("")) {
                // These fields are written into payloadData itself, so they are also copied into
                // the intent extras below.
                payloadData.put("wisibxchannel", "push");
                // wisibxttl is in minutes. For example, "30" gives 1800 seconds and a timeout of
                // startTime + 1800. A non-integer value throws and the outer catch ends the
                // method.
                int inboxMessageTimeout = (Integer.parseInt((String) payloadData.get("wisibxttl")) * 60); // get timeout value from message & convert to seconds ( minutes -> seconds ).
                Long inboxDate = startTime; // SDK load time.
                Long inboxMessageTimeoutValue = inboxMessageTimeout + startTime;
                payloadData.put("wisibxdate", String.valueOf(inboxDate));
                payloadData.put("wisibxtimeout", String.valueOf(inboxMessageTimeoutValue));
                payloadData.put("wisibxcap", title);
                payloadData.put("wisibxbody", body);
                payloadData.put("wisibxu", link);
                payloadData.put("wisibximg", image);
                if (payloadData.get("wisibxr") == null) payloadData.put("wisibxr", "2");


                // The message is stored only when the JSON conversion produced a non-empty string.
                String _messageStr = WisInboxHelper.toJsonString(payloadData);
                if (!_messageStr.isEmpty()) {
                    setInboxMessage(context, _messageStr);
                }
            }
            // Inbox end <--
            Bundle extras = new Bundle();
            // Every payload entry becomes a String extra, including any inbox fields added above.
            Iterator it = payloadData.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                extras.putString((String) pair.getKey(), (String) pair.getValue());
            }

            HashMap customParams = new HashMap();
            if (payloadData.get("zbidn") != null) {
                extras.putString("zbidn", (String) payloadData.get("zbidn"));
            }
            if (payloadData.get("zbidcn") != null) {
                extras.putString("zbidcn", (String) payloadData.get("zbidcn"));
            }
            if (payloadData.get("zbidclid") != null) {
                extras.putString("zbidclid", (String) payloadData.get("zbidclid"));
            }
            if (payloadData.get("zbidcln") != null) {
                extras.putString("zbidcln", (String) payloadData.get("zbidcln"));
            }
            if (payloadData.get("zbidapp") != null) {
                extras.putString("zbidapp", (String) payloadData.get("zbidapp"));
            }
            if (payloadData.get("zbidappn") != null) {
                extras.putString("zbidappn", (String) payloadData.get("zbidappn"));
            }

            // The stored "_s" identifier and the fixed "a"="v" go along with the view-tracking
            // request.
            if (prefs.getString("_s", null) != null) {
                customParams.put("s", prefs.getString("_s", null).toString());
            }
            customParams.put("a", "v");
            // Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // The extras are attached and a "track" request with wiscfrom=pushview is sent only
            // when the payload has a zbid. That request is sent when the notification is built,
            // not when it is tapped.
            if (payloadData.get("zbid") != null) {
                WisUtil.logIfTestPrefs(prefs, "buildnotification zbid not null");

                extras.putString("zbid", (String) payloadData.get("zbid"));
                intent.putExtras(extras);
                customParams.put("zbid", payloadData.get("zbid"));
                customParams.put("wiscfrom", "pushview");
                if (payloadData.get("wisxid") != null) {
                    customParams.put("wis_subscription_id", payloadData.get("wisxid"));
                }
                String pushOpenRequest = buildRequestUrl("track", customParams, context);
                if (!pushOpenRequest.equals("")) {
                    sendRequest(pushOpenRequest);
                }
            } else {
                WisUtil.logIfTestPrefs(prefs, "buildnotification zbid null");
            }
            // CLEAR_TOP makes an existing instance of the target activity come forward with the
            // activities above it closed, instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_ONE_SHOT: the PendingIntent can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

            // The channel id comes from the raw payload value under soundKey, not from a resolved
            // "|" path. "1" maps to "default", any other non-empty value such as "chime" becomes
            // the id itself, and a missing value leaves "".
            String channelId = "";
            if (payloadData.get(soundKey) != null && ((String) payloadData.get(soundKey)).equals("1")) {
                channelId = "default";
            } else if (payloadData.get(soundKey) != null && !((String) payloadData.get(soundKey)).equals("1") && !((String) payloadData.get(soundKey)).equals("")) {
                channelId = (String) payloadData.get(soundKey);
            }

            Uri defSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context.getApplicationContext(), channelId);
            notificationBuilder.setSmallIcon(getNotificationIcon(context));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setChannelId(channelId);
            // priority is the parsed "p" value or 0; setPriority takes the integer as given.
            notificationBuilder.setPriority(priority);
            String notificationColor = "";
            if (payloadData.get("bgcolor") != null) {
                notificationColor = (String) payloadData.get("bgcolor");
                {
                    try {
                        notificationBuilder.setColor(Color.parseColor(notificationColor));
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
            Uri ringtoneUri = null;
            // "1" means the default notification tone and "0" means no sound. Any other name is
            // looked up as a raw resource of this package and used only if that resource exists.
            if (!sound.equals("")) {
                if (sound.equals("1")) {
                    notificationBuilder.setSound(defSoundUri);
                } else if (!sound.equals("0")) {
                    // Custom sound from the app's raw resources.
                    Resources res = context.getResources();
                    int resId = res.getIdentifier(sound, "raw", context.getPackageName());
                    if (resId != 0) {
                        ringtoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
                        notificationBuilder.setSound(ringtoneUri);
                    }
                }
            }
            if (!vibrate.equals("")) {
                // Only "1" or "Y" turns on vibration, with a short off/on/off pattern of 100 ms
                // each.
                if (vibrate.equals("1") || vibrate.equals("Y")) {
                    notificationBuilder.setVibrate(new long[]{100L, 100L, 100L});
                }
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Deletes every other channel named "notification" so only the one for the current id
            // remains. A channel's sound cannot be changed after creation, so tying the id to the
            // sound name gives each sound its own channel.
            List<NotificationChannel> existingChannels = notificationManager.getNotificationChannels();
            for (NotificationChannel eChannel : existingChannels) {
                if (TextUtils.equals(eChannel.getName(), "notification") && !eChannel.getId().equals(channelId)) {
                    notificationManager.deleteNotificationChannel(eChannel.getId());
                }
            }
            // Recreating an existing id does not reset its sound, but a new id gets the settings
            // given here.
            NotificationChannel channel = new NotificationChannel(channelId, "notification", NotificationManager.IMPORTANCE_HIGH);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // A custom sound also goes on the channel. If the raw resource was not found,
            // ringtoneUri is still null at this point.
            if (!sound.equals("") && !sound.equals("1") && !sound.equals("0")) {
                channel.setSound(ringtoneUri, audioAttributes);
            }
            notificationManager.createNotificationChannel(channel);
            // Resolve protocol-relative and CDN-relative image urls.
            if (image.startsWith("//")) {
                // A protocol-relative image URL gets "https:". A root-relative path is joined
                // directly after "https:" and the stored CDN domain, so that domain must carry its
                // own leading "//".
                image = "https:" + image;
            } else if (image.startsWith("/")) {
                if (prefs.getString("_default_cdn_domain", null) != null) {
                    image = "https:" + prefs.getString("_default_cdn_domain", null) + image;
                }
            }
            String cat = "";
            if (payloadData.get("cat") != null) {
                cat = (String) payloadData.get("cat");
            }
            // An empty image and any non-http image both go to the big-picture builder, which
            // posts only from its image request callbacks. An http image goes to the banner
            // builder only when cat is "banner".
            if (image.equals("")) {//  if null|empty create bigtext notification type.
                WisUtil.logIfTestPrefs(prefs, "buildnotification createBigtextNotification");
                createBigPictureNotification(notificationManager, notificationBuilder, title, body, "", context);
            } else if (image.startsWith("http") && !cat.equals("banner")) { // extract image to set notification view.
                WisUtil.logIfTestPrefs(prefs, "buildnotification createBigPictureNotification");
                createBigPictureNotification(notificationManager, notificationBuilder, title, body, image, context);
            } else if (image.startsWith("http") && cat.equals("banner")) {
                WisUtil.logIfTestPrefs(prefs, "buildnotification createBannerNotification");
                createBannerNotification(notificationManager, notificationBuilder, context, title, image, channelId, notificationColor);
            } else {
                WisUtil.logIfTestPrefs(prefs, "buildnotification default createBigPictureNotification");
                createBigPictureNotification(notificationManager, notificationBuilder, title, body, image, context);
            }
            // A receipt is sent for every non-empty wisqid after the notification was handed to
            // its builder.
            if (payloadData.get("wisqid") != null) { // message receipt.
                if (!((String) payloadData.get("wisqid")).equals("")) {
                    sendReceipt(context, (String) payloadData.get("wisqid"));
                }
            }
        } catch (Exception ex) {
            // Any failure above ends the method silently except for the test log, and the steps
            // after the failure point do not run.
            ex.getMessage();
            WisUtil.logIfTestPrefs(prefs, "buildnotification failed. error : " + ex.getMessage());
        }
    }

    /**
     * Posts a notification whose custom content view is a full-width banner image, with a public
     * version that shows only the title. The image download blocks the calling thread. ID 0
     * replaces any earlier notification from this class.
     */
    public static void createBannerNotification(NotificationManager msgManager, NotificationCompat.Builder notificationBuilder, Context context, String title, String webImage, String channelId, String notificationColor) {
        try {
            RemoteViews smallLayout = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.wis_banner_push_layout);
            Bitmap bitmapBanner = null;
            // downloadBitmap returns null on any failure, and that null is set into the banner
            // view.
            bitmapBanner = downloadBitmap(webImage);
            smallLayout.setImageViewBitmap(R.id.banner, bitmapBanner);
            int NOTIFICATION_ID = 0;
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
            int notificationIcon = getNotificationIcon(context);
            mBuilder.setSmallIcon(notificationIcon);
            mBuilder.setContentTitle(title);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            try {
                if (!notificationColor.equals("")) {
                    mBuilder.setColor(Color.parseColor(notificationColor));
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
            // Passes 0, which is the value of NotificationCompat.VISIBILITY_PRIVATE, so locked
            // screens show the public version built above.
            notificationBuilder.setVisibility(NOTIFICATION_ID);
            notificationBuilder.setCustomContentView(smallLayout);
            notificationBuilder.setPublicVersion(mBuilder.build());
            msgManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Sets the title and text, then posts the notification only from the asynchronous image
     * request's callbacks. A loaded image gets the big-picture style, and an error posts the
     * text-only version. Nothing is posted before the request finishes.
     */
    public static void createBigPictureNotification(NotificationManager msgManager, NotificationCompat.Builder notificationBuilder, String msgTitle, String msgBody, String webImage, Context context) {
        try {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }

            if (!msgTitle.equals("")) {
                notificationBuilder.setContentTitle(msgTitle);
            }
            if (!msgBody.equals("")) {
                notificationBuilder.setContentText(msgBody);
                NotificationCompat.BigTextStyle mBigTextStyle = new NotificationCompat.BigTextStyle();
                mBigTextStyle.bigText(msgBody);
                notificationBuilder.setStyle(mBigTextStyle);
            }
            // A final reference is needed so the anonymous listeners below can use the builder.
            final NotificationCompat.Builder _notificationBuilder = notificationBuilder;
            // Add image.
            ImageRequest bitmapRequest = new ImageRequest(webImage, new Response.Listener<Bitmap>() { // callback
                @Override
                public void onResponse(Bitmap response) {
                    // A null bitmap posts nothing; only the error callback or a non-null image
                    // leads to notify.
                    if (response != null) {
                        _notificationBuilder.setLargeIcon(response);
                        NotificationCompat.BigPictureStyle mBigPictureStyle = new NotificationCompat.BigPictureStyle();
                        mBigPictureStyle.bigPicture(response);
                        // Hides the large icon in the expanded view so only the big picture shows,
                        // while the collapsed view keeps it.
                        mBigPictureStyle.bigLargeIcon((Bitmap) null);
                        _notificationBuilder.setStyle(mBigPictureStyle);
                        Notification note = _notificationBuilder.build();
                        msgManager.notify(0, note);
                    }
                }
            }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565, // Image properties.
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // The builder still carries the title, text and BigTextStyle set
                            // above, so the text-only version is posted under the same id 0.
                            Notification error = _notificationBuilder.build();
                            msgManager.notify(0, error);
                        }
                    });
            // The request runs on the shared queue created above and calls back on the main
            // thread.
            requestQueue.add(bitmapRequest); // adding the request to queue.
        } catch (Exception ex) {
            ex.getMessage();
        }

    }


    /** The receipt request's target: the context its answer is handled in. */
    static final class ReceiptTarget implements Json {
        /**
         * The Context handed on with the receipt request's answer.
         */
        final Context context;

        ReceiptTarget(Context context) {
            this.context = context;
        }
    }

    /** A push data payload (or a receipt's answer): shown as a notification. */
    public static void handleData(Context context, Map data) {
        // Passes the map on unchanged; it must satisfy buildNotification's rules for a
        // String-valued, mutable map.
        buildNotification(context, data);
    }

    /**
     * Requests the message endpoint with the queue id and stored identity. The answer goes to
     * ServerRequestClosure together with a ReceiptTarget holding this context.
     */
    public static void sendReceipt(Context context, String queueId) {
        try {
            SharedPreferences receiptPrefs = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
            String baseUrl = "https://collector.example/";
            if (receiptPrefs.getString("_cburl", null) != null) {
                baseUrl = receiptPrefs.getString("_cburl", null);
            }
            String identifyString = "";
            if (receiptPrefs.getString("_s", null) != null) {
                identifyString = receiptPrefs.getString("_s", null).toString();
            }
            String endPoint = "";
            if (receiptPrefs.getString("wis_token", null) != null) {
                endPoint = receiptPrefs.getString("wis_token", null);
            }
            HashMap customParams = new HashMap();
            // s and endpoint are always put, so an empty identity or token is sent as an empty
            // parameter.
            customParams.put("s", identifyString);
            customParams.put("endpoint", endPoint);
            customParams.put("wisqid", queueId);
            // "message" selects the "pn/gm.php?" path. The base comes from the static baseUrl as
            // adjusted by buildRequestUrl.
            String receiptUrl = buildRequestUrl("message", customParams, context);
            if (!receiptUrl.equals("")) {
                Json responseJson = new ReceiptTarget(context);
                JsonObjectRequest jsObjRequest = new JsonObjectRequest(receiptUrl, null, new ServerRequestClosure(responseJson), new ServerRequestClosure2());
                // Initial timeout 0 ms, one retry and a backoff multiplier of 1.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
                // Uses the shared queue without creating it. On the buildNotification path it
                // already exists; otherwise the resulting exception is caught above.
                requestQueue.add(jsObjRequest);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Returns "&" plus the URL-encoded key and value, or "" when either is null. For example, ("a
     * b", "x&y") gives "&a+b=x%26y". UTF-8 is always supported, so the catch is not reached in
     * practice.
     */
    public static String encodeParam(String key, String value) {
        String param = "";
        if (key != null && value != null) {
            try {
                param = "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // Don't want or need to handle this.
                ex.getMessage();
            }
        }
        return param;
    }

    /**
     * Walks a "|"-separated path through nested JSON. For example, "n|t" against
     * {"n":"{\"t\":\"Hi\"}"} reads "n" as a string, parses it as an object and returns "Hi". A
     * missing key makes JSONObject.get throw, and the catch returns "".
     */
    public static String resolveJsonPath(String keyPath, JSONObject jsonObject) {
        String resultStr = "";
        try {
            if (keyPath.contains("|")) {
                // "|" is a regex metacharacter, so it is escaped. Trailing empty parts are
                // dropped: "a|" splits to ["a"], fails the length check and returns "".
                String[] path = keyPath.split("\\|");
                if ((path).length > 1) {
                    if (jsonObject.get(path[0]) != null) {
                        String newPath = "";
                        // Joins the remaining parts back with "|" so the recursive call continues
                        // one level deeper.
                        for (int x = 1; x < path.length; x++) {
                            if (newPath.equals("")) {
                                newPath += path[x];
                            } else {
                                newPath += "|" + path[x];
                            }
                        }
                        // getString returns a nested object as its JSON text, so both nested
                        // objects and JSON-encoded strings can be walked.
                        resultStr = resolveJsonPath(newPath, new JSONObject(jsonObject.getString(path[0])));
                    }
                }
            } else {
                if (jsonObject.get(keyPath) != null) {
                    resultStr = jsonObject.get(keyPath).toString();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return resultStr;
    }

    /**
     * Reads the small-icon resource id from the manifest meta-data "push_notification_icon". It
     * returns 0 when the key is absent, and also when there is no meta-data bundle, because that
     * null makes the read throw into the catch.
     */
    public static int getNotificationIcon(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            return aBundle.getInt("push_notification_icon");
        } catch (PackageManager.NameNotFoundException ex) {
            ex.getMessage();
        } catch (Exception ex) {
            ex.getMessage();
        }
        return 0;
    }

    /**
     * Fetches the URL with a blocking HTTP GET and decodes the body. It returns null on any error
     * or undecodable data, and always closes the stream and client.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        CloseableHttpClient client = null;
        InputStream inputStream = null;
        try {
            client = HttpClients.custom().setUserAgent("tracker-client").build();
            inputStream = client.execute(new HttpGet(url)).getEntity().getContent();
            // decoding stream data back into image Bitmap that android understands
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
            if (client != null) {
                try {
                    client.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }

        return bitmap;
    }

    // The id the collector knows this device by: kept in the stored parameters as "uids" (sent
    // with every request), made once on first use.
    public static String getDeviceId(Context context) {
        SharedPreferences paramPrefs = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
        // The id is created lazily: a random UUID is saved under "uids" the first time, so later
        // calls and buildStoredParamQuery reuse it.
        String deviceId = paramPrefs.getString("uids", null);
        if (deviceId == null) {
            deviceId = java.util.UUID.randomUUID().toString();
            // apply writes in the background, so the value is visible at once to reads of these
            // preferences but may reach storage later.
            paramPrefs.edit().putString("uids", deviceId).apply();
        }
        return deviceId;
    }

    /**
     * A screen opened from a link: the link's campaign parameters (utm_source, utm_medium,
     * utm_campaign, utm_term, utm_content) and wis_referral are stored, so the next requests carry
     * them (see buildStoredParamQuery). Extras are not read.
     */
    public static void e0(Context context, Uri data, Bundle extras) {
        // Opaque Uris such as "mailto:x" have no query, and getQueryParameter throws on them, so
        // they are skipped along with null.
        if (data == null || data.isOpaque()) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE).edit();
        // Values are stored under their plain names without an expiry suffix.
        // buildStoredParamQuery sends the utm keys as long as their names are not remapped, and
        // wis_referral through its own branch.
        for (String key : new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content", "wis_referral"}) {
            String value = data.getQueryParameter(key);
            if (value != null) {
                editor.putString(key, value);
            }
        }
        // A parameter missing from the link keeps any value stored earlier; only the parameters
        // present are overwritten.
        editor.apply();
    }

    /** A screen that showed ads was closed: its ad details are not sent with later requests. */
    public static void Y() {
        // Every queued ad detail is dropped, so later queries carry no "adetail[]" parameters
        // until new ones are added.
        adDetails.clear();
    }

    // Sends a custom event (page view parameters) to the collector.
    public static void customEvent(HashMap params, Context context) {
        // Both shared fields are set first because buildRequestUrl reads prefs and sendRequest
        // uses requestQueue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        prefs = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
        // "standart" selects the "d?" endpoint.
        sendRequest(buildRequestUrl("standart", params, context));
    }

    /**
     * Queues a GET on the shared queue and ignores both the response and any error. If
     * requestQueue is null, the exception is caught and logged with Log.v.
     */
    public static void sendRequest(String requestUrl) {
        try {
            StringRequest stringRequest = new StringRequest(requestUrl,
                    new Response.Listener<String>() {
                        @Override
                        // callback
                        public void onResponse(String response) {
                            // Do nothing.
                        }
                    },
                    new Response.ErrorListener() { // Error handling
                        public void onErrorResponse(VolleyError error) {
                            // Do nothing.
                        }
                    });
            // Initial timeout 0 ms, one retry and a backoff multiplier of 1, the same policy as
            // the receipt request.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
            requestQueue.add(stringRequest);
            // The full URL is logged through WisUtil.logIfTestPrefs using the static prefs.
            WisUtil.logIfTestPrefs(prefs, "send request : " + requestUrl);
        } catch (Exception ex) {
            ex.getMessage();
            Log.v("tracker_log", "sendRequest error : " + ex.getMessage());
        }
    }

    // Stores an inbox message keyed by its zbid, trimming history when the limit is reached.
    public static void setInboxMessage(Context context, String message) {
        WisUtil.logIfTest(context, "WisInbox setMessage called. message : " + message);
        try {
            // Messages live in a separate "wis_messages" file, one entry per message, so the entry
            // count is the message count.
            WisInbox.preferences = context.getSharedPreferences("wis_messages", Context.MODE_PRIVATE);
            JSONObject messageObj = new JSONObject(message);
            int messageCount = WisInbox.preferences.getAll().size();
            try {
                // A numeric "_inbox_history_size" replaces WisInbox.maxMessages for this and later
                // calls; a non-numeric value leaves it unchanged.
                WisInbox.maxMessages = Integer.parseInt(context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE)
                        .getString("_inbox_history_size", String.valueOf(WisInbox.maxMessages)));
            } catch (Exception ex) {
                ex.getMessage();
            }
            // At most one message is removed per call. For example, with a limit of 50 and 50
            // stored, one is deleted and the new one brings the count back to 50.
            if (messageCount >= WisInbox.maxMessages) {
                WisInbox.deleteFirstMessage(context);
            }
            // Keyed by the message's zbid, so the same zbid overwrites its earlier entry. A
            // message without a zbid throws here and is not stored.
            WisInbox.preferences.edit().putString(messageObj.getString("zbid"), message).commit();
            WisUtil.logIfTest(context, "WisInbox messageCallback not set.");
        } catch (Exception ex) {
            ex.getMessage();
            WisUtil.logIfTest(context, "WisInbox setMessage failed.");
        }
    }


    /**
     * Uppercases the first letter after the start or after whitespace and leaves everything else
     * alone. For example, "4g phone" becomes "4G Phone" and "sm-g991b" becomes "Sm-g991b"; null or
     * empty input is returned as is.
     */
    public static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) return str;
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }
}
