package resourceprovider

import org.example.client.R
import resources.ResourceManager

/** Gives the line-up screens the names of the players' positions, from the app's texts. */
class ResourceProvider(private val resourceManager: ResourceManager) {

    /** The name of the back end's position [code]; an unknown code is shown as it is. */
    fun positionName(code: String): String = when (code.uppercase()) {
        "GK" -> resourceManager.getString(R.string.line_up_goalkeeper)
        "DF" -> resourceManager.getString(R.string.line_up_defender)
        "MF" -> resourceManager.getString(R.string.line_up_midfielder)
        "FW" -> resourceManager.getString(R.string.line_up_forward)
        else -> code
    }
}
