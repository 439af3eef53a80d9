/*
 * Click handler for checkout that passes the cart through stock, purchasability, login and phone
 * checks in that order. Stock problems and non-purchasable carts show a dialog and stop. A missing
 * user opens login instead. A user without a phone gets a phone-entry dialog whose save button is
 * handled by PhoneSaveClickListener. Only a logged-in user with a phone reaches proceedToCheckout,
 * and after it the cart is reported to Telnenix.viewCart and, as a CheckoutModel, to
 * DornetraManager.
 */
package com.telnedex.beymen.fragment

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.telnenix.sdk.Telnenix
import com.telnedex.beymen.Analytics.DornetraAnalyticManagerDornetraSendCustomerInformationClosure2
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.CheckoutModel
import com.dornetra.segmentifyandroidsdk.model.ProductModel

internal class CartFragmentClosure17(private val fragment: CartFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The stock check runs first, so a stock issue wins over the purchasability warning.
        if (fragment.hasStockIssue) {
            fragment.showNoStockDialog()
            return
        }
        if (!fragment.cartResult.isCanBePurchased) {
            // The dialog cannot be cancelled, so only its OK button, through
            // WarningDismissListener, closes it.
            AlertDialog.Builder(fragment.activity)
                .setTitle(fragment.getString(R.string.general_warning))
                .setMessage(fragment.getString(R.string.max_product_quantity_cart_error))
                .setPositiveButton(fragment.getString(R.string.general_okey), WarningDismissListener())
                .setCancelable(false)
                .create()
                .show()
            return
        }
        val user = fragment.user
        if (user != null) {
            // A null phone and an empty phone both count as missing.
            if (user.cellPhone == null || user.cellPhone!!.isEmpty()) {
                val builder = AlertDialog.Builder(fragment.context)
                val inflater = fragment.layoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_phone_alert, null)
                builder.setView(dialogView)
                val alertDialog = builder.create()
                val btnSavePhone = dialogView.findViewById<AppCompatButton>(R.id.btnSavePhone)
                val etPhone = dialogView.findViewById<AppCompatEditText>(R.id.etPhone)
                // The listener gets the dialog so it can dismiss it after a valid save; invalid
                // input leaves the dialog open.
                btnSavePhone.setOnClickListener(PhoneSaveClickListener(fragment, etPhone, alertDialog))
                alertDialog.show()
            } else {
                // proceedToCheckout is called before the analytics calls below, so reporting
                // happens after checkout has begun.
                fragment.proceedToCheckout()
                // Telnenix receives the group products nested as page_type -> {cartItems:
                // groupProducts}.
                val page_type = fragment.cartResult.groupProducts
                val page_Type = mapOf(Pair("cartItems", page_type))
                val data = HashMap<String, Any>()
                data["page_type"] = page_Type
                Telnenix.viewCart(data)
                // The Dornetra list is built from fragment.groupProducts, while the Telnenix
                // payload above uses cartResult.groupProducts.
                val groupProducts = fragment.groupProducts
                val totalPrice = fragment.cartResult.totalAmountToBePaid
                val productList = ArrayList<ProductModel>()
                // Builds one Dornetra ProductModel per cart line across all groups; null groups
                // or product lists are skipped rather than failing.
                if (groupProducts != null) {
                    for (itemModel in groupProducts) {
                        val cartItemModels = itemModel.productList
                        if (cartItemModels != null) {
                            for (itemModel1 in cartItemModels) {
                                val product = ProductModel()
                                val price = itemModel1.actualPriceToShowOnScreen
                                product.price = price
                                val quantity = itemModel1.quantity
                                // A null quantity leaves the model's default in place. Otherwise
                                // the text is parsed with toInt, e.g. "2" gives 2, and non-numeric
                                // text throws.
                                if (quantity != null) {
                                    product.quantity = quantity.toInt()
                                }
                                val productID = itemModel1.variantID
                                product.productId = productID
                                productList.add(product)
                            }
                        }
                    }
                }
                // totalPrice is the amount to be paid taken from cartResult, not a sum of the line
                // prices.
                val checkoutModel = CheckoutModel()
                checkoutModel.productList = productList
                checkoutModel.totalPrice = totalPrice
                DornetraManager.sendCustomerInformation(
                    checkoutModel,
                    DornetraAnalyticManagerDornetraSendCustomerInformationClosure2()
                )
            }
        } else {
            // A null user skips the phone check and all reporting and goes straight to login.
            NavigationHelper.openLoginWithCode(fragment.activity, 27)
        }
    }
}
