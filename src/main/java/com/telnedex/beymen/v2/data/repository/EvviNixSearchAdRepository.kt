/*
 * Empty repository contract for search ads; it declares no members.
 */
package com.telnedex.beymen.v2.data.repository

interface EvviNixSearchAdRepository {


}
