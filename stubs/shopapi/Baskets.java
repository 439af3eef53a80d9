/*
 * Stand-in for the shop's basket services behind its mobile API (mbOrder cart calls, AddMultipleToCart too, mbCart, mbCoupon,
 * mbGiftCard, mbIMFCard, mbIMF by phone): a basket per signed-in customer, else per session (the app's session_id header), holding lines of the
 * catalogue's products, the coupon applied and the gift / IMF card amounts used, a variant's stock and order limit; every total is computed
 * from those; each line's seller, gift wrap and 24-hour cargo as a test sets them. It also holds the coupon codes and the cards a test puts in, and checks what the app sends
 * against them, answering a wrong code as a server would. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Baskets implements ShopApiServer.Part {

    private final ShopApiServer server;

    Baskets(ShopApiServer server) {
        this.server = server;
    }

    /** A line of a basket: a variant (size) of a catalogue product and its quantity. */
    public static final class Line {
        public final int productId;
        public final int variantId;
        public final String size;
        public int quantity;
        public boolean gift;

        public Line(int productId, int variantId, String size, int quantity) {
            this.productId = productId;
            this.variantId = variantId;
            this.size = size;
            this.quantity = quantity;
        }
    }

    /** A coupon code the shop knows: a fixed discount on a basket of at least minimum; expired ones are refused. */
    public record Coupon(String code, String description, double discount, double minimum, String validityEnd, boolean expired) {}

    /** A gift card (or IMF rebate card) the shop knows, with its PIN and the balance left on it. */
    public static final class Card {
        public final String number;
        public final String pin;
        public double balance;
        /** The phone of the customer an İade Kartı belongs to (mbIMF sends its code there), or null. */
        public String phone;

        public Card(String number, String pin, double balance) {
            this.number = number;
            this.pin = pin;
            this.balance = balance;
        }
    }

    /** A basket: its lines, the coupon applied, the cards checked and the amounts used from them. */
    public static final class Basket {
        public final List<Line> lines = new ArrayList<>();
        /** Products once in this basket and taken out again (the cart history), latest first. */
        public final List<Line> history = new ArrayList<>();
        /** The customer's coupons (mbCoupon/get): codes added to this basket's owner, the latest first. */
        public final List<String> coupons = new ArrayList<>();
        public String couponCode;
        public Card giftCard;
        public double giftCardAmount;
        public Card imfCard;
        public double imfCardAmount;
        /** The One Card points (in TL) used on this basket (OneCard). */
        public double oneCardAmount;
        /** The Hopi account and campaign linked to this basket (Hopi), or null. */
        public Hopi.Link hopi;

        public Basket add(int productId, int variantId, String size, int quantity) {
            for (Line l : lines) {
                if (l.variantId == variantId) {
                    l.quantity += quantity;
                    return this;
                }
            }
            lines.add(new Line(productId, variantId, size, quantity));
            history.removeIf(h -> h.variantId == variantId);
            return this;
        }

        public Line line(int variantId) {
            for (Line l : lines) if (l.variantId == variantId) return l;
            return null;
        }

        public int count() {
            return lines.stream().mapToInt(l -> l.quantity).sum();
        }
    }

    public final Map<String, Coupon> couponCodes = new LinkedHashMap<>();
    public final Map<String, Card> giftCards = new LinkedHashMap<>();
    public final Map<String, Card> imfCards = new LinkedHashMap<>();
    /** The products the shop gift-wraps (a line's IsGiftWrapAvailable, its "Hediye paketi olsun"): none unless a test adds them. */
    public final Set<Integer> giftWrap = new HashSet<>();
    /** Whether the shop takes a shipping note with an order (the cart's IsShowShippingNoteActive, "Kargo Notu"): off unless a test sets it. */
    public boolean shippingNote;
    /** The pieces of a variant the shop's own warehouse ships within 24 hours (a line's TwentyFourHoursCargoInformation): none unless a test sets them. */
    public final Map<Integer, Integer> fastStock = new LinkedHashMap<>();
    /** The İade Kartı a session asked a code for by phone (mbIMF/sendotpmessage), by the session's basket. */
    private final Map<Basket, Card> imfByPhone = new LinkedHashMap<>();
    private final Map<String, Basket> baskets = new LinkedHashMap<>();
    /** The basket a test prepares before the app has called: the first session that asks takes it. */
    private Basket prepared;

    /** The basket the app's session uses (the one prepared for it when it has not called yet). */
    public synchronized Basket basket() {
        if (baskets.size() == 1) return baskets.values().iterator().next();
        if (prepared == null) prepared = new Basket();
        return prepared;
    }

    /** A customer's own basket (made empty when the customer has none yet), e.g. for a test to fill before the customer signs in. */
    public synchronized Basket basketOf(Customers.Customer customer) {
        return baskets.computeIfAbsent("customer:" + customer.id, k -> new Basket());
    }

    /** The basket of a request: the signed-in customer's, else the session's. */
    synchronized Basket basketOf(ShopApiServer.Request request) {
        String session = ShopApiServer.first(request.header("session_id"), "");
        Customers.Customer customer = server.customers().customerOf(request);
        String key = customer == null ? session : "customer:" + customer.id;
        // A customer signing in takes the session's guest basket along when it has none of its own yet.
        if (customer != null && !baskets.containsKey(key) && baskets.containsKey(session)) baskets.put(key, baskets.remove(session));
        Basket b = baskets.get(key);
        if (b == null) {
            b = prepared != null ? prepared : new Basket();
            prepared = null;
            baskets.put(key, b);
        }
        return b;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN)) return null;
        String route = r.route();
        if (!route.startsWith("mborder/") && !route.startsWith("mbcart/") && !route.startsWith("mbcoupon/")
                && !route.startsWith("mbgiftcard/") && !route.startsWith("mbimfcard/") && !route.startsWith("mbimf/")) return null;
        synchronized (this) {
            Basket b = basketOf(r);
            Map<String, Object> body = r.json();
            switch (route) {
                case "mborder/addtocard": {
                    Catalogue.Product p = product(Integer.parseInt(r.query().getOrDefault("productId", "0")));
                    int quantity = Integer.parseInt(r.query().getOrDefault("quantity", "1"));
                    if (p == null || quantity < 1) return envelope(false, "Ürün bulunamadı.", null);
                    int variant = Integer.parseInt(r.query().get("variantID"));
                    b.add(p.id(), variant, size(variant), quantity);
                    // A product put in the basket leaves the customer's favourites (the app's favourites take its card off).
                    Customers.Customer customer = server.customers().customerOf(r);
                    if (customer != null) server.favourites().of(customer.id).removeIf(f -> f.productId() == p.id());
                    return envelope(true, "Ürün sepetinize eklendi.", cartGuid(b));
                }
                case "mborder/updatecard": {
                    Line l = b.line(Integer.parseInt(r.query().getOrDefault("variantID", "0")));
                    if (l == null) return envelope(false, "Ürün sepetinizde bulunamadı.", null);
                    int quantity = Integer.parseInt(r.query().getOrDefault("quantity", "0"));
                    if (quantity < 1) return envelope(false, "Geçersiz adet.", null);
                    if (quantity > limit(l.variantId)) return envelope(false, "Bu üründen en fazla " + limit(l.variantId) + " adet alabilirsiniz.", null);
                    l.quantity = quantity;
                    if (r.query().containsKey("isgift")) l.gift = Boolean.parseBoolean(r.query().get("isgift"));
                    return envelope(true, "", cartGuid(b));
                }
                case "mborder/removefromcard": {
                    Line l = b.line(Integer.parseInt(r.query().getOrDefault("variantID", "0")));
                    if (l == null) return envelope(false, "Ürün sepetinizde bulunamadı.", null);
                    b.lines.remove(l);
                    b.history.add(0, l);
                    return envelope(true, "", cartGuid(b));
                }
                case "mborder/addmultipletocart": {
                    // a shared list's products (CartShares), each in the size chosen for it
                    int added = 0;
                    Object items = body.get("items");
                    for (Object o : items instanceof List<?> list ? list : List.of()) {
                        Map<?, ?> item = (Map<?, ?>) o;
                        Catalogue.Product p = product(intOf(String.valueOf(item.get("productId")), 0));
                        ProductDetails.Variant v = server.productDetails().variant(intOf(String.valueOf(item.get("variantId")), 0));
                        if (p == null || v == null || v.stock() == 0) continue;
                        b.add(p.id(), v.id(), v.size(), 1);
                        added++;
                    }
                    if (added == 0) return envelope(false, "Sepete eklenebilecek ürün bulunamadı.", null);
                    return envelope(true, added + " ürün sepetinize eklendi.", cartGuid(b));
                }
                case "mborder/viewcartv2":
                    return envelope(true, "", cart(b));
                case "mbcart/summary":
                    return envelope(true, "", summary(b));
                case "mbcart/updatecartitems":
                    b.lines.removeIf(l -> product(l.productId) == null);
                    return envelope(true, "", null);
                case "mbcart/updatecampaignusagepreference":
                    return envelope(true, "", null);
                case "mbcart/getcarthistory":
                    return envelope(true, "", history(b, intOf(r.query().get("offset"), 0), intOf(r.query().get("limit"), 20)));
                case "mbcart/deletecarthistory": {
                    int variant = intOf(String.valueOf(body.get("variantId")), 0);
                    b.history.removeIf(h -> h.variantId == variant);
                    return envelope(true, "", null);
                }
                case "mbcart/applycouponcode": {
                    Coupon c = couponCodes.get(String.valueOf(body.get("couponCode")).trim().toUpperCase(java.util.Locale.ROOT));
                    if (c == null) return envelope(false, "Girdiğiniz kupon kodu geçersizdir.", null);
                    if (c.expired()) return envelope(false, "Girdiğiniz kupon kodunun kullanım süresi dolmuştur.", null);
                    if (payable(b) < c.minimum()) return envelope(false, "Bu kupon " + Catalogue.priceText(c.minimum()) + " ve üzeri alışverişlerde geçerlidir.", null);
                    b.couponCode = c.code();
                    return envelope(true, "Kupon kodunuz uygulandı.", Map.of());
                }
                case "mbcart/removecouponcode":
                    if (b.couponCode == null) return envelope(false, "Sepetinizde uygulanmış kupon bulunmamaktadır.", null);
                    b.couponCode = null;
                    return envelope(true, "", Map.of());
                case "mbcoupon/get": {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (String code : b.coupons) list.add(coupon(b, couponCodes.get(code)));
                    return envelope(true, "", list);
                }
                case "mbcoupon/add": {
                    Object sent = body.containsKey("Code") ? body.get("Code") : body.get("code");
                    Coupon c = sent == null ? null : couponCodes.get(String.valueOf(sent).trim().toUpperCase(java.util.Locale.ROOT));
                    if (c == null) return envelope(false, "Girdiğiniz kupon kodu geçersizdir.", null);
                    if (c.expired()) return envelope(false, "Girdiğiniz kupon kodunun kullanım süresi dolmuştur.", null);
                    if (b.coupons.contains(c.code())) return envelope(false, "Bu kupon hesabınızda zaten tanımlı.", null);
                    b.coupons.add(0, c.code());
                    return envelope(true, "Kupon hesabınıza eklendi.", coupon(b, c));
                }
                case "mbgiftcard/getgiftcardbalance":
                case "mbimfcard/getimfcardbalance": {
                    boolean gift = route.startsWith("mbgiftcard");
                    String number = String.valueOf(body.get(gift ? "GiftCardNo" : "LoyaltyCardNo")).replace(" ", "");
                    String pin = String.valueOf(body.get(gift ? "GiftPin" : "LoyaltyCardPin"));
                    Card card = (gift ? giftCards : imfCards).get(number);
                    Map<String, Object> result = cardVisibility(b);
                    if (card == null || !card.pin.equals(pin)) {
                        result.put("Error", "Kart numarası veya şifre hatalı.");
                        if (gift) result.put("IsSucceed", false);
                        return envelope(false, "Kart numarası veya şifre hatalı.", result);
                    }
                    if (gift) b.giftCard = card; else b.imfCard = card;
                    result.put("Balance", card.balance);
                    if (gift) {
                        result.put("IsSucceed", true);
                        result.put("GiftCardInfoText", "Kartınızın bakiyesi " + Catalogue.priceText(card.balance));
                    } else {
                        result.put("IMFCardNo", card.number);
                        result.put("IMFCardInfoText", "Kartınızın bakiyesi " + Catalogue.priceText(card.balance));
                    }
                    return envelope(true, "", result);
                }
                case "mbgiftcard/usegiftcard":
                case "mbimfcard/useimfcard": {
                    boolean gift = route.startsWith("mbgiftcard");
                    Card card = gift ? b.giftCard : b.imfCard;
                    if (card == null) return envelope(false, "Önce kart bakiyenizi sorgulayın.", null);
                    double asked = body.get("amount") instanceof Number n ? n.doubleValue() : 0;
                    if (gift) b.giftCardAmount = 0; else b.imfCardAmount = 0;
                    double amount = Math.min(Math.min(asked, card.balance), payable(b));
                    if (amount <= 0) return envelope(false, "Geçersiz tutar.", null);
                    if (gift) b.giftCardAmount = amount; else b.imfCardAmount = amount;
                    Map<String, Object> result = cardVisibility(b);
                    if (gift) {
                        result.put("IsSucceed", true);
                        result.put("GiftCardAmount", amount);
                    } else {
                        result.put("IMFCardAmount", amount);
                        result.put("IMFCardInfoText", Catalogue.priceText(amount) + " kartınızdan kullanılacak.");
                    }
                    return envelope(true, "", result);
                }
                case "mbimf/sendotpmessage": {
                    // İade Kartı by phone: a 4-digit code to the phone the card belongs to
                    String phone = String.valueOf(r.query().get("phoneNumber"));
                    Card card = imfCards.values().stream().filter(c -> phone.equals(c.phone)).findFirst().orElse(null);
                    if (card == null) return envelope(false, "Bu telefon numarasına tanımlı bir İade Kartı bulunamadı.", null);
                    imfByPhone.put(b, card);
                    server.customers().sendCode(phone, 4);
                    return envelope(true, "Doğrulama kodu telefonunuza gönderildi.", Map.of("durationInSeconds", "180"));
                }
                case "mbimf/getcardinfo": {
                    Card card = imfByPhone.get(b);
                    if (card == null || !String.valueOf(r.query().get("code")).equals(server.customers().lastCode(card.phone))) {
                        return envelope(false, "Doğrulama kodu hatalı.", null);
                    }
                    Map<String, Object> result = cardVisibility(b);
                    if (Boolean.parseBoolean(r.query().get("IsCartPage"))) {
                        // the basket's form: the card becomes the basket's İade Kartı, as its balance check does
                        b.imfCard = card;
                        result.put("Balance", card.balance);
                        result.put("IMFCardNo", card.number);
                        result.put("IMFCardInfoText", "Kartınızın bakiyesi " + Catalogue.priceText(card.balance));
                    } else {
                        // the account page's card: its number, security code, the store's QR code and its points
                        result.put("BASARILI", true);
                        result.put("KART_ID", card.number);
                        result.put("CCV", card.pin);
                        result.put("QRKOD", card.number + r.query().get("code"));
                        result.put("TOPLAMPUAN", card.balance);
                    }
                    return envelope(true, "", result);
                }
                case "mbgiftcard/removegiftcard":
                    b.giftCard = null;
                    b.giftCardAmount = 0;
                    return envelope(true, "", null);
                case "mbimfcard/removeimfcard":
                    b.imfCard = null;
                    b.imfCardAmount = 0;
                    return envelope(true, "", null);
                case "mbgiftcard/checkgiftcard": {
                    Map<String, Object> result = cardVisibility(b);
                    result.put("IsGiftCardValid", b.giftCard != null && b.giftCardAmount > 0);
                    result.put("GiftCardPaymentStageText", paymentStageText("Hediye"));
                    if (b.giftCard != null && b.giftCardAmount > 0) {
                        result.put("GİftCardNo", b.giftCard.number);
                        result.put("GiftCardAmount", b.giftCardAmount);
                        result.put("GiftCardBalance", b.giftCard.balance);
                        result.put("GiftCardInfoText", Catalogue.priceText(b.giftCardAmount) + " hediye kartınızdan kullanılacak.");
                    }
                    return envelope(true, "", result);
                }
                case "mbimfcard/checkimfcard": {
                    Map<String, Object> result = cardVisibility(b);
                    result.put("IsIMFCardValid", b.imfCard != null && b.imfCardAmount > 0);
                    result.put("IMFCardPaymentStageText", paymentStageText("İade"));
                    if (b.imfCard != null && b.imfCardAmount > 0) {
                        result.put("IMFCardNo", b.imfCard.number);
                        result.put("IMFCardAmount", b.imfCardAmount);
                        result.put("IMFCardBalance", b.imfCard.balance);
                        result.put("IMFCardInfoText", Catalogue.priceText(b.imfCardAmount) + " kartınızdan kullanılacak.");
                    }
                    return envelope(true, "", result);
                }
                default:
                    return null;
            }
        }
    }

    /** The size shown for a variant id and a variant's stock where a test sets them (else ProductDetails' size and stock). */
    public final Map<Integer, String> sizes = new LinkedHashMap<>();
    public final Map<Integer, Integer> stock = new LinkedHashMap<>();

    String size(int variantId) {
        ProductDetails.Variant variant = server.productDetails().variant(variantId);
        return sizes.getOrDefault(variantId, variant == null ? null : variant.size());
    }

    int stock(int variantId) {
        ProductDetails.Variant variant = server.productDetails().variant(variantId);
        return stock.getOrDefault(variantId, variant == null ? 10 : variant.stock());
    }

    /** The installments a variant's basket line may be paid in where a test sets them (else 1). */
    public final Map<Integer, Integer> installments = new LinkedHashMap<>();

    /** The most of a variant one order may hold (its stock where a test has set no limit). */
    public final Map<Integer, Integer> limits = new LinkedHashMap<>();

    int limit(int variantId) {
        return Math.min(limits.getOrDefault(variantId, stock(variantId)), stock(variantId));
    }

    private Catalogue.Product product(int id) {
        for (Catalogue.Product p : server.catalogue().products) if (p.id() == id) return p;
        return null;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return s == null ? otherwise : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, Object> cartGuid(Basket b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CartGuid", "cart-" + Integer.toHexString(System.identityHashCode(b)));
        return m;
    }

    /** The card form's info text: how the amount used from a card (Hediye, İade) is paid. */
    private static String paymentStageText(String card) {
        return card + " kartınızdan kullandığınız tutar, ödeme adımından önce sepetinizdeki ödenecek tutardan düşülür; kalanını ödeme adımında ödersiniz.";
    }

    private static Map<String, Object> cardVisibility(Basket b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsGiftCardVisible", true);
        m.put("IsIMFCardVisible", true);
        m.put("IsOneCardVisible", false);
        return m;
    }

    private double subTotal(Basket b) {
        double s = 0;
        for (Line l : b.lines) s += product(l.productId).price() * l.quantity;
        return s;
    }

    /** The products' own reductions (list price to sale price). */
    private double reductions(Basket b) {
        double s = 0;
        for (Line l : b.lines) s += (product(l.productId).price() - product(l.productId).actualPrice()) * l.quantity;
        return s;
    }

    /** What each campaign the product details show takes off the lines it covers. */
    Map<ProductDetails.Campaign, Double> campaigns(Basket b) {
        Map<ProductDetails.Campaign, Double> m = new LinkedHashMap<>();
        for (Line l : b.lines) {
            Catalogue.Product p = product(l.productId);
            ProductDetails.Campaign c = server.productDetails().basketCampaign(p);
            if (c != null) m.merge(c, (p.actualPrice() - c.promoted(p.actualPrice())) * l.quantity, Double::sum);
        }
        return m;
    }

    /** The products' reductions and the campaigns'. */
    private double campaignDiscount(Basket b) {
        double s = reductions(b);
        for (double d : campaigns(b).values()) s += d;
        return s;
    }

    /** What the lines cost after the product reductions, before the coupon and the cards. */
    private double linesTotal(Basket b) {
        return subTotal(b) - campaignDiscount(b);
    }

    /** The coupon's discount: none while the basket is under the coupon's minimum. */
    private double couponDiscount(Basket b) {
        Coupon c = b.couponCode == null ? null : couponCodes.get(b.couponCode);
        if (c == null || linesTotal(b) < c.minimum()) return 0;
        return Math.min(c.discount(), linesTotal(b));
    }

    /** What is left to pay before the cards. */
    private double payable(Basket b) {
        return linesTotal(b) - couponDiscount(b);
    }

    /** The total to pay as the summary's last row shows it. */
    public synchronized String summaryTotal(Basket b) {
        return Catalogue.priceText(toBePaid(b));
    }

    double toBePaid(Basket b) {
        double gift = Math.min(b.giftCardAmount, payable(b));
        double imf = Math.min(b.imfCardAmount, payable(b) - gift);
        return payable(b) - gift - imf - oneCardUsed(b);
    }

    /** The One Card points used, up to what is left to pay after the gift and IMF cards. */
    double oneCardUsed(Basket b) {
        double gift = Math.min(b.giftCardAmount, payable(b));
        double imf = Math.min(b.imfCardAmount, payable(b) - gift);
        return Math.min(b.oneCardAmount, payable(b) - gift - imf);
    }

    /** The cart (CartResponseModel): the lines grouped by their seller, each with its gift wrap and delivery, and the totals. */
    @SuppressWarnings("unchecked")
    Map<String, Object> cart(Basket b) {
        Map<String, Map<String, Object>> sellers = new LinkedHashMap<>();
        for (Line l : b.lines) {
            Catalogue.Product p = product(l.productId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", String.valueOf(l.variantId));
            item.put("VariantID", String.valueOf(l.variantId));
            item.put("ProductID", String.valueOf(p.id()));
            item.put("DisplayName", p.name());
            item.put("BrandName", p.brand());
            item.put("CartItemPictureUrl", server.imageBase() + p.code() + ".png");
            item.put("ActualPriceToShowOnScreen", p.actualPrice());
            item.put("Quantity", String.valueOf(l.quantity));
            item.put("ItemTotalToShowOnScreen", p.actualPrice() * l.quantity);
            item.put("IsStrikeThroughPriceExists", p.salePrice() != null);
            if (p.salePrice() != null) {
                item.put("StrikeThroughPrice", p.price());
                item.put("TotalStrikeThroughPrice", p.price() * l.quantity);
                item.put("DiscountRate", p.discountRate());
                item.put("NewDiscountRateText", "%" + p.discountRate());
            }
            item.put("SecondPrice", 0.0);                  // no second (club) price
            item.put("IsGift", l.gift);
            item.put("AvailableStock", stock(l.variantId));
            item.put("MaxItemQuantity", limit(l.variantId));
            item.put("VariantDisplayName", l.size);
            item.put("CategoryName", p.categoryCode());
            item.put("ShowDefaultDiscountRate", p.salePrice() != null);
            ProductDetails.Campaign campaign = server.productDetails().basketCampaign(p);
            if (campaign != null) item.put("CampaignDescription", campaign.description());
            item.put("SellerType", 0);
            item.put("InstallmentCount", installments.getOrDefault(l.variantId, 1));
            List<Map<String, Object>> attributes = new ArrayList<>();
            attributes.add(attribute("Renk", p.colourName()));
            if (l.size != null) attributes.add(attribute("Beden", l.size));
            item.put("VisibleAttributeList", attributes);
            // Gift wrap and the 24-hour cargo as the shop offers them for this product and variant.
            item.put("IsGiftWrapAvailable", giftWrap.contains(p.id()));
            int fast = fastStock.getOrDefault(l.variantId, 0);
            item.put("TwentyFourHoursCargoInformation", Map.of("Available", fast > 0, "Quantity", fast));
            if (fast >= l.quantity) item.put("TopDeliveryInformation", QUICK);
            // Each seller's lines in a group of their own (the shop's own goods under its code "beymen", as the app knows it).
            ProductDetails.Seller seller = server.productDetails().sellers.get(p.id());
            String code = seller == null ? "beymen" : seller.code();
            Map<String, Object> group = sellers.get(code);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("Products", new ArrayList<Map<String, Object>>());
                group.put("SellerCode", code);
                group.put("SellerName", seller == null ? "Beymen" : seller.name());
                group.put("SellerType", seller == null ? 0 : 1);
                sellers.put(code, group);
            }
            ((List<Map<String, Object>>) group.get("Products")).add(item);
        }
        List<Map<String, Object>> groups = new ArrayList<>(sellers.values());
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("Guid", cartGuid(b).get("CartGuid"));
        cart.put("SubTotal", Catalogue.priceText(subTotal(b)));
        cart.put("Cargo", Catalogue.priceText(0));
        cart.put("TotalCampaignDiscount", Catalogue.priceText(campaignDiscount(b)));
        cart.put("CouponCode", b.couponCode);
        cart.put("IsCouponApplied", b.couponCode != null && couponDiscount(b) > 0);
        if (b.couponCode != null && couponDiscount(b) == 0)
            cart.put("NoMatchWarningNote", "Sepetiniz " + b.couponCode + " kuponunun koşullarını sağlamıyor.");
        cart.put("TotalAmountToBePaid", toBePaid(b));
        cart.put("TotalDiscountToShowOnScreen", campaignDiscount(b) + couponDiscount(b));
        cart.put("TotalOneCardDiscount", oneCardUsed(b));
        cart.put("GroupedProducts", groups);
        cart.put("CanBePurchased", !b.lines.isEmpty());
        cart.put("IsImfAndGiftApplicable", !b.lines.isEmpty());
        cart.put("TotalCount", b.count());
        // Gift lines of more than one piece may go in one package or each in its own; the shipping note where the shop takes one.
        cart.put("IsSuitableForMultipleGiftPackage", b.lines.stream().filter(l -> l.gift).mapToInt(l -> l.quantity).sum() > 1);
        cart.put("IsShowShippingNoteActive", shippingNote && !b.lines.isEmpty());
        if (b.hopi != null) cart.put("BonusKey", b.hopi.birdId());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Cart", cart);
        if (b.hopi != null) result.put("TotalHopiEarnings", b.hopi.campaignDescription() + ": bu alışverişten "
                + Hopi.earnings(b, toBePaid(b)) + " Paracık kazanacaksınız");
        result.put("IsGiftImfLoyaltySuitable", true);
        result.put("IsClickCollectEnabledForMarketplaceSellers", !server.checkout().stores.isEmpty());
        return result;
    }

    /** The 24-hour cargo badge (TopDeliveryInformation) of a line the shop's warehouse ships within 24 hours. */
    static final Map<String, Object> QUICK = Map.of("BadgeType", "24Kargo", "BadgeDisplayName", "24 Saatte Kargoda", "Priority", 1);

    private static Map<String, Object> attribute(String name, String value) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("DisplayName", name);
        a.put("ValueText", value);
        return a;
    }

    /** The price summary rows (CartSummaryModel), each computed from the basket. */
    List<Map<String, Object>> summary(Basket b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row("SubTotal", "Ara Toplam", subTotal(b), false));
        if (reductions(b) > 0) rows.add(row("CampaignDiscount", "İndirim", reductions(b), true));
        campaigns(b).forEach((c, d) -> rows.add(row("Campaign" + c.id(), c.title(), d, true)));
        if (couponDiscount(b) > 0) rows.add(row("CouponDiscount", "Kupon İndirimi (" + b.couponCode + ")", couponDiscount(b), true));
        rows.add(row("ShipmentTotal", "Kargo", 0, false));
        if (b.giftCardAmount > 0) rows.add(row("TheGiftCardAmount", "Hediye Kartı", Math.min(b.giftCardAmount, payable(b)), true));
        if (b.imfCardAmount > 0) rows.add(row("TheIMFCardAmount", "IMF Kart", Math.min(b.imfCardAmount, payable(b)), true));
        if (oneCardUsed(b) > 0) rows.add(row("TheOneCardAmount", "The One Card", oneCardUsed(b), true));
        rows.add(row("TotalAmountToBePaid", "Ödenecek Tutar", toBePaid(b), false));
        return rows;
    }

    private static Map<String, Object> row(String type, String title, double value, boolean minus) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("Text", title);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("Raw", value);
        v.put("Text", (minus ? "-" : "") + Catalogue.priceText(value));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Title", t);
        r.put("Type", type);
        r.put("Value", v);
        r.put("SubItems", List.of());
        return r;
    }

    /** The cart history page (BasketHistoryResponseModel). */
    private Map<String, Object> history(Basket b, int offset, int limit) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Line l : b.history.subList(Math.min(offset, b.history.size()), Math.min(offset + limit, b.history.size()))) {
            Catalogue.Product p = product(l.productId);
            if (p == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("BrandName", p.brand());
            item.put("DisplayName", p.name());
            item.put("Image", server.imageBase() + p.code() + ".png");
            item.put("Color", p.colourName());
            item.put("IsOutOfStock", stock(l.variantId) == 0);
            item.put("OriginalPrice", p.price());
            item.put("ActualPrice", p.actualPrice());
            item.put("ProductId", p.id());
            item.put("DiscountRate", p.discountRate());
            item.put("HasDiscount", p.salePrice() != null);
            item.put("ShowDefaultDiscountRate", p.salePrice() != null);
            item.put("SecondPrice", 0.0);                  // no second (club) price
            if (p.salePrice() != null) {
                item.put("NewDiscountRate", p.discountRate());
                item.put("NewDiscountRateText", "%" + p.discountRate());
            }
            List<Map<String, Object>> variants = new ArrayList<>();
            for (ProductDetails.Variant v : server.productDetails().sizesFor(p)) {
                Map<String, Object> variant = new LinkedHashMap<>();
                variant.put("VariantId", v.id());
                variant.put("IsSelected", v.id() == l.variantId);
                variant.put("Quantity", stock(v.id()));
                variant.put("DisplayName", size(v.id()));
                variant.put("ValueText", size(v.id()));
                variants.add(variant);
            }
            item.put("Variants", variants);
            item.put("VariantDisplayName", l.size);
            items.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("Index", offset);
        page.put("PageSize", limit);
        page.put("Total", b.history.size());
        page.put("Items", items);
        return page;
    }

    /** A coupon as the customer's list shows it (model Coupon). */
    private Map<String, Object> coupon(Basket b, Coupon c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", c.code());
        m.put("ValidityEndTime", c.validityEnd());
        m.put("Description", c.description());
        m.put("Discount", c.discount());
        m.put("IsSelected", c.code().equals(b.couponCode));
        m.put("IsHopiCoupon", false);
        boolean suitable = !c.expired() && linesTotal(b) >= c.minimum();
        m.put("IsSuitableToCart", suitable);
        if (!suitable) m.put("NonSuitableCouponCodeNote", "Bu kupon " + Catalogue.priceText(c.minimum()) + " ve üzeri alışverişlerde geçerlidir.");
        return m;
    }
}
