/*
 * Stand-in of the ad service (Evvinix) behind the storefront, plain: GET ad/get-banner-ad answers the banner a
 * test sets (BannerAdResult's keys; none unless a test sets one, then the Result is null) and holds each ask as
 * sent (its PageType and SessionId). Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Ads implements ShopApiServer.Part {

    /** The banner the service gives (objectType, imageUrl, link, isAdBanner, adId), or null for none. */
    public volatile Map<String, Object> banner;

    private final List<Map<String, String>> asks = new ArrayList<>();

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
}
