/*
 * Forwards an untyped slider result to a typed recommendations callback, casting it to a
 * recommendation list first.
 */
package com.telnedex.beymen.manager.dornetra

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback
import java.util.ArrayList

class DornetraManagerSendPageViewSlidersClosure(val callback: DornetraCallback<ArrayList<RecommendationModel>>) : DornetraCallback<Any> {
    override fun onDataLoaded(result: Any) {
        // Only ArrayList is checked at runtime, since element types are erased; any other result
        // type throws ClassCastException.
        val data: ArrayList<RecommendationModel> = result as ArrayList<RecommendationModel>
        callback.onDataLoaded(data)
    }

}
