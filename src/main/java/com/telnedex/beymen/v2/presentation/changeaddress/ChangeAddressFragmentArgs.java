/*
 * Reads the change-address screen's two arguments out of a Bundle into a map and serves them
 * through typed getters. fromBundle throws IllegalArgumentException when orderCode is missing or
 * null, or when orderId is missing, so an instance it returns holds both keys.
 */
package com.telnedex.beymen.v2.presentation.changeaddress;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the change address screen: the order's code and id, both required.
 */
public class ChangeAddressFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static ChangeAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeAddressFragmentArgs __result = new ChangeAddressFragmentArgs();
    bundle.setClassLoader(ChangeAddressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderCode")) {
      String orderCode = bundle.getString("orderCode");
      if (orderCode == null) {
        throw new IllegalArgumentException("Argument \"orderCode\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("orderCode", orderCode);
    } else {
      throw new IllegalArgumentException("Required argument \"orderCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      // getInt gives a primitive int, which is boxed into the map; the key's presence was checked
      // first, so no zero default stands in for a missing value.
      __result.values.put("orderId", bundle.getInt("orderId"));
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public final String getOrderCode() {
    return (String) values.get("orderCode");
  }

  public final int getOrderId() {
    // The cast unboxes the stored Integer; it holds for instances built by fromBundle, which
    // always fills this key.
    return (int) values.get("orderId");
  }
}
