/*
 * Inflates the popular feed's sport filter row, a FrameLayout, and binds its sports collection by
 * id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.example.client.R
import org.melvorix.uikit_sport.sport_collection.SportsCollection

/** The view binding of `horizontal_sport_filters.xml`: the popular feed's sport row. */
class HorizontalSportFiltersBinding private constructor(
    private val root: FrameLayout,
    val sportsCollection: SportsCollection,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HorizontalSportFiltersBinding {
            // Inflated unattached so the cast applies to the row's own root. Attaching then
            // happens below, only when asked and when parent is non-null.
            val root = inflater.inflate(R.layout.horizontal_sport_filters, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            // A missing sportsCollection id throws IllegalArgumentException.
            return HorizontalSportFiltersBinding(root, root.requireViewById(R.id.sportsCollection))
        }
    }
}
