/*
 * Requires implementers to declare equals; a data class meets this with its generated one.
 */
package com.telnedex.beymen.model.responses.homePage

interface Equatable {
    override fun equals(other: Any?): Boolean
}
