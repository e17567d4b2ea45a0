package com.melvorix.onexcore.domain.models

/** A change of the test settings: the key of the setting that changed. */
data class ProfileChangeModel(
    val key: String,
)
