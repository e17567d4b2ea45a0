/*
 * Extension functions write request query values into a mutable map under fixed short keys, and
 * buildParams applies all of them in one pass to produce a read-only map.
 */
package app.renbeno.mapper

fun MutableMap<String, Any>.putCoefTypeId(coefTypeId: Int) = put("cfView", coefTypeId)

fun MutableMap<String, Any>.putCountry(country: Int) = put("country", country)

fun MutableMap<String, Any>.putGameId(gameId: Long) = put("gameId", gameId)

fun MutableMap<String, Any>.putGroupId(groupId: Int) = put("gr", groupId)

fun MutableMap<String, Any>.putLng(lng: String) = put("lng", lng)

fun MutableMap<String, Any>.putRef(refId: Int) = put("ref", refId)

/**
 * userId is written only when cutCoef is true and userId is positive; cutCoef true with userId 0
 * leaves the key out, so the built map has seven or eight entries.
 */
fun MutableMap<String, Any>.putUserId(cutCoef: Boolean, userId: Long) {
    if (cutCoef && userId > 0) {
        this["userId"] = userId
    }
}

fun MutableMap<String, Any>.putWhence(whence: Int) {
    this["whence"] = whence
}

fun buildParams(
    coefTypeId: Int,
    country: Int,
    gameId: Long,
    groupId: Int,
    lng: String,
    refId: Int,
    cutCoef: Boolean,
    userId: Long,
    whence: Int
): Map<String, Any> {
    // Every key is distinct, so no put overwrites another and each argument appears at most once.
    return buildMap<String, Any> {
        putCoefTypeId(coefTypeId)
        putCountry(country)
        putGameId(gameId)
        putGroupId(groupId)
        putLng(lng)
        putRef(refId)
        putUserId(cutCoef, userId)
        putWhence(whence)
    }
}
