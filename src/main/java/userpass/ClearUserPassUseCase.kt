package userpass

/** Removes the saved login and password. */
class ClearUserPassUseCase(private val repository: UserPassRepository) {
    fun clear() = repository.clear()
}
