/*
 * Declares the back end's message and pop-up calls for Retrofit. Every call sends the user's token
 * in the Authorization header. Every answer is wrapped in ValueResponse, whose extractValue
 * returns the value or throws IllegalStateException with the back end's error text, or "Empty
 * answer" when there is none. Message ids go as a single query string, while a pop-up is deleted
 * through a request body.
 */
package org.melvorix.messages.data.datasources

import com.google.gson.annotations.SerializedName
import models.Message
import responses.DeletePopUpRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The back end's message and pop-up endpoints. */
interface MessagesApi {
    /**
     * The first version of the list is localized by language and time zone.
     */
    @GET("/Messages/v1/GetMessages")
    suspend fun getMessages(
        @Header("Authorization") token: String,
        @Query("lng") lang: String,
        @Query("tz") timeZone: Double,
    ): ValueResponse<List<Message>>

    /**
     * The second version takes a bitmask of supported message types in place of the time zone.
     */
    @GET("/Messages/v2/GetMessages")
    suspend fun getMessagesV2(
        @Header("Authorization") token: String,
        @Query("lng") lang: String,
        @Query("types") supportedTypes: Long,
    ): ValueResponse<List<Message>>

    /**
     * Ids travel as one query string, and the caller builds it.
     */
    @POST("/Messages/v1/Delete")
    suspend fun deleteMessages(@Header("Authorization") token: String, @Query("ids") ids: String): ValueResponse<Boolean>

    /**
     * Marks messages read, with the same id string format as delete.
     */
    @POST("/Messages/v1/Read")
    suspend fun readMessages(@Header("Authorization") token: String, @Query("ids") ids: String): ValueResponse<Boolean>

    /**
     * The type parameters are nullable; Retrofit leaves a null query parameter out of the request.
     */
    @GET("/Messages/v1/UnreadCount")
    suspend fun getUnreadMessagesCount(
        @Header("Authorization") token: String,
        @Query("tz") timeZone: Double,
        @Query("types") supportedTypes: Long?,
        @Query("popUpTypes") supportedPopUpTypes: Int?,
    ): ValueResponse<Int>

    /**
     * Every filter is required here, unlike the unread count; the answer's count may still be
     * null.
     */
    @GET("/Messages/v1/CountNewPopUp")
    suspend fun getCountNewPopUp(
        @Header("Authorization") auth: String,
        @Query("tz") timeZone: Double,
        @Query("types") supportedTypes: Long,
        @Query("popUpTypes") supportedPopUpTypes: Int,
        @Query("countType") countNewPopUpType: Int,
    ): ValueResponse<CountNewPopUpResponse>

    /**
     * Pop-ups come from their own path, filtered by the supported pop-up types.
     */
    @GET("/PopUps/v1/Get")
    suspend fun getPopUps(
        @Header("Authorization") auth: String,
        @Query("lng") lang: String,
        @Query("tz") timeZone: Double,
        @Query("popUpTypes") supportedPopUpTypes: Int,
    ): ValueResponse<List<PopUpResponse>>

    /**
     * The request is sent as the body through the converter, not as query parameters.
     */
    @POST("/PopUps/v1/Delete")
    suspend fun deletePopUp(@Header("Authorization") token: String, @Body request: DeletePopUpRequest): ValueResponse<Boolean>
}

/** The back end's answer: a value, or an error. */
class ValueResponse<T>(
    @SerializedName("Value") private val value: T?,
    @SerializedName("Error") private val error: String?,
) {
    /** The value; fails with the back end's error when there is none. */
    fun extractValue(): T = value ?: throw IllegalStateException(error ?: "Empty answer")
}

/** How many new pop-ups wait for the user; null when the back end left it out. */
data class CountNewPopUpResponse(@SerializedName("newPopupCount") val newPopupCount: Int?)

/** A pop-up as the back end sends it. */
data class PopUpResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
)
