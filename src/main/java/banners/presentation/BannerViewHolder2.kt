/*
 * Fills one banner row from a model: it picks an image address, loads it cropped with rounded
 * corners behind a placeholder, and sets the title and description. A throttled click hands the
 * bound model to the callback given at construction.
 */
package banners.presentation

import clicks.throttleClick
import adapters.BaseViewHolder
import images.ImageTransformation
import databinding.BannerItemBinding
import android.view.View
import org.melvorix.uikit.utils.debounce.Interval
import org.galtalin.banners.api.domain.models.BannerModel
import catalog.CatalogIcons
import uikit.DimenRes
import imageloader.BannerImageLoader

class BannerViewHolder2(
    itemView: View,
    private val bannerClick: (BannerModel) -> Unit,
) : BaseViewHolder<BannerModel>(itemView) {
    private val binding: BannerItemBinding = BannerItemBinding.bind(itemView)

    override fun bind(item: BannerModel) {
        // An empty preview falls back to the full url, so a banner without a preview still gets an
        // image.
        val imageUrl = if (item.previewUrl.isNotEmpty()) item.previewUrl else item.url

        val cornerRadius = binding.root.resources.getDimensionPixelSize(DimenRes.corner_radius_16)
        BannerImageLoader.load(
            image = binding.bannerImage,
            imageUrl = imageUrl,
            placeholderRes = CatalogIcons.ic_news_sand_clock,
            imageTransformation = arrayOf(ImageTransformation.Crop, ImageTransformation.Rounded(cornerRadius))
        )

        // Set on every bind so that a tap reports the item this holder shows now.
        itemView.throttleClick(Interval.INTERVAL_1000) {
            bannerClick.invoke(item)
        }

        binding.title.text = item.title
        binding.description.text = item.description
    }
}
