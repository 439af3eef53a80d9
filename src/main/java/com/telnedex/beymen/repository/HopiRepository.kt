/*
 * Has one call, which passes a token to CartFactory.getHopiIndex inside safeApiCall and returns
 * the wrapped result.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.safeApiCall
import javax.inject.Inject

class HopiRepository @Inject constructor(

    private val cartFactory: CartFactory

){
    suspend fun postHopi(token : String) = safeApiCall { cartFactory.getHopiIndex(token) }
}
