package com.melvorix.security.impl.data.restore.repositories

import com.melvorix.onexuser.domain.models.TemporaryToken
import socket.AuthenticatorSocketCallback
import authenticator.AuthenticatorSocketDataSource

/**
 * @param authenticatorSocketDataSource [AuthenticatorSocketDataSource] instance
 */
class AuthenticatorSocketRepositoryImpl(
    private val authenticatorSocketDataSource: AuthenticatorSocketDataSource,
) : AuthenticatorSocketCallback {

    /**
     * Передает код страны и номер телефона в источник данных сокета.
     *
     * @param countryCode код страны
     * @param phoneNumber номер телефона
     */
    override fun sendPhoneCode(
        countryCode: String,
        phoneNumber: String,
    ) {
        // Passes the country code and number through unchanged and separately, with no joining or
        // validation here.
        authenticatorSocketDataSource.sendPhoneCode(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
        )
    }

    /**
     * Сохраняет временный токен.
     *
     * @param token временный токен
     */
    override fun saveTemporaryToken(token: TemporaryToken) {
        // Passes the token to the data source unchanged. No completeness check is made here,
        // unlike in changePassword.
        authenticatorSocketDataSource.saveTemporaryToken(temporaryToken = token)
    }
}
