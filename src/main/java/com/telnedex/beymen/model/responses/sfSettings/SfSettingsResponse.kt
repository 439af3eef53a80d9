/*
 * Holds the same-day delivery and tutorial settings payload and offers two lookups. Each lookup
 * filters the locationSelectionTexts entries by their type string and collects their items in list
 * order. Each call builds a new list, so adding to or removing from the result leaves the stored
 * lists unchanged. Neither lookup reads the tutorials field.
 */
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
   * Only the exact, case-sensitive names Top, BeforeBadge, AfterBadge and Bottom match; any other
   * type returns an empty list. For example, two Top entries holding 2 and 3 items give 5 items.
   */
  fun getTypeFromLocationSelection(type: String): ArrayList<Items> {
    val matchingItems = ArrayList<Items>()
    // A null locationSelectionTexts, or an entry with null items, adds nothing instead of failing.
    locationSelectionTexts?.forEach {
      when (type) {
        "Top" -> if (it.type == "Top") it.items?.let { items -> matchingItems.addAll(items) }
        "BeforeBadge" -> if (it.type == "BeforeBadge") it.items?.let { items -> matchingItems.addAll(items) }
        "AfterBadge" -> if (it.type == "AfterBadge") it.items?.let { items -> matchingItems.addAll(items) }
        "Bottom" -> if (it.type == "Bottom") it.items?.let { items -> matchingItems.addAll(items) }
      }
    }
    return matchingItems
  }
  // Tutorial pages are served from the location selection texts of the matching type
  fun getTypeFromTutorials(page: String): ArrayList<Items> {
    val matchingItems = ArrayList<Items>()
    locationSelectionTexts?.forEach {
      // HomePage reads Top, FilterPage reads BeforeBadge and ListPage reads Bottom. AfterBadge
      // entries are never returned here, and any other page name yields an empty list.
      when (page) {
        "HomePage" -> if (it.type == "Top") it.items?.let { items -> matchingItems.addAll(items) }
        "FilterPage" -> if (it.type == "BeforeBadge") it.items?.let { items -> matchingItems.addAll(items) }
        "ListPage" -> if (it.type == "Bottom") it.items?.let { items -> matchingItems.addAll(items) }
      }
    }
    return matchingItems
  }
}
