/*
 * An interface with no members, so the implementing class overrides nothing.
 */
package com.telnedex.beymen.v2.data.repository

interface DetailProductAndDocumentsRepository {

}
