/*
 * Stand-in for the shop's orders behind its mobile API (mbOrder/DetailV3, GetOrdersByItemStatus, the guest
 * order tracking's sendOtpForOrderDetail / GetOrderTrackingDetailV2) and the order BFF (v1/orders/gift-package),
 * and a delivered order's invoice, a PDF file under DOCS as the product documents are:
 * the orders that checkout placed or a test put in, each with its lines, totals, addresses and notes, and per
 * line the state it has reached (received, preparing, shipped, delivered; cancelled or returned). Used only to
 * run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Orders implements ShopApiServer.Part {

    /** A line of an order: a product's variant, its quantity and the price paid for one. */
    public record Line(int productId, int variantId, String brand, String name, String size, int quantity, double price) {}

    /** The line's units, one a line, as the shop keeps an order's items (each cancelled or returned on its own). */
    static List<Line> units(Line l) {
        return java.util.Collections.nCopies(l.quantity(), new Line(l.productId(), l.variantId(), l.brand(), l.name(), l.size(), 1, l.price()));
    }

    /** An order placed by checkout. */
    public static final class Order {
        public final int id;
        public final String code;
        public final int customerId;
        /** The order's items, one a unit (see units). */
        public final List<Line> lines = new ArrayList<>();
        public double total;
        public String paymentMethod;
        public int installments;
        public String cardLastDigits;
        public boolean pickup;
        public Checkout.Address shipping;
        public Checkout.Address billing;
        public Checkout.Store store;
        public String giftNote;
        public String orderNote;
        /** Where the order's lines stand (one of STEPS); a line cancelled or returned leaves it (see lineState). */
        public String status = STEPS[0];
        public String createTime = java.time.LocalDateTime.now().format(ShopApiServer.TIME);
        /** The e-mail address the order was placed with (the customer's, or a guest's for order tracking). */
        public String email;
        /** Line index -> "Cancelled" / "Returned" with the reason given, for lines that left the order. */
        public final Map<Integer, String[]> lineState = new LinkedHashMap<>();
        /** Indexes of the lines packed as gifts. */
        public final Set<Integer> giftLines = new HashSet<>();
        /** The basket's campaigns and what each took off the order (title -> amount), as checkout placed it. */
        public final Map<String, Double> campaigns = new LinkedHashMap<>();

        Order(int id, int customerId) {
            this.id = id;
            this.code = "BY" + id;
            this.customerId = customerId;
        }

        /** The order item id of the line at this index. */
        public int itemId(int index) {
            return id * 100 + index + 1;
        }

        /** The index of the line with this order item id, or -1. */
        public int indexOf(long itemId) {
            for (int i = 0; i < lines.size(); i++) if (itemId(i) == itemId) return i;
            return -1;
        }
    }

    /** The steps of an order's timeline, in order, and their names as the shop shows them. */
    public static final String[] STEPS = {"Received", "Preparing", "Shipped", "Delivered"};
    public static final String[] STEP_NAMES = {"Siparişiniz alındı", "Hazırlanıyor", "Kargoya verildi", "Teslim edildi"};

    private final ShopApiServer server;
    public final List<Order> orders = new ArrayList<>();
    /** Orders a guest has opened with the code sent to the order's e-mail address. */
    private final Set<Integer> tracked = new HashSet<>();
    /** A delivery address change waiting for its code: the new addresses and the phone the code went to. */
    private record AddressChange(Checkout.Address shipping, Checkout.Address billing, String phone) {}
    private final Map<Integer, AddressChange> addressChanges = new LinkedHashMap<>();
    /** A guest's address change: its tracking token -> the order id. */
    private final Map<String, Integer> guestTokens = new LinkedHashMap<>();

    Orders(ShopApiServer server) {
        this.server = server;
    }

    /** Puts in an order of this customer (null: a guest's, placed with this e-mail) that has reached this step. */
    public synchronized Order add(Customers.Customer customer, String email, String status, String createTime, Line... lines) {
        Order o = place(customer == null ? 0 : customer.id);
        o.email = customer == null ? email : customer.email;
        o.status = status;
        o.createTime = java.time.LocalDateTime.parse(createTime).format(ShopApiServer.TIME);
        for (Line l : lines) {
            o.lines.addAll(units(l));
            o.total += l.price() * l.quantity();
        }
        return o;
    }

    synchronized Order place(int customerId) {
        Order o = new Order(700001 + orders.size(), customerId);
        orders.add(o);
        return o;
    }

    public synchronized Order byId(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    public synchronized Order byCode(String code) {
        for (Order o : orders) if (o.code.equalsIgnoreCase(code == null ? "" : code.trim())) return o;
        return null;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        Customers.Customer customer = server.customers().customerOf(r);
        if (r.base().equals(ShopApiServer.ORDER) && r.route().equals("v1/orders/gift-package")) return giftPackage(r.json(), customer);
        if (r.base().equals(ShopApiServer.DOCS)) {
            for (Order o : List.copyOf(orders)) if (r.route().equals(("invoice-" + o.code + ".pdf").toLowerCase(Locale.ROOT))) return new ShopApiServer.Document("application/pdf", invoice(o));
            return null;
        }
        if (!r.base().equals(ShopApiServer.MAIN)) return null;
        switch (r.route()) {
            case "mborder/detailv3": {
                Order o = byId(number(ShopApiServer.first(r.query().get("orderId"), r.query().get("OrderId"))));
                // Checkout's order-complete page asks right after the payment; else the owner, or a guest who tracked it.
                if (o == null || !(customer != null && o.customerId == customer.id || tracked(o) || o.customerId == 0 && o.email == null))
                    return envelope(false, "Sipariş bulunamadı.", null);
                // The order detail (OrderDetailResponseModel, asked with OrderId) shows a variant's units as one line.
                return envelope(true, "", detail(o, r.query().containsKey("OrderId")));
            }
            case "mborder/getordersbyitemstatus":
                return customer == null ? envelope(false, "Lütfen giriş yapınız.", null)
                        : envelope(true, "", Map.of("Data", page(customer, r.query().get("ItemStatusCodes"), number(r.query().get("offset")))));
            case "mborder/sendotpfororderdetail": {
                Map<String, Object> form = r.form();
                Order o = byCode(String.valueOf(form.get("OrderCode")));
                String email = String.valueOf(form.get("Email")).trim();
                if (o == null || o.email == null || !o.email.equalsIgnoreCase(email))
                    return envelope(false, "Sipariş numarası veya e-posta adresi hatalı.", null);
                server.customers().sendCode(o.email.toLowerCase(Locale.ROOT));
                Customers.Customer owner = server.customers().byEmail(o.email);
                String phone = owner != null ? owner.phone : o.shipping != null ? o.shipping.phone() : "5000000000";
                return envelope(true, "Doğrulama kodu gönderildi.", Long.parseLong(phone));
            }
            case "mborder/getordertrackingdetailv2": {
                Map<String, Object> form = r.form();
                Order o = byCode(String.valueOf(form.get("OrderCode")));
                String email = String.valueOf(form.get("Email")).trim().toLowerCase(Locale.ROOT);
                if (o == null || o.email == null || !o.email.equalsIgnoreCase(email))
                    return envelope(false, "Sipariş numarası veya e-posta adresi hatalı.", null);
                if (!String.valueOf(form.get("Otp")).trim().equals(server.customers().lastCode(email)))
                    return envelope(false, "Doğrulama kodu hatalı.", null);
                synchronized (this) {
                    tracked.add(o.id);
                }
                return envelope(true, "", Map.of("OrderDetail", detail(o, false)));
            }
            case "mborder/updateorderaddress":
            case "mborder/updateorderaddressforguest":
            case "mborder/verifyaddressmodification":
            case "mborder/verifyaddressmodificationforguest":
                return changeAddress(r, customer);
            default:
                return null;
        }
    }

    /** An order not yet shipped delivered elsewhere: the new addresses asked for with a code sent, then the code checked and the addresses set. */
    private synchronized Object changeAddress(ShopApiServer.Request r, Customers.Customer customer) {
        boolean guest = r.route().endsWith("forguest");
        Map<String, Object> body = r.route().startsWith("mborder/update") && !guest ? Map.of() : r.json();
        Order o = byId(body.get("OrderId") instanceof Number n ? n.intValue() : number(r.query().get("OrderId")));
        if (o == null || !(guest ? o.customerId == 0 && tracked(o) : customer != null && o.customerId == customer.id))
            return envelope(false, "Sipariş bulunamadı.", null);
        if (r.route().startsWith("mborder/verify")) {
            AddressChange change = addressChanges.get(o.id);
            if (change == null || guest && !Integer.valueOf(o.id).equals(guestTokens.get(String.valueOf(body.get("GuestTrackingToken")))))
                return envelope(false, "Adres değişikliği isteği bulunamadı.", null);
            if (!String.valueOf(body.get("otpCode")).equals(server.customers().lastCode(change.phone())))
                return envelope(false, "Doğrulama kodu hatalı.", null);
            o.shipping = change.shipping();
            o.billing = change.billing() == null ? change.shipping() : change.billing();
            addressChanges.remove(o.id);
            return envelope(true, "Siparişinizin teslimat adresi değiştirildi.", null);
        }
        if (o.shipping == null || !List.of(STEPS[0], STEPS[1]).contains(status(o)))
            return envelope(false, "Kargoya verilen siparişin adresi değiştirilemez.", null);
        Checkout.Address shipping, billing;
        if (guest) {
            // the guest's edited address: its place and text, on the order's own name and phone
            List<?> addresses = body.get("GuestAddressDOs") instanceof List<?> l ? l : List.of();
            Checkout.Address[] sent = new Checkout.Address[2];
            for (int i = 0; i < Math.min(2, addresses.size()); i++) {
                Map<?, ?> a = (Map<?, ?>) addresses.get(i);
                sent[i] = new Checkout.Address(o.shipping.id(), o.shipping.name(), o.shipping.person(), o.shipping.phone(), 0,
                        (String) a.get("CityName"), 0, (String) a.get("DistrictName"), (String) a.get("AddressText"));
            }
            shipping = sent[0];
            billing = sent[1];
        } else {
            shipping = Checkout.find(server.addresses().of(customer), r.query().get("ShippingAddressId"));
            billing = Objects.equals(r.query().get("BillingAddressId"), r.query().get("ShippingAddressId")) ? null
                    : Checkout.find(server.addresses().of(customer), r.query().get("BillingAddressId"));
        }
        if (shipping == null || shipping.text() == null) return envelope(false, "Adres bulunamadı.", null);
        String phone = guest ? o.shipping.phone() : customer.phone;
        addressChanges.put(o.id, new AddressChange(shipping, billing, phone));
        server.customers().sendCode(phone);
        if (!guest) return envelope(true, "Doğrulama kodu telefonunuza gönderildi.", null);
        String token = java.util.UUID.randomUUID().toString();
        guestTokens.put(token, o.id);
        return envelope(true, "Doğrulama kodu telefonunuza gönderildi.", Map.of("GuestTrackingToken", token));
    }

    synchronized boolean tracked(Order o) {
        return tracked.contains(o.id);
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A page of the customer's orders, newest first, of those with a line in one of the status codes (all when none). */
    private synchronized Map<String, Object> page(Customers.Customer customer, String statusCodes, int offset) {
        List<String> codes = new ArrayList<>();
        if (statusCodes != null) for (String c : statusCodes.split(",")) if (!c.isBlank()) codes.add(c.trim().toLowerCase(Locale.ROOT));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.customerId != customer.id) continue;
            if (!codes.isEmpty() && !codes.contains(status(o).toLowerCase(Locale.ROOT))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", String.valueOf(o.id));
            item.put("CreateTime", o.createTime);
            item.put("OrderStatusCode", status(o));
            item.put("OrderStatusDisplayName", statusName(status(o)));
            item.put("TotalAmount", o.total);
            item.put("OrderCode", o.code);
            item.put("Images", List.of());
            items.add(item);
        }
        int size = 20;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Index", offset / size);
        data.put("PageSize", size);
        data.put("Total", items.size());
        data.put("Items", items.subList(Math.min(offset, items.size()), Math.min(offset + size, items.size())));
        return data;
    }

    /** The order's status: its step while a line is still in it, else Cancelled or Returned. */
    static String status(Order o) {
        if (o.lineState.size() < o.lines.size()) return o.status;
        for (String[] state : o.lineState.values()) if (state[0].equals("Returned")) return "Returned";
        return "Cancelled";
    }

    static String statusName(String status) {
        for (int i = 0; i < STEPS.length; i++) if (STEPS[i].equals(status)) return STEP_NAMES[i];
        return status.equals("Returned") ? "İade edildi" : "İptal edildi";
    }

    private synchronized Object giftPackage(Map<String, Object> body, Customers.Customer customer) {
        Order o = byId(body.get("orderId") instanceof Number n ? n.intValue() : 0);
        if (o == null || (o.customerId != 0 && (customer == null || customer.id != o.customerId)))
            return envelope(false, "Sipariş bulunamadı.", null);
        if (body.get("orderItems") instanceof List<?> items) {
            for (Object x : items) {
                Map<?, ?> item = (Map<?, ?>) x;
                int index = o.indexOf(((Number) item.get("id")).longValue());
                if (index < 0) continue;
                if (Boolean.TRUE.equals(item.get("status"))) o.giftLines.add(index);
                else o.giftLines.remove(index);
            }
        }
        o.giftNote = body.get("note") == null ? null : String.valueOf(body.get("note"));
        return envelope(true, "Hediye notunuz kaydedildi.", Map.of("id", o.id, "status", true));
    }

    /** A line as the order screens read it (OrderItem; the order-complete page's keys too). */
    private Map<String, Object> item(Order o, int index) {
        Line l = o.lines.get(index);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", o.itemId(index));
        item.put("ProductID", l.productId());
        item.put("ProductId", l.productId());
        item.put("VariantID", l.variantId());
        item.put("VariantId", l.variantId());
        item.put("BrandName", l.brand());
        item.put("DisplayName", l.name());
        item.put("VariantDisplayName", "Beden");
        item.put("AttributeValue3", l.brand());
        item.put("AttributeValue2", l.size());
        item.put("Quantity", l.quantity());
        item.put("itemCount", String.valueOf(l.quantity()));
        item.put("Price", l.price());
        item.put("SalePrice", l.price());
        item.put("ActivePrice", l.price());
        item.put("Price1", l.price());
        item.put("IsGift", o.giftLines.contains(index));
        item.put("ShowDefaultDiscountRate", false);
        ProductDetails.Seller seller = server.productDetails().sellers.get(l.productId());
        item.put("SellerName", seller == null ? "Beymen" : seller.name());
        String[] state = o.lineState.get(index);
        item.put("StatusDisplayName", statusName(state == null ? o.status : state[0]));
        if (state == null && (o.status.equals("Shipped") || o.status.equals("Delivered")))
            item.put("ShipmentTrackingNumber", "YK" + o.itemId(index));
        return item;
    }

    /** The day the order reached step i, as the app shows dates (05.10.2026): the shop moves an order on a step a day. */
    private static String stepDate(Order o, int i) {
        return java.time.LocalDateTime.parse(o.createTime).plusDays(i).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    /** The order's lines in one state, a group for each seller's lines (the basket's groups), none when there are none. */
    private List<Map<String, Object>> groups(Order o, String status, List<Map<String, Object>> items) {
        Map<ProductDetails.Seller, List<Map<String, Object>>> bySeller = new LinkedHashMap<>();
        for (Map<String, Object> item : items) bySeller.computeIfAbsent(server.productDetails().sellers.get((int) item.get("ProductId")), k -> new ArrayList<>()).add(item);
        return bySeller.values().stream().map(sellerItems -> group(o, status, sellerItems)).toList();
    }

    /** A group of one seller's lines of the order in one state, with its timeline and what the customer may do with it. */
    private Map<String, Object> group(Order o, String status, List<Map<String, Object>> items) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("OrderItems", items);
        group.put("Status", statusName(status));
        group.put("StatusCode", status);
        ProductDetails.Seller seller = server.productDetails().sellers.get((int) items.get(0).get("ProductId"));
        group.put("SellerName", seller == null ? "Beymen" : seller.name());
        group.put("SellerCode", seller == null ? "BEYMEN" : seller.code());
        group.put("IsResell", false);
        int step = List.of(STEPS).indexOf(status);
        if (step >= 0) {
            List<Map<String, Object>> timeline = new ArrayList<>();
            for (int i = 0; i < STEPS.length; i++)
                timeline.add(Map.of("Status", i < step ? "Completed" : i == step ? "Active" : "Waiting", "Title", STEP_NAMES[i],
                        "Description", i <= step ? stepDate(o, i) : ""));
            group.put("Timeline", timeline);
            // Lines not yet shipped may be cancelled, delivered ones returned.
            group.put("EasyReturnInfo", Map.of("EasyReturnStatus", step <= 1 ? "AvailableForCancel" : step == 3 ? "AvailableForReturn" : "None"));
        }
        if (status.equals("Shipped") || status.equals("Delivered")) {
            Map<String, Object> cargo = new LinkedHashMap<>();
            cargo.put("TrackingNumber", "YK" + o.id);
            cargo.put("CargoInfo", Map.of("CompanyCode", "YK", "CompanyName", "Yurtiçi Kargo"));
            group.put("ShipmentInfo", cargo);
            group.put("ShipmentTrackingUrl", server.root() + "/" + ShopApiServer.WEB + "cargo/YK" + o.id);
        }
        return group;
    }

    /**
     * The order as the order-complete screen (CheckoutThankYouModel: an item a unit) and the order detail
     * (OrderDetailResponseModel: byLine, a variant's units in one state as one item with their count) read it.
     */
    private Map<String, Object> detail(Order o, boolean byLine) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> cancelled = new ArrayList<>();
        List<Map<String, Object>> returned = new ArrayList<>();
        int count = 0;
        double subTotal = 0;
        for (int i = 0; i < o.lines.size(); i++) {
            Line l = o.lines.get(i);
            String[] state = o.lineState.get(i);
            List<Map<String, Object>> list = state == null ? items : state[0].equals("Returned") ? returned : cancelled;
            Map<String, Object> item = item(o, i), same = null;
            for (Map<String, Object> m : list) if (byLine && m.get("VariantId").equals(item.get("VariantId")) && m.get("IsGift").equals(item.get("IsGift"))) same = m;
            if (same == null) list.add(item);
            else {
                same.put("Quantity", (int) same.get("Quantity") + 1);
                same.put("itemCount", String.valueOf(same.get("Quantity")));
            }
            count += l.quantity();
            subTotal += l.price() * l.quantity();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderID", o.id);
        m.put("OrderCode", o.code);
        m.put("CreateTime", o.createTime);
        m.put("CustomerEmail", o.email);
        m.put("IsGuestOrder", o.customerId == 0);
        m.put("OrderStatusCode", status(o));
        m.put("GroupedOrderItems", groups(o, o.status, items));
        m.put("GroupedCancelledOrderItems", groups(o, "Cancelled", cancelled));
        m.put("GroupedReturnedOrderItems", groups(o, "Returned", returned));
        if (o.cardLastDigits != null || o.paymentMethod != null) {
            // the order detail's keys (CardNo, TotalPrice, Installment) and the order-complete screen's (PaymentInfo)
            Map<String, Object> payment = new LinkedHashMap<>();
            if (o.cardLastDigits != null) payment.put("CardNo", "**** " + o.cardLastDigits);
            payment.put("TotalPrice", o.total);
            payment.put("Installment", o.installments);
            payment.put("PaymentMethodCode", o.paymentMethod);
            if (o.cardLastDigits != null) payment.put("AccountNumber", "****" + o.cardLastDigits);
            payment.put("InstallmentCount", o.installments);
            payment.put("Amount", o.total);
            m.put("PaymentInfoList", List.of(payment));
        }
        m.put("TotalAmount", o.total);
        m.put("ItemsPrice1Total", subTotal);
        m.put("TotalDiscount", subTotal - o.total);
        m.put("CampaignDiscount", o.campaigns.values().stream().mapToDouble(Double::doubleValue).sum());
        m.put("AppliedCampaigns", o.campaigns.entrySet().stream().map(c -> Map.of("CampaignName", c.getKey(), "CampaignDiscountAmount", c.getValue())).toList());
        m.put("ShipmentTotal", 0);
        m.put("TotalItemCount", count);
        m.put("IsPickup", o.pickup);
        m.put("GiftNote", o.giftNote);
        m.put("HasAnyGiftItem", (o.giftNote != null && !o.giftNote.isEmpty()) || !o.giftLines.isEmpty());
        m.put("OrderNote", o.orderNote);
        if (o.shipping != null) {
            m.put("ShippingName", o.shipping.person());
            m.put("ShippingPhone", o.shipping.phone());
            m.put("ShippingCity", o.shipping.city());
            m.put("ShippingDistrict", o.shipping.district());
            m.put("ShippingAddress", o.shipping.text());
        } else if (o.store != null) {
            m.put("ShippingName", o.store.name());
            m.put("ShippingAddress", o.store.address());
        }
        if (o.billing != null) {
            m.put("BillingName", o.billing.person());
            m.put("BillingCity", o.billing.city());
            m.put("BillingDistrict", o.billing.district());
            m.put("BillingAddress", o.billing.text());
        }
        m.put("IsUseShippingInfoAsBillingInfo", o.billing == o.shipping);
        // an order not yet shipped may go to another address (mbOrder/UpdateOrderAddress)
        m.put("IsAddressCanBeChanged", o.shipping != null && List.of(STEPS[0], STEPS[1]).contains(status(o)));
        m.put("OrderStatusDisplayName", statusName(status(o)));
        // a delivered order's invoice (its number and the PDF file under DOCS)
        if (status(o).equals("Delivered"))
            m.put("Invoices", List.of(Map.of("Number", "BYM" + o.id, "FileUrl", server.root() + "/" + ShopApiServer.DOCS + "invoice-" + o.code + ".pdf")));
        return m;
    }

    /** The order's invoice as a PDF file of one page: its number, the order, each line with its price and the total (ASCII, Helvetica). */
    static String invoice(Order o) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 780 Td (" + ProductDetails.ascii("Fatura BYM" + o.id + " - Siparis " + o.code) + ") Tj");
        for (Line l : o.lines) text.append(" 0 -22 Td (").append(ProductDetails.ascii(l.brand() + " " + l.name() + " " + l.size() + "  " + String.format(Locale.ROOT, "%.2f", l.price()))).append(") Tj");
        text.append(" 0 -22 Td (Toplam ").append(String.format(Locale.ROOT, "%.2f", o.total)).append(") Tj ET");
        return ProductDetails.pdf(List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [4 0 R] /Count 1 >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents 5 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"));
    }
}
