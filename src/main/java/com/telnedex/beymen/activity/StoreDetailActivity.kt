package com.telnedex.beymen.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.StoreModel
import com.telnedex.beymen.viewmodel.StoreDetailViewModel
import org.koin.java.KoinJavaComponent

/**
 * One store of the store list: name, address, phone and opening hours, with a button that opens
 * the directions in a maps app. The store comes in the "storeModel" extra; a store list posted by
 * the view model is matched against its id by ActivityStatusObserver.
 */
open class StoreDetailActivity : BaseActivity() {

    val viewModel: StoreDetailViewModel by KoinJavaComponent.inject(StoreDetailViewModel::class.java)
    var stores: List<StoreModel> = emptyList()
    var storeId: String? = null
    var selectedStore: StoreModel? = null

    /** The ActivityStatusObserver branch that handles this screen's store list. */
    open val observerKind = 5

    override fun getLayoutResId(): Int = R.layout.activity_store_detail

    override fun setupActivity(savedInstanceState: Bundle?) {
        viewModel.storeList.observe(this, ActivityStatusObserver(this, observerKind))
        selectedStore = intent.getParcelableExtra<StoreModel>("storeModel")
        storeId = selectedStore?.ID
        showStore(selectedStore)
    }

    fun showStore(store: StoreModel?) {
        if (store == null) return
        findViewById<TextView>(R.id.tvStoreName).text = store.storeName ?: store.name
        findViewById<TextView>(R.id.tvStoreAddress).text = store.address
        findViewById<TextView>(R.id.tvStorePhone).text = store.phone
        findViewById<TextView>(R.id.tvStoreWorkingTime).text = store.workingTime
        findViewById<TextView>(R.id.tvHowToGo).setOnClickListener {
            store.coordinate?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + it))) }
        }
    }
}
