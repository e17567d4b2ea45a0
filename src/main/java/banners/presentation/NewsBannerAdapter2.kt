/*
 * Uses the catalog banner layout for every view type and wraps each view in a BannerViewHolder2,
 * passing the click callback through unchanged so each tapped banner reaches the caller.
 */
package banners.presentation

import adapters.BaseAdapter
import adapters.BaseViewHolder
import layouts.CatalogItemTypes
import android.view.View
import org.galtalin.banners.api.domain.models.BannerModel

class NewsBannerAdapter2(
    private val bannerClick: (BannerModel) -> Unit,
) : BaseAdapter<BannerModel>() {

    override fun getLayoutId(viewType: Int) = CatalogItemTypes.item_catalog_type_banner

    override fun createViewHolder(view: View): BaseViewHolder<BannerModel> {
        return BannerViewHolder2(
            view,
            bannerClick = bannerClick
        )
    }
}
