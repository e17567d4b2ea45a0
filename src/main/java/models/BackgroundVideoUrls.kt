package models

/**
 * The background video's urls, each null when none is kept. First to sixth are where the background
 * is shown from (video, alt video, alt video's preview, preview, alt preview, alt preview's preview);
 * seventh to twelfth are the urns last downloaded (preview, alt preview, video, alt video, thumb, alt
 * thumb).
 */
data class BackgroundVideoUrls(
    val firstUrl: String? = null,
    val secondUrl: String? = null,
    val thirdUrl: String? = null,
    val fourthUrl: String? = null,
    val fifthUrl: String? = null,
    val sixthUrl: String? = null,
    val seventhUrl: String? = null,
    val eighthUrl: String? = null,
    val ninthUrl: String? = null,
    val tenthUrl: String? = null,
    val eleventhUrl: String? = null,
    val twelfthUrl: String? = null,
)
