/*
 * Stand-in for the shop's favourites (wishlist) services: the mobile API's mbFavorite calls (list, count, getall,
 * getvariantidbyproductid, mergefavorites, GuestFavoriteProductDetail) and the storefront's `favorite` calls (get,
 * add, update, delete, bulkdelete, count, search). It holds a list per signed-in customer (product, variant, price when
 * added; the latest first) and answers with the catalogue's products; a guest's favourites stay on the device and
 * are only posted here to get their products' details. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public final class Favourites implements ShopApiServer.Part {

    private final ShopApiServer server;

    Favourites(ShopApiServer server) {
        this.server = server;
    }

    /** A favourite: a product in the size (variant) chosen, and its price when it was added. */
    public record Favourite(int productId, int variantId, int addedPrice) {}

    private final Map<Integer, List<Favourite>> lists = new LinkedHashMap<>();

    /** The favourites of a customer (by id), the latest first. */
    public synchronized List<Favourite> of(int customerId) {
        return lists.computeIfAbsent(customerId, id -> new ArrayList<>());
    }

    /** Puts a product in a customer's favourites (moving it to the top when it is there in another size). */
    public synchronized void add(int customerId, int productId, int variantId, int addedPrice) {
        List<Favourite> list = of(customerId);
        list.removeIf(f -> f.productId() == productId);
        list.add(0, new Favourite(productId, variantId, addedPrice));
    }

    /** Set by a test: the next bulk removal (favorite/bulkdelete) is refused, as when the shop's server fails it. */
    public volatile boolean refuseNextRemoval;

    @Override
    public synchronized Object answer(ShopApiServer.Request r) {
        String route = r.route();
        if (r.base().equals(ShopApiServer.MAIN) && route.startsWith("mbfavorite/")) {
            if (route.equals("mbfavorite/guestfavoriteproductdetail")) {
                List<Favourite> guest = new ArrayList<>();
                for (Object o : bodyList(r)) {
                    Map<?, ?> m = (Map<?, ?>) o;
                    guest.add(new Favourite(toInt(m.get("ProductId")), toInt(m.get("VariantId")), 0));
                }
                return envelope(true, "", page(guest, 0, guest.size()));
            }
            Customers.Customer customer = server.customers().customerOf(r);
            // A guest holds no list here (the device keeps it): none counted, the rest asks for a log-in.
            if (customer == null) return route.equals("mbfavorite/count") ? envelope(true, "", Map.of("Count", 0))
                    : envelope(false, "Lütfen giriş yapınız.", null);
            List<Favourite> list = of(customer.id);
            switch (route) {
                case "mbfavorite/list":
                    return envelope(true, "", page(list, toInt(r.query().get("offset")), toInt(r.query().getOrDefault("limit", "10"))));
                case "mbfavorite/count":
                    return envelope(true, "", Map.of("Count", list.size()));
                case "mbfavorite/getall": {
                    List<Map<String, Object>> all = new ArrayList<>();
                    for (Favourite f : list) all.add(Map.of("ProductId", String.valueOf(f.productId()), "VariantId", String.valueOf(f.variantId())));
                    return envelope(true, "", all);
                }
                case "mbfavorite/getvariantidbyproductid": {
                    int productId = toInt(r.query().get("productid"));
                    for (Favourite f : list)
                        if (f.productId() == productId) return envelope(true, "", Map.of("VariantId", String.valueOf(f.variantId())));
                    return envelope(false, "Ürün favorilerinizde değil.", null);
                }
                case "mbfavorite/mergefavorites": {
                    List<Object> guest = bodyList(r);
                    for (int i = guest.size() - 1; i >= 0; i--) {
                        Map<?, ?> m = (Map<?, ?>) guest.get(i);
                        int productId = toInt(m.get("ProductId"));
                        if (list.stream().noneMatch(f -> f.productId() == productId))
                            add(customer.id, productId, toInt(m.get("VariantId")), 0);
                    }
                    return envelope(true, "", null);
                }
                default:
                    return null;
            }
        }
        if (r.base().equals(ShopApiServer.STOREFRONT) && (route.equals("favorite") || route.startsWith("favorite/"))) {
            Customers.Customer customer = server.customers().customerOf(r);
            if (customer == null) return new ShopApiServer.Reply(401, envelope(false, "Lütfen giriş yapınız.", null));
            List<Favourite> list = of(customer.id);
            if (route.equals("favorite/count")) return envelope(true, "", list.size());
            if (route.equals("favorite/bulkdelete")) {
                if (refuseNextRemoval) {
                    refuseNextRemoval = false;
                    return envelope(false, "Favorileriniz silinemedi.", null);
                }
                List<Integer> ids = new ArrayList<>();
                Object given = r.json().get("productIds");
                if (given instanceof List<?> l) for (Object o : l) ids.add(toInt(o));
                int before = list.size();
                list.removeIf(f -> ids.contains(f.productId()));
                return envelope(true, "", Map.of("processedCount", before - list.size()));
            }
            if (route.equals("favorite/search")) return envelope(true, "", search(list, r.json()));
            if (!route.equals("favorite")) return null;
            switch (r.method()) {
                case "GET": {
                    int productId = toInt(r.query().get("ProductId"));
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (Favourite f : list) if (f.productId() == productId) items.add(favItem(f, customer.id));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("index", 0);
                    m.put("pageSize", items.size());
                    m.put("items", items);
                    return envelope(true, "", m);
                }
                case "POST":
                case "PUT": {
                    Map<String, Object> b = r.json();
                    int productId = toInt(b.get("productId"));
                    int variantId = toInt(b.get("variantId"));
                    if (server.productDetails().product(String.valueOf(productId)) == null || server.productDetails().variant(variantId) == null)
                        return envelope(false, "Ürün bulunamadı.", false);
                    add(customer.id, productId, variantId, toInt(b.get("addedPrice")));
                    return envelope(true, "Ürün favorilerinize eklendi.", true);
                }
                case "DELETE": {
                    int productId = toInt(r.query().get("ProductId"));
                    boolean removed = list.removeIf(f -> f.productId() == productId);
                    return envelope(removed, removed ? "Ürün favorilerinizden silindi." : "Ürün favorilerinizde değil.", removed);
                }
                default:
                    return null;
            }
        }
        return null;
    }

    /** A page of favourites as FavouriteListResponse: the catalogue's products, each with its sizes, the favourite one selected. */
    private Map<String, Object> page(List<Favourite> list, int offset, int limit) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < list.size() && items.size() < limit; i++) {
            Favourite f = list.get(i);
            Catalogue.Product p = server.productDetails().product(String.valueOf(f.productId()));
            if (p != null) items.add(item(p, f.variantId()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Index", limit == 0 ? 0 : offset / Math.max(limit, 1));
        m.put("PageSize", limit);
        m.put("Total", list.size());
        m.put("Items", items);
        return m;
    }

    private Map<String, Object> item(Catalogue.Product p, int variantId) {
        List<Map<String, Object>> variants = new ArrayList<>();
        boolean inStock = false;
        for (ProductDetails.Variant v : server.productDetails().sizesFor(p)) {
            Map<String, Object> variant = new LinkedHashMap<>();
            variant.put("Id", v.id());
            variant.put("Attributes", List.of(Map.of("CodeName", v.size(), "DisplayName", "Beden", "ValueText", v.size())));
            variant.put("IsSelected", v.id() == variantId);
            variant.put("Quantity", v.stock());
            variants.add(variant);
            inStock |= v.stock() > 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ProductId", p.id());
        m.put("Brand", p.brand());
        m.put("DisplayName", p.name());
        m.put("CategoryCode", p.categoryCode());
        m.put("Image", server.imageBase() + p.code() + ".png");
        m.put("Images", List.of(server.imageBase() + p.code() + ".png"));
        m.put("IsOutOfStock", !inStock);
        m.put("OriginalPrice", p.price());
        m.put("SalePrice", p.actualPrice());
        m.put("SecondPrice", 0.0);                     // no second (club) price
        m.put("ShowDefaultDiscountRate", p.salePrice() != null);
        if (p.salePrice() != null) {
            m.put("NewDiscountRate", (double) p.discountRate());
            m.put("NewDiscountRateText", "%" + p.discountRate());
        }
        m.put("Color", p.colourName());
        m.put("VariantTypeText", "Beden");
        m.put("SizeConstant", "Beden");
        m.put("Variants", variants);
        return m;
    }

    /**
     * The storefront's favourites search as FavoriteProductsResponse: the favourites whose brand or name holds the
     * query text, narrowed as ProductLists narrows a list (the options of queryFilters, each "marka-…" or "renk-…", and
     * the price range) and by onlyReducedPrices or isDiscountedProducts (a sale price) and onlyInStock (a size in
     * stock), in the order asked for (ProductLists' sort; the latest first when none), the page asked for by Offset and
     * Limit, each product in the shape of FavProduct. The custom filters (the two switches, the price range) come with
     * every answer; the brand, colour and price filters of the favourites the text selects and the settings' sort
     * orders come when IncludeFacets asks.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> search(List<Favourite> list, Map<String, Object> b) {
        String query = Objects.toString(b.get("queryText"), "").toLowerCase(Locale.ROOT);
        List<String> chosen = new ArrayList<>();
        if (b.get("queryFilters") instanceof List<?> l) for (Object o : l) chosen.add(String.valueOf(o));
        Double min = (Double) b.get("minPrice"), max = (Double) b.get("maxPrice");
        boolean reducedOnly = Boolean.TRUE.equals(b.get("onlyReducedPrices")), inStockOnly = Boolean.TRUE.equals(b.get("onlyInStock"));
        boolean saleOnly = reducedOnly || Boolean.TRUE.equals(b.get("isDiscountedProducts"));   // the list's switch or the filter page's
        List<Catalogue.Product> base = new ArrayList<>(), matched = new ArrayList<>();
        Map<Integer, Integer> variantOf = new LinkedHashMap<>();
        for (Favourite f : list) {
            Catalogue.Product p = server.productDetails().product(String.valueOf(f.productId()));
            if (p == null || !(p.brand() + " " + p.name()).toLowerCase(Locale.ROOT).contains(query)) continue;
            base.add(p);
            variantOf.put(p.id(), f.variantId());
            if (!picked(chosen, "marka", p.brand()) || !picked(chosen, "renk", p.colourName())) continue;
            if (min != null && p.actualPrice() < min || max != null && p.actualPrice() > max) continue;
            if (saleOnly && p.salePrice() == null || inStockOnly && !inStock(p)) continue;
            matched.add(p);
        }
        if (b.get("order") != null) matched.sort(ProductLists.comparator(server.productLists().sortKey(String.valueOf(b.get("order")))));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Catalogue.Product p : matched) found.add(favProduct(p, variantOf.get(p.id())));
        int offset = Math.min(toInt(b.get("Offset")), found.size()), limit = Math.max(toInt(b.get("Limit")), 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("products", found.subList(offset, Math.min(offset + limit, found.size())));
        m.put("totalItemCount", found.size());
        m.put("totalPageCount", (found.size() + limit - 1) / limit);
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("attributeId", 3);
        price.put("min", String.valueOf((int) Math.floor(base.stream().mapToDouble(Catalogue.Product::actualPrice).min().orElse(0))));
        price.put("max", String.valueOf((int) Math.ceil(base.stream().mapToDouble(Catalogue.Product::actualPrice).max().orElse(0))));
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put("showOnlyReducedPricesFilter", base.stream().anyMatch(p -> p.salePrice() != null) ? "True" : "False");
        custom.put("onlyReducedPricesFilterSelected", reducedOnly ? "True" : "False");
        custom.put("showOnlyInStockFilter", base.stream().anyMatch(p -> !inStock(p)) ? "True" : "False");
        custom.put("onlyInStockFilterSelected", inStockOnly ? "True" : "False");
        custom.put("priceFilter", price);
        m.put("customFilters", custom);
        if (!Boolean.FALSE.equals(b.get("IncludeFacets"))) {
            List<Map<String, Object>> filters = new ArrayList<>();
            filters.add(facet(1, "marka", "Marka", base, Catalogue.Product::brand, chosen));
            filters.add(facet(2, "renk", "Renk", base, Catalogue.Product::colourName, chosen));
            if (!base.isEmpty()) filters.add(facet(3, "fiyat", "Fiyat", base, p -> price.get("min") + "-" + price.get("max"), chosen));
            m.put("filters", filters);
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, String> option : (List<Map<String, String>>) server.settings().settings.get("OrderOption"))
                option.forEach((label, code) -> orders.add(Map.of("code", code, "displayName", label)));
            m.put("productListingOrders", orders);
        }
        return m;
    }

    /** Whether the product's value is among the chosen options of the filter (key), or none of it is chosen. */
    private static boolean picked(List<String> chosen, String key, String value) {
        return chosen.stream().noneMatch(c -> c.startsWith(key + "-")) || chosen.contains(key + "-" + ProductLists.slug(value));
    }

    private boolean inStock(Catalogue.Product p) {
        return server.productDetails().sizesFor(p).stream().anyMatch(v -> v.stock() > 0);
    }

    /** One filter (Filter) as ProductLists lists it: an option for each value among the favourites, checked when chosen. */
    private static Map<String, Object> facet(int id, String key, String name, List<Catalogue.Product> products,
                                             Function<Catalogue.Product, String> value, List<String> chosen) {
        List<Map<String, Object>> options = new ArrayList<>();
        products.stream().map(value).distinct().sorted().forEach(text -> {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("id", String.valueOf(id * 1000 + options.size() + 1));
            option.put("valueText", text);
            option.put("friendlyUrl", key + "-" + ProductLists.slug(text));
            option.put("isChecked", chosen.contains(key + "-" + ProductLists.slug(text)));
            option.put("docCount", (int) products.stream().filter(p -> value.apply(p).equals(text)).count());
            options.add(option);
        });
        Map<String, Object> attribute = new LinkedHashMap<>();
        attribute.put("attributeId", id);
        attribute.put("displayName", name);
        attribute.put("friendlyUrl", key);
        attribute.put("checkedOptionCount", (int) options.stream().filter(o -> (Boolean) o.get("isChecked")).count());
        attribute.put("isSelectAllVisible", false);
        return Map.of("attribute", attribute, "attributeOptionList", options);
    }

    private Map<String, Object> favProduct(Catalogue.Product p, int variantId) {
        List<Map<String, Object>> sizes = new ArrayList<>();
        int stock = 0;
        for (ProductDetails.Variant v : server.productDetails().sizesFor(p)) {
            Map<String, Object> size = new LinkedHashMap<>();
            size.put("sizeName", v.size());
            size.put("inStock", v.stock() > 0);
            size.put("variantId", v.id());
            size.put("isSelected", v.id() == variantId);
            size.put("quantity", v.stock());
            sizes.add(size);
            if (v.id() == variantId) stock = v.stock();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", p.id());
        m.put("variantId", variantId);
        m.put("displayName", p.name());
        m.put("brandName", p.brand());
        m.put("productUrl", server.webPages().productPage(p));
        m.put("actualPrice", p.actualPrice());
        m.put("actualPriceText", Catalogue.priceText(p.actualPrice()));
        m.put("originalPrice", p.price());
        m.put("orginalPriceText", Catalogue.priceText(p.price()));
        m.put("secondPrice", 0.0);                     // no second (club) price
        if (p.salePrice() != null) {
            m.put("newDiscountRate", (double) p.discountRate());
            m.put("newDiscountRateText", "%" + p.discountRate());
        }
        m.put("hasDiscount", p.salePrice() != null);
        m.put("showDefaultDiscountRate", p.salePrice() != null);
        m.put("images", List.of(server.imageBase() + p.code() + ".png"));
        m.put("color", p.colourName());
        m.put("sizes", sizes);
        m.put("stock", stock);
        m.put("isOutOfStock", sizes.stream().noneMatch(s -> (Boolean) s.get("inStock")));
        m.put("variantTypeText", "Beden");
        return m;
    }

    private Map<String, Object> favItem(Favourite f, int customerId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", f.productId());
        m.put("variantId", f.variantId());
        m.put("storeId", 1);
        m.put("addedPrice", f.addedPrice());
        m.put("id", customerId + "-" + f.productId());
        m.put("userId", customerId);
        return m;
    }

    private static List<Object> bodyList(ShopApiServer.Request r) {
        Object parsed = r.json().get("");
        List<Object> list = new ArrayList<>();
        if (parsed instanceof List<?> l) list.addAll(l);
        return list;
    }

    private static int toInt(Object o) {
        if (o == null || String.valueOf(o).isBlank() || String.valueOf(o).equals("null")) return 0;
        return (int) Double.parseDouble(String.valueOf(o));
    }
}
