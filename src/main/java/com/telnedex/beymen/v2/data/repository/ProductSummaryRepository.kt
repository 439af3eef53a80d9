/*
 * Member-less interface; references typed as it expose no summary methods.
 */
package com.telnedex.beymen.v2.data.repository

interface ProductSummaryRepository
