/*
 * Stand-in for the shop's product listing behind its mobile API (api/mbproduct/list for a category,
 * api/mbproduct/search for a search word): the products of Catalogue that match the request's category,
 * word and filters (brand "marka", colour "renk", price "minfiyat"/"maxfiyat"), in the sort order the
 * request names by one of the settings' OrderOption keys ("siralama"), a page ("sayfa") at a time, with
 * the filters' options and the price range computed from the matching products (the shape of
 * ProductListResponse). Used only to run the app here.
 */
package shopapi;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static shopapi.ShopApiServer.envelope;

public final class ProductLists implements ShopApiServer.Part {

    static final String WEB = "https://shop.example.com/";

    /** The products on one page of a list. */
    public int pageSize = 4;

    private final ShopApiServer server;

    ProductLists(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        switch (request.route()) {
            case "api/mbproduct/list":
            case "api/mbproduct/search":
                return envelope(true, "", list(request.query()));
            default:
                return null;
        }
    }

    /** The products a category (categoryId, id or code) and a search word (q) select, before filters. */
    List<Catalogue.Product> selected(String categoryId, String words) {
        Catalogue catalogue = server.catalogue();
        List<Catalogue.Product> found = new ArrayList<>();
        for (Catalogue.Product p : catalogue.products) {
            if (categoryId != null && !categoryId.isEmpty()) {
                Catalogue.Category c = catalogue.category(p.categoryCode());
                // one category or several, comma-separated as the app joins a parameter's values
                if (c == null || Arrays.stream(categoryId.split(",")).noneMatch(id -> String.valueOf(c.id()).equals(id) || c.code().equalsIgnoreCase(id))) continue;
            }
            if (words != null && !matches(p, words)) continue;
            found.add(p);
        }
        return found;
    }

    /** Every word of the text is found in the product's brand, name, colour, code or category. */
    boolean matches(Catalogue.Product p, String text) {
        Catalogue.Category c = server.catalogue().category(p.categoryCode());
        String haystack = fold(String.join(" ", p.brand(), p.name(), p.colourName(), p.code(), c == null ? "" : c.name()));
        String[] words = fold(text).trim().split("\\s+");
        if (words.length == 1 && words[0].isEmpty()) return false;
        for (String w : words) if (!haystack.contains(w)) return false;
        return true;
    }

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The value a filter option stands for: the text folded, spaces as dashes (e.g. "atelier-north"). */
    static String slug(String s) {
        return fold(s).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private Map<String, Object> list(Map<String, String> q) {
        String words = q.get("q");
        List<Catalogue.Product> base = selected(q.get("categoryId"), words);
        List<String> brands = values(q.get("marka")), colours = values(q.get("renk"));
        Double min = number(q.get("minfiyat")), max = number(q.get("maxfiyat"));
        List<Catalogue.Product> found = new ArrayList<>();
        for (Catalogue.Product p : base) {
            if (!brands.isEmpty() && !brands.contains(slug(p.brand()))) continue;
            if (!colours.isEmpty() && !colours.contains(slug(p.colourName()))) continue;
            if (min != null && p.actualPrice() < min) continue;
            if (max != null && p.actualPrice() > max) continue;
            found.add(p);
        }
        String order = sortKey(q.get("siralama"));
        found.sort(comparator(order));

        int pages = (found.size() + pageSize - 1) / pageSize;
        int page = Math.max(1, (int) Math.round(number(q.get("sayfa")) == null ? 1 : number(q.get("sayfa"))));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) items.add(item(found.get(i)));

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ProductList", items);
        result.put("TotalPageCount", pages);
        result.put("TotalItemCount", found.size());
        result.put("OrderOption", order);
        List<Map<String, Object>> filters = new ArrayList<>();
        filters.add(filter(1, "marka", "Marka", base, Catalogue.Product::brand, brands));
        filters.add(filter(2, "renk", "Renk", base, Catalogue.Product::colourName, colours));
        filters.add(priceFilter(base));
        result.put("Filters", filters);
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("AttirubuteId", 3);
        price.put("Min", String.valueOf((int) Math.floor(base.stream().mapToDouble(Catalogue.Product::actualPrice).min().orElse(0))));
        price.put("Max", String.valueOf((int) Math.ceil(base.stream().mapToDouble(Catalogue.Product::actualPrice).max().orElse(0))));
        price.put("FilteredMin", min == null ? null : String.valueOf(min.intValue()));
        price.put("FilteredMax", max == null ? null : String.valueOf(max.intValue()));
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put("PriceFilter", price);
        result.put("CustomFilters", custom);
        Catalogue.Category category = q.get("categoryId") == null ? null : server.catalogue().categoryById(q.get("categoryId"));
        if (category != null) {
            result.put("Category", category.name());
            result.put("CategoryId", category.id());
        }
        // The shop's web page of this list, as the app shares it (a web address, never called here).
        result.put("ShareLink", WEB + (category != null ? category.code() : "search?q=" + (words == null ? "" : words)));
        return result;
    }

