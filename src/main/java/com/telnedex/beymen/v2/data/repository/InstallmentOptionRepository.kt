package com.telnedex.beymen.v2.data.repository

/**
 * This declares no members, so it only serves as an injectable type.
 */
interface InstallmentOptionRepository {
}
