/*
 * Orders b_2 objects ascending by their d field; the comparison is the same as in c.
 */
package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class d implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((b_2) obj).d, ((b_2) obj2).d);
    }
}
