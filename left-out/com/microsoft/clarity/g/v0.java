/*
 * Orders s0 objects by their a field, largest first, because the arguments are swapped.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class v0 implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((s0) obj2).a, ((s0) obj).a);
    }
}
