package com.telnedex.beymen.utils

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R

object KotlinUtils {

    /** The TT Norms cut for a CSS-style font weight. */
    @JvmStatic
    fun getFontResId(weight: Int): Int = when {
        weight < 450 -> R.font.ttnorms_regular
        weight < 500 -> R.font.ttnorms_normal
        weight < 600 -> R.font.ttnorms_medium
        weight < 700 -> R.font.ttnorms_demibold
        weight < 900 -> R.font.ttnorms_bold
        else -> R.font.ttnorms_black
    }

    /**
     * Sets the brand's typeface on a product text: Chanel products use Arial (bold from weight
     * 500, with chanelWeight, when given, in place of weight), every other brand TT Norms of the
     * given weight.
     */
    @JvmStatic
    fun typeFace(
        context: Context,
        textView: TextView,
        isDiscount: Boolean,
        brand: String,
        weight: Int,
        chanelWeight: Int?,
        isDetail: Boolean
    ) {
        val fontRes = if (brand.equals("Chanel", ignoreCase = true)) {
            if ((chanelWeight ?: weight) >= 500) R.font.arial_bold else R.font.arial_regular
        } else {
            getFontResId(weight)
        }
        textView.typeface = ResourcesCompat.getFont(context, fontRes)
    }

    @JvmStatic
    fun typeFaceSingleWeight(context: Context, textView: TextView, brand: String, weight: Int, isDetail: Boolean) {
        typeFace(context, textView, false, brand, weight, null, isDetail)
    }

    /** Keeps the sort keys and their labels from the settings' order options (each a label to its key, as the product list reads them). */
    @JvmStatic
    fun setOrderOptions(orderOption: List<Map<String, String>>) {
        BeymenApplication.sortValues.clear()
        BeymenApplication.sortLabels.clear()
        for (option in orderOption) {
            for ((label, key) in option) {
                BeymenApplication.sortValues.add(key)
                BeymenApplication.sortLabels.add(label)
            }
        }
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        fragment.activity?.let { hideKeyboard(it) }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Lets only digits through. */
    @JvmStatic
    fun digitInputFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        if (source.subSequence(start, end).all { it.isDigit() }) null else source.subSequence(start, end).filter { it.isDigit() }
    }
}
