package com.telnedex.beymen.fragment

import android.content.Intent
import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ShipmentNoteActivity
import com.telnedex.beymen.model.request.GiftPackageOptionRequest
import com.telnedex.beymen.utils.Constant

/**
 * One listener class serves the cart's rows, chosen by kind: 0 summary detail, 1 campaign
 * preference, 2 one package for all gifts, 3 share the cart, 4 gift package info, 5 a package per
 * gift, 6 delete the gift note, 7 and 8 edit the gift note, 9 the shipment note.
 */
class CartFragmentClickListener(private val fragment: CartFragment,
                                private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.toggleCartDetail()
            1 -> fragment.cartViewModel.value.updateCampaign(!fragment.cartResult.customerWantsToUseCampaign)
            2, 5 -> {
                val separately = kind == 5
                fragment.binding.cbTogetherGift.isChecked = !separately
                fragment.binding.cbSeparatelyGift.isChecked = separately
                fragment.cartViewModel.value.updateGiftPackageOption(GiftPackageOptionRequest(separately))
            }
            // The link comes with the share-link result; nothing is shared before it arrives.
            3 -> fragment.cartCode?.let { link ->
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, link)
                fragment.startActivity(Intent.createChooser(intent, null))
            }
            4 -> fragment.showMessage(fragment.getString(R.string.gift_options_selection_description))
            6 -> {
                BeymenApplication.getPreferences().setGiftNote(null)
                fragment.binding.rlGiftNoteText.visibility = View.GONE
                fragment.binding.tvGiftPackEdit.visibility = View.GONE
                fragment.binding.ivGiftPackEdit.visibility = View.VISIBLE
            }
            7, 8 -> {
                // The dialog posts noteApplied when it closes, which refreshes the note shown.
                fragment.giftPackDialog.giftNote = BeymenApplication.getPreferences().getString("giftNote")
                fragment.giftPackDialog.show()
            }
            else -> fragment.startActivityForResult(
                Intent(fragment.activity, ShipmentNoteActivity::class.java),
                Constant.REQUEST_SHIPMENT_NOTE
            )
        }
    }
}
