/*
 * Binds an existing banner view by looking up its image, title and description by id; the root is
 * kept as given.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `item_catalog_type_banner.xml`: a banner's picture, title and description. */
class BannerItemBinding private constructor(
    private val root: View,
    val bannerImage: ImageView,
    val title: TextView,
    val description: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * requireViewById throws IllegalArgumentException when an id is absent under view, so a
         * wrong layout fails here at bind time.
         */
        fun bind(view: View): BannerItemBinding = BannerItemBinding(
            view,
            view.requireViewById(R.id.bannerImage),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.description),
        )
    }
}
