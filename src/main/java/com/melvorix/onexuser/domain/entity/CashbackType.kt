package com.melvorix.onexuser.domain.entity

import com.google.gson.annotations.SerializedName

/** The cashback the user has chosen; NONE until one is chosen. */
enum class CashbackType {
    @SerializedName("0") NONE,
    @SerializedName("1") SPORT,
    @SerializedName("2") CASINO,
}
