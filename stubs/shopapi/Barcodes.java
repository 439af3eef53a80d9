/*
 * Stand-in for the shop's barcode look-up behind its mobile API (mbProduct/productdetailfrombarcode): the
 * barcode printed on a product's label in the store is one of its sizes' variant barcodes (ProductDetails'
 * VariantBarcode), answered with that product (the shape of ProductDetailModel), or a failure for a barcode
 * no product carries. Used only to run the app here.
 */
package shopapi;

import java.util.LinkedHashMap;
import java.util.Map;

import static shopapi.ShopApiServer.envelope;

public final class Barcodes implements ShopApiServer.Part {

    private final ShopApiServer server;

    Barcodes(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN) || !request.route().equals("mbproduct/productdetailfrombarcode")) return null;
        String barcode = String.valueOf(request.query().get("barcode")).trim();
        for (Catalogue.Product p : server.catalogue().products) {
            for (ProductDetails.Variant v : server.productDetails().sizesFor(p)) {
                if (!barcode(v).equals(barcode)) continue;
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("ID", String.valueOf(p.id()));
                result.put("BrandName", p.brand());
                result.put("DisplayName", p.name());
                result.put("ActualPriceToShowOnScreen", p.actualPrice());
                return envelope(true, "", result);
            }
        }
        return envelope(false, "No product carries the barcode " + barcode + ".", null);
    }

    /** The barcode on the label of one size of a product (as ProductDetails gives it, VariantBarcode). */
    public static String barcode(ProductDetails.Variant v) {
        return "869" + v.id();
    }
}
