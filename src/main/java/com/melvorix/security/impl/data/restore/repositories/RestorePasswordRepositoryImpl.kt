/*
 * Carries out password check, change and restore calls against a remote data source, using the
 * authenticator socket data source to hold temporary tokens between steps. Each call that sends a
 * password first encrypts it with the current Unix time in seconds. That same timestamp goes into
 * the request's time field, so each call reads the clock exactly once. The check and change flows
 * save the resulting temporary token to the socket data source, and the change flow also reads the
 * socket token to fill the device fields. Restore by email or phone returns tokens that are later
 * passed back into setNewPassword or changePasswordFinalStep.
 */
package com.melvorix.security.impl.data.restore.repositories

import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.models.TemporaryToken
import authenticator.AuthenticatorSocketDataSource
import crypto.CryptoPassManager
import remote.PasswordRestoreRemoteDataSource
import pow.PowWrapper
import requestparams.RequestParamsDataSource
import repository.RestorePasswordRepository
import passworderror.ChangePasswordError
import request.ChangePasswordRequest
import body.CheckPasswordBody
import body.ChangePasswordBody
import request.CurrentPasswordRequest
import restoremapper.EmailRestoreMapper
import restorerequest.EmailRestoreParams
import finalsteprequest.FinalStepRequest
import finalstep.FinalStepResult
import outcomes.PasswordChangeOutcome
import passwordchange.PasswordChangeResult
import restoremapper.PhoneRestoreMapper
import restorerequest.PhoneRestoreParams
import restoremodel.PhoneRestoreResult
import restorerequest.RestoreRequest
import body.SetNewPasswordBody
import tokenbody.TemporaryTokenBody
import domain.sms.toTemporaryToken

/**
 * @param passwordRestoreRemoteDataSource [PasswordRestoreRemoteDataSource] instance
 * @param requestParamsDataSource [RequestParamsDataSource] instance
 * @param cryptoPassManager [CryptoPassManager] instance
 * @param authenticatorSocketDataSource [AuthenticatorSocketDataSource] instance
 * @param tokenRefresher [TokenRefresher] instance
 */
