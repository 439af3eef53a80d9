@file:JvmName("FilesKt")

package com.telnedex.beymen.v2.data.model.response.productdetail

/**
 * Returns copies whose id is the list position, so [a, b] gets ids 0 and 1, and an empty list
 * stays empty.
 */
fun List<Files>.assignIdsToFiles(): List<Files> {
    return mapIndexed { index, files ->
        files.copy(id = index)
    }
}
