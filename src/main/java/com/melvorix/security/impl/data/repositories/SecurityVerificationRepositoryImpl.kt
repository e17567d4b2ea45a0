/*
 * Implements the security verification repository on top of a SecurityApi client. Authenticated
 * calls get a secret through tokenRefresher.withToken, and unauthenticated calls pass a null or
 * empty secret instead. Every code check goes through verificationCodeCheck or
 * verificationCodeCheckForNotAuth, and a mapper then turns the response into a domain result.
 * Server errors become domain exceptions in only two places: validatePhoneNumber and
 * verificationCodeCheck.
 */
package com.melvorix.security.impl.data.repositories

import changephone.ChangePhoneRequest
import verificationrequest.CodeCheckRequest
import verificationrequest.FinalStepRequest
import bindemail.BindEmailRequest
import phonecheck.PhoneCheckResult
import securityapi.SecurityApi
import tokenbody.TemporaryTokenBody
import verificationresult.CodeCheckResult
import verificationresult.RestorePasswordResult
import pow.PowWrapper
import securityrepository.SecurityVerificationRepository
import network.ServiceGenerator
import securitymodel.ChangePhoneResult
import securitymodel.CodeSendResult
import outcomes.PasswordChangeOutcome
import securitymodel.TwoFactorCheckResult
import passwordresponse.ChangePasswordResponse
import passworderror.ChangePasswordError
import verificationmapper.RestorePasswordMapper
import verificationmapper.SmsCodeMapper
import verificationmapper.SmsOrEmailMapper
import verificationmapper.TwoFactorMapper
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.exceptions.CheckPhoneException
import com.melvorix.onexuser.domain.exceptions.TooManyRequestsException
import com.melvorix.onexuser.domain.exceptions.WrongPhoneNumberException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.models.SmsActivationType
import com.melvorix.onexuser.domain.models.TemporaryToken

