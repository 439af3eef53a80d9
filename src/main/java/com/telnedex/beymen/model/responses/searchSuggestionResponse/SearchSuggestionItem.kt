/*
 * Holds one search suggestion that Gson reads from JSON. It serves as a floating search view
 * suggestion whose shown body is its text. It can be passed through a Parcel.
 */
package com.telnedex.beymen.model.responses.searchSuggestionResponse

import android.os.Parcel
import android.os.Parcelable

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.google.gson.annotations.SerializedName

data class SearchSuggestionItem(
    @SerializedName("SearchUrl")
    var searchUrl: String? = null,
    @SerializedName("Text")
    var text: String? = null,
    @SerializedName("Query")
    var query: String? = null
) : SearchSuggestion, Parcelable {
    /**
     * Only text is shown in the suggestion list; searchUrl and query stay out of the body.
     */
    override fun getBody() = text

    /**
     * Builds a suggestion with only text set, leaving searchUrl and query null.
     */
    constructor(text: String?) : this(null, null, null) {
        this.text = text
    }

    override fun toString(): String {
        return "SearchSuggestionItem{" +
                "searchUrl = '" + searchUrl + '\'' +
                ",text = '" + text + '\'' +
                ",query = '" + query + '\'' +
                "}"
    }

    /**
     * Writes searchUrl, text, then query; CREATOR reads them back in that same order, so both must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchUrl)
        out.writeString(text)
        out.writeString(query)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchSuggestionItem> {
            override fun createFromParcel(parcel: Parcel): SearchSuggestionItem {
                return SearchSuggestionItem(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SearchSuggestionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
