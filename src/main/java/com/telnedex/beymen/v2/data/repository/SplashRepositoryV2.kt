/*
 * Contract for loading settings at splash time; both calls return untyped Flows.
 */
package com.telnedex.beymen.v2.data.repository

import kotlinx.coroutines.flow.Flow

interface SplashRepositoryV2 {
    fun getMbGlobalSettings():Flow<*>
    fun getSettings():Flow<*>
}
