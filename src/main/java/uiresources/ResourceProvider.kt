package uiresources

import androidx.annotation.StringRes
import resources.ResourceManager

/** Gives a screen the app's texts through the [ResourceManager]. */
class ResourceProvider(private val resourceManager: ResourceManager) {
    fun getString(@StringRes id: Int): String = resourceManager.getString(id)
}
