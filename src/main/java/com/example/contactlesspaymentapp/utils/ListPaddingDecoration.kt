/*
 * RecyclerView decoration that paints a drawable divider under each visible child, across the
 * list's inner width. The drawable is loaded once in init and reused for every child on each
 * onDraw pass.
 */
package com.example.contactlesspaymentapp.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.contactlesspaymentapp.R

class ListPaddingDecoration(context: Context ) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?
    private val leftPadding = 0
    private val rightPadding = 0
    init {
        divider = ContextCompat.getDrawable(context, R.drawable.dividereditmasterpasscardlist)
    }


    /**
     * getItemOffsets is not overridden, so no extra space is reserved and the divider is drawn
     * beneath the item views starting at each child's bottom margin.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // draw a divider below every item
        val left = parent.paddingLeft + leftPadding
        // The right edge stops at the parent's inner padding, and both padding fields are 0, so
        // they add nothing.
        val right = parent.width - parent.paddingRight + rightPadding
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin
            // With a 2-pixel drawable, a child whose bottom is 300 and bottom margin is 8 gets a
            // divider from 308 to 310. A missing drawable gives zero height and draws nothing.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }

}
