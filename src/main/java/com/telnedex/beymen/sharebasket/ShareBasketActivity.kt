/*
 * Share-basket screen with two accordion sections, email and sales consultant, and at most one of
 * them open at a time. setupActivity inflates the binding, starts loading user information on the
 * IO dispatcher, prefills the sharer's name and opens the section held in openingType. It also
 * wires clicks to ShareBasketClickListener and results to ShareBasketObserver, each built with
 * this activity and an integer code. toggleOpening changes openingType, and updateOpeningUi
 * animates the sections to match.
 */
package com.telnedex.beymen.sharebasket

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.databinding.ActivityShareBasketBinding
import com.telnedex.beymen.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ShareBasketActivity : BaseActivity() {

    companion object {
        /**
         * Base for the integer codes given to the click listeners (0 to 5, one per listener) and
         * to the observers (0 and 1).
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var shareType: ShareType
    lateinit var binding: ActivityShareBasketBinding

    val viewModel: ShareBasketViewModel by KoinJavaComponent.inject<ShareBasketViewModel>(ShareBasketViewModel::class.java)

    /**
     * Starts as EMAIL, so setupActivity opens the email section first.
     */
    var openingType = OpeningType.EMAIL

    private val shareObserver = ShareBasketObserver(this, DEFAULT_VALUE)
    private val salesConsultantObserver = ShareBasketObserver(this, DEFAULT_VALUE + 1)

    private val arrIssueDetails = arrayListOf<Any>()

    /**
     * Shrinks v from its measured height to zero, then sets it to GONE on the last frame; any
     * exception is printed rather than thrown.
     */
    private fun collapse(v: View) {
        try {
            val initialHeight = v.measuredHeight
            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime == 1f) {
                        v.visibility = View.GONE
                    } else {
                        v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            // The duration is the height in dp, used as milliseconds: 300 px at density 2 gives
            // 150 ms, and a view measuring 0 gets a zero duration.
            animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
            v.startAnimation(animation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun expand(v: View) {
        val parentWidth = (v.parent as? View)?.width ?: 0
        // Measures at the parent's exact width, or at most the screen width when the parent has no
        // width yet, with an unspecified height so that targetHeight is the full content height.
        v.measure(
            if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(v.context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight
        // The height is zeroed before the view becomes visible so that it grows from nothing
        // instead of appearing at full size.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame switches to WRAP_CONTENT so later content changes can still
                // resize the view; earlier frames grow linearly, for example 0.5 of 200 px is 100
                // px.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        // BaseActivity.onCreate calls this, so the binding is set here, before any view is read.
        binding = ActivityShareBasketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Load the signed-in user's details in the background
        viewModel.userInformation.postValue(OnLoading)
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ShareBasketViewModelGetUserInformationClosure(viewModel))

        BeymenApplication.getClientPreferences().getUser()?.let {
            // The name field is prefilled only when both the first and last name are non-empty,
            // each passed through Utils.toTitleCase.
            if (!it.firstName.isNullOrEmpty() && !it.lastName.isNullOrEmpty()) {
                val name = "${Utils.toTitleCase(BeymenApplication.getClientPreferences().getUser()?.firstName)} ${Utils.toTitleCase(
                    BeymenApplication.getClientPreferences().getUser()?.lastName
                )}"
                binding.etSharedNameSurname.setText(name)
            }
        }

        updateOpeningUi()

        toolbarActionView.visibility = View.VISIBLE
        toolbarActionText.visibility = View.VISIBLE
        toolbarActionText.text = getString(R.string.share_basket_second)
        toolbarActionView.setOnClickListener(ShareBasketClickListener(this, DEFAULT_VALUE + 5))

        viewModel.apply {
            // Observed with this activity as lifecycle owner, so results arrive only while it is
            // at least started, and observation ends when it is destroyed.
            this.shareBasketResult.observe(this@ShareBasketActivity, shareObserver)
            this.salesConsultantResult.observe(this@ShareBasketActivity, salesConsultantObserver)
        }

        binding.btnShareViaEmail.setOnClickListener(
            ShareBasketClickListener(
                this,
                DEFAULT_VALUE
            )
        )
        binding.rlShareViaLink.setOnClickListener(
            ShareBasketClickListener(
                this,
                DEFAULT_VALUE + 1
            )
        )
        binding.rlShareViaEmail.setOnClickListener(
            ShareBasketClickListener(
                this,
                DEFAULT_VALUE + 3
            )
        )
        binding.rlShareViaSalesConsultant.setOnClickListener(
            ShareBasketClickListener(
                this,
                DEFAULT_VALUE + 4
            )
        )
        binding.btnShareViaSalesConsultant.setOnClickListener(
            ShareBasketClickListener(
                this,
                DEFAULT_VALUE + 2
            )
        )
    }

    /** Opens the given details section, or closes it when it is the open one. */
    fun toggleOpening(type: OpeningType) {
        // Picking the open section closes it (EMAIL then EMAIL gives NONE), and picking the other
        // one switches to it (EMAIL then SALES_CONSULTANT).
        openingType = if (openingType == type) OpeningType.NONE else type
        updateOpeningUi()
    }

    private fun updateOpeningUi() {
        // Each branch sets both sections, so at most one stays expanded; only the closed section's
        // icon is reset to ic_plus, and NONE leaves both icons unchanged.
        when (openingType) {
            OpeningType.NONE -> {
                collapse(binding.llShareViaEmailDetails)
                collapse(binding.llShareViaSalesConsultantDetails)
            }
            OpeningType.EMAIL -> {
                expand(binding.llShareViaEmailDetails)
                collapse(binding.llShareViaSalesConsultantDetails)
                binding.ivShareViaSalesConsultant.background = getDrawable(R.drawable.ic_plus)
            }
            OpeningType.SALES_CONSULTANT -> {
                expand(binding.llShareViaSalesConsultantDetails)
                collapse(binding.llShareViaEmailDetails)
                binding.ivShareViaEmailAccordion.background = getDrawable(R.drawable.ic_plus)
            }
        }
    }


    override fun getLayoutResId() = R.layout.activity_share_basket

}
