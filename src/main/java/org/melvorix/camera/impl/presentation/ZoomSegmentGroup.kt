package org.melvorix.camera.impl.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of zoom steps (its child views): one is selected at a time, and a click on another tells
 * the listener its position.
 */
class ZoomSegmentGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    fun setOnSegmentSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        for (index in 0 until childCount) getChildAt(index).isSelected = index == position
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (index in 0 until childCount) {
            getChildAt(index).setOnClickListener {
                if (isClickable && !it.isSelected) listener?.invoke(index)
            }
        }
    }
}
