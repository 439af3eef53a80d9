/*
 * Stand-in for the shop's product review service behind its storefront (review/reviews, review/product-review):
 * a signed-in customer reviews the products of their own orders (Orders) by choosing how the product fits
 * from the choices the shop holds; the server keeps each order line's choice, lists the customer's ordered
 * products as reviewed or still to review. Answered in the shapes of ProductReviewResponseModel and
 * ProductReviewDetailResponseModel. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the storefront routes review/reviews and review/product-review, and only for a signed-in
 * customer. A GET on product-review gives one line of the customer's own order, with every choice
 * and which one is selected. Any other method records at most one review for each customer, order,
 * product and variant, and only after the order line and the choice id are found. review/reviews
 * lists the lines of the customer's orders, newest order first. It filters them by reviewType (1
 * reviewed, 2 not yet) and pages from page 1. Numbers are parsed as doubles and truncated, and
 * unreadable input counts as 0.
 */
public final class Reviews implements ShopApiServer.Part {

    /** A review choice the shop offers (ReviewChoiceType's names). */
    public record Choice(int id, String name) {}

    /** A customer's review of an order line. */
    public record Review(int customerId, int orderId, int productId, int variantId, int choiceId) {}

    public final List<Choice> choices = new ArrayList<>(List.of(
            new Choice(1, "Dar"), new Choice(2, "Tam Kalıp"), new Choice(3, "Geniş")));
    public final List<Review> reviews = new ArrayList<>();

    private final ShopApiServer server;

    Reviews(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.STOREFRONT)) return null;
        if (!r.route().equals("review/reviews") && !r.route().equals("review/product-review")) return null;
        Customers.Customer c = server.customers().customerOf(r);
        if (c == null) return envelope(false, "Lütfen giriş yapınız.", null);
        if (r.route().equals("review/reviews")) return envelope(true, "", list(c, r.query()));
        if (r.method().equals("GET")) {
            Map<String, String> q = r.query();
            Orders.Order o = orderOf(c, number(q.get("orderId")));
            Orders.Line l = lineOf(o, number(q.get("productId")), number(q.get("variantId")));
            return l == null ? envelope(false, "Ürün siparişlerinizde bulunamadı.", null) : envelope(true, "", detail(c, o, l));
        }
        Map<String, Object> body = r.json();
        Orders.Order o = orderOf(c, number(body.get("orderId")));
        Orders.Line l = lineOf(o, number(body.get("productId")), number(body.get("variantId")));
        int choiceId = number(body.get("reviewChoiceId"));
        if (l == null) return envelope(false, "Ürün siparişlerinizde bulunamadı.", null);
        if (choices.stream().noneMatch(ch -> ch.id() == choiceId)) return envelope(false, "Geçersiz değerlendirme.", null);
        synchronized (this) {
            if (reviewOf(c, o, l) != null) return envelope(false, "Bu ürünü zaten değerlendirdiniz.", null);
            reviews.add(new Review(c.id, o.id, l.productId(), l.variantId(), choiceId));
        }
        return envelope(true, "", null);
    }

    private static int number(Object v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Orders.Order orderOf(Customers.Customer c, int orderId) {
        Orders.Order o = server.orders().byId(orderId);
        return o != null && o.customerId == c.id ? o : null;
    }

    private static Orders.Line lineOf(Orders.Order o, int productId, int variantId) {
        if (o == null) return null;
        for (Orders.Line l : o.lines) if (l.productId() == productId && l.variantId() == variantId) return l;
        return null;
    }

    private synchronized Review reviewOf(Customers.Customer c, Orders.Order o, Orders.Line l) {
        for (Review rv : reviews)
            if (rv.customerId() == c.id && rv.orderId() == o.id && rv.productId() == l.productId() && rv.variantId() == l.variantId())
                return rv;
        return null;
    }

    /** The customer's ordered products of the review type asked (0 all, 1 reviewed, 2 to review), newest order first, paged. */
    private Map<String, Object> list(Customers.Customer c, Map<String, String> q) {
        int type = number(q.get("reviewType"));
        int page = Math.max(1, number(q.get("page")));
        int size = Math.max(1, number(q.get("size")));
        String onlyOrder = q.get("orderId");
        List<Map<String, Object>> items = new ArrayList<>();
        List<Orders.Order> orders;
        synchronized (server.orders()) {
            orders = new ArrayList<>(server.orders().orders);
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            Orders.Order o = orders.get(i);
            if (o.customerId != c.id || (onlyOrder != null && number(onlyOrder) != o.id)) continue;
            for (Orders.Line l : new java.util.LinkedHashSet<>(o.lines)) { // a line's units once
                boolean reviewed = reviewOf(c, o, l) != null;
                if ((type == 1 && !reviewed) || (type == 2 && reviewed)) continue;
                Map<String, Object> item = product(o, l);
                item.put("reviewStatusId", reviewed ? 1 : 2);
                item.put("reviewStatusDesc", reviewed ? "Değerlendirildi" : "Değerlendirilmedi");
                items.add(item);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("pageSize", size);
        m.put("totalCount", items.size());
        m.put("informationText", "Siparişlerinizdeki ürünlerin kalıbını değerlendirin.");
        m.put("items", items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size)));
        return m;
    }

    private Map<String, Object> product(Orders.Order o, Orders.Line l) {
        Catalogue.Product p = server.productDetails().product(String.valueOf(l.productId()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", l.productId());
        m.put("orderId", o.id);
        m.put("variantId", l.variantId());
        m.put("productName", l.name());
        m.put("brand", l.brand());
        m.put("productImage", p == null ? null : server.imageBase() + p.code() + ".png");
        m.put("productUrl", p == null ? null : "/p/" + p.code().toLowerCase(java.util.Locale.ROOT));
        return m;
    }

    private Map<String, Object> detail(Customers.Customer c, Orders.Order o, Orders.Line l) {
        Catalogue.Product p = server.productDetails().product(String.valueOf(l.productId()));
        Review rv = reviewOf(c, o, l);
        Map<String, Object> m = product(o, l);
        m.put("color", p == null ? null : p.colourName());
        m.put("size", l.size());
        m.put("review_product", rv == null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Choice ch : choices) list.add(Map.of("id", ch.id(), "name", ch.name(), "selected", rv != null && rv.choiceId() == ch.id()));
        m.put("reviewChoices", list);
        return m;
    }
}
