package com.telnedex.beymen.activity

/**
 * The store detail screen that NavigationHelper opens on Huawei-services builds, after the HMS map
 * SDK is initialised; its store list goes through ActivityStatusObserver's Huawei branch.
 */
class StoreDetailHuaweiActivity : StoreDetailActivity() {
    override val observerKind = 6
}
