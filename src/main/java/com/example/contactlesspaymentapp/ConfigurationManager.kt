/*
 * Holds settings for the whole process, which ContactMainActivity copies in from the host's UI
 * model, and maps the chosen font name to a bundled font resource.
 */
package com.example.contactlesspaymentapp

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.example.contactlesspaymentapp.model.UiModelData

object ConfigurationManager {
    var uiModelData: UiModelData = UiModelData()
    lateinit var applicationName: String
    var applicationId: Int = 1
    var clientVersion: String = ""
    /**
     * lateinit, so reading it before ContactMainActivity.onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fontFamily: String
    var garantiPaySelected: Boolean? = false
    var bkmSelected: Boolean? = false
    var masterpassSelected: Boolean? = false
    var creditCardEnabled: Boolean? = false
    var bkmEnabled: Boolean? = false
    var garantiPayEnabled: Boolean? = false
    /**
     * Only "caviardreams" and "ttnorms_black" choose their own fonts; any other name gets
     * ttnorms_medium.
     */
    fun loadFont(context: Context) =
        if (fontFamily == "caviardreams") ResourcesCompat.getFont(context, R.font.caviardreams)
        else if (fontFamily == "ttnorms_black") ResourcesCompat.getFont(context, R.font.ttnorms_black)
        else ResourcesCompat.getFont(context, R.font.ttnorms_medium)

}
