/*
 * A single process-wide Bundle that any code can read or replace.
 */
package com.telnedex.beymen.Analytics

import android.os.Bundle

object BigData {
    var eventBundle = Bundle()
}
