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
        /** The e-mail address verified with its one-time code (sign-up). */
        public boolean emailVerified;
        /** Membership information: birthday as yyyy-MM-dd and gender id ("1" male, "3" female), null until given. */
        public String birthday;
        public String genderId;

        Customer(int id, String email, String password, String firstName, String lastName, String phone) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
        }
    }

    private final ShopApiServer server;
    private final List<Customer> customers = new ArrayList<>();
    /** Session token -> customer id. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** Sessions the server has ended on its side (timed out): the next call with one is answered with code 4001. */
    private final Map<String, Integer> expired = new ConcurrentHashMap<>();
    /** One-time codes "sent" by SMS or mail: phone or e-mail -> the last code sent there. */
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** The forced password changes waiting for their code: access key -> customer id. */
    private final Map<String, Integer> forcedChanges = new ConcurrentHashMap<>();
    /** Sign-ups waiting for their codes: e-mail -> the Main of ValidateCustomerInfoV2 (RequestRegisterUserModel). */
    private final Map<String, Map<String, Object>> signUps = new ConcurrentHashMap<>();
    /** The e-mail addresses a password-reset mail went to, in order. */
    private final List<String> resetMails = new ArrayList<>();
    /** The reset links not used yet: the GUID a mail's link carries -> the customer id. */
    private final Map<String, Integer> resetGuids = new ConcurrentHashMap<>();
    /** The link of the last reset mail to each e-mail address. */
    private final Map<String, String> resetLinks = new ConcurrentHashMap<>();
    /** The shop's master data (MDM) beyond its members: a phone number known from its stores -> the e-mail held with it. */
    private final Map<String, String> masterData = new ConcurrentHashMap<>();

    /** A signed-in customer's change of phone or e-mail waiting for its code: customer id -> the new number or address. */
    private final Map<Integer, String> newPhones = new ConcurrentHashMap<>(), newEmails = new ConcurrentHashMap<>();
    /** Customers who proved themselves with a code to the phone or e-mail they hold (a change of the other may follow). */
    private final java.util.Set<Integer> proven = ConcurrentHashMap.newKeySet();

    /** Puts a customer known from the stores (no member yet) into the master data: sign-up with this phone answers its MdmEmail. */
    public void addKnown(String phone, String email) {
        masterData.put(phone, email);
    }

    Customers(ShopApiServer server) {
        this.server = server;
    }

    /** Adds a customer who can sign in with this e-mail and password. */
    public synchronized Customer add(String email, String password, String firstName, String lastName, String phone) {
        Customer c = new Customer(1000 + customers.size() + 1, email, password, firstName, lastName, phone);
        customers.add(c);
        return c;
    }

    /** Removes the customer (account deleted) and ends its sessions. */
    public synchronized void remove(Customer c) {
        customers.remove(c);
        sessions.values().removeIf(id -> id == c.id);
    }

    /** The customer with this e-mail (in any case), or null. */
    public synchronized Customer byEmail(String email) {
        if (email == null) return null;
        for (Customer c : customers) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    /** The customer with this GUID (as the contactless module sends it), or null. */
    public synchronized Customer byGuid(String guid) {
        for (Customer c : customers) if (c.guid.equals(guid)) return c;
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
        return sendCode(phoneOrEmail, 6);
    }

    /** Sends a new code of this many digits (İade Kartı's are 4) to this phone number or e-mail address, and returns it. */
    String sendCode(String phoneOrEmail, int digits) {
        String code = String.format(Locale.ROOT, "%0" + digits + "d", new java.util.Random().nextInt((int) Math.pow(10, digits)));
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

    /** The link the last reset mail to this address carries (the site's Customer/ChangePassword?c=GUID), or null. */
    public String resetLink(String email) {
        return resetLinks.get(email);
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
            case "mbuser/changepassword": {
                // the reset mail's link: its GUID sets the password once
                Map<String, Object> body = request.json();
                Customer c = byId(resetGuids.get(String.valueOf(body.get("GUID"))));
                if (c == null) return error("Şifre yenileme bağlantısı geçersiz ya da kullanılmış.");
                String broken = passwordRuleBroken((String) body.get("NewPassword"), (String) body.get("ConfirmNewPassword"));
                if (broken != null) return error(broken);
                c.password = (String) body.get("NewPassword");
                resetGuids.remove(String.valueOf(body.get("GUID")));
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
            case "mbuser/validatecustomerinfov2":
                return validateSignUp(request);
            case "mbuser/verifynewcustomerphone": {
                Map<String, Object> body = request.json();
                Map<String, Object> main = mainOf(body.get("model"));
                if (main == null || !signUps.containsKey(String.valueOf(main.get("Email")))) return error("Üyelik bilgileri bulunamadı.");
                String phone = String.valueOf(main.get("CellPhone"));
                if (!String.valueOf(body.get("otp")).equals(sentCodes.get(phone))) return error("Doğrulama kodu hatalı.");
                sentCodes.remove(phone);
                // The phone is verified: the customer is created, and the code for the e-mail goes out.
                Customer c = add(String.valueOf(main.get("Email")), String.valueOf(main.get("Password")),
                        String.valueOf(main.get("FirstName")), String.valueOf(main.get("LastName")), phone);
                signUps.remove(c.email);
                sendCode(c.email);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("CustomerId", c.id);
                result.put("MdmEmail", null);
                return envelope(true, "Telefon numaranız doğrulandı.", result);
            }
            case "mbuser/sendotpmailfornewcustomeremailverification":
            case "mbuser/sendotpmessagefornewcustomerphoneverification":
            case "mbuser/sendotpmessageforemailchangeverification": {
                String to = request.route().contains("mail") ? request.query().get("EmailAddress") : request.query().get("PhoneNumber");
                if (to == null) return error("Adres eksik.");
                // A signed-in customer asking for a code to another number or address: the change it waits for.
                Customer c = customerOf(request);
                if (c != null && request.route().endsWith("phoneverification")) newPhones.put(c.id, to);
                if (request.route().endsWith("emailchangeverification")) {
                    if (c == null) return error("Bu işlem için giriş yapmalısınız.");
                    if (byEmail(to) != null) return error("Bu e-posta adresiyle kayıtlı bir üyelik var.");
                    newEmails.put(c.id, to);
                }
                sendCode(to);
                return envelope(true, "Doğrulama kodu gönderildi.", new LinkedHashMap<>());
            }
            case "mbuser/sendotpmessageforphoneverification":
            case "mbuser/sendotpmailforemailverification": {
                Customer c = customerOf(request);
                if (c == null) return error("Bu işlem için giriş yapmalısınız.");
                sendCode(request.route().contains("mail") ? c.email : c.phone);
                return envelope(true, "Doğrulama kodu gönderildi.", new LinkedHashMap<>());
            }
            case "mbuser/verifyphone":
            case "mbuser/verifyemail": {
                Customer c = customerOf(request);
                if (c == null) return error("Bu işlem için giriş yapmalısınız.");
                boolean mail = request.route().endsWith("email");
                String to = mail ? c.email : c.phone;
                if (!String.valueOf(request.query().get("otp")).equals(sentCodes.get(to))) return error("Doğrulama kodu hatalı.");
                sentCodes.remove(to);
                if (mail) c.emailVerified = true;
                server.preferences().verified(c, mail);
                proven.add(c.id);
                // No message: the app's two-step pages move on only after a success without one.
                return envelope(true, "", null);
            }
            case "mbuser/verifynewphonenumber":
            case "mbuser/verifynewemailaddress": {
                Customer c = customerOf(request);
                if (c == null) return error("Bu işlem için giriş yapmalısınız.");
                boolean mail = request.route().endsWith("emailaddress");
                String to = (mail ? newEmails : newPhones).get(c.id);
                if (to == null) return error("Doğrulama kodu bulunamadı.");
                if (!proven.contains(c.id)) return error(mail ? "Önce telefon numaranızı doğrulayın." : "Önce e-posta adresinizi doğrulayın.");
                if (!String.valueOf(request.json().get("otp")).equals(sentCodes.get(to))) return error("Doğrulama kodu hatalı.");
                sentCodes.remove(to);
                (mail ? newEmails : newPhones).remove(c.id);
                proven.remove(c.id);
                synchronized (this) {
                    if (mail) {
                        c.email = to;
                        c.emailVerified = true;
                    } else {
                        c.phone = to;
                    }
                }
                return envelope(true, mail ? "E-posta adresiniz güncellendi." : "Telefon numaranız güncellendi.", null);
            }
            case "mbuser/verifynewcustomeremailv2": {
                Map<String, Object> body = request.json();
                Map<String, Object> main = mainOf(body.get("model"));
                Customer c = main == null ? null : byEmail(String.valueOf(main.get("Email")));
                if (c == null) return error("Üyelik bilgileri bulunamadı.");
                if (!String.valueOf(body.get("otp")).equals(sentCodes.get(c.email))) return error("Doğrulama kodu hatalı.");
                sentCodes.remove(c.email);
                c.emailVerified = true;
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("CustomerId", c.id);
                result.put("MdmEmail", c.email);
                return envelope(true, "E-posta adresiniz doğrulandı.", result);
            }
            case "mbuser/forgotpassword": {
                Customer c = byEmail((String) request.form().get("Email"));
                if (c == null) return envelope(false, "Bu e-posta adresiyle kayıtlı bir üyelik bulunamadı.", null);
                synchronized (this) {
                    resetMails.add(c.email);
                }
                String guid = UUID.randomUUID().toString();
                resetGuids.put(guid, c.id);
                resetLinks.put(c.email, Campaigns.SITE + "Customer/ChangePassword?c=" + guid);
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
                // CartItemCount: the pieces in the caller's basket; a guest's answer holds that alone.
                int count = server.baskets().basketOf(request).count();
                if (c == null) return envelope(true, "", Map.of("CartItemCount", Map.of("Count", count)));
                return envelope(true, "", allUserInfo(c, count));
            }
            case "mbuser/getdrmid":
                return envelope(false, "No customer is signed in.", null);
            case "mbuser/updateuserinfo":
                return updateUserInfo(request);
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

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mainOf(Object model) {
        if (!(model instanceof Map)) return null;
        Object main = ((Map<String, Object>) model).get("Main");
        return main instanceof Map ? (Map<String, Object>) main : null;
    }

    /** ValidateCustomerInfoV2: the sign-up form checked; a taken e-mail is code 2001; the phone gets its code. */
    private Object validateSignUp(ShopApiServer.Request request) {
        Map<String, Object> main = mainOf(request.json());
        if (main == null) return error("Üyelik bilgileri eksik.");
        String email = String.valueOf(main.get("Email"));
        String phone = String.valueOf(main.get("CellPhone"));
        if (byEmail(email) != null) {
            Map<String, Object> body = envelope(false, "Bu e-posta adresiyle kayıtlı bir üyelik var.", null);
            body.put("Exception", Map.of("ErrorCode", 2001, "Message", "Bu e-posta adresiyle kayıtlı bir üyelik var."));
            return body;
        }
        List<Map<String, Object>> errors = new ArrayList<>();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(Map.of("Error", "E-posta adresi geçersiz."));
        if (!phone.matches("5\\d{9}")) errors.add(Map.of("Error", "Cep telefonu numarası 5 ile başlayan 10 haneli olmalıdır."));
        String broken = passwordRuleBroken(String.valueOf(main.get("Password")), String.valueOf(main.get("Password")));
        if (broken != null) errors.add(Map.of("Error", broken));
        if (!errors.isEmpty()) {
            Map<String, Object> body = envelope(false, "Üyelik bilgilerinizi kontrol ediniz.", errors);
            body.put("Exception", Map.of("ErrorCode", 1000, "Message", "Üyelik bilgilerinizi kontrol ediniz."));
            return body;
        }
        signUps.put(email, main);
        sendCode(phone);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("RedirectToLoginPage", false);
        result.put("ShowCaptcha", false);
        result.put("MdmEmail", masterData.get(phone));
        result.put("Phone", phone);
        result.put("Email", email);
        return envelope(true, "", result);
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

    /** Membership information saved: RequestUpdateUserModel's Main (UserModel) of the signed-in customer. */
    private Object updateUserInfo(ShopApiServer.Request request) {
        Customer c = customerOf(request);
        if (c == null) return envelope(false, "No customer is signed in.", null);
        Object sent = request.json().get("Main");
        if (!(sent instanceof Map)) return envelope(false, "No membership information was sent.", null);
        Map<?, ?> main = (Map<?, ?>) sent;
        String first = (String) main.get("FirstName"), last = (String) main.get("LastName"), birthday = (String) main.get("Birthday");
        if (first == null || first.isBlank() || last == null || last.isBlank()) {
            return envelope(false, "Name and surname are required.", List.of(Map.of("Error", "Name and surname are required.")));
        }
        if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return envelope(false, "The birthday is not a valid date.", List.of(Map.of("Error", "The birthday is not a valid date.")));
        }
        synchronized (this) {
            c.firstName = first.trim();
            c.lastName = last.trim();
            if (main.get("GenderID") != null) c.genderId = main.get("GenderID").toString();
            if (birthday != null) c.birthday = birthday;
        }
        return envelope(true, "Your membership information has been updated.", List.of());
    }

    /** GetAllUserInfoModel: UserInfo.Main (UserInfoModel), HeaderInfo (UserPropertyResponse), CartItemCount. */
    private Map<String, Object> allUserInfo(Customer c, int cartCount) {
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("ID", c.id);
        main.put("FirstName", c.firstName);
        main.put("LastName", c.lastName);
        main.put("Email", c.email);
        main.put("CellPhone", c.phone);
        main.put("GenderID", c.genderId == null ? null : Integer.valueOf(c.genderId));
        main.put("Birthday", c.birthday);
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
        info.put("CartItemCount", Map.of("Count", cartCount));
        return info;
    }
}
