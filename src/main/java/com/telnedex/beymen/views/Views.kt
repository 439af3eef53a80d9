/*
 * Three small views for list and camera screens: an item decoration that insets every list item
 * equally, a SurfaceView that ties a legacy Camera preview to its surface, and a FrameLayout that
 * inflates the category header layout into itself. The camera view reacts only to the surface
 * callbacks registered in its init block. It never opens or releases the camera; that stays with
 * the caller.
 */
package com.telnedex.beymen.views

import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R

/** Leaves [margin] pixels around every item of a list. */
class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets the same margin, so neighbouring items end up two margins apart. For
        // example, a margin of 8 gives 16 pixels between neighbours but 8 at the list edges.
        outRect.set(margin, margin, margin, margin)
    }
}

/** The camera's live picture; each frame goes to [previewCallback] and focus results to [autoFocusCallback]. */
@Suppress("DEPRECATION")
class CameraPreview(
    context: Context,
    private val camera: Camera?,
    private val previewCallback: Camera.PreviewCallback,
    private val autoFocusCallback: Camera.AutoFocusCallback
) : SurfaceView(context), SurfaceHolder.Callback {
    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        runCatching { camera?.setPreviewDisplay(holder) }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val camera = camera ?: return
        // The preview is stopped before it is reconfigured. The stop has its own runCatching, so a
        // camera that is not previewing yet still reaches the restart below.
        runCatching { camera.stopPreview() }
        // All five steps share one runCatching, so a throw at any step skips the steps after it.
        // If startPreview fails, for example, autoFocus is never requested.
        runCatching {
            // Rotates the preview 90 degrees clockwise.
            camera.setDisplayOrientation(90)
            camera.setPreviewDisplay(holder)
            camera.setPreviewCallback(previewCallback)
            camera.startPreview()
            camera.autoFocus(autoFocusCallback)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
}

/** The button row heading a category page; its button is R.id.button_category_top_button. */
class CategoryTopView(context: Context) : FrameLayout(context) {
    init {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_category_top, this, true)
    }
}
