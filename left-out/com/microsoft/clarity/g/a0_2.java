/*
 * Orders SessionMetadata objects newest timestamp first, because the second argument's timestamp
 * is compared against the first's.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.SessionMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class a0_2 implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((SessionMetadata) obj2).getTimestamp(), ((SessionMetadata) obj).getTimestamp());
    }
}
