/*
 * Binds one news category row: a title, a view-all control and a horizontal two-row grid of
 * banners. Each holder creates one GridLayoutManager and one RecycledViewPool for its inner
 * RecyclerView in init. bind builds a new BannerListAdapter for each item, tagged with the
 * BannerCategoryType derived from the category id, and submits that category's banners to it.
 * Banner clicks reach bannerClick together with the type, and view-all clicks reach allViewClick
 * with the category model.
 */
package banners.presentation

import adapters.BaseViewHolder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemNewsCategoryBinding
import bannermodels.BannerUi as NewsAdapterItemModel
import org.melvorix.promotions.news.impl.presentation.news_catalog.adapter.NewsAdapterItem
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.galtalin.banners.api.domain.models.BannerModel

class NewsBannerAdapter(
    itemView: View,
    private val bannerClick: (BannerCategoryType, BannerModel) -> Unit,
    private val allViewClick: (NewsAdapterItemModel) -> Unit,
) : BaseViewHolder<NewsAdapterItem>(itemView) {

    private val layoutManager = GridLayoutManager(itemView.context, SPAN_COUNT, RecyclerView.HORIZONTAL, false)
    private val binding = ItemNewsCategoryBinding.bind(itemView)
    /**
     * The pool belongs to this holder, so inner lists in different rows do not share recycled
     * views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        binding.rvBanners.layoutManager = layoutManager
        binding.rvBanners.setRecycledViewPool(recycledViewPool)
    }

    override fun bind(item: NewsAdapterItem) {
        // Because a new adapter is created on every bind, the inner list starts empty and is
        // filled from the new category instead of being diffed against the previously bound one.
        val adapter = createAdapter(item)
        binding.rvBanners.adapter = adapter

        val adapterItemModel = item.bannerCategory

        binding.tvTitle.text = adapterItemModel.category.title

        // Two banners hide the control; three or more show it.
        binding.allView.isVisible = adapterItemModel.banners.size >= 3

        binding.allView.setOnClickListener { onViewAllClick(this, adapterItemModel, it) }

        // The lookup holds the bound model, so it is replaced on every bind to match the new
        // banner count.
        layoutManager.setSpanSizeLookup(GridSpanSizeLookup(adapterItemModel))

        adapter.submitList(adapterItemModel.banners)
    }

    private fun createAdapter(item: NewsAdapterItem): BannerListAdapter {
        // The type is resolved once per bind, so every banner click from this row reports the same
        // category type.
        val value = BannerCategoryType.fromCategoryId(item.bannerCategory.category.id)

        return BannerListAdapter { onBannerClick(this@NewsBannerAdapter, value, it) }
    }

    // A single banner takes both rows of the grid.
    private class GridSpanSizeLookup(private val model: NewsAdapterItemModel) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // With SPAN_COUNT 2, only a list of exactly one banner gets span 2. Any other count
            // gives each banner span 1, and the horizontal grid fills column by column, so three
            // banners take both rows of the first column and the top row of the second.
            return if (model.banners.size == SPAN_COUNT - 1) {
                SPAN_COUNT
            } else {
                1
            }
        }
    }

    companion object {
        private const val SPAN_COUNT = 2

        private fun onViewAllClick(itemHolder: NewsBannerAdapter, item: NewsAdapterItemModel, view: View) {
            itemHolder.allViewClick.invoke(item)
        }

        private fun onBannerClick(itemHolder: NewsBannerAdapter, type: BannerCategoryType, item: BannerModel) {
            itemHolder.bannerClick.invoke(type, item)
        }
    }
}
