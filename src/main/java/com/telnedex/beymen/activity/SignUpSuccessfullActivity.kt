package com.telnedex.beymen.activity

import android.os.Bundle
import android.widget.TextView
import com.telnedex.beymen.R
import com.telnedex.beymen.viewmodel.LoginViewModel
import org.koin.java.KoinJavaComponent

/**
 * Shown after a sign-up: greets the new member by the "name" extra and signs in with the "mail"
 * and "pass" extras; ActivityStatusObserver stores the user and opens home.
 */
class SignUpSuccessfullActivity : BaseActivity() {

    val loginViewModel: LoginViewModel by KoinJavaComponent.inject(LoginViewModel::class.java)

    override fun getLayoutResId(): Int = R.layout.activity_sign_up_successfull

    override fun setupActivity(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvSignUpWelcome).text = getString(R.string.sign_up_welcome, intent.getStringExtra("name") ?: "")
        loginViewModel.loginStatus.observe(this, ActivityStatusObserver(this, 4))
        loginViewModel.login(intent.getStringExtra("mail") ?: "", intent.getStringExtra("pass") ?: "")
    }
}
