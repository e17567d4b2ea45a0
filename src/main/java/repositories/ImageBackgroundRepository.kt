package repositories

import entities.BackgroundFileInfo
import java.io.File

/** Downloads a background picture (a preview or a thumb). */
interface ImageBackgroundRepository {
    /** What is left to load of the picture at [previewUrl] when [loadedSize] bytes of it are in the file already. */
    suspend fun getPreviewInfo(previewUrl: String, loadedSize: Long): BackgroundFileInfo

    /** Loads the rest that [previewInfo] names into [previewFile]. */
    suspend fun savePreview(previewFile: File, previewInfo: BackgroundFileInfo)
}
