package com.telnedex.beymen.activity

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import butterknife.ButterKnife
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.events.LoginFailureEvent
import com.telnedex.beymen.events.UpdatePasswordEvent
import com.telnedex.beymen.updatePassword.UpdatePasswordActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the View-based screens: sets the subclass's layout, binds its views, finds the shared
 * toolbar views, then hands over to setupActivity.
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    lateinit var toolbar: Toolbar
    lateinit var mainLogo: ImageView
    lateinit var titleText: TextView
    lateinit var backIcon: ImageView
    lateinit var menuIcon: ImageView
    lateinit var backButton: ImageView
    lateinit var toolbarTitle: TextView
    lateinit var titleView: TextView
    lateinit var toolbarIcon: ImageView
    lateinit var searchButton: ImageView
    lateinit var basketButton: ImageView
    lateinit var cartCountTextView: TextView
    lateinit var cartCountContainer: View
    lateinit var toolbarActionView: View
    lateinit var toolbarActionText: TextView
    var chatIcon: View? = null
    var progressDialog: ProgressDialog? = null

    /**
     * Cleared by a screen that shows its own binding's root instead of getLayoutResId()'s layout;
     * its @BindView fields are then bound again against that view.
     */
    var useBaseLayout = true

    val failedRequestMessage: String
        get() = getString(R.string.failed_request_toast)

    val isActivityDestroyed: Boolean
        get() = isDestroyed

    /** True while the screen is not in the foreground. */
    val isPaused: Boolean
        get() = !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    abstract fun getLayoutResId(): Int

    abstract fun setupActivity(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        ButterKnife.bind(this)
        // Layouts without the shared toolbar leave these unset.
        findViewById<Toolbar>(R.id.toolbar)?.let { toolbar = it }
        findViewById<ImageView>(R.id.mainLogo)?.let { mainLogo = it }
        findViewById<TextView>(R.id.titleText)?.let { titleText = it }
        findViewById<ImageView>(R.id.backIcon)?.let { backIcon = it }
        findViewById<ImageView>(R.id.menuIcon)?.let { menuIcon = it }
        findViewById<ImageView>(R.id.backButton)?.let { backButton = it }
        findViewById<TextView>(R.id.toolbarTitle)?.let { toolbarTitle = it }
        chatIcon = findViewById(R.id.chatIcon)
        initToolbar()
        setupActivity(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * ExceptionInterceptor's code 4001 (the session is over; it has cleared the stored user): the server's
     * message, then the log-in screen. Clearing isInitialized lets the interceptor post the next one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginFailure(event: LoginFailureEvent) {
        BeymenApplication.instance.isInitialized.set(false)
        if (!event.message.isNullOrEmpty()) showToast(event.message)
        NavigationHelper.openLogin(this)
    }

    /** ExceptionInterceptor's code 4000 (the password must be changed): UpdatePasswordActivity with the OTP's access key. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePassword(event: UpdatePasswordEvent) {
        BeymenApplication.instance.isInitialized.set(false)
        if (!event.message.isNullOrEmpty()) showToast(event.message)
        val intent = android.content.Intent(this, UpdatePasswordActivity::class.java)
        intent.putExtra("accessKey", event.accessKey)
        intent.putExtra("userEmail", event.email)
        intent.putExtra("otpMessageTimeoutInSeconds", event.timeoutInSeconds)
        // From the log-in screen the change takes its place: its return code (and the result it owes) goes on.
        if (this is LogInActivity) intent.putExtra("activityReturnCode", returnCode).addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        NavigationHelper.startActivityWithAnimation(this, intent)
        if (this is LogInActivity) finish()
    }

    /** Finds the toolbar's title, icon, search and cart views; layouts without one leave it unset. */
    fun initToolbar() {
        findViewById<TextView>(R.id.titleView)?.let { titleView = it }
        findViewById<ImageView>(R.id.toolbarIcon)?.let { toolbarIcon = it }
        findViewById<ImageView>(R.id.searchButton)?.let { searchButton = it }
        findViewById<ImageView>(R.id.basketButton)?.let { basketButton = it }
        findViewById<TextView>(R.id.cartCountTextView)?.let { cartCountTextView = it }
        findViewById<View>(R.id.cartCountContainer)?.let { cartCountContainer = it }
        findViewById<View>(R.id.toolbarActionView)?.let { toolbarActionView = it }
        findViewById<TextView>(R.id.toolbarActionText)?.let { toolbarActionText = it }
    }

    /** A screen that sets a binding's root as its content gets the shared toolbar views of that view. */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (!useBaseLayout) ButterKnife.bind(this)
        initToolbar()
    }

    /** Shows the stored basket quantity in the toolbar's cart badge, when the screen has one. */
    fun refreshBasketCount() {
        if (::cartCountTextView.isInitialized) {
            cartCountTextView.text = BeymenApplication.getClientPreferences().getString("CartQuantity")
        }
    }

    /** Sets the opacity (1 is opaque) of the toolbar background of the screens that have one, e.g. while scrolling. */
    fun setBackgroundAlpha(alpha: Float) {
        findViewById<View>(R.id.rlToolBarBackground)?.background?.mutate()?.alpha = (alpha * 255).toInt()
    }

    fun showLoading() {
        if (progressDialog?.isShowing == true || isFinishing) return
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
            setCancelable(false)
            setMessage(getString(R.string.general_please_wait))
            show()
        }
    }

    fun hideLoading() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String?) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    fun showChatIcon() {
        chatIcon?.visibility = View.VISIBLE
    }

    fun isLocationPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** True when location may be read; otherwise asks for it and returns false. */
    fun checkLocationPermission(): Boolean {
        if (isLocationPermissionGranted()) return true
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101)
        return false
    }

    companion object {
        @JvmField
        var bindViewsEnabledFlag = false

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: View(activity)
            (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
