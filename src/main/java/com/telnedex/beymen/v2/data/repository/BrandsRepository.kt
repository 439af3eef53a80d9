/*
 * Declares no members; getBrands is defined on the implementing class instead.
 */
package com.telnedex.beymen.v2.data.repository

interface BrandsRepository {

}
