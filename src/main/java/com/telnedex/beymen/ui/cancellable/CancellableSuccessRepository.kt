/*
 * Holds the EasyReturnFactory that the repository's request closures call to reach the easy-return
 * endpoints.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.data.remote.factories.EasyReturnFactory

class CancellableSuccessRepository(val easyReturnFactory: EasyReturnFactory)
