package androidx.compose.foundation.text.input.internal

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat

/**
 * Runnable shared by several posted actions: [down] selects the action,
 * [up] is the object it acts on and [across] its integer argument.
 */
class a (
    val across     : Int,

    val down       : Int,

    val up         : Any
) : Runnable
{

    override fun run() {

        // Every branch casts up to a fixed type, so a mismatched up for the chosen down throws
        // ClassCastException.
        when (down)
        {
            0 ->
            {

                ((up) as java.util.function.IntConsumer).accept(across)

            }

            1 ->
            {

                val activityCast = (up) as com.telnedex.beymen.coupon.CouponListFragment;

                val recyclerView = activityCast.rvCoupon;
                var couponFrame : android.widget.FrameLayout ? = null;
                // Null when the row at position across is not laid out, so no frame is animated.
                val childView = recyclerView.layoutManager?.findViewByPosition(across);
                if (childView != null)
                {
                    couponFrame = childView.findViewById(com.telnedex.beymen.R.id.frameHighlighted);
                }

                var dur = 300L;
                val animation = AlphaAnimation(1f, 0f);
                animation.duration = dur;
                // Four repeats with REVERSE give five 300 ms passes, fading out and in: about 1500
                // ms in all.
                animation.repeatCount = 4;
                animation.repeatMode = Animation.REVERSE;
                
                if (couponFrame != null)
                {
                    couponFrame.visibility = View.VISIBLE

                }
                // The listener is attached even when couponFrame is null, but it only runs if an
                // animation starts.
                val animListener = com.telnedex.beymen.coupon.CouponListFragmentHighlightAddedCouponClosure1x2x1x1(couponFrame, activityCast);
                animation.setAnimationListener(animListener);
                if (couponFrame != null)
                {
                    couponFrame.startAnimation(animation)
                }

            }

            2 ->
            {

                // across is the vertical scroll offset; x is always reset to 0.
                val webView = up
                (webView as WebView).scrollTo(0, across)

            }

            4 ->
            {

                val activity = up as ResourcesCompat.FontCallback;
                activity.onFontRetrievalFailed(across)

            }

        } // when

    } // run()

}
