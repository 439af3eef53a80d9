/*
 * Hilt entry point whose single method performs member injection into BeymenApplication.
 */
package com.telnedex.beymen;

public interface BeymenApplication_GeneratedInjector {
    public abstract void injectBeymenApplication(BeymenApplication beymenApplication);
}
