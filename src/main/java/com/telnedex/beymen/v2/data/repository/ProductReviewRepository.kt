/*
 * Member-less interface; references typed as it expose no review methods.
 */
package com.telnedex.beymen.v2.data.repository

interface ProductReviewRepository
