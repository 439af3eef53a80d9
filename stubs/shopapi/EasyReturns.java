/*
 * Stand-in for the shop's easy returns behind its mobile API (mbEasyReturn/*, mbOrder/GetCancellableOrderItemsAsync,
 * GetReturnableOrderItemsAsyncV2, GetOrderPaymentInfoByItemIds) and the order BFF (v1/easy-returns/*): the
 * cancel and return reasons the shop offers, the lines of an order that may still be cancelled (not yet
 * shipped) or returned (delivered), the refund they come to, and the cancellations and returns themselves,
 * kept on the orders that Orders holds. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EasyReturns implements ShopApiServer.Part {

    /** A reason the shop offers for a cancellation or a return (CancelReasonsItem). */
    public record Reason(int id, String text, boolean photo, boolean description, Integer sizeChoice) {}

    public final List<Reason> cancelReasons = new ArrayList<>(List.of(
            new Reason(1, "Vazgeçtim", false, false, null),
            new Reason(2, "Daha uygun fiyat buldum", false, false, null),
            new Reason(3, "Teslimat süresi uzun", false, false, null)));
    public final List<Reason> returnReasons = new ArrayList<>(List.of(
            new Reason(11, "Beden küçük geldi", false, false, 4),
            new Reason(12, "Ürünü beğenmedim", false, false, null),
            new Reason(13, "Ürün hasarlı geldi", true, true, null)));

    private final ShopApiServer server;

    EasyReturns(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN)) return null;
        Customers.Customer customer = server.customers().customerOf(r);
        switch (r.route()) {
            case "mbeasyreturn/customercancelreasons":
                return envelope(true, "", reasons(cancelReasons));
            case "mbeasyreturn/customerreturnreasons":
                return envelope(true, "", reasons(returnReasons));
            case "mborder/getcancellableorderitemsasync": {
                Orders.Order o = order(r.query().get("orderId"), customer);
                if (o == null) return envelope(false, "Sipariş bulunamadı.", null);
                return envelope(true, "", items(o, cancellable(o)));
            }
            case "mborder/getorderpaymentinfobyitemids": {
                Map<String, Object> body = r.json();
                Orders.Order o = order(String.valueOf(number(body.get("OrderId"))), customer);
                if (o == null) return envelope(false, "Sipariş bulunamadı.", null);
                List<Integer> lines = new ArrayList<>();
                if (body.get("OrderItemIds") instanceof List<?> ids)
                    for (Object id : ids) if (o.indexOf(number(id)) >= 0) lines.add(o.indexOf(number(id)));
                return envelope(true, "", payment(o, lines));
            }
            case "mbeasyreturn/cancelitems":
                return cancel(r.json(), customer);
            default:
                return null;
        }
    }

    private static long number(Object x) {
        if (x instanceof Number n) return n.longValue();
        try {
            return x == null ? 0 : Long.parseLong(String.valueOf(x).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The order with this id, if the caller may see it (its customer, or a guest who tracked it). */
    private Orders.Order order(String id, Customers.Customer customer) {
        Orders.Order o = server.orders().byId((int) number(id));
        if (o == null) return null;
        if (o.customerId != 0 ? customer != null && customer.id == o.customerId : server.orders().tracked(o)) return o;
        return null;
    }

    private static List<Map<String, Object>> reasons(List<Reason> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Reason reason : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", reason.id());
            m.put("ReasonText", reason.text());
            m.put("ReasonDescription", reason.text());
            m.put("IsActive", true);
            m.put("ShouldPhotoBeAdded", reason.photo());
            m.put("ShouldCustomerAddDescription", reason.description());
            m.put("SfReviewChoiceId", reason.sizeChoice());
            out.add(m);
        }
        return out;
    }

    /** The lines still in the order that have not been shipped. */
    private static List<Integer> cancellable(Orders.Order o) {
        List<Integer> out = new ArrayList<>();
        if (o.status.equals("Received") || o.status.equals("Preparing"))
            for (int i = 0; i < o.lines.size(); i++) if (!o.lineState.containsKey(i)) out.add(i);
        return out;
    }

    /** A line as CancellableOrderItem. */
    private static Map<String, Object> item(Orders.Order o, int index) {
        Orders.Line l = o.lines.get(index);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", o.itemId(index));
        m.put("OrderItemID", o.itemId(index));
        m.put("VariantId", l.variantId());
        m.put("ProductId", l.productId());
        m.put("DisplayName", l.name());
        m.put("AttributeValue3", l.brand());
        m.put("AttributeValue2", l.size());
        m.put("VariantDisplayName", "Beden");
        m.put("SalePrice", l.price());
        m.put("Price1", l.price());
        m.put("ActivePrice", l.price());
        m.put("Price2", 0);
        m.put("Price3", 0);
        m.put("Price4", 0);
        m.put("DiscountRate", 0);
        m.put("ShowDefaultDiscountRate", false);
        m.put("SellerCode", "BEYMEN");
        String[] state = o.lineState.get(index);
        if (state != null) m.put("Reason", state[1]);
        return m;
    }

    private static Map<String, Object> items(Orders.Order o, List<Integer> lines) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i : lines) items.add(item(o, i));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderID", o.id);
        m.put("OrderItems", items);
        m.put("PromotionItems", List.of());
        m.put("EasyReturnGuideUrls", guide());
        m.put("IsAlternativeDelivery", false);
        m.put("IsEnterpriseOrder", false);
        return m;
    }

    private static Map<String, Object> guide() {
        return Map.of("EasyReturnGuideContentUrl", "APP_KolayIadeRehberi", "EasyReturnConditionsContentUrl", "APP_KolayIadeKosullari");
    }

    /** What these lines come to and where it is refunded (OrderPaymetInfoResponse). */
    private static Map<String, Object> payment(Orders.Order o, List<Integer> lines) {
        double amount = 0;
        for (int i : lines) amount += o.lines.get(i).price() * o.lines.get(i).quantity();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("CardNumber", o.cardLastDigits == null ? null : "**** **** **** " + o.cardLastDigits);
        detail.put("InstallmentCount", o.installments);
        detail.put("PaymentMethodName", o.cardLastDigits == null ? "Havale / EFT" : "Kredi Kartı");
        detail.put("Amount", amount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TotalReturnAmount", amount);
        m.put("TotalCouponDiscount", 0);
        m.put("PaymentDetail", List.of(detail));
        m.put("IsAmountVisible", true);
        return m;
    }

    private Reason reason(List<Reason> list, long id) {
        for (Reason reason : list) if (reason.id() == id) return reason;
        return null;
    }

    /** Cancels the lines named (each with one of the shop's cancel reasons) if they are all still cancellable. */
    private Object cancel(Map<String, Object> body, Customers.Customer customer) {
        List<?> items = body.get("items") instanceof List<?> list ? list : List.of();
        if (items.isEmpty()) return envelope(false, "Lütfen iptal etmek istediğiniz ürünü seçiniz.", null);
        synchronized (server.orders()) {
            Orders.Order o = null;
            List<Integer> lines = new ArrayList<>();
            List<Reason> reasons = new ArrayList<>();
            for (Object x : items) {
                Map<?, ?> item = (Map<?, ?>) x;
                long itemId = number(item.get("orderItemId"));
                Orders.Order owner = null;
                for (Orders.Order candidate : server.orders().orders) if (candidate.indexOf(itemId) >= 0) owner = candidate;
                if (owner == null || order(String.valueOf(owner.id), customer) == null || (o != null && owner != o))
                    return envelope(false, "Sipariş bulunamadı.", null);
                o = owner;
                int index = o.indexOf(itemId);
                if (!cancellable(o).contains(index)) return envelope(false, "Bu ürün artık iptal edilemez.", null);
                Reason reason = reason(cancelReasons, number(item.get("reasonId")));
                if (reason == null) return envelope(false, "Lütfen iptal nedeni seçiniz.", null);
                lines.add(index);
                reasons.add(reason);
            }
            for (int i = 0; i < lines.size(); i++) o.lineState.put(lines.get(i), new String[]{"Cancelled", reasons.get(i).text()});
            List<Map<String, Object>> cancelled = new ArrayList<>();
            for (int i : lines) cancelled.add(item(o, i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderItems", cancelled);
            m.put("PromotionItems", List.of());
            m.put("PaymentInfo", payment(o, lines));
            m.put("EasyReturnGuideUrls", guide());
            m.put("AlternativeDeliveryGuide", Map.of("Text", "", "Title", "", "ContentUrl", ""));
            m.put("IsAlternativeDelivery", false);
            m.put("EasyReturnSuccessMessageInfo", "İptal talebiniz alındı. " + cancelled.size() + " ürün için ödemeniz iade edilecektir.");
            return envelope(true, "", m);
        }
    }
}
