/*
 * Builds the navigation actions that leave the product information form. Each method packs its
 * arguments into a Bundle under fixed key names and pairs it with an action id in the private
 * Action, which is what the navigation controller receives. The screen on the other side has to
 * read the same key strings.
 */
package com.telnedex.beymen.preowned

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import java.io.Serializable

/** Directions from the pre-owned product information screen, as Safe Args builds them. */
class ProductInformationPreOwnedFragmentDirections private constructor() {

    /**
     * Carries the action id and the argument Bundle that NavDirections exposes to the navigation
     * controller.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** Every argument has a default, so the form can also be opened without the filled values. */
        fun actionProductInformationPreOwnedFragmentToSelectSalesPreOwnedMethodFragment(
            addressId: String = "",
            invoiceNumber: String = "",
            productUsageNote: String = "",
            imagePaths: String = "",
            attributeOptions: Array<AttributeOption> = emptyArray(),
            attributeList: Array<ResellAtributesResponse> = emptyArray(),
            productType: String = "",
            price: String = "",
            sort1: String = "",
            sort2: String = "",
            ibanNumber: String = "",
            recipientSurname: String = "",
            recipientName: String = "",
            selectedCategory: String = "",
            orderNumber: String = "",
            selectedCategoryDescription: String = ""
        ): NavDirections {
            // Each value is stored under its parameter name. If a key is renamed here, the side
            // that reads the arguments must use the new name or the value is lost there.
            val result = Bundle()
            result.putString("addressId", addressId)
            result.putString("invoiceNumber", invoiceNumber)
            result.putString("productUsageNote", productUsageNote)
            result.putString("imagePaths", imagePaths)
            // Kotlin arrays are Java arrays, which are Serializable, so this cast holds. Their
            // elements must be serializable too, or writing the Bundle into a Parcel fails.
            result.putSerializable("attributeOptions", attributeOptions as Serializable)
            result.putSerializable("attributeList", attributeList as Serializable)
            result.putString("productType", productType)
            result.putString("price", price)
            result.putString("sort1", sort1)
            result.putString("sort2", sort2)
            result.putString("ibanNumber", ibanNumber)
            result.putString("recipientSurname", recipientSurname)
            result.putString("recipientName", recipientName)
            result.putString("selectedCategory", selectedCategory)
            result.putString("orderNumber", orderNumber)
            result.putString("selectedCategoryDescription", selectedCategoryDescription)
            // Because every parameter has a default, each key is always present: a field left out
            // arrives as "" or an empty array, never null.
            return Action(R.id.action_productInformationPreOwnedFragment_to_selectSalesPreOwnedMethodFragment, result)
        }

        /**
         * This action takes no arguments, so it carries an empty Bundle.
         */
        fun actionProductInformationPreOwnedFragmentToVideosFragment(): NavDirections =
            Action(R.id.action_productInformationPreOwnedFragment_to_videosFragment, Bundle())
    }
}
