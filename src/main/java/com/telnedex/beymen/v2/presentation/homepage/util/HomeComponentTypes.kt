package com.telnedex.beymen.v2.presentation.homepage.util

import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel

/**
 * The kind of one home page row, read from the content's ObjectType and Type, else from what the
 * row carries (a VAST address, a video, categories with sub items, slider items, an image).
 */
sealed class HomeComponentTypes {
    object ImageBanner : HomeComponentTypes()
    object VideoBanner : HomeComponentTypes()
    object EvvinixVideoBanner : HomeComponentTypes()
    object CategorizedBanner : HomeComponentTypes()
    object SliderGroupCampaign : HomeComponentTypes()
    object Unknown : HomeComponentTypes()

    companion object {
        fun from(model: HomePageResponseModel): HomeComponentTypes {
            val objectType = model.objectType.orEmpty().lowercase()
            val type = model.type.orEmpty().lowercase()
            return when {
                !model.vastUrl.isNullOrEmpty() -> EvvinixVideoBanner
                objectType.contains("video") || !model.videoUrl.isNullOrEmpty() -> VideoBanner
                objectType.contains("campaign") || type.contains("campaign") -> SliderGroupCampaign
                objectType.contains("categor") || model.itemList.any { it.subItemList.isNotEmpty() } -> CategorizedBanner
                type.contains("horizontal") -> SliderTypes.SliderHorizontalScroll
                objectType.contains("slider") || model.itemList.isNotEmpty() -> SliderTypes.SliderDefault
                !model.imageUrl.isNullOrEmpty() -> ImageBanner
                else -> Unknown
            }
        }
    }
}
