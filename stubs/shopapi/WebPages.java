/*
 * Stand-in for the shop's web site: the pages of its products and categories as a browser or a WebView
 * loads them (HTML with a title and an og:title), made from the catalogue, its content pages and the cargo's tracking page of
 * a shipped order's package (the order's ShipmentTrackingUrl). The same addresses are the
 * web links that Deeplinks resolves. Used only to run the app here.
 */
package shopapi;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class WebPages implements ShopApiServer.Part {

    /** A content page of the site (delivery, returns, ...), at pages/SLUG (and content/SLUG, and the site's SLUG-c-NNNN). */
    public record ContentPage(String title, String text) {}

    /** The content pages by slug; a test may add its own. */
    public final Map<String, ContentPage> contentPages = new LinkedHashMap<>(Map.of(
            "delivery", new ContentPage("Delivery and returns", "Orders arrive in 2 to 4 working days. Returns are free within 30 days."),
            "aydinlatma-metni-modal", new ContentPage("Kişisel Verilerin Korunmasına İlişkin Aydınlatma Metni",
                    "Kişisel verileriniz üyelik ve alışveriş işlemleriniz için, 6698 sayılı Kanun'a uygun olarak işlenir."),
            "buyuk-ebatli-iade-kosullari-ve-sureci", new ContentPage("Büyük Ebatlı Ürün İade Koşulları ve Süreci",
                    "Büyük ebatlı ürünlerinizi adresinizden mağazamız teslim alır; iade 14 gün içinde yapılabilir.")));

    private final ShopApiServer server;

    WebPages(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.WEB)) return null;
        Catalogue.Product product = product(request.route());
        if (product != null) {
            return page(product.brand() + " " + product.name(), product.name(),
                    "<h1>" + product.name() + "</h1><p>" + product.brand() + "</p><p>"
                            + Catalogue.priceText(product.actualPrice()) + "</p>");
        }
        ContentPage content = contentPage(request.route());
        if (content != null) return page(content.title(), content.title(), "<h1>" + content.title() + "</h1><p>" + content.text() + "</p>");
        Catalogue.Category category = category(request.route());
        if (category != null) return page(category.name(), category.name(), "<h1>" + category.name() + "</h1>");
        Orders.Order order = shipped(request.route());
        if (order != null) return page("Yurtiçi Kargo YK" + order.id, "YK" + order.id, "<h1>YK" + order.id + "</h1><p>Yurtiçi Kargo</p><p>"
                + Orders.statusName(Orders.status(order)) + "</p>");
        return new ShopApiServer.Reply(404, new ShopApiServer.Document("text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><title>Page not found</title></head><body><h1>Page not found</h1></body></html>"));
    }

    /** The address of a product's page on this server, e.g. http://127.0.0.1:4000/web/p/atelier-north-wool-blend-coat_501 */
    public String productPage(Catalogue.Product product) {
        return address(productPath(product));
    }

    /** A product's path on the shop's site: p/brand-name_id. */
    public static String productPath(Catalogue.Product product) {
        return "p/" + (product.brand() + " " + product.name()).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "_" + product.id();
    }

    /** The product a site path (p/..._id) names, or null. */
    Catalogue.Product product(String path) {
        if (!path.startsWith("p/") || path.lastIndexOf('_') < 0) return null;
        String id = path.substring(path.lastIndexOf('_') + 1);
        for (Catalogue.Product p : server.catalogue().products) if (String.valueOf(p.id()).equals(id)) return p;
        return null;
    }

    /** The content page a site path (pages/SLUG, content/SLUG or the site's SLUG-c-NNNN) names, or null. */
    ContentPage contentPage(String path) {
        String slug = path.replaceFirst("^(pages|content)/", "").replaceFirst("-c-[0-9]+$", "");
        return slug.equals(path) ? null : contentPages.get(slug);
    }

    /** The address of a site path on this server. */
    public String address(String path) {
        return server.root() + "/" + ShopApiServer.WEB + path;
    }

    /** The category a site path (its code) names, or null. */
    Catalogue.Category category(String path) {
        for (Catalogue.Category c : server.catalogue().categories) if (c.code().equalsIgnoreCase(path)) return c;
        return null;
    }

    /** The shipped order whose package a cargo tracking path (cargo/YK and the order's id, as Orders names it) tracks, or null. */
    Orders.Order shipped(String path) {
        Orders.Order o = path.matches("cargo/yk[0-9]{1,9}") ? server.orders().byId(Integer.parseInt(path.substring(8))) : null;
        return o != null && (o.status.equals("Shipped") || o.status.equals("Delivered")) ? o : null;
    }

    private static ShopApiServer.Document page(String title, String ogTitle, String body) {
        return new ShopApiServer.Document("text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + title
                + "</title><meta property=\"og:title\" content=\"" + ogTitle + "\"></head><body>" + body + "</body></html>");
    }
}
