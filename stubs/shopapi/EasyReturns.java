/*
 * Stand-in for the shop's easy returns behind its mobile API (mbEasyReturn/*, mbOrder/GetCancellableOrderItemsAsync,
 * GetReturnableOrderItemsAsyncV2, GetOrderPaymentInfoByItemIds) and the order BFF (v1/easy-returns/*): the
 * cancel and return reasons the shop offers, the lines of an order that may still be cancelled (not yet
 * shipped) or returned (delivered), the refund they come to, and the cancellations and returns themselves,
 * kept on the orders that Orders holds. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EasyReturns implements ShopApiServer.Part {

    /** A reason the shop offers for a cancellation or a return (CancelReasonsItem). */
    public record Reason(int id, String text, boolean photo, boolean description, Integer sizeChoice) {}

    public final List<Reason> cancelReasons = new ArrayList<>(List.of(
            new Reason(1, "Vazgeçtim", false, false, null),
            new Reason(2, "Daha uygun fiyat buldum", false, false, null),
            new Reason(3, "Teslimat süresi uzun", false, false, null)));
    public final List<Reason> returnReasons = new ArrayList<>(List.of(
            new Reason(11, "Beden küçük geldi", false, false, 4),
            new Reason(12, "Ürünü beğenmedim", false, false, null),
            new Reason(13, "Ürün hasarlı geldi", true, true, null)));

    /** A cargo company the shop returns with; type "Pickup" collects from the customer's address. */
    public record Cargo(String code, String name, String type) {}

    public final List<Cargo> cargoCompanies = new ArrayList<>(List.of(
            new Cargo("YK", "Yurtiçi Kargo", "Cargo"),
            new Cargo("BYMEXPRESS", "BYM Express", "Pickup")));
    /** Whether returns can be collected from the customer's address (the pick-up company serves it). */
    public boolean returnFromHome;

    /** A place the pick-up company collects from: a city, its districts, their neighbourhoods. */
    public record Place(int id, String name, List<Place> within) {}

    public final List<Place> homeLocations = new ArrayList<>();

    /** Orders of large items the shop collects itself (alternative delivery), by id. */
    public final java.util.Set<Integer> largeItemOrders = new java.util.HashSet<>();

    /**
     * A return the shop holds: the lines returned, the cargo company, the code the parcel is sent with and,
     * collected from the customer, the address and day (else null); by line, the photos' file names and the description sent.
     */
    public record Return(int orderId, List<Integer> lines, String cargoCode, String shipmentCode, String pickupAddressId, String pickupDay,
                         Map<Integer, List<String>> photos, Map<Integer, String> descriptions) {}

    public final List<Return> returns = new ArrayList<>();

    /** A line of an order that came free by a campaign with its main lines (indexes); returnRequired: it goes back with them. */
    public record Promotion(int orderId, int line, List<Integer> mainLines, String campaign, boolean returnRequired) {}

    public final List<Promotion> promotions = new ArrayList<>();

    private final ShopApiServer server;

    EasyReturns(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        Customers.Customer customer = server.customers().customerOf(r);
        if (r.base().equals(ShopApiServer.ORDER)) {
            switch (r.route()) {
                case "v1/easy-returns/cargo-companies": {
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Cargo c : cargoCompanies)
                        out.add(Map.of("code", c.code(), "name", c.name(), "logo", server.imageBase() + "cargo-" + c.code().toLowerCase(java.util.Locale.ROOT) + ".png", "type", c.type()));
                    return envelope(true, "", out);
                }
                case "v1/easy-returns/availability-return-home":
                    return envelope(true, "", Map.of("isAvailableForEasyReturnFromHome", returnFromHome));
                // Where the pick-up company collects from, and when: nowhere while it serves no returns.
                case "v1/easy-returns/return-home": {
                    // The customer's addresses in a district the pick-up company serves.
                    List<Map<String, Object>> served = new ArrayList<>();
                    if (returnFromHome && customer != null)
                        for (Map<String, Object> a : server.addresses().of(customer))
                            if (serves((int) number(a.get("CityID")), (int) number(a.get("DistrictID")))) served.add(a);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("easyReturnFromHome", served);
                    m.put("returnFromHomeCityAvailabilityText", "Adresinizden iade alınabilen iller");
                    m.put("returnFromHomeDistrictAvailabilityText", "Adresinizden iade alınabilen ilçeler");
                    m.put("returnFromHomeNeighborhoodAvailabilityText", "Adresinizden iade alınabilen mahalleler");
                    m.put("returnFromHomeInvalidAddressText", "Adresiniz adresinizden iade için uygun değil.");
                    m.put("returnFromHomeUnavailableLocationText", "Bu bölgeden adresinizden iade alınamamaktadır.");
                    m.put("returnFromHomeAddressAvailabilityText", "Adresinizden iade alınabilen bir adresiniz bulunmamaktadır.");
                    m.put("availableReturnDates", returnFromHome ? List.of("2026-12-16T09:00:00+03:00", "2026-12-17T09:00:00+03:00") : List.of());
                    m.put("returnFromHomeAvailabilityText", returnFromHome ? "Adresinizden ücretsiz alınır." : "Adresinizden iade alınamamaktadır.");
                    return envelope(true, "", m);
                }
                case "v1/easy-returns/available-return-home-locations":
                    return envelope(true, "", Map.of("availableReturnHomeLocations", returnFromHome ? places(homeLocations, 0) : List.of()));
                default:
                    return null;
            }
        }
        if (!r.base().equals(ShopApiServer.MAIN)) return null;
        switch (r.route()) {
            case "mborder/getreturnableorderitemsasyncv2": {
                Orders.Order o = order(r.query().get("orderId"), customer);
                if (o == null) return envelope(false, "Sipariş bulunamadı.", null);
                Map<String, Object> m = items(o, returnable(o));
                m.put("IsAlternativeDelivery", largeItemOrders.contains(o.id));
                return envelope(true, "", m);
            }
            case "mbeasyreturn/returnorder":
                return returnOrder(multipart(r), customer);
            case "mbeasyreturn/customercancelreasons":
                return envelope(true, "", reasons(cancelReasons));
            case "mbeasyreturn/customerreturnreasons":
                return envelope(true, "", reasons(returnReasons));
            case "mborder/getcancellableorderitemsasync": {
                Orders.Order o = order(r.query().get("orderId"), customer);
                if (o == null) return envelope(false, "Sipariş bulunamadı.", null);
                return envelope(true, "", items(o, cancellable(o)));
            }
            case "mborder/getorderpaymentinfobyitemids": {
                Map<String, Object> body = r.json();
                Orders.Order o = order(String.valueOf(number(body.get("OrderId"))), customer);
                if (o == null) return envelope(false, "Sipariş bulunamadı.", null);
                List<Integer> lines = new ArrayList<>();
                if (body.get("OrderItemIds") instanceof List<?> ids)
                    for (Object id : ids) if (o.indexOf(number(id)) >= 0) lines.add(o.indexOf(number(id)));
                return envelope(true, "", payment(o, lines));
            }
            case "mbeasyreturn/cancelitems":
                return cancel(r.json(), customer);
            default:
                return null;
        }
    }

    private static long number(Object x) {
        if (x instanceof Number n) return n.longValue();
        try {
            return x == null ? 0 : Long.parseLong(String.valueOf(x).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The order with this id, if the caller may see it (its customer, or a guest who tracked it). */
    private Orders.Order order(String id, Customers.Customer customer) {
        Orders.Order o = server.orders().byId((int) number(id));
        if (o == null) return null;
        if (o.customerId != 0 ? customer != null && customer.id == o.customerId : server.orders().tracked(o)) return o;
        return null;
    }

    private static List<Map<String, Object>> reasons(List<Reason> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Reason reason : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", reason.id());
            m.put("ReasonText", reason.text());
            m.put("ReasonDescription", reason.text());
            m.put("IsActive", true);
            m.put("ShouldPhotoBeAdded", reason.photo());
            m.put("ShouldCustomerAddDescription", reason.description());
            m.put("SfReviewChoiceId", reason.sizeChoice());
            out.add(m);
        }
        return out;
    }

    /** The lines still in the order that have not been shipped. */
    private static List<Integer> cancellable(Orders.Order o) {
        List<Integer> out = new ArrayList<>();
        if (o.status.equals("Received") || o.status.equals("Preparing"))
            for (int i = 0; i < o.lines.size(); i++) if (!o.lineState.containsKey(i)) out.add(i);
        return out;
    }

    private boolean serves(int cityId, int districtId) {
        for (Place city : homeLocations)
            if (city.id() == cityId) for (Place district : city.within()) if (district.id() == districtId) return true;
        return false;
    }

    /** Cities with their districts (AvailableCity / AvailableDistrict), districts with their neighbourhoods. */
    private static List<Map<String, Object>> places(List<Place> list, int depth) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Place p : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id());
            m.put("name", p.name());
            if (depth < 2) m.put(depth == 0 ? "districts" : "neighborhoods", places(p.within(), depth + 1));
            out.add(m);
        }
        return out;
    }

    /** The lines still in the order once it has been delivered. */
    private static List<Integer> returnable(Orders.Order o) {
        List<Integer> out = new ArrayList<>();
        if (o.status.equals("Delivered"))
            for (int i = 0; i < o.lines.size(); i++) if (!o.lineState.containsKey(i)) out.add(i);
        return out;
    }

    /** The fields of a multipart/form-data body; a file field holds its files' names, one a line. */
    private static Map<String, String> multipart(ShopApiServer.Request r) {
        Map<String, String> fields = new LinkedHashMap<>();
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || r.body() == null) return fields;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : r.body().split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                fields.merge(name.group(1), file.group(1), (a, b) -> a + "\n" + b);
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name.group(1), value);
        }
        return fields;
    }

    /** Returns the lines named (each with one of the shop's return reasons) by the cargo company chosen. */
    private Object returnOrder(Map<String, String> form, Customers.Customer customer) {
        synchronized (server.orders()) {
            Orders.Order o = order(form.get("OrderID"), customer);
            if (o == null) return envelope(false, "Sipariş bulunamadı.", null);
            // Large items the shop collects itself from the address given; others go by a cargo company.
            boolean large = "true".equals(form.get("IsAlternativeDelivery"));
            if (large != largeItemOrders.contains(o.id)) return envelope(false, "Bu sipariş için bu iade yöntemi kullanılamaz.", null);
            Cargo cargo = null;
            for (Cargo c : cargoCompanies) if (c.code().equals(form.get("CargoCompanyCode"))) cargo = c;
            if (large) {
                boolean known = false;
                Customers.Customer owner = server.customers().byId(o.customerId);
                for (Map<String, Object> a : owner == null ? List.<Map<String, Object>>of() : server.addresses().of(owner))
                    known |= String.valueOf(a.get("ID")).equals(form.get("AddressID"));
                if (!known) return envelope(false, "Lütfen adres seçiniz.", null);
                cargo = new Cargo("", "Beymen", "Alternative");
            }
            if (cargo == null) return envelope(false, "Lütfen kargo firması seçiniz.", null);
            boolean pickup = cargo.type().equals("Pickup");
            if (pickup && (!returnFromHome || form.get("ReturnHomeSenderAddressId") == null || form.get("ReturnHomeDeliveryTime") == null))
                return envelope(false, "Bu bölgeden adresinizden iade alınamamaktadır.", null);
            List<Integer> lines = new ArrayList<>();
            List<Reason> reasons = new ArrayList<>();
            Map<Integer, List<String>> photos = new LinkedHashMap<>();
            Map<Integer, String> descriptions = new LinkedHashMap<>();
            for (int i = 0; form.containsKey("Items[" + i + "].OrderItemID"); i++) {
                int index = o.indexOf(number(form.get("Items[" + i + "].OrderItemID")));
                if (!returnable(o).contains(index)) return envelope(false, "Bu ürün iade edilemez.", null);
                Reason reason = promotion(o, index) != null ? new Reason(0, "", false, false, null) : reason(returnReasons, number(form.get("Items[" + i + "].ReasonId")));
                if (reason == null) return envelope(false, "Lütfen iade nedeni seçiniz.", null);
                lines.add(index);
                reasons.add(reason);
                // the line's photos (their names) and the customer's description, kept on the return
                String files = form.get("Items[" + i + "].ImagesToUpload");
                photos.put(index, files == null ? List.of() : List.of(files.split("\n")));
                descriptions.put(index, form.get("Items[" + i + "].CustomReasonDescription"));
            }
            if (lines.isEmpty()) return envelope(false, "Lütfen iade etmek istediğiniz ürünü seçiniz.", null);
            // a free item goes back only with its main lines
            for (int i : lines)
                if (promotion(o, i) != null && !lines.containsAll(promotion(o, i).mainLines())) return envelope(false, "Promosyon ürünü ana ürünleriyle birlikte iade edilmelidir.", null);
            for (int i = 0; i < lines.size(); i++) o.lineState.put(lines.get(i), new String[]{"Returned", reasons.get(i).text()});
            Return made = new Return(o.id, lines, large ? null : cargo.code(), (large ? "BYM" : cargo.code()) + "R" + (returns.size() + 1) + o.id,
                    pickup ? form.get("ReturnHomeSenderAddressId") : large ? form.get("AddressID") : null,
                    pickup ? form.get("ReturnHomeDeliveryTime") : null, photos, descriptions);
            returns.add(made);
            Map<String, Object> shipment = new LinkedHashMap<>();
            shipment.put("TrackingNumber", made.shipmentCode());
            shipment.put("ExpiryDate", "7 gün");
            shipment.put("CargoInfo", Map.of("CompanyCode", cargo.code(), "CompanyName", cargo.name(), "CompanyType", cargo.type()));
            Map<String, Object> m = new LinkedHashMap<>();
            putItems(m, o, lines);
            m.put("PaymentInfo", payment(o, lines));
            m.put("ShipmentInfo", shipment);
            m.put("EasyReturnGuideUrls", guide(large));
            m.put("AlternativeDeliveryGuide", alternativeGuide());
            m.put("IsAlternativeDelivery", large);
            m.put("EasyReturnSuccessMessageInfo", "İade kodunuz: " + made.shipmentCode());
            return envelope(true, "", m);
        }
    }

    /** The colour of a cargo company's logo (cargo-CODE.png), or null for another name. */
    Integer logoColour(String name) {
        for (int i = 0; i < cargoCompanies.size(); i++) if (("cargo-" + cargoCompanies.get(i).code()).equalsIgnoreCase(name)) return ShopApiServer.logoColour(i, 0.05f);
        return null;
    }

    /** A line as CancellableOrderItem. */
    private Map<String, Object> item(Orders.Order o, int index) {
        Orders.Line l = o.lines.get(index);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", o.itemId(index));
        m.put("OrderItemID", o.itemId(index));
        m.put("VariantId", l.variantId());
        m.put("ProductId", l.productId());
        m.put("DisplayName", l.name());
        m.put("AttributeValue3", l.brand());
        Catalogue.Product p = server.productDetails().product(String.valueOf(l.productId()));
        m.put("AttributeValue1", p == null ? null : p.colourName());
        m.put("AttributeValue2", l.size());
        m.put("VariantDisplayName", "Beden");
        m.put("SalePrice", l.price());
        m.put("Price1", l.price());
        m.put("ActivePrice", l.price());
        m.put("Price2", 0);
        m.put("Price3", 0);
        m.put("Price4", 0);
        m.put("DiscountRate", 0);
        m.put("ShowDefaultDiscountRate", false);
        m.put("SellerCode", "BEYMEN");
        String[] state = o.lineState.get(index);
        if (state != null) m.put("Reason", state[1]);
        Promotion free = promotion(o, index);
        if (free != null) {
            m.put("IsFreeOfCharge", true);
            m.put("IsReturnRequired", free.returnRequired());
            m.put("MainItemIds", free.mainLines().stream().map(o::itemId).toList());
            m.put("CampaignDescription", free.campaign());
        }
        return m;
    }

    /** The order's promotion at this line, or null. */
    private Promotion promotion(Orders.Order o, int index) {
        for (Promotion p : promotions) if (p.orderId() == o.id && p.line() == index) return p;
        return null;
    }

    /** The lines as OrderItems, and the free ones of a campaign as PromotionItems. */
    private void putItems(Map<String, Object> m, Orders.Order o, List<Integer> lines) {
        List<Map<String, Object>> items = new ArrayList<>(), free = new ArrayList<>();
        for (int i : lines) (promotion(o, i) == null ? items : free).add(item(o, i));
        m.put("OrderItems", items);
        m.put("PromotionItems", free);
    }

    private Map<String, Object> items(Orders.Order o, List<Integer> lines) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderID", o.id);
        putItems(m, o, lines);
        m.put("EasyReturnGuideUrls", guide(false));
        m.put("IsAlternativeDelivery", false);
        m.put("IsEnterpriseOrder", false);
        return m;
    }

    /** The guides' pages and what the success page tells to do next: by cargo (or, for large items, the shop's own collection), or with the pick-up from home. */
    private static Map<String, Object> guide(boolean large) {
        return Map.of("EasyReturnGuideContentUrl", "APP_KolayIadeRehberi", "EasyReturnConditionsContentUrl", "APP_KolayIadeKosullari",
                "EasyReturnInformationContent", large ? "<p>Ürünlerinizi faturası ve orijinal ambalajıyla hazırlayınız.</p>"
                        + "<p>Ekibimiz sizi arayarak bir teslim alma günü belirler ve ürünlerinizi seçtiğiniz adresten teslim alır.</p>"
                        + "<p>Ürünleriniz depomuza ulaşıp incelendikten sonra ödemeniz iade edilir.</p>"
                        : "<p>Ürünlerinizi faturası ve orijinal ambalajıyla paketleyiniz.</p>"
                        + "<p>İade kodunuzla 7 gün içinde seçtiğiniz kargo firmasının bir şubesine ücretsiz teslim ediniz.</p>"
                        + "<p>Ürünleriniz depomuza ulaşıp incelendikten sonra ödemeniz iade edilir.</p>",
                "EasyReturnHomeInformationContent", "<p>Ürünlerinizi faturası ve orijinal ambalajıyla paketleyiniz.</p>"
                        + "<p>Kurye seçtiğiniz gün adresinize gelir; paketi iade kodunuzla birlikte teslim ediniz.</p>"
                        + "<p>Ürünleriniz depomuza ulaşıp incelendikten sonra ödemeniz iade edilir.</p>");
    }

    /** What the success page tells to do next when the shop collects large items itself from the customer's address. */
    private Map<String, Object> alternativeGuide() {
        return Map.of("Title", "Ürünlerinizi Adresinizden Teslim Alacağız",
                "Text", "Büyük ebatlı ürünlerinizi faturası ve orijinal ambalajıyla hazırlayınız. Ekibimiz teslim alma günü için sizi arayacak "
                        + "ve ürünlerinizi seçtiğiniz adresten teslim alacaktır; ürünleriniz incelendikten sonra ödemeniz iade edilir.",
                "ContentUrl", server.webPages().address("content/buyuk-ebatli-iade-kosullari-ve-sureci"));
    }

    /** What these lines come to and where it is refunded (OrderPaymetInfoResponse). */
    private static Map<String, Object> payment(Orders.Order o, List<Integer> lines) {
        double amount = 0;
        for (int i : lines) amount += o.lines.get(i).price() * o.lines.get(i).quantity();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("CardNumber", o.cardLastDigits == null ? null : "**** **** **** " + o.cardLastDigits);
        detail.put("InstallmentCount", o.installments);
        detail.put("PaymentMethodName", o.cardLastDigits == null ? "Havale / EFT" : "Kredi Kartı");
        detail.put("Amount", amount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TotalReturnAmount", amount);
        m.put("TotalCouponDiscount", 0);
        m.put("PaymentDetail", List.of(detail));
        m.put("IsAmountVisible", true);
        return m;
    }

    private Reason reason(List<Reason> list, long id) {
        for (Reason reason : list) if (reason.id() == id) return reason;
        return null;
    }

    /** Cancels the lines named (each with one of the shop's cancel reasons) if they are all still cancellable. */
    private Object cancel(Map<String, Object> body, Customers.Customer customer) {
        List<?> items = body.get("items") instanceof List<?> list ? list : List.of();
        if (items.isEmpty()) return envelope(false, "Lütfen iptal etmek istediğiniz ürünü seçiniz.", null);
        synchronized (server.orders()) {
            Orders.Order o = null;
            List<Integer> lines = new ArrayList<>();
            List<Reason> reasons = new ArrayList<>();
            for (Object x : items) {
                Map<?, ?> item = (Map<?, ?>) x;
                long itemId = number(item.get("orderItemId"));
                Orders.Order owner = null;
                for (Orders.Order candidate : server.orders().orders) if (candidate.indexOf(itemId) >= 0) owner = candidate;
                if (owner == null || order(String.valueOf(owner.id), customer) == null || (o != null && owner != o))
                    return envelope(false, "Sipariş bulunamadı.", null);
                o = owner;
                int index = o.indexOf(itemId);
                if (!cancellable(o).contains(index)) return envelope(false, "Bu ürün artık iptal edilemez.", null);
                Reason reason = promotion(o, index) != null ? new Reason(0, "", false, false, null) : reason(cancelReasons, number(item.get("reasonId")));
                if (reason == null) return envelope(false, "Lütfen iptal nedeni seçiniz.", null);
                lines.add(index);
                reasons.add(reason);
            }
            // a free item is cancelled only with its main lines
            for (int i : lines)
                if (promotion(o, i) != null && !lines.containsAll(promotion(o, i).mainLines())) return envelope(false, "Promosyon ürünü ana ürünleriyle birlikte iptal edilmelidir.", null);
            for (int i = 0; i < lines.size(); i++) o.lineState.put(lines.get(i), new String[]{"Cancelled", reasons.get(i).text()});
            Map<String, Object> m = new LinkedHashMap<>();
            putItems(m, o, lines);
            m.put("PaymentInfo", payment(o, lines));
            m.put("EasyReturnGuideUrls", guide(false));
            m.put("AlternativeDeliveryGuide", alternativeGuide());
            m.put("IsAlternativeDelivery", false);
            m.put("EasyReturnSuccessMessageInfo", "İptal talebiniz alındı. " + ((List<?>) m.get("OrderItems")).size() + " ürün için ödemeniz iade edilecektir.");
            return envelope(true, "", m);
        }
    }
}
