/*
 * Holds an IMFFactory as its only member and declares no methods of its own.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.IMFFactory

class RebateCardRepository(val imfFactory: IMFFactory) {

}
