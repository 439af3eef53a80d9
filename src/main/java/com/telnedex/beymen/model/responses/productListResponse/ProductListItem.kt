package com.telnedex.beymen.model.responses.productListResponse

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

/**
 * Stock becomes 1 only when inStock is true; null or false both give 0.
 */
fun Size.toNewSize() = NewSize(if (inStock == true) 1 else 0, sizeName, "", "", variantId,  false)

fun List<Size>.toNewSizeList() = ArrayList<NewSize>().apply {
    this@toNewSizeList.forEach {
        add(it.toNewSize())
    }
}
