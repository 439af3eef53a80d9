/*
 * Reacts to each deeplink status value. Loading shows the loading view, and both success and error
 * hide it. On success with parameters, it copies the request url, a title and the page type onto
 * the fragment, then either opens a web view page or sets up the query and loads products. Any
 * other value is ignored.
 */
package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel

/**
 * Handles the deeplink response: opens a web view page or
 * sets up the request and loads the products.
 */
internal class ProductListFragmentInitObserversClosure2(
  private val fragment: ProductListFragment
) : Function1<Any?, Unit> {
  public override operator fun invoke(state: Any?) {
    when {
      state is OnLoading -> {
        fragment.showLoading()
      }
      state is OnSuccess<*> -> {
        fragment.hideLoading()
        val response = state.data!! as BaseResponseModel<DeeplinkResponseModel>
        val result = response.result
        // A result without parameters only hides the loading view, so no title is set and no
        // products are requested.
        if (result?.parameters != null) {
          fragment.queryString = result.parameters?.requestUrl.toString()
          fragment.headerTitle = result.parameters?.title?.toString().orEmpty()
          // When the title is empty, the search key is used as the header text instead.
          if (fragment.headerTitle.isNullOrEmpty()) {
            fragment.headerTitle = result.parameters?.searchKey.toString()
          }
          fragment.requestSource = result.pageType.toString()
          if (fragment.requestSource == "WebView") {
              NavigationHelper.openWebViewWithCustomCss(fragment.context, fragment.headerTitle, result.parameters!!.webViewUrl, result.parameters!!.customCss, true)
          } else {
            // HomePage is matched ignoring case, while WebView must match exactly. A home page
            // uses the fragment's link as the query instead of the request url.
            if (fragment.requestSource.equals("HomePage", true)) {
              fragment.queryString = fragment.link!!
            }
            fragment.updateTitleText()
            fragment.parseInitialUrl()
            fragment.requestProducts()
          }
        }
      }
      state is OnError<*> -> {
        fragment.hideLoading()
      }
    }
  }
}
