/*
 * Stand-in for the shop's pre-owned resale service (Reborn): the resale categories with their attributes and
 * the consignment agreement behind the mobile API (mbResell), the application a customer sends
 * (CreateResellDemand, a multipart form with the product's photos), and behind the customer BFF each
 * customer's applications (reborn/list, reborn/{id}/detail, reborn/{id}/agreement). Everything is held in
 * memory and answered from that state; a test may put its own applications in. Used only to run the app here.
 */
package shopapi;

import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopapi.ShopApiServer.envelope;

/**
 * Answers two groups of routes from in-memory state. Under MAIN, the mbresell routes give the
 * categories as a single attribute whose options carry each category's id, a category's attributes
 * by categoryOptionId, and the agreement as a JSON string. createreselldemand parses the multipart
 * body and counts each file part as a photo. It then requires a known category, five non-blank
 * fields and the settings' PhotoUploadMinCount of photos (1 if unset) before storing the
 * application. Under CUSTOMER, the reborn routes need a signed-in customer and see only that
 * customer's applications, newest first: a page of them (page counted from 0), or one
 * application's detail or agreement by id.
 */
public final class Resale implements ShopApiServer.Part {

    /** An attribute of a category (brand, condition, ...) and its options, each {code, name}. */
    public record Attribute(int id, String code, String name, List<String[]> options) {}

    /** A resale category: its option id, code and name, the text shown under it and its attributes. */
    public record Category(int id, String code, String name, String description, List<Attribute> attributes) {}

    /** A part of a multipart form: its name, file name (null for a field) and content type. */
    public record FormPart(String name, String fileName, String contentType, String value) {}

    /** One application of a customer, as the resale service holds it. */
    public static final class Application {
        public final int id;
        public final Customers.Customer customer;
        public final String createTime;
        public final String category;
        /** The product's features, display name to value, in the order they were sent. */
        public final Map<String, String> features = new LinkedHashMap<>();
        public final String price;
        public final String paymentType;
        public String primaryStatus = "IN_REVIEW";
        public String primaryStatusText = "In review";
        public String subStatus = "PHOTOS_CHECK";
        public String subStatusText = "Photos being checked";
        public String trackingCode;
        /** The form as sent (for an application made through the app), and its photos. */
        public final List<FormPart> sent = new ArrayList<>();
        public int photos;

        Application(int id, Customers.Customer customer, String createTime, String category, String price, String paymentType) {
            this.id = id;
            this.customer = customer;
            this.createTime = createTime;
            this.category = category;
            this.price = price;
            this.paymentType = paymentType;
        }
    }

    public final List<Category> categories = new ArrayList<>(List.of(
            new Category(11, "canta", "Bag", "Bags are checked by our experts before they are listed.", List.of(
                    new Attribute(101, "brand", "Brand", List.<String[]>of(new String[] {"atelier-north", "Atelier North"}, new String[] {"maison-lune", "Maison Lune"})),
                    new Attribute(102, "condition", "Condition", List.<String[]>of(new String[] {"new", "Unused"}, new String[] {"good", "Lightly used"})))),
            new Category(12, "ayakkabi", "Shoes", "Shoes are cleaned before they are listed.", List.of(
                    new Attribute(103, "brand", "Brand", List.<String[]>of(new String[] {"atelier-north", "Atelier North"})),
                    new Attribute(104, "number", "Size", List.<String[]>of(new String[] {"38", "38"}, new String[] {"39", "39"})),
                    new Attribute(105, "condition", "Condition", List.<String[]>of(new String[] {"new", "Unused"}, new String[] {"good", "Lightly used"}))))));

    /** The consignment agreement the customer accepts with an application. */
    public String agreement = "<h2>Consignment agreement</h2>\r\n<p>The shop sells the product on the customer's behalf and pays the agreed share.</p>";

    public final List<Application> applications = new ArrayList<>();
    private final ShopApiServer server;
    private int nextId = 7001;

    Resale(ShopApiServer server) {
        this.server = server;
    }

    /** Puts an application of the customer into the service, as one sent earlier. */
    public synchronized Application add(Customers.Customer customer, String createTime, String category, String price,
                                        Map<String, String> features) {
        Application a = new Application(nextId++, customer, createTime, category, price, "GIFT_CARD");
        a.features.putAll(features);
        applications.add(a);
        return a;
    }

