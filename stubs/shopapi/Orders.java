/*
 * Stand-in for the shop's orders behind its mobile API (mbOrder/DetailV3): the orders that checkout placed,
 * each with its lines, totals, addresses and notes as they were when the payment went through. Used only to
 * run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders implements ShopApiServer.Part {

    /** A line of an order: a product's variant, its quantity and the price paid for one. */
    public record Line(int productId, int variantId, String brand, String name, String size, int quantity, double price) {}

    /** An order placed by checkout. */
    public static final class Order {
        public final int id;
        public final String code;
        public final int customerId;
        /** Where the order's confirmation goes: the customer's e-mail address. */
        public String email;
        public final List<Line> lines = new ArrayList<>();
        public double total;
        public String paymentMethod;
        public int installments;
        public String cardLastDigits;
        public boolean pickup;
        public Checkout.Address shipping;
        public Checkout.Address billing;
        public Checkout.Store store;
        public String giftNote;
        public String orderNote;

        Order(int id, int customerId) {
            this.id = id;
            this.code = "BY" + id;
            this.customerId = customerId;
        }
    }

    public final List<Order> orders = new ArrayList<>();

    synchronized Order place(int customerId) {
        Order o = new Order(700001 + orders.size(), customerId);
        orders.add(o);
        return o;
    }

    public synchronized Order byId(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN) || !r.route().equals("mborder/detailv3")) return null;
        String id = ShopApiServer.first(r.query().get("orderId"), r.query().get("OrderId"));
        Order o;
        try {
            o = id == null ? null : byId(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null) return envelope(false, "Sipariş bulunamadı.", null);
        return envelope(true, "", detail(o));
    }

    /** The order as the order-complete screen reads it (CheckoutThankYouModel). */
    private static Map<String, Object> detail(Order o) {
        List<Map<String, Object>> items = new ArrayList<>();
        int count = 0;
        double subTotal = 0;
        for (Line l : o.lines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ProductID", l.productId());
            item.put("VariantID", l.variantId());
            item.put("BrandName", l.brand());
            item.put("DisplayName", l.name());
            item.put("VariantDisplayName", l.size());
            item.put("Quantity", l.quantity());
            item.put("Price", l.price());
            items.add(item);
            count += l.quantity();
            subTotal += l.price() * l.quantity();
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("OrderItems", items);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderID", o.id);
        m.put("OrderCode", o.code);
        m.put("CustomerEmail", o.email);
        m.put("GroupedOrderItems", List.of(group));
        m.put("TotalAmount", o.total);
        m.put("ItemsPrice1Total", subTotal);
        m.put("TotalDiscount", subTotal - o.total);
        m.put("ShipmentTotal", 0);
        m.put("TotalItemCount", count);
        m.put("IsPickup", o.pickup);
        m.put("GiftNote", o.giftNote);
        m.put("HasAnyGiftItem", o.giftNote != null && !o.giftNote.isEmpty());
        m.put("OrderNote", o.orderNote);
        if (o.shipping != null) {
            m.put("ShippingName", o.shipping.person());
            m.put("ShippingPhone", o.shipping.phone());
            m.put("ShippingCity", o.shipping.city());
            m.put("ShippingDistrict", o.shipping.district());
            m.put("ShippingAddress", o.shipping.text());
        } else if (o.store != null) {
            m.put("ShippingName", o.store.name());
            m.put("ShippingAddress", o.store.address());
        }
        if (o.billing != null) {
            m.put("BillingName", o.billing.person());
            m.put("BillingCity", o.billing.city());
            m.put("BillingDistrict", o.billing.district());
            m.put("BillingAddress", o.billing.text());
        }
        m.put("IsUseShippingInfoAsBillingInfo", o.billing == o.shipping);
        m.put("OrderStatusDisplayName", "Siparişiniz alındı");
        return m;
    }
}
