@file:JvmName("ComparisonsKt")
@file:JvmMultifileClass

package kotlin.comparisons

import comparators.FunctionComparator
import java.util.Comparator

/**
 * Returns a comparator using the specified [functions] to calculate the result of the ordering.
 * The functions are called sequentially, until the results for two compared elements are non-zero.
 */
public fun <T> compareBy(vararg functions: (T) -> Comparable<*>?): Comparator<T> {
    // An empty argument list throws IllegalArgumentException.
    require(functions.isNotEmpty())
    return FunctionComparator(functions)
}

/**
 * Compares two nullable [Comparable] objects. Non-null is considered greater than null.
 */
public fun <T : Comparable<T>> compareValues(a: T?, b: T?): Int {
    // Also covers both being null, which counts as equal.
    if (a === b) return 0
    // Null sorts before any non-null value.
    if (a == null) return -1
    if (b == null) return +1
    return a.compareTo(b)
}

/**
 * Returns a comparator which imposes the natural ordering of [Comparable] objects.
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
