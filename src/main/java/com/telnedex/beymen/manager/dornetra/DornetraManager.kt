package com.telnedex.beymen.manager.dornetra

import com.dornetra.segmentifyandroidsdk.model.PageModel

/**
 * Dornetra Manager
 * Dornetra isteklerinde kullanılan ortak sayfa modeli.
 */

object DornetraManager {
    /**
     * One shared page model for all Dornetra requests; callers mutate the same instance, so
     * fields persist between calls.
     */
    val pageModel = PageModel()
}
