/*
 * Adapts an untyped DornetraCallback<Any> to a typed recommendations callback by casting each
 * result to an ArrayList of RecommendationModel and forwarding it.
 */
package com.telnedex.beymen.manager.dornetra

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback
import java.util.ArrayList

class DornetraManagerSendPageViewClosure(val callback: DornetraCallback<ArrayList<RecommendationModel>>) : DornetraCallback<Any> {
    override fun onDataLoaded(result: Any) {
        val data: ArrayList<RecommendationModel> = result as ArrayList<RecommendationModel>
        callback.onDataLoaded(data)
    }
}
