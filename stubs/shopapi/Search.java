/*
 * Stand-in for the shop's quick search and search history behind its mobile API: the suggestions and
 * products that match the text typed so far (api/mbquicksearch/search, the shape of QuickSearchResponse),
 * matched against Catalogue's products as ProductLists matches a search word, and each caller's past
 * searches (api/mbsearchlog/add and delete), kept per device session (the session_id header). Used only to
 * run the app here.
 */
package shopapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static shopapi.ShopApiServer.envelope;

public final class Search implements ShopApiServer.Part {

    /** The past searches of each device session, latest first. */
    public final Map<String, List<String>> history = new LinkedHashMap<>();

    private final ShopApiServer server;

    Search(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        String session = String.valueOf(request.header("session_id"));
        switch (request.route()) {
            case "api/mbquicksearch/search": {
                Object text = request.json().get("SearchText");
                return envelope(true, "", quickSearch(text == null ? "" : text.toString(), session));
            }
            case "api/mbsearchlog/add": {
                Object text = request.json().get("Text");
                if (text == null || text.toString().isBlank()) return envelope(false, "Search text is empty.", false);
                List<String> past = history.computeIfAbsent(session, k -> new ArrayList<>());
                past.remove(text.toString());
                past.add(0, text.toString());
                return envelope(true, "", true);
            }
            case "api/mbsearchlog/delete":
                history.remove(session);
                return envelope(true, "", true);
            default:
                return null;
        }
    }

    /** QuickSearchResponse: for two characters or more, the brands and names that match and the products. */
    private Map<String, Object> quickSearch(String text, String session) {
        ProductLists lists = server.productLists();
        List<Catalogue.Product> found = text.trim().length() < 2 ? List.of() : lists.selected(null, text);
        LinkedHashSet<String> suggestions = new LinkedHashSet<>();
        for (Catalogue.Product p : found) {
            if (ProductLists.fold(p.brand()).contains(ProductLists.fold(text.trim()))) suggestions.add(p.brand());
            suggestions.add(p.brand() + " " + p.name());
        }
        List<Map<String, Object>> suggests = new ArrayList<>();
        for (String s : suggestions) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Text", s);
            item.put("SearchUrl", "/" + ShopApiServer.MAIN + "api/mbproduct/search?q=" + s);
            suggests.add(item);
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (Catalogue.Product p : found) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ProductId", p.id());
            item.put("Brand", p.brand());
            item.put("DisplayName", p.name());
            item.put("ProductMainImages", server.imageBase() + p.code() + ".png");
            item.put("SalePrice", p.actualPrice());
            item.put("SalePriceText", Catalogue.priceText(p.actualPrice()));
            item.put("IsStrikeThroughPriceExists", p.salePrice() != null);
            // a full-price card shows its price as the original one
            item.put("OriginalPrice", p.price());
            item.put("OriginalPriceText", Catalogue.priceText(p.price()));
            if (p.salePrice() != null) {
                item.put("DiscountRate", p.discountRate());
                item.put("DiscountRateText", "%" + p.discountRate());
            }
            products.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Products", products);
        result.put("Suggests", suggests);
        result.put("SearchMenu", List.of());
        result.put("OldSearchTexts", new ArrayList<>(history.getOrDefault(session, List.of())));
        result.put("FuzzySearch", false);
        result.put("DocCount", found.size());
        result.put("ProductNotFound", text.trim().length() >= 2 && found.isEmpty());
        return result;
    }
}
