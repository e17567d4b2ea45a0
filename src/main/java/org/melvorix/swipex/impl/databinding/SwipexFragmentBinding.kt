package org.melvorix.swipex.impl.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The view binding of `swipex_fragment.xml`: the Swipex screen's root. */
class SwipexFragmentBinding private constructor(private val root: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /** Throws when [view] is not the screen's root. */
        fun bind(view: View): SwipexFragmentBinding =
            SwipexFragmentBinding(view as? FrameLayout ?: throw NullPointerException("Missing required view: root"))
    }
}
