/*
 * Lists the layout kinds a home page block can be shown as.
 */
package com.telnedex.beymen.model.responses.homePage

enum class BannerType {
    BANNER_SLIDER,
    BANNER_IMAGE,
    DORNETRA_SLIDER,
    NOT_DEFINED
}
