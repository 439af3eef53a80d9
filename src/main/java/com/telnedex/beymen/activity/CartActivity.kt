package com.telnedex.beymen.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CartFavoritePageAdapter

/**
 * The cart screen: the pages of CartFavoritePageAdapter (the cart first) in a pager.
 * FavoriteFragment hosted here switches back to the cart page once a favorite has gone to the cart.
 */
class CartActivity : BaseActivity() {

    lateinit var pageAdapter: CartFavoritePageAdapter
    lateinit var viewPager: ViewPager

    override fun getLayoutResId(): Int = R.layout.activity_cart

    override fun setupActivity(savedInstanceState: Bundle?) {
        viewPager = findViewById(R.id.vpCart)
        pageAdapter = CartFavoritePageAdapter(supportFragmentManager)
        viewPager.adapter = pageAdapter
    }

    /**
     * Shows the page at position; with refresh the cart is loaded again, so an item just moved
     * there is listed.
     */
    fun selectTab(position: Int, refresh: Boolean) {
        viewPager.currentItem = position
        if (refresh) {
            pageAdapter.getCardFragment().reloadCart()
        }
    }
}
