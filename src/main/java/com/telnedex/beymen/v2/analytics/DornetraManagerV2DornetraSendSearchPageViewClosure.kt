/*
 * dornetraSendSearchPageView passes a new instance of this to sendSearchPageView, typed to the
 * SearchResponseModel that call returns.
 */
package com.telnedex.beymen.v2.analytics

import com.dornetra.segmentifyandroidsdk.model.SearchResponseModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

class DornetraManagerV2DornetraSendSearchPageViewClosure: DornetraCallback<SearchResponseModel> {
    // The response is not used.
    override fun onDataLoaded(data: SearchResponseModel) {
    }
}
