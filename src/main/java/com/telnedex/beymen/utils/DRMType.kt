/*
 * Pairs each DRM option with a numeric key and a display label.
 */
package com.telnedex.beymen.utils

enum class DRMType(val key: Long,val value:String) {
    DRM_BD4 (900304,"Beymen DRM-BD4"),
    DRM_BD5 (179428,"Beymen DRM-BD5"),
    DRM_DEFAULT (0,"Müşteri Hizmetleri");

}