class RestorePasswordRepositoryImpl(
    private val passwordRestoreRemoteDataSource: PasswordRestoreRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val cryptoPassManager: CryptoPassManager,
    private val authenticatorSocketDataSource: AuthenticatorSocketDataSource,
    private val tokenRefresher: TokenRefresher,
) : RestorePasswordRepository {

    /**
     * Загружает список требований к паролю.
     *
     * @return список требований
     */
    override suspend fun getPasswordRequirements(): List<String> {
        // The token comes straight from the request params source, not through
        // tokenRefresher.withToken as in checkCurrentPassword, so no refresh wraps this call.
        val token = requestParamsDataSource.getToken()
        return passwordRestoreRemoteDataSource.getPasswordRequirements(
            token,
            0,
        ).data
    }

    /**
     * Проверяет текущий пароль.
     *
     * @param password пароль для проверки
     * @param powWrapper обертка для proof of work
     * @return результат проверки пароля
     */
    override suspend fun checkCurrentPassword(
        password: String,
        powWrapper: PowWrapper,
    ): PasswordChangeResult {
        // Milliseconds are divided down to whole seconds, so 12,345 ms becomes 12. The same value
        // is used for encryption and for the body's time field.
        val currentTime = System.currentTimeMillis() / 1000

        val encodedPassword = cryptoPassManager.encrypt(password, currentTime)

        // The body is built once, outside withToken, so any retry inside the refresher resends the
        // same encrypted password and time. The response data is mapped with toTemporaryToken, and
        // its temporaryToken is saved to the socket source on every successful return, whether or
        // not it is complete.
        return CurrentPasswordRequest(
            time = currentTime,
            password = encodedPassword,
            pow = powWrapper.pow,
            powSignature = powWrapper.powSignature,
        ).let { body ->
            tokenRefresher.withToken { token ->
                passwordRestoreRemoteDataSource.checkCurrentPassword(token, body)
            }
        }.data.let { it.toTemporaryToken() }.also { token ->
            authenticatorSocketDataSource.saveTemporaryToken(token.temporaryToken)
        }
    }

    /**
     * Изменяет пароль пользователя.
     *
     * @param newPassword новый пароль
     * @param userId идентификатор пользователя
     * @return результат операции
     */
    override suspend fun changePassword(
        newPassword: String,
        userId: Long,
    ): PasswordChangeOutcome {
        val currentTime = System.currentTimeMillis() / 1000
        val encodedPassword = cryptoPassManager.encrypt(newPassword, currentTime)

        // The first request carries userId as a Long, while the confirm request below sends it as
        // a String.
        val changePasswordRequest = ChangePasswordBody(
            params = ChangePasswordBody.Params(
                newPassword = encodedPassword,
                time = currentTime,
                userId = userId,
            ),
        )

        // This call has to finish before the confirm request is built. If it throws, the exception
        // propagates and no confirmation is sent.
        passwordRestoreRemoteDataSource.changePassword(changePasswordRequest).result

        // The device id and device token are the guid and token of the socket token currently held
        // by the socket data source.
        val confirmRequest = ChangePasswordRequest(
            time = currentTime,
            newPassword = encodedPassword,
            deviceId = authenticatorSocketDataSource.getSocketToken().guid,
            deviceToken = authenticatorSocketDataSource.getSocketToken().token,
            userId = userId.toString(),
        )

        val response = passwordRestoreRemoteDataSource.confirmPasswordChange(confirmRequest).data

        // A null token becomes a ChangePasswordError that wraps the whole response. Otherwise
        // isComplete == true maps a null isComplete to false. For example, token "t" with
        // isComplete null gives TemporaryToken("t", false).
        val outcome = when (response.token) {
            null -> ChangePasswordError(response)
            else -> TemporaryToken(
                response.token,
                response.isComplete == true,
            )
        }

        // Only a token marked complete by the server is saved. An incomplete token is returned to
        // the caller unsaved, unlike in checkCurrentPassword.
        if (outcome is TemporaryToken && response.isComplete == true) {
            authenticatorSocketDataSource.saveTemporaryToken(outcome)
        }

        return outcome
    }

    /**
     * Запрашивает восстановление пароля по email.
     *
     * @param email email пользователя
     * @param captchaText текст капчи
     * @param captchaId идентификатор капчи
     * @return токен для дальнейшего восстановления
     */
    override suspend fun restorePasswordByEmail(
        email: String,
        captchaText: String,
        captchaId: String,
    ): TemporaryToken {
        // captchaId fills captchaLid and captchaText fills captchaAnswer, so the argument order
        // differs from the field order.
        val request = RestoreRequest(
            EmailRestoreParams(email),
            captchaLid = captchaId,
            captchaAnswer = captchaText,
        )

        // The email mapper gets defaultComplete = true, while the phone flow below passes false.
        return passwordRestoreRemoteDataSource.restoreByEmail(request)
            .data
            .let { outcome ->
                EmailRestoreMapper.map(
                    result = outcome,
                    defaultComplete = true,
                )
            }
    }

    /**
     * Устанавливает новый пароль после восстановления.
     *
     * @param password новый пароль
     * @param userId идентификатор пользователя
     * @param token токен подтверждения
     * @return признак успеха операции
     */
    override suspend fun setNewPassword(
        password: String,
        userId: Long,
        token: TemporaryToken,
    ): Boolean {
        val currentTime = System.currentTimeMillis() / 1000
        val encodedPassword = cryptoPassManager.encrypt(password, currentTime)

        // The caller's token supplies the device fields here, unlike changePassword, which reads
        // them from the socket data source.
        val body = SetNewPasswordBody(
            token = SetNewPasswordBody.Token(
                deviceId = token.guid,
                deviceToken = token.token,
            ),
            params = SetNewPasswordBody.Params(
                newPassword = encodedPassword,
                time = currentTime,
                userId = userId,
            ),
        )

        // The Boolean in the response data is returned as is, with no further mapping.
        return passwordRestoreRemoteDataSource.setNewPassword(body).data
    }

    /**
     * Запрашивает восстановление пароля по номеру телефона.
     *
     * @param phone номер телефона пользователя
     * @param captchaText текст капчи
     * @param captchaId идентификатор капчи
     * @return данные для подтверждения восстановления
     */
    override suspend fun restorePasswordByPhone(
        phone: String,
        captchaText: String,
        captchaId: String,
    ): PhoneRestoreResult {
        val request = RestoreRequest(
            PhoneRestoreParams(phone),
            captchaLid = captchaId,
            captchaAnswer = captchaText,
        )

        // The phone mapper gets defaultComplete = false, where the email flow passes true.
        return passwordRestoreRemoteDataSource.restoreByPhone(request)
            .data
            .let { outcome ->
                PhoneRestoreMapper.map(
                    result = outcome,
                    defaultComplete = false,
                )
            }
    }

    /**
     * Проверяет пароль на корректность.
     *
     * @param password пароль для проверки
     * @return признак корректности пароля
     */
    override suspend fun checkPassword(password: String): Boolean {
        val currentTime = System.currentTimeMillis() / 1000
        val encodedPassword = cryptoPassManager.encrypt(password, currentTime)

        val body = CheckPasswordBody(
            params = CheckPasswordBody.Params(
                password = encodedPassword,
                time = currentTime,
            ),
        )

        // Reads the response's result field, where most other calls here read data.
        return passwordRestoreRemoteDataSource.checkPassword(body).result
    }

    /**
     * Выполняет финальный шаг смены пароля.
     *
     * @param token временный токен
     * @return результат операции
     */
    override suspend fun changePasswordFinalStep(token: TemporaryToken): FinalStepResult {
        // The token is wrapped in a TemporaryTokenBody, and no password or timestamp is sent at
        // this step.
        val request = FinalStepRequest(
            temporaryToken = TemporaryTokenBody(token),
        )
        // The response data is passed to the FinalStepResult constructor by function reference.
        return passwordRestoreRemoteDataSource.finalStep(request).data.let(::FinalStepResult)
    }

    companion object
}
