/*
 * Stand-in for the shop's ask-the-seller service behind its storefront (question/create-seller-question,
 * get-customer-questions, notify-message-seen): the questions signed-in customers put to a product's seller
 * (the product by its external system code in Catalogue, the seller as ProductDetails names it), each with the
 * seller's answer once the seller gives one (`answer`), and whether the customer has seen it. A customer's list
 * is computed newest first, a page at a time (CustomerQuestionsResponseModel). Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers only storefront routes that start with "question/", and returns null for any other
 * request so another part can take it. Creating a question needs a signed-in customer whose id
 * matches the body's customerId, a non-blank message, a product found by its code whose seller
 * code matches, and a seller not in closedSellers. ask then stores the question with id 90001 plus
 * the list size. The seller falls back to the shop itself when ProductDetails has none for the
 * product. Listing gives the customer's questions newest first, one page at a time, with
 * PageNumber counted from 0. Marking a question seen turns ANSWERED_NEW into ANSWERED_SEEN. Ids
 * are compared as text with any trailing ".0" dropped.
 */
public final class Questions implements ShopApiServer.Part {

    /** Status codes of a question as the app reads them. */
    public static final int WAITING = 0, ANSWERED_SEEN = 2, ANSWERED_NEW = 3;

    /** A customer's question to a product's seller. */
    public static final class Question {
        public final int id;
        public final int customerId;
        public final Catalogue.Product product;
        public final ProductDetails.Seller seller;
        public final String text;
        public final String asked;
        public String answer;
        public String answered;
        public int status = WAITING;

        Question(int id, int customerId, Catalogue.Product product, ProductDetails.Seller seller, String text, String asked) {
            this.id = id;
            this.customerId = customerId;
            this.product = product;
            this.seller = seller;
            this.text = text;
            this.asked = asked;
        }
    }

    public final List<Question> questions = new ArrayList<>();
    /** The codes of sellers that take no new questions. */
    public final Set<String> closedSellers = new java.util.HashSet<>();

    private final ShopApiServer server;

    Questions(ShopApiServer server) {
        this.server = server;
    }

    /** Puts a customer's question to the product's seller, as create-seller-question does. */
    public synchronized Question ask(Customers.Customer c, int productId, String text) {
        Catalogue.Product p = server.productDetails().product(String.valueOf(productId));
        Question q = new Question(90001 + questions.size(), c.id, p, sellerOf(p), text, LocalDateTime.now().format(ShopApiServer.TIME));
        questions.add(q);
        return q;
    }

    /** The seller answers the question: new to the customer until seen. */
    public synchronized void answer(Question q, String text) {
        q.answer = text;
        q.answered = LocalDateTime.now().format(ShopApiServer.TIME);
        q.status = ANSWERED_NEW;
    }

    private ProductDetails.Seller sellerOf(Catalogue.Product p) {
        return server.productDetails().sellers.getOrDefault(p.id(), server.productDetails().shop);
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.STOREFRONT) || !r.route().startsWith("question/")) return null;
        Customers.Customer c = server.customers().customerOf(r);
        switch (r.route()) {
            case "question/create-seller-question": {
                Map<String, Object> body = r.json();
                if (c == null || !String.valueOf(c.id).equals(id(body.get("customerId"))))
                    return envelope(false, "Lütfen giriş yapınız.", null);
                String text = body.get("message") == null ? "" : String.valueOf(body.get("message")).trim();
                if (text.isEmpty()) return envelope(false, "Soru metni boş olamaz.", null);
                Catalogue.Product p = null;
                for (Catalogue.Product x : server.catalogue().products)
                    if (x.code().equals(body.get("productExternalSystemCode"))) p = x;
                if (p == null || !sellerOf(p).code().equals(body.get("sellerCode")))
                    return envelope(false, "Ürün bulunamadı.", null);
                if (closedSellers.contains(sellerOf(p).code()))
                    return envelope(false, "Satıcı şu anda yeni soru kabul etmiyor.", null);
                Question q = ask(c, p.id(), text);
                return envelope(true, "", Map.of("Name", q.seller.name()));
            }
            case "question/get-customer-questions": {
                if (c == null || !String.valueOf(c.id).equals(id(r.query().get("CustomerId"))))
                    return envelope(false, "Lütfen giriş yapınız.", null);
                return envelope(true, "", page(c, r.query()));
            }
            case "question/notify-message-seen": {
                Map<String, Object> body = r.json();
                synchronized (this) {
                    for (Question q : questions)
                        if (c != null && q.customerId == c.id && String.valueOf(q.id).equals(id(body.get("messageId")))) {
                            if (q.status == ANSWERED_NEW) q.status = ANSWERED_SEEN;
                            return envelope(true, "", null);
                        }
                }
                return envelope(false, "Mesaj bulunamadı.", null);
            }
            default:
                return null;
        }
    }

    private static String id(Object v) {
        if (v == null) return null;
        String s = String.valueOf(v).trim();
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private synchronized Map<String, Object> page(Customers.Customer c, Map<String, String> q) {
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("PageSize", "10")));
        int number = Math.max(0, Integer.parseInt(q.getOrDefault("PageNumber", "0")));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = questions.size() - 1; i >= 0; i--) {
            Question x = questions.get(i);
            if (x.customerId != c.id) continue;
            Map<String, Object> seller = new LinkedHashMap<>();
            seller.put("code", x.seller.code());
            seller.put("name", x.seller.name());
            seller.put("message", x.answer);
            seller.put("acceptNewQuestions", !closedSellers.contains(x.seller.code()));
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("id", x.product.id());
            product.put("title", x.product.name());
            product.put("productUrl", "/p/" + x.product.code().toLowerCase(java.util.Locale.ROOT));
            product.put("media", server.imageBase() + x.product.code() + ".png");
            product.put("brand", x.product.brand());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("messageId", x.id);
            m.put("productExternalSystemCode", x.product.code());
            m.put("question", x.text);
            m.put("seller", seller);
            m.put("product", product);
            m.put("status", x.status);
            m.put("questionCreateTime", x.asked);
            m.put("sellerMessageCreateTime", x.answered);
            all.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messages", all.subList(Math.min(all.size(), number * size), Math.min(all.size(), (number + 1) * size)));
        m.put("page", number);
        m.put("itemsPerPage", size);
        m.put("pageCount", (all.size() + size - 1) / size);
        m.put("totalCount", all.size());
        return m;
    }
}
