/*
 * Orders views ascending by their own Z value, unlike v, which reads Z from each window's decor
 * view.
 */
package com.microsoft.clarity.g;

import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class z implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((View) obj).getZ(), ((View) obj2).getZ());
    }
}
