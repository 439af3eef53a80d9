/*
 * Fetches CMS content by friendly URI through ContentService and wraps the call in sendRequest to
 * produce the Flow the interface declares.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.ContentService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class WebViewRepositoryImpl @Inject constructor(
    private val contentService: ContentService
): WebViewRepository {
    override fun getMbContent(friendlyURI: String, isAgreement: Boolean)=
        sendRequest({contentService.getContent(friendlyURI, isAgreement) })
}
