/*
 * Turns a float and two int bounds into an int, delegating entirely to RangeMath.clamp.
 */
package com.microsoft.clarity.j;

public abstract class a {
    public static int a(float value, int inMin, int inMax) {
        return unnamed.RangeMath.clamp(value, inMin, inMax);
    }
}
