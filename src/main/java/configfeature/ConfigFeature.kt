package configfeature

import resourceprovider.ResourceProvider

/** The config feature as the main statistic graph takes it: its facade is the resource provider the line-up and statistic screens name positions with. */
class ConfigFeature(private val configFacade: ResourceProvider) {
    fun getConfigFacade(): ResourceProvider = configFacade
}
