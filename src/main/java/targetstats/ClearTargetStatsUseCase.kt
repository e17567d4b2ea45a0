package targetstats

/** Removes the user's target statistics. */
class ClearTargetStatsUseCase(private val repository: TargetStatsRepository) {
    fun clear() = repository.clear()
}
