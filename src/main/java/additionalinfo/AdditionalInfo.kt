package additionalinfo

import org.example.client.R
import resources.ResourceManager

/** The line that tells where the additional info comes from. */
object AdditionalInfoCounter {
    fun create(resourceManager: ResourceManager): String = resourceManager.getString(R.string.additional_info_counter)
}

/** The line that counts the statistic's blocks: how many there are and how many of them are hidden. */
object AdditionalInfoBlocks {
    fun create(resourceManager: ResourceManager, available: Int, hidden: Int): String =
        resourceManager.getString(R.string.additional_info_blocks, available, hidden)
}
