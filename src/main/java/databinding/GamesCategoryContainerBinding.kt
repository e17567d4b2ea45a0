/*
 * Inflates a popular casino row for one category and binds its header, the header's shimmer
 * placeholder and the games collection by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import org.example.client.R
import org.galtalin.aggregator.popular.classic.impl.presentation.views.PopularGamesCollection
import org.galtalin.aggregator.popular.classic.impl.presentation.views.PopularRowHeader

/** The view binding of `games_category_container.xml`: a popular casino row of one category's games. */
class GamesCategoryContainerBinding private constructor(
    private val root: LinearLayout,
    val header: PopularRowHeader,
    val headerShimmer: View,
    val rvContent: PopularGamesCollection,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GamesCategoryContainerBinding {
            // Attach false keeps the returned view as the row's own LinearLayout; a different root
            // type makes the cast throw.
            val root = inflater.inflate(R.layout.games_category_container, parent, false) as LinearLayout
            // Adds the row to parent by hand when asked; a null parent leaves it detached.
            if (attachToParent) parent?.addView(root)
            // headerShimmer is bound as a plain View, so any view type at that id is accepted.
            return GamesCategoryContainerBinding(
                root, root.requireViewById(R.id.header), root.requireViewById(R.id.headerShimmer), root.requireViewById(R.id.rvContent),
            )
        }
    }
}
