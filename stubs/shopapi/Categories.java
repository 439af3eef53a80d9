/*
 * Stand-in for the shop's category menu and brand index behind its mobile API: the category tree (the
 * catalogue's categories, each with a row for all of its products and the sub-categories held here) and the
 * brands of the catalogue's products, grouped by their first letter, for one category or for the whole shop.
 * Used only to run the app here.
 */
package shopapi;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import static shopapi.ShopApiServer.envelope;

public final class Categories implements ShopApiServer.Part {

    /** A sub-category of the catalogue's category with code parentCode. */
    public record Sub(int id, String code, String name, String parentCode) {}

    public final List<Sub> subs = new ArrayList<>(List.of(
            new Sub(2001, "women-coats", "Coats", "women"),
            new Sub(2002, "women-knitwear", "Knitwear", "women"),
            new Sub(2003, "women-bags", "Bags", "women"),
            new Sub(2101, "men-shirts", "Shirts", "men"),
            new Sub(2102, "men-blazers", "Blazers", "men"),
            new Sub(2103, "men-shoes", "Shoes", "men")));

    private final ShopApiServer server;

    Categories(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        switch (request.route()) {
            case "api/mbcategory/categories":
                return envelope(true, "", Map.of("MenuList", menu()));
            case "api/mbcategory/brands":
                return envelope(true, "", brands(request.query().get("categoryId")));
            default:
                return null;
        }
    }

    /** The menu (CategoryModel's keys): each category, its "All ..." row and its sub-categories. */
    List<Map<String, Object>> menu() {
        List<Map<String, Object>> menu = new ArrayList<>();
        for (Catalogue.Category c : server.catalogue().categories) {
            List<Map<String, Object>> children = new ArrayList<>();
            children.add(node(c.id(), "All " + c.name(), c.code(), null, null));
            for (Sub s : subs) if (s.parentCode().equals(c.code())) children.add(node(s.id(), s.name(), s.code(), null, null));
            menu.add(node(c.id(), c.name(), c.code(), server.imageBase() + c.code() + ".png", children));
        }
        return menu;
    }

    private Map<String, Object> node(int id, String name, String code, String image, List<Map<String, Object>> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", String.valueOf(id));
        m.put("DisplayName", name);
        if (image != null) m.put("AppImageUri", image);
        m.put("ApiUrl", "/" + code);
        m.put("UrlType", 0);
        if (children != null) m.put("Children", children);
        return m;
    }

    /**
     * The brands (BrandResponseModel's keys) of the products of the category with this id, or of every
     * product when the id names no category of the catalogue (the shop's whole brand index).
     */
    List<Map<String, Object>> brands(String categoryId) {
        Catalogue catalogue = server.catalogue();
        String code = null;
        for (Catalogue.Category c : catalogue.categories) if (String.valueOf(c.id()).equals(categoryId)) code = c.code();
        TreeSet<String> all = new TreeSet<>();
        for (Catalogue.Product p : catalogue.products) all.add(p.brand());
        List<String> names = new ArrayList<>(all);
        TreeMap<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
        for (Catalogue.Product p : catalogue.products) {
            if (code != null && !p.categoryCode().equals(code)) continue;
            String letter = p.brand().substring(0, 1).toUpperCase(Locale.ROOT);
            List<Map<String, Object>> group = byLetter.computeIfAbsent(letter, k -> new ArrayList<>());
            if (group.stream().anyMatch(b -> b.get("BrandName").equals(p.brand()))) continue;
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("BrandId", 300 + names.indexOf(p.brand()));
            brand.put("BrandName", p.brand());
            brand.put("ApiUrl", "/" + slug(p.brand()));
            group.add(brand);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        byLetter.forEach((letter, group) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Key", letter);
            m.put("KeyText", letter);
            m.put("Brands", group);
            result.add(m);
        });
        return result;
    }

    static String slug(String name) {
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }
}
