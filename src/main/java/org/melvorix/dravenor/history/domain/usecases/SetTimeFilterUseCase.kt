/*
 * Stores a time filter range, from and to, in the given time unit through the time filter
 * repository.
 */
package org.melvorix.dravenor.history.domain.usecases

import historyfilter.TimeFilterRepository
import java.util.concurrent.TimeUnit

class SetTimeFilterUseCase(private val timeFilterRepository: TimeFilterRepository) {

    operator fun invoke(from: Long, to: Long, timeUnit: TimeUnit) {
        timeFilterRepository.setTimeFilter(from, to, timeUnit)
    }
}
