package com.telnedex.beymen.Analytics

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

/**
 * Callback for a Dornetra event sent only for tracking: the recommendations it returns are not shown.
 */
class DornetraAnalyticManagerDornetraSendCustomerInformationClosure2 : DornetraCallback<ArrayList<RecommendationModel>> {
    override fun onDataLoaded(data: ArrayList<RecommendationModel>) {
    }
}
