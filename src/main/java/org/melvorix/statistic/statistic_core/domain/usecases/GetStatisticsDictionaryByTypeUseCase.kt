/*
 * Returns a statistic dictionary's entries by passing its type to the short game repository.
 */
package org.melvorix.statistic.statistic_core.domain.usecases

import org.melvorix.statistic.statistic_core.data.ShortGameRepository
import org.melvorix.statistic.statistic_core.domain.models.StatisticDictionariesTypeModel
import org.melvorix.statistic.statistic_core.domain.models.StatisticDictionaryItem

/** A statistic dictionary's entries by its type. */
class GetStatisticsDictionaryByTypeUseCase(private val repository: ShortGameRepository) {
    /**
     * After the first load of a type, the repository returns the kept list without a new request.
     */
    suspend operator fun invoke(type: StatisticDictionariesTypeModel): List<StatisticDictionaryItem> = repository.dictionary(type)
}
