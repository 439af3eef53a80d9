/*
 * Stand-in for the shop's Hopi service behind its mobile API (mbHopi/removehopiinfo): the Hopi account
 * linked to a basket (the member's Hopi id, the BonusKey, and the Hopi campaign chosen for it, which
 * earns a percentage of the basket's total as Paracık), held on the basket; Baskets shows it in the cart
 * (BonusKey, TotalHopiEarnings). Hopi's own sign-in is Hopi's service and is not stood in for here: a
 * basket is linked only by a test's own call (link). Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

public final class Hopi implements ShopApiServer.Part {

    /** A Hopi account linked to a basket: the member's Hopi id and the campaign chosen, earning percent of the total. */
    public record Link(String birdId, String campaignCode, String campaignDescription, int percent) {}

    private final ShopApiServer server;

    Hopi(ShopApiServer server) {
        this.server = server;
    }

    /** Links a Hopi account and campaign to a basket, as Hopi's sign-in and the campaign choice would. */
    public void link(Baskets.Basket basket, Link link) {
        basket.hopi = link;
    }

    /** The Paracık a basket's total earns with its Hopi campaign (none when no account is linked). */
    static int earnings(Baskets.Basket basket, double total) {
        return basket.hopi == null ? 0 : (int) Math.floor(total * basket.hopi.percent() / 100);
    }

    @Override
    public Object answer(ShopApiServer.Request r) {
        if (!r.base().equals(ShopApiServer.MAIN) || !r.route().equals("mbhopi/removehopiinfo")) return null;
        Baskets.Basket basket = server.baskets().basketOf(r);
        if (basket.hopi == null) return envelope(false, "Sepetinize bağlı bir Hopi hesabı bulunmamaktadır.", null);
        basket.hopi = null;
        return envelope(true, "", null);
    }
}
