/*
 * Stand-in for the shop's customer services behind its mobile API: the customers it holds (a test adds
 * them with add(...)), the password checked at log-in (mbUser/loginv2, form fields email and password),
 * and the sessions: a signed-in customer's session is a cookie the log-in answer sets (the app keeps it
 * in its PersistentCookieJar and sends it on every later call); log-out ends it. Other parts find the
 * signed-in customer of a request with customerOf(request). Until a customer signs in, every caller is
 * a guest. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Customers implements ShopApiServer.Part {

    /** The cookie that carries a signed-in customer's session. */
    public static final String SESSION_COOKIE = "ShopSession";

    /** A customer the shop holds. */
    public static final class Customer {
        public final int id;
        public final String guid = UUID.randomUUID().toString();
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public String phone;
        /** Set by a test: log-in then answers code 4000 until the password is changed (ExceptionInterceptor). */
        public boolean mustChangePassword;

        Customer(int id, String email, String password, String firstName, String lastName, String phone) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
        }
    }

    private final List<Customer> customers = new ArrayList<>();
    /** Session token -> customer id. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** Sessions the server has ended on its side (timed out): the next call with one is answered with code 4001. */
    private final Map<String, Integer> expired = new ConcurrentHashMap<>();
    /** One-time codes "sent" by SMS or mail: phone or e-mail -> the last code sent there. */
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** The forced password changes waiting for their code: access key -> customer id. */
    private final Map<String, Integer> forcedChanges = new ConcurrentHashMap<>();
    /** The e-mail addresses a password-reset mail went to, in order. */
    private final List<String> resetMails = new ArrayList<>();

    /** Adds a customer who can sign in with this e-mail and password. */
    public synchronized Customer add(String email, String password, String firstName, String lastName, String phone) {
        Customer c = new Customer(1000 + customers.size() + 1, email, password, firstName, lastName, phone);
        customers.add(c);
        return c;
    }

    /** The customer with this e-mail (in any case), or null. */
    public synchronized Customer byEmail(String email) {
        if (email == null) return null;
        for (Customer c : customers) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    /** The signed-in customer whose session the request carries, or null for a guest. */
    public Customer customerOf(ShopApiServer.Request request) {
        String token = sessionOf(request);
        Integer id = token == null ? null : sessions.get(token);
        if (id == null) return null;
        synchronized (this) {
            for (Customer c : customers) if (c.id == id) return c;
        }
        return null;
    }

    /** Ends this customer's open sessions on the server's side, as a timeout does. */
    public void expire(String email) {
        Customer c = byEmail(email);
        sessions.entrySet().removeIf(e -> {
            if (c == null || e.getValue() != c.id) return false;
            expired.put(e.getKey(), e.getValue());
            return true;
        });
    }

    /** The last one-time code sent to this phone number or e-mail address (as the SMS or mail brings it), or null. */
    public String lastCode(String phoneOrEmail) {
        return sentCodes.get(phoneOrEmail);
    }

    /** Sends a new six-digit code to this phone number or e-mail address, and returns it. */
    String sendCode(String phoneOrEmail) {
        String code = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000));
        sentCodes.put(phoneOrEmail, code);
        return code;
    }

    /** The customer with this id, or null. */
    synchronized Customer byId(Integer id) {
        if (id == null) return null;
        for (Customer c : customers) if (c.id == id) return c;
        return null;
    }

    /** The shop's password rule: at least 6 characters, with a letter and a digit; null when kept, else the message. */
    static String passwordRuleBroken(String password, String repeat) {
        if (password == null || password.length() < 6 || !password.matches(".*\\p{L}.*") || !password.matches(".*\\d.*")) {
            return "Şifreniz en az 6 karakter olmalı, harf ve rakam içermelidir.";
        }
        if (!password.equals(repeat)) return "Şifreler birbiriyle aynı olmalıdır.";
        return null;
    }

    /** An error answer that carries its message in Exception as well (the screens that read exceptionModel.message). */
    static Map<String, Object> error(String message) {
        Map<String, Object> body = envelope(false, message, null);
        Map<String, Object> exception = new LinkedHashMap<>();
        exception.put("Message", message);
        body.put("Exception", exception);
        return body;
    }

    /** The e-mail addresses the password-reset mail was sent to. */
    public synchronized List<String> resetMails() {
        return new ArrayList<>(resetMails);
    }

    /** The customers with an open session, by e-mail (one line per session). */
    public List<String> signedIn() {
        List<String> emails = new ArrayList<>();
        for (Integer id : sessions.values()) {
            synchronized (this) {
                for (Customer c : customers) if (c.id == id) emails.add(c.email);
            }
        }
        return emails;
    }

    private static final List<String> ROUTES = List.of("mbuser/getalluserinfo", "mbuser/getdrmid", "mbuser/logout", "mbuser/changeuserpassword");

    private static String sessionOf(ShopApiServer.Request request) {
        String cookies = request.header("cookie");
        if (cookies == null) return null;
        for (String pair : cookies.split(";")) {
            String p = pair.trim();
            if (p.startsWith(SESSION_COOKIE + "=")) return p.substring(SESSION_COOKIE.length() + 1);
        }
        return null;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        String token = sessionOf(request);
        if (token != null && ROUTES.contains(request.route()) && expired.remove(token) != null) {
            // The session timed out: code 4001 in the result (ExceptionInterceptor), and the cookie dropped.
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ErrorCode", 4001);
            result.put("Message", "Oturumunuzun süresi doldu, lütfen tekrar giriş yapın.");
            return new ShopApiServer.Reply(200, envelope(false, "", result),
                    Map.of("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0"));
        }
        switch (request.route()) {
            case "mbuser/forcechangepassword": {
                Map<String, Object> body = request.json();
                Customer c = byId(forcedChanges.get((String) body.get("AccessKey")));
                if (c == null) return error("Şifre değiştirme isteği bulunamadı.");
                if (!String.valueOf(body.get("OTP")).equals(sentCodes.get(c.phone))) return error("Doğrulama kodu hatalı.");
                String broken = passwordRuleBroken((String) body.get("NewPassword"), (String) body.get("ConfirmNewPassword"));
                if (broken != null) return error(broken);
                c.password = (String) body.get("NewPassword");
                c.mustChangePassword = false;
                forcedChanges.values().removeIf(id -> id == c.id);
                sentCodes.remove(c.phone);
                return envelope(true, "Şifreniz güncellendi.", Map.of("EmailInteractionValidationGuid", UUID.randomUUID().toString()));
            }
            case "mbuser/resendforcechangepasswordotp": {
                Customer c = byId(forcedChanges.get((String) request.json().get("accesskey")));
                if (c == null) return error("Şifre değiştirme isteği bulunamadı.");
                sendCode(c.phone);
                return envelope(true, "Doğrulama kodu tekrar gönderildi.", Map.of("EmailInteractionValidationGuid", UUID.randomUUID().toString()));
            }
            case "mbuser/changeuserpassword": {
                Customer c = customerOf(request);
                if (c == null) return error("Bu işlem için giriş yapmalısınız.");
                Map<String, Object> body = request.json();
                if (!c.password.equals(body.get("OldPassword"))) return error("Mevcut şifreniz hatalı.");
                String broken = passwordRuleBroken((String) body.get("NewPassword"), (String) body.get("ConfirmPassword"));
                if (broken != null) return error(broken);
                c.password = (String) body.get("NewPassword");
                return envelope(true, "Şifreniz değiştirildi.", new LinkedHashMap<>());
            }
            case "mbuser/forgotpassword": {
                Customer c = byEmail((String) request.form().get("Email"));
                if (c == null) return envelope(false, "Bu e-posta adresiyle kayıtlı bir üyelik bulunamadı.", null);
                synchronized (this) {
                    resetMails.add(c.email);
                }
                return envelope(true, "Şifre yenileme bağlantısı e-posta adresinize gönderildi.", null);
            }
            case "mbuser/loginv2":
                return logIn(request);
            case "mbuser/logout": {
                if (token != null) sessions.remove(token);
                return new ShopApiServer.Reply(200, envelope(true, "", null),
                        Map.of("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0"));
            }
            case "mbuser/getalluserinfo": {
                Customer c = customerOf(request);
                if (c == null) return envelope(false, "No customer is signed in.", null);
                return envelope(true, "", allUserInfo(c));
            }
            case "mbuser/getdrmid":
                return envelope(false, "No customer is signed in.", null);
            default:
                return null;
        }
    }

    private Object logIn(ShopApiServer.Request request) {
        Map<String, Object> form = request.form();
        String email = (String) form.get("email");
        String password = (String) form.get("password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            return envelope(false, "E-posta adresi ve şifre girilmelidir.", null);
        }
        Customer c = byEmail(email);
        if (c == null || !c.password.equals(password)) {
            return envelope(false, "E-posta adresi veya şifre hatalı.", null);
        }
        if (c.mustChangePassword) {
            // Code 4000: the password must be changed first; the code goes to the customer's phone.
            String accessKey = UUID.randomUUID().toString();
            forcedChanges.put(accessKey, c.id);
            sendCode(c.phone);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ErrorCode", 4000);
            result.put("Message", "Güvenliğiniz için şifrenizi yenilemeniz gerekiyor.");
            result.put("AccessKey", accessKey);
            result.put("OtpMessageTimeoutInSeconds", 120);
            return envelope(false, "", result);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, c.id);
        return new ShopApiServer.Reply(200, envelope(true, "", user(c)),
                Map.of("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly"));
    }

    /** The customer as UserModel (log-in answer). */
    static Map<String, Object> user(Customer c) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("ID", String.valueOf(c.id));
        u.put("GUID", c.guid);
        u.put("FirstName", c.firstName);
        u.put("LastName", c.lastName);
        u.put("Email", c.email);
        u.put("CellPhone", c.phone);
        u.put("ExternalSystemCode", String.valueOf(c.id));
        return u;
    }

    /** GetAllUserInfoModel: UserInfo.Main (UserInfoModel), HeaderInfo (UserPropertyResponse), CartItemCount. */
    private Map<String, Object> allUserInfo(Customer c) {
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("ID", c.id);
        main.put("FirstName", c.firstName);
        main.put("LastName", c.lastName);
        main.put("Email", c.email);
        main.put("CellPhone", c.phone);
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("CrmId", String.valueOf(c.id));
        header.put("DrmId", (long) c.id);
        header.put("CustomerGenderId", "");
        header.put("CustomerId", String.valueOf(c.id));
        header.put("CustomerLoginStatus", "LoggedIn");
        header.put("CustomerMemberStatus", "Member");
        header.put("CustomerSegments", List.of());
        header.put("CustomerStatus", "Active");
        header.put("CustomerType", "Member");
        header.put("MemberSince", "");
        header.put("OrderLocations", List.of());
        header.put("UrlReferrer", "");
        header.put("UserCreditCardSaved", "false");
        header.put("UserEmail", c.email.toLowerCase(Locale.ROOT));
        header.put("UserFirstPurchaseTime", "");
        header.put("UserGuestId", "");
        header.put("UserLastLoginTime", "");
        header.put("UserLastPurchaseTime", "");
        header.put("UserStatus", "Active");
        header.put("UserTransactionCount", 0);
        header.put("IsAgreementRequired", false);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("UserInfo", Map.of("Main", main));
        info.put("HeaderInfo", header);
        info.put("CartItemCount", Map.of("Count", 0));
        return info;
    }
}
