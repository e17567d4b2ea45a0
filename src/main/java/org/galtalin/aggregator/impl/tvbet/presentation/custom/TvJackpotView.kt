/*
 * Draws a jackpot plate: a background image, a score plate over its lower part, and white
 * auto-sized amount text centred on the plate. init creates the children, but they are added only
 * on attach. onMeasure sizes them from the measured width and the drawables' aspect ratios.
 * onLayout places them with the same fractions, so both methods must change together.
 */
package org.galtalin.aggregator.impl.tvbet.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import tb.CatalogColors
import tb.CatalogIcons

class TvJackpotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundImage: ImageView
    private val scoreImage: ImageView
    private val amountText: TextView

    init {
        backgroundImage = ImageView(context).apply {
            background = AppCompatResources.getDrawable(context, CatalogIcons.tv_bet_back)
        }
        scoreImage = ImageView(context).apply {
            background = AppCompatResources.getDrawable(context, CatalogIcons.tv_bet_score)
        }
        amountText = TextView(context).apply {
            gravity = Gravity.CENTER
            // Text shrinks from 16sp down to 2sp to fit the score plate
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 2, 16, 2, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(ContextCompat.getColor(context, CatalogColors.white))
        }
    }

    fun setAmount(amount: String) {
        amountText.setText(amount)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent checks keep a reattach from adding a child twice, which would throw. Adding
        // the background first keeps it beneath the plate and text.
        if (backgroundImage.parent == null) addView(backgroundImage)
        if (scoreImage.parent == null) addView(scoreImage)
        if (amountText.parent == null) addView(amountText)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super.onLayout places every child at the frame's top-left. The plate and text are then
        // moved by hand below, while the background stays where it is.
        super.onLayout(changed, left, top, right, bottom)

        // The plate is 52% of the background's width. For example, a 400px background gives a
        // 208px plate whose left edge is at 96px (24%).
        val backgroundImageWidth = 0.52f * backgroundImage.width

        // The plate keeps its drawable's aspect ratio. For example, a 100x50 drawable on a 208px
        // plate gives a height of 104px.
        val scoreImageHeight =
            (scoreImage.background.intrinsicHeight.toFloat() / scoreImage.background.intrinsicWidth.toFloat()) * backgroundImageWidth

        val scoreImageLeft = 0.24f * backgroundImage.width
        val scoreImageTop = 0.57f * backgroundImage.height

        val amountTextWidth = 0.91f * backgroundImageWidth
        val amountTextHeight = 0.5f * scoreImageHeight
        // The text box is 91% of the plate's width and half its height, centred in the plate. With
        // a 208px plate, the width is about 189px and the left edge is 96 + 9.36, so about 105px.
        amountText.layout(
            ((backgroundImageWidth - amountTextWidth) / 2 + scoreImageLeft).toInt(),
            ((scoreImageHeight - amountTextHeight) / 2 + scoreImageTop).toInt(),
            (amountTextWidth + (backgroundImageWidth - amountTextWidth) / 2 + scoreImageLeft).toInt(),
            (amountTextHeight + (scoreImageHeight - amountTextHeight) / 2 + scoreImageTop).toInt()
        )
        scoreImage.layout(
            scoreImageLeft.toInt(),
            scoreImageTop.toInt(),
            (scoreImageLeft + backgroundImageWidth).toInt(),
            (scoreImageHeight + scoreImageTop).toInt()
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets measuredWidth, which every size below is derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The background fills the full width at its drawable's ratio. For example, a 400px width
        // with a 200x100 drawable gives a height of 200px.
        val backgroundImageHeightSpec = MeasureSpec.makeMeasureSpec(
            ((backgroundImage.background.intrinsicHeight.toFloat() / backgroundImage.background.intrinsicWidth.toFloat()) * measuredWidth).toInt(),
            MeasureSpec.EXACTLY
        )

        val backgroundImageWidth = (0.52f * measuredWidth).toInt()
        val scoreImageHeight =
            ((scoreImage.background.intrinsicHeight.toFloat() / scoreImage.background.intrinsicWidth.toFloat()) * backgroundImageWidth).toInt()

        val scoreImageWidthSpec =
            MeasureSpec.makeMeasureSpec(backgroundImageWidth, MeasureSpec.EXACTLY)
        val scoreImageHeightSpec = MeasureSpec.makeMeasureSpec(scoreImageHeight, MeasureSpec.EXACTLY)

        val amountTextWidthSpec = MeasureSpec.makeMeasureSpec(
            ((backgroundImageWidth * 0.91f).toInt()), MeasureSpec.EXACTLY
        )

        val amountTextHeightSpec = MeasureSpec.makeMeasureSpec(
            (scoreImageHeight * 0.5f).toInt(), MeasureSpec.EXACTLY
        )

        // The children are remeasured with exact specs so their sizes match the boxes onLayout
        // assigns.
        backgroundImage.measure(widthMeasureSpec, backgroundImageHeightSpec)
        scoreImage.measure(scoreImageWidthSpec, scoreImageHeightSpec)
        amountText.measure(amountTextWidthSpec, amountTextHeightSpec)

        // The view's height is always the background's height, whatever height the parent asked
        // for.
        setMeasuredDimension(measuredWidth, MeasureSpec.getSize(backgroundImageHeightSpec))
    }
}
