/*
 * Adapts BannerModel items into BannerViewHolder rows through BaseAdapter. Each holder receives
 * the list's RecyclerView, so it can size itself against the list width, and the click callback.
 */
package banners.presentation

import adapters.BaseAdapter
import adapters.BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import layouts.CatalogItemTypes
import org.galtalin.banners.api.domain.models.BannerModel

class BannerAdapter(
    private val recyclerView: RecyclerView,
    private val bannerClick: (BannerModel) -> Unit
) : BaseAdapter<BannerModel>() {

    override fun createViewHolder(view: View): BaseViewHolder<BannerModel> {
        return BannerViewHolder(view, recyclerView, bannerClick)
    }

    /**
     * viewType is ignored, so every row uses the header layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return CatalogItemTypes.item_catalog_header
    }

}
