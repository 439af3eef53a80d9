/*
 * Draws a horizontal divider beneath each attached RecyclerView row except the last, spanning the
 * list's width inside its left and right padding.
 */
package com.telnedex.beymen.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    public final Drawable drawable;

    public DividerItemDecorator(Drawable divider) {
        drawable = divider;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        // No divider below the last child
        int childCount = parent.getChildCount();
        // Runs up to childCount - 2, so 3 children get dividers under the first two, and 0 or 1
        // child gets none.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child ending at 200 with bottom margin 8 and a 2-pixel drawable gets a
            // divider from 208 to 210.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + drawable.getIntrinsicHeight();

            drawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            drawable.draw(canvas);
        }
    }
}
