/*
 * Stand-in for the shop's checkout services behind its mobile API (mbCheckout, mbLookup pick-up points,
 * mbCart/CheckDeliveryChanges): the customer's delivery addresses (held in the address book, Addresses, whose
 * list the delivery screen reads; a guest's in the session's own book there), the cities and stores that offer pick-up, and the delivery check of the
 * basket the app sends (the lines whose 24-hour cargo changes with the packaging or pick-up chosen); and the
 * payment: the installments a card's bank offers on the basket's total, the
 * agreements' texts, the card checks and the 3-D Secure page of the bank (a page of this server that answers
 * the way the app reads a bank's result: a 3d-payment-success://success?message=ORDERID link, or
 * 3d-payment-success://fail). The bank declines unless a test's own call approves the next payment
 * (approveNext); an approved payment places the order (Orders) and empties the basket. Garanti Pay and YKB World
 * Pay (and World's shopping credit, "credit", paid as World Pay), where the shop offers them (digitalPayments): checkoutv2 hands back the bank app's link, a page of this
 * server standing in for that app, which approves or declines the same way and answers with the shop app's return
 * link (appScheme://gpsuccess?orderId=ID or appScheme://ykb?ordercode=ID, the id empty when declined);
 * garantipaypaymentsuccess/fail and WorldPayPaymentSuccess/Fail close them. MasterPass through Craftgate: Craftgate's
 * token for the customer's wallet under its reference, its 3-D step's return address, and the order under that reference.
 * Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Checkout implements ShopApiServer.Part {

    private final ShopApiServer server;

    Checkout(ShopApiServer server) {
        this.server = server;
    }

    /** A delivery / billing address of a customer. */
    public record Address(int id, String name, String person, String phone, int cityId, String city, int districtId,
                          String district, String text) {}

    /** A city where stores offer pick-up, and a store there. */
    public record City(int id, String name) {}

    public record Store(int id, int cityId, String name, String address, String phone) {}

    public final List<City> cities = new ArrayList<>();
    public final List<Store> stores = new ArrayList<>();
    /** Each CheckDeliveryChanges body the app sent, in order. */
    public final List<Map<String, Object>> deliveryChecks = new ArrayList<>();

    /** A bank (its id and code) the card numbers of a BIN (first six digits) belong to, with the most installments it offers. */
    public record Bank(int id, String code, String name, int maxInstallments) {}

    /** A card payment waiting for its 3-D Secure step. */
    public static final class Pending {
        public final long ref;
        public final Map<String, Object> request;
        public final Customers.Customer customer;
        public final Baskets.Basket basket;
        public final double amount;
        public final String sms;
        /** The addresses of the customer's (or the guest session's) book that the order's addresses are taken from. */
        final List<Map<String, Object>> book;

        Pending(long ref, Map<String, Object> request, Customers.Customer customer, Baskets.Basket basket, double amount,
                List<Map<String, Object>> book) {
            this.ref = ref;
            this.book = book;
            this.request = request;
            this.customer = customer;
            this.basket = basket;
            this.amount = amount;
            this.sms = String.valueOf(100_000 + Math.floorMod(ref * 7919, 900_000));
        }
    }

    public static final String RESULT_SCHEME = "3d-payment-success";
    public final Map<String, Bank> banks = new LinkedHashMap<>();
    public final Map<Long, Pending> pending = new LinkedHashMap<>();
    /** Each payment the bank answered: "card ****1234 x3 installments 1234.00 approved/declined". */
    public final List<String> payments = new ArrayList<>();
    private int approvals;
    /** The digital payment methods the shop offers (mbsetting/payment), e.g. "garanti_pay", "world_pay", "credit"; none by default. */
    public final List<String> digitalPayments = new ArrayList<>();
    /** The shop app's link scheme, as the shop registered it with the banks for their return links. */
    public String appScheme;
    /** Garanti Pay (GPID "GP...") and World Pay (token "WP...") payments waiting for the bank's app, and the orders the approved ones placed. */
    public final Map<String, Pending> wallet = new LinkedHashMap<>();
    /** The MasterPass steps the app logged (LogMasterpassActivity): "Delete 12", "Add 12". */
    public final List<String> masterPassLog = new ArrayList<>();
    private int masterPassOrderCodes;

    /** A MasterPass payment through Craftgate (isCraftgateMasterpassActive): the wallet token and order number Craftgate gave under its reference, the card, and the order it placed. */
    public static final class CraftgatePayment {
        public final String reference, token, orderNo, cardNo;
        public Orders.Order order;

        CraftgatePayment(String reference, String token, String orderNo, String cardNo) {
            this.reference = reference;
            this.token = token;
            this.orderNo = orderNo;
            this.cardNo = cardNo;
        }
    }

    /** Craftgate's MasterPass payments by reference. */
    public final Map<String, CraftgatePayment> craftgate = new LinkedHashMap<>();
    public final Map<String, Orders.Order> walletOrders = new LinkedHashMap<>();

    /** The next card payment is approved (each call approves one; without it the bank declines). */
    public synchronized void approveNext() {
        approvals++;
    }

    /** The one-time code the bank "sent" by SMS for the latest payment waiting for 3-D Secure. */
    public synchronized String lastSms() {
        Pending last = null;
        for (Pending p : pending.values()) last = p;
        return last == null ? null : last.sms;
    }

    /** Puts an address into the customer's address book (Addresses); the first one is the favourite and default. */
    public synchronized Address addAddress(Customers.Customer customer, String name, int cityId, String city,
                                           int districtId, String district, String text) {
        Address a = new Address(0, name, customer.firstName + " " + customer.lastName,
                customer.phone, cityId, city, districtId, district, text);
        return address(server.addresses().hold(customer, address(a, server.addresses().of(customer).isEmpty())));
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN)) return null;
        Customers.Customer customer = server.customers().customerOf(r);
        synchronized (this) {
            switch (r.route()) {
                case "mbcheckout/getcitiesforclickandcollect": {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (City c : cities) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("Id", c.id());
                        m.put("Name", c.name());
                        m.put("IsAvailableForExternalSellers", false);
                        m.put("IsCityActive", stores.stream().anyMatch(s -> s.cityId() == c.id()));
                        list.add(m);
                    }
                    return envelope(true, "", list);
                }
                case "mblookup/getpickuplocationlistbycityid": {
                    int city = Integer.parseInt(r.query().getOrDefault("cityId", "0"));
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Store s : stores) {
                        if (s.cityId() != city) continue;
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("ID", s.id());
                        m.put("Name", s.name());
                        m.put("StoreName", s.name());
                        m.put("Address", s.address());
                        m.put("Phone", s.phone());
                        m.put("CityID", s.cityId());
                        m.put("CityName", cities.stream().filter(c -> c.id() == city).map(City::name).findFirst().orElse(""));
                        m.put("IsCarDeliveryEnabled", false);
                        list.add(m);
                    }
                    return envelope(true, "", list);
                }
                case "mbcart/checkdeliverychanges": {
                    Map<String, Object> body = r.json();
                    deliveryChecks.add(body);
                    return envelope(true, "", deliveryChanges(r, body));
                }
                case "mbsetting/payment": {
                    // The digital payment methods the shop offers, with their contents and settings.
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (String method : digitalPayments) {
                        Map<String, Object> content = new LinkedHashMap<>();
                        content.put("Name", method);
                        content.put("Description", method.equals("garanti_pay") ? "GarantiPay" : method.equals("credit") ? "World Alışveriş Kredisi" : "World");
                        content.put("Title", method.equals("credit") ? "Alışverişinizi World kredisiyle taksitlendirin"
                                : (method.equals("garanti_pay") ? "GarantiPay" : "World") + " ile tek adımda ödeyin");
                        content.put("Paragraphs", List.of("Ödemenizi bankanızın uygulamasında onaylayın."));
                        Map<String, Object> settings = new LinkedHashMap<>();
                        settings.put("IsGarantiPayActive", method.equals("garanti_pay"));
                        settings.put("isWorldPayDigitalPaymentActive", method.equals("world_pay"));
                        // Shopping credit (World's): the app pays it as World Pay, the request marked IsWorldPayShoppingCreditActive.
                        settings.put("isWorldPayShoppingCreditActive", method.equals("credit"));
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("PaymentMethod", method);
                        m.put("Contents", List.of(content));
                        m.put("Settings", settings);
                        list.add(m);
                    }
                    return envelope(true, "", list);
                }
                case "mbcheckout/getpaymentmethodactivity":
                    return envelope(true, "", Map.of("IsBkmExpressActive", true, "IsBkmExpressMobileActive", true, "IsGarantiPayActive", true));
                case "mborder/installmentoptions":
                    return installments(r.query().getOrDefault("cardNo", ""), total(r));
                case "mbcheckout/prepaymentcampaigncontrol": {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("IsDiscountApplied", false);
                    m.put("TotalAmountToBePaid", total(r));
                    // The amount to charge in kuruş digits, as the app hands it on (MasterPass purchase, legacy payment managers).
                    m.put("TotalAmountToBePaidFormatted", String.valueOf(Math.round(total(r) * 100)));
                    return m;
                }
                case "mborder/preinfonotev2":
                case "mborder/salesaggreementv2":
                    return envelope(true, "", agreement(r, customer, r.route().endsWith("preinfonotev2")));
                case "mbcheckout/privacynotice":
                    // The shop's privacy notice (Aydınlatma Metni) for payments: the checkout's and the contactless module's.
                    return envelope(true, "", "<h3>Kişisel Verilerin Korunması Hakkında Aydınlatma Metni</h3>"
                            + "<p>Ödemeniz sırasında verdiğiniz ad, iletişim ve kart bilgileriniz yalnızca siparişinizin ve ödemenizin "
                            + "gerçekleştirilmesi için işlenir ve yasal süreler boyunca saklanır.</p>");
                case "mbcheckout/masterpassconfig": {
                    // The shop's MasterPass settings for this customer: the wallet service (MasterPass) on this server's TLS port.
                    if (customer == null) return new ShopApiServer.Reply(401, envelope(false, "Oturumunuz sona erdi.", null));
                    Map<String, Object> settings = new LinkedHashMap<>();
                    settings.put("MasterPassClientUrl", server.tlsAddress() + "/" + ShopApiServer.MASTERPASS);
                    settings.put("MasterPassClientId", "34700001");
                    settings.put("MasterPassMacroMerchantId", "34700001");
                    settings.put("MasterPassProgramOwnerName", "Shop");
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("Token", server.masterPass().token(customer.phone));
                    info.put("ReferenceNo", String.valueOf(customer.id));
                    info.put("UseMasterPass", true);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("MasterPassInfo", info);
                    m.put("PaymentSettings", settings);
                    return m;
                }
                case "mbcheckout/masterpassgeneratetoken": {
                    // A new MasterPass token for the customer's wallet (its phone number), for the card of this BIN.
                    if (customer == null) return new ShopApiServer.Reply(401, envelope(false, "Oturumunuz sona erdi.", null));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("Token", server.masterPass().token(customer.phone));
                    m.put("ReferenceNo", String.valueOf(customer.id));
                    m.put("UseMasterPass", true);
                    return m;
                }
                case "mbcheckout/logmasterpassactivity":
                    // The shop's log of its customers' MasterPass steps ("Add", "Delete", ...).
                    masterPassLog.add(r.json().get("processType") + " " + String.valueOf(r.json().get("customerId")).replaceAll("\\.0$", ""));
                    return envelope(true, "", null);
                case "mbcheckout/generatemasterpass3dordercode":
                    // The order number a MasterPass payment is made under.
                    return envelope(true, "", "MP" + (700_001 + masterPassOrderCodes++));
                case "mbcheckout/generatemasterpasstokenviacraftgate": {
                    // Craftgate starts a MasterPass payment of the customer's saved card: the token MasterPass issues it for
                    // the customer's wallet (the app's purchase is made with it), its reference and the order number.
                    if (customer == null) return new ShopApiServer.Reply(401, envelope(false, "Oturumunuz sona erdi.", null));
                    String ref = "CG" + (800_001 + craftgate.size());
                    CraftgatePayment p = new CraftgatePayment(ref, server.masterPass().token(customer.phone),
                            "MP" + (700_001 + masterPassOrderCodes++), String.valueOf(r.json().get("cardNo")));
                    craftgate.put(ref, p);
                    return envelope(true, "", Map.of("Token", p.token, "ReferenceId", ref, "OrderNo", p.orderNo));
                }
                case "mbcheckout/initmasterpassthreedsviacraftgate": {
                    // Craftgate's 3-D Secure step of its payment: the address the bank's page (MasterPass's, for the purchase
                    // made with Craftgate's token) returns to when it approves.
                    CraftgatePayment p = craftgate.get(r.query().get("referenceId"));
                    String back = p == null ? null : server.masterPass().successAddress(p.token);
                    if (back == null) return envelope(false, "Craftgate işlemi bulunamadı.", null);
                    return envelope(true, "", Map.of("ReturnUrl", back));
                }
                case "mbcheckout/masterpassgetinstallmentoptions": {
                    // The installments each saved card's bank (by the BIN its masked number shows) offers on the total.
                    List<Map<String, Object>> cards = new ArrayList<>();
                    List<String> numbers = fields(r.body(), "cardNumbers"), names = fields(r.body(), "cardNames");
                    for (int i = 0; i < numbers.size(); i++) {
                        Map<String, Object> card = installments(numbers.get(i).replace('*', '0'), total(r));
                        card.put("MaskedCardNumber", numbers.get(i));
                        card.put("CardName", i < names.size() ? names.get(i) : "");
                        cards.add(card);
                    }
                    return Map.of("Data", cards);
                }
                case "mbcheckout/checkoutv2":
                    return checkout(r, customer);
                case "mbcheckout/garantipaypaymentsuccess": {
                    // The app closes an approved Garanti Pay payment: the order it placed, as the shop confirms it.
                    Map<String, Object> body = r.json();
                    Orders.Order o = walletOrders.get(String.valueOf(body.get("gpid")));
                    if (o == null || !String.valueOf(o.id).equals(String.valueOf(body.get("orderId"))))
                        return envelope(false, "Ödeme onaylanmadı.", null);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("IsSuccess", true);
                    m.put("OrderCode", String.valueOf(o.id));
                    return envelope(true, "", m);
                }
                case "mbcheckout/garantipaypaymentfail":
                    // The app reports a Garanti Pay payment that the bank did not approve: it is dropped.
                    wallet.remove(String.valueOf(r.json().get("gpid")));
                    return envelope(true, "", null);
                case "mbcheckout/worldpaypaymentsuccess": {
                    // The app closes an approved World Pay payment by its order's code.
                    String code = String.valueOf(r.json().get("OrderCode"));
                    Orders.Order o = walletOrders.values().stream().filter(x -> String.valueOf(x.id).equals(code)).findFirst().orElse(null);
                    if (o == null || !"craftgate_world_pay".equals(o.paymentMethod)) return envelope(false, "Ödeme onaylanmadı.", null);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("IsSuccess", true);
                    m.put("OrderCode", String.valueOf(o.id));
                    return envelope(true, "", m);
                }
                case "mbcheckout/worldpaypaymentfail":
                    // The app reports a World Pay payment the bank did not approve (the bank's app already closed it).
                    return envelope(true, "", null);
                default:
                    if (r.route().startsWith("mbcheckout/3ds/")) return page3d(r);
                    if (r.route().startsWith("mbcheckout/garantipay/") || r.route().startsWith("mbcheckout/worldpay/")) return walletApp(r);
                    return null;
            }
        }
    }

    /**
     * The lines whose delivery changes with the choice sent (CheckDeliveryChangesResponse): a line the shop's warehouse
     * ships within 24 hours (its badge) loses that badge when the lines go in one package or are picked up at a store.
     */
    private List<Map<String, Object>> deliveryChanges(ShopApiServer.Request r, Map<String, Object> body) {
        boolean together = Boolean.TRUE.equals(body.get("isSinglePackage")) || Boolean.TRUE.equals(body.get("isPickUp"));
        Baskets.Basket b = server.baskets().basketOf(r);
        List<Map<String, Object>> changed = new ArrayList<>();
        for (Object o : body.get("DeliveryInformation") instanceof List<?> list ? list : List.of()) {
            Map<?, ?> sent = (Map<?, ?>) o;
            Baskets.Line l = b.line((int) Double.parseDouble(String.valueOf(sent.get("variantId"))));
            if (l == null) continue;
            boolean quick = !together && server.baskets().fastStock.getOrDefault(l.variantId, 0) >= l.quantity;
            boolean sentQuick = sent.get("TopDeliveryInformation") instanceof Map<?, ?> badge && "24Kargo".equals(badge.get("BadgeType"));
            if (quick == sentQuick) continue;
            Catalogue.Product p = product(l.productId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("VariantId", l.variantId);
            m.put("DisplayName", p.name());
            m.put("Brand", p.brand());
            m.put("Size", l.size);
            m.put("Color", p.colourName());
            m.put("VariantDisplayName", l.size);
            m.put("SalePrice", p.actualPrice());
            m.put("OriginalPrice", p.price());
            m.put("Quantity", l.quantity);
            m.put("SecondPrice", 0.0);
            m.put("ResizedImage", server.imageBase() + p.code() + ".png");
            if (quick) m.put("TopDeliveryInformation", Baskets.QUICK);
            m.put("IsFast", false);
            changed.add(m);
        }
        return changed;
    }

    /** The order a checkout placed, as OrderCompletedModel gives it (the app opens its page by OrderMain's first item's order id). */
    private static Map<String, Object> order(Orders.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsSuccess", true);
        m.put("OrderCode", String.valueOf(o.id));
        m.put("OrderMain", Map.of("OrderItemList", List.of(Map.of("OrderID", String.valueOf(o.id)))));
        return m;
    }

    /** Each value of a form field sent once per list element (cardNumbers=a&cardNumbers=b). */
    private static List<String> fields(String body, String name) {
        List<String> values = new ArrayList<>();
        if (body == null) return values;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8).equals(name))
                values.add(java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return values;
    }

    /** The basket's total to pay as its summary computes it. */
    private double total(ShopApiServer.Request r) {
        Baskets baskets = server.baskets();
        for (Map<String, Object> row : baskets.summary(baskets.basketOf(r))) {
            if ("TotalAmountToBePaid".equals(row.get("Type"))) return ((Number) ((Map<?, ?>) row.get("Value")).get("Raw")).doubleValue();
        }
        return 0;
    }

    /** The installments (CreditCardModel) the bank of this card's BIN offers on the amount: none for an unknown BIN. */
    private Map<String, Object> installments(String cardNo, double amount) {
        String digits = cardNo.replaceAll("[^0-9]", "");
        Bank bank = digits.length() >= 6 ? banks.get(digits.substring(0, 6)) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", bank != null);
        m.put("TotalAmountToBePaid", amount);
        if (bank == null) {
            m.put("InstallmentMessage", "Bu kart için taksit seçeneği bulunmamaktadır.");
            return m;
        }
        m.put("Bin", digits.substring(0, 6));
        m.put("BankCode", bank.code());
        m.put("CardName", bank.name());
        List<Map<String, Object>> options = new ArrayList<>();
        for (int n = 1; n <= bank.maxInstallments(); n++) {
            double withInterest = n <= 3 ? amount : amount * (1 + 0.02 * (n - 3));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("ID", n);
            o.put("BankID", bank.id());
            o.put("InstallmentCount", n);
            o.put("InstallmentAmount", Math.round(withInterest / n * 100) / 100.0);
            o.put("InstallmentDescription", n == 1 ? "Tek Çekim" : n + " Taksit");
            o.put("DisplayText", n == 1 ? "Tek Çekim" : n + " Taksit");
            o.put("IsVisible", true);
            options.add(o);
        }
        m.put("InstallmentOptions", options);
        return m;
    }

    /** The pre-information note or the sales agreement, filled in with the customer, the addresses and the basket. */
    private String agreement(ShopApiServer.Request r, Customers.Customer customer, boolean preInfo) {
        Map<String, Object> body = r.json();
        StringBuilder html = new StringBuilder("<html><body><h3>").append(preInfo ? "Ön Bilgilendirme Formu" : "Mesafeli Satış Sözleşmesi").append("</h3>");
        if (customer != null) html.append("<p>Alıcı: ").append(customer.firstName).append(' ').append(customer.lastName).append("</p>");
        Address shipping = find(server.addresses().of(r), body.get("ShippingAddressId"));
        if (shipping != null) html.append("<p>Teslimat adresi: ").append(shipping.text()).append(", ").append(shipping.district()).append('/').append(shipping.city()).append("</p>");
        Baskets.Basket b = server.baskets().basketOf(r);
        for (Baskets.Line l : b.lines) {
            Catalogue.Product p = product(l.productId);
            if (p != null) html.append("<p>").append(p.brand()).append(' ').append(p.name()).append(" x").append(l.quantity).append("</p>");
        }
        html.append("<p>Toplam: ").append(Catalogue.priceText(total(r))).append("</p></body></html>");
        return html.toString();
    }

    static Address find(List<Map<String, Object>> book, Object id) {
        if (id == null) return null;
        String text = String.valueOf(id).replaceAll("\\.0$", "");
        for (Map<String, Object> a : book) if (text.equals(a.get("ID"))) return address(a);
        return null;
    }

    /** mbCheckout/checkoutv2 with a card: the card is checked, then the bank's 3-D Secure page is handed back. */
    private Object checkout(ShopApiServer.Request r, Customers.Customer customer) {
        Map<String, Object> body = r.json();
        Baskets.Basket b = server.baskets().basketOf(r);
        // The customer's address book, or a guest's (the session's own).
        List<Map<String, Object>> book = server.addresses().of(r);
        if (b.lines.isEmpty()) return envelope(false, "Sepetinizde ürün bulunmamaktadır.", null);
        Map<?, ?> info = (Map<?, ?>) body.get("OrderInfo");
        if (info == null) return envelope(false, "Sipariş bilgileri eksik.", null);
        boolean pickup = Boolean.TRUE.equals(info.get("Pickup"));
        if (!pickup && find(book, info.get("ShippingAddressID")) == null) return envelope(false, "Lütfen teslimat adresi seçiniz.", null);
        if ("garanti_pay".equals(info.get("PaymentMethodCode")) && digitalPayments.contains("garanti_pay")) {
            long ref = 900_001 + pending.size() + payments.size() + wallet.size();
            Pending p = new Pending(ref, body, customer, b, total(r), book);
            wallet.put("GP" + ref, p);
            Map<String, Object> gp = new LinkedHashMap<>();
            gp.put("GPID", "GP" + ref);
            gp.put("GarantiPayType", "GarantiPay");
            gp.put("AppLinks", List.of(Map.of("AndroidDeepLink", server.apiAddress() + "mbCheckout/garantipay/GP" + ref)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("IsSuccess", true);
            m.put("GarantiPayResult", gp);
            return envelope(true, "", m);
        }
        if ("craftgate_world_pay".equals(info.get("PaymentMethodCode"))
                && digitalPayments.contains(Boolean.TRUE.equals(body.get("IsWorldPayShoppingCreditActive")) ? "credit" : "world_pay")) {
            long ref = 900_001 + pending.size() + payments.size() + wallet.size();
            wallet.put("WP" + ref, new Pending(ref, body, customer, b, total(r), book));
            Map<String, Object> wp = new LinkedHashMap<>();
            wp.put("token", "WP" + ref);
            wp.put("worldmobilDeeplink", server.apiAddress() + "mbCheckout/worldpay/WP" + ref);
            wp.put("mobilsubeDeeplink", server.apiAddress() + "mbCheckout/worldpay/WP" + ref);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("IsSuccess", true);
            m.put("WorldPayResult", wp);
            return envelope(true, "", m);
        }
        if ("masterpass".equals(body.get("PaymentMethodCode")) && body.get("MasterPassInfo") instanceof Map<?, ?> mp) {
            // A saved card of the customer's MasterPass wallet: the shop charges it through MasterPass with the token it
            // was issued; the order is placed when the bank approves.
            int count = mp.get("InstallmentCount") instanceof Number n ? n.intValue() : 1;
            // Through Craftgate: the token Craftgate gave under that reference.
            CraftgatePayment cg = craftgate.get(String.valueOf(mp.get("ReferenceNo")));
            if (cg != null && !cg.token.equals(mp.get("Token"))) return envelope(false, "Craftgate işlemi bulunamadı.", null);
            // A purchase the bank approved on MasterPass's 3-D Secure page is taken once, by the token it was made with
            // (MasterPass's, or Craftgate's in MasterPassInfo when it went through Craftgate).
            boolean approved3d = body.get("Masterpass3dValues") instanceof Map<?, ?> values
                    && server.masterPass().approvedPurchases.values().removeIf(step -> String.valueOf(values.get("token")).equals(step.request.get("token"))
                            || cg != null && cg.token.equals(step.request.get("token")));
            String declined = approved3d ? null : server.masterPass().charge(String.valueOf(mp.get("TransactionToken")), String.valueOf(mp.get("CardAliasName")), count, total(r));
            if (declined != null) return envelope(false, declined, null);
            Orders.Order o = placeOrder(new Pending(0, body, customer, b, total(r), book), count, String.valueOf(mp.get("MaskedCardNumber")));
            if (cg != null) {
                // The shop records a payment through Craftgate under Craftgate's method.
                o.paymentMethod = "craftgate_masterpass";
                cg.order = o;
            }
            return envelope(true, "", order(o));
        }
        Map<?, ?> card = (Map<?, ?>) body.get("CreditCard");
        if (!"credit_card".equals(body.get("PaymentMethodCode")) || card == null)
            return envelope(false, "Bu ödeme yöntemi şu an kullanılamıyor.", null);
        String number = String.valueOf(card.get("CardNo")).replaceAll("[^0-9]", "");
        if (!luhn(number)) return envelope(false, "Kart numarası geçersiz.", null);
        int month = card.get("ExpMonth") instanceof Number n ? n.intValue() : 0;
        int year = card.get("ExpYear") instanceof Number n ? n.intValue() : 0;
        if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(java.time.YearMonth.now()))
            return envelope(false, "Kartın son kullanma tarihi geçersiz.", null);
        if (!String.valueOf(card.get("SecureCode")).matches("[0-9]{3,4}")) return envelope(false, "Güvenlik kodu geçersiz.", null);
        long ref = 900_001 + pending.size() + payments.size();
        Pending p = new Pending(ref, body, customer, b, total(r), book);
        pending.put(ref, p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsSuccess", true);
        m.put("Is3DPayment", true);
        m.put("HtmlContentFor3D", "<html><body><h3>3-D Secure</h3><p>" + Catalogue.priceText(p.amount) + "</p><p>**** "
                + number.substring(number.length() - 4) + "</p><form method=\"post\" action=\"" + server.apiAddress() + "mbCheckout/3ds/" + ref
                + "\"><input name=\"otp\"/><button type=\"submit\">Onayla</button></form></body></html>");
        m.put("Amount", p.amount);
        return envelope(true, "", m);
    }

    /** The bank's 3-D Secure page answer: the code checked, the payment approved or declined, the result link. */
    private Object page3d(ShopApiServer.Request r) {
        Pending p = pending.get(Long.parseLong(r.route().substring("mbcheckout/3ds/".length())));
        if (p == null) return new ShopApiServer.Reply(404, "<html><body>Oturum bulunamadı</body></html>");
        String result;
        if (!p.sms.equals(String.valueOf(r.form().get("otp")))) {
            result = RESULT_SCHEME + "://fail?message=Do%C4%9Frulama+kodu+hatal%C4%B1";
        } else {
            pending.remove(p.ref);
            Map<?, ?> card = (Map<?, ?>) p.request.get("CreditCard");
            String number = String.valueOf(card.get("CardNo")).replaceAll("[^0-9]", "");
            int count = card.get("InstallmentCount") instanceof Number n ? n.intValue() : 1;
            boolean approved = approvals > 0;
            if (approved) approvals--;
            payments.add("card ****" + number.substring(number.length() - 4) + " x" + count + " " + Catalogue.priceText(p.amount) + (approved ? " approved" : " declined"));
            if (!approved) {
                result = RESULT_SCHEME + "://fail?message=%C3%96deme+bankan%C4%B1z+taraf%C4%B1ndan+onaylanmad%C4%B1";
            } else {
                Orders.Order o = placeOrder(p, count, number);
                result = RESULT_SCHEME + "://success?message=" + o.id;
            }
        }
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + result + "\"></head><body></body></html>";
    }

    /** The bank app's part (Garanti, World): the customer confirms there; the bank approves or declines; the shop app's return link. */
    private Object walletApp(ShopApiServer.Request r) {
        String gpid = r.route().substring(r.route().lastIndexOf('/') + 1).toUpperCase(java.util.Locale.ROOT);
        boolean garantiPay = gpid.startsWith("GP");
        Pending p = wallet.remove(gpid);
        if (p == null) return new ShopApiServer.Reply(404, "<html><body>Ödeme bulunamadı</body></html>");
        boolean approved = approvals > 0;
        if (approved) approvals--;
        payments.add((garantiPay ? "garanti_pay " : Boolean.TRUE.equals(p.request.get("IsWorldPayShoppingCreditActive")) ? "world_pay_credit " : "world_pay ") + gpid + " " + Catalogue.priceText(p.amount) + (approved ? " approved" : " declined"));
        String orderId = "";
        if (approved) {
            Orders.Order o = placeOrder(p, 1, null);
            walletOrders.put(gpid, o);
            orderId = String.valueOf(o.id);
        }
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + appScheme + (garantiPay ? "://gpsuccess?orderId=" : "://ykb?ordercode=") + orderId + "\"></head><body></body></html>";
    }

    private Orders.Order placeOrder(Pending p, int installments, String number) {
        Map<?, ?> info = (Map<?, ?>) p.request.get("OrderInfo");
        Orders.Order o = server.orders().place(p.customer == null ? 0 : p.customer.id);
        o.email = p.customer == null ? null : p.customer.email;
        for (Baskets.Line l : p.basket.lines) {
            Catalogue.Product product = product(l.productId);
            // A line marked as a gift in the basket: each of its pieces packed as a gift.
            for (int i = 0; l.gift && i < l.quantity; i++) o.giftLines.add(o.lines.size() + i);
            o.lines.addAll(Orders.units(new Orders.Line(l.productId, l.variantId, product.brand(), product.name(), l.size, l.quantity, product.actualPrice())));
        }
        o.total = p.amount;
        server.baskets().campaigns(p.basket).forEach((c, d) -> o.campaigns.put(c.title(), d));
        o.paymentMethod = String.valueOf(info.get("PaymentMethodCode"));
        o.installments = installments;
        o.cardLastDigits = number == null ? null : number.substring(number.length() - 4);
        o.pickup = Boolean.TRUE.equals(info.get("Pickup"));
        o.shipping = find(p.book, info.get("ShippingAddressID"));
        o.billing = Boolean.TRUE.equals(info.get("UseShippingInfoAsBillingInfo")) ? o.shipping : find(p.book, info.get("BillingAddressID"));
        if (o.pickup && info.get("PickupLocationID") instanceof Number id)
            o.store = stores.stream().filter(s -> s.id() == id.intValue()).findFirst().orElse(null);
        o.giftNote = info.get("GiftNote") == null ? null : String.valueOf(info.get("GiftNote"));
        o.orderNote = info.get("OrderNote") == null ? null : String.valueOf(info.get("OrderNote"));
        p.basket.lines.clear();
        return o;
    }

    private Catalogue.Product product(int id) {
        for (Catalogue.Product p : server.catalogue().products) if (p.id() == id) return p;
        return null;
    }

    private static boolean luhn(String number) {
        if (number.length() < 12) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** An address of the book as the checkout reads it. */
    private static Address address(Map<String, Object> m) {
        return new Address(Integer.parseInt(String.valueOf(m.get("ID"))), (String) m.get("AddressDescription"), (String) m.get("Name"),
                (String) m.get("Phone"), Integer.parseInt(String.valueOf(m.get("CityID"))), (String) m.get("CityName"),
                Integer.parseInt(String.valueOf(m.get("DistrictID"))), (String) m.get("DistrictName"), (String) m.get("AddressText"));
    }

    private static Map<String, Object> address(Address a, boolean first) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", String.valueOf(a.id()));
        m.put("Name", a.person());
        m.put("AddressDescription", a.name());
        m.put("Phone", a.phone());
        m.put("AddressText", a.text());
        m.put("CountryID", "1");
        m.put("CountryName", "Türkiye");
        m.put("CityID", String.valueOf(a.cityId()));
        m.put("CityName", a.city());
        m.put("DistrictID", String.valueOf(a.districtId()));
        m.put("DistrictName", a.district());
        m.put("IsFavorite", first);
        m.put("DefaultBillingAddress", first);
        m.put("DefaultDeliveryAddress", first);
        m.put("IsDefaultShippingAddress", first);
        m.put("IsBillingDefault", first);
        m.put("IsCityActive", true);
        m.put("AddressType", "1");
        return m;
    }
}
