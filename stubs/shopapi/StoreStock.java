/*
 * Stand-in for the shop's in-store stock service (the mobile API's mbstore/getstorestock): the shop's stores and
 * the pieces of each size (variant) that each store holds. Asked with a size's barcode, it answers every store
 * that holds any size of that barcode's product, with the sizes it holds (ProductStockStoreItem with its
 * Variants, one piece left being "about to run out"); sizes come from ProductDetails, whose barcodes are
 * "869" + the variant id. A test puts the stores' stock in. Used only to run the app here.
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

    /** A store of the shop. */
    public record Store(String name, String address, String district, String city, String phone, String workingTime, String coordinate) {}

    public final List<Store> stores = new ArrayList<>(List.of(
            new Store("Zorlu Center", "Levazım Mah. Koru Sok. No: 2", "Beşiktaş", "İstanbul", "0212 000 00 01", "10:00-22:00", "41.0670,29.0170"),
            new Store("İstinye Park", "İstinye Bayırı Cad. No: 73", "Sarıyer", "İstanbul", "0212 000 00 02", "10:00-22:00", "41.1100,29.0330"),
            new Store("Armada", "Eskişehir Yolu No: 6", "Yenimahalle", "Ankara", "0312 000 00 03", "10:00-22:00", "39.9140,32.8100")));

    /** The pieces each store (by name) holds of each variant id. */
    public final Map<String, Map<Integer, Integer>> stock = new LinkedHashMap<>();

    /** Puts pieces of a variant into a store. */
    public void put(String store, int variantId, int pieces) {
        stock.computeIfAbsent(store, k -> new LinkedHashMap<>()).put(variantId, pieces);
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN) || !r.route().equals("api/mbstore/getstorestock")) return null;
        String barcode = r.query().getOrDefault("barcode", "");
        for (Catalogue.Product p : server.catalogue().products) {
            List<ProductDetails.Variant> sizes = server.productDetails().sizesFor(p);
            if (sizes.stream().noneMatch(v -> ("869" + v.id()).equals(barcode))) continue;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Store s : stores) {
                List<Map<String, Object>> held = new ArrayList<>();
                for (ProductDetails.Variant v : sizes) {
                    int pieces = stock.getOrDefault(s.name(), Map.of()).getOrDefault(v.id(), 0);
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
                item.put("DistrictName", s.district());
                item.put("CityName", s.city());
                item.put("Phone", s.phone());
                item.put("WorkingTime", s.workingTime());
                item.put("Coordinate", s.coordinate());
                item.put("Variants", held);
                item.put("IsVisible", true);
                items.add(item);
            }
            return envelope(true, "", items);
        }
        return envelope(false, "Ürün Bulunamadı.", null);
    }
}
