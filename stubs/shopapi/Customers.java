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
        /** Membership information (issue 31): birthday as yyyy-MM-dd and gender id ("1" male, "3" female), null until given. */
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

    private final List<Customer> customers = new ArrayList<>();
    /** Session token -> customer id. */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();

    /** Adds a customer who can sign in with this e-mail and password. */
    public synchronized Customer add(String email, String password, String firstName, String lastName, String phone) {
        Customer c = new Customer(1000 + customers.size() + 1, email, password, firstName, lastName, phone);
        customers.add(c);
        return c;
    }

    /** Removes the customer (account deleted) and ends its sessions (issue 31). */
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
        switch (request.route()) {
            case "mbuser/loginv2":
                return logIn(request);
            case "mbuser/logout": {
                String token = sessionOf(request);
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

    /** Membership information saved (issue 31): RequestUpdateUserModel's Main (UserModel) of the signed-in customer. */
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
    private Map<String, Object> allUserInfo(Customer c) {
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
        info.put("CartItemCount", Map.of("Count", 0));
        return info;
    }
}
