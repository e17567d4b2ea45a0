/*
 * Binds one BannerModel to the catalog banner layout. When previewUrl is set, the image loads from
 * it, cropped and rounded with the corner_radius_16 dimension, and shows the sand-clock icon as
 * its placeholder; otherwise the image shows that icon directly. Title and description are then
 * filled in, and the item view's click sends the bound item to bannerClick.
 */
package banners.presentation

import adapters.BaseViewHolder
import android.view.View
import databinding.ItemCatalogBannerBinding
import imageloader.BannerImageLoader
import org.galtalin.banners.api.domain.models.BannerModel
import images.ImageTransformation
import catalog.CatalogIcons
import uikit.DimenRes

class BannerSimpleViewHolder(
    itemView: View,
    private val bannerClick: (BannerModel) -> Unit
) : BaseViewHolder<BannerModel>(itemView) {

    private val binding = ItemCatalogBannerBinding.bind(itemView)

    override fun bind(item: BannerModel) {
        with(binding) {
            // The else branch resets the image, so a recycled holder bound to a banner with no
            // preview does not keep the previous banner's picture.
            if (item.previewUrl.isNotEmpty()) {
                // getDimensionPixelSize converts the dimension to whole pixels for the current
                // screen density.
                val cornerRadius = root.resources.getDimensionPixelSize(DimenRes.corner_radius_16)
                with(BannerImageLoader) {
                    bannerImage.loadImage(
                        url = item.previewUrl,
                        placeholder = CatalogIcons.ic_news_sand_clock,
                        transformations = arrayOf(
                            ImageTransformation.Crop,
                            ImageTransformation.Rounded(cornerRadius)
                        ),
                    )
                }
            } else {
                bannerImage.setImageResource(CatalogIcons.ic_news_sand_clock)
            }

            // The listener is replaced on every bind so that it captures the current item; a
            // recycled holder therefore never reports an earlier banner.
            itemView.setOnClickListener {
                onBannerClick(this@BannerSimpleViewHolder, item, it)
            }

            tvTitle.text = item.title
            tvDescription.text = item.description
        }
    }

    private fun onBannerClick(itemHolder: BannerSimpleViewHolder, item: BannerModel, view: View) {

        itemHolder.bannerClick.invoke(item)
    }

}
