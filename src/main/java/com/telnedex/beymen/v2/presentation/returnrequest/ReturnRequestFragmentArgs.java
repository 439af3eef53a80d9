/*
 * Reads the return-request screen's three navigation arguments, orderId, sellerCode and
 * sellerName, from a Bundle into a map keyed by argument name, and exposes them through typed
 * getters. fromBundle checks the arguments in that order and throws IllegalArgumentException on
 * the first one that is absent or null. An instance built by fromBundle therefore holds all three
 * as non-null strings. equals, hashCode and toString all read through the same getters.
 */
package com.telnedex.beymen.v2.presentation.returnrequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReturnRequestFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. A key is present only if fromBundle stored it, and equals
   * compares key presence as well as the values.
   */
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static ReturnRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReturnRequestFragmentArgs __result = new ReturnRequestFragmentArgs();
    // Set before any read, so values in the Bundle are unparcelled with the app's class loader.
    bundle.setClassLoader(ReturnRequestFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("orderId", orderId);
    }
    else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sellerCode")) {
      String sellerCode;
      sellerCode = bundle.getString("sellerCode");
      if (sellerCode == null) {
        throw new IllegalArgumentException("Argument \"sellerCode\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("sellerCode", sellerCode);
    }
    else {
      throw new IllegalArgumentException("Required argument \"sellerCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sellerName")) {
      String sellerName;
      sellerName = bundle.getString("sellerName");
      if (sellerName == null) {
        throw new IllegalArgumentException("Argument \"sellerName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("sellerName", sellerName);
    }
    else {
      throw new IllegalArgumentException("Required argument \"sellerName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderId() {
    return (String) values.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getSellerCode() {
    return (String) values.get("sellerCode");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getSellerName() {
    return (String) values.get("sellerName");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    ReturnRequestFragmentArgs that = (ReturnRequestFragmentArgs) object;
    // The presence of each key must match before its value is compared, and values are then
    // compared null-safely.
    if (values.containsKey("orderId") != that.values.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (values.containsKey("sellerCode") != that.values.containsKey("sellerCode")) {
      return false;
    }
    if (getSellerCode() != null ? !getSellerCode().equals(that.getSellerCode()) : that.getSellerCode() != null) {
      return false;
    }
    if (values.containsKey("sellerName") != that.values.containsKey("sellerName")) {
      return false;
    }
    if (getSellerName() != null ? !getSellerName().equals(that.getSellerName()) : that.getSellerName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the three values with the multiplier 31 and counts null as 0. With all three absent
    // the result is ((1*31)*31)*31 = 29791.
    int result = 1;
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getSellerCode() != null ? getSellerCode().hashCode() : 0);
    result = 31 * result + (getSellerName() != null ? getSellerName().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // A missing value prints as null, for example orderId=null.
    return "ReturnRequestFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", sellerCode=" + getSellerCode()
        + ", sellerName=" + getSellerName()
        + "}";
  }
}
