/*
 * Flattens or groups content container items, treating a null list as empty.
 */
@file:JvmName("ContentContainerModelKt")

package com.telnedex.beymen.model

fun List<ContentContainerModel>?.toContentItemList(): List<ContentItemModel> {
    // Containers [a,b], a null list and [c] flatten to [a,b,c].
    return this?.fold(mutableListOf()) { acc, containerModel ->
        acc.apply {
            containerModel.itemList?.let { itemList ->
                addAll(itemList)
            }
        }
    } ?: emptyList()
}

fun List<ContentContainerModel>?.toGroupedContentItemList(): List<List<ContentItemModel>> {
    // Each non-empty item list becomes one copied group; null or empty lists are dropped.
    return this?.mapNotNull { containerModel ->
        containerModel.itemList?.toList()?.takeIf { it.isNotEmpty() }
    } ?: emptyList()
}

fun List<ContentItemModel>.multiplyForTesting(): List<ContentItemModel> {
    return this
}
