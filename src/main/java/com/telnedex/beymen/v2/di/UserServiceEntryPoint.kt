/*
 * Hilt entry point that lets code built without injection, such as the tracking interceptor, get
 * the singleton TrackUserService.
 */
package com.telnedex.beymen.v2.di

import com.telnedex.beymen.v2.data.service.TrackUserService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserServiceEntryPoint {
    fun getTrackUserService(): TrackUserService
}
