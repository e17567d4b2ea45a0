/*
 * Sends a user's personal profile to the cup service. The repository turns the separate fields
 * into one request through ProfileRequestMapper and posts it through the remote data source inside
 * a token-refresher call.
 */
package org.melvorix.personal.impl.data.repositories

import com.melvorix.onexuser.domain.managers.TokenRefresher
import personaldatasources.CupServiceProfileRemoteDataSource
import personalmappers.ProfileRequestMapper
import personalrepositories.CupServiceProfileRepository

class CupServiceProfileRepositoryImpl(
    cupServiceProfileRemoteDataSource: CupServiceProfileRemoteDataSource,
    val tokenRefresher: TokenRefresher
) : CupServiceProfileRepository {

    val remoteDataSource: CupServiceProfileRemoteDataSource = cupServiceProfileRemoteDataSource

    /**
     * Parameter names change on the way into the mapper: idCity becomes cityId, idCountry becomes
     * countryId, birthday becomes birthDate, documentNumber becomes passportNumber and isResident
     * becomes resident. The result is the token field of the unwrapped response, or an empty
     * string when that field is null.
     */
    override suspend fun sendProfileToCupService(
        name: String,
        surname: String,
        middleName: String,
        idCity: Int,
        idCountry: Int,
        birthday: String,
        documentNumber: String,
        sex: String,
        address: String,
        inn: String,
        isResident: Int
    ): String {
        // The request is executed with the user's current auth token
        return tokenRefresher.runWithToken { token ->
            remoteDataSource.sendProfile(
                token = token,
                profile = ProfileRequestMapper.map(
                            name = name,
                            surname = surname,
                            middleName = middleName,
                            cityId = idCity,
                            countryId = idCountry,
                            birthDate = birthday,
                            passportNumber = documentNumber,
                            sex = sex,
                            address = address,
                            inn = inn,
                            resident = isResident
                        )
            ).unwrap().token ?: ""
        }
    }
}
