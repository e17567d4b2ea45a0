package photo

import android.content.Context
import android.os.Environment
import java.io.File

/** Makes an empty picture file for the camera to write a new photo into; its path. */
class CreatePhotoFileUseCase(private val context: Context) {
    operator fun invoke(): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File.createTempFile("photo_${System.currentTimeMillis()}_", ".jpg", dir).absolutePath
    }
}
