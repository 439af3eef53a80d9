/*
 * Wraps another callback and passes each search response it receives straight on to it, unchanged.
 */
package com.dornetra.segmentifyandroidsdk

import com.dornetra.segmentifyandroidsdk.model.SearchResponseModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

class DornetraManagerSendSearchPageViewClosure(
    private val dornetraCallback: DornetraCallback<SearchResponseModel>
) : DornetraCallback<SearchResponseModel> {

    /**
     * Calls the wrapped callback synchronously with the same response object.
     */
    override fun onDataLoaded(data: SearchResponseModel) {
        dornetraCallback.onDataLoaded(data)
    }
}
