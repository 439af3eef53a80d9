/*
 * Binds a list of product recommendation models to horizontally scrolled product cards in a
 * RecyclerView and reports card taps to a caller-supplied listener. onCreateViewHolder inflates a
 * card and its ViewHolder caches the child views. onBindViewHolder then fills those views from the
 * model at the holder's current adapter position: it picks an image URL, loads it through
 * ImageViewManager, formats prices with PriceFormatter, and shows or hides the discount badge
 * depending on whether an old price exists. The item list is shared state that the caller may
 * replace through setItemList.
 */
package com.telnedex.beymen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.telnedex.beymen.R;
import com.telnedex.beymen.utils.CDNImageResizer;
import com.telnedex.beymen.utils.ImageViewManager;
import com.telnedex.beymen.utils.PriceFormatter;
import com.dornetra.segmentifyandroidsdk.model.ProductRecommendationModel;

import java.util.List;

public class HorizontalRecommendationAdapter extends RecyclerView.Adapter<HorizontalRecommendationAdapter.ViewHolder> {

    /**
     * Not final, so setItemList can swap it; it must be non-null whenever the RecyclerView asks
     * for the count or binds a row.
     */
    private List<ProductRecommendationModel> itemList;

    private final Context context;

    private final ViewHolderClickListener myClickListener;

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list was set to null.
        return itemList.size();
    }

    /**
     * Only swaps the reference; the caller must notify the adapter itself, or the RecyclerView
     * keeps showing rows from the old list.
     */
    public void setItemList(List<ProductRecommendationModel> itemList) {
        this.itemList = itemList;
    }

    public HorizontalRecommendationAdapter(Context context, List<ProductRecommendationModel> itemList,ViewHolderClickListener myClickListener) {
        this.context = context;
        this.itemList = itemList;
        this.myClickListener = myClickListener;

    }

    /**
     * Looks each child view up once per inflated card, so rebinding a recycled card costs no
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llProductView;
        ImageView productImage;
        TextView productName;
        TextView productCategory, actualPrice, strikeThroughPrice, productDiscount;
        int position;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llProductView = itemView.findViewById(R.id.llProductView);
            productImage = itemView.findViewById(R.id.productImage);
            productName = itemView.findViewById(R.id.productName);
            actualPrice = itemView.findViewById(R.id.actualPrice);
            strikeThroughPrice = itemView.findViewById(R.id.strikeThroughPrice);
            productDiscount = itemView.findViewById(R.id.tvProductDiscountValue);
            productCategory = itemView.findViewById(R.id.productCategory);
        }
    }


    @Override
    public void onBindViewHolder(HorizontalRecommendationAdapter.ViewHolder holder, int position) {
        // Uses the holder's live adapter position rather than the position parameter, so the row
        // matches the item the holder currently represents.
        ProductRecommendationModel item = itemList.get(holder.getAdapterPosition())   ;
        // A null URL or one containing "width" takes the template path; every other URL is sent
        // through CDNImageResizer. In the template path, a URL with both placeholders gets 230 by
        // 437, for example ".../{width}x{height}.jpg" becomes ".../230x437.jpg". A URL with only
        // one of them, or a null URL, is passed on unchanged, and the load then falls back to the
        // placeholder drawable.
        if (item.getImage() == null || item.getImage().contains("width")){
            // Fill the size placeholders of templated image URLs
            String productImage = item.getImage() != null ?
                    item.getImage().contains("{width}") && item.getImage().contains("{height}") ?
                            item.getImage().replace("{width}", "230").replace("{height}", "437")
                            : item.getImage() :
                    item.getImage();
            ImageViewManager.INSTANCE.loadImageInto(context, new RequestOptions().placeholder(R.drawable.product_placeholder),
                    productImage, holder.productImage);

        }else {
            String productImage = item.getImage();
            productImage = CDNImageResizer.getResizedImageUrl(productImage, "500", null);
            ImageViewManager.INSTANCE.loadImageInto(context, new RequestOptions().placeholder(R.drawable.product_placeholder),
                    productImage, holder.productImage);
        }
        holder.productName.setText(item.getBrand());
        holder.productCategory.setText(item.getName());
        holder.actualPrice.setText(PriceFormatter.formatPrice(item.getPrice()));
        // ORs the strike-through flag into the existing flags, so binding the same recycled view
        // again leaves it unchanged.
        holder.strikeThroughPrice.setPaintFlags(holder.strikeThroughPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getOldPrice() != null) {
            holder.productDiscount.setVisibility(View.VISIBLE);
            // Shows the percentage off, rounded by "%.0f" in the default locale. For example, an
            // old price of 200 and a price of 150 give (200 − 150) / 200 × 100 = 25, shown as
            // "-%25". The price must be non-null here.
            holder.productDiscount.setText(
                    "-%".concat(
                            String.format("%.0f",
                                    (((item.getOldPrice().doubleValue() - item.getPrice().doubleValue()) / item.getOldPrice().doubleValue()) * 100.0)
                            )
                    )
            );
            holder.strikeThroughPrice.setVisibility(View.VISIBLE);
            holder.strikeThroughPrice.setText(PriceFormatter.formatPrice(item.getOldPrice()));
        } else {
            holder.productDiscount.setVisibility(View.GONE);
            // Only clears the text; the view keeps whatever visibility an earlier bind gave it.
            holder.strikeThroughPrice.setText("");
        }

        holder.llProductView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound, so the
                // listener gets the row's current index.
                if (itemList.size() > 0) {
                    myClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });

    }



    @NonNull
    @Override
    public HorizontalRecommendationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        // Passes false for attach because the RecyclerView adds the card to the parent itself; the
        // parent is still used for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_recommendation_product, viewGroup, false);
        return new HorizontalRecommendationAdapter.ViewHolder(view);
    }

    /**
     * Gets the tapped card's root view and its adapter position, which the caller can use to index
     * its own copy of the list.
     */
    public interface ViewHolderClickListener {
        void onItemClick(View v, final int position);

    }
}
