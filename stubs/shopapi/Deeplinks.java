/*
 * Stand-in for the shop's deep-link service behind its mobile API (mbdeeplink/get): resolves a web link
 * of the shop's site to the page of the app it stands for (DeeplinkResponseModel: PageType and
 * Parameters), from the site's addresses (WebPages), the shop's documents (a browser page), the catalogue (a category or brand page gives its list at api/mbproduct/list) and the shared lists' links (CartShares,
 * share-for-you?id=ID) and the addresses a test maps to a page of the app (`map`); a link it cannot resolve has no
 * result. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Deeplinks implements ShopApiServer.Part {

    private final ShopApiServer server;

    /** The site addresses (paths) a test maps to a page of the app: PageType and Parameters, as the app's router reads them. */
    public final Map<String, Map<String, Object>> mapped = new LinkedHashMap<>();

    Deeplinks(ShopApiServer server) {
        this.server = server;
    }

    /** Maps a site address (its path, e.g. "hesabim/siparislerim") to a page type the app's router knows, with its parameters. */
    public void map(String path, String pageType, Map<String, Object> parameters) {
        mapped.put(path.replaceFirst("^/+", "").replaceFirst("/+$", "").toLowerCase(Locale.ROOT), page(pageType, new LinkedHashMap<>(parameters)));
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN) || !request.route().equals("mbdeeplink/get")) return null;
        String url = request.query().get("url");
        Map<String, Object> page = url == null ? null : resolve(url);
        return page == null ? envelope(false, "No page of the app for " + url, null) : envelope(true, "", page);
    }

    /** The page (PageType, Parameters) a link of the shop's site stands for, or null. */
    Map<String, Object> resolve(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            return null;
        }
        String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
        if (path.startsWith(ShopApiServer.WEB)) path = path.substring(ShopApiServer.WEB.length());
        path = path.replaceFirst("/+$", "").toLowerCase(Locale.ROOT);
        Map<String, String> query = ShopApiServer.query(uri.getRawQuery());
        if (mapped.containsKey(path)) return mapped.get(path);
        if (path.equals(ShopApiServer.MAIN + "api/mbproduct/list")) {
            // a list's own address (the requestUrl below), which a list opened by a web link sends back: its category or brand
            Catalogue.Category listed = query.get("categoryId") == null ? null : server.catalogue().categoryById(query.get("categoryId"));
            path = listed != null ? listed.code() : String.valueOf(query.get("marka"));
        }
        if (path.equals(ShopApiServer.MAIN + "api/mbproduct/search")) path = "search";
        Map<String, Object> parameters = new LinkedHashMap<>();
        if (path.isEmpty()) return page("HomePage", parameters);
        if (path.startsWith(ShopApiServer.DOCS)) {
            // a document the shop serves (an order's invoice): the browser shows it
            parameters.put("webViewUrl", url);
            return page("ExternalWebView", parameters);
        }
        if (path.equals("customer/changepassword") && query.get("c") != null) {
            // the password-reset mail's link (Customers): its GUID to the reset page
            parameters.put("c", query.get("c"));
            return page("ForgotPassword", parameters);
        }
        Catalogue.Product product = server.webPages().product(path);
        if (product != null) {
            parameters.put("productId", String.valueOf(product.id()));
            parameters.put("title", product.name());
            return page("ProductDetail", parameters);
        }
        WebPages.ContentPage content = server.webPages().contentPage(path);
        if (content != null) {
            parameters.put("title", content.title());
            parameters.put("webViewUrl", server.webPages().address(path));
            return page("WebView", parameters);
        }
        String shared = query.get("id");
        if (path.equals("share-for-you") && shared != null) {
            // a list shared with the customer (CartShares), which the app asks for at this address
            parameters.put("requestUrl", "/" + ShopApiServer.MAIN + "mbcartshare/getsharedlist?id=" + shared);
            return page("ShareForYou", parameters);
        }
        Catalogue.Category category = server.webPages().category(path);
        if (category != null) {
            parameters.put("categoryId", String.valueOf(category.id()));
            parameters.put("title", category.name());
            // the list's own address on the main API (the app puts it after the site's root)
            parameters.put("requestUrl", "/" + ShopApiServer.MAIN + "api/mbproduct/list?categoryId=" + category.id());
            return page("Category", parameters);
        }
        String slug = path;
        String brand = server.catalogue().products.stream().map(Catalogue.Product::brand).filter(b -> ProductLists.slug(b).equals(slug)).findFirst().orElse(null);
        if (brand != null) {
            // a brand's page (the brand index's ApiUrl, /its-name): its products, as the list's brand filter picks them;
            // the app's router opens it as a category's list, by its list address
            parameters.put("title", brand);
            parameters.put("requestUrl", "/" + ShopApiServer.MAIN + "api/mbproduct/list?marka=" + slug);
            return page("Category", parameters);
        }
        if (path.equals("search")) {
            String term = query.get("q");
            if (term == null || term.isBlank()) return null;
            parameters.put("searchKey", term);
            parameters.put("requestUrl", "/" + ShopApiServer.MAIN + "api/mbproduct/search?q=" + java.net.URLEncoder.encode(term, java.nio.charset.StandardCharsets.UTF_8));
            return page("Search", parameters);
        }
        return null;
    }

    private static Map<String, Object> page(String type, Map<String, Object> parameters) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("PageType", type);
        result.put("Parameters", parameters);
        return result;
    }
}
