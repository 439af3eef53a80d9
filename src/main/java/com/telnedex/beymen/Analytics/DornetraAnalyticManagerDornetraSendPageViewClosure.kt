package com.telnedex.beymen.Analytics

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

/**
 * Callback for a Dornetra event sent only for tracking: the recommendations it returns are not shown.
 */
class DornetraAnalyticManagerDornetraSendPageViewClosure : DornetraCallback<ArrayList<RecommendationModel>> {
    override fun onDataLoaded(data: ArrayList<RecommendationModel>) {
    }
}
