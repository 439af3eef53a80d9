/*
 * Shows the change-password screen for a signed-in user. It inflates a data-bound layout, hands it
 * the Koin-injected view model, and routes clicks to SignedUserChangePasswordClickListener. The
 * submit button uses mode 0, which validates and sends the request, and the toolbar back arrow
 * uses mode 1, which goes back. The outcome comes back through the view model's
 * changePasswordStatus. Loading shows the progress indicator, success shows a toast and closes the
 * screen, and an error opens a dialog.
 */
package com.telnedex.beymen.signedUserChangePassword

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivitySignedUserChangePasswordBinding
import com.telnedex.beymen.utils.EmojiFilters
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignedUserChangePasswordActivity : BaseActivity() {

    // The delegate's own getter takes another JVM name, as getViewModel() below is the public one.
    @get:JvmName("viewModelValue")
    private val viewModel: SignedUserChangePasswordViewModel by viewModel()

    /**
     * Assigned only in setupActivity, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySignedUserChangePasswordBinding

    /**
     * Public so the click listener, which lives outside this class, can reach the view model.
     */
    fun getViewModel(): SignedUserChangePasswordViewModel {
        return viewModel
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_signed_user_change_password
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        // No parent is given and nothing is attached here, so the root becomes visible only
        // through setContentView at the end of this method.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            getLayoutResId(), null, false
        )

        // Gives layout expressions access to the view model's LiveData fields.
        binding.setViewModel(getViewModel())

        // Assigning filters replaces any filters these two fields already had.
        binding.newPasswordRepeatInput.filters = EmojiFilters.filter()
        binding.oldPasswordInput.filters = EmojiFilters.filter()

        binding.toolBar.ivToolbarBack.visibility = View.VISIBLE
        // Mode 1 is non-zero, so the listener takes its back-navigation path.
        binding.toolBar.ivToolbarBack.setOnClickListener(
            SignedUserChangePasswordClickListener(
                activity = this, mode = 1
            )
        )
        binding.toolBar.textTitleActivity.text = getString(R.string.signed_user_change_password_toolbar_title)
        binding.toolBar.textTitleActivity.visibility = View.VISIBLE

        // The activity is the lifecycle owner, so updates reach this observer only while the
        // screen is started.
        getViewModel().changePasswordStatus.observe(this, {
            when (it) {
                is OnLoading -> {
                    showLoading()
                }

                is OnSuccess -> {
                    hideLoading()
                    showToast("Şifreniz başarılı bir şekilde değiştirilmiştir.")
                    finish()
                }

                is OnError -> {
                    hideLoading()
                    val builder = AlertDialog.Builder(this)

                    with(builder)
                    {
                        setTitle("Hata")
                        setMessage(it.msg)
                        // The dialog can only be closed with the OK button, whose null listener
                        // just dismisses it.
                        setCancelable(false)
                        setPositiveButton(getString(R.string.general_okey), null)
                        show()
                    }
                }
            }
        })

        // DEFAULT_CODE (0) selects the submit path and must equal the listener's own DEFAULT_CODE.
        val signedUserChangePasswordClickListener =
            SignedUserChangePasswordClickListener(this, DEFAULT_CODE)

        binding.button.setOnClickListener(signedUserChangePasswordClickListener)

        setContentView(binding.root)
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
