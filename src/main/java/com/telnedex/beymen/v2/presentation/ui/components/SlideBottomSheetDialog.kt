/*
 * Hosts a child fragment inside a bottom sheet dialog, with a plain FrameLayout as its container.
 * The container id is kept across recreation through the saved state, and onViewCreated sets
 * draggability from the arguments and places contentFragment in the container when one is set.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnedex.beymen.R

/**
 * Bottom sheet that slides [contentFragment] up over the screen; the argument "isDraggable"
 * (default true) says whether it can be dragged down.
 */
open class SlideBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Set by the caller before the view is created; a recreated dialog starts with it null again,
     * so only children restored by childFragmentManager appear then.
     */
    @JvmField
    var contentFragment: Fragment? = null

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // Reusing the saved id lets childFragmentManager put a restored child back into a
            // container with the same id; generateViewId is used only on first creation or when no
            // id was saved.
            id = savedInstanceState?.getInt("containerId", View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
            containerId = id
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = arguments?.getBoolean("isDraggable", true) ?: true
        // replace leaves at most one child in the container; commit is asynchronous, so the child
        // shows once the transaction runs.
        contentFragment?.let { childFragmentManager.beginTransaction().replace(view.id, it).commit() }
    }
}
