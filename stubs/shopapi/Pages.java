/*
 * Stand-in for the shop's content service behind its mobile API: the content pages it holds (about us,
 * agreements, CMS pages) by friendly URI, answered as mbContent/index gives them. A test may add its own.
 * Used only to run the app here.
 */
package shopapi;

import java.util.LinkedHashMap;
import java.util.Map;

import static shopapi.ShopApiServer.envelope;

public final class Pages implements ShopApiServer.Part {

    /** The pages by friendly URI: title and HTML body. */
    public final Map<String, String[]> pages = new LinkedHashMap<>();

    Pages() {
        add("APP_Hakkimizda", "About us", "<h1>About us</h1><p>A house of brands since 1971, with stores in six cities.</p>");
        // the pre-owned products' conditions (ProductDetails' grades), which a pre-owned product's detail links to
        add(ProductDetails.CONDITIONS_PAGE, "Ürün Kullanım Durumu", "<p><b>Etiketli</b>: hiç kullanılmamış, etiketi üzerinde.</p>"
                + "<p><b>Yeni Gibi</b>: bir iki kez kullanılmış, iz yok.</p><p><b>Çok İyi</b>: az kullanılmış, belli belirsiz izler.</p>"
                + "<p><b>İyi</b>: kullanılmış, görünür ama küçük izler.</p>");
        // The One Card's points, which a product's detail links to (OneCard's segments and rates)
        add(ProductDetails.ONE_CARD_PAGE, "The One Card", "<p>The One Card ile her alışverişinizde statünüze göre puan kazanırsınız:"
                + " WHITE %1, BEIGE %2, GOLD %3, PLATINUM %4, VIP %5; taksitli ödemelerde bunun yarısı.</p>");
    }

    public void add(String friendlyUri, String title, String body) {
        pages.put(friendlyUri, new String[] {title, body});
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN) || !request.route().equals("mbcontent/index")) return null;
        String uri = request.query().get("friendlyURI");
        String[] page = uri == null ? null : pages.get(uri);
        if (page == null) return envelope(false, "No content page " + uri + ".", null);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ID", Math.abs(uri.hashCode() % 10000));
        result.put("Title", page[0]);
        result.put("ContentType", "Html");
        result.put("Body", page[1]);
        result.put("FriendlyURI", uri);
        return envelope(true, "", result);
    }
}
