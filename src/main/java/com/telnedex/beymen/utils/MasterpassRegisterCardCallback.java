/*
 * Marker type with no methods; it is passed to the register-card handler, which stores it.
 */
package com.telnedex.beymen.utils;

public interface MasterpassRegisterCardCallback {
}
