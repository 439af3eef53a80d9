/*
 * Converts a nullable list of cities to CityObj entries and returns an empty list when result is
 * null.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.telnedex.beymen.model.CityModel as CityObj

data class CitiesModel(
        val result: List<CityModel>?
) {
    fun toCityModel(): ArrayList<CityObj> {
        val toData = ArrayList<CityObj>()
        result?.forEach {
            toData.add(it.toCityModel())
        }

        return toData
    }
}
