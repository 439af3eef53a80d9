/*
 * Stand-in for the shop's in-store stock service (the mobile API's mbstore/getstorestock): the pieces of each
 * size (variant) that each of the shop's stores (those Stores holds) holds. Asked with a size's barcode, it
 * answers every store that holds any size of that barcode's product, with the sizes it holds
 * (ProductStockStoreItem with its Variants, one piece left being "about to run out"); sizes come from
 * ProductDetails, whose barcodes are "869" + the variant id. A test puts the stores' stock in. Used only to
 * run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoreStock implements ShopApiServer.Part {

    private final ShopApiServer server;

    StoreStock(ShopApiServer server) {
        this.server = server;
    }

    /** The pieces each store (by the id Stores gives it) holds of each variant id. */
    public final Map<Integer, Map<Integer, Integer>> stock = new LinkedHashMap<>();

    /** Puts pieces of a variant into a store. */
    public void put(int storeId, int variantId, int pieces) {
        stock.computeIfAbsent(storeId, k -> new LinkedHashMap<>()).put(variantId, pieces);
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN) || !r.route().equals("api/mbstore/getstorestock")) return null;
        String barcode = r.query().getOrDefault("barcode", "");
        for (Catalogue.Product p : server.catalogue().products) {
            List<ProductDetails.Variant> sizes = server.productDetails().sizesFor(p);
            if (sizes.stream().noneMatch(v -> ("869" + v.id()).equals(barcode))) continue;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Stores.Store s : server.stores().stores) {
                List<Map<String, Object>> held = new ArrayList<>();
                for (ProductDetails.Variant v : sizes) {
                    int pieces = stock.getOrDefault(s.id(), Map.of()).getOrDefault(v.id(), 0);
                    if (pieces <= 0) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("VariantCode", p.code() + "-" + v.size());
                    m.put("Text", v.size());
                    m.put("Barcode", "869" + v.id());
                    m.put("IsAboutToRunOut", pieces == 1);
                    held.add(m);
                }
                if (held.isEmpty()) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Name", s.name());
                item.put("Address", s.address());
                item.put("CityName", s.cityName());
                item.put("Phone", s.phone());
                item.put("WorkingTime", s.hours());
                item.put("Coordinate", s.latitude() + "," + s.longitude());
                item.put("Variants", held);
                item.put("IsVisible", true);
                items.add(item);
            }
            return envelope(true, "", items);
        }
        return envelope(false, "Ürün Bulunamadı.", null);
    }
}
