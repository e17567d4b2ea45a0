package bannermodels

/** The cyber section's banner lists with the banner type each is listed under on the back end. */
enum class CyberGameBannerDefaults(private val bannerType: Int) {
    Partners(300);

    fun getDefaultBannerType(): Int = bannerType
}
