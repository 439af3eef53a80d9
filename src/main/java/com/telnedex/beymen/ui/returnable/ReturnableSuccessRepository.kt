/*
 * Holds the easy-return and deeplink factories that the suspend request closures call through.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.EasyReturnFactory

class ReturnableSuccessRepository(
    val easyReturnFactory: EasyReturnFactory,
    val deeplinkFactory: DeeplinkFactory,
)
