/*
 * Stand-in for the shop's same-day ("fast") delivery lookups behind its storefront API: the cities and
 * districts it delivers to on the same day (a test may change them), the whole list of served locations,
 * and the availability of products for the delivery location a request carries (HeaderInterceptor's
 * X-Delivery-Location-City/-District headers), which it reads on every request, as the storefront does.
 * Used only to run the app here.
 */
package shopapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopapi.ShopApiServer.envelope;

public final class Fast implements ShopApiServer.Part {

    public record District(int id, String name) {}

    /** A city of the address book; no districts means the city is listed but not served on the same day. */
    public record City(int id, String name, List<District> districts) {}

    public final List<City> cities = new ArrayList<>(List.of(
            new City(34, "İstanbul", List.of(new District(3401, "Beşiktaş"), new District(3402, "Kadıköy"), new District(3403, "Şişli"))),
            new City(6, "Ankara", List.of(new District(601, "Çankaya"), new District(602, "Yenimahalle"))),
            new City(35, "İzmir", List.of())));

    /** The delivery location ("city/district") that each request carried, in order: "route city/district". */
    public final List<String> locationsSeen = java.util.Collections.synchronizedList(new ArrayList<>());

    @Override
    public Object answer(ShopApiServer.Request request) {
        String city = request.header("X-Delivery-Location-City");
        if (city != null) locationsSeen.add(request.route() + " " + city + "/" + request.header("X-Delivery-Location-District"));
        if (!request.base().equals(ShopApiServer.STOREFRONT)) return null;
        String route = request.route();
        if (route.equals("lookup/samedaydelivery/address/cities")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (City c : cities) list.add(idName(c.id(), c.name()));
            return envelope(true, "", list);
        }
        if (route.startsWith("lookup/samedaydelivery/address/") && route.endsWith("/districts")) {
            String id = route.substring("lookup/samedaydelivery/address/".length(), route.length() - "/districts".length());
            City c = city(id);
            if (c == null) return new ShopApiServer.Reply(404, envelope(false, "No city " + id + ".", null));
            if (c.districts().isEmpty()) return envelope(false, "Same-day delivery is not offered in " + c.name() + " yet.", null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (District d : c.districts()) list.add(idName(d.id(), d.name()));
            return envelope(true, "", list);
        }
        if (route.equals("lookup/samedaydelivery/address/alllocations")) {
            List<Map<String, Object>> served = new ArrayList<>();
            for (City c : cities) {
                if (c.districts().isEmpty()) continue;
                Map<String, Object> entry = idName(c.id(), c.name());
                List<Map<String, Object>> districts = new ArrayList<>();
                for (District d : c.districts()) districts.add(idName(d.id(), d.name()));
                entry.put("districts", districts);
                served.add(entry);
            }
            return envelope(true, "", Map.of("availableReturnHomeLocations", served));
        }
        if (route.equals("products/check-fast-availability")) {
            // Deliverable today when the request's location is a served district and every product is in the catalogue.
            boolean served = serves(city, request.header("X-Delivery-Location-District"));
            Object products = request.json().get("products");
            if (products instanceof List<?> list) {
                for (Object p : list) {
                    Object id = p instanceof Map<?, ?> m ? m.get("productId") : null;
                    if (id == null || server.catalogue().products.stream().noneMatch(x -> String.valueOf(x.id()).equals(String.valueOf(id)))) served = false;
                }
            }
            return envelope(true, "", served);
        }
        return null;
    }

    private final ShopApiServer server;

    Fast(ShopApiServer server) {
        this.server = server;
    }

    /** Whether same-day delivery reaches this city and district (ids as the app sends them). */
    public boolean serves(String cityId, String districtId) {
        City c = city(cityId);
        return c != null && c.districts().stream().anyMatch(d -> String.valueOf(d.id()).equals(districtId));
    }

    private City city(String id) {
        for (City c : cities) if (String.valueOf(c.id()).equals(id)) return c;
        return null;
    }

    private static Map<String, Object> idName(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }
}
