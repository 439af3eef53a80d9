/*
 * dornetraSendPageView passes a new instance of this to sendPageView, typed to the recommendation
 * list that call returns.
 */
package com.telnedex.beymen.v2.analytics

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

class DornetraManagerV2DornetraSendPageViewClosure: DornetraCallback<ArrayList<RecommendationModel>> {
    // The response is not used.
    override fun onDataLoaded(data: ArrayList<RecommendationModel>) {}
}
