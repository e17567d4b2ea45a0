package org.melvorix.authenticator.impl.data

import android.util.Base64
import app.authenticator.api.AuthenticatorApi
import checkresult.CheckResultModel
import com.google.gson.Gson
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import mappers.CheckResultMapper
import mappers.SocketStatusMapper
import mappers.toAuthenticatorResponse
import mappers.toSessionModel
import mappers.toSettingsModel
import operationmodels.AuthenticatorResponse
import registration.RegisterRequest
import registration.RegisterSendSmsRequest
import sessionmodels.SessionModel
import settings.SettingsModel
import socket.SocketStatusResponse
import socketstatus.SocketStatusModel

/**
 * The authenticator's data: registering this device, the operations waiting for approval (their
 * codes decrypted) and the socket's status messages, read through the app's [AuthenticatorApi].
 * [token] is the user's access token, sent as the X-Auth header.
 */
class AuthenticatorRepository(private val api: AuthenticatorApi) {
    private val checkResultMapper = CheckResultMapper()
    private val socketStatusMapper = SocketStatusMapper()
    private val gson = Gson()

    /** Makes this device the user's authenticator; the answer tells the account's currency. */
    suspend fun register(token: String, deviceId: String, deviceName: String, publicKey: String): CheckResultModel =
        checkResultMapper.toResultModel(api.registerV2(auth(token), RegisterRequest(deviceId, deviceName, publicKey)).extractValue())

    /** Sends the code of the registration session [sessionId] by SMS. */
    suspend fun sendSms(token: String, sessionId: String, messageId: String): SettingsModel =
        api.registerSendSmsV2(auth(token), RegisterSendSmsRequest(sessionId), xMessageId = messageId).extractValue().toSettingsModel()

    /** Starts removing this device as the user's authenticator. */
    suspend fun unregister(token: String): SessionModel = api.unregisterV2(auth(token)).extractValue().toSessionModel()

    /** The operations waiting for approval, their codes decrypted, and the ones answered. */
    suspend fun operations(token: String): AuthenticatorResponse =
        api.getAllNotificationsV2(auth(token)).extractValue().toAuthenticatorResponse(::decrypt)

    /** A status message of the authenticator's socket (its JSON text). */
    fun socketStatus(message: String): SocketStatusModel =
        socketStatusMapper.toSocketStatusModel(gson.fromJson(message, SocketStatusResponse::class.java))

    private fun auth(token: String) = "Bearer $token"

    /** The code sent AES-encrypted (CBC, Base64 text) under the hex [key] and hex [iv] sent with it. */
    private fun decrypt(code: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(hex(key), "AES"), IvParameterSpec(hex(iv)))
        return String(cipher.doFinal(Base64.decode(code, Base64.DEFAULT)), Charsets.UTF_8)
    }

    private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
