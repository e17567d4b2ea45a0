package taskusecases

import datasource.DailyTasksLocalDataSource
import kotlinx.coroutines.flow.Flow
import models.AvailableTaskModel

/** The daily tasks the user may take, as last loaded and after each change; null before any load. */
class GetAvailableTasksStreamUseCase(private val localDataSource: DailyTasksLocalDataSource) {
    fun availableTasksStream(): Flow<List<AvailableTaskModel>?> = localDataSource.getAvailableTasks()
}