class SecurityVerificationRepositoryImpl(
    serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
) : SecurityVerificationRepository {
    /**
     * This is a lambda, so each apiProvider() call invokes serviceGenerator.create again instead
     * of reusing one client.
     */
    private val apiProvider = { serviceGenerator.create(SecurityApi::class) }

    override suspend fun validatePhoneNumber(phone: String): PhoneCheckResult = try {
        // Every non-digit is stripped before the request, so a phone like "+1 (555) 010-99" is
        // sent as "155501099".
        val invalid = "[^0-9]".toRegex()
        val clearPhone = phone.replace(invalid, "")

        val data = apiProvider().validatePhone(countryNum = clearPhone).value

        when (data.country) {
            // Numbers the server resolves to the US are rejected
            "US" -> {
                // The check uses the raw phone, not clearPhone, so the "+1" prefix decides the
                // exception: with the prefix it is WrongPhoneNumberException, and any other
                // US-resolved number gets CheckPhoneException.
                if (phone.substring(0, 2) == "+1") {
                    throw WrongPhoneNumberException()
                } else {
                    throw CheckPhoneException()
                }
            }

            // A null country means the server could not resolve the number, and that is rejected
            // the same way as a failed check.
            null -> {
                throw CheckPhoneException()
            }

            else -> {
                PhoneCheckResult(data)
            }
        }
    } catch (e: Throwable) {
        // The catch also receives the exceptions thrown in the branches above. They are not
        // ServerException, so they are rethrown unchanged. Only an UnprocessableEntity server
        // error is turned into WrongPhoneNumberException.
        throw if (e is ServerException && e.errorCode == ErrorsCode.UnprocessableEntity) {
            WrongPhoneNumberException()
        } else {
            e
        }
    }

    /**
     * This passes an empty temporary token and needToken false, so verificationCodeCheck sends the
     * empty secret instead of asking tokenRefresher for one.
     */
    override suspend fun checkSmsCodeForNotToken(
        code: String
    ): PasswordChangeOutcome = verificationCodeCheck(
        code = code, token = TemporaryToken.empty(), needToken = false
    ).let(SmsCodeMapper::map)

    /**
     * This hits the same endpoint as sendOrResendCode but always passes a null secret, whatever
     * the caller's login state.
     */
    override suspend fun sendOrResendCodeWithoutAuth(
        temporaryToken: TemporaryToken,
        messageId: String,
    ): CodeSendResult = apiProvider().sendOrResendCode(
        secret = null,
        messageId = messageId,
        body = FinalStepRequest(TemporaryTokenBody(temporaryToken = temporaryToken))
    ).value.let(::CodeSendResult)

    override suspend fun checkTwoFactorAuthenticationCode(
        code: String,
        token: TemporaryToken,
    ): TwoFactorCheckResult {
        val response = verificationCodeCheck(
            code = code, token = token, needToken = true
        )
        return TwoFactorMapper.map(response)
    }

    /**
     * This builds the same request as voiceCallRequest and differs only in the activationParams
     * variant and the SmsActivationType key.
     */
    override suspend fun requestSMSViaTelegram(temporaryToken: TemporaryToken): CodeSendResult {
        val request =
            FinalStepRequest(
                body = TemporaryTokenBody(temporaryToken),
                activationParams = FinalStepRequest.ActivationParams.TelegramActivation(
                    typeId = SmsActivationType.TELEGRAM.key,
                ),
            )
        return apiProvider().sendActivationCode(body = request).value.let(::CodeSendResult)
    }

    override suspend fun checkRestorePasswordCode(
        code: String,
        token: TemporaryToken,
    ): RestorePasswordResult {
        val response = verificationCodeCheck(code = code, token = token, needToken = true)
        return RestorePasswordMapper.map(response)
    }

    override suspend fun changePhone(
        countryCode: String,
        phone: String,
        countryId: Int,
        powWrapper: PowWrapper,
    ): ChangePhoneResult {
        // The result is discarded, and the call is made only for its exceptions. An invalid or
        // US-resolved number stops the change before the request is built. The country code and
        // local number are joined, so "+1" and "5550100" are checked as "+15550100".
        validatePhoneNumber(countryCode + phone)

        val request = ChangePhoneRequest(phone, countryId, powWrapper.powToken, powWrapper.powAnswer)

        return tokenRefresher.withToken {
            val response = apiProvider().changePhone(it, request).value

            ChangePhoneResult(
                temporaryToken = TemporaryToken(response.token),
                smsAvailableTypes = response.activationTypes.orEmpty().mapNotNull {
                    SmsActivationType.fromKey(it)
                },
            )
        }
    }

    override suspend fun voiceCallRequest(temporaryToken: TemporaryToken): CodeSendResult {
        val request = FinalStepRequest(
            body = TemporaryTokenBody(temporaryToken),
            activationParams = FinalStepRequest.ActivationParams.VoiceActivation(
                typeId = SmsActivationType.VOICE_SMS.key,
            ),
        )
        return apiProvider().sendActivationCode(body = request).value.let(::CodeSendResult)
    }

    override suspend fun sendOrResendCode(
        token: TemporaryToken,
        needToken: Boolean,
        messageId: String,
    ): CodeSendResult {
        val request = FinalStepRequest(
            body = TemporaryTokenBody(temporaryToken = token)
        )
        // needToken picks the secret: from tokenRefresher when true, null otherwise. The request
        // body is the same in both branches.
        val response = if (needToken) {
            tokenRefresher.withToken {
                apiProvider().sendOrResendCode(secret = it, messageId = messageId, body = request)
            }
        } else {
            apiProvider().sendOrResendCode(secret = null, messageId = messageId, body = request)
        }

        return response.value.let(::CodeSendResult)
    }

    override suspend fun checkSmsCode(
        code: String,
        token: TemporaryToken,
    ): PasswordChangeOutcome = verificationCodeCheck(
        code = code, token = token, needToken = true
    ).let(SmsCodeMapper::map)

    override suspend fun checkRestorePasswordCodeForNotAuth(
        code: String,
        token: TemporaryToken,
    ): RestorePasswordResult = verificationCodeCheckForNotAuth(code, token).let(RestorePasswordMapper::map)

    override suspend fun startBindEmailAction(email: String, powWrapper: PowWrapper): TemporaryToken {
        val request = BindEmailRequest(
            powToken = powWrapper.powToken,
            powAnswer = powWrapper.powAnswer,
            email = email,
        )
        // Only the API call runs inside withToken, and .value is read from its result afterwards.
        val data = tokenRefresher.withToken {
            apiProvider().bindEmail(secret = it, request = request)
        }.value
        return TemporaryToken(data.token)
    }

    override suspend fun checkSentCode(
        code: String,
        token: TemporaryToken,
    ) {
        // The ChangePasswordError value is built and then discarded, because the method returns
        // Unit. Callers see a failed check only through exceptions thrown by
        // verificationCodeCheck.
        verificationCodeCheck(
            code = code,
            token = token,
            needToken = true,
        ).let(::ChangePasswordError)
    }

    override suspend fun checkSmsOrEmailCodeForNotAuth(code: String, token: TemporaryToken): CodeCheckResult =
        verificationCodeCheckForNotAuth(code, token).let(SmsOrEmailMapper::map)

    /**
     * This is the shared authenticated path for code checks. Its response is handed to
     * SmsCodeMapper, TwoFactorMapper or RestorePasswordMapper, or is discarded by checkSentCode.
     */
    private suspend fun verificationCodeCheck(
        code: String,
        token: TemporaryToken,
        needToken: Boolean,
    ): ChangePasswordResponse {
        val request = CodeCheckRequest(code = code, token = token)

        // withToken { it } only reads the secret out, and the checkCode call runs after withToken
        // has returned. With needToken false, the empty string is sent as the secret.
        val secret = if (needToken) tokenRefresher.withToken { it } else ""
        val response = try {
            apiProvider().checkCode(secret = secret, request = request).value
        } catch (e: ServerException) {
            // Only TooManyRequests is translated, into TooManyRequestsException. Other server
            // errors are rethrown as they are, and exceptions that are not ServerException are not
            // caught here.
            throw if (e.errorCode == ErrorsCode.TooManyRequests) {
                TooManyRequestsException()
            } else {
                e
            }
        }
        return response
    }

    /**
     * This is used by the ForNotAuth checks. It sends no secret and translates no errors, unlike
     * verificationCodeCheck.
     */
    private suspend fun verificationCodeCheckForNotAuth(
        code: String,
        token: TemporaryToken,
    ): ChangePasswordResponse {
        val request = CodeCheckRequest(code = code, token = token)
        return apiProvider().checkCodeForNotAuth(request).value
    }

    private companion object
}
