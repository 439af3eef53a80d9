/*
 * Stand-in for the shop's customer services behind its mobile API: the customers it holds and their
 * sessions. Until a customer signs in, every caller is a guest. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

public final class Customers implements ShopApiServer.Part {

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        switch (request.route()) {
            case "mbuser/getalluserinfo":
            case "mbuser/getdrmid":
                return envelope(false, "No customer is signed in.", null);
            default:
                return null;
        }
    }
}
