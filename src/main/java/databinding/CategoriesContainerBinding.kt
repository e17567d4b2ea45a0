/*
 * Inflates the popular casino's category row and binds its header and card collection by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import org.example.client.R
import org.galtalin.aggregator.popular.classic.impl.presentation.views.CategoryCardCollection
import org.galtalin.aggregator.popular.classic.impl.presentation.views.PopularRowHeader

/** The view binding of `categories_container.xml`: the popular casino's row of category chips. */
class CategoriesContainerBinding private constructor(
    private val root: LinearLayout,
    val button: PopularRowHeader,
    val vCategoryCardCollection: CategoryCardCollection,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CategoriesContainerBinding {
            // Inflated with attach false so inflate returns the layout's own LinearLayout rather
            // than the parent. The cast throws ClassCastException if the layout's root is another
            // type.
            val root = inflater.inflate(R.layout.categories_container, parent, false) as LinearLayout
            // Attaches by hand afterwards. With a null parent the flag has no effect and the row
            // stays detached.
            if (attachToParent) parent?.addView(root)
            return CategoriesContainerBinding(root, root.requireViewById(R.id.button), root.requireViewById(R.id.vCategoryCardCollection))
        }
    }
}
