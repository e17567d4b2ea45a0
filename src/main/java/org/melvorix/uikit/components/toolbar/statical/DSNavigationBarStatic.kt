package org.melvorix.uikit.components.toolbar.statical

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * The UI kit's static navigation bar: a back button and a title over a thin separator; the title
 * takes the text style of the theme it is made in.
 */
class DSNavigationBarStatic @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val back = ImageButton(context)
    private val title = TextView(context)
    private val separator = View(context)

    init {
        orientation = VERTICAL
        back.contentDescription = "back"
        back.setImageResource(android.R.drawable.ic_menu_revert)
        back.background = null
        val bar = LinearLayout(context)
        bar.addView(back)
        bar.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { gravity = android.view.Gravity.CENTER_VERTICAL })
        addView(bar)
        separator.setBackgroundColor(title.currentTextColor)
        addView(separator, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    fun getTitle(): CharSequence = title.text

    fun setTitleColor(color: Int) {
        title.setTextColor(color)
    }

    fun setBackIconColor(colors: ColorStateList) {
        back.imageTintList = colors
    }

    /** Calls [listener] when the back button is pressed. */
    fun collapseIconCloseListener(listener: () -> Unit) {
        back.setOnClickListener { listener() }
    }

    /** Calls [listener] when the back button is pressed. */
    fun setNavigationClickListener(listener: () -> Unit) = collapseIconCloseListener(listener)

    fun setNavigationBarBackground(color: Int) {
        setBackgroundColor(color)
    }

    fun setSeparatorVisible(visible: Boolean) {
        separator.isVisible = visible
    }
}
