/*
 * Holds a catalog banner's root view with its picture and two text views, each looked up once by
 * id when bound.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `item_catalog_banner.xml`: a banner's picture, title and description. */
class ItemCatalogBannerBinding private constructor(
    private val root: View,
    val bannerImage: ImageView,
    val tvTitle: TextView,
    val tvDescription: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Wraps a view that was already inflated; requireViewById throws IllegalArgumentException
         * when any of the three ids is missing under it.
         */
        fun bind(view: View): ItemCatalogBannerBinding = ItemCatalogBannerBinding(
            view,
            view.requireViewById(R.id.bannerImage),
            view.requireViewById(R.id.tvTitle),
            view.requireViewById(R.id.tvDescription),
        )
    }
}
