/*
 * Keeps a mixed list of home page models and recommendation models in an AsyncListDiffer and picks
 * one of three row types for each item. The type depends on the item's class and, for home page
 * models, its banner type. Slider rows get a new pager adapter and page callback on every bind.
 * Image rows load their picture through ImageViewManager. Recommendation rows fill a horizontal
 * list. Image taps, and the slider's own adapter, report to the single clickListener.
 */
package com.telnedex.beymen.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.RequestOptions
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.NewHorizontalRecommendationAdapter
import com.telnedex.beymen.coupon.HomePageActions
import com.telnedex.beymen.databinding.DornetraWidgetBinding
import com.telnedex.beymen.databinding.ItemTypeImageBinding
import com.telnedex.beymen.databinding.ItemTypeSliderBinding
import com.telnedex.beymen.model.responses.homePage.BannerType
import com.telnedex.beymen.model.responses.homePage.HomePageResponseModel
import com.telnedex.beymen.utils.ImageViewManager

/**
 * Home page list of HomeFragment, written from its callers (the fragment and the holders beside
 * it): banner sliders and single images of the home page response, and the Dornetra
 * recommendation widgets that the fragment merges in between. Taps go to clickListener.
 */
class HomePageAdapter(private val clickListener: (HomePageActions) -> Unit) :
    RecyclerView.Adapter<HomePageAdapter.ViewHolder>() {

    /**
     * Open so that the slider, image and recommendation holders can share one adapter type
     * parameter. onBindViewHolder tells them apart with is-checks.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Items count as the same only when they are the same reference. An equal but new instance is
     * removed and inserted rather than updated in place. Contents are compared with equals.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    })

    /**
     * Empties the list (the fragment refills it on refresh).
     */
    fun removeItem() {
        // Submitting null empties the differ's list, so the item count drops to zero until a new
        // list is submitted.
        differ.submitList(null)
    }

    /**
     * This reads the differ's current list, which changes only once a submitted list has been
     * diffed and applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // The order matters: the slider test has to run before the general model test. A home page
        // model with BANNER_SLIDER gives 0, any other home page model gives 1, and every other
        // item, such as a RecommendationModel, gives 2.
        return when {
            item is HomePageResponseModel && item.bannerType == BannerType.BANNER_SLIDER -> TYPE_SLIDER
            item is HomePageResponseModel -> TYPE_IMAGE
            else -> TYPE_DORNETRA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch serves TYPE_DORNETRA and any unknown type.
        return when (viewType) {
            TYPE_SLIDER -> SliderViewHolder(
                DataBindingUtil.inflate<ItemTypeSliderBinding>(inflater, R.layout.item_type_slider, parent, false)
            )
            TYPE_IMAGE -> ImageViewHolder(
                DataBindingUtil.inflate<ItemTypeImageBinding>(inflater, R.layout.item_type_image, parent, false)
            )
            else -> DornetraViewHolder(DornetraWidgetBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[position]
        when (holder) {
            is SliderViewHolder -> {
                val model = item as HomePageResponseModel
                val pager = holder.binding.root.findViewById<ViewPager2>(R.id.viewPager)
                val sliderAdapter = EndlessViewPagerAdapter(clickListener)
                // A null ItemList leaves the slider with no pages.
                sliderAdapter.items = model.ItemList ?: mutableListOf()
                // After the new adapter is set, the callback that an earlier bind stored in the
                // pager's tag is unregistered. This stops a recycled row from stacking up page
                // callbacks.
                pager.adapter = sliderAdapter
                (pager.getTag(R.id.viewPager) as? ViewPager2.OnPageChangeCallback)?.let { pager.unregisterOnPageChangeCallback(it) }
                val pageCallback = SliderViewHolderSetImagesToViewHolderClosure(sliderAdapter.items)
                pager.registerOnPageChangeCallback(pageCallback)
                // The callback is stored under the pager's own id tag so that the next bind can
                // find and remove it.
                pager.setTag(R.id.viewPager, pageCallback)
                // The dots are attached again on each bind, because the pager has just been given
                // a new adapter.
                holder.binding.root.findViewById<DotsIndicator>(R.id.dotsIndicator3).attachTo(pager)
            }
            is ImageViewHolder -> {
                val model = item as HomePageResponseModel
                val image = holder.binding.root.findViewById<ImageView>(R.id.imageView1)
                ImageViewManager.loadImageInto(
                    image.context, RequestOptions().placeholder(R.drawable.placeholder_main), model.ImageUrl, image
                )
                // The position is read at tap time, so it stays correct after the list shifts. It
                // is RecyclerView.NO_POSITION (-1) if the row has already left the adapter.
                image.setOnClickListener { clickListener(HomePageActions.ClickImage(model, holder.bindingAdapterPosition)) }
            }
            is DornetraViewHolder -> {
                // Every item that is not a home page model is expected to be a RecommendationModel
                // here.
                val model = item as RecommendationModel
                holder.binding.titleTextView.text = model.notificationTitle
                val recommendationAdapter = NewHorizontalRecommendationAdapter(
                    holder.itemView.context, DornetraViewHolderBindClosure(model, model.instanceId, holder)
                )
                holder.binding.itemsRecyclerView.adapter = recommendationAdapter
                // Null products give an empty recommendation list.
                recommendationAdapter.setList(model.products ?: arrayListOf<Any>())
            }
        }
    }

    /**
     * These are the view type numbers that getItemViewType returns and onCreateViewHolder switches
     * on.
     */
    companion object {
        const val TYPE_SLIDER = 0
        const val TYPE_IMAGE = 1
        const val TYPE_DORNETRA = 2
    }
}
