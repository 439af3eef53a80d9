/*
 * Stand-in for the shop's shop-the-look service (the storefront's product/combine-product-detail): the looks
 * that link a product to the others worn with it, which the product detail names (ProductCombineRelations),
 * and for the ids the app asks about each catalogue product as a look card (ShopTheLookProductModel: prices,
 * images, colours, sizes with the stock ProductDetails holds). A test puts the looks in. Used only to run the
 * app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Looks implements ShopApiServer.Part {

    private final ShopApiServer server;

    Looks(ShopApiServer server) {
        this.server = server;
    }

    /** For a product id, the ids of the products of its look. */
    public final Map<Integer, List<Integer>> looks = new LinkedHashMap<>();

    /** The ids the product's detail links to (none when it is in no look). */
    public List<Integer> of(int productId) {
        return looks.getOrDefault(productId, List.of());
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.STOREFRONT) || !r.route().equals("product/combine-product-detail")) return null;
        List<Map<String, Object>> cards = new ArrayList<>();
        Object ids = r.json().get("productIds");
        if (ids instanceof List<?> list) {
            for (Object id : list) {
                Catalogue.Product p = server.productDetails().product(String.valueOf((int) Double.parseDouble(String.valueOf(id))));
                if (p != null) cards.add(card(p));
            }
        }
        return envelope(true, "", cards);
    }

    Map<String, Object> card(Catalogue.Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", p.id());
        m.put("displayName", p.name());
        m.put("brandCategoryId", 0);
        m.put("brandCategoryName", p.brand());
        m.put("brandName", p.brand());
        m.put("productUrl", "/p/" + p.code().toLowerCase(java.util.Locale.ROOT));
        m.put("actualPrice", p.actualPrice());
        m.put("actualPriceText", Catalogue.priceText(p.actualPrice()));
        m.put("originalPrice", p.price());
        m.put("orginalPriceText", Catalogue.priceText(p.price()));
        m.put("secondPrice", 0.0);
        m.put("secondPriceText", "");
        m.put("hasDiscount", p.salePrice() != null);
        m.put("discountRate", (double) p.discountRate());
        m.put("newDiscountRate", (double) p.discountRate());
        if (p.salePrice() != null) m.put("newDiscountRateText", "%" + p.discountRate());  // none when not reduced (one price)
        m.put("showDefaultDiscountRate", p.salePrice() != null);
        m.put("images", List.of(server.imageBase() + p.code() + ".png"));
        m.put("variant", "");
        m.put("category", p.categoryCode());
        m.put("onlineExclusive", 0);
        m.put("sellerName", "");
        m.put("deliveryDate", "");
        m.put("categoryId", 0);
        m.put("component", "");
        List<Map<String, Object>> variants = new ArrayList<>();
        int stock = 0;
        for (ProductDetails.Variant v : server.productDetails().sizesFor(p)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("attributeOptionId", v.id());
            s.put("sizeName", v.size());
            s.put("inStock", v.stock() > 0);
            s.put("stockQuantity", v.stock());
            s.put("displayOrder", variants.size() + 1);
            s.put("variantId", v.id());
            s.put("variantCode", p.code() + "-" + v.size());
            variants.add(s);
            stock += v.stock();
        }
        m.put("stock", stock);
        m.put("sizeSystem", "");
        m.put("season", "");
        m.put("purchaseType", "");
        m.put("gender", p.categoryCode());
        m.put("productPromotions", List.of());
        m.put("sizes", Map.of("matchedVariantId", 0, "inStock", stock > 0, "stockQuantity", stock, "variants", variants));
        m.put("tagParams", Map.of("initial_price", (int) p.price(), "old_price", (int) p.price(), "actual_price", (int) p.actualPrice()));
        m.put("colors", List.of(Map.of("productID", p.id(), "friendlyURI", "/p/" + p.code().toLowerCase(java.util.Locale.ROOT), "colorName", p.colourName())));
        return m;
    }
}
