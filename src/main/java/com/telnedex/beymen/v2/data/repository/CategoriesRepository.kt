/*
 * Declares no members; category loading is defined on the implementing class.
 */
package com.telnedex.beymen.v2.data.repository

interface CategoriesRepository {

}
