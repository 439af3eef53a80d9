package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.AboutUsModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * Loads the CMS content pages (and agreements) shown in the content web view.
 */
interface WebViewRepository {
    fun getMbContent(friendlyURI: String, isAgreement: Boolean): Flow<NetworkResult<AboutUsModel?>>
}
