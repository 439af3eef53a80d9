/*
 * Orders PayloadMetadata objects ascending by page number; c0_2 wraps this comparator as its
 * primary key.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class b0 implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((PayloadMetadata) obj).getPageNum(), ((PayloadMetadata) obj2).getPageNum());
    }
}
