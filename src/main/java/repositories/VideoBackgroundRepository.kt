package repositories

import entities.BackgroundFileInfo
import java.io.File

/** Downloads a background video. */
interface VideoBackgroundRepository {
    /** What is left to load of the video at [videoUrl] when [loadedSize] bytes of it are in the file already. */
    suspend fun getVideoInfo(videoUrl: String, loadedSize: Long): BackgroundFileInfo

    /** Loads the rest that [videoInfo] names into [videoFile]. */
    suspend fun saveVideo(videoFile: File, videoInfo: BackgroundFileInfo)
}
