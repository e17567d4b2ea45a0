package userpass

/** Whether the user registered through a social network. */
class GetRegisterBySocialUseCase(private val repository: UserPassRepository) {
    fun isRegistered(): Boolean = repository.isRegisteredBySocial()
}
