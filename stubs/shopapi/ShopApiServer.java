/*
 * Stand-in for the shop's servers, which can't be had here: one HTTP server on a loopback port for every
 * base address the app uses (the main API mobile2/, the storefront sf-api/api/, the order BFF
 * order-app-bff/api/, the customer BFF prc-app-bff/api/, the contactless store API
 * contactlesspayment-store-api/api/). This class keeps the HTTP plumbing (routing, the record of calls,
 * images); each part of the shop (Settings, Catalogue, ...) answers its own routes from the state it holds,
 * in the JSON shapes of the app's own response models. The app reaches it through BeymenApplication's
 * address setting (system property beymen.api.address = apiAddress()). Used only to run the app here.
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopApiServer {

    /** The bases the app's addresses name, each under this server's root. */
    public static final String MAIN = "mobile2/";
    public static final String STOREFRONT = "sf-api/api/";
    public static final String ORDER = "order-app-bff/api/";
    public static final String CUSTOMER = "prc-app-bff/api/";
    public static final String CONTACTLESS = "contactlesspayment-store-api/api/";
    /** The shop's web site (its pages, as a browser or a WebView loads them). */
    public static final String WEB = "web/";
    /** The Telnenix marketing server (inbox, events), which the Telnenix SDK reaches through its own address. */
    public static final String TELNENIX = "telnenix/";
    /** The data-collection (big data) server, beside the main API (BeymenApplication.getDataCollectionAddress()). */
    public static final String DATA = "messages/";
    /** The MasterPass wallet service (MasterPass): its SDK calls it on the TLS port (HTTPS only); its bank pages are plain pages. */
    public static final String MASTERPASS = "masterpass/";
    /** The shop's file store (product documents as PDF files, ProductDetails). */
    public static final String DOCS = "docs/";
    /** The Evvinix ad SDK's host (BeymenApplication.getEvvinixHost()), beside the main API: its events (Ads). */
    public static final String EVVINIX = "evvinix/";
    /** A time as the shop's servers write it, with its seconds even on a whole minute (the app parses this pattern). */
    static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final List<String> BASES = List.of(MAIN, STOREFRONT, ORDER, CUSTOMER, CONTACTLESS, WEB, TELNENIX, DATA, DOCS, MASTERPASS, EVVINIX);
    /** The public-IP lookup service: the caller's address as the server sees it. */
    private static final String IP = "/ip/";
    private static final String IMAGES = "/images/";
    /** The image CDN's resizing path (mnresize/W/H/folder/name), served here at any size. */
    private static final String RESIZED = "/mnresize/";

    /** One part of the shop's servers: the answer to a request on one of its routes, null for other routes. */
    public interface Part {
        Object answer(Request request);
    }

    /** An answer with another status than 200, or with headers of its own (e.g. Set-Cookie). */
    public record Reply(int status, Object body, Map<String, String> headers) {
        public Reply(int status, Object body) {
            this(status, body, Map.of());
        }
    }

    /** An answer that is not JSON: its content type and text (a web page). */
    public record Document(String contentType, String text) {}

    /**
     * A request as the parts see it: the base it came on (one of MAIN, STOREFRONT, ...), its route under
     * that base in lower case (the servers match routes without regard to case), the query, the headers
     * (names in lower case) and the body as sent.
     */
    public record Request(String method, String base, String route, Map<String, String> query,
                          Map<String, String> headers, String body) {

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The JSON body as maps and lists (numbers as doubles), or an empty map for none. */
        @SuppressWarnings("unchecked")
        public Map<String, Object> json() {
            if (body == null || body.isBlank()) return new LinkedHashMap<>();
            try {
                Object parsed = new Gson().fromJson(body, Object.class);
                return parsed instanceof Map ? (Map<String, Object>) parsed : Map.of("", parsed);
            } catch (JsonParseException e) {
                return form();
            }
        }

        /** A form-encoded body (or the query when the body is empty) as a map. */
        public Map<String, Object> form() {
            return new LinkedHashMap<>(ShopApiServer.query(body == null || body.isEmpty() ? null : body));
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private HttpsServer tls;
    private Path tlsStore;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());

    // The parts, asked in this order (keep each part's lines together).
    private final List<Part> parts = new ArrayList<>();
    // Fast first: it reads the delivery location of every request.
    private final Fast fast = add(new Fast(this));
    private final Categories categories = add(new Categories(this));
    private final Settings settings = add(new Settings());
    private final Catalogue catalogue = add(new Catalogue(this));
    private final Customers customers = add(new Customers(this));
    private final ProductDetails productDetails = add(new ProductDetails(this));
    private final Baskets baskets = add(new Baskets(this));
    private final ProductLists productLists = add(new ProductLists(this));
    private final Search search = add(new Search(this));
    private final Barcodes barcodes = add(new Barcodes(this));
    private final Pages pages = add(new Pages());
    private final Contactless contactless = add(new Contactless(this));
    private final Stores stores = add(new Stores());
    private final WebPages webPages = add(new WebPages(this));
    private final Deeplinks deeplinks = add(new Deeplinks(this));
    private final Inbox inbox = add(new Inbox(this));
    private final Checkout checkout = add(new Checkout(this));
    private final Orders orders = add(new Orders(this));
    // Cancellations and returns of the orders Orders holds
    private final EasyReturns easyReturns = add(new EasyReturns(this));
    // Account pages: tutorials, consents, address book, account deletion
    private final Tutorials tutorials = add(new Tutorials(this));
    private final Preferences preferences = add(new Preferences(this));
    private final Addresses addresses = add(new Addresses(this));
    private final AccountDeletion accountDeletion = add(new AccountDeletion(this));
    private final StoreStock storeStock = add(new StoreStock(this));
    private final Looks looks = add(new Looks(this));
    private final Favourites favourites = add(new Favourites(this));
    private final Reviews reviews = add(new Reviews(this));
    private final Questions questions = add(new Questions(this));
    private final DataCollection dataCollection = add(new DataCollection());
    // Loyalty, sharing, campaigns: campaigns and the customer's coupons, shared product lists, the Hopi link, One Card
    private final Campaigns campaigns = add(new Campaigns(this));
    private final CartShares cartShares = add(new CartShares(this));
    private final Hopi hopi = add(new Hopi(this));
    private final OneCard oneCard = add(new OneCard(this));
    private final Resale resale = add(new Resale(this));
    private final MasterPass masterPass = add(new MasterPass(this));
    // The basket's banner: the ad service's banner; user tracking's session and the SDK's events
    private final Ads ads = add(new Ads(this));

    public Ads ads() {
        return ads;
    }

    private ShopApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    private <T extends Part> T add(T part) {
        parts.add(part);
        return part;
    }

    /** Starts a server on a free loopback port. */
    public static ShopApiServer start() throws IOException {
        ShopApiServer s = new ShopApiServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        if (tls != null) tls.stop(0);
        executor.shutdownNow();
    }

    public Settings settings() {
        return settings;
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    public Customers customers() {
        return customers;
    }

    public ProductDetails productDetails() {
        return productDetails;
    }

    public Baskets baskets() {
        return baskets;
    }

    public ProductLists productLists() {
        return productLists;
    }

    public Search search() {
        return search;
    }

    public Barcodes barcodes() {
        return barcodes;
    }

    public Pages pages() {
        return pages;
    }

    public StoreStock storeStock() {
        return storeStock;
    }

    public Looks looks() {
        return looks;
    }

    public Reviews reviews() {
        return reviews;
    }

    public Questions questions() {
        return questions;
    }

    public DataCollection dataCollection() {
        return dataCollection;
    }

    public Contactless contactless() {
        return contactless;
    }

    public Stores stores() {
        return stores;
    }

    public WebPages webPages() {
        return webPages;
    }

    public Deeplinks deeplinks() {
        return deeplinks;
    }

    public Favourites favourites() {
        return favourites;
    }

    public Inbox inbox() {
        return inbox;
    }

    public Fast fast() {
        return fast;
    }

    public Categories categories() {
        return categories;
    }

    public Tutorials tutorials() {
        return tutorials;
    }

    public Preferences preferences() {
        return preferences;
    }

    public Addresses addresses() {
        return addresses;
    }

    public AccountDeletion accountDeletion() {
        return accountDeletion;
    }

    public Checkout checkout() {
        return checkout;
    }

    public EasyReturns easyReturns() {
        return easyReturns;
    }

    public Orders orders() {
        return orders;
    }

    /**
     * The same routes on a TLS port, e.g. https://127.0.0.1:40124, under a certificate made here (self-signed by
     * the JDK's keytool) that no device trusts: what the app meets behind a proxy presenting its own certificate.
     */
    public synchronized String tlsRoot() throws Exception {
        if (tls == null) {
            Path store = tlsStore = Files.createTempDirectory("shopapi-tls").resolve("tls.p12");
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "shopapi", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", "shopapi").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool could not make the certificate");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store.toFile())) {
                keys.load(in, "shopapi".toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, "shopapi".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(context));
            tls.createContext("/", this::handle);
            tls.setExecutor(executor);
            tls.start();
        }
        return "https://" + tls.getAddress().getAddress().getHostAddress() + ":" + tls.getAddress().getPort();
    }

    public MasterPass masterPass() {
        return masterPass;
    }

    /** tlsRoot() for callers that can't pass its exception on (a part's answer). */
    public String tlsAddress() {
        try {
            return tlsRoot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The PKCS12 store (password "shopapi") holding the TLS port's certificate: a device trusts the port once it trusts this. */
    public Path tlsStore() throws Exception {
        tlsRoot();
        return tlsStore;
    }

    public Campaigns campaigns() {
        return campaigns;
    }

    public CartShares cartShares() {
        return cartShares;
    }

    public Hopi hopi() {
        return hopi;
    }

    public OneCard oneCard() {
        return oneCard;
    }

    public Resale resale() {
        return resale;
    }

    /** This server's root, e.g. http://127.0.0.1:40123 */
    public String root() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The main API address, in the form BeymenApplication's address getters expect (ending in mobile2/). */
    public String apiAddress() {
        return root() + "/" + MAIN;
    }

    /** The image CDN address, in the form BeymenApplication.getCdnAddress() gives (CDNImageResizer adds mnresize/...). */
    public String cdnAddress() {
        return root() + "/";
    }

    /** Where the images this server draws are served (e.g. imageBase() + "women.png"). */
    public String imageBase() {
        return root() + IMAGES;
    }

    /** Each request served so far, in order: "METHOD path?query -> status", then " [e-mail]" when it carried a customer's session. */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    /** The titles of the home page rows this server gives. */
    public List<String> homeTitles() {
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> row : catalogue.homeRows("")) titles.add((String) row.get("Title"));
        return titles;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        boolean head = exchange.getRequestMethod().equals("HEAD");
        int status = 200;
        Map<String, String> replyHeaders = Map.of();
        String signedIn = "";
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith(IP)) {
                body = gson.toJson(Map.of("ip", exchange.getRemoteAddress().getAddress().getHostAddress())).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith(IMAGES) || path.startsWith(RESIZED)) {
                body = image(path.substring(path.lastIndexOf('/') + 1));
                type = "image/png";
                if (body == null) status = 404;
            } else {
                Object answer = null;
                String lower = path.toLowerCase(Locale.ROOT);
                for (String base : BASES) {
                    if (!lower.startsWith("/" + base) && !lower.equals("/" + base.substring(0, base.length() - 1))) continue;
                    Map<String, String> headers = new LinkedHashMap<>();
                    exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(", ", v)));
                    String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    Request request = new Request(exchange.getRequestMethod(), base,
                            lower.length() > base.length() ? lower.substring(base.length() + 1) : "", query(raw), headers, text);
                    Customers.Customer customer = customers.customerOf(request);
                    if (customer != null) signedIn = " [" + customer.email + "]";
                    for (Part part : parts) {
                        answer = part.answer(request);
                        if (answer != null) break;
                    }
                    break;
                }
                if (answer instanceof Reply reply) {
                    status = reply.status();
                    replyHeaders = reply.headers();
                    answer = reply.body();
                }
                if (answer instanceof Document document) {
                    type = document.contentType();
                    answer = document.text();
                }
                if (answer == null) {
                    status = 404;
                    answer = envelope(false, "No such endpoint: " + path, null);
                }
                body = answer instanceof String text ? text.getBytes(StandardCharsets.UTF_8) : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = gson.toJson(envelope(false, e.toString(), null)).getBytes(StandardCharsets.UTF_8);
        }
        served.add(exchange.getRequestMethod() + " " + path + (raw == null ? "" : "?" + raw) + " -> " + status + signedIn);
        exchange.getResponseHeaders().set("Content-Type", type);
        replyHeaders.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        byte[] sent = head || body == null ? new byte[0] : body;
        exchange.sendResponseHeaders(status, sent.length == 0 ? -1 : sent.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(sent);
        }
    }

    /** The envelope of BaseResponseModel / BaseResponseModelV2. */
    public static Map<String, Object> envelope(boolean success, String message, Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Success", success);
        body.put("Message", message);
        body.put("Result", result);
        return body;
    }

    /**
     * A plain PNG in the colour of the category or product it names (e.g. women.png), portrait like the banners;
     * a bank's or a cargo company's logo (bonus.png, cargo-yk.png) in its own colour, landscape.
     */
    private byte[] image(String name) {
        String code = name.replaceFirst("\\.png$", "");
        Integer colour = catalogue.imageColour(code);
        boolean logo = colour == null;
        if (logo) colour = productDetails.logoColour(code);
        if (colour == null) colour = easyReturns.logoColour(code);
        if (colour == null) return null;
        int width = logo ? 600 : 300, height = logo ? 100 : 440;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, colour);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** The plain colour of the n-th logo of a list (banks, cargo companies): mid-tone hues far apart, which show on white. */
    static int logoColour(int n, float firstHue) {
        return java.awt.Color.HSBtoRGB((firstHue + n * 0.618034f) % 1f, 0.65f, 0.7f);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }
}
