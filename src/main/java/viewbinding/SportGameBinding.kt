/*
 * Inflates the sport row layout as a FrameLayout and looks up its RenbeNoView once, so a holder
 * reads that view straight from the binding.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.example.client.R
import org.melvorix.uikit_sport.sport_cell.RenbeNoView

/** The view binding of `sport_game_item.xml`: one sport's row of the popular feed. */
class SportGameBinding private constructor(
    private val root: FrameLayout,
    val renbeNoView: RenbeNoView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SportGameBinding {
            // Inflated unattached so the cast gets the row itself; a null parent leaves it
            // unattached even when attaching is asked for.
            val root = inflater.inflate(R.layout.sport_game_item, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return SportGameBinding(root, root.requireViewById(R.id.renbeNoView))
        }
    }
}
