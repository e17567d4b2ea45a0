package usecases

/** The ISO code of the country the app works for now. */
interface GetCurrentCountryCodeUseCase {
    suspend operator fun invoke(): String
}
