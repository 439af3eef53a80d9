/*
 * Converts a d input into an object; may throw IOException, NoSuchAlgorithmException or c.d.
 */
package com.microsoft.clarity.n;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface b_2 extends c {
    Object a(d input) throws com.microsoft.clarity.c.d, IOException, NoSuchAlgorithmException;
}