    /** The key the request names when it is one of the settings' OrderOption keys (each option's value), else the first of them. */
    @SuppressWarnings("unchecked")
    String sortKey(String requested) {
        List<String> keys = new ArrayList<>();
        for (Map<String, String> option : (List<Map<String, String>>) server.settings().settings.get("OrderOption")) {
            keys.addAll(option.values());
        }
        return requested != null && keys.contains(requested) ? requested : keys.isEmpty() ? "" : keys.get(0);
    }

    /** smart: reduced products first, then the larger discount; newest: the latest added; price: by the price paid. */
    static Comparator<Catalogue.Product> comparator(String order) {
        switch (order) {
            case "newest":
                return Comparator.comparingInt(Catalogue.Product::id).reversed();
            case "priceAsc":
                return Comparator.comparingDouble(Catalogue.Product::actualPrice);
            case "priceDesc":
                return Comparator.comparingDouble(Catalogue.Product::actualPrice).reversed();
            default:
                return Comparator.comparingInt(Catalogue.Product::discountRate).reversed().thenComparingInt(Catalogue.Product::id);
        }
    }

    /** One filter (FiltersItem): an option for each value among the products, checked when chosen. */
    private static Map<String, Object> filter(int id, String key, String name, List<Catalogue.Product> products,
                                              Function<Catalogue.Product, String> value, List<String> chosen) {
        Map<String, Object> attribute = new LinkedHashMap<>();
        attribute.put("FriendlyUrl", key);
        attribute.put("DisplayName", name);
        attribute.put("Id", id);
        List<Map<String, Object>> options = new ArrayList<>();
        products.stream().map(value).distinct().sorted().forEach(text -> {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("ValueText", text);
            option.put("Value", slug(text));
            option.put("Id", id * 1000 + options.size() + 1);
            option.put("IsChecked", chosen.contains(slug(text)));
            option.put("IsDisabled", false);
            options.add(option);
        });
        attribute.put("CheckedOptionCount", (int) options.stream().filter(o -> (Boolean) o.get("IsChecked")).count());
        attribute.put("IsSelectAllVisible", false);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Attribute", attribute);
        item.put("AttributeOptionList", options);
        return item;
    }

    /** The price filter ("fiyat"): its option is the range of prices among the products. */
    private static Map<String, Object> priceFilter(List<Catalogue.Product> products) {
        Map<String, Object> attribute = new LinkedHashMap<>();
        attribute.put("FriendlyUrl", "fiyat");
        attribute.put("DisplayName", "Fiyat");
        attribute.put("Id", 3);
        Map<String, Object> option = new LinkedHashMap<>();
        double low = products.stream().mapToDouble(Catalogue.Product::actualPrice).min().orElse(0);
        double high = products.stream().mapToDouble(Catalogue.Product::actualPrice).max().orElse(0);
        option.put("ValueText", Catalogue.priceText(low) + " - " + Catalogue.priceText(high));
        option.put("Value", (int) Math.floor(low) + "-" + (int) Math.ceil(high));
        option.put("Id", 3001);
        option.put("IsChecked", false);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Attribute", attribute);
        item.put("AttributeOptionList", products.isEmpty() ? List.of() : List.of(option));
        return item;
    }

    /** A product as a list shows it (ProductListItem). */
    Map<String, Object> item(Catalogue.Product p) {
        Map<String, Object> item = new LinkedHashMap<>();
        String image = server.imageBase() + p.code() + ".png";
        item.put("ProductId", p.id());
        item.put("BrandName", p.brand());
        item.put("DisplayName", p.name());
        item.put("ImageUrl", image);
        item.put("ImageUrls", List.of(image));
        item.put("CdnResizedImageUrl", image);
        item.put("Color", p.colourName());
        item.put("Price", p.actualPrice());
        item.put("ActualPriceToShowOnScreen", p.actualPrice());
        item.put("ActualPriceToShowOnScreenText", Catalogue.priceText(p.actualPrice()));
        item.put("IsStrikeThroughPriceExists", p.salePrice() != null);
        if (p.salePrice() != null) {
            item.put("StrikeThroughPriceToShowOnScreen", p.price());
            item.put("StrikeThroughPriceToShowOnScreenText", Catalogue.priceText(p.price()));
            item.put("DiscountRate", p.discountRate());
            item.put("NewDiscountRateText", "-%" + p.discountRate());
        }
        item.put("SecondPrice", 0.0);                  // no second (club) price
        item.put("ShowDefaultDiscountRate", p.salePrice() != null);
        item.put("NewDiscountRate", p.discountRate());
        item.put("SizeList", List.of());
        return item;
    }

    private static List<String> values(String joined) {
        if (joined == null || joined.isEmpty()) return List.of();
        return Arrays.stream(joined.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
    }

    private static Double number(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
