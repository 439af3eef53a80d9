package com.telnedex.beymen.v2.data.model.response.productsummary

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

/**
 * Stock maps to 1 when inStock is true, else 0, so a null inStock counts as out of stock.
 */
fun Sizes.toNewSize(): NewSize {
    return NewSize(
        if (inStock == true) 1 else 0,
        sizeName,
        "",
        "",
        variantId,
        false
    )
}

/**
 * Keeps the source order; an empty list gives an empty ArrayList.
 */
fun List<Sizes>.toNewSizeList(): ArrayList<NewSize> {
    val list = arrayListOf<NewSize>()
    forEach {
        list.add(it.toNewSize())
    }
    return list
}
