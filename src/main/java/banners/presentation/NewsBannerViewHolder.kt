/*
 * Shows one category of banners as a horizontal list inside a news catalog row. Each bind builds a
 * fresh BannerAdapter whose clicks carry the category type derived from the item's category id. It
 * attaches that adapter with a horizontal layout manager, then submits the category's banners.
 */
package banners.presentation

import adapters.BaseViewHolder
import databinding.BannerCatalogBinding
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.melvorix.promotions.news.impl.presentation.news_catalog.adapter.NewsAdapterItem
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.galtalin.banners.api.domain.models.BannerModel

class NewsBannerViewHolder(
    itemView: View,
    private val bannerClick: (BannerCategoryType, BannerModel) -> Unit,
) : BaseViewHolder<NewsAdapterItem>(itemView) {

    private val binding: BannerCatalogBinding = BannerCatalogBinding.bind(itemView)

    override fun bind(item: NewsAdapterItem) {
        val adapter = createBannerAdapter(item)

        val banner = item.bannerCategory

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }

        adapter.submitList(banner.banners)
    }

    /**
     * The category type is resolved once per adapter, so every click from this row reports that
     * same type together with the tapped banner.
     */
    fun createBannerAdapter(item: NewsAdapterItem): BannerAdapter {
        val bannerCategoryType = BannerCategoryType.fromCategoryId(item.bannerCategory.category.id)
        return BannerAdapter(binding.recyclerView) { model -> bannerClick(bannerCategoryType, model) }
    }
}
