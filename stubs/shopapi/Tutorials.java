/*
 * Stand-in for the shop's tutorial service behind its order BFF (v1/init, v1/customer-tutorials): the
 * tutorials it holds (page type, items), and for each signed-in customer the ones seen, so that a
 * tutorial shows until the customer dismisses it; a guest gets none. Answered in the shapes of
 * InitTutorialResponseModel / CreateCustomerTutorialResponseModel. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Tutorials implements ShopApiServer.Part {

    /** One tooltip of a page's tutorial. */
    public record Item(int id, String tutorialType, String text, int order) {}

    /** A page's tutorial: the page type (e.g. product_review) and its tooltips. */
    public record Tutorial(String type, List<Item> items) {}

    private final ShopApiServer server;
    public final List<Tutorial> tutorials = new ArrayList<>(List.of(
            new Tutorial("product_review", List.of(new Item(41, "PRODUCT_REVIEW",
                    "Your product reviews: rate what you bought and see your reviews here.", 1)))));
    /** The tutorial item ids each customer has seen, by customer. */
    private final Map<Customers.Customer, Set<Integer>> seen = new HashMap<>();

    Tutorials(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.ORDER)) return null;
        switch (request.route()) {
            case "v1/init":
                return envelope(true, "", init(request));
            case "v1/customer-tutorials": {
                Customers.Customer customer = server.customers().customerOf(request);
                if (customer == null) return envelope(false, "No customer is signed in.", null);
                Object id = request.json().get("tutorialId");
                if (!(id instanceof Number)) return envelope(false, "tutorialId is required.", null);
                seen.computeIfAbsent(customer, c -> new HashSet<>()).add(((Number) id).intValue());
                return envelope(true, "", Map.of("tutorial", tutorial(customer)));
            }
            default:
                return null;
        }
    }

    /** The ids of the tooltips this customer has dismissed. */
    public Set<Integer> seenBy(Customers.Customer customer) {
        return seen.getOrDefault(customer, Set.of());
    }

    private Map<String, Object> init(ShopApiServer.Request request) {
        Customers.Customer customer = server.customers().customerOf(request);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("tutorial", customer == null ? null : tutorial(customer));
        result.put("isShowProductReview", customer != null);
        return result;
    }

    private Map<String, Object> tutorial(Customers.Customer customer) {
        List<Map<String, Object>> unseen = new ArrayList<>();
        for (Tutorial t : tutorials) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Item i : t.items()) {
                if (seenBy(customer).contains(i.id())) continue;
                items.add(Map.of("id", i.id(), "tutorialType", i.tutorialType(), "text", i.text(), "order", i.order()));
            }
            if (!items.isEmpty()) unseen.add(Map.of("type", t.type(), "items", items));
        }
        Map<String, Object> tutorial = new LinkedHashMap<>();
        tutorial.put("unseenTutorials", unseen);
        tutorial.put("badgeText", unseen.isEmpty() ? null : "New");
        tutorial.put("buttonText", "OK");
        return tutorial;
    }
}
