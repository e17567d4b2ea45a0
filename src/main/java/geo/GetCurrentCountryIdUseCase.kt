package geo

/**
 * The id of the country that the app works for now: the signed-in user's country, or the one that
 * the geo lookup found for a guest.
 */
interface GetCurrentCountryIdUseCase {
    suspend operator fun invoke(): Int

    suspend fun getCountryId(): Int = invoke()
}
