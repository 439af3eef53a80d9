package utils;

import java.util.List;

/**
 * List helpers the legacy Hopi campaign screen uses.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    /** The n-th element counted from the end of the list: getFromEnd(1, list) is the last one. */
    public static Object getFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }
}
