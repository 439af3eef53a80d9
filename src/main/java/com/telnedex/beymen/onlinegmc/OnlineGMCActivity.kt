/*
 * Shows a shared product list fetched from a URL passed in the intent, lets the user add its items
 * to the cart, and keeps a bottom bar in one of three states. setupActivity sends the cart sharer
 * call for a logged-in user and the product request, then ties the three view-model streams to
 * status observers. A product success runs updateSelection, which fills selectedProducts,
 * addableCount and bottomStatus. It then runs updateBottomBar, which reads them, and setUIDetails,
 * which builds the adapter. An add from a row sets cartIndex, and onAddSuccess refreshes that row;
 * a guest's add waits in pendingProduct until onResume.
 */
package com.telnedex.beymen.onlinegmc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.databinding.ActivityOnlineGmcBinding
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCResponseModel
import com.telnedex.beymen.model.responses.onlineGMC.Product
import org.koin.java.KoinJavaComponent.inject

class OnlineGMCActivity : BaseActivity() {

    /**
     * Resolved lazily from Koin, so the view model is created when setupActivity first uses it.
     */
    val viewModel: OnlineGMCViewModel by inject(OnlineGMCViewModel::class.java)

    var responseModel: OnlineGMCResponseModel? = null

    /**
     * Count of selected in-stock products shown in the bottom bar; updateSelection sets it only
     * while it still equals DEFAULT_VALUE, so the first nonzero count sticks.
     */
    var addableCount = DEFAULT_VALUE

    /**
     * Becomes true once setUIDetails has attached the adapter.
     */
    var isInitialized = false

    /**
     * The add-to-cart closure sets these two together when a guest taps add; onResume sends
     * pendingProduct after the return from login.
     */
    var pendingAddToCart = false
    var pendingProduct: Product? = null

