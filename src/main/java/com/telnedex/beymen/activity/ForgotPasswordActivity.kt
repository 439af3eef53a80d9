/*
 * Runs the password-reset screen. setupActivity looks up the form and result views, then observes
 * the view model's forgotPasswordState with ActivityStatusObserver kind 0, and only then wires the
 * send button. Each tap sends the e-mail text with surrounding spaces trimmed.
 */
package com.telnedex.beymen.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.telnedex.beymen.R
import com.telnedex.beymen.viewmodel.ForgotPasswordViewModel
import org.koin.java.KoinJavaComponent

/**
 * Asks for the e-mail address and sends the password-reset mail; ActivityStatusObserver then swaps
 * the form for the sent message.
 */
class ForgotPasswordActivity : BaseActivity() {

    /**
     * Resolved lazily from Koin on first access, which happens in setupActivity.
     */
    val viewModel: ForgotPasswordViewModel by KoinJavaComponent.inject(ForgotPasswordViewModel::class.java)
    lateinit var emailField: EditText
    lateinit var llForgotPasswordBeforeContainer: LinearLayout
    lateinit var llForgotPasswordAfterContainer: LinearLayout
    lateinit var tvSuccessPasswordMessage: TextView

    override fun getLayoutResId(): Int = R.layout.activity_forgot_password

    override fun setupActivity(savedInstanceState: Bundle?) {
        emailField = findViewById(R.id.emailField)
        llForgotPasswordBeforeContainer = findViewById(R.id.llForgotPasswordBeforeContainer)
        llForgotPasswordAfterContainer = findViewById(R.id.llForgotPasswordAfterContainer)
        tvSuccessPasswordMessage = findViewById(R.id.tvSuccessPasswordMessage)
        // The observer is registered with this activity as lifecycle owner before the first tap,
        // so it sees every state of the request.
        viewModel.forgotPasswordState.observe(this, ActivityStatusObserver(this, 0))
        findViewById<TextView>(R.id.btnSendPassword).setOnClickListener {
            viewModel.forgotPassword(emailField.text.toString().trim())
        }
    }
}
