/*
 * Orders StoreModel objects by ascending getDistance. Any other element type throws
 * ClassCastException at the casts.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.model.StoreModel;

import java.util.Comparator;

public class DistanceComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        StoreModel s1 = (StoreModel)o1;
        StoreModel s2 = (StoreModel)o2;
        return s1.getDistance().compareTo(s2.getDistance());
    }
}
