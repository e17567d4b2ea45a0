package org.melvorix.uikit_sport.sport_cell

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/** A sport's cell in a list: the sport's icon and its title; a selected cell is drawn in its selected state. */
class RenbeNoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context)

    /** The drawable shown as the sport's icon. */
    @DrawableRes
    var iconRes: Int = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = size / 2 })
    }

    fun setIcon(@DrawableRes res: Int) {
        iconRes = res
        icon.setImageResource(res)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
    }
}
