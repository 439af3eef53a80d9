/*
 * Base for data-binding activities: onCreate inflates the layout given to the constructor into
 * binding, creates a progress dialog, then lets the subclass wire its views in setupViews before
 * the binding root is set as content. The progress dialog is shared state; showProgressDialog
 * builds a fresh blocking one, and hideProgressDialog dismisses it if visible and clears the
 * reference.
 */
package com.telnedex.beymen.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telnedex.beymen.R

abstract class BaseActivity<DB : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    lateinit var binding: DB
    /**
     * Reads binding on first access and caches it, so touching it before onCreate assigns binding
     * throws the lateinit error.
     */
    val bindingLazy = lazy { binding }
    var progressDialog: ProgressDialog? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        progressDialog = ProgressDialog(this)
        // Runs after binding is assigned, so subclasses may call requireBinding here.
        setupViews()
        setContentView(bindingLazy.value.root)
    }

    fun requireBinding(): DB = bindingLazy.value

    abstract fun setupViews()

    fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                progressDialog?.dismiss()
            }
        }
        progressDialog = null;
    }

    fun showProgressDialog() {
        // Replaces any dialog created earlier, dismissing it first.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(getString(R.string.general_please_wait))

        progressDialog?.show();
    }
}
