/*
 * Open, empty subclass of u_2; unlike the final r, it can be extended further.
 */
package com.microsoft.clarity.r;

public class s extends u_2 {
}
