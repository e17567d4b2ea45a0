/*
 * Fetches the account's active tasks through getActiveTasks and wraps the outcome in a Result,
 * retrying failures that look transient. The first call runs before the loop. Each failure then
 * goes through the loop's checks, which either rethrow it, stop with it as the failure, or wait
 * and call again.
 */
package org.galtalin.aggregator.daily_tasks.impl.data.repository

import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexcore.utils.ext.isRetryable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import models.AvailableTaskModel as TaskItem

internal suspend fun DailyTasksRepositoryImpl.activeTasksDeferred(authToken: String, accId: Long): Result<List<TaskItem>> {
    var error: Throwable
    var retryCount = 0
    val rethrowClientErrors = false

    try {
        return Result.success(getActiveTasks(authToken, accId))
    } catch (e: Throwable) {
        error = e
    }

    while (true) {
        // исключения, которые не задерживаем
        when (error) {
            is CancellationException -> {
                throw error
            }
            else -> {}
        }
        if (rethrowClientErrors && error is ServerException && error.clientError) {
            throw error
        }

        if (error is ServerException) {
            if (error.isRedirectCode() || error.clientError) {
                break
            }
        } else if (!error.isRetryable()) {
            break
        }

        // отлавливаем первые 4 ошибки
        if (++retryCount > 3) {
            break
        } else {
            println("error ($retryCount): $error")
            delay(3 * 1000)
        }

        try {
            return Result.success(getActiveTasks(authToken, accId))
        } catch (e: Throwable) {
            error = e
        }
    }

    return Result.failure(error)
}
