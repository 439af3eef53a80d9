/*
 * Empty class; @Keep stops code shrinking from removing or renaming it.
 */
package com.telnedex.beymen.services

import androidx.annotation.Keep

@Keep
class BigDataCollector
