package com.telnedex.beymen.v2.data.repository

/**
 * No members and no implementation shown here.
 */
interface CommunicationPreferencesRepository {

}
