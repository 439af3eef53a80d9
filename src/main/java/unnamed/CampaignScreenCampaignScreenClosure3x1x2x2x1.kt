/*
 * Instances act as a no-argument click action. The clipboard, coupon, context and view are fixed
 * at construction, so every call copies the same coupon and anchors its popup to the same view.
 */
package unnamed

import android.content.Context
import android.view.View

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.CustomerCouponItemDataModel
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopup

// Copies the coupon code to the clipboard and confirms it with a popup.
internal class CampaignScreenCampaignScreenClosure3x1x2x2x1(
    private val clipboard: ClipboardManager,
    private val coupon: CustomerCouponItemDataModel,
    private val context: Context,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        // The Compose clipboard manager takes an AnnotatedString, so the coupon code is turned
        // into text with toString first.
        clipboard.setText(AnnotatedString(coupon.couponCode.toString()))
        context.showPopup(
            view = view,
            popupData = BeymenPopupData(
                type = BeymenPopupTypes.SUCCESS,
                message = context.getString(R.string.copy_customer_code)
            ))
    }
}
