/*
 * Holds a guid and token issued as a password-change outcome, serializable so it can be passed on
 * whole.
 */
package com.melvorix.onexuser.domain.models

import com.melvorix.onexcore.BadDataResponseException

import java.io.Serializable

import outcomes.PasswordChangeOutcome

import responses.TemporaryTokenData

data class TemporaryToken(val guid: String, val token: String, val authenticatorEnabled: Boolean = false) :
    PasswordChangeOutcome(), Serializable {
    companion object {
        fun empty() = TemporaryToken("", "", false)
    }

    /**
     * Throws BadDataResponseException when responseData, its guid or its token is null; the
     * authenticator flag comes from the caller, not the response.
     */
    constructor(
        responseData: TemporaryTokenData?,
        authenticatorEnabled: Boolean = false
    ) : this(
        guid = responseData?.guid ?: throw BadDataResponseException(),
        token = responseData?.token ?: throw BadDataResponseException(),
        authenticatorEnabled = authenticatorEnabled
    )
}
