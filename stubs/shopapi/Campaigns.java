/*
 * Stand-in for the shop's campaign services: the campaign list behind its mobile API
 * (mbCampaign/GetCampaignCategoryList, a page at a time from the offset asked) and the signed-in customer's
 * coupons behind its customer BFF (customer-coupons). Each campaign leads to a category page of the shop's
 * site (a link Deeplinks resolves); the customer's coupons are codes of Baskets'
 * couponCodes given to that customer. Answered in the shapes of CampaignsModel / CustomerCouponModel.
 * Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Campaigns implements ShopApiServer.Part {

    /** A campaign: its title and text, the category (site path) it leads to, and when it runs. */
    public record Campaign(int id, String title, String description, String categoryPath, String startText, String endText) {}

    private final ShopApiServer server;
    /** The campaigns shown on the campaign page, in order. */
    public final List<Campaign> campaigns = new ArrayList<>();
    /** The coupon codes (of Baskets' couponCodes) given to each customer, by e-mail. */
    public final Map<String, List<String>> customerCoupons = new LinkedHashMap<>();
    /** The shop's site, whose links the campaigns and shared lists give (Deeplinks resolves them by their path). */
    public static final String SITE = "https://www.shop.example/";
    /** How many campaigns a page holds. */
    public int pageSize = 10;

    Campaigns(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (request.base().equals(ShopApiServer.MAIN) && request.route().equals("mbcampaign/getcampaigncategorylist")) {
            int offset = Math.max(0, Integer.parseInt(request.query().getOrDefault("offset", "0")));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Campaign c : campaigns.subList(Math.min(offset, campaigns.size()), Math.min(offset + pageSize, campaigns.size()))) {
                items.add(item(c));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("Index", offset / pageSize);
            page.put("PageSize", pageSize);
            page.put("Total", campaigns.size());
            page.put("Items", items);
            return envelope(true, "", page);
        }
        if (request.base().equals(ShopApiServer.CUSTOMER) && request.route().equals("customer-coupons")) {
            Customers.Customer customer = server.customers().customerOf(request);
            if (customer == null) return new ShopApiServer.Reply(401, envelope(false, "No customer is signed in.", null));
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (String code : customerCoupons.getOrDefault(customer.email, List.of())) {
                Baskets.Coupon c = server.baskets().couponCodes.get(code);
                if (c == null || c.expired()) continue;
                Map<String, Object> coupon = new LinkedHashMap<>();
                coupon.put("couponCode", c.code());
                coupon.put("couponDates", "Son gün: " + c.validityEnd());
                coupon.put("description", c.description());
                coupons.add(coupon);
            }
            return envelope(true, "", Map.of("customerCoupons", coupons));
        }
        return null;
    }

    private Map<String, Object> item(Campaign c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", String.valueOf(c.id()));
        m.put("CampaignID", c.id());
        m.put("StoreID", 1);
        m.put("StartTimeText", c.startText());
        m.put("EndTimeText", c.endText());
        m.put("CategoryCode", c.categoryPath());
        m.put("CategoryFriendlyUrl", SITE + c.categoryPath());
        m.put("CampaignTitle", c.title());
        m.put("ImageUrl", server.imageBase() + c.categoryPath() + ".png");
        m.put("DetailedDescription", c.description());
        m.put("ShowOnCampaignPage", true);
        m.put("IsActive", true);
        return m;
    }
}
