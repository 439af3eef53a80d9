/*
 * Shows the one-card screen and routes the customer's verification status into one of three
 * outcomes. setupViews requests the status, then registers an observer that sorts the result into
 * three events on the profile view model. If the phone is missing, the result goes to
 * userVerificationEvent, which this screen does not observe. If both email and phone are verified,
 * the screen goes straight to NewOneCardActivity. Otherwise the header image and the account and
 * verification panels are filled in. Child results come back through onActivityResult, and the
 * three buttons each hand a distinct index to OneCardActionListener.
 */
package com.telnedex.beymen.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivityNewOneCardBinding
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.profile.ProfileViewModel
import com.telnedex.beymen.utils.ImageViewManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityOneCardProcess : BaseActivity<ActivityNewOneCardBinding>(R.layout.activity_new_one_card) {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Null until the userVerificationResultEvent observer stores a response; it is only read there
     * to choose the description text.
     */
    var verificationResponse: UserCheckCustomerVerificationResponse? = null

    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * The two checks are independent, and since RESULT_OK is -1 they never both match. Any child
     * returning RESULT_OK, whatever its requestCode, relaunches NewOneCardActivity with
     * one_card_from_screen = 2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            val intent = Intent(this, NewOneCardActivity::class.java)
            intent.putExtra("one_card_from_screen", 2)
            NavigationHelper.startActivityForResultWithAnimation(
                this,
                intent,
                34
            )
        }
        // Result code 34 closes this screen as well, reporting RESULT_OK
        if(resultCode ==  34){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setupViews() {

        // The observers below are registered in this same call, after the request has been
        // started.
        profileViewModel.getCheckCustomerVerification()

        profileViewModel.userVerificationStatus.observe(this) {
            when (it) {
                is OnLoading -> showProgressDialog()
                is OnSuccess -> {
                    hideProgressDialog()
                    // Requires non-null data whose result is a
                    // UserCheckCustomerVerificationResponse; otherwise the !! or the cast throws
                    // inside the observer.
                    val response =
                        it.data!!.result as UserCheckCustomerVerificationResponse
                    // A null Phone skips both branches below, so neither panel is made visible by
                    // this screen.
                    if (response.Phone == null) {
                        profileViewModel.userVerificationEvent.postValue(response)
                    }
                    else {
                        // Only the case where both flags are true skips the panels and opens
                        // NewOneCardActivity through verificationFlagEvent.
                        if (response.IsEmailVerified && response.IsPhoneVerified) {
                            profileViewModel.verificationFlagEvent.postValue(true)
                        } else {
                            profileViewModel.userVerificationResultEvent.postValue(response)
                        }
                    }
                }
                is OnError<*> -> {
                    hideProgressDialog()
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Launches with request code 34; it is the child's result code 34, not this request code,
        // that makes onActivityResult close this screen.
        profileViewModel.verificationFlagEvent.observe(this) {
            val intent = Intent(this, NewOneCardActivity::class.java)
            intent.putExtra("one_card_from_screen", 2)
            NavigationHelper.startActivityForResultWithAnimation(
                this,
                intent,
                34
            )
        }

        profileViewModel.userVerificationResultEvent.observe(this) {
            verificationResponse = it as UserCheckCustomerVerificationResponse
            // The header image is replaced only when the unverified-images URL is non-null;
            // otherwise the layout's existing image stays.
            it.OneCardImagesNotVerifiedUrlMobile?.let { it ->
                val options = RequestOptions()
                ImageViewManager.loadImageInto(this, options, it, binding.layoutHeader.imgBg)

            }
            binding.layoutAccount.container.visibility = View.VISIBLE
            binding.layoutAccount.btnAction.visibility = View.VISIBLE
            binding.layoutAccount.txtTitle.visibility = View.VISIBLE

            binding.layoutVerification.container.visibility = View.VISIBLE
            // The description depends on the two flags. Both false gives the "all" text, phone
            // false alone gives the phone text, and email false alone gives the e-posta text. With
            // both true no branch matches and the text is left as is.
            if(verificationResponse != null && !verificationResponse!!.IsPhoneVerified && !verificationResponse!!.IsEmailVerified) {
                binding.layoutVerification.txtDescription.text = getString(R.string.one_card_activation_all)
            }
            else if(verificationResponse != null && !verificationResponse!!.IsPhoneVerified && verificationResponse!!.IsEmailVerified)
            {
                binding.layoutVerification.txtDescription.text = getString(R.string.one_card_activation_phone)
            }
            else if(verificationResponse != null && !verificationResponse!!.IsEmailVerified && verificationResponse!!.IsPhoneVerified)
            {
                binding.layoutVerification.txtDescription.text = getString(R.string.one_card_activation_eposta)

            }
            binding.layoutAccount.txtTitle.text = getString(R.string.one_card_account)
            binding.layoutVerification.txtActionTitle.isAllCaps = false
            binding.layoutVerification.txtActionTitle.text = getString(R.string.one_card_verification_title)
        }

        // Indices 0, 1 and 2 tell OneCardActionListener whether the verification, account or
        // header button was tapped.
        binding.layoutVerification.btnAction.setOnClickListener(
            OneCardActionListener(
                this,
                0
            )
        )

        binding.layoutAccount.btnAction.setOnClickListener(
            OneCardActionListener(
                this,
                1
            )
        )

        binding.layoutHeader.btnHeader.setOnClickListener(
            OneCardActionListener(
                this,
                2
            )
        )

    }
}
