/*
 * Stand-in for the shop's address book behind its mobile API: the places it delivers to (cities,
 * their districts and neighbourhoods: mbUser/getcitylist, getdistrictlist, getneighborhoodlist, as
 * CityModel items) and each signed-in customer's addresses (mbUser/getaddresslistv2,
 * addressinsertupdate, addressdelete, mbuser/SetFavoriteAddress, in the shape of AddressModel); checkout's
 * form saves through mbeasyreturn/AddOrUpdateCustomerAddress, a guest's into a book of its session's own
 * (listed by getaddresslistv2, its latest answered by mbOrder/GetGuestAddress). An
 * address is checked as the shop checks it (name, phone, address text, a city/district/neighbourhood
 * that belong together); one address at most is the favourite. Each address carries a token, asked for
 * when it is changed, and its phone's IV, with which a phone sent back masked stays as it was. Used only
 * to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Addresses implements ShopApiServer.Part {

    /** A place: a city (parent 0), a district (parent: its city) or a neighbourhood (parent: its district). */
    public record Place(int id, int parent, String name) {}

    private final ShopApiServer server;
    public final List<Place> places = new ArrayList<>(List.of(
            new Place(34, 0, "İstanbul"), new Place(6, 0, "Ankara"), new Place(35, 0, "İzmir"),
            new Place(3401, 34, "Kadıköy"), new Place(3402, 34, "Beşiktaş"), new Place(3403, 34, "Şişli"),
            new Place(601, 6, "Çankaya"), new Place(602, 6, "Keçiören"),
            new Place(3501, 35, "Karşıyaka"), new Place(3502, 35, "Konak"),
            new Place(340101, 3401, "Moda"), new Place(340102, 3401, "Fenerbahçe"),
            new Place(340201, 3402, "Levent"), new Place(340202, 3402, "Bebek"),
            new Place(340301, 3403, "Nişantaşı"), new Place(340302, 3403, "Teşvikiye"),
            new Place(60101, 601, "Kavaklıdere"), new Place(60102, 601, "Bahçelievler"),
            new Place(60201, 602, "Etlik"), new Place(350101, 3501, "Bostanlı"), new Place(350201, 3502, "Alsancak")));
    /** Each customer's addresses (AddressModel fields by their JSON names), in the order added. */
    private final Map<Customers.Customer, List<Map<String, Object>>> books = new HashMap<>();
    private int nextId = 9001;

    Addresses(ShopApiServer server) {
        this.server = server;
    }

    /** The customer's addresses as the server holds them. */
    public List<Map<String, Object>> of(Customers.Customer customer) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> a : books.getOrDefault(customer, List.of())) copy.add(new LinkedHashMap<>(a));
        return copy;
    }

    /** Puts an address (AddressModel fields) into the customer's book under a new ID, and returns it as held. */
    public synchronized Map<String, Object> hold(Customers.Customer customer, Map<String, Object> fields) {
        Map<String, Object> address = created(new LinkedHashMap<>(fields));
        books.computeIfAbsent(customer, c -> new ArrayList<>()).add(address);
        return new LinkedHashMap<>(address);
    }

    /** A new address's ID, its token (asked for when it is changed) and its phone's IV. */
    private Map<String, Object> created(Map<String, Object> address) {
        String id = String.valueOf(nextId++);
        address.put("ID", id);
        address.put("Token", java.util.UUID.nameUUIDFromBytes(("address " + id).getBytes()).toString());
        address.put("PhoneIv", java.util.Base64.getEncoder().encodeToString(("iv " + id).getBytes()));
        return address;
    }

    /** A guest's addresses, a book per session (the session_id header), as checkout saves them for a guest. */
    private final Map<String, List<Map<String, Object>>> guestBooks = new HashMap<>();

    /** The book of a request: the signed-in customer's, else the guest session's. */
    synchronized List<Map<String, Object>> bookOf(ShopApiServer.Request request) {
        Customers.Customer customer = server.customers().customerOf(request);
        return customer != null ? books.computeIfAbsent(customer, c -> new ArrayList<>())
                : guestBooks.computeIfAbsent(ShopApiServer.first(request.header("session_id"), ""), s -> new ArrayList<>());
    }

    /** The addresses of a request's book (the customer's or the guest session's) as the server holds them. */
    public synchronized List<Map<String, Object>> of(ShopApiServer.Request request) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> a : bookOf(request)) copy.add(new LinkedHashMap<>(a));
        return copy;
    }

    /** Each guest session's addresses (a copy), for a test to read. */
    public synchronized List<Map<String, Object>> guests() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (List<Map<String, Object>> book : guestBooks.values()) for (Map<String, Object> a : book) all.add(new LinkedHashMap<>(a));
        return all;
    }

    /** Puts an address into the customer's book as the app would save it (the same checks); the server's message. */
    public String add(Customers.Customer customer, Map<String, Object> address) {
        Object reply = save(books.computeIfAbsent(customer, c -> new ArrayList<>()), new LinkedHashMap<>(address));
        return String.valueOf(((Map<?, ?>) reply).get("Message"));
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        switch (request.route()) {
            case "mbuser/getcitylist":
                return "1".equals(request.query().get("countryId")) ? envelope(true, "", places(0))
                        : envelope(false, "We deliver only within Türkiye.", null);
            case "mbuser/getdistrictlist":
                return envelope(true, "", places(number(request.query().get("cityId"))));
            case "mbuser/getneighborhoodlist":
                return envelope(true, "", places(number(request.query().get("districtid"))));
            case "mbuser/getaddresslistv2":
            case "mbuser/addressinsertupdate":
            case "mbuser/addressdelete":
            case "mbuser/setfavoriteaddress":
                break;
            // Checkout's (and a return's) address form saves here; a guest's addresses go into the session's own book,
            // which getaddresslistv2 lists and GetGuestAddress answers (its latest address).
            case "mbeasyreturn/addorupdatecustomeraddress":
                synchronized (this) {
                    return save(bookOf(request), request.json());
                }
            case "mborder/getguestaddress": {
                List<Map<String, Object>> book = of(request);
                return envelope(true, "", book.isEmpty() ? null : book.get(book.size() - 1));
            }
            default:
                return null;
        }
        Customers.Customer customer = server.customers().customerOf(request);
        if (customer == null && request.route().equals("mbuser/getaddresslistv2")) return envelope(true, "", of(request));
        if (customer == null) return envelope(false, "No customer is signed in.", null);
        List<Map<String, Object>> book = books.computeIfAbsent(customer, c -> new ArrayList<>());
        switch (request.route()) {
            case "mbuser/getaddresslistv2":
                return envelope(true, "", of(customer));
            case "mbuser/addressinsertupdate":
                return save(book, request.json());
            case "mbuser/addressdelete": {
                Map<String, Object> address = find(book, request.query().get("addressID"));
                if (address == null) return envelope(false, "No such address.", null);
                book.remove(address);
                return envelope(true, "Your address has been deleted.", null);
            }
            default: {
                Map<String, Object> address = find(book, request.query().get("addressId"));
                if (address == null) return envelope(false, "No such address.", null);
                boolean favourite = Boolean.parseBoolean(request.query().get("isFavorite"));
                if (favourite) for (Map<String, Object> a : book) a.put("IsFavorite", false);
                address.put("IsFavorite", favourite);
                return envelope(true, "", of(customer));
            }
        }
    }

    private Object save(List<Map<String, Object>> book, Map<String, Object> sent) {
        Object id = sent.get("ID");
        Map<String, Object> address = id == null || id.toString().isEmpty() ? null : find(book, id.toString());
        // An address is changed by its ID with the token the list gave it.
        if (id != null && !id.toString().isEmpty() && (address == null || !address.get("Token").equals(sent.get("Token"))))
            return envelope(false, "No such address.", null);
        // The phone comes back masked with the IV the list gave it when it was left as it was.
        sent = new LinkedHashMap<>(sent);
        String phone = String.valueOf(sent.get("Phone"));
        if (address != null && phone.contains("*") && address.get("PhoneIv").equals(sent.get("PhoneIv"))
                && String.valueOf(address.get("Phone")).endsWith(phone.replace("*", ""))) sent.put("Phone", address.get("Phone"));
        String error = check(sent);
        if (error != null) return envelope(false, error, null);
        boolean added = address == null;
        if (added) {
            address = created(new LinkedHashMap<>());
            book.add(address);
        }
        for (String field : List.of("Name", "Email", "Phone", "AddressText", "AddressDescription", "CountryID",
                "CitizenID", "TaxOffice", "TaxNo", "DefaultBillingAddress", "DefaultDeliveryAddress")) {
            address.put(field, sent.get(field));
        }
        int city = number(sent.get("CityID")), district = number(sent.get("DistrictID")), neighbourhood = number(sent.get("NeighborhoodID"));
        address.put("CityID", String.valueOf(city));
        address.put("CityName", place(city).name());
        address.put("DistrictID", String.valueOf(district));
        address.put("DistrictName", place(district).name());
        address.put("NeighborhoodID", neighbourhood);
        address.put("NeighborhoodName", place(neighbourhood).name());
        address.put("IsCityActive", true);
        if (Boolean.TRUE.equals(sent.get("IsFavorite"))) for (Map<String, Object> a : book) a.put("IsFavorite", false);
        address.put("IsFavorite", Boolean.TRUE.equals(sent.get("IsFavorite")));
        return envelope(true, added ? "Your address has been added." : "Your address has been updated.", null);
    }

    /** The shop's own checks of an address; null when it may be saved. */
    private String check(Map<String, Object> a) {
        if (blank(a.get("Name"))) return "Name and surname are required.";
        String phone = a.get("Phone") == null ? "" : a.get("Phone").toString().replaceAll("[^0-9]", "");
        if (!phone.matches("0?5\\d{9}")) return "The phone number is not a valid mobile number.";
        if (blank(a.get("AddressText")) || a.get("AddressText").toString().trim().length() < 10) return "The address is too short.";
        if (blank(a.get("AddressDescription"))) return "The address title is required.";
        Place city = place(number(a.get("CityID"))), district = place(number(a.get("DistrictID"))),
                neighbourhood = place(number(a.get("NeighborhoodID")));
        if (city == null || city.parent() != 0) return "Choose a city.";
        if (district == null || district.parent() != city.id()) return "Choose a district of " + city.name() + ".";
        if (neighbourhood == null || neighbourhood.parent() != district.id()) return "Choose a neighbourhood of " + district.name() + ".";
        return null;
    }

    /** The places under a parent, led (as the shop's lists are) by the "choose" item that is selected while none is. */
    private List<Map<String, Object>> places(int parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(item("Seçiniz", "0", true));
        for (Place p : places) if (p.parent() == parent) list.add(item(p.name(), String.valueOf(p.id()), false));
        return list;
    }

    private static Map<String, Object> item(String text, String value, boolean selected) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Text", text);
        item.put("Value", value);
        item.put("Selected", selected);
        item.put("Disabled", false);
        return item;
    }

    private Place place(int id) {
        for (Place p : places) if (p.id() == id) return p;
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> book, String id) {
        for (Map<String, Object> a : book) if (a.get("ID").equals(id)) return a;
        return null;
    }

    private static boolean blank(Object o) {
        return o == null || o.toString().isBlank();
    }

    /** A number sent as text or JSON number (0 when absent or not a number). */
    private static int number(Object o) {
        if (o instanceof Number n) return n.intValue();
        try {
            return o == null ? 0 : Integer.parseInt(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
