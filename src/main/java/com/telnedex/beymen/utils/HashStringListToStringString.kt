/*
 * Turns filter maps that hold a list of values per key into maps of single values: one key can be
 * reset to a lone value, or every list can be joined into one comma-separated string per key.
 */
package com.telnedex.beymen.utils

fun putSingleValue(splitQuery: MutableMap<String?, List<String>>, key: String?, _value: String) {
    // Both branches store the same one-item list, and an absent key reads as null. So in every
    // case key ends up mapped to a list holding only _value, and any earlier values are replaced.
    if (splitQuery.containsKey(key)) {
        splitQuery[key] = mutableListOf(_value)
    } else if (splitQuery[key] == null) {
        splitQuery[key] = mutableListOf(_value)
    }
    println(splitQuery)
}

/**
 * Example: {"color": ["red","blue"], "size": []} gives {"color": "red,blue", "size": ""}. A null
 * key throws at key!!.
 */
fun joinFilterOptions(filterOptions: HashMap<String?, List<String>>): HashMap<String, String> {
    val newMap = HashMap<String, String>()
    filterOptions.keys.forEachIndexed { _, key ->
        val filterValues = filterOptions[key]
        val stringBuilder = StringBuilder()
        if (filterValues != null && filterValues.isNotEmpty()) {
            for (i in filterValues.indices) {
                if (i == 0) stringBuilder.append(filterValues[i])
                else stringBuilder.append(",").append(filterValues[i])
            }
        }
        newMap[key!!] = stringBuilder.toString()
    }
    return newMap
}

/**
 * Joins the same way for a map with non-null keys; a null element is appended as the text "null".
 */
fun joinFilterOptionsMap(filterOptions: Map<String, List<String?>>): HashMap<String, String> {
    val newMap = HashMap<String, String>()
    filterOptions.keys.forEachIndexed { _, key ->
        val filterValues = filterOptions[key]
        val stringBuilder = StringBuilder()
        if (filterValues != null && filterValues.isNotEmpty()) {
            for (i in filterValues.indices) {
                if (i == 0) stringBuilder.append(filterValues[i])
                else stringBuilder.append(",").append(filterValues[i])
            }
        }
        newMap[key] = stringBuilder.toString()
    }
    return newMap
}
