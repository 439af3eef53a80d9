/*
 * Orders map entries whose values are G objects by their c field, largest first, because the
 * arguments are compared in swapped order.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class I implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((G) ((Map.Entry) obj2).getValue()).c, ((G) ((Map.Entry) obj).getValue()).c);
    }
}
