/*
 * Declares an empty public interface with no methods, constants or type parameters.
 */
package com.telnedex.beymen.activity;

public interface HomeActivity_GeneratedInjector {
}
