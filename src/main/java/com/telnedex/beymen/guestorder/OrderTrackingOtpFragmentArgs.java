/*
 * Holds the three required string arguments phone, orderCode and mail for an order-tracking OTP
 * destination, following the AndroidX Navigation NavArgs contract. fromBundle checks each value in
 * a Bundle and copies it into the arguments map, and the getters cast the values back out. equals,
 * hashCode and toString all read through those getters, so two instances match when they hold
 * equal values under the same keys.
 */
package com.telnedex.beymen.guestorder;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class OrderTrackingOtpFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to value. It is public and mutable, and an instance made with
     * the implicit no-argument constructor starts empty, so its getters return null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks phone, orderCode and mail in that order and throws IllegalArgumentException at the
     * first one that is missing or null. For example, a bundle with orderCode and mail but no
     * phone fails on phone before the other two are read.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static OrderTrackingOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderTrackingOtpFragmentArgs __result = new OrderTrackingOtpFragmentArgs();
        // Sets the Bundle's class loader so that any values it has to unparcel are resolved with
        // this app's classes.
        bundle.setClassLoader(OrderTrackingOtpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phone")) {
            String phone;
            phone = bundle.getString("phone");
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phone", phone);
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("orderCode")) {
            String orderCode;
            orderCode = bundle.getString("orderCode");
            if (orderCode == null) {
                throw new IllegalArgumentException("Argument \"orderCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderCode", orderCode);
        } else {
            throw new IllegalArgumentException("Required argument \"orderCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mail")) {
            String mail;
            mail = bundle.getString("mail");
            if (mail == null) {
                throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mail", mail);
        } else {
            throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getPhone() {
        // Casts the value back out of the untyped map, so a non-String put into the public map
        // would throw ClassCastException here.
        return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getOrderCode() {
        return (String) arguments.get("orderCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getMail() {
        return (String) arguments.get("mail");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderTrackingOtpFragmentArgs that = (OrderTrackingOtpFragmentArgs) object;
        // Key presence is compared before the value, so an entry stored as null differs from an
        // absent one even though both getters return null.
        if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
            return false;
        }
        if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
            return false;
        }
        if (arguments.containsKey("orderCode") != that.arguments.containsKey("orderCode")) {
            return false;
        }
        if (getOrderCode() != null ? !getOrderCode().equals(that.getOrderCode()) : that.getOrderCode() != null) {
            return false;
        }
        if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
            return false;
        }
        if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the three values with multiplier 31, using 0 for null. With all three null the
        // result is 1*31*31*31 = 29791.
        int result = 1;
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + (getOrderCode() != null ? getOrderCode().hashCode() : 0);
        result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OrderTrackingOtpFragmentArgs{"
            + "phone=" + getPhone()
            + ", orderCode=" + getOrderCode()
            + ", mail=" + getMail()
            + "}";
    }
}
