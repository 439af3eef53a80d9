/*
 * Stand-in for the shop's consent services: each signed-in customer's communication permissions (SMS,
 * e-mail, call, push; customer/permission on the customer BFF, changed by
 * mbuser/updateusercommunicationpreference), whether the customer's phone and e-mail are verified
 * (mbuser/CheckCustomerVerification), and the agreements the shop holds (agreement/type/{type}), with
 * each customer's decisions on them (agreement/customer/popup-agreements lists the undecided ones,
 * agreement/customer/list records decisions). Answered in the shapes of CustomerPermissionResponseModel,
 * CheckCustomerVerificationResponseModel, AgreementDtoResponseModel and AgreementsResponse. Used only to
 * run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Preferences implements ShopApiServer.Part {

    /** The communication types of updateusercommunicationpreference: 1 SMS, 2 e-mail, 3 call, 4 push. */
    public static final int SMS = 1, EMAIL = 2, CALL = 3, PUSH = 4;

    /** An agreement: its code, type (as in agreement/type/{type}), title, page and text. */
    public record Agreement(String code, String type, int version, String title, String friendlyUri,
                            boolean approvalRequired, String body) {}

    private final ShopApiServer server;
    public final List<Agreement> agreements = new ArrayList<>(List.of(
            new Agreement("ETK", "ETK", 3, "Commercial Electronic Message Consent", "/etk-consent",
                    true, "<p>I agree to receive commercial electronic messages about campaigns by SMS, e-mail and call.</p>"),
            new Agreement("KVKK", "KVKK", 5, "Personal Data Clarification Text", "/personal-data",
                    false, "<p>Your personal data is processed to run your membership and your orders.</p>")));
    /** The five texts the sign-up form opens by type; accepted by signing up, so the pop-up does not ask about them. */
    public final List<Agreement> signUpAgreements = new ArrayList<>(List.of(
            new Agreement("UYELIK", "membership-agreement", 1, "Üyelik Sözleşmesi", "/uyelik-sozlesmesi",
                    true, "<p>Üyelik koşulları: üyeliğiniz, siparişleriniz ve iadeleriniz bu sözleşmeye göre yürütülür.</p>"),
            new Agreement("ACIKRIZA", "explicit-consent-and-loyalty-program-agreement", 1, "Kişiselleştirilmiş Pazarlamaya İlişkin Açık Rıza Metni",
                    "/acik-riza-metni", false, "<p>Alışverişlerinize göre size özel kampanyalar sunulması için verilerinizin işlenmesine rıza verirsiniz.</p>"),
            new Agreement("SADAKAT", "loyalty-agreement", 1, "Sadakat Programı Sözleşmesi", "/sadakat-programi-sozlesmesi",
                    true, "<p>Sadakat programı: her alışverişinizde puan kazanır, sonraki alışverişlerinizde kullanırsınız.</p>"),
            new Agreement("TICARIILETI", "commercial-electronic-communication-consent", 1, "Ticari Elektronik İleti Onayı",
                    "/ticari-elektronik-ileti-onayi", false, "<p>Kampanyalarla ilgili SMS, e-posta ve arama ile ticari elektronik ileti almayı kabul edersiniz.</p>"),
            new Agreement("AYDINLATMA", "privacy-notice", 1, "Aydınlatma Metni", "/aydinlatma-metni",
                    false, "<p>Kişisel verileriniz üyeliğinizi ve siparişlerinizi yürütmek için işlenir.</p>")));
    /** Each customer's permissions by communication type; a customer not held yet has none given. */
    private final Map<Customers.Customer, Map<Integer, Boolean>> permissions = new HashMap<>();
    /** Each customer's decisions on agreements, by agreement code. */
    private final Map<Customers.Customer, Map<String, Boolean>> decisions = new HashMap<>();
    /** Customers whose phone or e-mail is not verified (verified unless a test says otherwise). */
    private final Map<Customers.Customer, boolean[]> unverified = new HashMap<>();

    Preferences(ShopApiServer server) {
        this.server = server;
    }

    /** The customer's permission for one communication type (false until given). */
    public boolean permission(Customers.Customer customer, int type) {
        return permissions.getOrDefault(customer, Map.of()).getOrDefault(type, false);
    }

    public void setPermission(Customers.Customer customer, int type, boolean given) {
        permissions.computeIfAbsent(customer, c -> new HashMap<>()).put(type, given);
    }

    /** The customer's decisions on agreements so far, by code. */
    public Map<String, Boolean> decisions(Customers.Customer customer) {
        return new LinkedHashMap<>(decisions.getOrDefault(customer, Map.of()));
    }

    public void setVerified(Customers.Customer customer, boolean phone, boolean email) {
        unverified.put(customer, new boolean[] {!phone, !email});
    }

    /** The customer's phone or e-mail verified with its code (Customers' VerifyPhone / VerifyEmail). */
    void verified(Customers.Customer customer, boolean email) {
        boolean[] not = unverified.get(customer);
        if (not != null) not[email ? 1 : 0] = false;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        String route = request.route();
        if (request.base().equals(ShopApiServer.CUSTOMER)) {
            if (route.startsWith("agreement/type/")) return agreement(route.substring("agreement/type/".length()));
            switch (route) {
                case "customer/permission":
                case "agreement/customer/popup-agreements":
                case "agreement/customer/list":
                    break;
                default:
                    return null;
            }
        } else if (!request.base().equals(ShopApiServer.MAIN)
                || !route.equals("mbuser/updateusercommunicationpreference") && !route.equals("mbuser/checkcustomerverification")) {
            return null;
        }
        Customers.Customer customer = server.customers().customerOf(request);
        if (customer == null) return envelope(false, "No customer is signed in.", null);
        switch (route) {
            case "customer/permission": {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("isCallPermission", permission(customer, CALL));
                result.put("isSmsPermission", permission(customer, SMS));
                result.put("isEmailPermission", permission(customer, EMAIL));
                result.put("isPushPermission", permission(customer, PUSH));
                return envelope(true, "", result);
            }
            case "mbuser/updateusercommunicationpreference":
                return update(customer, request.json().get("CommunicationPreferences"));
            case "mbuser/checkcustomerverification": {
                boolean[] not = unverified.getOrDefault(customer, new boolean[2]);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("IsEmailVerified", !not[1]);
                result.put("IsPhoneVerified", !not[0]);
                result.put("Phone", customer.phone);
                result.put("Email", customer.email);
                return envelope(true, "", result);
            }
            case "agreement/customer/popup-agreements":
                return envelope(true, "", popup(customer));
            default:
                return decide(customer, request.json());
        }
    }

    private Object update(Customers.Customer customer, Object list) {
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) return envelope(false, "No communication preference was sent.", null);
        Map<Integer, Boolean> changes = new HashMap<>();
        for (Object o : (List<?>) list) {
            Map<?, ?> item = (Map<?, ?>) o;
            Object type = item.get("CommunicationType");
            if (!(type instanceof Number) || ((Number) type).intValue() < SMS || ((Number) type).intValue() > PUSH) {
                return envelope(false, "Unknown communication type: " + type, null);
            }
            // A preference sent as null leaves that permission as it is.
            if (item.get("Preference") instanceof Boolean given) changes.put(((Number) type).intValue(), given);
        }
        changes.forEach((type, given) -> setPermission(customer, type, given));
        return envelope(true, "Your communication preferences have been updated.", null);
    }

    private Object agreement(String type) {
        // A test's own agreement of a type comes before the sign-up form's default one.
        List<Agreement> all = new ArrayList<>(agreements);
        all.addAll(signUpAgreements);
        for (Agreement a : all) {
            if (!a.type().equalsIgnoreCase(type)) continue;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("languageId", 1);
            body.put("friendlyUri", a.friendlyUri());
            body.put("title", a.title());
            body.put("body", a.body());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("version", a.version());
            result.put("type", all.indexOf(a) + 1);
            result.put("body", body);
            return envelope(true, "", result);
        }
        return envelope(false, "No agreement of type " + type + ".", null);
    }

    private Map<String, Object> popup(Customers.Customer customer) {
        List<Map<String, Object>> pending = new ArrayList<>();
        StringBuilder text = new StringBuilder("Please read and approve the ");
        for (Agreement a : agreements) {
            if (decisions.getOrDefault(customer, Map.of()).containsKey(a.code())) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("customerId", customer.id);
            item.put("agreementCode", a.code());
            item.put("isApprovalRequired", a.approvalRequired());
            item.put("title", a.title());
            item.put("friendlyUri", a.friendlyUri());
            if (!pending.isEmpty()) text.append(" and the ");
            text.append(a.title());
            pending.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("agreementText", text.append('.').toString());
        result.put("staticTitle", "Our agreements have been updated");
        result.put("staticButtonText", "APPROVE");
        result.put("staticReminderButtonText", "Remind me later");
        result.put("approvalTextForRequiredAgreement", "I have read and approve the " + pending.stream()
                .filter(i -> (Boolean) i.get("isApprovalRequired")).map(i -> (String) i.get("title")).reduce((x, y) -> x + ", " + y).orElse(""));
        result.put("staticCloseButtonText", "Close");
        result.put("agreements", pending);
        return result;
    }

    private Object decide(Customers.Customer customer, Map<String, Object> body) {
        Object codes = body.get("agreementCodes");
        if (!(codes instanceof List) || ((List<?>) codes).isEmpty()) return envelope(false, "No agreement decision was sent.", null);
        Map<String, Boolean> held = decisions.computeIfAbsent(customer, c -> new LinkedHashMap<>());
        for (Object o : (List<?>) codes) {
            Map<?, ?> d = (Map<?, ?>) o;
            if (agreements.stream().noneMatch(a -> a.code().equals(d.get("code")))) {
                return envelope(false, "Unknown agreement: " + d.get("code"), null);
            }
            held.put((String) d.get("code"), Boolean.TRUE.equals(d.get("isApproved")));
        }
        return envelope(true, "", null);
    }
}
