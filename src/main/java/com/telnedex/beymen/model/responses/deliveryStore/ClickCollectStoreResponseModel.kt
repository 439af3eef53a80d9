/*
 * Holds one store's identity, contact details, location IDs and names, coordinate and flags; every
 * property is nullable and mutable, and isSelected starts false.
 */
package com.telnedex.beymen.model.responses.deliveryStore

data class ClickCollectStoreResponseModel(
    var ID: Int? = null,
    var ExternalSystemCode: String? = null,
    var Name: String? = null,
    var Address: String? = null,
    var Email: String? = null,
    var Phone: String? = null,
    var CountryID: Int? = null,
    var CityID: Int? = null,
    var DistrictID: Int? = null,
    var CountryName: String? = null,
    var StoreName: String? = null,
    var CityName: String? = null,
    var DistrictName: String? = null,
    var Coordinate: String? = null,
    var IsCarDeliveryEnabled: Boolean? = null,
    var isSelected: Boolean? = false

) {
    /**
     * Builds a store with only ID and Name set, leaving every other property at its default, so
     * isSelected stays false.
     */
    constructor(id : Int, name : String) : this(){
        this.ID = id
        this.Name = name
    }
}
