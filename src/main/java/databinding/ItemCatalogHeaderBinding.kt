/*
 * Holds a catalog header's root view with its showcase picture and two text views, each looked up
 * once by id when bound.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `item_catalog_header.xml`: a banner's picture, title and description. */
class ItemCatalogHeaderBinding private constructor(
    private val root: View,
    val ivShowcaseBanner: ImageView,
    val tvTitle: TextView,
    val tvDescription: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Takes a view inflated elsewhere; requireViewById throws IllegalArgumentException when
         * one of the three ids is absent from its tree.
         */
        fun bind(view: View): ItemCatalogHeaderBinding = ItemCatalogHeaderBinding(
            view,
            view.requireViewById(R.id.ivShowcaseBanner),
            view.requireViewById(R.id.tvTitle),
            view.requireViewById(R.id.tvDescription),
        )
    }
}
