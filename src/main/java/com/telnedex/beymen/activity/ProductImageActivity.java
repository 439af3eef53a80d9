/*
 * Full-screen swipeable gallery of a product's images, taken from the intent's product_model list,
 * with a page indicator and a share button. setupActivity strips two entries from each end of a
 * multi-image list, pads it again with wrap-around copies and hands it to a zoomable-image pager;
 * a page callback jumps silently from a copy to its real page so swiping never hits an end.
 * Without the extra it shows a failure toast and closes.
 */
package com.telnedex.beymen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import android.widget.ImageView;

import butterknife.BindView;

import com.telnedex.beymen.R;
import com.telnedex.beymen.adapter.ZoomableImageViewPagerAdapter;
import com.telnedex.beymen.model.responses.productDetail.Image;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ProductImageActivity extends BaseActivity {
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    public String shareLink;

    @BindView(R.id.vpImages)
    ViewPager2 vpImages;

    @BindView(R.id.ivShare)
    ImageView shareIcon;
    public ArrayList<Image> images;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_product_image;
    }

    @Override
    public final void setupActivity(Bundle savedInstanceState) {
        showChatIcon();
        if (getIntent().hasExtra("product_model")) {
            int pos = getIntent().getIntExtra("position", 0);
            shareLink = getIntent().getStringExtra("share_link");
            images = getIntent().getParcelableArrayListExtra("product_model");
            // With more than one entry, two items are dropped from the front and two from the back
            // before the padding below is rebuilt, so the list needs at least four entries here.
            if (images.size() > 1) {
                images.remove(0);
                images.remove(0);
                images.remove(images.size() - 1);
                images.remove(images.size() - 1);
            }
            List<Image> pages = images;
            // Two wrap-around pages on each end let the pager loop endlessly.
            if (pages.size() > 1) {
                // Example with real images A, B, C: the four adds give [B, C, A, B, C, A, B], so
                // real pages sit at positions 2 to size-3 and each end holds copies of the
                // opposite end's two pages.
                pages.add(0, pages.get(pages.size() - 2));
                pages.add(1, pages.get(pages.size() - 1));
                pages.add(pages.get(2));
                pages.add(pages.get(3));
            }
            vpImages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (pages.size() > 1) {
                        // Pager position minus the two leading copies gives the real index; in the
                        // example, position 2 (A) selects dot 0.
                        pageIndicatorView.setSelection(position - 2);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // On idle (0) or drag start (1), copy position 1 jumps without animation to
                    // its twin at size-3, and position size-2 jumps to 2; in the example 1 goes to
                    // 4 (C) and 5 to 2 (A).
                    if (pages.size() > 1 && (state == 0 || state == 1)) {
                        if (vpImages.getCurrentItem() == 1) {
                            vpImages.setCurrentItem(pages.size() - 3, false);
                        } else if (vpImages.getCurrentItem() == pages.size() - 2) {
                            vpImages.setCurrentItem(2, false);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                }
            });
            ZoomableImageViewPagerAdapter adapter = new ZoomableImageViewPagerAdapter();
            vpImages.setAdapter(adapter);
            adapter.submitList(pages);
            if (pages.size() > 1) {
                vpImages.setOffscreenPageLimit(2);
                // The incoming position is shifted past the two leading copies, and two offscreen
                // pages keep neighbours ready on each side.
                vpImages.setCurrentItem(pos + 2, false);
            }
            if (pages.size() > 1) {
                // Dots count real images only: size minus the four copies, 3 in the example.
                pageIndicatorView.setCount(pages.size() - 4);
                pageIndicatorView.setSelection(0);
            } else {
                pageIndicatorView.setCount(1);
                pageIndicatorView.setSelection(0);
            }
            pageIndicatorView.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
            shareIcon.setOnClickListener(new ActivityClickListener(this, 4));
            return;
        }
        showToast(getFailedRequestMessage());
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backIcon.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProductImageActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Detaching the adapter and dropping references before the base teardown releases the
        // pager's pages and the image list.
        vpImages.setAdapter(null);
        this.vpImages = null;
        this.images = null;
        super.onDestroy();
    }
}
