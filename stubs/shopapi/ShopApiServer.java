/*
 * Stand-in for the shop's mobile API servers, which can't be had here: an HTTP server on a loopback
 * port that serves the calls the app makes on its start (the splash's settings and global settings, the
 * forced-update check, the guest's user info, the same-day delivery settings, the home page's content,
 * recommendations and images), answering from the settings it holds and the Catalogue, in the JSON shapes
 * of the app's own response models. The app reaches it through BeymenApplication's address setting
 * (system property beymen.api.address = apiAddress()); the storefront API is the same server under
 * sf-api/api/. Used only to run the app's start on this machine.
 */
package shopapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ShopApiServer {

    private static final String MAIN = "/mobile2/";
    private static final String STOREFRONT = "/sf-api/api/";
    private static final String IMAGES = "/images/";

    private final Gson gson = new Gson();
    private final Catalogue catalogue = new Catalogue();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());

    /** The settings (SettingsResponse's keys) and global settings (GlobalSettingsResponseModel's keys). */
    private final Map<String, Object> settings = new LinkedHashMap<>();
    private final Map<String, Object> globalSettings = new LinkedHashMap<>();

    /** The oldest app version each platform may still run, and the version the stores offer. */
    private final Map<String, String> minimumVersions = Map.of("android", "3.30.0", "ios", "3.30.0");
    private final String currentVersion = "3.36.0";

    /** Same-day delivery is not offered by this stand-in. */
    private final boolean sameDayDelivery = false;

    private ShopApiServer() throws IOException {
        List<Map<String, String>> orderOptions = new ArrayList<>();
        orderOptions.add(Map.of("smart", "Recommended"));
        orderOptions.add(Map.of("newest", "Newest"));
        orderOptions.add(Map.of("priceAsc", "Price: low to high"));
        orderOptions.add(Map.of("priceDesc", "Price: high to low"));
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

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts a server on a free loopback port. */
    public static ShopApiServer start() throws IOException {
        ShopApiServer s = new ShopApiServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private String root() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The main API address, in the form BeymenApplication's address getters expect (ending in mobile2/). */
    public String apiAddress() {
        return root() + MAIN;
    }

    /** Each request served so far, in order: "METHOD path?query -> status". */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    /** The titles of the home page rows this server gives. */
    public List<String> homeTitles() {
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> row : catalogue.homeRows("")) titles.add((String) row.get("Title"));
        return titles;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        boolean head = exchange.getRequestMethod().equals("HEAD");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith(IMAGES)) {
                body = image(path.substring(IMAGES.length()));
                type = "image/png";
                if (body == null) status = 404;
            } else {
                Object answer = null;
                String lower = path.toLowerCase(Locale.ROOT);
                if (lower.startsWith(MAIN)) answer = main(lower.substring(MAIN.length()), exchange, query(raw));
                else if (lower.startsWith(STOREFRONT)) answer = storefront(lower.substring(STOREFRONT.length()));
                if (answer == null) {
                    status = 404;
                    answer = envelope(false, "No such endpoint: " + path, null);
                }
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = gson.toJson(envelope(false, e.toString(), null)).getBytes(StandardCharsets.UTF_8);
        }
        served.add(exchange.getRequestMethod() + " " + path + (raw == null ? "" : "?" + raw) + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        byte[] sent = head || body == null ? new byte[0] : body;
        exchange.sendResponseHeaders(status, sent.length == 0 ? -1 : sent.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(sent);
        }
    }

    /** The main API: route (lower case, as the server matches routes without regard to case) to answer. */
    private Object main(String route, HttpExchange exchange, Map<String, String> query) {
        switch (route) {
            case "":
                return envelope(true, "", null);
            case "api/mbsetting/getsettings":
                return envelope(true, "", settings);
            case "mbsetting/globalsettings":
                return envelope(true, "", globalSettings);
            case "api/mbsetting/checkforceupdate": {
                String platform = first(exchange.getRequestHeaders().getFirst("platform"), query.get("appPlatform"), "Android");
                String version = first(query.get("appVersion"), exchange.getRequestHeaders().getFirst("appVersion"), "0");
                return envelope(true, "", forceUpdate(platform, version));
            }
            case "mbuser/getalluserinfo":
            case "mbuser/getdrmid":
                // No one signs in on this stand-in: every caller is a guest.
                return envelope(false, "No customer is signed in.", null);
            case "mbcontent/getmainpagev2":
                return envelope(true, "", catalogue.homeRows(root() + IMAGES));
            case "api/mbproduct/getuserrecomendedproducts":
                return envelope(true, "", catalogue.recommendations(root() + IMAGES));
            default:
                return null;
        }
    }

    /** The storefront API (same-day delivery). */
    private Object storefront(String route) {
        switch (route) {
            case "settings/samedaydelivery": {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("isSameDayDeliveryActive", sameDayDelivery);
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

    /** The envelope of BaseResponseModel / BaseResponseModelV2. */
    private static Map<String, Object> envelope(boolean success, String message, Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Success", success);
        body.put("Message", message);
        body.put("Result", result);
        return body;
    }

    /** A plain PNG in the colour of the category or product it names (e.g. women.png), portrait like the banners. */
    private byte[] image(String name) {
        Integer colour = catalogue.imageColour(name.replaceFirst("\\.png$", ""));
        if (colour == null) return null;
        int width = 300, height = 440;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, colour);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }
}
