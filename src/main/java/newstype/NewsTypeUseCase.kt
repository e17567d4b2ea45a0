package newstype

import org.galtalin.banners.api.domain.models.BannerCategoryType

/** Tells which catalogue category a banner category id is, and the title a screen shows for it. */
class NewsTypeUseCase {
    /** The catalogue category of [categoryId]; [BannerCategoryType.UNKNOWN] for a type the catalogue doesn't list. */
    operator fun invoke(categoryId: Int): BannerCategoryType = BannerCategoryType.fromCategoryId(categoryId)

    /** [title] when given, else the category's own name (a screen opened by a link knows only the id). */
    fun title(categoryId: Int, title: String): String =
        title.ifEmpty { invoke(categoryId).takeIf { it != BannerCategoryType.UNKNOWN }?.name?.lowercase()?.replaceFirstChar { it.uppercase() }.orEmpty() }
}
