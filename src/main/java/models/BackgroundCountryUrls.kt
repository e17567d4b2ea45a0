package models

/** The urns of a country's background files as the remote config gives them; empty when it names none. */
data class BackgroundCountryUrls(
    val previewUrl: String = "",
    val previewAltUrl: String = "",
    val videoUrl: String = "",
    val videoAltUrl: String = "",
    val thumbUrl: String = "",
    val thumbAltUrl: String = "",
)
