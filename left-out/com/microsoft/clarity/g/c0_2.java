/*
 * Orders PayloadMetadata objects by page number through the wrapped b0, then by ascending
 * sequence.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class c0_2 implements Comparator {

    public final b0 a;

    public c0_2(b0 pageNumComparator) {
        this.a = pageNumComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.a.compare(obj, obj2);
        // Sequence only breaks ties on page: page 1 seq 9 sorts before page 2 seq 5, and page 2
        // seq 5 sorts before page 2 seq 7.
        return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((PayloadMetadata) obj).getSequence()), Integer.valueOf(((PayloadMetadata) obj2).getSequence())) : compare;
    }
}
