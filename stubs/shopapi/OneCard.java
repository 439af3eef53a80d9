/*
 * Stand-in for the shop's One Card (The One) loyalty service behind its mobile API (mbOneCard/check,
 * pointcalculate, usepoints, remove, GetOneCardDetails, GetLoyaltyPointInfo (a basket's or a product's points), SendLoyaltyCardStatement), a loyalty
 * service which can't be had here: each customer's card a test
 * puts in, with its point balance (in TL) and refund (IMF) balance; points are used on the signed-in customer's
 * basket only after the one-time code sent to the customer's phone comes back (a test reads it with
 * lastCode(phone), as the SMS would bring it), at most 60% of what is left to pay and at most maxUsable;
 * nothing is used unless that code matches. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class OneCard implements ShopApiServer.Part {

    /** A customer's One Card: its number, the points (in TL) and the refund balance on it. */
    public static final class Card {
        public final String number;
        public double points;
        public double refund;
        /** The card's segment code (F none, Y White, R Beige, X Gold, W Platinum, Q VIP) and the year's spending on it (TL). */
        public String segment = "Y";
        public double spent;

        public Card(String number, double points, double refund) {
            this.number = number;
            this.points = points;
            this.refund = refund;
        }
    }

    private final ShopApiServer server;
    /** The cards by the customer's e-mail. */
    public final Map<String, Card> cards = new LinkedHashMap<>();
    /** The most a basket may take from a card, whatever its balance. */
    public int maxUsable = 5000;
    private final Map<String, String> sentCodes = new LinkedHashMap<>();
    /** The segments of the programme, lowest first: code, name, the year's spending to reach it (TL), point rate (%). */
    public final List<Object[]> segments = new ArrayList<>(List.of(new Object[] {"Y", "WHITE", 0.0, 1},
            new Object[] {"R", "BEIGE", 50_000.0, 2}, new Object[] {"X", "GOLD", 150_000.0, 3},
            new Object[] {"W", "PLATINUM", 400_000.0, 4}, new Object[] {"Q", "VIP", 1_000_000.0, 5}));
    /** The card statements mailed, by e-mail address: the points and refund balance each stated. */
    public final List<String> statementsSent = new ArrayList<>();
    /** The points asked for, waiting for the code sent: by customer e-mail. */
    private final Map<String, Double> pending = new LinkedHashMap<>();

    OneCard(ShopApiServer server) {
        this.server = server;
    }

    /** The last code sent to this phone, or null. */
    public String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN) || !r.route().startsWith("mbonecard/")) return null;
        synchronized (this) {
            Customers.Customer customer = server.customers().customerOf(r);
            Card card = customer == null ? null : cards.get(customer.email);
            // A product's points (its detail's LoyaltyPointUrl): at the card's segment, for others at the first one.
            Catalogue.Product product = server.productDetails().product(r.query().get("productId"));
            if (r.route().equals("mbonecard/getloyaltypointinfo") && product != null)
                return envelope(true, "", pointInfo(card == null ? segments.get(0) : segmentOf(card), product.actualPrice()));
            if (card == null) return envelope(false, "Tanımlı bir The One Card bulunamadı.", null);
            Baskets.Basket basket = server.baskets().basketOf(r);
            switch (r.route()) {
                case "mbonecard/check": {
                    Map<String, Object> list = new LinkedHashMap<>();
                    list.put("CardNo", card.number);
                    list.put("LoyaltyAmount", card.points);
                    list.put("ImfAmount", card.refund);
                    list.put("IsImfAmountExist", card.refund > 0);
                    return envelope(true, "", Map.of("CardList", list));
                }
                case "mbonecard/pointcalculate": {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("MaxUsePoint", maxUse(basket, card));
                    result.put("MaxUsableLoyaltyPoint", maxUsable);
                    return envelope(true, "", result);
                }
                case "mbonecard/usepoints": {
                    Map<String, Object> body = r.json();
                    Object code = body.get("ConfirmationCode");
                    if (code == null) {
                        double point = body.get("Point") instanceof Number n ? n.doubleValue() : 0;
                        if (point <= 0) return envelope(false, "Lütfen geçerli bir puan giriniz", null);
                        if (point > maxUse(basket, card)) return envelope(false, "Bu alışverişte en fazla "
                                + Catalogue.priceText(maxUse(basket, card)) + " puan kullanabilirsiniz.", null);
                        pending.put(customer.email, point);
                        sentCodes.put(customer.phone, String.format(Locale.ROOT, "%04d", new Random().nextInt(10_000)));
                        Map<String, Object> result = new LinkedHashMap<>();
                        result.put("IsOtp", true);
                        result.put("TryCount", 3);
                        return envelope(true, "", result);
                    }
                    Double point = pending.get(customer.email);
                    if (point == null) return envelope(false, "Önce kullanmak istediğiniz puanı giriniz.", null);
                    if (!String.valueOf(code).equals(sentCodes.get(customer.phone))) return envelope(false, "Girdiğiniz doğrulama kodu hatalı.", null);
                    pending.remove(customer.email);
                    sentCodes.remove(customer.phone);
                    basket.oneCardAmount = point;
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("UseLoyaltyPoint", point);
                    result.put("UseImfPoint", 0.0);
                    result.put("TotalUsePoint", point);
                    return envelope(true, "", result);
                }
                case "mbonecard/getonecarddetails": {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("DataModel", details(customer, card));
                    Map<String, Object> texts = new LinkedHashMap<>();
                    texts.put("LoyaltyAvailableBalance", "Kullanılabilir puan: " + Catalogue.priceText(card.points));
                    texts.put("AvailableBalance", "İade bakiyesi: " + Catalogue.priceText(card.refund));
                    data.put("EkstreFieldText", texts);
                    data.put("IsSucceeded", true);
                    return envelope(true, "", Map.of("Data", data, "IsSucceeded", true));
                }
                case "mbonecard/sendloyaltycardstatement":
                    statementsSent.add(customer.email + ": " + Catalogue.priceText(card.points) + " / " + Catalogue.priceText(card.refund));
                    return envelope(true, "", Map.of("IsSucceeded", true));
                case "mbonecard/getloyaltypointinfo":
                    return envelope(true, "", pointInfo(segmentOf(card), server.baskets().toBePaid(basket)));
                case "mbonecard/remove":
                    basket.oneCardAmount = 0;
                    return envelope(true, "", null);
                default:
                    return null;
            }
        }
    }

    /** The most this basket may take from the card: its balance, 60% of what is left to pay before it, maxUsable. */
    private double maxUse(Baskets.Basket basket, Card card) {
        double before = server.baskets().toBePaid(basket) + server.baskets().oneCardUsed(basket);
        return Math.floor(Math.min(Math.min(card.points + card.refund, before * 0.6), maxUsable));
    }

    /** The points (OneCardPointInfoCheckout) a segment earns on this amount: its rate paid at once, half of it in installments. */
    private static Map<String, Object> pointInfo(Object[] segment, double total) {
        double rate = ((Number) segment[3]).doubleValue() / 100;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("CustomerSegment", segment[1]);
        result.put("CustomerSegmentCode", segment[0]);
        result.put("CustomerSegmentName", segment[1]);
        result.put("IsLoyaltyPoint", true);
        result.put("NonInstallmentPoints", Math.floor(total * rate));
        result.put("InstallmentPoints", Math.floor(total * rate / 2));
        result.put("NonInstallmentPointsText", (long) Math.floor(total * rate) + " puan");
        result.put("InstallmentPointsText", (long) Math.floor(total * rate / 2) + " puan");
        return result;
    }

    private Object[] segmentOf(Card card) {
        for (Object[] segment : segments) if (segment[0].equals(card.segment)) return segment;
        return new Object[] {card.segment, "", 0.0, 0};
    }

    /** The card's DataModel (OneCardDetailsResponse): its segment and the next one's target, the segments, the card. */
    private Map<String, Object> details(Customers.Customer customer, Card card) {
        Object[] next = null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            Object[] s = segments.get(i);
            if (s[0].equals(card.segment) && i + 1 < segments.size()) next = segments.get(i + 1);
            Map<String, Object> segment = new LinkedHashMap<>();
            segment.put("DisplayOrder", i);
            segment.put("SegmentCode", s[0]);
            segment.put("SegmentName", s[1]);
            segment.put("IsCurrentSegment", s[0].equals(card.segment));
            segment.put("SegmentLimitAmount", s[2]);
            segment.put("PointRate", s[3]);
            list.add(segment);
        }
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("CustomerSegment", card.segment);
        current.put("TotalShoppingAmount", card.spent);
        current.put("TotalShoppingPoint", card.points);
        current.put("EndYearShoppingAmount", card.spent);
        current.put("EndYearShoppingPoint", card.points);
        double toNext = next == null ? 0 : Math.max(0, ((Number) next[2]).doubleValue() - card.spent);
        current.put("NextLevelShoppingAmount", toNext);
        current.put("NextLevelShoppingPoint", toNext);
        // The segment is reached by the year's spending: what is left to spend by the year's last day.
        String yearEnd = java.time.Year.now().atMonth(12).atEndOfMonth().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        if (next != null) current.put("NextLevelShoppingDateString", yearEnd);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("CardName", customer.firstName + " " + customer.lastName);
        detail.put("CardNumber", card.number);
        detail.put("QrCode", card.number);
        detail.put("TotalPoint", card.points);
        detail.put("ReturnPoint", card.refund);
        detail.put("Histories", List.of());
        detail.put("HasExtre", true);
        detail.put("ExtreDate", java.time.YearMonth.now().toString());
        detail.put("ExtreMailAddress", customer.email);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("CurrentSegment", current);
        model.put("CurrentSegmentSettingsText", next == null ? Map.of() : Map.of("SegmentjumpText", "<b>" + yearEnd + "</b> tarihine kadar <b>"
                + Catalogue.priceText(toNext) + "</b> daha alışveriş yaparak " + next[1] + " segmentine geçebilirsiniz."));
        model.put("Segments", list);
        model.put("LoyaltyCardDetailModel", detail);
        return model;
    }
}
