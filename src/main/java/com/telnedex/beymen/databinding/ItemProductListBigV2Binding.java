/*
 * Declares the typed view references for a large product-list card. These are an image pager with
 * a dots indicator, product and badge images, the name, brand, price, original price, discount,
 * campaign, shipping, stock, colour, size and rating texts, wish and cart counts, and the
 * containers that group them. There is no variable and no inflate helper. A subclass supplies all
 * twenty-four views through the constructor, which copies each into its final field in declaration
 * order.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ItemProductListBigV2Binding extends ViewDataBinding {
    /**
     * Zero, assigned in the static block: the card tracks no observable fields.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final CardView productCard;

    public final DotsIndicator pageIndicator;

    public final ImageView productImage;

    public final AppCompatImageView badgeImage;

    public final LinearLayout priceContainer;

    public final LinearLayout promotionContainer;

    public final LinearLayout colorContainer;

    public final LinearLayout sizeContainer;

    public final TextView nameText;

    public final TextView brandText;

    public final TextView discountText;

    public final LinearLayout ratingContainer;

    public final ImageView ratingIcon;

    public final TextView ratingText;

    public final TextView colorText;

    public final TextView sizeText;

    public final TextView stockText;

    public final TextView priceText;

    public final TextView originalPriceText;

    public final TextView campaignText;

    public final TextView shippingText;

    public final AppCompatTextView wishCountText;

    public final AppCompatTextView cartCountText;

    public final ViewPager2 imagePager;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters are positional, and many share a type: there are eleven TextView and five
     * LinearLayout parameters. A caller that swaps two views of the same type still compiles but
     * wires the wrong view, so the argument order must stay in step with this list.
     */
    public ItemProductListBigV2Binding(Object _bindingComponent, View _root,
                                       CardView productCard, DotsIndicator pageIndicator, ImageView productImage,
                                       AppCompatImageView badgeImage, LinearLayout priceContainer, LinearLayout promotionContainer,
                                       LinearLayout colorContainer, LinearLayout sizeContainer, TextView nameText, TextView brandText,
                                       TextView discountText, LinearLayout ratingContainer, ImageView ratingIcon, TextView ratingText,
                                       TextView colorText, TextView sizeText, TextView stockText, TextView priceText,
                                       TextView originalPriceText, TextView campaignText, TextView shippingText,
                                       AppCompatTextView wishCountText, AppCompatTextView cartCountText, ViewPager2 imagePager) {
        // Passes zero as the local field count, matching LOCAL_FIELD_COUNT, so the parent sets up
        // no field listeners.
        super(_bindingComponent, _root, 0);
        this.productCard = productCard;
        this.pageIndicator = pageIndicator;
        this.productImage = productImage;
        this.badgeImage = badgeImage;
        this.priceContainer = priceContainer;
        this.promotionContainer = promotionContainer;
        this.colorContainer = colorContainer;
        this.sizeContainer = sizeContainer;
        this.nameText = nameText;
        this.brandText = brandText;
        this.discountText = discountText;
        this.ratingContainer = ratingContainer;
        this.ratingIcon = ratingIcon;
        this.ratingText = ratingText;
        this.colorText = colorText;
        this.sizeText = sizeText;
        this.stockText = stockText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.campaignText = campaignText;
        this.shippingText = shippingText;
        this.wishCountText = wishCountText;
        this.cartCountText = cartCountText;
        this.imagePager = imagePager;
    }
}
