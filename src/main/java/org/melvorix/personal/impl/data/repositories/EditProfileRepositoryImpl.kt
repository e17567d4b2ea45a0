/*
 * Sends profile and account-setting changes for the current user to a remote data source. Each
 * method runs its request inside tokenRefresher.withToken and builds it with the token that block
 * receives. Settings changes (cashback, notifications, email-auth lock) go as a
 * ChangeSettingRequest through changeSetting, and their responses are dropped. Profile fields and
 * login go as an EditProfileRequest through updateProfile, and the response data is mapped to a
 * result. The class keeps no mutable state, so its methods can be called in any order.
 */
package org.melvorix.personal.impl.data.repositories

import models.ChangeSettingRequest
import models.EditProfileData
import models.EditProfileRequest
import models.SettingChange
import com.melvorix.onexuser.domain.managers.TokenRefresher
import pow.PowWrapper
import results.LoginResult
import results.ProfileEditResult
import requestparams.RequestParamsDataSource
import repositories.EditProfileRepository
import datasources.EditProfileRemoteDataSource
import mappers.LoginResultMapper
import mappers.ProfileEditResultMapper

/**
 * Reads sessionToken and the other request parameters from requestParamsDataSource on every call
 * rather than caching them, so each request uses whatever values that source holds at that moment.
 */
class EditProfileRepositoryImpl(
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val editProfileRemoteDataSource: EditProfileRemoteDataSource,
) : EditProfileRepository {

    /**
     * Returns Unit, so a caller learns of success only by the call finishing; any exception from
     * withToken or changeSetting is passed on unchanged.
     */
    override suspend fun changeWichCashback(
        wichCashback: Int,
        powWrapper: PowWrapper,
    ) {
        // The block's value, the changeSetting response, is discarded here.
        tokenRefresher.withToken { token ->
            editProfileRemoteDataSource.changeSetting(
                token = token,
                sessionToken = requestParamsDataSource.sessionToken,
                request = ChangeSettingRequest(
                    changeData = SettingChange.ChangeWichCashbackData(
                        whichCashback = wichCashback
                    ),
                    powToken = powWrapper.powToken,
                    powAnswer = powWrapper.powAnswer
                )
            )
        }
    }

    /**
     * Passes every argument through unchanged with no checks, so empty strings or zero ids reach
     * the request exactly as given.
     */
    override suspend fun editProfile(
        name: String,
        surname: String,
        middleName: String,
        birthday: String,
        birthPlace: String,
        regionId: Int,
        countryId: Int,
        cityId: Int,
        vidDoc: Int,
        passportSeries: String,
        passportNumber: String,
        passportDt: String,
        passportWho: String,
        passportSubCode: String,
        address: String,
        inn: String,
        snils: String,
        bankAccountNumber: String,
        sendToVerification: Boolean,
        email: String,
        nationality: Int,
        sex: Int,
        powWrapper: PowWrapper
    ): ProfileEditResult {
        // The mapped ProfileEditResult is the block's last expression, so withToken's return value
        // becomes this method's result.
        return tokenRefresher.withToken { token ->
            val response = editProfileRemoteDataSource.updateProfile(
                token = token,
                sessionToken = requestParamsDataSource.sessionToken,
                request = EditProfileRequest(
                    editProfileData = EditProfileData.EditProfileFields(
                        name = name,
                        surname = surname,
                        middleName = middleName,
                        birthday = birthday,
                        birthPlace = birthPlace,
                        regionId = regionId,
                        countryId = countryId,
                        cityId = cityId,
                        vidDoc = vidDoc,
                        passportSeries = passportSeries,
                        passportNumber = passportNumber,
                        passportDt = passportDt,
                        passportWho = passportWho,
                        passportSubCode = passportSubCode,
                        address = address,
                        inn = inn,
                        snils = snils,
                        bankAccountNumber = bankAccountNumber,
                        sendToVerification = sendToVerification,
                        email = email,
                        nationality = nationality,
                        sex = sex
                    ),
                    powToken = powWrapper.powToken,
                    powAnswer = powWrapper.powAnswer,
                    appId = requestParamsDataSource.appId,
                    lang = requestParamsDataSource.lang,
                    groupId = requestParamsDataSource.groupId,
                    clientId = requestParamsDataSource.clientId
                )
            )
            // Only response.data reaches the mapper; any other part of the response is not used
            // here.
            ProfileEditResultMapper.map(response.data)
        }
    }

    /**
     * The five notification values are passed on as Ints with no range check, and the server
     * receives them exactly as given.
     */
    override suspend fun changeNotifications(
        powWrapper: PowWrapper,
        notifyNewsEmail: Int,
        notifyBetEmail: Int,
        notifyAdsSMS: Int,
        notifyDep: Int,
        notifyNewsCall: Int
    ) {
        // Built the same way as in changeWichCashback, with a notifications payload, and the
        // response is dropped in the same way.
        tokenRefresher.withToken { token ->
            editProfileRemoteDataSource.changeSetting(
                token = token,
                sessionToken = requestParamsDataSource.sessionToken,
                request = ChangeSettingRequest(
                    changeData = SettingChange.ChangeNotificationsData(
                        notifyNewsEmail = notifyNewsEmail,
                        notifyBetEmail = notifyBetEmail,
                        notifyAdsSMS = notifyAdsSMS,
                        notifyDep = notifyDep,
                        notifyNewsCall = notifyNewsCall
                    ),
                    powToken = powWrapper.powToken,
                    powAnswer = powWrapper.powAnswer
                )
            )
        }
    }

    /**
     * Shares updateProfile and the EditProfileRequest envelope with editProfile but sends only
     * ChangeLoginData, so the same endpoint serves both kinds of change.
     */
    override suspend fun changeLogin(login: String, powWrapper: PowWrapper): LoginResult {
        return tokenRefresher.withToken { token ->
            val response = editProfileRemoteDataSource.updateProfile(
                token = token,
                sessionToken = requestParamsDataSource.sessionToken,
                request = EditProfileRequest(
                    editProfileData = EditProfileData.ChangeLoginData(
                        login = login
                    ),
                    powToken = powWrapper.powToken,
                    powAnswer = powWrapper.powAnswer,
                    appId = requestParamsDataSource.appId,
                    lang = requestParamsDataSource.lang,
                    groupId = requestParamsDataSource.groupId,
                    clientId = requestParamsDataSource.clientId
                )
            )
            // LoginResultMapper is used here instead of ProfileEditResultMapper, so this call
            // returns a LoginResult rather than a ProfileEditResult.
            LoginResultMapper.map(response.data)
        }
    }

    /**
     * Uses the same changeSetting path and discarded response as the other setting changes,
     * sending only the lockEmailAuth value.
     */
    override suspend fun changeLockEmailAuth(powWrapper: PowWrapper, lockEmailAuth: Int) {
        tokenRefresher.withToken { token ->
            editProfileRemoteDataSource.changeSetting(
                token = token,
                sessionToken = requestParamsDataSource.sessionToken,
                request = ChangeSettingRequest(
                    changeData = SettingChange.ChangeLockEmailAuthData(
                        lockEmailAuth = lockEmailAuth
                    ),
                    powToken = powWrapper.powToken,
                    powAnswer = powWrapper.powAnswer
                )
            )
        }
    }

}
