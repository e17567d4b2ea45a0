/*
 * Lays out a loading placeholder whose shape depends on a config type string: either a single
 * content block of fixed height, with or without a header block, or a header above a horizontal
 * row of RectangleShimmerAdapter items. applyGamesViewType resolves the string, passes the root to
 * ShimmerUtils.stopShimmers, puts back any root margins saved by an earlier Rectangle layout, and
 * then sets visibilities, heights and margins. savedRootMargins is shared between the Rectangle
 * branch and restoreRootMargins. Because applying a type calls stopShimmers, callers should apply
 * the type first and call startShimmer afterwards.
 */
package org.melvorix.uikit_web_games.game_collection_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.GameCollectionShimmerBinding
import decorations.SpacingItemDecoration
import org.melvorix.uikit.utils.ShimmerUtils
import shimmers.RectangleShimmerAdapter
import uikit.Dimens

class GameCollectionShimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this layout as parent, so rvShimmers and the other bound views already exist
     * when init runs.
     */
    private val viewBinding = GameCollectionShimmerBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = RectangleShimmerAdapter()

    /**
     * Start and end margins of the root from before the first Rectangle layout, or null until
     * then; it is never cleared.
     */
    private var savedRootMargins: Pair<Int, Int>? = null

    init {
        with(viewBinding.rvShimmers) {
            adapter = this@GameCollectionShimmer.adapter
            setHasFixedSize(true)
            // Returning false blocks horizontal scrolling, so the placeholder row stays where it
            // is drawn.
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false
            }

            // Orientation 0 is the value of RecyclerView.HORIZONTAL, matching the layout manager
            // above.
            addItemDecoration(
                SpacingItemDecoration(
                    spacing = resources.getDimensionPixelSize(Dimens.space_8),
                    orientation = 0
                )
            )
        }
    }

    fun applyGamesViewType(gamesViewType: String) {
        // A string that matches no configType gives null, so "unknown" falls back to Circle on the
        // next line.
        val type = GameCollectionSectionType.entries.find { it.configType == gamesViewType }
        val gameCollectionSectionType = type ?: GameCollectionSectionType.Circle
        ShimmerUtils.stopShimmers(viewBinding.root as ViewGroup)
        // Restoring before the branch gives every non-Rectangle type the original margins, while
        // the Rectangle branch applies its own.
        restoreRootMargins()
        when (gameCollectionSectionType) {
            GameCollectionSectionType.Circle -> {
                viewBinding.shimmerHeader.visibility = GONE
                viewBinding.rvShimmers.visibility = GONE
                viewBinding.shimmerContent.visibility = VISIBLE

                // Circle uses a size_100 content height, and both Square variants use size_108.
                viewBinding.shimmerContent.updateLayoutParams {
                    height =
                        viewBinding.root.resources.getDimensionPixelSize(Dimens.size_100)
                }
            }
            GameCollectionSectionType.SquareS -> {
                viewBinding.shimmerHeader.visibility = VISIBLE
                viewBinding.shimmerContent.visibility = VISIBLE
                viewBinding.rvShimmers.visibility = GONE

                viewBinding.shimmerContent.updateLayoutParams {
                    height = viewBinding.root.resources.getDimensionPixelSize(Dimens.size_108)
                }
            }
            GameCollectionSectionType.SquareSNoHeader -> {
                viewBinding.shimmerHeader.visibility = GONE
                viewBinding.shimmerContent.visibility = VISIBLE
                viewBinding.rvShimmers.visibility = GONE

                viewBinding.shimmerContent.updateLayoutParams {
                    height =
                        viewBinding.root.resources.getDimensionPixelSize(Dimens.size_108)
                }
            }
            GameCollectionSectionType.Rectangle -> {
                viewBinding.shimmerHeader.visibility = VISIBLE
                viewBinding.rvShimmers.visibility = VISIBLE
                viewBinding.shimmerContent.visibility = GONE

                // Only this branch changes the root margins; they are restored before every type
                // change. The root must already have MarginLayoutParams, or this cast fails.
                viewBinding.root.updateLayoutParams<MarginLayoutParams> {
                    // Saved only once, so a second Rectangle call cannot record the changed
                    // margins as originals. For example, 16/16 is stored, and the layout shows
                    // medium/0 until another type brings back 16/16.
                    if (savedRootMargins == null) savedRootMargins = marginStart to marginEnd
                    marginStart =
                        resources.getDimensionPixelSize(Dimens.medium_horizontal_margin_dynamic)
                    // A zero end margin lets the row reach the end edge while keeping the start
                    // inset.
                    marginEnd = 0
                }
            }
        }
    }

    /**
     * Call this after applyGamesViewType, because that method passes the root to stopShimmers.
     */
    fun startShimmer() {
        ShimmerUtils.startShimmers(viewBinding.root as ViewGroup)
    }

    /**
     * Does nothing until a Rectangle layout has saved margins, because savedRootMargins is still
     * null.
     */
    private fun restoreRootMargins() {
        val saved = savedRootMargins ?: return
        viewBinding.root.updateLayoutParams<MarginLayoutParams> {
            marginStart = saved.first
            marginEnd = saved.second
        }
    }
}
