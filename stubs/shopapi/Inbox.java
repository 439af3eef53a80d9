/*
 * Stand-in for the Telnenix marketing server that the Telnenix SDK (com.telnenix.sdk.Telnenix) talks to,
 * reached through the SDK's own address setting (Telnenix.baseUrl = inboxAddress()): each contact's inbox
 * messages (listed a page at a time, deleted one by one) and the events the SDK sends (page views, basket
 * events, the push token), held in memory. Used only to run the app here.
 */
package shopapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Inbox implements ShopApiServer.Part {

    /** A message of a contact's inbox, in the SDK's InboxMessage shape. */
    public record Message(String id, String title, String message, String date, boolean clicked) {}

    /** An event the SDK sent: its contact key (null for none), name and data. */
    public record Event(String contactKey, String event, Map<String, Object> data) {}

    private final ShopApiServer server;
    private final Map<String, List<Message>> inboxes = new LinkedHashMap<>();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private int lastId = 7000;

    Inbox(ShopApiServer server) {
        this.server = server;
    }

    /** The address the SDK is pointed at. */
    public String inboxAddress() {
        return server.root() + "/" + ShopApiServer.TELNENIX;
    }

    /** Puts a message into a contact's inbox (newest first, as the server lists them) and returns it. */
    public synchronized Message add(String contactKey, String title, String message, String date) {
        Message m = new Message(String.valueOf(++lastId), title, message, date, false);
        inboxes.computeIfAbsent(contactKey, k -> new ArrayList<>()).add(0, m);
        return m;
    }

    /** A contact's inbox as held now. */
    public synchronized List<Message> messages(String contactKey) {
        return new ArrayList<>(inboxes.getOrDefault(contactKey, List.of()));
    }

    public List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.TELNENIX)) return null;
        String key = request.query().get("contactKey");
        if (request.route().equals("events") && request.method().equals("POST")) {
            Map<String, Object> body = request.json();
            Object data = body.get("data");
            events.add(new Event((String) body.get("contactKey"), (String) body.get("event"),
                    data instanceof Map ? (Map<String, Object>) data : Map.of()));
            return Map.of();
        }
        if (request.route().equals("inbox") && request.method().equals("GET")) {
            if (key == null || key.isEmpty()) return new ShopApiServer.Reply(400, Map.of("error", "contactKey is required"));
            List<Message> all = messages(key);
            int offset = Math.min(number(request.query().get("offset"), 0), all.size());
            int limit = number(request.query().get("limit"), 20);
            return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
        }
        if (request.route().startsWith("inbox/") && request.method().equals("DELETE")) {
            String id = request.route().substring("inbox/".length());
            List<Message> inbox = inboxes.get(key);
            if (inbox == null || !inbox.removeIf(m -> m.id().equals(id))) {
                return new ShopApiServer.Reply(404, Map.of("error", "No message " + id));
            }
            return Map.of();
        }
        return null;
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
