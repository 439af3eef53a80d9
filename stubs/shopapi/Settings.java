/*
 * Stand-in for the shop's settings service behind its mobile API and storefront: the settings and global
 * settings the splash fetches, the forced-update check HomeActivity makes, and the same-day delivery
 * settings, answered from the values held here (a test may change them). Used only to run the app here.
 */
package shopapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopapi.ShopApiServer.envelope;
import static shopapi.ShopApiServer.first;

public final class Settings implements ShopApiServer.Part {

    /** The settings (SettingsResponse's keys) and global settings (GlobalSettingsResponseModel's keys). */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    public final Map<String, Object> globalSettings = new LinkedHashMap<>();

    /** The oldest app version each platform may still run, and the version the stores offer. */
    public final Map<String, String> minimumVersions = new LinkedHashMap<>(Map.of("android", "3.30.0", "ios", "3.30.0"));
    public String currentVersion = "3.36.0";

    /** While true, the settings service is down: the settings and global settings calls answer 503. */
    public boolean unavailable = false;

    /** Same-day delivery is not offered unless a test turns it on. */
    public boolean sameDayDelivery = false;

    /** Same-day delivery's cut-off hour (Turkey's time) and the texts of its location choice (SfSettingsResponse's keys). */
    public String cutoffHour = "14:00";
    public final List<Map<String, Object>> locationSelectionTexts = new ArrayList<>(List.of(
            texts("Top", "Same-day delivery", "Choose where you are to see what reaches you today."),
            texts("BeforeBadge", "<span>FAST</span> Order before the cut-off hour, delivered today"),
            texts("AfterBadge", "<span>FAST</span> Order now, delivered tomorrow"),
            texts("Bottom", "How it works", "Orders placed before the cut-off hour reach a served district the same day.")));

    /** The page tutorials of the same-day settings (SfSettingsResponse's tutorials, e.g. texts("HomePage", ...)); none unless a test adds one. */
    public final List<Map<String, Object>> tutorials = new ArrayList<>();

    public static Map<String, Object> texts(String type, String... items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) list.add(Map.of("text", items[i], "order", i + 1));
        return Map.of("type", type, "items", list);
    }

    Settings() {
        List<Map<String, String>> orderOptions = new ArrayList<>();
        // Each option as the app reads it: its label, then the key a list request sends ("siralama").
        orderOptions.add(Map.of("Recommended", "smart"));
        orderOptions.add(Map.of("Newest", "newest"));
        orderOptions.add(Map.of("Price: low to high", "priceAsc"));
        orderOptions.add(Map.of("Price: high to low", "priceDesc"));
        settings.put("OrderOption", orderOptions);
        settings.put("GuestFavoriteMaxItemCount", 10);
        settings.put("FirstBannerBgWhite", true);
        settings.put("IsAgreementsActive", false);
        settings.put("IsBackInStockFeatureActive", false);

        globalSettings.put("IsEnableUserTrack", false);
        globalSettings.put("isCampaignPageVisible", true);
        globalSettings.put("isMasterPassActive", false);
        globalSettings.put("isOneCardEnabled", false);
        globalSettings.put("isHopiEnabled", false);
        globalSettings.put("isCartShareEnabled", true);
        globalSettings.put("checkBinNumberDigitCount", 6);
        globalSettings.put("isEvvinixAdActive", false);
        globalSettings.put("isDisplayAdActiveForGuests", false);
        globalSettings.put("resellSettings", Map.of("PhotoUploadMaxCount", 8, "PhotoUploadMinCount", 1));
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (request.base().equals(ShopApiServer.MAIN)) {
            switch (request.route()) {
                case "":
                    return envelope(true, "", null);
                case "api/mbsetting/getsettings":
                    if (unavailable) return new ShopApiServer.Reply(503, envelope(false, "Service unavailable", null));
                    return envelope(true, "", settings);
                case "mbsetting/globalsettings":
                    if (unavailable) return new ShopApiServer.Reply(503, envelope(false, "Service unavailable", null));
                    return envelope(true, "", globalSettings);
                case "api/mbsetting/checkforceupdate": {
                    String platform = first(request.header("platform"), request.query().get("appPlatform"), "Android");
                    String version = first(request.query().get("appVersion"), request.header("appVersion"), "0");
                    return envelope(true, "", forceUpdate(platform, version));
                }
                default:
                    return null;
            }
        }
        if (request.base().equals(ShopApiServer.STOREFRONT)) {
            switch (request.route()) {
                case "settings/samedaydelivery": {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("isSameDayDeliveryActive", sameDayDelivery);
                    result.put("displayName", "Same-day delivery");
                    result.put("cutoffHour", cutoffHour);
                    result.put("locationSelectionTexts", locationSelectionTexts);
                    result.put("tutorials", tutorials);
                    return envelope(true, "", result);
                }
                case "settings/samedaydelivery/status": {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("isActive", sameDayDelivery);
                    result.put("isLocationDisabled", !sameDayDelivery);
                    return envelope(true, "", result);
                }
                default:
                    return null;
            }
        }
        return null;
    }

    /** ForceUpdateResultModel: mandatory when the app's version is older than the platform's minimum. */
    private Map<String, Object> forceUpdate(String platform, String appVersion) {
        String minimum = minimumVersions.getOrDefault(platform.toLowerCase(Locale.ROOT), currentVersion);
        boolean mandatory = compareVersions(appVersion, minimum) < 0;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("IsMandatory", mandatory);
        result.put("CurrentVersion", currentVersion);
        result.put("UserMessage", mandatory
                ? "Version " + appVersion + " is no longer supported. Please update to " + currentVersion + "."
                : "");
        return result;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
