/*
 * Singleton in-progress state. As a StatusModel<Nothing>, it fits any StatusModel<T>.
 */
package com.telnedex.beymen.data

object OnLoading : StatusModel<Nothing>()
