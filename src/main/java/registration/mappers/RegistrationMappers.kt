package registration.mappers

import org.melvorix.registration.impl.presentation.registration.state.models.fields.CitizenshipStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CityStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CountryStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CurrencyStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.DocumentStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.RegionStateModel
import registration.models.PromoCodeInfo

/** A chosen citizenship as the form keeps it; [needDoc] locks it (a document must then match it). */
object CitizenshipMapper {
    fun map(citizenshipInfo: PromoCodeInfo.Citizenship, needDoc: Boolean) =
        CitizenshipStateModel(citizenshipInfo.id, citizenshipInfo.name, needDoc)
}

/** A chosen city as the form keeps it. */
object CityMapper {
    fun map(city: PromoCodeInfo.City) = CityStateModel(city.id, city.name)
}

/** A chosen country (from the country list or the phone field's codes) as the form keeps it. */
object CountryMapper {
    fun mapCountry(country: PromoCodeInfo.Country) = CountryStateModel(country.id, country.name)

    fun map(phone: PromoCodeInfo.Phone) = CountryStateModel(phone.id, phone.name)
}

/** A chosen currency as the form keeps it, its code as the symbol. */
object CurrencyMapper {
    fun map(currency: PromoCodeInfo.Currency) = CurrencyStateModel(currency.id, currency.name, currency.code)
}

/** A chosen document type as the form keeps it. */
object DocumentMapper {
    fun map(document: PromoCodeInfo.DocumentType) = DocumentStateModel(document.id, document.title)
}

/** A chosen region as the form keeps it. */
object RegionMapper {
    fun map(region: PromoCodeInfo.Region) = RegionStateModel(region.id, region.name)
}
