package statisticfeature

import config.ConfigRepository
import statisticcoredata.StatisticCoreRepository

/** What the statistic screens may offer, from the remote config: betting on the game unless the config turns it off. */
class StatisticFeatureUseCase(private val repository: StatisticCoreRepository, private val configRepository: ConfigRepository) {
    fun isBettingDisabled(): Boolean = configRepository.getConfig().isBettingDisabled
}
