/*
 * Handles status events for a resell category, rebuilding the category-dependent part of the form.
 * On success it empties two input fields and the fragment's categoryAttributeList, then stores the
 * category description. It refills the list from the category's attributes and displays them. It
 * shows the extra-accessory title and list only when the category has checkboxes, and hides them
 * otherwise.
 */
package com.telnedex.beymen.preowned

import android.util.Log
import android.view.View
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.preowned.ResellCategory

class ProductInformationPreOwnedFragmentInitObserversClosure2(private val fragment: ProductInformationPreOwnedFragment) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (val event = it as StatusModel<*>) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess<*> -> {
                fragment.hideLoading()
                // Both fields are emptied on every successful response, before the new category's
                // attributes are shown.
                fragment.binding.inputField6.setText("")
                fragment.binding.inputField5.setText("")

                fragment.categoryAttributeList.clear()

                val responseModel = event.data as BaseResponseModel<*>?
                fragment.selectedCategoryDescription = (responseModel?.result as ResellCategory?)?.description.toString()
                // The !! requires a result with non-null attributes; otherwise this throws after
                // the clear above has already emptied the list.
                fragment.categoryAttributeList.addAll(
                    ((event.data as BaseResponseModel<*>?)?.result as ResellCategory?)?.attributes!!
                )
                fragment.showCategoryAttributes(fragment.categoryAttributeList)

                // These casts have no null-safe operator, so from here on the result must be a
                // non-null ResellCategory.
                if (((event.data as BaseResponseModel<*>).result as ResellCategory).checkboxes.isNotEmpty()) {
                    fragment.binding.textView1.visibility = View.VISIBLE
                    // Looks up selectedCategory among every option in attributeList, which the
                    // attribute observer fills, and uses that option's display name. If there is
                    // no match, the raw code is used instead, so code "X" with no matching option
                    // gives "X Ek Aksesuarları".
                    fragment.binding.textView1.text = "${fragment.attributeList.flatMap { it.attributeOptions }.firstOrNull { it.displayCode == fragment.selectedCategory }?.displayName ?: fragment.selectedCategory} Ek Aksesuarları"
                    fragment.binding.recyclerView1.visibility = View.VISIBLE

                    fragment.setCategoryAdditionalAttributesAdapter(
                        ((event.data as BaseResponseModel<*>).result as ResellCategory),
                        fragment.requireContext()
                    )
                } else {
                    fragment.binding.textView1.visibility = View.GONE
                    fragment.binding.recyclerView1.visibility = View.GONE
                }

            }
            is OnError<*> -> {
                fragment.hideLoading()
                Log.e(fragment.javaClass.simpleName, event.msg.toString())
            }
        }

    }
}
