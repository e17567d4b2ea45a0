/*
 * Shows a game collection as a horizontal list with an optional header carrying a title, a tag and
 * a button. The constructor reads the three header texts from styled attributes and sets the tag
 * colour. setGamesType resolves the type string, builds a new GameCollectionAdapter and mapper for
 * its card type, and sets up the list. It then calls updateItemDecorations and adjusts the header
 * and content background. setItems and setOnItemClickListener act only on the adapter from the
 * latest setGamesType call, so they must be called after it.
 */
package org.melvorix.uikit_web_games.game_collection_section

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.GameCollectionAdapter
import collection.GameCollectionItemModel
import databinding.WebGamesGameCollectionSectionBinding
import decorations.SpacingItemDecoration
import kotlin.math.abs
import org.melvorix.uikit.components.header.DSHeader
import org.melvorix.uikit.utils.getCharSequence
import org.melvorix.uikit.utils.getColorFromAttr
import org.melvorix.uikit_web_games.game_collection.GameCollectionType
import uikit.Attrs
import uikit.Dimens
import uikit.Drawables
import webgames.GameCollectionCardMappers
import webgames.Styleable
import webgames.WebGamesDrawables

class WebGamesGameCollectionSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = WebGamesGameCollectionSectionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until setGamesType runs. Each call replaces it, so items and item click listeners must
     * be set again afterwards.
     */
    private var collectionAdapter: GameCollectionAdapter? = null

    /**
     * Read by updateItemDecorations, so it must be set before that call.
     */
    private var sectionType: GameCollectionSectionType = GameCollectionSectionType.Circle

    val collectionRecycler: RecyclerView get() = viewBinding.rvCollection

    val header: DSHeader get() = viewBinding.headerView

    init {
        // Inside with, this is the styleable array that obtainStyledAttributes receives.
        with(Styleable.GameCollectionStyle) {
            val typedArray = context.obtainStyledAttributes(attrs, this, defStyleAttr, 0)

            val tag = typedArray.getCharSequence(context, Styleable.GameCollectionStyle_collectionTagText)
            val button = typedArray.getCharSequence(context, Styleable.GameCollectionStyle_collectionButtonText)
            setHeaderTitle(typedArray.getCharSequence(context, Styleable.GameCollectionStyle_collectionTitle))
            setButtonText(button)
            setTagText(tag)

            viewBinding.headerView.setTagColor(
                context.getColorFromAttr(Attrs.uikitStaticTeal)
            )

            // The array is recycled after the last read and must not be used again.
            typedArray.recycle()
        }
    }

    fun setGamesType(gamesType: String) {
        // Same fallback as the shimmer: a string that matches nothing gives Circle.
        val type = GameCollectionSectionType.entries.find { it.configType == gamesType }
        sectionType = type ?: GameCollectionSectionType.Circle

        collectionAdapter = GameCollectionAdapter(
            collectionType = sectionType.cardType,
            gameCollectionCardMapper = GameCollectionCardMappers.create(
                context,
                sectionType.cardType,
                WebGamesDrawables.ic_games_placeholder_icon,
                Drawables.banner_item_placeholder
            )
        )

        with(viewBinding.rvCollection) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = collectionAdapter
        }
        // Decorations and the outline depend on sectionType only on the first call, because later
        // calls return early.
        updateItemDecorations()

        // SquareS has no branch, so the header stays visible and margins are unchanged. Changes
        // made here are not undone by a later call with another type.
        when (sectionType) {
            GameCollectionSectionType.Circle -> {
                viewBinding.headerView.visibility = GONE

                (viewBinding.contentBackground.layoutParams as MarginLayoutParams).topMargin =
                    resources.getDimensionPixelSize(Dimens.space_8)
            }
            GameCollectionSectionType.SquareSNoHeader -> {
                viewBinding.headerView.visibility = GONE

                (viewBinding.contentBackground.layoutParams as MarginLayoutParams).topMargin =
                    resources.getDimensionPixelSize(Dimens.space_8)
            }
            GameCollectionSectionType.Rectangle -> {
                // Rectangle cards lose the content background and its padding, so the list draws
                // without a backing panel.
                viewBinding.contentBackground.background = null
                viewBinding.contentBackground.setPadding(0, 0, 0, 0)
            }
            else -> {}
        }
    }

    fun setButtonText(text: CharSequence?) {
        viewBinding.headerView.setButtonLabel(text)
    }

    fun setHeaderTitle(title: CharSequence?) {
        viewBinding.headerView.setLabel(title)
    }

    fun setItems(items: List<GameCollectionItemModel>) {
        // Has no effect while collectionAdapter is null; the second argument is the commit
        // callback, which is unused.
        collectionAdapter?.submitList(items, null)
    }

    fun setOnButtonClickListener(listener: OnClickListener) {
        viewBinding.headerView.setButtonClickListener(listener)
    }

    fun setOnItemClickListener(listener: (GameCollectionItemModel, Int) -> Unit) {
        // Forwarded to the current adapter only; a listener set before setGamesType is lost.
        collectionAdapter?.setOnItemClickListener(listener)
    }

    fun setOnTagClickListener(listener: OnClickListener) {
        viewBinding.headerView.setTagClickListener(listener)
    }

    fun setTagText(text: CharSequence?) {
        viewBinding.headerView.setTagLabel(text)
    }

    fun updateItemDecorations() {
        // Decorations and outline are set up only once
        if (viewBinding.rvCollection.itemDecorationCount >= 1) return

        // Rectangle cards get medium_horizontal_margin_dynamic as edge spacing, and other cards
        // get space_8.
        val itemsVerticalSpace = if (sectionType.cardType == GameCollectionType.Rectangle) {
            resources.getDimensionPixelSize(Dimens.medium_horizontal_margin_dynamic)
        } else {
            resources.getDimensionPixelSize(Dimens.space_8)
        }

        val mediumMargin = resources.getDimensionPixelSize(Dimens.medium_horizontal_margin_dynamic)
        // Circle cards are spaced by space_12 and all other card types by space_8.
        val positionsOffset = when (sectionType.cardType) {
            GameCollectionType.Circle ->
                resources.getDimensionPixelSize(Dimens.space_12)

            else ->
                resources.getDimensionPixelSize(Dimens.space_8)
        }

        // Only non-Rectangle cards get a content background inset by the medium margin on both
        // sides.
        if (sectionType.cardType != GameCollectionType.Rectangle) {
            (viewBinding.contentBackground.layoutParams as MarginLayoutParams).apply {
                leftMargin = mediumMargin
                rightMargin = mediumMargin
            }
        }

        with(viewBinding.rvCollection) {
            clipToOutline = true
            // The outline reaches bottomOffset below the view, so the bottom corners are clipped
            // away and only the top corners look rounded. For example, height 200 with offset 6
            // gives a rectangle from 0 to 206 with radius 6.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val bottomOffset = this@WebGamesGameCollectionSection.resources
                        .getDimensionPixelSize(Dimens.space_6)
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height + bottomOffset,
                        abs(bottomOffset.toFloat())
                    )
                }
            }
        }

        // Orientation 0 means horizontal; spacing goes between items and edgeSpacing at the ends
        // of the list.
        val decoration = SpacingItemDecoration(
            spacing = positionsOffset,
            edgeSpacing = itemsVerticalSpace,
            orientation = 0
        )
        viewBinding.rvCollection.addItemDecoration(decoration)
    }
}
