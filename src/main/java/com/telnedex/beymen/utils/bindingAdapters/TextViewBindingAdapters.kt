package com.telnedex.beymen.utils.bindingAdapters

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.utils.Utils

/**
 * Resolves the font by resource name at runtime (a plain name or the "@font/name" form, which Android's lookup
 * takes and Robolectric's does not); an unknown name gives id 0.
 */
@BindingAdapter("htmlFont")
fun setFont(textView: AppCompatTextView, fontName: String) {
    val typeface: Typeface? = ResourcesCompat.getFont(
        textView.context,
        textView.context.resources.getIdentifier(fontName.removePrefix("@font/"), "font", textView.context.packageName)
    )
    // A null typeface is assigned unchanged.
    textView.typeface = typeface
}

@BindingAdapter("setTextOrEmpty")
fun setTextOrEmpty(view: AppCompatTextView, text: String?) {
    when {
        text == null -> view.text = ""
        // Any text containing "null", e.g. "null TL", is blanked, including ordinary words
        // containing it.
        text.contains("null") -> view.text = ""
        else -> view.text = text
    }
}

@BindingAdapter("bindText")
fun bindText(view: TextView, text: String?) {
    view.text = text ?: ""
}

@BindingAdapter("bindPrice")
fun bindPrice(view: TextView, price: Float) {
    view.text = Utils.formatPrice(price.toDouble())
}

/** An item's attribute values in one line, e.g. "M / Siyah"; empty without attributes. */
@BindingAdapter("bindAttributes")
fun bindAttributes(view: TextView, attributes: List<AttributeModel>?) {
    view.text = attributes.orEmpty().mapNotNull { it.valueText?.takeIf { v -> v.isNotEmpty() } }.joinToString(" / ")
}
