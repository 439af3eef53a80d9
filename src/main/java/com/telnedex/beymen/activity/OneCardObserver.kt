/*
 * Handles status updates from a one-card data source in one of two modes, chosen by kind. With
 * kind 0 it takes the loaded card details and stores them on the activity in oneCardDetail,
 * currentSegment, currentSegmentValue and hasPointInfo. It then fills the account screen: segment
 * labels, loyalty totals, QR code, history list and statement section, before calling
 * bindOneCardDetail and loading the card background. Any other kind treats success as a sent email
 * and shows a toast. Order matters because the segment step sets currentSegmentValue, which later
 * serves as the price suffix for the return balance and the history adapter.
 */
package com.telnedex.beymen.activity

import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.OneCardHistoryAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.databinding.OneCardAccountBinding
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OneCardDetailsResponse
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.Utils
import net.glxn.qrgen.android.QRCode

/**
 * Reads and writes the activity's public fields and casts activity.binding to
 * OneCardAccountBinding throughout, so it can only observe for an activity inflated with that
 * binding; kind 0 selects the detail-loading mode and every other value the email mode.
 */
class OneCardObserver(private val activity : NewOneCardActivity, val kind : Int) : Observer<Any> {

    /**
     * Casts the emitted value to StatusModel in both modes, so a source emitting any other type
     * fails here with a ClassCastException.
     */
    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                when (val result = t as StatusModel<*>) {
                    is OnLoading -> {
                        // Hides any existing dialog before showing one, so repeated loading
                        // updates always pair a hide with each show.
                        activity.hideProgressDialog()
                        activity.showProgressDialog()
                    }
                    is OnSuccess<*> -> {
                        activity.hideProgressDialog()

                        // The generic argument is erased, so this cast only checks for
                        // BaseResponseModel; a payload of another type would fail later, when data
                        // is read as OneCardDetailsResponse.
                        val baseResponseModel = result.data as BaseResponseModel<OneCardDetailsResponse>
                        // When result or its data is null, only the dialog is hidden and the rest
                        // of the screen is left untouched.
                        baseResponseModel.result?.data?.let { data ->
                            (activity.binding as OneCardAccountBinding).linearLayout10.visibility = View.VISIBLE

                            // Stored first because the loyalty block, the statement text,
                            // bindOneCardDetail and the image load below all read from
                            // activity.oneCardDetail rather than the local value.
                            activity.oneCardDetail = data
                            var dataModel = data.dataModel
                            // Without a current segment the card is shown as not yet rated
                            dataModel?.currentSegment?.let { tempCurrent ->
                                activity.currentSegmentValue = "${tempCurrent.customerSegment}"
                                (activity.binding as OneCardAccountBinding).apply {
                                    // Matches the raw segment code against each Segment constant.
                                    // The suffix is one_card_tl for NONE, WHITE, BEIGE and both
                                    // CLUB tiers, and one_card_p for GOLD, PLATINUM, VIP and
                                    // unknown codes. hasPointInfo is false only for NONE, VIP and
                                    // unknown codes. For example, a code equal to
                                    // Segment.GOLD.segment yields suffix one_card_p, hasPointInfo
                                    // true and the gold title.
                                    when (tempCurrent.customerSegment) {
                                        Segment.NONE.segment -> {
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_tl)
                                            activity.currentSegment = Segment.NONE
                                            activity.hasPointInfo = false
                                            textView29.text = activity.getString(R.string.one_card_one_none)
                                            this.cardNewBinding.textUserSegment.text = activity.getString(R.string.one_card_user_segment_none)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }
                                        Segment.WHITE.segment -> {
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_tl)
                                            activity.currentSegment = Segment.WHITE
                                            activity.hasPointInfo = true
                                            textView29.text = activity.getString(R.string.one_card_one_white)
                                            this.cardNewBinding.textUserSegment.text = activity.getString(R.string.one_card_user_segment)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }
                                        // The CLUB_CLASSIC and CLUB_PREMIUM branches set only the
                                        // title, leaving textUserSegment with whatever text it
                                        // already held.
                                        Segment.CLUB_CLASSIC.segment -> {
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_tl)
                                            activity.currentSegment = Segment.CLUB_CLASSIC
                                            activity.hasPointInfo = true
                                            textView29.text = activity.getString(R.string.club_more_classic)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }
                                        Segment.BEIGE.segment -> {
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_tl)
                                            activity.currentSegment = Segment.BEIGE
                                            activity.hasPointInfo = true
                                            textView29.text = activity.getString(R.string.one_card_one_beige)
                                            this.cardNewBinding.textUserSegment.text = activity.getString(R.string.one_card_user_segment)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }
                                        Segment.CLUB_PREMIUM.segment -> {
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_tl)
                                            activity.currentSegment = Segment.CLUB_PREMIUM
                                            activity.hasPointInfo = true
                                            textView29.text = activity.getString(R.string.club_more_premium)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }
                                        Segment.GOLD.segment -> {
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_p)
                                            activity.currentSegment = Segment.GOLD
                                            activity.hasPointInfo = true
                                            textView29.text = activity.getString(R.string.one_card_one_gold)
                                            this.cardNewBinding.textUserSegment.text = activity.getString(R.string.one_card_user_segment)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }
                                        Segment.PLATINUM.segment -> {
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_p)
                                            activity.currentSegment = Segment.PLATINUM
                                            activity.hasPointInfo = true
                                            textView29.text = activity.getString(R.string.one_card_one_platinum)
                                            this.cardNewBinding.textUserSegment.text = activity.getString(R.string.one_card_user_segment)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }
                                        Segment.VIP.segment -> {

                                            activity.currentSegmentValue = activity.getString(R.string.one_card_p)
                                            activity.currentSegment = Segment.VIP
                                            activity.hasPointInfo = false
                                            textView29.text = activity.getString(R.string.one_card_one_vip)
                                            this.cardNewBinding.textUserSegment.text = activity.getString(R.string.one_card_user_segment)
                                            activity.bindSpendingSummary(tempCurrent)
                                        }


                                        else -> {
                                            // For an unrecognised code, currentSegment falls back
                                            // to NONE but the suffix is one_card_p. This branch
                                            // also writes the spend and point labels and values
                                            // directly, which the named branches leave to
                                            // bindSpendingSummary.
                                            activity.currentSegmentValue = activity.getString(R.string.one_card_p)
                                            activity.hasPointInfo = false
                                            activity.currentSegment = Segment.NONE
                                            activity.bindSpendingSummary(tempCurrent)

                                            textView30.text = activity.getString(R.string.one_card_total_spent)
                                            textView33.text = activity.getString(R.string.one_card_total_point)
                                            // The lambda parameter shadows the outer tempCurrent
                                            // and holds the point value. When the value is null,
                                            // let yields null and the text view is cleared.
                                            textView31.text = tempCurrent.endYearShoppingPoint?.let { tempCurrent -> Utils.formatPriceRounded(tempCurrent.toDouble(), "") }
                                            textView35.text = tempCurrent.totalShoppingAmount?.let {  tempCurrent -> Utils.formatPriceRounded(tempCurrent.toDouble(), "")  }
                                        }
                                    }

                                    // Runs after whichever branch matched. Only a non-null code of
                                    // length 0 sets the not-completed text; a null code makes let
                                    // return null, which is not equal to true.
                                    if (tempCurrent.customerSegment?.let { it.length <= 0 } == true) {
                                        textView19.text = activity.getString(R.string.one_card_not_completed)
                                    }

                                }
                                // Returns a non-null value from let, so the elvis block below runs
                                // only when dataModel or currentSegment is null.
                                return@let true
                            }
                                    ?: (activity.binding as OneCardAccountBinding).apply {
                                        // This fallback hides linearLayout9, sets the one_card_tl
                                        // suffix with no point info and shows zero for both
                                        // totals. It also writes a fixed status line in place of a
                                        // string resource.
                                        linearLayout9.visibility = View.GONE
                                        activity.currentSegmentValue = activity.getString(R.string.one_card_tl)
                                        activity.hasPointInfo = false
                                        activity.currentSegment = Segment.NONE

                                        textView30.text = activity.getString(R.string.one_card_total_spent)
                                        textView33.text = activity.getString(R.string.one_card_total_point)
                                        textView29.text = "The One Statünüz Henüz Tamamlanmadı"
                                        textView31.text = Utils.formatPriceRounded(0.0, "")
                                        textView35.text = Utils.formatPriceRounded(0.0, "")
                                    }

                            // Read back from the stored detail, so this and later steps use the
                            // same object that bindOneCardDetail will see.
                            dataModel = activity.oneCardDetail.dataModel
                            // Without a loyalty card model, both the card container and the
                            // statement section are hidden.
                            if (dataModel?.loyaltyCardDetailModel != null) {
                                val response = dataModel.loyaltyCardDetailModel
                                (activity.binding as OneCardAccountBinding).apply {
                                    relativeContainer.visibility = View.VISIBLE
                                    linearLayout4.visibility = View.VISIBLE
                                    this.appCompatTextView.text = response?.cardName
                                    // Total points are formatted with an empty suffix, while the
                                    // return balance below uses the segment suffix.
                                    this.textView21.text = Utils.formatPriceRounded(
                                        response?.totalPoint,
                                        ""
                                    )

                                    // Depends on the segment step having run, because
                                    // currentSegmentValue is the suffix here. For example, a GOLD
                                    // customer gets the one_card_p suffix, and a customer with no
                                    // segment data gets one_card_tl from the fallback.
                                    this.textView26.text = "İade bakiyesi: ${
                                        Utils.formatPriceRounded(
                                            response?.returnPoint,
                                            activity.currentSegmentValue
                                        )
                                    }"
                                    // The QR image is encoded from the card's qrCode string by the
                                    // QRGen library on the thread that delivers this update.
                                    this.imageView9.apply {
                                        visibility = View.VISIBLE
                                        setImageBitmap(
                                            QRCode.from(response?.qrCode).bitmap()
                                        )
                                    }

                                }
                                response?.apply {
                                    // The adapter is replaced only when histories is non-null;
                                    // otherwise the list keeps any adapter it already had.
                                    histories?.let {
                                        (activity.binding as OneCardAccountBinding).recyclerView1.apply {
                                            adapter = OneCardHistoryAdapter(
                                                activity,
                                                it, activity.currentSegmentValue
                                            )
                                            layoutManager = LinearLayoutManager(activity)
                                        }
                                    }
                                    // The statement section stays visible only when hasExtre is
                                    // true and the detail carries ekstreFieldText; a null hasExtre
                                    // counts as false.
                                    if (hasExtre == true) {
                                        val date = extreDate
                                        val emailAddress = extreMailAddress
                                        val ekstreFieldText = activity.oneCardDetail.ekstreFieldText
                                        if (ekstreFieldText != null)
                                            (activity.binding as OneCardAccountBinding).apply {
                                                // The formatted string resource, with the email
                                                // inserted, is parsed as HTML, so markup in the
                                                // resource is rendered rather than shown literally.
                                                this.textView4.text =
                                                    Html.fromHtml(
                                                        activity.getString(
                                                            R.string.one_card_one_email,
                                                            emailAddress
                                                        )
                                                    )
                                                this.textView18.text =
                                                    ekstreFieldText.loyaltyAvailableBalance
                                                this.textAvailableBalance.text = ekstreFieldText.availableBalance
                                                this.textView3.text =
                                                    ekstreFieldText.customerRelationship
                                                this.textView17.text = ekstreFieldText.kDVText
                                                // extreDate is inserted as is, so a null date
                                                // appears as the text null in the statement title.
                                                this.textView20.text =
                                                    "$date The One Ekstreniz"
                                            }
                                        else
                                            (activity.binding as OneCardAccountBinding).linearLayout5.visibility =
                                                View.GONE
                                    } else {
                                        (activity.binding as OneCardAccountBinding).linearLayout5.visibility =
                                            View.GONE
                                    }
                                }
                            } else {
                                (activity.binding as OneCardAccountBinding).relativeContainer.visibility =
                                    View.GONE
                                (activity.binding as OneCardAccountBinding).linearLayout5.visibility =
                                    View.GONE
                            }
                            // Called only after oneCardDetail and the segment fields are set, so
                            // the activity binds from the values written above.
                            activity.bindOneCardDetail()
                            // The background image loads only when the unverified mobile image URL
                            // is present, with default Glide request options.
                            activity.oneCardDetail.oneCardImagesNotVerifiedUrlMobile?.let {
                                ImageViewManager.loadImageInto(
                                    activity,
                                    RequestOptions(),
                                    it,
                                    (activity.binding as OneCardAccountBinding).cardNewBinding.imgBg
                                )
                            }
                            // The total spent in textView36 always carries the one_card_tl suffix,
                            // whatever the segment, unlike textView35, which the unknown-segment
                            // branch fills with an empty suffix.
                            activity.oneCardDetail.dataModel?.currentSegment?.totalShoppingAmount?.toDouble()
                                ?.let {
                                    (activity.binding as OneCardAccountBinding).textView36.text =
                                        Utils.formatPriceRounded(it, activity.getString(R.string.one_card_tl))
                                }


                            (activity.binding as OneCardAccountBinding).textView34.setOnClickListener(
                                NewOneCardClickListener(activity, 5)
                            )

                            // The year-end points are shown with an empty suffix, as in the
                            // spending summary.
                            activity.oneCardDetail.dataModel?.currentSegment?.endYearShoppingPoint?.toDouble()?.let {
                                (activity.binding as OneCardAccountBinding).textView32.apply {
                                    text = Utils.formatPriceRounded(it, "")
                                }
                            }

                            // Overwrites currentSegmentValue with the raw segment code, so after
                            // this point the field holds the code rather than the price suffix.
                            // The return balance and history adapter above have already used the
                            // suffix.
                            activity.oneCardDetail.dataModel?.currentSegment?.let {
                                activity.currentSegmentValue = "${it.customerSegment}"
                                if (Segment.NONE.segment == it.customerSegment) {

                                }
                            }

                        }
                    }
                    is OnError<*> -> {
                        // On a failed load the dialog is dismissed and the activity is finished,
                        // so the screen is never shown half-filled.
                        activity.hideProgressDialog()
                        activity.finish()
                    }
                }

            }
            else -> {
                // The email mode uses the same StatusModel cast, but its loading state shows the
                // dialog without hiding one first.
                when (val result = t as StatusModel<*>) {
                    is OnLoading -> {
                        activity.showProgressDialog()
                    }
                    is OnSuccess<*> -> {
                        activity.hideProgressDialog()
                        // The success payload is ignored; only a fixed confirmation toast is
                        // shown.
                        Toast.makeText(activity, "Email gönderildi.", Toast.LENGTH_LONG).show()
                    }
                    is OnError<*> -> {
                        // On error the dialog is dismissed without any message, and the activity
                        // stays open.
                        activity.hideProgressDialog()
                    }
                }

            }
        }
    }
}
