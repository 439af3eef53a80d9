/*
 * Screen where the user sets a new password: setupActivity inflates the binding, configures the
 * toolbar, subscribes two status observers to the view model's updatePasswordResult and
 * userResult, reads an optional guid extra and attaches click listeners to the change and
 * go-shopping buttons. Each listener and observer receives this activity plus an integer that
 * selects its case, with 2 used for the toolbar back button. showSuccessState swaps the form
 * container for the success container and retitles the toolbar. Back opens the home screen as a
 * new task and finishes this activity.
 */
package com.telnedex.beymen.changePassword

import android.os.Bundle
import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.databinding.ActivityChangePasswordBinding
import org.koin.java.KoinJavaComponent

class ChangePasswordActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: ActivityChangePasswordBinding
    val viewModelLazy: Lazy<ChangePasswordViewModel> =
        KoinJavaComponent.inject(ChangePasswordViewModel::class.java)
    private val updatePasswordObserver = ChangePasswordStatusObserver(this, DEFAULT_STATE)
    private val userObserver = ChangePasswordStatusObserver(this, 1)
    /**
     * Stays null unless the launching intent carries a guid extra.
     */
    var guid: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_change_password
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoading()
        binding.run {
            resultToolbar.ivToolbarBack.visibility = View.VISIBLE
            resultToolbar.textTitleActivity.visibility = View.VISIBLE
            resultToolbar.textTitleActivity.text = getString(R.string.forgot_password)
            resultToolbar.ivToolbarBack.setOnClickListener(
                ChangePasswordClickListener(
                    this@ChangePasswordActivity,
                    2
                )
            )
        }
        hideLoading()

        // Observing with this activity as owner means results are delivered only while it is at
        // least started.
        viewModelLazy.value.updatePasswordResult.observe(this, updatePasswordObserver)
        viewModelLazy.value.userResult.observe(this, userObserver)
        if (intent.getStringExtra("guid") != null) {
            guid = intent.getStringExtra("guid")
        }

        binding.btnChangePassword.setOnClickListener(
            ChangePasswordClickListener(
                this@ChangePasswordActivity,
                DEFAULT_STATE
            )
        )
        binding.btnGoShopping.setOnClickListener(
            ChangePasswordClickListener(
                this@ChangePasswordActivity,
                1
            )
        )
    }

    fun showSuccessState() {
        binding.clChangePassword.visibility = View.GONE
        binding.clSuccessContainer.visibility = View.VISIBLE
        binding.resultToolbar.textTitleActivity.text = getString(R.string.password_successfully_changed)
    }

    override fun onBackPressed() {
        NavigationHelper.openHomeNewTask(this)
        this.finish()
    }
}
