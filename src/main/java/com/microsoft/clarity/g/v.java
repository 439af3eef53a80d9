/*
 * Orders Window objects ascending by the Z value of each window's decor view; w uses it as its
 * primary key.
 */
package com.microsoft.clarity.g;

import android.view.Window;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class v implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Window) obj).getDecorView().getZ(), ((Window) obj2).getDecorView().getZ());
    }
}
