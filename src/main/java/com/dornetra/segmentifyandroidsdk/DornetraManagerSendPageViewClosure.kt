/*
 * Wraps another callback and passes each recommendation list it receives straight on to it,
 * without filtering or copying.
 */
package com.dornetra.segmentifyandroidsdk

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback
import java.util.ArrayList

class DornetraManagerSendPageViewClosure(
    private val dornetraCallback: DornetraCallback<ArrayList<RecommendationModel>>
) : DornetraCallback<ArrayList<RecommendationModel>> {

    /**
     * Calls the wrapped callback synchronously, on whatever thread delivered the data.
     */
    override fun onDataLoaded(data: ArrayList<RecommendationModel>) {
        dornetraCallback.onDataLoaded(data)
    }
}
