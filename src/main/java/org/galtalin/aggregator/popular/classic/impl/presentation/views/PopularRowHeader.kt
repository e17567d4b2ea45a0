/*
 * A horizontal LinearLayout holding a title and an All button, added in that order in init.
 */
package org.galtalin.aggregator.popular.classic.impl.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.example.client.R

/** A popular casino row's header: its title and the "All" button. */
class PopularRowHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * A width of 0 with weight 1 lets the title take all the room the button leaves, which pushes
     * the button to the end.
     */
    private val titleView = TextView(context).apply { layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) }
    private val button = Button(context).apply { setText(R.string.popular_aggregator_all) }

    init {
        orientation = HORIZONTAL
        addView(titleView)
        addView(button)
    }

    /**
     * Reads and writes go straight to the title view, and nothing is stored here.
     */
    var title: CharSequence
        get() = titleView.text
        set(value) { titleView.text = value }

    /**
     * Replaces any earlier listener on the button.
     */
    fun setButtonClickListener(listener: View.OnClickListener) = button.setOnClickListener(listener)
}
