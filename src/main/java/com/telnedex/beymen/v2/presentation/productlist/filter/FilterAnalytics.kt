package com.telnedex.beymen.v2.presentation.productlist.filter

/**
 * Writes the selected filters as analytics text: getFormattedFilter gives the names of the filters
 * that have a value ("renk,beden"), getFormattedFilterList each with its values
 * ("renk:siyah,beyaz;beden:m"). No selection gives null.
 */
object FilterAnalytics {

    fun getFormattedFilter(filters: Map<String, List<String?>?>?): String? =
        selected(filters)?.keys?.joinToString(",")

    fun getFormattedFilterList(filters: Map<String, List<String?>?>?): String? =
        selected(filters)?.entries?.joinToString(";") { (name, values) -> name + ":" + values.joinToString(",") }

    private fun selected(filters: Map<String, List<String?>?>?): Map<String, List<String>>? =
        filters?.mapValues { it.value.orEmpty().filterNotNull() }?.filterValues { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
}
