package geo

import locations.LocationChoiceInteractor.GeoDictionaryApi
import locations.Location
import network.ServiceGenerator
import requestparams.RequestParamsDataSource

/** The countries of the back end's geo dictionary, named in the app's language. */
class GetCountriesUseCase(private val serviceGenerator: ServiceGenerator, private val requestParams: RequestParamsDataSource) {
    suspend operator fun invoke(): List<Location> =
        serviceGenerator.getService(GeoDictionaryApi::class).getLocations("country", 0, "", requestParams.getLanguage())
            .value.orEmpty().map { Location(it.id, it.title) }
}

/** The cities of a country (of all its regions) in the back end's geo dictionary. */
class GetCitiesUseCase(private val serviceGenerator: ServiceGenerator, private val requestParams: RequestParamsDataSource) {
    suspend operator fun invoke(countryId: Int): List<Location> =
        serviceGenerator.getService(GeoDictionaryApi::class).getLocations("countryCity", countryId, "", requestParams.getLanguage())
            .value.orEmpty().map { Location(it.id, it.title) }
}
