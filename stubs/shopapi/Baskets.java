/*
 * Stand-in for the shop's basket service behind its mobile API (mbOrder/addtocard, the add to basket of the
 * product pages): a basket per session (the app's session_id header) holding lines of the catalogue's
 * products by size, with the count and totals computed from them. Only the add-to-basket route for the
 * product detail jobs; the issue-28 part (the basket's own screens) replaces this file. Used only to run the
 * app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Baskets implements ShopApiServer.Part {

    private final ShopApiServer server;

    Baskets(ShopApiServer server) {
        this.server = server;
    }

    /** A line of a basket: a variant (size) of a catalogue product and its quantity. */
    public static final class Line {
        public final int productId;
        public final int variantId;
        public final String size;
        public int quantity;

        public Line(int productId, int variantId, String size, int quantity) {
            this.productId = productId;
            this.variantId = variantId;
            this.size = size;
            this.quantity = quantity;
        }
    }

    /** A basket: its lines. */
    public static final class Basket {
        public final List<Line> lines = new ArrayList<>();

        public Basket add(int productId, int variantId, String size, int quantity) {
            for (Line l : lines) {
                if (l.variantId == variantId) {
                    l.quantity += quantity;
                    return this;
                }
            }
            lines.add(new Line(productId, variantId, size, quantity));
            return this;
        }

        public Line line(int variantId) {
            for (Line l : lines) if (l.variantId == variantId) return l;
            return null;
        }

        public int count() {
            return lines.stream().mapToInt(l -> l.quantity).sum();
        }
    }

    private final Map<String, Basket> baskets = new LinkedHashMap<>();

    /** The basket the app's session uses (a new one while it has not called). */
    public synchronized Basket basket() {
        return baskets.size() == 1 ? baskets.values().iterator().next() : new Basket();
    }

    synchronized Basket basketOf(ShopApiServer.Request request) {
        return baskets.computeIfAbsent(ShopApiServer.first(request.header("session_id"), ""), k -> new Basket());
    }

    /** What the basket's lines cost (the products' prices after their reductions). */
    public double total(Basket b) {
        double total = 0;
        for (Line l : b.lines) total += server.productDetails().product(String.valueOf(l.productId)).actualPrice() * l.quantity;
        return total;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN) || !r.route().equals("mborder/addtocard")) return null;
        synchronized (this) {
            Catalogue.Product p = server.productDetails().product(r.query().get("productId"));
            ProductDetails.Variant v = null;
            try {
                v = server.productDetails().variant(Integer.parseInt(r.query().getOrDefault("variantID", "")));
            } catch (NumberFormatException ignored) {
                // no such size
            }
            int quantity = Integer.parseInt(r.query().getOrDefault("quantity", "1"));
            if (p == null || v == null || !server.productDetails().sizesFor(p).contains(v) || quantity < 1)
                return envelope(false, "Ürün bulunamadı.", null);
            Basket b = basketOf(r);
            Line held = b.line(v.id());
            if ((held == null ? 0 : held.quantity) + quantity > v.stock())
                return envelope(false, "Bu üründen en fazla " + v.stock() + " adet alabilirsiniz.", null);
            b.add(p.id(), v.id(), v.size(), quantity);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("CartGuid", "cart-" + Integer.toHexString(System.identityHashCode(b)));
            return envelope(true, "Ürün sepetinize eklendi.", result);
        }
    }
}
