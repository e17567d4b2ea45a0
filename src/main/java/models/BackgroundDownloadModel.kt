package models

/** One background file to download, named by its urn ([url]) as the remote config gives it. */
sealed class BackgroundDownloadModel {
    abstract val url: String
}

data class PreviewDownloadModel(override val url: String) : BackgroundDownloadModel()

data class PreviewAltDownloadModel(override val url: String) : BackgroundDownloadModel()

data class VideoDownloadModel(override val url: String) : BackgroundDownloadModel()

data class VideoAltDownloadModel(override val url: String) : BackgroundDownloadModel()

data class ThumbDownloadModel(override val url: String) : BackgroundDownloadModel()

data class ThumbAltDownloadModel(override val url: String) : BackgroundDownloadModel()
