package org.melvorix.promotions.news.impl.presentation.news_catalog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.BaseViewHolder
import bannermodels.BannerUi
import banners.presentation.NewsBannerAdapter
import banners.presentation.NewsBannerViewHolder
import layouts.CatalogItemTypes
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.galtalin.banners.api.domain.models.BannerModel
import androidx.recyclerview.widget.RecyclerView

/**
 * The news catalogue's rows: the [NewsAdapterItem.Type.TOP] row as a horizontal banner list, the
 * others as category rows with a "view all" link. [bannerClick] gets a tapped banner with its
 * row's category, [allViewClick] the row whose "view all" was tapped.
 */
class NewsCatalogAdapter(
    private val bannerClick: (BannerCategoryType, BannerModel) -> Unit,
    private val allViewClick: (BannerUi) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<NewsAdapterItem>>() {
    private val items = ArrayList<NewsAdapterItem>()

    /** Shows [list] in place of the rows shown before. */
    fun submitList(list: List<NewsAdapterItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NewsAdapterItem> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == NewsAdapterItem.Type.TOP.ordinal) {
            NewsBannerViewHolder(inflater.inflate(CatalogItemTypes.banner_catalog, parent, false), bannerClick)
        } else {
            NewsBannerAdapter(inflater.inflate(CatalogItemTypes.item_news_category, parent, false), bannerClick, allViewClick)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<NewsAdapterItem>, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
