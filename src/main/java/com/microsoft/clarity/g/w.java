/*
 * Orders windows by decor-view Z through the wrapped v, and puts non-floating windows first when Z
 * is tied.
 */
package com.microsoft.clarity.g;

import android.view.Window;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class w implements Comparator {

    public final v a;

    public w(v windowZOrderComparator) {
        this.a = windowZOrderComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.a.compare(obj, obj2);
        // Boolean ranks false below true, so when Z is tied a window whose isFloating is false
        // sorts first.
        return compare == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((Window) obj).isFloating()), Boolean.valueOf(((Window) obj2).isFloating())) : compare;
    }
}
