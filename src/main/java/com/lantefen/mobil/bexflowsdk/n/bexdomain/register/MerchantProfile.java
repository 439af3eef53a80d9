package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

/**
 * The merchant's profile, as a login or a registration answers it.
 */
public class MerchantProfile implements Serializable {
}
