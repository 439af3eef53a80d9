/*
 * Stand-in for the shop's data-collection (big data) server (PUT messages/normal): it holds every event the
 * app sends, as sent, in order; among them the back-in-stock alerts (NOTIFICATION_OPERATIONS events with
 * notificationName BackInStockNotification, step add), which `alerts()` gives as the product and size asked
 * for by each customer (crmId). Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataCollection implements ShopApiServer.Part {

    /** A back-in-stock alert: the customer (crmId), the product and the size (variant) asked for. */
    public record Alert(String customer, String productId, String variantId) {}

    private final List<Map<String, Object>> events = new ArrayList<>();

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.DATA) || !r.route().equals("normal")) return null;
        Map<String, Object> event = r.json();
        if (event.get("name") == null) return new ShopApiServer.Reply(400, envelope(false, "The event has no name.", null));
        synchronized (this) {
            events.add(event);
        }
        return envelope(true, "", null);
    }

    public synchronized List<Map<String, Object>> events() {
        return new ArrayList<>(events);
    }

    /** The back-in-stock alerts held, in the order first asked for (one per customer and size, however often sent). */
    public synchronized List<Alert> alerts() {
        Set<Alert> alerts = new LinkedHashSet<>();
        for (Map<String, Object> e : events)
            if ("NOTIFICATION_OPERATIONS".equals(e.get("name")) && "BackInStockNotification".equals(e.get("notificationName"))
                    && "add".equals(e.get("step")))
                alerts.add(new Alert(text(e.get("crmId")), text(e.get("productId")), text(e.get("productVariantId"))));
        return new ArrayList<>(alerts);
    }

    private static String text(Object v) {
        if (v == null) return null;
        String s = String.valueOf(v);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
