/*
 * Stand-in for the shop's account deletion behind its mobile API: whether deleting needs a one-time code
 * (mbuser/ShowOtpToDeleteAccount, in the shape of DeleteAccountShowOtpResponseModel), the code "sent" by
 * SMS to the customer's phone (mbuser/SendOtpToDeleteAccount; a test reads it with lastCode(phone), as the
 * SMS would bring it) and the deletion itself (mbuser/DeleteCustomer), which checks the code and removes
 * the customer with its sessions. Used only to run the app here.
 */
package shopapi;

import static shopapi.ShopApiServer.envelope;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountDeletion implements ShopApiServer.Part {

    private final ShopApiServer server;
    private final SecureRandom random = new SecureRandom();
    /** The last code sent, by the phone number it went to (digits only). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Whether deleting asks for a code (the shop's setting; a test may turn it off). */
    public boolean codeRequired = true;

    AccountDeletion(ShopApiServer server) {
        this.server = server;
    }

    /** The last code sent to this phone number, or null. */
    public String lastCode(String phone) {
        return codes.get(digits(phone));
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        String route = request.route();
        if (!route.equals("mbuser/showotptodeleteaccount") && !route.equals("mbuser/sendotptodeleteaccount")
                && !route.equals("mbuser/deletecustomer")) return null;
        Customers.Customer customer = server.customers().customerOf(request);
        if (customer == null) return envelope(false, "No customer is signed in.", null);
        switch (route) {
            case "mbuser/showotptodeleteaccount": {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("Data", Map.of());
                result.put("IsSucceeded", codeRequired);
                result.put("ErrorMessages", List.of());
                return envelope(true, "", result);
            }
            case "mbuser/sendotptodeleteaccount": {
                String phone = digits(request.query().get("PhoneNumber"));
                if (!phone.equals(digits(customer.phone))) return envelope(false, "This is not your phone number.", null);
                codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return envelope(true, "", "A verification code has been sent to your phone.");
            }
            default: {
                String phone = digits(request.query().get("phoneNumber"));
                if (!phone.equals(digits(customer.phone))) return envelope(false, "This is not your phone number.", null);
                if (codeRequired && !String.valueOf(request.query().get("otp")).equals(codes.get(phone))) {
                    return envelope(false, "The verification code is wrong.", null);
                }
                codes.remove(phone);
                server.customers().remove(customer);
                return envelope(true, "", "Your account has been deleted.");
            }
        }
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }
}
