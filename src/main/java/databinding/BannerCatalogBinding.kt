package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The view binding of `banner_catalog.xml`: the news catalog's top row, a list of banners. */
class BannerCatalogBinding private constructor(val recyclerView: RecyclerView) : ViewBinding {

    override fun getRoot(): View = recyclerView

    companion object {
        fun bind(view: View): BannerCatalogBinding = BannerCatalogBinding(view as RecyclerView)
    }
}
