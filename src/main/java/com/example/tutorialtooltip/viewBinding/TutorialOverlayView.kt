/*
 * Full-screen overlay that dims the window, cuts a rounded transparent hole around the current
 * step's target, and places a balloon of texts and buttons above or below it. The manager sets its
 * public fields before each step; onDraw and showBalloon read them. The buttons call back through
 * OverlayClickListener into onNext, onPrevious and onFinish. Being clickable, it consumes touches,
 * so views underneath can't be used while it is shown.
 */
package com.example.tutorialtooltip.viewBinding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class TutorialOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var step: TutorialStep? = null
    var isFirst = false
    var isLast = false
    var stepIndex = 0
    var stepCount = 0
    var onNext: (() -> Unit)? = null
    var onPrevious: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    private var buttonContainer: LinearLayout? = null
    var isBalloonShown = true

    init {
        setWillNotDraw(false)
        isClickable = true
        isFocusable = true
        // Renders into its own layer, so the CLEAR-mode paint in onDraw erases this view's dim
        // fill and lets the target show through.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint().apply {
            color = Color.parseColor("#80000000")
            style = Paint.Style.FILL
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        step?.let { step ->
            val location = IntArray(2)
            val target = step.targetView
            target.getLocationInWindow(location)
            // The highlight grows by highlightPadding on each side and the margins pull edges
            // inward. For example, x 100, width 200, padding 8 and marginLeft 4 give left 96 and
            // right 308.
            val highlightRectF = RectF(
                location[0].toFloat() - step.highlightPadding + step.marginLeft,
                location[1].toFloat() - step.highlightPadding + step.marginTop,
                (location[0] + target.width + step.highlightPadding - step.marginRight).toFloat(),
                (location[1] + target.height + step.highlightPadding - step.marginBottom).toFloat()
            )

            val clearPaint = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                isAntiAlias = true
            }
            // The corner radius is 8dp converted to pixels.
            canvas.drawRoundRect(
                highlightRectF,
                8 * resources.displayMetrics.density,
                8 * resources.displayMetrics.density,
                clearPaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With a single step, which is both first and last, a press anywhere finishes the
        // tutorial.
        if (isFirst && isLast && event.action == MotionEvent.ACTION_DOWN) {
            onFinish?.invoke()
            return true
        }
        // Because the view is clickable, the default handling consumes the event.
        return super.onTouchEvent(event)
    }

    // Builds the balloon with the step's texts and navigation buttons beside the highlighted view.
    fun showBalloon() {
        val step = step ?: return
        if (!isBalloonShown) return
        val padding = (16 * resources.displayMetrics.density).toInt()

        val balloon = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        if (step.title.isNotEmpty()) {
            balloon.addView(TextView(context).apply { text = step.title })
        }
        balloon.addView(TextView(context).apply { text = step.description })

        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Back appears only after the first step, and mode 0 maps it to onPrevious.
        if (!isFirst) {
            buttons.addView(Button(context).apply {
                text = "Back"
                setOnClickListener(OverlayClickListener(this@TutorialOverlayView, 0))
            })
        }
        buttons.addView(Button(context).apply {
            text = if (isLast) "Finish" else "Next"
            setOnClickListener(OverlayClickListener(this@TutorialOverlayView, 1))
        })
        balloon.addView(buttons)
        buttonContainer = buttons

        val location = IntArray(2)
        step.targetView.getLocationInWindow(location)
        // These are the padded highlight edges in window coordinates; the step margins are ignored
        // here.
        val targetTop = location[1] - step.highlightPadding
        val targetBottom = location[1] + step.targetView.height + step.highlightPadding
        val showBelow = when (step.balloonPosition) {
            BalloonPosition.BOTTOM -> true
            BalloonPosition.TOP -> false
            // For example, with height 2000, targetTop 1192 is not under 1000, so the balloon goes
            // above.
            BalloonPosition.AUTO -> targetTop < height / 2
        }
        // Measured first, because placing the balloon above needs its height before layout.
        balloon.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Above: at density 2 the padding is 32, so height 300 gives 1192 - 32 - 300 = 860,
        // clamped at 0.
        params.topMargin = if (showBelow) {
            targetBottom + padding
        } else {
            (targetTop - padding - balloon.measuredHeight).coerceAtLeast(0)
        }
        params.leftMargin = padding
        params.rightMargin = padding
        addView(balloon, params)
    }
}
