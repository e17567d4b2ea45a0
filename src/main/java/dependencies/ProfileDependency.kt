/*
 * Lists what the application graph supplies to features needing profile data: the user session,
 * the profile use case, and use cases for the current country, its code and a country's currency.
 */
package dependencies

import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import geo.GetCurrentCountryIdUseCase
import usecases.GetCurrencyIdByCountryIdUseCase
import usecases.GetCurrentCountryCodeUseCase

/**
 * What the application graph gives the features that ask for a ProfileDependency.
 */
interface ProfileDependency {
    fun userSessionDataSource(): UserSessionDataSource

    fun getProfileUseCase(): GetProfileUseCase

    fun getCurrentCountryIdUseCase(): GetCurrentCountryIdUseCase

    fun getCurrentCountryCodeUseCase(): GetCurrentCountryCodeUseCase

    fun getCurrencyIdByCountryIdUseCase(): GetCurrencyIdByCountryIdUseCase
}
