package com.telnedex.beymen.v2.data.repository

/**
 * This interface declares no members; content loading lives on the implementation.
 */
interface WebViewRepository
