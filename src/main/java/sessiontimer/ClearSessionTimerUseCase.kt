package sessiontimer

/** Forgets when the user's session started. */
class ClearSessionTimerUseCase(private val repository: SessionTimerRepository) {
    fun clear() = repository.clear()
}
