package registration.data

import com.google.gson.annotations.SerializedName
import currency.CurrencyRepository
import locations.LocationChoiceInteractor.GeoDictionaryApi
import network.ServiceGenerator
import personaldatasources.DocumentsRemoteDataSource.DocumentsApi
import registration.models.PromoCodeInfo
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

/** The lists the registration form's choices are made from, read from the back end in the user's language. */
class RegistrationChoicesRepository(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val currencyRepository: CurrencyRepository,
) {
    private val language get() = requestParams.getLanguage()

    /** The countries with their phone codes and masks. */
    suspend fun countries(): List<PromoCodeInfo.Country> =
        serviceGenerator.getService(RegistrationCountriesApi::class).getCountries(language).value.orEmpty()
            .map { PromoCodeInfo.Country(it.id, it.name, it.phoneCode, PromoCodeInfo.PhoneMask(it.mask)) }

    /** The regions of [countryId]. */
    suspend fun regions(countryId: Int): List<PromoCodeInfo.Region> =
        geo("region", countryId).map { PromoCodeInfo.Region(it.id, it.title) }

    /** The cities of [regionId]. */
    suspend fun cities(regionId: Int): List<PromoCodeInfo.City> =
        geo("city", regionId).map { PromoCodeInfo.City(it.id, it.title) }

    /** The currencies an account of [countryId] may be opened in, as the start kept them or loaded now. */
    suspend fun currencies(countryId: Int): List<PromoCodeInfo.Currency> =
        currencyRepository.currencies(countryId).map { PromoCodeInfo.Currency(it.id.toInt(), it.name, it.code) }

    /** The identity documents the users of [countryId] may give. */
    suspend fun documents(countryId: Int): List<PromoCodeInfo.DocumentType> =
        serviceGenerator.getService(DocumentsApi::class).getDocumentTypes(countryId, language, requestParams.getPartner())
            .value.orEmpty().mapNotNull { document -> document.id?.let { PromoCodeInfo.DocumentType(it, document.title.orEmpty()) } }

    private suspend fun geo(type: String, parentId: Int) =
        serviceGenerator.getService(GeoDictionaryApi::class).getLocations(type, parentId, "", language).extractValue()

    /** The back end's countries as the registration form offers them. */
    interface RegistrationCountriesApi {
        @GET("/Registration/v1/Countries")
        suspend fun getCountries(@Query("lng") language: String): CountriesResponse
    }

    data class CountriesResponse(@SerializedName("Value") val value: List<CountryResponse>?)

    data class CountryResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("phoneCode") val phoneCode: String,
        @SerializedName("mask") val mask: String,
    )
}
