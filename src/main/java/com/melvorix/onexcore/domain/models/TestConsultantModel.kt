package com.melvorix.onexcore.domain.models

/** The support consultant chosen in the test settings; empty fields while none is chosen. */
data class TestConsultantModel(
    val id: String,
    val name: String,
)
