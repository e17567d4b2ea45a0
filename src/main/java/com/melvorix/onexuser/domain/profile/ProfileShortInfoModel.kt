package com.melvorix.onexuser.domain.profile

/** The user's country, whether live games are on and the user's id (0 for a guest). */
data class ProfileShortInfoModel(
    val countryId: Int,
    val live: Boolean,
    val userId: Long,
)
