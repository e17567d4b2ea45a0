/*
 * Binds a BannerModel to the catalog header layout and sizes each card against the enclosing list.
 * bind sets title, description and the click handler at once. It posts the sizing step to the
 * RecyclerView, so that step runs later rather than inside bind, and the posted step also starts
 * the image load from item.url with the plug_news placeholder. Clicks pass through the companion's
 * onBannerClick to the holder's bannerClick.
 */
package banners.presentation

import adapters.BaseViewHolder
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCatalogHeaderBinding
import imageloader.BannerImageLoader
import kotlin.math.min
import org.galtalin.banners.api.domain.models.BannerModel
import images.ImageTransformation
import catalog.CatalogIcons

class BannerViewHolder(
    itemView: View,
    private val recyclerView: RecyclerView,
    private val bannerClick: (BannerModel) -> Unit
) : BaseViewHolder<BannerModel>(itemView) {

    private val binding: ItemCatalogHeaderBinding = ItemCatalogHeaderBinding.bind(itemView)

    override fun bind(item: BannerModel) {
        with(binding) {
            // The posted block captures this bind's item. If the holder is rebound before the
            // block runs, both blocks run in posting order, and the later one sets the final width
            // and image.
            recyclerView.post {
                adjustBannerSize(itemView, recyclerView, ivShowcaseBanner, item)
            }
            itemView.setOnClickListener {
                onBannerClick(this@BannerViewHolder, item, it)
            }
            tvTitle.text = item.title
            tvDescription.text = item.description
        }
    }

    companion object {

        // Width follows the image height ratio, capped at 88% of the list width.
        private fun adjustBannerSize(container: View?, recyclerView: RecyclerView?, iconImageView: ImageView?, item: BannerModel) {
            // If any view is null, both the resize and the image load are skipped, so the image
            // keeps whatever it showed before.
            if (container == null || recyclerView == null || iconImageView == null) {
                return
            }
            // The width is 2.58 times the image's layout height, so an image 100 px tall gives 258
            // px.
            val itemWidthByHeight = 2.58f * iconImageView.layoutParams.height

            val desiredWidth = (container.paddingStart + container.paddingEnd + itemWidthByHeight)

            val maxWidth = (recyclerView.width * .88f)

            // With 16 px padding on each side and a 100 px image, the desired width is 290 px; a
            // 300 px list caps it at 264 px, so the card gets 264 px.
            val newWidth = min(maxWidth, desiredWidth)

            container.layoutParams.width = newWidth.toInt()

            with(BannerImageLoader) {
                iconImageView.loadImage(
                    url = item.url,
                    placeholder = CatalogIcons.plug_news,
                    transformations = arrayOf(ImageTransformation.Rounded(16)),
                )
            }
        }

        private fun onBannerClick(itemHolder: BannerViewHolder, item: BannerModel, view: View) {

            itemHolder.bannerClick.invoke(item)
        }

    }

}
