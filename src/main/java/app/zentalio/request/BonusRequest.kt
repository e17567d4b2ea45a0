/*
 * Extends GamesRequest with an id serialized as "Id" and a language serialized as "Lng", which
 * defaults to the language argument.
 */
package app.zentalio.request

import app.core.request.GamesRequest
import com.google.gson.annotations.SerializedName

class BonusRequest(
    userId: Long,
    userBonusId: Long,
    appGUID: String,
    language: String,
    @SerializedName("Id") private val id: String,
    @SerializedName("Lng") private val lng: String = language
) : GamesRequest(userId, userBonusId, appGUID, language)