    /** The customer's applications, the newest first. */
    public synchronized List<Application> of(Customers.Customer customer) {
        List<Application> list = new ArrayList<>();
        for (Application a : applications) if (a.customer == customer) list.add(0, a);
        return list;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (request.base().equals(ShopApiServer.MAIN)) {
            switch (request.route()) {
                case "mbresell/getresellcategories":
                    return envelope(true, "", List.of(categoryAttribute()));
                case "mbresell/getresellattributeswithcategory": {
                    Category c = category(request.query().get("categoryOptionId"));
                    if (c == null) return envelope(false, "No such category.", null);
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("Description", c.description());
                    List<Object> attributes = new ArrayList<>();
                    for (Attribute a : c.attributes()) attributes.add(attribute(a.id(), a.name(), a.code(), a.options()));
                    result.put("Attributes", attributes);
                    result.put("Checkboxes", List.of());
                    return envelope(true, "", result);
                }
                case "mbresell/getresellagreement":
                    // The service hands the agreement over as a JSON string inside the result.
                    return envelope(true, "", new GsonBuilder().disableHtmlEscaping().create().toJson(agreement));
                case "mbresell/createreselldemand":
                    return create(request);
                default:
                    return null;
            }
        }
        if (!request.base().equals(ShopApiServer.CUSTOMER) || !request.route().startsWith("reborn/")) return null;
        Customers.Customer customer = server.customers().customerOf(request);
        if (customer == null) return envelope(false, "No customer is signed in.", null);
        List<Application> own = of(customer);
        if (request.route().equals("reborn/list")) {
            int page = number(request.query().get("page")), limit = Math.max(1, number(request.query().get("limit")));
            List<Object> list = new ArrayList<>();
            for (int i = page * limit; i < Math.min(own.size(), (page + 1) * limit); i++) list.add(summary(own.get(i)));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", list);
            result.put("totalCount", own.size());
            return envelope(true, "", result);
        }
        String[] path = request.route().split("/");
        if (path.length != 3) return null;
        Application a = null;
        for (Application o : own) if (String.valueOf(o.id).equals(path[1])) a = o;
        if (a == null) return envelope(false, "No application " + path[1] + " of yours.", null);
        if (path[2].equals("detail")) return envelope(true, "", detail(a));
        if (path[2].equals("agreement")) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("resellProductId", a.id);
            result.put("createTime", a.createTime);
            result.put("agreement", agreement);
            return envelope(true, "", result);
        }
        return null;
    }

    private synchronized Object create(ShopApiServer.Request request) {
        Customers.Customer customer = server.customers().customerOf(request);
        if (customer == null) return envelope(false, "No customer is signed in.", null);
        List<FormPart> parts = parts(request);
        Map<String, String> fields = new LinkedHashMap<>();
        int photos = 0;
        for (FormPart p : parts) {
            if (p.fileName() != null) photos++;
            else fields.putIfAbsent(p.name(), p.value());
        }
        Category category = null;
        for (Category c : categories) if (c.code().equals(fields.get("category"))) category = c;
        if (category == null) return envelope(false, "Choose a category.", null);
        for (String required : List.of("CustomerTckn", "AddressID", "ProductPrice", "IbanNumber", "RecipientName")) {
            if (fields.get(required) == null || fields.get(required).isBlank()) return envelope(false, required + " is required.", null);
        }
        int minimum = photoMinimum();
        if (photos < minimum) return envelope(false, "Add at least " + minimum + " photos.", null);
        Application a = new Application(nextId++, customer,
                LocalDateTime.now().format(ShopApiServer.TIME), category.name(),
                fields.get("ProductPrice"), fields.get("PaymentType"));
        for (Attribute attribute : category.attributes()) {
            if (fields.get(attribute.code()) != null) a.features.put(attribute.name(), fields.get(attribute.code()));
        }
        a.sent.addAll(parts);
        a.photos = photos;
        applications.add(a);
        Map<String, Object> demand = new LinkedHashMap<>();
        demand.put("DemandId", a.id);
        Map<String, Object> otp = new LinkedHashMap<>();
        otp.put("IsEmailVerified", true);
        otp.put("IsPhoneVerified", true);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("demandResult", demand);
        result.put("isOtpRequired", otp);
        return envelope(true, "", result);
    }

    /** The smallest number of photos an application needs: the global settings' PhotoUploadMinCount. */
    @SuppressWarnings("unchecked")
    private int photoMinimum() {
        Object settings = server.settings().globalSettings.get("resellSettings");
        Object min = settings instanceof Map ? ((Map<String, Object>) settings).get("PhotoUploadMinCount") : null;
        return min == null ? 1 : number(min.toString());
    }

    /** The parts of a multipart/form-data body. */
    static List<FormPart> parts(ShopApiServer.Request request) {
        List<FormPart> parts = new ArrayList<>();
        String type = request.header("content-type");
        if (type == null || !type.contains("boundary=") || request.body() == null) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "").trim();
        for (String chunk : request.body().split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split), value = chunk.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = param(head, "name"), fileName = param(head, "filename"), contentType = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-type:")) contentType = line.substring("content-type:".length()).trim();
            }
            if (name != null) parts.add(new FormPart(name, fileName, contentType, fileName == null ? value : null));
        }
        return parts;
    }

    private static String param(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) return null;
        int start = at + key.length() + 4;
        return new String(head.substring(start, head.indexOf('"', start)).getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /** The categories as the one attribute the app reads its category choice from. */
    private Map<String, Object> categoryAttribute() {
        List<String[]> options = new ArrayList<>();
        for (Category c : categories) options.add(new String[] {c.code(), c.name(), String.valueOf(c.id())});
        return attribute(1, "Category", "category", options);
    }

    private static Map<String, Object> attribute(int id, String name, String code, List<String[]> options) {
        List<Object> list = new ArrayList<>();
        int i = 1;
        for (String[] o : options) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("Id", o.length > 2 ? Integer.parseInt(o[2]) : id * 100 + i++);
            option.put("DisplayCode", o[0]);
            option.put("DisplayName", o[1]);
            list.add(option);
        }
        Map<String, Object> attribute = new LinkedHashMap<>();
        attribute.put("Id", id);
        attribute.put("DisplayName", name);
        attribute.put("DisplayCode", code);
        attribute.put("IsDisabled", false);
        attribute.put("AttributeOptions", list);
        attribute.put("isMandatory", true);
        return attribute;
    }

    private Category category(String optionId) {
        for (Category c : categories) if (String.valueOf(c.id()).equals(optionId)) return c;
        return null;
    }

    private Map<String, Object> summary(Application a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("createTime", a.createTime);
        m.put("primaryStatusCode", a.primaryStatus);
        m.put("primaryStatusCodeDescription", a.primaryStatusText);
        m.put("subStatusCode", a.subStatus);
        m.put("subStatusCodeDescription", a.subStatusText);
        m.put("productImages", List.of(server.imageBase() + "resale-" + a.id + ".jpg"));
        return m;
    }

    private Map<String, Object> detail(Application a) {
        Map<String, Object> application = new LinkedHashMap<>();
        application.put("id", field("id", "Application no", String.valueOf(a.id)));
        application.put("createTime", field("createTime", "Date", a.createTime.substring(0, 10)));
        application.put("primaryStatusCode", field("primaryStatusCode", "Status", a.primaryStatusText));
        application.put("subStatusCode", field("subStatusCode", "Step", a.subStatusText));
        List<Object> features = new ArrayList<>();
        features.add(field("category", "Category", a.category));
        for (Map.Entry<String, String> f : a.features.entrySet()) features.add(field(f.getKey(), f.getKey(), f.getValue()));
        features.add(field("price", "Asking price", a.price + " TL"));
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("image", server.imageBase() + "resale-" + a.id + ".jpg");
        product.put("features", features);
        if (a.trackingCode != null) {
            product.put("trackingCode", field("trackingCode", "Cargo tracking", a.trackingCode));
            product.put("trackingUrl", field("trackingUrl", "Cargo tracking", server.root() + "/web/cargo/" + a.trackingCode));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("application", application);
        result.put("product", product);
        result.put("paymentMethod", field("paymentMethod", "Payment", a.paymentType));
        return result;
    }

    private static Map<String, Object> field(String key, String name, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("displayName", name);
        m.put("value", value);
        return m;
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
