/*
 * Empty abstract base for r and s, declaring no members.
 */
package com.microsoft.clarity.r;

public abstract class u_2 {
}
