/*
 * Empty marker interface that the Hilt component is cast to when BaseFragment is injected.
 */
package com.telnedex.beymen.fragment;

public interface BaseFragment_GeneratedInjector {
}
