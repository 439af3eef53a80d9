package com.telnedex.beymen.model.responses.sfSettings

import com.telnedex.beymen.model.contactlessModel.SerializedName

import java.io.Serializable

data class SfSettingsResponse(
    @SerializedName("tutorials" ) var tutorials : ArrayList<Tutorials>? = null,
    @SerializedName("tutorialShowingCount"               ) var tutorialShowingCount               : Int?                 = null,
    @SerializedName("cutoffHour"               ) var cutoffHour               : String?                 = null,
    @SerializedName("isSameDayDeliveryActive"  ) var isSameDayDeliveryActive  : Boolean?               = null,
    @SerializedName("displayName"              ) var displayName              : String?                 = null,
    @SerializedName("locationSelectionTexts"   ) var locationSelectionTexts   : ArrayList<Tutorials>?    = null,
    @SerializedName("productDetailTextAfterCutoffHour"   ) val productDetailTextAfterCutoffHour   : String?          = null,
    @SerializedName("productDetailTextBeforeCutoffHour"   ) var productDetailTextBeforeCutoffHour   : String?          = null,
) :
  Serializable {
  /**
   * Only "Top", "BeforeBadge", "AfterBadge" and "Bottom" match; any other value returns an empty
   * list.
   */
  fun getTypeFromLocationSelection(value: String): ArrayList<Items> {
    val x = ArrayList<Items>()
    // Items of every entry with the matching type are appended in list order, so two "Top" entries
    // give one merged list; a null list or null items add nothing.
    locationSelectionTexts?.forEach {
      when (value) {
        "Top" -> if (it.type == "Top") it.items?.let { it1 -> x.addAll(it1) }
        "BeforeBadge" -> if (it.type == "BeforeBadge") it.items?.let { it1 -> x.addAll(it1) }
        "AfterBadge" -> if (it.type == "AfterBadge") it.items?.let { it1 -> x.addAll(it1) }
        "Bottom" -> if (it.type == "Bottom") it.items?.let { it1 -> x.addAll(it1) }
      }
    }
    return x
  }
  // Tutorial pages are served from the location selection texts of the matching type
  fun getTypeFromTutorials(value: String): ArrayList<Items> {
    // Maps page to type: "HomePage" to "Top", "FilterPage" to "BeforeBadge", "ListPage" to
    // "Bottom"; "AfterBadge" entries are never returned, and other pages give an empty list.
    val x = ArrayList<Items>()
    locationSelectionTexts?.forEach {
      when (value) {
        "HomePage" -> if (it.type == "Top") it.items?.let { it1 -> x.addAll(it1) }
        "FilterPage" -> if (it.type == "BeforeBadge") it.items?.let { it1 -> x.addAll(it1) }
        "ListPage" -> if (it.type == "Bottom") it.items?.let { it1 -> x.addAll(it1) }
      }
    }
    return x
  }
}
