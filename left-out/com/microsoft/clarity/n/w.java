/*
 * Abstract b_2 implementation that adds nothing; subclasses supply the conversion method.
 */
package com.microsoft.clarity.n;

public abstract class w implements b_2 {
}
