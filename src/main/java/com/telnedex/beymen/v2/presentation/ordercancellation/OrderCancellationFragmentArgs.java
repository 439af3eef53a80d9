/*
 * Holds the two required navigation arguments for the order-cancellation screen, an order id and a
 * seller code, read from a Bundle. fromBundle validates them and copies them into a map, and the
 * getters read them back. equals, hashCode and toString all go through that map, so two instances
 * with the same values compare equal and hash alike.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderCancellationFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. It is public and mutable, so entries put here directly
     * bypass fromBundle's checks.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static OrderCancellationFragmentArgs fromBundle(Bundle bundle) {
        OrderCancellationFragmentArgs __result = new OrderCancellationFragmentArgs();
        // Sets the class loader before reading so bundled values can be unparceled with this app's
        // classes.
        bundle.setClassLoader(OrderCancellationFragmentArgs.class.getClassLoader());
        // Both keys must be present and hold non-null strings, or IllegalArgumentException is
        // thrown. orderId is checked first, so when both are missing its message is the one seen.
        if (bundle.containsKey("orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("sellerCode")) {
            String sellerCode;
            sellerCode = bundle.getString("sellerCode");
            if (sellerCode == null) {
                throw new IllegalArgumentException("Argument \"sellerCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sellerCode", sellerCode);
        } else {
            throw new IllegalArgumentException("Required argument \"sellerCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getOrderId() {
        // Returns null when the map lacks the key, which fromBundle prevents but direct map writes
        // do not.
        return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public final String getSellerCode() {
        return (String) arguments.get("sellerCode");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
        if (this == object){
            return true;
        }
        if (object == null || getClass() != object.getClass()) return false;
        OrderCancellationFragmentArgs that = (OrderCancellationFragmentArgs) object;
        // Key presence is compared separately from the values, so an absent key and a key mapped
        // to null are not equal.
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (arguments.containsKey("sellerCode") != that.arguments.containsKey("sellerCode")) {
            return false;
        }
        if (getSellerCode() != null ? !getSellerCode().equals(that.getSellerCode()) : that.getSellerCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Combines with 31 and counts null as 0. For orderId "a" (hash 97) and a null sellerCode:
        // 31*1+97 = 128, then 31*128+0 = 3968.
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getSellerCode() != null ? getSellerCode().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OrderCancellationFragmentArgs{"
                + "orderId=" + getOrderId()
                + ", sellerCode=" + getSellerCode()
                + "}";
    }
}
