/*
 * Describes one navigation action to an order-detail destination, keeping its arguments by name in
 * a map that starts with only an order id. getArguments turns that map into a Bundle and fills in
 * false or null for missing entries. equals, hashCode and toString read the same entries, so two
 * actions with matching arguments count as the same navigation.
 */
package com.telnedex.beymen.guestorder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.telnedex.beymen.R;
import com.telnedex.beymen.model.responses.CheckoutThankYouModel;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTrackingOtpFragmentDirections$ActionNavigationOtpToOrderDetail implements NavDirections {
    /**
     * Keys are argument names and values are untyped, so each getter casts on read. A value of the
     * wrong type only fails, with a ClassCastException, when it is read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null id is stored too, which still marks the key as present for equals.
     */
    public OrderTrackingOtpFragmentDirections$ActionNavigationOtpToOrderDetail(String orderId) {
        this.arguments.put("orderId", orderId);
    }

    @Override
    public final int getActionId() {
        return R.id.action_navigation_otp_to_order_detail;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("orderId")) {
            String orderId = (String) this.arguments.get("orderId");
            __result.putString("orderId", orderId);
        }
        if (this.arguments.containsKey("isGuestOrder")) {
            // Unboxing means a key that is present with a null value throws a NullPointerException
            // here rather than falling back to false.
            boolean isGuestOrder = ((Boolean) this.arguments.get("isGuestOrder")).booleanValue();
            __result.putBoolean("isGuestOrder", isGuestOrder);
        } else {
            __result.putBoolean("isGuestOrder", false);
        }
        if (this.arguments.containsKey("isFromChangeAddress")) {
            boolean isFromChangeAddress = ((Boolean) this.arguments.get("isFromChangeAddress")).booleanValue();
            __result.putBoolean("isFromChangeAddress", isFromChangeAddress);
        } else {
            __result.putBoolean("isFromChangeAddress", false);
        }
        if (this.arguments.containsKey("orderData")) {
            CheckoutThankYouModel orderData = (CheckoutThankYouModel) this.arguments.get("orderData");
            // A null model takes this branch because casting null always succeeds. A non-null
            // model must be Parcelable or Serializable, or the final branch throws.
            if (Parcelable.class.isAssignableFrom(CheckoutThankYouModel.class) || orderData == null) {
                __result.putParcelable("orderData", (Parcelable) Parcelable.class.cast(orderData));
            } else if (Serializable.class.isAssignableFrom(CheckoutThankYouModel.class)) {
                __result.putSerializable("orderData", (Serializable) Serializable.class.cast(orderData));
            } else {
                throw new UnsupportedOperationException(CheckoutThankYouModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Even when no model was given, the key is written with a null value, so the receiver
            // always finds an orderData entry.
            __result.putSerializable("orderData", null);
        }
        return __result;
    }

    public final String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public final boolean isGuestOrder() {
        // Comparing against Boolean.TRUE yields false for a missing key or a null value, which
        // matches the false default that getArguments writes.
        return Boolean.TRUE.equals(this.arguments.get("isGuestOrder"));
    }

    public final boolean isFromChangeAddress() {
        return Boolean.TRUE.equals(this.arguments.get("isFromChangeAddress"));
    }

    public final CheckoutThankYouModel getOrderData() {
        return (CheckoutThankYouModel) this.arguments.get("orderData");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderTrackingOtpFragmentDirections$ActionNavigationOtpToOrderDetail that = (OrderTrackingOtpFragmentDirections$ActionNavigationOtpToOrderDetail) object;
        // Key presence is checked before value, so an id explicitly set to null is not equal to a
        // missing id, although both getters return null.
        if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (this.arguments.containsKey("isGuestOrder") != that.arguments.containsKey("isGuestOrder")) {
            return false;
        }
        if (isGuestOrder() != that.isGuestOrder()) {
            return false;
        }
        if (this.arguments.containsKey("isFromChangeAddress") != that.arguments.containsKey("isFromChangeAddress")) {
            return false;
        }
        if (isFromChangeAddress() != that.isFromChangeAddress()) {
            return false;
        }
        if (this.arguments.containsKey("orderData") != that.arguments.containsKey("orderData")) {
            return false;
        }
        if (getOrderData() != null ? !getOrderData().equals(that.getOrderData()) : that.getOrderData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Missing or null arguments contribute zero, and the int arithmetic wraps on overflow.
        // With no model, a null id and both flags false, this gives 31^5 = 28629151 plus the
        // action id.
        return (((((((((result * 31) + (getOrderId() != null ? getOrderId().hashCode() : 0)) * 31) + (isGuestOrder() ? 1 : 0)) * 31) + (isFromChangeAddress() ? 1 : 0)) * 31) + (getOrderData() != null ? getOrderData().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public final String toString() {
        // Flags print through their getters, so missing flags show as false.
        return "ActionNavigationOtpToOrderDetail(actionId=" + getActionId() + "){orderId=" + getOrderId() + ", isGuestOrder=" + isGuestOrder() + ", isFromChangeAddress=" + isFromChangeAddress() + ", orderData=" + getOrderData() + "}";
    }
}
