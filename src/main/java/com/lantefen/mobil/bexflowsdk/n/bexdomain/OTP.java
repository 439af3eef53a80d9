package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import java.io.Serializable;

/**
 * The one-time password step that a card add, a payment or a registration answers with.
 */
public class OTP implements Serializable {
}
