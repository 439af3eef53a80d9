/*
 * Stand-in for the shop's contactless in-store payment service (contactlesspayment-store-api/api/), which
 * can't be had here: the stores with their payment methods, the QR transactions the app asks for, the lines a
 * store's till puts on a transaction (tillRings, the till's part, played by a test), installments by card
 * BIN, the agreements of a transaction, and card payments with their 3-D Secure step, whose page is a page of
 * this server (3ds/{code}) that answers the way the app reads a bank's result (a URL whose host is 3dsuccess,
 * or another host with a message). It is a billing service: every payment is declined unless a test's own
 * call approves it (approveNext). Used only to run the app here.
 */
package shopapi;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Contactless implements ShopApiServer.Part {

    /** The URL scheme of the results the 3-D Secure page hands back to the app. */
    public static final String RESULT_SCHEME = "contactless";
    private static final Locale TR = new Locale("tr", "TR");

    public record Store(int id, String name, List<String> methods, boolean threeD, boolean craftgate) {}

    public record Line(String name, int quantity, double unitPrice) {
        double total() {
            return quantity * unitPrice;
        }
    }

    /** One attempt to pay a transaction: the card's last digits, the installments, and whether it was approved. */
    public record Payment(String method, String card, int installments, double amount, boolean approved) {}

    public static final class Transaction {
        public final long code;
        public final int store;
        public final String customer;
        public final boolean inStore;
        public final Instant expires;
        public volatile String status = "cashier_waiting";
        public final List<Line> lines = new ArrayList<>();
        public final List<Payment> payments = new ArrayList<>();
        /** The card waiting for its 3-D Secure step, its one-time code, and whether the step passed. */
        Map<String, Object> pendingCard;
        String otp;
        boolean verified;
        /** The bank's answer on the Garanti app's page, which the Garanti Pay completion reads (null: not passed). */
        Boolean garantiPayApproved;

        Transaction(long code, int store, String customer, boolean inStore, Instant expires) {
            this.code = code;
            this.store = store;
            this.customer = customer;
            this.inStore = inStore;
            this.expires = expires;
        }

        public double amount() {
            return lines.stream().mapToDouble(Line::total).sum();
        }
    }

    private final ShopApiServer server;
    public final Map<Integer, Store> stores = new ConcurrentHashMap<>(Map.of(
            1, new Store(1, "Acme Nişantaşı", List.of("credit_card", "garanti_pay", "bkm_express"), true, false)));
    public final Map<Long, Transaction> transactions = new ConcurrentHashMap<>();
    /** Card BINs the banks answer for: the bank and its card programme. */
    public final Map<String, String[]> bins = new ConcurrentHashMap<>(Map.of(
            "454360", new String[]{"Garanti BBVA", "bonus"},
            "540667", new String[]{"Yapı Kredi", "world"},
            "411111", new String[]{"Test Bank", "visa"}));
    /** A transaction's QR code lasts this long. */
    public Duration validity = Duration.ofMinutes(10);
    private final AtomicLong nextCode = new AtomicLong(482_153);
    private int approvals;

    Contactless(ShopApiServer server) {
        this.server = server;
    }

    /** The next card payment is approved (each call approves one; without it the bank declines). */
    public synchronized void approveNext() {
        approvals++;
    }

    private synchronized boolean takeApproval() {
        if (approvals == 0) return false;
        approvals--;
        return true;
    }

    /** The till's part: the cashier reads the QR code and puts the basket's lines on its transaction. */
    public Transaction tillRings(long code, Line... lines) {
        Transaction t = transactions.get(code);
        if (t == null || !t.status.equals("cashier_waiting")) throw new IllegalStateException("no transaction waiting at the till: " + code);
        t.lines.addAll(List.of(lines));
        t.status = "payment_waiting";
        return t;
    }

    /** The transaction the app asked for last (whose QR code the screen shows). */
    public Transaction last() {
        return transactions.values().stream().max((a, b) -> Long.compare(a.code, b.code)).orElse(null);
    }

    /** The one-time code the bank "sent" by SMS for a transaction's 3-D Secure step. */
    public String otp(long code) {
        return transactions.get(code).otp;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.CONTACTLESS)) return null;
        String[] p = r.route().split("/");
        String customer = r.header("Customer");
        if (p.length == 4 && p[0].equals("payments") && p[1].equals("store") && p[3].equals("methods")) {
            Store store = stores.get(Integer.parseInt(p[2]));
            if (store == null) return error(404, "Mağaza bulunamadı.", 404);
            List<Map<String, Object>> methods = new ArrayList<>();
            for (String m : store.methods()) methods.add(map("code", m, "displayName", displayName(m), "description", ""));
            return map("paymentMethods", methods);
        }
        if (r.route().equals("payments/init")) {
            Store store = stores.get(Integer.parseInt(first(r.header("X-StoreId"), "1")));
            if (store == null) return error(404, "Mağaza bulunamadı.", 404);
            return map("craftgateSettings", map("creditCardActive", store.craftgate(), "garantiPayActive", store.craftgate(),
                    "masterpassActive", store.craftgate()));
        }
        if (r.route().equals("transactions") && r.method().equals("POST")) {
            Map<String, Object> body = r.json();
            int storeId = ((Number) body.getOrDefault("store", 1.0)).intValue();
            if (!stores.containsKey(storeId)) return error(422, "Mağaza bulunamadı.", 404);
            long code = nextCode.getAndAdd(7_919);
            Transaction t = new Transaction(code, storeId, customer, !Boolean.FALSE.equals(body.get("isCustomerInStore")),
                    Instant.now().plus(validity));
            transactions.put(code, t);
            return status(t);
        }
        if (p[0].equals("transactions") && p.length >= 2) {
            Transaction t = transactions.get(Long.parseLong(p[1]));
            if (t == null) return error(404, "İşlem bulunamadı.", 404);
            if (t.status.equals("cashier_waiting") && Instant.now().isAfter(t.expires)) return error(422, "QR kodun süresi doldu.", 1);
            String rest = r.route().substring(p[0].length() + p[1].length() + 1);
            switch (rest) {
                case "":
                    return status(t);
                case "/cancel":
                    if (t.status.equals("transaction_completed")) return error(422, "Ödenmiş işlem iptal edilemez.", 2);
                    t.status = "transaction_cancelled";
                    return status(t);
                case "/credit_card/prepare-to-complete":
                    if (!t.status.equals("payment_waiting")) return error(422, "İşlem ödemeye hazır değil.", 3);
                    return map("is3D", stores.get(t.store).threeD());
                case "/credit_card_3d/prepare-to-complete":
                    return prepare3d(r, t);
                case "/credit_card_3d/complete":
                    if (t.pendingCard == null || !t.verified) return error(422, "3D doğrulaması yapılmadı.", 4);
                    return pay(t, t.pendingCard);
                case "/credit_card/complete":
                    if (stores.get(t.store).threeD()) return error(422, "Bu mağazada ödeme 3D ile yapılır.", 4);
                    Object invalid = cardError(r.json(), t);
                    return invalid != null ? invalid : pay(t, r.json());
                case "/garanti_pay/prepare-to-complete":
                    if (!t.status.equals("payment_waiting")) return error(422, "İşlem ödemeye hazır değil.", 3);
                    return map("garantiPayId", "GP" + t.code, "merchantId", "7000679", "terminalId", "30691297",
                            "appLinks", List.of(map("android", server.root() + "/" + ShopApiServer.CONTACTLESS + "garantipay/" + t.code)));
                case "/bkm/prepare-to-complete":
                    if (!t.status.equals("payment_waiting")) return error(422, "İşlem ödemeye hazır değil.", 3);
                    return map("ticket", map("id", "BKM" + t.code, "path", server.root() + "/" + ShopApiServer.CONTACTLESS + "bkm/" + t.code,
                            "token", Long.toHexString(t.code * 31)));
                case "/garanti_pay/complete": {
                    // The Garanti app's page passed (see garantipay/{code}): the payment as the bank answered it there.
                    Boolean approved = t.garantiPayApproved;
                    if (approved == null || !("GP" + t.code).equals(r.json().get("garantiPayId"))) return error(422, "GarantiPay ödemesi bulunamadı.", 5);
                    t.garantiPayApproved = null;
                    t.payments.add(new Payment("garanti_pay", "", 1, t.amount(), approved));
                    if (!approved) return error(422, "Ödeme bankanız tarafından onaylanmadı.", 51);
                    return completed(t);
                }
                case "/masterpass/complete": {
                    // A MasterPass payment whose bank approved it on the 3-D Secure page, completed once.
                    Map<String, Object> b = r.json();
                    MasterPass.Step s = server.masterPass().approvedPurchases.remove(String.valueOf(b.get("transactionToken")));
                    String masked = String.valueOf(b.get("maskedCreditCardNumber"));
                    t.payments.add(new Payment("masterpass", masked.substring(Math.max(0, masked.length() - 4)),
                            ((Number) b.getOrDefault("installmentCount", 1.0)).intValue(), t.amount(), s != null));
                    if (s == null) return error(422, "Ödeme bankanız tarafından onaylanmadı.", 51);
                    return completed(t);
                }
                case "/masterpass/prepare-to-complete": {
                    if (!t.status.equals("payment_waiting")) return error(422, "İşlem ödemeye hazır değil.", 3);
                    // MasterPass (its stand-in on this server's TLS port) and a token it issued for the customer's phone.
                    Customers.Customer c = server.customers().byGuid(t.customer);
                    return map("token", c == null ? "MPT" + t.code : server.masterPass().token(c.phone), "referenceNo", "MPR" + t.code, "clientId", 34706,
                            "macroMerchantId", "MM" + t.store, "clientUrl", server.tlsAddress() + "/" + ShopApiServer.MASTERPASS);
                }
                default:
                    return null;
            }
        }
        if (p.length >= 3 && p[0].equals("installments")) {
            Transaction t = r.query().containsKey("code") ? transactions.get(Long.parseLong(r.query().get("code"))) : null;
            if (p.length == 4 && p[3].equals("campaigns")) return map("additionalInstallmentText", "", "campaigns", List.of());
            return installments(p[2], t == null ? 0 : t.amount());
        }
        if (r.route().equals("craftgate/installments")) {
            // A card's installments by its BIN on the price the MasterPass screen sends.
            return installments(r.query().getOrDefault("BinNumber", ""), Double.parseDouble(r.query().getOrDefault("Price", "0")));
        }
        if (p.length == 4 && p[0].equals("agreements")) {
            Transaction t = transactions.get(Long.parseLong(p[1]));
            if (t == null) return error(404, "İşlem bulunamadı.", 404);
            return map("agreementText", agreement(t, p[2], p[3]));
        }
        if (p.length == 2 && p[0].equals("garantipay")) {
            // The Garanti app's part: the customer confirms there, the bank approves or declines, and the app's return link.
            Transaction t = transactions.get(Long.parseLong(p[1]));
            if (t == null || !t.status.equals("payment_waiting")) return new ShopApiServer.Reply(404, "<html><body>Ödeme bulunamadı</body></html>");
            t.garantiPayApproved = takeApproval();
            String back = server.checkout().appScheme + "://gpsuccess?garantiPayId=GP" + t.code;
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head><body></body></html>";
        }
        if (p.length == 2 && p[0].equals("3ds")) {
            Transaction t = transactions.get(Long.parseLong(p[1]));
            if (t == null || t.pendingCard == null) return new ShopApiServer.Reply(404, "<html><body>Oturum bulunamadı</body></html>");
            if (r.method().equals("GET")) return page3d(t);
            boolean ok = t.otp.equals(String.valueOf(r.form().get("otp")));
            t.verified = ok;
            String result = RESULT_SCHEME + "://" + (ok ? "3dsuccess?code=" + t.code : "3dfail?message=Do%C4%9Frulama+kodu+hatal%C4%B1");
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + result + "\"></head><body></body></html>";
        }
        return null;
    }

    private Object installments(String bin, double amount) {
        String[] bank = bins.get(bin.length() >= 6 ? bin.substring(0, 6) : bin);
        if (bank == null) return error(422, "Kart bilgisi bulunamadı.", 7);
        List<Map<String, Object>> installments = new ArrayList<>();
        for (int count : installmentCounts(amount)) {
            String text = count == 1 ? "Tek Çekim " + money(amount) : count + " Taksit x " + money(amount / count);
            installments.add(map("count", count, "description", bank[0], "displayText", text));
        }
        return map("bankImageUrl", "", "cardTypeCode", bank[1], "cardTypeImageUrl", "", "installments", installments);
    }

    /** Checks the card and opens the 3-D Secure step: the bank's page as htmlContent, a one-time code "sent". */
    private Object prepare3d(ShopApiServer.Request r, Transaction t) {
        if (!t.status.equals("payment_waiting")) return error(422, "İşlem ödemeye hazır değil.", 3);
        Map<String, Object> card = r.json();
        Object invalid = cardError(card, t);
        if (invalid != null) return invalid;
        t.pendingCard = card;
        t.verified = false;
        t.otp = String.valueOf(100_000 + Math.floorMod(t.code * 7 + t.payments.size() * 13L, 900_000));
        return map("htmlContent", page3d(t));
    }

    private String page3d(Transaction t) {
        String number = String.valueOf(t.pendingCard.get("creditCardNumber"));
        return "<html><body><h3>3-D Secure</h3><p>" + stores.get(t.store).name() + " " + money(t.amount()) + "</p>"
                + "<p>**** " + number.substring(Math.max(0, number.length() - 4)) + "</p>"
                + "<form method=\"post\" action=\"" + server.root() + "/" + ShopApiServer.CONTACTLESS + "3ds/" + t.code + "\">"
                + "<input name=\"otp\"/><button type=\"submit\">Onayla</button></form></body></html>";
    }

    private Object cardError(Map<String, Object> card, Transaction t) {
        String number = String.valueOf(card.getOrDefault("creditCardNumber", ""));
        int year = ((Number) card.getOrDefault("creditCardExpireYear", 0.0)).intValue();
        int month = ((Number) card.getOrDefault("creditCardExpireMonth", 0.0)).intValue();
        String cvv = String.valueOf(card.getOrDefault("creditCardCvv2", ""));
        Object count = card.get("installmentCount");
        java.time.YearMonth now = java.time.YearMonth.now();
        if (!luhn(number)) return error(422, "Kart numarası geçersiz.", 10);
        if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) return error(422, "Kartın son kullanma tarihi geçersiz.", 11);
        if (!cvv.matches("[0-9]{3,4}")) return error(422, "CVV geçersiz.", 12);
        if (count == null || !installmentCounts(t.amount()).contains(((Number) count).intValue())) return error(422, "Taksit seçeneği geçersiz.", 13);
        return null;
    }

    /** The bank's answer to the payment: declined unless a test approved it. */
    private Object pay(Transaction t, Map<String, Object> card) {
        String number = String.valueOf(card.get("creditCardNumber"));
        int count = ((Number) card.getOrDefault("installmentCount", 1.0)).intValue();
        boolean approved = takeApproval();
        t.payments.add(new Payment("credit_card", number.substring(Math.max(0, number.length() - 4)), count, t.amount(), approved));
        t.pendingCard = null;
        t.verified = false;
        if (!approved) return error(422, "Ödeme bankanız tarafından onaylanmadı.", 51);
        return completed(t);
    }

    private static Map<String, Object> completed(Transaction t) {
        t.status = "transaction_completed";
        return map("additionalCampaignLink", null, "amount", t.amount(), "formattedAmount", money(t.amount()));
    }

    private Map<String, Object> status(Transaction t) {
        long left = Math.max(0, Duration.between(Instant.now(), t.expires).getSeconds());
        return map("transactionId", "T" + t.code, "code", t.code, "formattedCode", formatted(t.code), "status", t.status,
                "store", t.store, "expireTime", t.expires.toString(), "expireSeconds", String.valueOf(left),
                "amount", t.amount(), "MasterpassAmount", String.valueOf(Math.round(t.amount() * 100)),
                "externalCode", "", "isInstallmentAvailable", installmentCounts(t.amount()).size() > 1,
                "formattedAmount", money(t.amount()), "isCustomerInStore", t.inStore);
    }

    /** Installments from 1 000 TL up, up to 6 but never below 250 TL a month. */
    private static List<Integer> installmentCounts(double amount) {
        List<Integer> counts = new ArrayList<>(List.of(1));
        if (amount < 1000) return counts;
        for (int c : new int[]{2, 3, 6}) if (amount / c >= 250) counts.add(c);
        return counts;
    }

    private String agreement(Transaction t, String kind, String method) {
        StringBuilder html = new StringBuilder("<html><body><h3>")
                .append(kind.equals("preinfo") ? "Ön Bilgilendirme Formu" : "Mesafeli Satış Sözleşmesi").append("</h3><p>")
                .append(stores.get(t.store).name()).append("</p><ul>");
        for (Line line : t.lines) {
            html.append("<li>").append(line.quantity()).append(" x ").append(line.name()).append(" ").append(money(line.total())).append("</li>");
        }
        return html.append("</ul><p>Toplam ").append(money(t.amount())).append(", ").append(displayName(method)).append("</p></body></html>").toString();
    }

    private static String displayName(String method) {
        return switch (method) {
            case "credit_card" -> "Kredi / Banka Kartı";
            case "garanti_pay" -> "GarantiPay";
            case "bkm_express" -> "BKM Express";
            default -> method;
        };
    }

    static String money(double amount) {
        return String.format(TR, "%,.2f TL", amount);
    }

    private static String formatted(long code) {
        String s = String.valueOf(code);
        return s.substring(0, s.length() / 2) + " " + s.substring(s.length() / 2);
    }

    private static boolean luhn(String number) {
        if (!number.matches("[0-9]{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static ShopApiServer.Reply error(int status, String message, int code) {
        return new ShopApiServer.Reply(status, map("error", message, "errorCode", code));
    }

    private static String first(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }
}
