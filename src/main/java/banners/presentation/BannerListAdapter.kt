/*
 * Shows BannerModel items through a ListAdapter whose BannerDiffCallback matches items by bannerId
 * and redraws an item when the models differ. onCreateViewHolder inflates the banner layout, sizes
 * it to 90% of the parent's measured width and wraps it in a BannerSimpleViewHolder.
 * onBindViewHolder sets a click handler on the item view and then lets the holder bind the data;
 * clicks reach bannerClick with the bound item.
 */
package banners.presentation

import adapters.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import clicks.onClick
import layouts.CatalogItemTypes
import org.galtalin.banners.api.domain.models.BannerModel

class BannerListAdapter(
    private val bannerClick: (BannerModel) -> Unit
) :
    ListAdapter<BannerModel, BaseViewHolder<BannerModel>>(BannerDiffCallback()) {
    override fun onBindViewHolder(holder: BaseViewHolder<BannerModel>, position: Int) {
        val item = getItem(position)

        holder.itemView.onClick { onItemClick(item, it) }

        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BannerModel> {

        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(CatalogItemTypes.item_catalog_banner, parent, false)

        // A parent measured at 1000 px gives items 900 px wide; toInt truncates any fraction, so
        // 1005 px gives 904 px.
        val itemWidth = (parent.measuredWidth * 0.9).toInt()

        view.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)

        return BannerSimpleViewHolder(view, bannerClick)
    }

    private fun onItemClick(item: BannerModel, view: View) {
        bannerClick.invoke(item)
    }

    class BannerDiffCallback : DiffUtil.ItemCallback<BannerModel>() {
        /**
         * The result depends on BannerModel's equals, so it only covers the fields that equals
         * compares.
         */
        override fun areContentsTheSame(oldItem: BannerModel, newItem: BannerModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is bannerId alone, so two models with the same id are treated as one item that
         * moved or changed.
         */
        override fun areItemsTheSame(oldItem: BannerModel, newItem: BannerModel): Boolean {
            return oldItem.bannerId == newItem.bannerId
        }

    }

}
