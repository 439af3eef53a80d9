/*
 * Stand-in of the ad service (Evvinix) behind the storefront, plain: GET ad/get-banner-ad answers the banner a
 * test sets (BannerAdResult's keys; none unless a test sets one, then the Result is null) and holds each ask as
 * sent (its PageType and SessionId). The main API's user tracking (POST mbuser/trackUserSession, which the app
 * calls when the global settings' IsEnableUserTrack is on) gives each device (its session_id header) one session
 * id (TrackUserSessionResponseModel's keys), which the app sends with its ads' events. The Evvinix SDK's events
 * (GET server/sdk/events on its host, evvinix/ here: marketplace_id, event_type impression or click, ad_id,
 * session_id) are held as sent and answered 200, or 400 when one is missing or the type is unknown. Used only to
 * run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Ads implements ShopApiServer.Part {

    /** The banner the service gives (objectType, imageUrl, link, isAdBanner, adId), or null for none. */
    public volatile Map<String, Object> banner;

    private final List<Map<String, String>> asks = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    /** The tracked session of each device (its session_id header). */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final ShopApiServer server;

    Ads(ShopApiServer server) {
        this.server = server;
    }

    /** Sets the banner: its image, the link it opens and its ad id. */
    public void banner(String imageUrl, String link, String adId) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("objectType", "Banner");
        b.put("imageUrl", imageUrl);
        b.put("link", link);
        b.put("isAdBanner", true);
        b.put("adId", adId);
        banner = b;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (r.base().equals(ShopApiServer.MAIN) && r.route().equals("mbuser/trackusersession")) {
            String device = ShopApiServer.first(r.header("session_id"), "");
            Customers.Customer customer = server.customers().customerOf(r);
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("SessionId", sessions.computeIfAbsent(device, d -> UUID.randomUUID().toString()));
            session.put("UserId", customer == null ? "" : customer.guid);
            session.put("Timestamp", LocalDateTime.now().format(ShopApiServer.TIME));
            session.put("IsLoggedIn", customer != null);
            session.put("Device", ShopApiServer.first(r.header("platform"), ""));
            return envelope(true, "", session);
        }
        if (r.base().equals(ShopApiServer.EVVINIX) && r.route().equals("server/sdk/events")) {
            Map<String, String> event = r.query();
            for (String key : List.of("marketplace_id", "event_type", "ad_id", "session_id")) {
                if (ShopApiServer.first(event.get(key)) == null) return new ShopApiServer.Reply(400, Map.of("error", key + " is required"));
            }
            if (!List.of("impression", "click").contains(event.get("event_type"))) {
                return new ShopApiServer.Reply(400, Map.of("error", "unknown event_type " + event.get("event_type")));
            }
            synchronized (this) {
                events.add(event);
            }
            return Map.of("status", "ok");
        }
        if (!r.base().equals(ShopApiServer.STOREFRONT) || !r.route().equals("ad/get-banner-ad")) return null;
        synchronized (this) {
            asks.add(r.query());
        }
        return envelope(true, "", banner);
    }

    /** The banner asks served, in order, each as its query (e.g. PageType 3 for the basket; SessionId when one was sent). */
    public synchronized List<Map<String, String>> asks() {
        return new ArrayList<>(asks);
    }

    /** The SDK's events held, in order, each as its query (marketplace_id, event_type, ad_id, session_id). */
    public synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }
}