    override fun onResume() {
        super.onResume()

        if (pendingAddToCart) {
            // The flag is cleared before the add so that later resumes do not send the same
            // product again.
            pendingAddToCart = false

            pendingProduct?.let { product ->
                viewModel.addOneItemToCart(product)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_online_gmc

    lateinit var binding: ActivityOnlineGmcBinding
    override fun setupActivity(savedInstanceState: Bundle?) {
        binding = ActivityOnlineGmcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoading()
        binding.resultToolbar.ivToolbarBack.visibility = View.VISIBLE
        binding.resultToolbar.textTitleActivity.visibility = View.VISIBLE
        binding.resultToolbar.textTitleActivity.text = "Beymen Danışmanım"
        binding.resultToolbar.ivToolbarBack.setOnClickListener {
            onBackPressed()
        }

        // Without the extra, requestUrl keeps its empty default and neither request below is sent.
        if (intent.getStringExtra("requestUrl") != null) {
            requestUrl = intent.getStringExtra("requestUrl")!!
        }
        if(requestUrl.isNotEmpty() && BeymenApplication.getPreferences().user != null) {
            // Takes the text after "?id="; substringAfter returns the whole URL when that marker
            // is missing.
            val mcId = requestUrl.substringAfter("?id=")
            viewModel.sendCartSharer(mcId)
        }
        if (requestUrl.isNotEmpty()) {
            viewModel.getOnlineGMCProducts(baseUrl + requestUrl)
        }

        // LiveData hands an observer the latest value once it becomes active, so registering after
        // the requests were sent does not lose a result that arrived first.
        viewModel.productsLiveData.observe(this, productsObserver)
        viewModel.addCartLiveData.observe(this, actionsObserver)
        viewModel.cartSharerLiveData.observe(this, cartObserver)

        binding.btnAddProductsToCart.setOnClickListener {
            // Guests are sent to login instead of adding.
            if (BeymenApplication.getPreferences().user == null) {
                NavigationHelper.openLoginWithCode(this@OnlineGMCActivity, 4)
            } else {
                // The listener call is posted to run in a later main-thread message rather than
                // inside this click callback.
                Handler(Looper.getMainLooper()).post {
                    OnlineGMCClickListener(this@OnlineGMCActivity, 0).onClick(binding.btnAddProductsToCart)
                }
            }
        }
    }

    var requestUrl = ""
    /**
     * Computed once, when the activity is constructed, from the API address with "/mobile2/"
     * removed; requestUrl is appended to it.
     */
    private val baseUrl = BeymenApplication.getApiAddress().replace("/mobile2/", "")

    // One observer class serves the three streams; its mode picks the handling (0 list, 1 add to
    // cart, 2 the cart sharer call).
    private val productsObserver = OnlineGMCStatusObserver(this, 0)

    private val actionsObserver = OnlineGMCStatusObserver(this, 1)

    private val cartObserver = OnlineGMCStatusObserver(this, 2)


    /**
     * Reruns the selection with isAdded true, so the bar ends in ADDED_TO_CART even when nothing
     * is selected, then redraws the bar.
     */
    private fun getSelectedProducts() {
        responseModel?.let { responseModel ->
            updateSelection(responseModel, true)
            updateBottomBar(responseModel)
        }
    }


    var bottomStatus = BottomStatus.ADD_TO_CART
    /**
     * Order matters: updateSelection sets addableCount and bottomStatus, which updateBottomBar
     * reads, before the adapter is built.
     */
    private fun onProductsSuccess(onlineGMCResponseModel: OnlineGMCResponseModel) {
        updateSelection(onlineGMCResponseModel, false)

        updateBottomBar(onlineGMCResponseModel)

        setUIDetails(onlineGMCResponseModel)
    }

    /**
     * Switches views only on bottomStatus; the response supplies just the product total. Example:
     * 5 products with addableCount 3 in ADD_TO_CART show '5' and '3' in the information line.
     */
    fun updateBottomBar(onlineGMCResponseModel: OnlineGMCResponseModel) {
        when (bottomStatus) {
            BottomStatus.ADD_TO_CART -> {
                binding.tvProductsInformation.visibility = View.VISIBLE
                val sProductsWarning = "<b> '${onlineGMCResponseModel.Products.size}' </b>  Üründen <b>'$addableCount'</b> Adedi Sepete Eklenebilir."
                binding.tvProductsInformation.text = Html.fromHtml(sProductsWarning)

                binding.tvProductsWarning.visibility = View.VISIBLE
                binding.btnAddProductsToCart.visibility =  View.VISIBLE
                binding.btnAddProductsToCart.text = getString(R.string.products_add_to_card)
                binding.tvAddedInformation.visibility = View.GONE

                binding.llStockOut.visibility = View.GONE
            }
            BottomStatus.ADDED_TO_CART -> {
                binding.tvProductsInformation.visibility = View.GONE
                binding.tvProductsWarning.visibility = View.GONE

                binding.btnAddProductsToCart.visibility =  View.VISIBLE
                // In ADDED_TO_CART the same button is relabeled for the basket; its click still
                // goes through the listener set in setupActivity.
                binding.btnAddProductsToCart.text = getString(R.string.go_to_basket_upper_case)
                binding.tvAddedInformation.visibility = View.VISIBLE

                binding.llStockOut.visibility = View.GONE
            }
            BottomStatus.STOCK_OUT -> {
                binding.tvProductsInformation.visibility = View.GONE
                binding.tvProductsWarning.visibility = View.GONE

                binding.btnAddProductsToCart.visibility = View.GONE
                binding.tvAddedInformation.visibility = View.GONE
                binding.llStockOut.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds a product once for each variant that is selected with Quantity above 0, so a product
     * with two such variants is added twice. Example: three products, two of them with one
     * selected in-stock variant each, give size 2; a first call then sets addableCount to 2 and
     * keeps ADD_TO_CART. selectedProducts is not cleared here, so each call appends to what
     * earlier calls added.
     */
    fun updateSelection(onlineGMCResponseModel: OnlineGMCResponseModel,isAdded: Boolean) {
        onlineGMCResponseModel.Products.forEach { product ->
            product.Variants?.forEach { productVariant ->
                if (productVariant.IsSelected && productVariant.Quantity > 0) {
                    selectedProducts.add(product)
                    if (!isAdded) {
                        bottomStatus = BottomStatus.ADD_TO_CART
                    }
                }
            }
        }
        if (addableCount == DEFAULT_VALUE) {
            addableCount = selectedProducts.size
        }
        // An empty list marks STOCK_OUT, but the isAdded check that follows wins over it.
        if (selectedProducts.size == 0) {
            bottomStatus = BottomStatus.STOCK_OUT
        }
        if (isAdded) {
            bottomStatus = BottomStatus.ADDED_TO_CART
        }
    }

    override fun onBackPressed() {
        // Always opens home as a new task and closes this screen, so back never returns to the
        // screen that launched it; the toolbar arrow uses this too.
        NavigationHelper.openHomeNewTask(this@OnlineGMCActivity)
        finish()
    }

    /**
     * Filled by updateSelection; its size feeds addableCount and the STOCK_OUT check.
     */
    val selectedProducts = arrayListOf<Product>()

    private fun setUIDetails(onlineGMCResponseModel: OnlineGMCResponseModel) {
        val products = onlineGMCResponseModel.Products
        // The closure binds this response model, so row actions refer to the products of this
        // load.
        val adapter = OnlineGMCProductAdapter(this, products, OnlineGMCActivitySetUIDetailsClosure(this@OnlineGMCActivity, onlineGMCResponseModel))
        // RecyclerView rejects a change to stable ids once the adapter has observers, so this must
        // run before the adapter is attached below.
        adapter.setHasStableIds(true)

        binding.rvProducts.adapter = adapter

        isInitialized = true
    }

    /**
     * Position of the row whose add was last sent; the closure sets it, and onAddSuccess uses it
     * to index Products, so it must be set before an add result arrives.
     */
    var cartIndex = -1

    private fun onAddSuccess(responseModel: OnlineGMCResponseModel) {
        val product = responseModel.Products[cartIndex]
        // The added variant is the one selected when the add was sent.
        val addedVariantId = product.Variants?.firstOrNull { it.IsSelected }?.VariantId
        // Keeps only the previously selected variant selected, and only if it is still in stock.
        // Example: variants A (selected, Quantity 0) and B leave none selected afterwards.
        product.Variants?.forEach {
                it.IsSelected = it.VariantId == addedVariantId && (it.Quantity > 0)
        }

        // Only the changed row rebinds; the bar is redrawn with the current bottomStatus.
        binding.rvProducts.adapter?.notifyItemChanged(cartIndex)
        updateBottomBar(responseModel)
    }

    companion object {
        /**
         * Zero marks addableCount as not yet set.
         */
        const val DEFAULT_VALUE = 0
    }

}
