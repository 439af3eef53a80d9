/*
 * An empty interface that declares no endpoints and no members.
 */
package com.telnedex.beymen.data.remote.factories

interface BKMTestFactory {
}
