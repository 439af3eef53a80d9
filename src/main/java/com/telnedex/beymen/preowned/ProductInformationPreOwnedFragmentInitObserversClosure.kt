/*
 * Handles status events for the resell attribute list and turns them into loading-indicator
 * changes and a refresh of the fragment's attribute data. On success, the returned list replaces
 * the fragment's attributeList and is handed to productAttributesAdapter along with the client's
 * chosen attribute options.
 */
package com.telnedex.beymen.preowned

import android.util.Log
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse

class ProductInformationPreOwnedFragmentInitObserversClosure(private val fragment: ProductInformationPreOwnedFragment) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Any input that is not a StatusModel makes this cast throw.
        when (val event = it as StatusModel<*>) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess<*> -> {
                fragment.hideLoading()
                val model = event.data as BaseResponseModel<*>?
                val dataModel = model?.result as List<ResellAtributesResponse>?
                if (dataModel != null) {
                    // Clearing before addAll keeps only the latest response rather than
                    // accumulating. A null result skips this block and leaves the previous list
                    // and adapter as they were.
                    fragment.attributeList.clear()
                    fragment.attributeList.addAll(dataModel)
                    // The client's attributeOptions are passed as a new ArrayList, or as null when
                    // clientModel or its options are null.
                    fragment.productAttributesAdapter.updateAttributes(
                        fragment.clientModel?.attributeOptions?.let { ArrayList(it) },
                        dataModel as MutableList<ResellAtributesResponse>
                    )
                }
            }
            is OnError<*> -> {
                fragment.hideLoading()
                Log.e(fragment.javaClass.simpleName, event.msg.toString())
            }
        }
    }

}
