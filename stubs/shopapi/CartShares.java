/*
 * Stand-in for the shop's cart-share service behind its mobile API (mbcartshare/*): the product lists shared
 * with a customer, each under an id that a link of the shop's site (share-for-you?id=ID, resolved by Deeplinks
 * to the ShareForYou page) names: a sales advisor's list (a test puts it in) or a basket shared from the app
 * (generateurl, which keeps the session's basket lines as they are then and answers the link). It answers a
 * list (mbcartshare/getsharedlist, the shape of OnlineGMCResponseModel: each product with its sizes, the one
 * chosen for it selected, and their stock from ProductDetails) and records the customers who opened one
 * (CreateCartShareActivity). Filling the basket from a list is Baskets' mborder/AddMultipleToCart.
 * Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CartShares implements ShopApiServer.Part {

    /** A shared list: who shared it, and the products with the size chosen for each (lines of a basket). */
    public static final class SharedList {
        public final String id;
        public final String sharerName;
        public final String sharerId;
        public final List<Baskets.Line> lines = new ArrayList<>();

        public SharedList(String id, String sharerName, String sharerId) {
            this.id = id;
            this.sharerName = sharerName;
            this.sharerId = sharerId;
        }

        /** Adds a product with the size chosen for it (a variant of ProductDetails). */
        public SharedList add(int productId, int variantId) {
            lines.add(new Baskets.Line(productId, variantId, null, 1));
            return this;
        }
    }

    private final ShopApiServer server;
    /** The lists by id. */
    public final Map<String, SharedList> lists = new LinkedHashMap<>();
    /** "ID by e-mail" for each list a signed-in customer opened (CreateCartShareActivity). */
    public final List<String> opened = new ArrayList<>();

    CartShares(ShopApiServer server) {
        this.server = server;
    }

    /** The site link of a list. */
    public static String link(String id) {
        return Campaigns.SITE + "share-for-you?id=" + id;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN) || !r.route().startsWith("mbcartshare/")) return null;
        synchronized (this) {
            switch (r.route()) {
                case "mbcartshare/generateurl": {
                    Baskets.Basket basket = server.baskets().basketOf(r);
                    if (basket.lines.isEmpty()) return envelope(false, "Sepetinizde paylaşılacak ürün bulunmamaktadır.", null);
                    Object name = r.json().get("SharerName");
                    Customers.Customer sharer = server.customers().customerOf(r);
                    SharedList list = new SharedList("S" + (lists.size() + 1), name == null ? "" : String.valueOf(name),
                            sharer == null ? r.header("session_id") : String.valueOf(sharer.id));
                    for (Baskets.Line l : basket.lines) list.add(l.productId, l.variantId);
                    lists.put(list.id, list);
                    return envelope(true, "", Map.of("Url", link(list.id)));
                }
                case "mbcartshare/getsharedlist": {
                    SharedList list = lists.get(r.query().get("id"));
                    if (list == null) return envelope(false, "Paylaşılan ürün listesi bulunamadı.", null);
                    return envelope(true, "", response(list));
                }
                case "mbcartshare/createcartshareactivity": {
                    Object id = r.json().get("cartShareId");
                    Customers.Customer customer = server.customers().customerOf(r);
                    if (id == null || !lists.containsKey(String.valueOf(id))) return envelope(false, "Paylaşılan ürün listesi bulunamadı.", null);
                    opened.add(id + " by " + (customer == null ? "a guest" : customer.email));
                    return envelope(true, "", null);
                }
                default:
                    return null;
            }
        }
    }

    /** OnlineGMCResponseModel: the list's products, each with its sizes and the chosen one selected. */
    private Map<String, Object> response(SharedList list) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (Baskets.Line l : list.lines) {
            Catalogue.Product p = null;
            for (Catalogue.Product c : server.catalogue().products) if (c.id() == l.productId) p = c;
            if (p == null) continue;
            List<Map<String, Object>> variants = new ArrayList<>();
            boolean inStock = false;
            for (ProductDetails.Variant v : server.productDetails().sizesFor(p)) {
                Map<String, Object> variant = new LinkedHashMap<>();
                variant.put("DisplayName", v.size());
                variant.put("ValueText", v.size());
                variant.put("VariantId", v.id());
                variant.put("Quantity", v.stock());
                variant.put("IsSelected", v.id() == l.variantId);
                variants.add(variant);
                inStock |= v.stock() > 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ProductId", p.id());
            m.put("BrandName", p.brand());
            m.put("DisplayName", p.name());
            m.put("Image", server.imageBase() + p.code() + ".png");
            m.put("ProductUrl", server.webPages().productPage(p));
            m.put("ActualPriceText", Catalogue.priceText(p.actualPrice()));
            m.put("OrginalPriceText", p.salePrice() == null ? null : Catalogue.priceText(p.price()));
            m.put("HasDiscount", p.salePrice() != null);
            m.put("DiscountRate", p.discountRate());
            m.put("DiscountRateText", "%" + p.discountRate());
            m.put("ShowDefaultDiscountRate", true);
            m.put("IsOutOfStock", !inStock);
            m.put("Variants", variants);
            products.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Products", products);
        result.put("SharerName", list.sharerName);
        result.put("SharerId", list.sharerId);
        result.put("TraceId", "T-" + list.id);
        return result;
    }
}
