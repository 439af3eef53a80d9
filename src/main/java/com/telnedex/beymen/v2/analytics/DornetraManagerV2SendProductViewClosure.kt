/*
 * Wraps another recommendation-list callback and forwards each onDataLoaded list to it unchanged,
 * so the wrapped handler receives exactly what the SDK delivers.
 */
package com.telnedex.beymen.v2.analytics

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

class DornetraManagerV2SendProductViewClosure(val callback: DornetraCallback<ArrayList<RecommendationModel>>) :
    DornetraCallback<ArrayList<RecommendationModel>> {


    override fun onDataLoaded(data: ArrayList<RecommendationModel>) {
        callback.onDataLoaded(data)
    }
}
