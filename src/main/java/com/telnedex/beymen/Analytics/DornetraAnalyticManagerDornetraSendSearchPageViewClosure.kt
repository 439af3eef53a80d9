package com.telnedex.beymen.Analytics

import com.dornetra.segmentifyandroidsdk.model.SearchResponseModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

/**
 * Callback for a Dornetra search page view sent only for tracking: the search response is not shown.
 */
class DornetraAnalyticManagerDornetraSendSearchPageViewClosure : DornetraCallback<SearchResponseModel> {
    override fun onDataLoaded(data: SearchResponseModel) {
    }
}
