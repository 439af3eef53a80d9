/*
 * Stand-in for the MasterPass wallet service that the app's MasterPass SDK (pelriren.masterpass) reaches at the
 * address masterpassconfig gives (MasterPassClientUrl, this server's TLS port + masterpass/): the wallet accounts by
 * phone number (whether one exists and is linked to the shop), their saved cards (list, register with a one-time
 * code, delete) and payments with a saved card through the bank's 3-D Secure page (a page of this server), or approved
 * at once where a test says so. It
 * answers in the shape the SDK's tasks read: Data.Body.Response.Result.TransactionBody for a success (RefNo set),
 * Data.Body.Fault.Detail.ServiceFaultDetail for a further step (Token, ResponseCode 5008 = MasterPass's SMS code,
 * 5010 = 3-D Secure with Url3D / Url3DSuccess / Url3DError) or an error (ResponseCode, ResponseDesc).
 * The SDK encrypts the card number, the CVC and the one-time code with MasterPass's public key, which only
 * MasterPass can read: this stand-in keeps them as sent and so checks the code's step (the token it was sent for),
 * not its digits, and knows a registered card by the name given to it. The bank declines a payment unless a
 * test's own call approves the next one (approveNext, approveNextWithoutCode). Used only to run the app here.
 */
package shopapi;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MasterPass implements ShopApiServer.Part {

    private final ShopApiServer server;

    MasterPass(ShopApiServer server) {
        this.server = server;
    }

    /** A saved card: the name its owner gave it, its masked number, its bank's ICA and the wallet's id for it. */
    public record Card(String name, String maskedNumber, String bankIca, String uniqueId) {}

    /** A wallet account, by its phone number: linked to the shop or not, and its cards. */
    public static final class Account {
        public final String msisdn;
        public boolean linked;
        public final List<Card> cards = new ArrayList<>();

        Account(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    /** A step waiting for the customer: a card to register or a payment, under the token handed to the SDK. */
    public static final class Step {
        public final String token;
        public final String kind;
        public final Account account;
        public final Map<String, Object> request;
        public String sms;

        Step(String token, String kind, Account account, Map<String, Object> request) {
            this.token = token;
            this.kind = kind;
            this.account = account;
            this.request = request;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Step> steps = new LinkedHashMap<>();
    /** Each payment the bank answered: "Maaş Kartı x3 8.580,00 TL declined/approved". */
    public final List<String> payments = new ArrayList<>();
    /** The payments the bank approved on its 3-D Secure page, by their token, until the shop completes them. */
    public final Map<String, Step> approvedPurchases = new LinkedHashMap<>();
    /** The tokens issued to the shop, and the phone number each is for. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    private int approvals;
    private boolean withoutCode;
    private long next = 7_000_001;

    /** The wallet account of a phone number (digits as the customer's profile has them), made when missing. */
    public synchronized Account account(String phone) {
        return accounts.computeIfAbsent(digits(phone), Account::new);
    }

    /** A card already in the customer's wallet, e.g. addCard("5321234567", "Maaş Kartı", "540061******0019", "0062"). */
    public synchronized Card addCard(String phone, String name, String maskedNumber, String bankIca) {
        Account a = account(phone);
        a.linked = true;
        Card card = new Card(name, maskedNumber, bankIca, "MPC" + next++);
        a.cards.add(card);
        return card;
    }

    /** A token for the shop's calls on this phone's wallet, as MasterPass issues one to the shop (masterpassconfig, masterpassgeneratetoken). */
    public synchronized String token(String phone) {
        String token = "MPK" + next++;
        tokens.put(token, digits(phone));
        return token;
    }

    /** The bank approves the next payment (once). */
    public synchronized void approveNext() {
        approvals++;
    }

    /** The bank approves the next payment (once) at once, asking for no code and showing no 3-D Secure page. */
    public synchronized void approveNextWithoutCode() {
        approvals++;
        withoutCode = true;
    }

    /**
     * The shop charges a saved card of the wallet its token is for (its checkout with MasterPass): null when the bank
     * approved, else the reason shown to the customer. Declined unless a test called approveNext().
     */
    public synchronized String charge(String token, String cardName, int installments, double amount) {
        Account a = accounts.get(tokens.get(token));
        Card card = null;
        if (a != null) for (Card c : a.cards) if (c.name().equals(cardName)) card = c;
        if (card == null) return "MasterPass kartınız bulunamadı.";
        boolean approved = approvals > 0;
        if (approved) approvals--;
        payments.add(card.name() + " x" + installments + " " + Catalogue.priceText(amount) + " " + (approved ? "approved" : "declined"));
        return approved ? null : "Ödemeniz bankanız tarafından onaylanmadı.";
    }

    /** The address the bank's 3-D Secure page returns to on approval, for the payment waiting that was made with this token; null when none waits. */
    public synchronized String successAddress(String token) {
        String address = null;
        for (Step s : steps.values()) {
            if ("purchase".equals(s.kind) && token.equals(s.request.get("token")))
                address = server.root() + "/" + ShopApiServer.MASTERPASS + "3ds/" + s.token + "/success";
        }
        return address;
    }

    /** The one-time code MasterPass "sent" by SMS for the latest step waiting for one. */
    public synchronized String lastSms() {
        String sms = null;
        for (Step s : steps.values()) if (s.sms != null) sms = s.sms;
        return sms;
    }

    @Override
    public synchronized Object answer(ShopApiServer.Request r) {
        if (!ShopApiServer.MASTERPASS.equals(r.base())) return null;
        Map<String, Object> b = r.json();
        // The wallet's phone number: userId where the call names it (a payment sends it empty, beside msisdn).
        String msisdn = digits(b.get("userId") != null && !"".equals(b.get("userId")) ? b.get("userId") : b.get("msisdn"));
        // A call on a wallet needs a token issued for its phone number (1419: the shop asks for a new one).
        if (!r.route().startsWith("3ds/") && !r.route().equals("validatetransaction") && !r.route().equals("resendotp")
                && !msisdn.equals(tokens.get(String.valueOf(b.get("token"))))) return fault("1419", "");
        switch (r.route()) {
            case "checkmasterpass": {
                Account a = accounts.get(digits(b.get("msisdn")));
                // The account's status flags: position 1 an account exists, position 3 it is linked to this shop.
                return success(Map.of("AccountStatus", "0" + (a == null ? "0" : "1") + "0" + (a != null && a.linked ? "1" : "0") + "000000"));
            }
            case "getcards": {
                Account a = accounts.get(digits(b.get("msisdn")));
                List<Map<String, Object>> cards = new ArrayList<>();
                if (a != null && a.linked) {
                    for (Card c : a.cards) {
                        cards.add(Map.of("Name", c.name(), "MaskedCardNumber", c.maskedNumber(), "BankIca", c.bankIca(), "UniqueId", c.uniqueId()));
                    }
                }
                return success(Map.of("Cards", cards));
            }
            case "deletecard": {
                Account a = accounts.get(digits(b.get("msisdn")));
                String name = decode(b.get("accountAliasName"));
                if (a == null || !a.cards.removeIf(c -> c.name().equals(name))) return fault("1059", "Kart bulunamadı.");
                return success(Map.of());
            }
            case "linkcardtoclient": {
                Account a = accounts.get(digits(b.get("userId")));
                if (a == null) return fault("1001", "Masterpass hesabı bulunamadı.");
                return step(new Step("MPT" + next++, "link", a, b));
            }
            case "register": {
                String name = decode(b.get("accountAliasName"));
                Account a = account(String.valueOf(b.get("msisdn")));
                for (Card c : a.cards) if (c.name().equals(name)) return fault("1084", "Bu isimde kayıtlı bir kartınız var.");
                return step(new Step("MPT" + next++, "register", a, b));
            }
            case "resendotp": {
                Step s = steps.get(String.valueOf(b.get("validationRefNo")));
                if (s == null) return fault("5196", "İşlem bulunamadı.");
                s.sms = String.valueOf(100_000 + Math.floorMod(next++ * 7919, 900_000));
                return success(Map.of());
            }
            case "validatetransaction": {
                Step s = steps.remove(String.valueOf(b.get("validationRefNo")));
                if (s == null || s.sms == null) return fault("5196", "İşlem bulunamadı.");
                if ("link".equals(s.kind)) {
                    s.account.linked = true;
                    return success(Map.of("Token", s.token));
                }
                s.account.linked = true;
                Card card = new Card(decode(s.request.get("accountAliasName")), "************", "", "MPC" + next++);
                s.account.cards.add(card);
                return success(Map.of("Token", s.token, "CardUniqueId", card.uniqueId()));
            }
            case "remotepurchaseother": {
                Account a = accounts.get(digits(b.get("msisdn")));
                String name = decode(b.get("listAccountName"));
                Card card = null;
                if (a != null) for (Card c : a.cards) if (c.name().equals(name)) card = c;
                if (card == null) return fault("1059", "Kart bulunamadı.");
                Step s = new Step("MPT" + next++, "purchase", a, b);
                if (withoutCode) {
                    withoutCode = false;
                    settle(s);
                    return success(Map.of("Token", s.token));
                }
                steps.put(s.token, s);
                String page = server.root() + "/" + ShopApiServer.MASTERPASS + "3ds/" + s.token;
                return fault(s.token, "5010", "3D Secure doğrulaması gerekli.", Map.of("Url3D", page,
                        "Url3DSuccess", page + "/success", "Url3DError", page + "/error"));
            }
            default:
                if (r.route().startsWith("3ds/")) return page3d(r);
                return null;
        }
    }

    /** The bank's 3-D Secure page of a payment, and its answer to the form: approved only where the test said so. */
    private Object page3d(ShopApiServer.Request r) {
        String[] parts = r.route().substring("3ds/".length()).split("/");
        Step s = steps.get(parts[0].toUpperCase(java.util.Locale.ROOT));
        if (s == null) return new ShopApiServer.Reply(404, "İşlem bulunamadı.");
        if (parts.length == 1 && "GET".equals(r.method())) {
            return new ShopApiServer.Document("text/html; charset=utf-8", "<html><body><p>" + decode(s.request.get("listAccountName"))
                    + "</p><form method=\"post\" action=\"" + server.root() + "/" + ShopApiServer.MASTERPASS + "3ds/" + s.token
                    + "\"><input name=\"otp\"/><button>Onayla</button></form></body></html>");
        }
        if (parts.length > 1) return "";
        steps.remove(s.token);
        boolean approved = settle(s);
        String next3d = server.root() + "/" + ShopApiServer.MASTERPASS + "3ds/" + s.token + (approved ? "/success" : "/error");
        return new ShopApiServer.Document("text/html; charset=utf-8",
                "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next3d + "\"></head></html>");
    }

    /** The bank's answer to a payment with a saved card: approved only where the test said so, and noted either way. */
    private boolean settle(Step s) {
        boolean approved = approvals > 0;
        if (approved) approvals--;
        if (approved) approvedPurchases.put(s.token, s);
        payments.add(decode(s.request.get("listAccountName")) + " x" + ((Number) s.request.getOrDefault("installmentCount", 1)).intValue() + " "
                + Catalogue.priceText(Long.parseLong(String.valueOf(s.request.get("amount"))) / 100.0) + " " + (approved ? "approved" : "declined"));
        return approved;
    }

    /** A step that needs MasterPass's SMS code: the code "sent" is kept for the test to read. */
    private Object step(Step s) {
        s.sms = String.valueOf(100_000 + Math.floorMod(next++ * 7919, 900_000));
        steps.put(s.token, s);
        return fault(s.token, "5008", "Masterpass tarafından gönderilen doğrulama kodunu giriniz", Map.of());
    }

    private Map<String, Object> success(Map<String, Object> body) {
        Map<String, Object> t = new LinkedHashMap<>(body);
        t.put("RefNo", String.valueOf(next++));
        return envelope(t, Map.of("RefNo", "", "Token", "", "ResponseCode", "", "ResponseDesc", ""));
    }

    private Map<String, Object> fault(String code, String desc) {
        return envelope(Map.of("RefNo", ""), Map.of("RefNo", String.valueOf(next++), "Token", "", "ResponseCode", code, "ResponseDesc", desc));
    }

    private Map<String, Object> fault(String token, String code, String desc, Map<String, Object> more) {
        Map<String, Object> f = new LinkedHashMap<>(more);
        f.put("RefNo", String.valueOf(next++));
        f.put("Token", token);
        f.put("ResponseCode", code);
        f.put("ResponseDesc", desc);
        return envelope(Map.of("RefNo", ""), f);
    }

    private static Map<String, Object> envelope(Map<String, Object> transactionBody, Map<String, Object> faultDetail) {
        return Map.of("Data", Map.of("Body", Map.of(
                "Response", Map.of("Result", Map.of("TransactionBody", transactionBody)),
                "Fault", Map.of("Detail", Map.of("ServiceFaultDetail", faultDetail)))));
    }

    private static String decode(Object value) {
        return value == null ? "" : URLDecoder.decode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    private static String digits(Object phone) {
        String d = String.valueOf(phone).replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }
}
