package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import java.io.Serializable;

/**
 * The signed-in user's profile, as a login answers it.
 */
public class UserProfile implements Serializable {
}
