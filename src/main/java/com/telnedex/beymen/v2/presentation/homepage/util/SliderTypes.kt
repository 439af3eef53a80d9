/*
 * Closed set of slider variants, each a singleton home component type.
 */
package com.telnedex.beymen.v2.presentation.homepage.util

sealed class SliderTypes : HomeComponentTypes() {
    object SliderDefault : SliderTypes()
    object SliderHorizontalScroll : SliderTypes()
}
