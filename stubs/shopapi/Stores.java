/*
 * Stand-in for the shop's store service behind its mobile API: the stores it holds (name, address, city,
 * coordinate, phone, hours), answered as the store list (api/mbStore/GetOfflineStoreList) and the
 * click-and-collect pickup list (mbLookup/getpickuplocationlist). A test may add its own. Used only to run
 * the app here.
 */
package shopapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopapi.ShopApiServer.envelope;

public final class Stores implements ShopApiServer.Part {

    public record Store(int id, String name, String address, int cityId, String cityName, double latitude,
                        double longitude, String phone, String hours, boolean pickup) {}

    public final List<Store> stores = new ArrayList<>(List.of(
            new Store(11, "Nisantasi Store", "Abdi Ipekci Cd. 23, Sisli", 34, "Istanbul", 41.0509, 28.9943,
                    "0212 555 01 01", "10:00-22:00", true),
            new Store(12, "Istinye Park Store", "Istinye Bayiri Cd., Sariyer", 34, "Istanbul", 41.1106, 29.0327,
                    "0212 555 01 02", "10:00-22:00", false),
            new Store(21, "Alsancak Store", "Kibris Sehitleri Cd. 40, Konak", 35, "Izmir", 38.4370, 27.1428,
                    "0232 555 02 01", "10:00-21:00", true)));

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        switch (request.route()) {
            case "api/mbstore/getofflinestorelist": {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("Stores", models(false));
                return envelope(true, "", result);
            }
            case "mblookup/getpickuplocationlist":
                return envelope(true, "", models(true));
            default:
                return null;
        }
    }

    /** StoreModel's shape, for every store or the pickup ones. */
    private List<Map<String, Object>> models(boolean pickupOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store s : stores) {
            if (pickupOnly && !s.pickup()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", String.valueOf(s.id()));
            m.put("StoreID", String.valueOf(s.id()));
            m.put("Name", s.name());
            m.put("StoreName", s.name());
            m.put("Address", s.address());
            m.put("CityID", String.valueOf(s.cityId()));
            m.put("CityName", s.cityName());
            m.put("Coordinate", s.latitude() + "," + s.longitude());
            m.put("Phone", s.phone());
            m.put("WorkingTime", s.hours());
            m.put("IsActive", "true");
            list.add(m);
        }
        return list;
    }
}
