package androidx.compose.foundation.text.input.internal

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat

/**
 * Runnable shared by several posted actions: [kind] selects the action,
 * [target] is the object it acts on and [argument] its integer argument.
 */
class PostedActionRunnable (
    val argument   : Int,

    val kind       : Int,

    val target     : Any
) : Runnable
{

    override fun run() {

        // Every branch casts target to a fixed type, so a mismatched target for the kind throws
        // ClassCastException.
        when (kind)
        {
            0 ->
            {

                ((target) as java.util.function.IntConsumer).accept(argument)

            }

            1 ->
            {

                val activityCast = (target) as com.telnedex.beymen.coupon.CouponListFragment;

                val recyclerView = activityCast.rvCoupon;
                var couponFrame : android.widget.FrameLayout ? = null;
                // Null when the row at position argument is not laid out, so no frame is animated.
                val childView = recyclerView.layoutManager?.findViewByPosition(argument);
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

                // argument is the vertical scroll offset; x is always reset to 0.
                val webView = target
                (webView as WebView).scrollTo(0, argument)

            }

            4 ->
            {

                val activity = target as ResourcesCompat.FontCallback;
                activity.onFontRetrievalFailed(argument)

            }

        } // when

    } // run()

}
